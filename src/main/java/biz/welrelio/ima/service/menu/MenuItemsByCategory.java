/*
 * Groups order-summary wrappers of menu items under category names, keeping categories in the
 * order they were first added. add wraps each item and appends it, creating the category's list on
 * first use. Both lookups scan categories and items in that order, return a copy of the first
 * match rather than the stored object, and return null when nothing matches.
 */
package biz.welrelio.ima.service.menu;

import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.objects.modelClasses.ItemOfMenu;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class MenuItemsByCategory extends LinkedHashMap<String, ArrayList<OrderSummaryItem>> {
	private static final long serialVersionUID = 6471686391077687159L;
	/**
	 * When copying a matching item or loading its required options throws, the error is printed
	 * and the search goes on to later items with the same id.
	 */
	public OrderSummaryItem setRedShiftDefaultItem(
			Integer defaultCustomItemId, Integer defaultMenuId) {

		for (ArrayList<OrderSummaryItem> category : values()) {
			for (OrderSummaryItem item : category) {
				if (item.idEquals(defaultCustomItemId)) {
					try {
						OrderSummaryItem defaultItem = new OrderSummaryItem(item);
						defaultItem.loadRequiredOptions();
						return defaultItem;
					} catch (BadInputException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return null;
	}

	public OrderSummaryItem getByItemName(String itemName) {
		for (ArrayList<OrderSummaryItem> category : values()) {
			for (OrderSummaryItem item : category) {
				if (item.itemName.equals(itemName)) {
					try {
						return new OrderSummaryItem(item);
					} catch (BadInputException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return null;
	}

	public void add(
			String category,
			ItemOfMenu menuItem)
					throws BadInputException {

		if (containsKey(category)) {
			get(category).add(new OrderSummaryItem(menuItem));
		}
		else {
			ArrayList<OrderSummaryItem> value = new ArrayList<OrderSummaryItem>();
			value.add(new OrderSummaryItem(menuItem));
			this.put(category, value);
		}
	}
}
