/*
 * Callbacks MasterMenu uses to reach the current screen's context, settings and menu-updated
 * notice.
 */
package biz.welrelio.ima.service.menu;

import android.content.Context;
import android.content.SharedPreferences;

public interface MasterMenuActivityInterface {

    Context getViewContext();

    SharedPreferences getStoredSettings();

    void notifyUpdatedMenu(boolean toastMessage);
}
