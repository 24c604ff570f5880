/*
 * Outcome callbacks for MasterMenu.loadMenu: failure with error text, or success.
 */
package biz.welrelio.ima.service.menu;

public interface MasterMenuInterface {

    void onMenuLoadFailed(String menuStringFromIoms);
    void onMenuLoadedSuccessfully();
}
