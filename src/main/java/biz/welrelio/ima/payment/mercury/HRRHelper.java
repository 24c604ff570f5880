package biz.welrelio.ima.payment.mercury;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date conversions of the HRR client: the service sends xsd:dateTime text, with or without
 * fractional seconds.
 */
public class HRRHelper {

	public static DateFormat getDateFormat() {
		// A new format on each call, since SimpleDateFormat is not thread-safe.
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
	}

	/**
	 * Parses the date-time text; null text, or text that fits neither pattern, gives null.
	 */
	public static Date ConvertFromWebService(String strDate) {
		if (strDate == null)
			return null;
		// The fractional pattern is tried first; the plain one would parse the leading part of
		// "…:05.123" and drop the milliseconds.
		String[] patterns = { "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss" };
		for (String pattern : patterns) {
			try {
				// Read in the device's default time zone.
				return new SimpleDateFormat(pattern, Locale.US).parse(strDate);
			} catch (ParseException e) {
			}
		}
		return null;
	}
}
