/*
 * Callback pair for a menu fetch: parsed response or error text.
 */
package biz.welrelio.ima.core;

import biz.welrelio.ima.objects.communicationClasses.GetMenuResponse;

public interface GetMenuListener {
    void getMenuResponse(GetMenuResponse response);
    void onError(String message);
}
