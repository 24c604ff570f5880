/*
 * Gives the HRR client the same date-time formatter and parsing as the BMV client by delegating
 * both calls to BMVHelper, so any change there applies to both clients.
 */
package biz.welrelio.ima.payment.mercury;

import java.text.DateFormat;
import java.util.Date;

/**
 * Date conversions of the HRR client: the service sends the same xsd:dateTime text as the BMV
 * client's, so BMVHelper does the work.
 */
public class HRRHelper {

	public static DateFormat getDateFormat() {
		return BMVHelper.getDateFormat();
	}

	/**
	 * Parses the date-time text; null text, or text that fits neither pattern, gives null.
	 */
	public static Date ConvertFromWebService(String strDate) {
		return BMVHelper.ConvertFromWebService(strDate);
	}
}
