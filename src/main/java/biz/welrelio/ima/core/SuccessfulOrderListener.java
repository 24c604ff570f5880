/*
 * Callback that place_order calls with a non-null reply, which may be a failure placeholder.
 */
package biz.welrelio.ima.core;

import biz.welrelio.ima.objects.communicationClasses.NewOrderResponse;

public interface SuccessfulOrderListener {

	void onSuccessfullOrderPlaced(NewOrderResponse response);
	
}
