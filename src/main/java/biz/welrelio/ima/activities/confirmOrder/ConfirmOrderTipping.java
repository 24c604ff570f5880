/*
 * Callbacks that show tip text and tip percent, and supply a Context.
 */
package biz.welrelio.ima.activities.confirmOrder;

import android.content.Context;

public interface ConfirmOrderTipping
{
	Context getContext();
	void updateTipText(String tipText);
	void updateTipPercent(String tipPercent);
}
