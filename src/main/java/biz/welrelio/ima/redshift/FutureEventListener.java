/*
 * Callback pair passed to promptFutureOrderDialog: retry the order, or abort it.
 */
package biz.welrelio.ima.redshift;

public interface FutureEventListener {

	public abstract void pullFutureTime();
	public abstract void abortOrder();
	
}
