/*
 * Records an order through updateDb on a pool thread, using the response's order id;
 * MasterMenu.location is read when the task runs, not at the call.
 */
package biz.welrelio.ima.utils;

import android.content.Context;

import biz.welrelio.ima.core.IomsOrderCore;
import biz.welrelio.ima.objects.communicationClasses.NewOrderResponse;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.utils.threading.ThreadPoolUtils;

public class OrderHistoryUtils
{
	public static void saveOrder(Context context, NewOrderResponse iomsOrderResponse, IomsOrderCore iomsOrderCore)
	{
		ThreadPoolUtils.post
		( 
				new Runnable()
				{
					@Override
					public void run()
					{
						iomsOrderCore.updateDb(context, iomsOrderResponse.orderId, MasterMenu.location);
					}
				}
		);
	}
}
