/*
 * Checked exception TippingService throws when the order size changes but no tip state is stored.
 */
package biz.welrelio.ima.service.tipping;

public class TipNotSetException extends Exception {
}
