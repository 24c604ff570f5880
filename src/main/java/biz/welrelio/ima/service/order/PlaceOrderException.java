/*
 * Checked exception carrying a message, thrown for a null order response.
 */
package biz.welrelio.ima.service.order;

public class PlaceOrderException extends Exception {

	public PlaceOrderException(String string) {
		super(string);
	}

}
