/*
 * Converts xsd dateTime elements to and from Date for ksoap2. register maps that type to this
 * marshal. readInstance takes an element's text and converts it through HRRHelper. writeInstance
 * writes a Date as text using HRRHelper's date format.
 */
package biz.welrelio.ima.payment.mercury;

import java.io.IOException;
import java.util.Date;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class HRRMarshalDate implements Marshal {

    public Object readInstance(XmlPullParser parser, String namespace,
                               String name, PropertyInfo expected) throws IOException,
            XmlPullParserException {
        Object obj = null;
        // nextText returns the element's text content and leaves the parser on its end tag, as the
        // envelope expects after reading a value.
        obj = parser.nextText();
        obj = HRRHelper.ConvertFromWebService((String)obj);
        return obj;
    }

    public void register(SoapSerializationEnvelope cm) {

        // Maps xsd type "dateTime" to Date so the envelope sends matching elements through this
        // marshal.
        cm.addMapping(cm.xsd, "dateTime", Date.class, this);

    }

    public void writeInstance(XmlSerializer writer, Object obj)
            throws IOException {
        // obj must be a Date; any other value fails here with ClassCastException.
        writer.text(HRRHelper.getDateFormat().format((Date)obj));
    }
}
