/*
 * Turns the service's xsd:dateTime text into a Date and hands out a matching formatter. Every call
 * builds its own SimpleDateFormat, so callers never share a formatter instance, and
 * SimpleDateFormat is not thread-safe.
 */
package biz.welrelio.ima.payment.mercury;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date conversions of the BMV client: the service sends xsd:dateTime text, with or without
 * fractional seconds.
 */
public class BMVHelper {

	public static DateFormat getDateFormat() {
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
	}

	/**
	 * Parses the date-time text; null text, or text that fits neither pattern, gives null.
	 */
	public static Date ConvertFromWebService(String strDate) {
		if (strDate == null)
			return null;
		String text = strDate;
		int dot = text.indexOf('.');
		// SSS reads the digits as a count of milliseconds, so the fraction is first padded or cut
		// to exactly three digits. For example, .5 becomes .500, .1234567 becomes .123, and a dot
		// with no digits gets .000.
		if (dot >= 0) {
			int end = dot + 1;
			while (end < text.length() && Character.isDigit(text.charAt(end)))
				end++;
			String fraction = (text.substring(dot + 1, end) + "000").substring(0, 3);
			text = text.substring(0, dot + 1) + fraction + text.substring(end);
		}
		String[] patterns = { "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss" };
		// Text with a fraction matches the first pattern. Text without one fails it, because no
		// dot follows the seconds, and falls through to the second pattern.
		for (String pattern : patterns) {
			try {
				// parse(String) stops where the pattern ends, so anything left after the seconds
				// (such as a zone designator) is ignored, and the fields are read in the default
				// time zone.
				return new SimpleDateFormat(pattern, Locale.US).parse(text);
			} catch (ParseException e) {
			}
		}
		return null;
	}
}
