package biz.welrelio.ima.payment.cim;

import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;
import org.ksoap2.serialization.AttributeContainer;

/**
 * Small lookups shared by the envelope and the generated types.
 */
public class Helper {

	/**
	 * Value of the attribute with this name in this namespace, or null when the object has none.
	 */
	public static Object getAttribute(AttributeContainer obj, String name, String namespace) {
		// The container takes the namespace first, the reverse of this method's parameters.
		return obj.getAttribute(namespace, name);
	}

	/**
	 * First key whose value equals the given one, or null; the map is searched in its own order.
	 */
	public static <T, E> T getKeyByValue(Map<T, E> map, E value) {
		for (Map.Entry<T, E> entry : map.entrySet()) {
			// The value must not be null, since it receives the equals call; with duplicate values
			// the first key met wins.
			if (value.equals(entry.getValue()))
				return entry.getKey();
		}
		return null;
	}

	/**
	 * Parses an xsd:dateTime (or xsd:date) text such as "2013-05-01T14:30:00Z" or
	 * "2013-05-01T07:30:00.123-07:00", keeping the offset it carries; malformed text throws
	 * IllegalArgumentException.
	 */
	public static DateTime ConvertFromWebService(String value) {
		// withOffsetParsed keeps the offset written in the text rather than moving to the default
		// zone.
		return ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(value);
	}
}
