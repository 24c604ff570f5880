/*
 * Screen callbacks the checkout wizard controller calls to open each step or finish checkout.
 */
package biz.welrelio.ima.service.order.checkoutWizard;

public interface CheckoutWizardListener {
	public void promptOrderType();
	public void promptTipScreen();
	public void promptPaymentScreen();
	public void proceedToCheckout();
}
