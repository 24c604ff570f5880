package biz.welrelio.ima.service.menu;

import biz.welrelio.ima.objects.communicationClasses.GetMenuResponse;

import java.util.ArrayList;

/**
 * An interface class to handle menu verification with the server 
 * Use when it is saved that order is to be sent to the server soon but a data refresh is needed
 *
 */
public interface FutureOrderInterface
{
	/**
	 * Define what to do when the items were removed or updated 
	 * @param noLongerAvailableItems the items that need to be removed
	 * @param updatedMenuLists the information from the IOMS to display to the client which items need to be updated and for what reason
	 */
	void whenItemsAreInvalid( ArrayList<OrderSummaryItem> noLongerAvailableItems, GetMenuResponse updatedMenuLists );
	/**
	 * Define what to do when the items were valid and they can be submitted 
	 */
	void whenOrderIsValid();
}
