package biz.welrelio.ima.service.payment;

/**
 * The checkout screen as seen by the order time service when it is entered.
 */
public interface PaymentToOrder_interface {

    /**
     * Shows the pickup or delivery time chosen for the order.
     */
    void updateDistroTime(String distroTime);
}
