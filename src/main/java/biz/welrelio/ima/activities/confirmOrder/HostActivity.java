/*
 * Lets helpers reach an Activity and ask it to refresh its UI.
 */
package biz.welrelio.ima.activities.confirmOrder;

import android.app.Activity;

public interface HostActivity
{
	void updateActivityUi();
	Activity getActivity();
}
