package biz.welrelio.ima.activities.confirmOrder;

/**
 * Interface for updating Payment UI elements.
 */
public interface DistroPayment_Interface
{
    /**
     * Shows the chosen payment method's label and detail.
     */
    void updatePaymentSelector(String type, String subType);
}
