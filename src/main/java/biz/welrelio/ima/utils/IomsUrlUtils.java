/*
 * Treats an address as usable when non-null, non-empty and containing "http".
 */
package biz.welrelio.ima.utils;

public class IomsUrlUtils
{
	public static boolean addressIsPerfect(String iomsAddress)
	{
		return iomsAddress != null
				&& iomsAddress.length() != 0
				&& iomsAddress.contains("http");
	}
}
