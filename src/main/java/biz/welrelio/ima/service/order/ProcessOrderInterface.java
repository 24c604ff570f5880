/*
 * Callbacks an implementer receives as an order moves through payment, distribution, placement and
 * verification. They cover timeouts and their later outcomes, rejections, reschedules, invalid
 * items, aborts and server errors. getActivityContext supplies an Android Context.
 */
package biz.welrelio.ima.service.order;

import android.content.Context;

public interface ProcessOrderInterface {

    void onOrderVerificationTimeout(String orderId);

    void onOrderAcceptedAfterTimout();

    void onOrderRejectedAfterTimout();

    void onOrderReschedualAfterTimout();

    void onVerifyPayment();

    void onPaymentError(String payMessage);

    void onVerifyDistribution();

    void onDistributionFieldsMissing();

    void onOrderFinalized();

    void onOrderHasInvalidItems();

    void onOrderAborted(String errorMessage);

    Context getActivityContext();

    void onVerifyOrder();

    void onOrderReschedualed(String dateTimeString);

    void onOrderPlaced();

    void onOrderRejected();

    void onOrderVerificationError(String errorMessage);

    void onDisplayOrderNumber();

    void onRestaurantServerDown(String errorMessage);
}
