/*
 * Binds a ListView in the host activity to the cart's ordered items. Each update builds a new
 * adapter from the current list, so the view shows the cart's present contents; showEmpty hides
 * the list.
 */
package biz.welrelio.ima.activities.confirmOrder;

import android.view.View;
import android.widget.ListView;

import biz.welrelio.ima.service.clientFacade.ClientFacade;

public class OrderCartList
{
	private ListView orderSummary_listView;
	private HostActivity mActivity;
	
	public OrderCartList(HostActivity activity, int mOrderCartListID)
	{
		this.orderSummary_listView = (ListView)activity.getActivity().findViewById(mOrderCartListID);
		this.mActivity = activity;

		// Asks parent views not to intercept touch events meant for the list.
		orderSummary_listView.requestDisallowInterceptTouchEvent(true);

		update();
	}

	public void update()
	{
		orderSummary_listView.setAdapter(new Order_Addaptor(ClientFacade.getState().getOrderedItemState().getOrderedItems().getOrderedItemsList(), mActivity));
		orderSummary_listView.refreshDrawableState();

	}

	public void showEmpty()
	{
		orderSummary_listView.setVisibility(View.GONE);
	}
}
