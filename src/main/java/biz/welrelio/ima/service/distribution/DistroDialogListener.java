/*
 * Callbacks a distribution dialog implements, so delivery logic can dismiss it, show or hide a
 * spinner, report range, address or support errors, and fill the address fields.
 */
package biz.welrelio.ima.service.distribution;

import android.content.Context;

import biz.welrelio.ima.core.SmartyStreets_core;

public interface DistroDialogListener {

    void dismissDialog();

    void dismissSpinner();

    void showDeliveryOutOfRange();

    void showAddressDoesNotExistError();

    void onDeliveryNotSupported(String message);

    void setTextToAddresFields(SmartyStreets_core address);

    Context getContext();

    void clearErrorMessage();

    void promptSpinner();

}
