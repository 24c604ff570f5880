/*
 * Callback for an ordered item that lacks required options, given its position and option names.
 */
package biz.welrelio.ima.service.order;

import biz.welrelio.ima.service.menu.OrderSummaryItem;

import java.util.List;

public interface OrderServiceListener {
	public void notifyItemLacksRequiredOptions(int itemPosition,List<String> optionsToRemove,
			OrderSummaryItem orderItem);

}
