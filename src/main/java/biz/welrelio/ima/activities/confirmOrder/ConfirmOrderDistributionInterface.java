/*
 * Callbacks letting distribution code set the fee visibility and order-type title.
 */
package biz.welrelio.ima.activities.confirmOrder;

public interface ConfirmOrderDistributionInterface
{

    void setDeliveryFeeVisibility(int visibility);

    void setDistributionTitle(String title);


}
