/*
 * Converts between xsd:dateTime element text and joda DateTime once registered on an envelope.
 * Reading parses the element's text through Helper.ConvertFromWebService, and writing emits
 * DateTime.toString(), the ISO 8601 form with milliseconds and offset.
 */
package biz.welrelio.ima.payment.cim;

import java.io.IOException;

import org.joda.time.DateTime;
import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Reads and writes xsd:dateTime values as joda DateTime, in ISO 8601 text with the offset.
 */
public class MarshalDateTime implements Marshal {

	public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected)
			throws IOException, XmlPullParserException {
		// nextText consumes the element's text up to its end tag; malformed text makes the parse
		// throw IllegalArgumentException.
		return Helper.ConvertFromWebService(parser.nextText());
	}

	public void writeInstance(XmlSerializer writer, Object instance) throws IOException {
		writer.text(((DateTime) instance).toString());
	}

	public void register(SoapSerializationEnvelope cm) {
		cm.addMapping(cm.xsd, "dateTime", DateTime.class, this);
	}
}
