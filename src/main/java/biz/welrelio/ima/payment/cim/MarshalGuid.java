/*
 * Converts between guid elements and java.util.UUID. register maps the guid type in that namespace
 * to UUID, readInstance parses the element's text, and writeInstance writes UUID.toString().
 */
package biz.welrelio.ima.payment.cim;

import java.io.IOException;
import java.util.UUID;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Reads and writes the .NET guid type as java.util.UUID, in its usual 8-4-4-4-12 text form.
 */
public class MarshalGuid implements Marshal {

	public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected)
			throws IOException, XmlPullParserException {
		// UUID.fromString throws IllegalArgumentException on text that is not five dash-separated
		// hexadecimal groups.
		return UUID.fromString(parser.nextText());
	}

	public void writeInstance(XmlSerializer writer, Object instance) throws IOException {
		writer.text(instance.toString());
	}

	public void register(SoapSerializationEnvelope cm) {
		cm.addMapping("http://microsoft.com/wsdl/types/", "guid", UUID.class, this);
	}
}
