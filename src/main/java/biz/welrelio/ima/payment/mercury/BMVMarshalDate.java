package biz.welrelio.ima.payment.mercury;

import java.io.IOException;
import java.util.Date;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Reads and writes Date values as element text through the shared date format.
 */
public class BMVMarshalDate implements Marshal {
    public Object readInstance(XmlPullParser parser, String namespace, String name,
                               PropertyInfo expected) throws IOException,
            XmlPullParserException {

        return BMVHelper.ConvertFromWebService(parser.nextText());
    }

    public void register(SoapSerializationEnvelope cm) {
        // Registers under the schema type name "dateTime" in the envelope's xsd namespace; only
        // elements typed with that exact name use this marshal.
        cm.addMapping(cm.xsd, "dateTime", Date.class, this);
    }

    public void writeInstance(XmlSerializer writer, Object obj) throws IOException {
        // obj must be a Date or this cast throws ClassCastException.
        writer.text(BMVHelper.getDateFormat().format((Date) obj));
    }
}
