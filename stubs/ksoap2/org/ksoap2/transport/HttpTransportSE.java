/* Small replacement of the ksoap2 library, written for this project (only what its SOAP clients use). */
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParserException;

/** POSTs the envelope over HttpURLConnection (text/xml and SOAPAction; SOAP 1.2: application/soap+xml). */
public class HttpTransportSE extends Transport {

    public HttpTransportSE(String url, int timeout) {
        super(url, timeout);
    }

    public List call(String soapAction, SoapEnvelope envelope, List headers) throws IOException, XmlPullParserException {
        byte[] request = createRequestData(envelope);
        requestDump = debug ? new String(request, StandardCharsets.UTF_8) : null;
        responseDump = null;
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            c.setConnectTimeout(timeout);
            c.setReadTimeout(timeout);
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            String action = soapAction == null ? "" : soapAction;
            if (envelope.version >= SoapEnvelope.VER12) {
                c.setRequestProperty("Content-Type", "application/soap+xml;charset=utf-8;action=\"" + action + "\"");
            } else {
                c.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
                // The action is always wrapped in quotes here, while ksoap2 sends a given
                // SOAPAction exactly as passed and only sends a quoted empty string when it is
                // null.
                c.setRequestProperty("SOAPAction", "\"" + action + "\"");
            }
            if (headers != null)
                for (Object h : headers)
                    c.setRequestProperty(((HeaderProperty) h).getKey(), ((HeaderProperty) h).getValue());
            c.setFixedLengthStreamingMode(request.length);
            try (OutputStream out = c.getOutputStream()) {
                out.write(request);
            }
            int status = c.getResponseCode();
            List<HeaderProperty> replyHeaders = new ArrayList<HeaderProperty>();
            for (Map.Entry<String, List<String>> e : c.getHeaderFields().entrySet())
                for (String value : e.getValue())
                    replyHeaders.add(new HeaderProperty(e.getKey(), value));
            byte[] reply = readAll(status >= 400 ? c.getErrorStream() : c.getInputStream());
            if (debug)
                responseDump = new String(reply, StandardCharsets.UTF_8);
            if (status != 200 && status != 500)
                throw new IOException("HTTP request failed, HTTP status: " + status);
            try {
                parseResponse(envelope, new ByteArrayInputStream(reply));
            } catch (XmlPullParserException e) {
                // a 500 without a SOAP fault body is an HTTP failure
                if (status == 500)
                    throw new IOException("HTTP request failed, HTTP status: 500");
                throw e;
            }
            if (status == 500 && !(envelope.bodyIn instanceof SoapFault))
                throw new IOException("HTTP request failed, HTTP status: 500");
            return replyHeaders;
        } finally {
            c.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in == null)
            return out.toByteArray();
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; )
                out.write(buf, 0, n);
        } finally {
            in.close();
        }
        return out.toByteArray();
    }
}
