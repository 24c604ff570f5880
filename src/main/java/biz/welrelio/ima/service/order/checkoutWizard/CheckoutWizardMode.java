/*
 * Checkout wizard modes; the controller sends NONE straight to checkout.
 */
package biz.welrelio.ima.service.order.checkoutWizard;

public enum CheckoutWizardMode {
	HEAVYMODE, LIGHT_MODE, NONE
}
