/*
 * Callbacks through which a tip model pushes recalculated values and errors to its view.
 */
package biz.welrelio.ima.activities.confirmOrder;

public interface TipUpdateListener {

	public void updatePercent(int percent);
	
	public void updateTip(int dollars, int cents);
	
	public void updateError(String message);

	public void clearError();
	
}
