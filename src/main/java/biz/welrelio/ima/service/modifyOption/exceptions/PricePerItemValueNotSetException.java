/*
 * Checked exception with a fixed message for a per-item price that is null.
 */
package biz.welrelio.ima.service.modifyOption.exceptions;

public class PricePerItemValueNotSetException extends Exception
{
	@Override
	public String getMessage()
	{
		return "Price per item in schema is null";
	}
}
