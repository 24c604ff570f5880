/*
 * Restores settings stored as JSON in the app's private shared preferences when none were
 * supplied.
 */
package biz.welrelio.ima.service.customBuild;

import android.content.Context;
import android.content.SharedPreferences;

import biz.welrelio.ima.service.menu.MasterMenu;

public class CustomSettingsController {

	private final static String SAVED_SETTINGS = "SavedCustomSettings";
	private Context mContext;

	public CustomSettingsController(Context context) {
		mContext = context;
	}

	public void checkCustomSettings(CustomSettings customSettings, CustomSettingsActionListener listener) {
		// Only a null argument triggers loading; a non-null one is ignored and the listener is not
		// called.
		if (customSettings == null) {
			CustomSettings savedCustomSettings = null;
			final SharedPreferences prefs = mContext.getSharedPreferences(
					"MyPrefsFile", Context.MODE_PRIVATE);
			// The empty default marks a missing key, in which case the listener is never called.
			final String savedSettings = prefs.getString(SAVED_SETTINGS, "");
			if (!savedSettings.isEmpty()) {
				// Gson parses the stored JSON; malformed text makes it throw JsonSyntaxException.
				savedCustomSettings = MasterMenu.gson.fromJson(savedSettings,
						CustomSettings.class);
				listener.setCustomSettings(savedCustomSettings);
			}
		}
	}
}
