/*
 * Callbacks that open the order number screen and show an error message.
 */
package biz.welrelio.ima.activities.confirmOrder;

public interface MercuryPaymentInterface {
    void startOrderNumberActivity();
    void promptErrorMessage(String title, String message);
}
