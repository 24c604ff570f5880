package biz.welrelio.ima.payment.mercury;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date conversions of the HRR client: the service sends xsd:dateTime text, with or without
 * fractional seconds.
 */
public class HRRHelper {

	public static DateFormat getDateFormat() {
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
	}

	/**
	 * Parses the date-time text; null text, or text that fits neither pattern, gives null.
	 */
	public static Date ConvertFromWebService(String strDate) {
		if (strDate == null)
			return null;
		strDate = toMillisFraction(strDate);
		String[] patterns = { "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss" };
		for (String pattern : patterns) {
			try {
				return new SimpleDateFormat(pattern, Locale.US).parse(strDate);
			} catch (ParseException e) {
			}
		}
		return null;
	}

	private static String toMillisFraction(String strDate) {
		Matcher m = Pattern.compile(":\\d{2}\\.(\\d+)").matcher(strDate);
		if (!m.find())
			return strDate;
		String millis = (m.group(1) + "00").substring(0, 3);
		return strDate.substring(0, m.start(1)) + millis + strDate.substring(m.end(1));
	}
}
