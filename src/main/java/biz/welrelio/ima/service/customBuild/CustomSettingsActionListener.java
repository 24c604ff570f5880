/*
 * Callback that receives CustomSettings, as CustomSettingsController does after loading saved
 * settings.
 */
package biz.welrelio.ima.service.customBuild;

public interface CustomSettingsActionListener {

	void setCustomSettings(CustomSettings customSettings);
}
