/*
 * Indexes menu items by the text shown for them in the UI, kept sorted by that text in a TreeMap.
 * put stamps each item with its menu id before storing it, get returns the stored item itself, and
 * getItem wraps it in a new OrderSummaryItem on each call.
 */
package biz.welrelio.ima.service.menu;

import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.objects.modelClasses.ItemOfMenu;

import java.util.TreeMap;

public class MenuItemMap{
	private static final long serialVersionUID = 877939912931146224L;
	private TreeMap<String, ItemOfMenu> data = new TreeMap<String, ItemOfMenu>();

	
	public OrderSummaryItem getItem(String childText) throws BadInputException{
		return new OrderSummaryItem(data.get(childText));
	}


	public void put(String itemToAddToUI, ItemOfMenu itemWithinCategory, Integer menuId) {
		itemWithinCategory.setMenuId(menuId); 
		data.put(itemToAddToUI, itemWithinCategory);	
	}


	public ItemOfMenu get(String childText) {
		
		return data.get(childText);
	}


}
