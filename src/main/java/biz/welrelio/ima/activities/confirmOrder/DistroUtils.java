/*
 * Sets up the distribution section of the confirm order screen. With delivery selected, it shows
 * the delivery label and the fee. Otherwise it hides the fee and shows the pickup label.
 */
package biz.welrelio.ima.activities.confirmOrder;

import android.view.View;

import biz.welrelio.ima.service.order.OrderService;

public class DistroUtils
{
	public static void onEnterConfirmOrder(ConfirmOrderDistributionInterface confirmOrder)
	{
		if(OrderService.deliverySelected())
		{
			confirmOrder.setDistributionTitle(OrderService.getLabelForDelivery());
            confirmOrder.setDeliveryFeeVisibility(View.VISIBLE);
		}
		else
		{
            confirmOrder.setDeliveryFeeVisibility(View.INVISIBLE);
			confirmOrder.setDistributionTitle(OrderService.getLabelForPickup());
		}
	}
}
