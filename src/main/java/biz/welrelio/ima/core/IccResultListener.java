/*
 * Receives the sorted locations and supplies the Context for the network task.
 */
package biz.welrelio.ima.core;

import android.content.Context;

import biz.welrelio.ima.activities.selectLocation.LocationList;

public interface IccResultListener {
	void processResponse(LocationList response);
	Context getContext();
}
