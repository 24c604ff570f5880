/*
 * Formats a double to two decimal places, e.g. 3.14159 becomes "3.14".
 */
package biz.welrelio.ima.utils;

import java.text.DecimalFormat;

public class DecimalFormatter
{
	private static DecimalFormat twoDecimals = new DecimalFormat("0.00");

	public static String format(double input)
	{
		return twoDecimals.format(input);
	}
}
