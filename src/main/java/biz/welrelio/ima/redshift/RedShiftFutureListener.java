/*
 * Implemented elsewhere; addToOrder calls it when MasterMenu reports an empty menu.
 */
package biz.welrelio.ima.redshift;

public interface RedShiftFutureListener {

	public void promptFutureOrderDialog(FutureEventListener listener);
}
