/* Small replacement of the ksoap2 library, written for this project (only what its SOAP clients use). */
package org.ksoap2;

import java.io.IOException;

import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** A SOAP Fault reply (1.1 faultcode/faultstring, or 1.2 Code/Reason); the envelope puts it in bodyIn. */
public class SoapFault extends IOException {
    public String faultcode;
    public String faultstring;
    public String faultactor;
    /** The detail element, if any. */
    public Element detail;

    /** Reads the Fault element; starts and ends on its tags. */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        int event = parser.nextTag();
        while (event == XmlPullParser.START_TAG) {
            String name = parser.getName();
            if (name.equalsIgnoreCase("detail")) {
                // kdom's parse stops on the event after the detail end tag
                detail = new Element();
                detail.parse(parser);
                event = parser.getEventType();
                if (event == XmlPullParser.TEXT)
                    event = parser.nextTag();
                continue;
            } else if (name.equals("faultcode") || name.equals("Code")) {
                faultcode = text(parser);
            } else if (name.equals("faultstring") || name.equals("Reason")) {
                faultstring = text(parser);
            } else if (name.equals("faultactor") || name.equals("Role")) {
                faultactor = text(parser);
            } else {
                SoapEnvelope.skip(parser);
            }
            event = parser.nextTag();
        }
    }

    /** The trimmed text of the current element and all its descendants. */
    private static String text(XmlPullParser parser) throws IOException, XmlPullParserException {
        StringBuilder sb = new StringBuilder();
        for (int depth = 1; depth > 0; ) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) depth++;
            else if (event == XmlPullParser.END_TAG) depth--;
            else if (event == XmlPullParser.TEXT) sb.append(parser.getText());
        }
        return sb.toString().trim();
    }

    public String getMessage() {
        return faultstring;
    }

    public String toString() {
        return "SoapFault - faultcode: '" + faultcode + "' faultstring: '" + faultstring + "'";
    }
}
