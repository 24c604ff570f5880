/* Small replacement of the ksoap2 library, written for this project (only what its SOAP clients use). */
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** Sends an envelope to a SOAP endpoint and parses the reply into the same envelope. */
public abstract class Transport {
    protected String url;
    protected int timeout;
    /** When true, requestDump and responseDump keep the XML of the last call. */
    public boolean debug;
    public String requestDump;
    public String responseDump;

    protected Transport(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    /** Sends the envelope with the given SOAPAction and extra HeaderProperty headers; returns the reply headers. */
    public abstract List call(String soapAction, SoapEnvelope envelope, List headers) throws IOException, XmlPullParserException;

    protected byte[] createRequestData(SoapEnvelope envelope) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XmlSerializer writer = new KXmlSerializer();
        writer.setOutput(out, "UTF-8");
        envelope.write(writer);
        writer.flush();
        return out.toByteArray();
    }

    protected void parseResponse(SoapEnvelope envelope, InputStream is) throws IOException, XmlPullParserException {
        XmlPullParser parser = new KXmlParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(is, null);
        envelope.parse(parser);
    }
}
