/*
 * Checked exception with no added fields, constructors or messages.
 */
package biz.welrelio.ima.utils;

public class GPSNullCoordinantsException extends Exception
{
}
