/*
 * Lets distribution code push an order type label to the order summary.
 */
package biz.welrelio.ima.service.distribution;

public interface DistroOrderSummaryInterface {

	public void updateOrderType(String orderType);
	
}
