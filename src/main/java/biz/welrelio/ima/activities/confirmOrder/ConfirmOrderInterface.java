/*
 * Callbacks for a screen that confirms an order: a progress spinner, the order time, the results
 * of payment and order verification (errors, timeouts, rejection, abort, reschedule), the
 * distribution dialog and the activity Context.
 */
package biz.welrelio.ima.activities.confirmOrder;

import android.content.Context;

public interface ConfirmOrderInterface {

    void toastSpinner(String title, String message);

    void dismissSpinner();

    void setOrderTime(String formattedTime);

    void updateSpinnerMessage(String s);

    void onPaymentError(String message);

    void onOrderVerificationTimeout(String orderId);

    void onOrderVerificationError(String errors);

    void onOrderRejected();

    void onOrderAborted(String orderId);

    void onOrderReschedualed(String newTime);

    void openDistroDialog();


    /**
     * Get Context.
     *
     * @return Context.
     */
    Context getActivityContext();

}
