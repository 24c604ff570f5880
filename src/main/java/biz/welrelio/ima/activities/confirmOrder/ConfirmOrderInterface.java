package biz.welrelio.ima.activities.confirmOrder;

import android.content.Context;

/**
 * Callbacks from order placement to the confirm screen, covering spinner, timing and outcome
 * states.
 */
public interface ConfirmOrderInterface {

    void toastSpinner(String add24HrsTo, String orderTime);

    void dismissSpinner();

    void setOrderTime(String formattedTime);

    void updateSpinnerMessage(String s);

    void onPaymentError(String add24HrsTo);

    void onOrderVerificationTimeout(String add24HrsTo);

    void onOrderVerificationError(String add24HrsTo);

    void onOrderRejected();

    void onOrderAborted(String add24HrsTo);

    void onOrderReschedualed(String add24HrsTo);

    void openDistroDialog();


    /**
     * Get Context.
     *
     * @return Context.
     */
    Context getActivityContext();

}
