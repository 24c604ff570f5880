/*
 * Holds the static widgets and helpers for the payment selection dialog used by the order
 * confirmation screen. refreshUI and setVisabilityOfNewSavedButtons work on static buttons,
 * spinners and a layout that must already be assigned, or they throw NullPointerException.
 * buildDialog creates a full-width dialog that the user cannot cancel, and closing it hands
 * control back by calling ConfirmOrder's onResume, so the context passed in has to be a
 * ConfirmOrder.
 */
package biz.welrelio.ima.service.payment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import biz.welrelio.ima.activities.confirmOrder.ConfirmOrder;
import biz.welrelio.ima.activities.confirmOrder.DistroPayment_Interface;
import biz.welrelio.ima.service.clientFacade.state.PaymentState;
import biz.welrelio.ima.sqlDb.SavedCardsDOA;
import biz.welrelio.ima.utils.DialogUtils;

import java.util.ArrayList;

public class PaySelect_Dialog {
    public static final String LAST_USED_PAYMENT_ID_KEY = "key for id of payment last used";
    public static final String LAST_USED_PAYMENT_TYPE_KEY = "key for last saved payment";
    public static final int SET_DEFAULT_PAYMENT = 1;
    public Context context;
    static EditText phoneNumberET;
    public static Spinner selectCardSpinner_auth;
    public static Spinner selectCardSpinner_mercury;
    private static LinearLayout paymentSpinnerLayout;
    private static LinearLayout payment_method_card_types;
    private static RadioButton new_btn;
    private static RadioButton saved_btn;
    /**
     * Being static, this list is shared by every PaySelect_Dialog instance and persists for as
     * long as the class is loaded.
     */
    public static ArrayList<RadioButton> savedAndNewButton = new ArrayList<>();
    public static DistroPayment_Interface paymentSelectorInterface;
    static SavedCardsDOA sqlCrudDbObj;

    SharedPreferences storedSettings;
    private Dialog paySelectDialog;
    private EditText userNameET;
    private String errorDetails;
    public static String authPaymentId;
    public PaySelect_Dialog(Context context, SharedPreferences settingsFromConfirmOrder, SavedCardsDOA sqlCrudDbObj) {
        this.context = context;
        storedSettings = settingsFromConfirmOrder;


    }

    /**
     * Syncs the widgets with the payment state in two independent steps: the history type picks
     * which radio button is cleared and whether the saved-card layout shows, and the payment type
     * picks which card spinner is visible. Only the opposite button is unchecked, and the chosen
     * button's checked state is left as it is.
     */
    public static void refreshUI(PaymentState paymentState) {
        switch (paymentState.getHistoryType()) {
            case USE_SAVED_PAYMENT:
                new_btn.setChecked(false);
                paymentSpinnerLayout.setVisibility(View.VISIBLE);
                break;
            case USE_NEW_PAYMENT:
                saved_btn.setChecked(false);
                paymentSpinnerLayout.setVisibility(View.GONE);

                break;
        }
        // CASH hides both spinners, while any payment type without a case here, such as
        // UNSPECIFIED, leaves their visibility as it was.
        switch (paymentState.getPaymentType()) {
            case AUTHORIZE:
                selectCardSpinner_auth.setVisibility(View.VISIBLE);
                selectCardSpinner_mercury.setVisibility(View.GONE);
                break;
            case MERCURY:
                selectCardSpinner_auth.setVisibility(View.GONE);
                selectCardSpinner_mercury.setVisibility(View.VISIBLE);
                break;
            case CASH:
                selectCardSpinner_auth.setVisibility(View.GONE);
                selectCardSpinner_mercury.setVisibility(View.GONE);
                break;

        }

    }

        /**
         * Builds the dialog from a layout resource with no title bar, full width and only as tall
         * as its content, but does not show it; the caller must call show().
         */
        public static Dialog buildDialog(final Context context, Integer layout)    {
            final Dialog checkoutDialog = new Dialog(context);
            checkoutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            checkoutDialog.setContentView(layout);
            checkoutDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The back key and taps outside the dialog do not close it, so it closes only when
            // code dismisses or cancels it.
            checkoutDialog.setCancelable(false);
            checkoutDialog.setCanceledOnTouchOutside(false);
            // Any close calls ConfirmOrder.onResume directly, and the cast throws
            // ClassCastException if the context is some other class.
            checkoutDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    ((ConfirmOrder)context).onResume();
                }
            });


            checkoutDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    ((ConfirmOrder)context).onResume();
                }
            });
            return checkoutDialog;

        }

        /**
         * true shows both the new and saved radio buttons, and false sets them to GONE, so they
         * also take no layout space.
         */
        public static void setVisabilityOfNewSavedButtons(boolean enabled) {
          if(enabled){
              new_btn.setVisibility(View.VISIBLE);
              saved_btn.setVisibility(View.VISIBLE);
          }else{
              new_btn.setVisibility(View.GONE);
              saved_btn.setVisibility(View.GONE);
          }
        }
    /**
     * Delegates to DialogUtils with this instance's paySelectDialog field.
     */
    public boolean isShowing() {
        return DialogUtils.isShowing(paySelectDialog);

    }


}
