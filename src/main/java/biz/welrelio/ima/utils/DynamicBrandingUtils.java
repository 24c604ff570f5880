/*
 * Accepts a branding color only if it is non-null, seven characters long and starts with "#"; the
 * other six characters are not inspected. Any rejection posts an operational note naming the
 * value.
 */
package biz.welrelio.ima.utils;

import biz.welrelio.ima.service.operationalNotes.OperationalNote_Service;

public class DynamicBrandingUtils
{
	public static boolean perfectColor(final String color)
	{
		boolean result = true;

		if( color == null )
		{
			result = false;
		}
		else if( color.length() != (1 + 6) )
		{
			result = false;
		}
		else if( !color.startsWith("#"))
		{
			result = false;
		}

		if( !result )
		{
			OperationalNote_Service.postNote(4000, 
					"Incorrectly Parsed Dynamic Branding color. Please check color "
					+color
					+".DynamicBrandingUtils.java:perfectColor(String color)" );
		}

		return result;
	}
}
