package biz.welrelio.ima.redshift;

import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.service.menu.OrderSummaryItem;
import biz.welrelio.ima.service.order.OrderService;

/**
 * Voice service that changes an existing order item in place instead of adding a new one.
 */
public abstract class RedShift_VoiceModify_Service extends RedShiftVoiceService {

	public OrderSummaryItem modifiedItem;
	public int itemPosition ;

	public RedShift_VoiceModify_Service() {
	}

	/**
	 * Needs modifiedItem and itemPosition to be set before the call. Only spoken options are
	 * applied, with no defaults.
	 */
	public int addToOrder() throws BadInputException {
		int result = 0;

			if (commandResult != null && commandResult.dm != null && commandResult.dm.LP != null
					&& commandResult.dm.LP.name != null) {

				// need to build options and add options to an order summary
				// item

				if (commandResult.dm.LP.name == null) {
					abortVoiceOrder();
				}
				else
				{
					// With modifyOnly set, size, crust and sauce change only if spoken.
					modifiedItem = addOptions(modifiedItem, true);
					// need to replace the actual item that was in the order
						OrderService.changeOrderAt(itemPosition, modifiedItem);
					finalizeVoiceAction();
				}
			} else {
				abortVoiceOrder();
			}		
		return result;
	}

}
