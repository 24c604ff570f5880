/*
 * Contract for a tip picker that shows percentage tip amounts and supplies one click handler per
 * fixed tip choice.
 */
package biz.welrelio.ima.view.confirm_order;

import android.view.View.OnClickListener;

public interface SimpleTipInterface {
	public void populateTipValues(double orderValue);
	public OnClickListener set10Percent();
	public OnClickListener set15Percent();
	public OnClickListener set20Percent();
	public OnClickListener setNoTip();
}
