/*
 * Checked exception with a message, thrown by TippingService when no tip state is loaded.
 */
package biz.welrelio.ima.service.tipping;

public class TippingException extends Exception {
    public TippingException (String string) {
        super(string);
    }

}
