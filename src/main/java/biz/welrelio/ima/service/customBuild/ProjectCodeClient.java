/*
 * Abstract hook; subclasses define how to leave the main activity.
 */
package biz.welrelio.ima.service.customBuild;

import android.content.Context;

public abstract class ProjectCodeClient {
	

	public abstract void navigateOutOfMainActivity(Context context);

}
