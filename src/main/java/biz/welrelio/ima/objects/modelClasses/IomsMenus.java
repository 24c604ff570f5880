/*
 * Models a menu that Gson can fill: an id, name, status, validity ranges, items, combinations,
 * options and promotional texts, all as public fields. Menus are ordered first by how many items
 * they hold. When the counts match, the first position where ItemOfMenu.compareTo reports a
 * difference decides, so two menus compare equal only when their item arrays match position by
 * position.
 */
package biz.welrelio.ima.objects.modelClasses;

import biz.welrelio.ima.objects.ioms_native_objects.MenuItemOptions;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class IomsMenus implements Comparable<IomsMenus> {
     
	/**
	 * The serialized names equal the field names, so the JSON keys menuId, menuName and status map
	 * directly onto these fields.
	 */
	@SerializedName("menuId")
	public Integer menuId;
                        
	@SerializedName("menuName")
	public String menuName;
                        
	@SerializedName("status")
	public String status;
	public SpecialValidityDateRange menuValidityDateRange;
	public MenuValidityTimeRange menuValidityTimeRange;
	public ItemOfMenu[] menuItems;
	public Combinations[] combinations; 
	public MenuItemOptions[] menuItemOptions; 
	public PromotionalTexts[] promotionalTexts;

	@Override
	public String toString() {
		// Arrays.toString prints each array's elements, or the text null for an array that was
		// never set.
		return "IomsMenus [menuId=" + menuId + ", menuName=" + menuName
				+ ", status=" + status + ", menuValidityDateRange="
				+ menuValidityDateRange + ", menuValidityTimeRange="
				+ menuValidityTimeRange + ", menuItems="
				+ Arrays.toString(menuItems) + ", combinations="
				+ Arrays.toString(combinations) + ", menuItemOptions="
				+ Arrays.toString(menuItemOptions) + ", promotionalTexts="
				+ Arrays.toString(promotionalTexts) + "]";
	}


	@Override
	public int compareTo(IomsMenus another) {

		// Reads both menuItems arrays, so a menu whose item array is null throws here.
		if(menuItems.length==another.menuItems.length){ 
			for (int i = 0; i < menuItems.length; i++) {
				// Only whether ItemOfMenu.compareTo is 0 is used; the sign here comes from the item
				// id difference. Unboxing throws if either id is null, and equal ids with
				// different prices return 0.
				if(menuItems[i].compareTo(another.menuItems[i])!=0){
					return menuItems[i].getItemId()-another.menuItems[i].getItemId();
				}
			}
			return 0;
		}else{
			// The menu with fewer items sorts first; for example, 3 items against 5 returns -2.
			return menuItems.length-another.menuItems.length;
		}
	} 
	
	
}
