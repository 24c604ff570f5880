/*
 * Callbacks a payment-confirmation screen implements, plus the Context it supplies.
 */
package biz.welrelio.ima.view;

import android.content.Context;

public interface ConfirmOrderPaymentView {
	
	public void onCheckoutPaymentFilled();

	public void updatePaymentSelector( String type, String subType );
	
	public Context getContext();
}
