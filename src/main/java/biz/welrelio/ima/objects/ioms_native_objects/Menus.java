/*
 * Wraps an IomsMenus so that its items are grouped by category and registered with order history
 * and the master menu when the object is constructed. The constructor copies the menu's fields by
 * reference and then walks its items. getListedMenuCategories builds the category list together
 * with a map from each category to its items' display strings. getListedMenuItems returns that
 * map, building it on first use.
 */
package biz.welrelio.ima.objects.ioms_native_objects;

import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.objects.modelClasses.IomsMenus;
import biz.welrelio.ima.objects.modelClasses.ItemOfMenu;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.menu.MenuItemsByCategory;
import biz.welrelio.ima.service.menu.OrderSummaryItem;
import biz.welrelio.ima.service.menu.orderHistory.OrderHistoryManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class Menus extends IomsMenus implements Cloneable{

	

	/* All the menus here. */
	private MenuItemsByCategory theMenuSortedByCategory;

	public Menus(IomsMenus menu) throws BadInputException {
		super();
        this.theMenuSortedByCategory = new MenuItemsByCategory();
		// Plain reference assignment: this object and menu share the same range, combination,
		// option and text objects.
		this.menuId= menu.menuId;
		this.menuName= menu.menuName;
		this.status= menu.status;
		this.menuValidityDateRange=menu.menuValidityDateRange;
		this.menuValidityTimeRange=menu.menuValidityTimeRange;
		this.combinations=menu.combinations;
		this.menuItemOptions=menu.menuItemOptions;
		this.promotionalTexts=menu.promotionalTexts;
		sortedCategoryMenu(menu.menuItems);
	}
	private void sortedCategoryMenu(ItemOfMenu[] menuItems) throws BadInputException{
		/* Populate the menu sorted by category. Category labels starting with "   " are only clickable, and 
		 * are NOT meant to be added to the order summary. */
		for(ItemOfMenu menuItem : menuItems){
			// Three-space categories are skipped entirely, so they never reach OrderHistoryManager
			// or MasterMenu's id set either.
			if(!menuItem.category.startsWith("   ")){
				// Each item is stamped with this menu's id before it is stored or registered.
				menuItem.setMenuId(this.menuId);
				this.theMenuSortedByCategory.add(menuItem.category, menuItem);
				// Past orders are rebuilt from these items and filtered to their ids.
				OrderHistoryManager.addMenuItem(menuItem);
				MasterMenu.addItemIdToSet(menuItem.getItemId());
			}
		}
	}

	
	@Override
	protected Menus clone() throws CloneNotSupportedException {
		return (Menus) super.clone();
	}


	public MenuItemsByCategory gettheMenuSortedByCategory() {
		return theMenuSortedByCategory;
	}
	public boolean isAvailableNow(Calendar menuCalendar) {
		return this.menuValidityTimeRange.isAvailableNow(menuCalendar);
	}
	
	
	
	/**
	 * Replaced with a fresh map on every call to getListedMenuCategories.
	 */
	private HashMap<String, List<String>> sortedMenuTitles;
	public List<String> getListedMenuCategories(){
		List<String> result = new ArrayList<String>();
		sortedMenuTitles = new HashMap<String, List<String>>();
		for(String category : theMenuSortedByCategory.keySet()){
			result.add(category);
			List<String> individualItems = new ArrayList<String>();
			// The double cast treats each category's entries as OrderSummaryItem; an entry of
			// another type throws ClassCastException here.
			for(OrderSummaryItem item : (ArrayList<OrderSummaryItem>) (ArrayList) theMenuSortedByCategory.get(category))
				individualItems.add(item.getItemNormalLayout());
			sortedMenuTitles.put(category, individualItems);
		}
		return result;
	}
	public HashMap<String, List<String>> getListedMenuItems() {
		// Builds the map only if categories were never listed; later calls return the same map
		// until getListedMenuCategories replaces it.
		if(sortedMenuTitles==null)
			getListedMenuCategories();
		return sortedMenuTitles;
	}
}
