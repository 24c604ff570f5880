package biz.welrelio.ima.activities.confirmOrder;

/**
 * Interface for updating Payment UI elements.
 */
public interface DistroPayment_Interface
{
    /**
     * Shows the chosen payment method's label and image.
     */
    void updatePaymentSelector(String text, String imageUrl);
}
