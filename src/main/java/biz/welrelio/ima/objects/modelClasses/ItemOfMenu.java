/*
 * Models one menu item: display fields, a price, private id, special flag and menu id, and option
 * data. Two constructors build partial items from another item or from an ordered item.
 * getItemNormalLayout renders the name with an optional price line. compareTo supplies the
 * per-item comparison that IomsMenus.compareTo walks through.
 */
package biz.welrelio.ima.objects.modelClasses;

import biz.welrelio.ima.objects.ioms_native_objects.MenuItemOptionList;
import biz.welrelio.ima.objects.ioms_native_objects.MenuItemOptions;
import biz.welrelio.ima.utils.DecimalFormatter;

import java.util.ArrayList;

/**
 * Menu item model. Its natural ordering is by item id, with a missing id first, then by price.
 */
public class ItemOfMenu implements Comparable<ItemOfMenu> {



   
	public String category;
	public String itemName;
	public Double itemPrice; 
	private Integer itemId;
	public String classification;
	public String description;
	public String allergyDescription;
	private Boolean special;
	private Integer menuId;
	public String specialTitle;
	public String specialDescription; 
	public Integer taxCategoryId;
	public String itemSize;
	public String comments;
	public Integer quantity;
	public ItemOfMenu(){}
    public MenuItemOptionList[] menuItemOptionList;
	
	public ArrayList<MenuItemOptions> optionObject;
	/**
	 * Copies itemId and the special's flag, title and description; OrderSummaryItem copies the rest.
	 */
	public ItemOfMenu(ItemOfMenu theBaseObjectOfItem){
		this.itemId = theBaseObjectOfItem.itemId;
		this.special = theBaseObjectOfItem.special;
		this.specialTitle = theBaseObjectOfItem.specialTitle;
		this.specialDescription = theBaseObjectOfItem.specialDescription;
	}

	/**
	 * Copies only the item id; every other field keeps its default of null.
	 */
	public ItemOfMenu(OrderedItems orderedItem) {
		this.itemId = orderedItem.getItemId();
	}
	   
	public String getItemNormalLayout(){ 
		StringBuilder theReturnBuilder = new StringBuilder();
		theReturnBuilder.append(itemName);
		// The price line is skipped when the price lies within half a cent of zero. For example,
		// 0.004 prints only the name, while 2.5 adds a new line with "$ " and the formatted price.
		// Unboxing throws if itemPrice is null.
		if(itemPrice > .005 || itemPrice < -.005){
			theReturnBuilder.append("\n$ ").append(DecimalFormatter.format(itemPrice));
		}
		return theReturnBuilder.toString();
	}

	@Override
	public int compareTo(ItemOfMenu another) { 
		// Ids count as equal when both are null or equal by value, and then price decides; for
		// example, 4.50 against 3.99 returns 1. Both prices are unboxed, so a null price throws.
		if(this.itemId == null ? another.itemId == null : this.itemId.equals(another.itemId)){
			if(this.itemPrice>another.itemPrice){
				return 1;
			}else if(this.itemPrice<another.itemPrice){
				return -1;
			}else{
				return 0;
			}
		}else{
			// Unequal ids are ordered by id, with a missing id first.
			if(this.itemId == null){
				return -1;
			}else if(another.itemId == null){
				return 1;
			}
			return this.itemId.compareTo(another.itemId);
		}
	}



	public Integer getTaxCategoryId() {
		return taxCategoryId;
		
	}
	public void setTaxCategoryId(Integer taxCategoryId) {
		this.taxCategoryId=taxCategoryId;
		
	}
	public boolean isSpecial() {
		// A special flag that was never set reads as false.
		return special==null?false:special;
	}
	public Integer getItemId() { 
		return itemId;

	}
	public boolean idEquals(Integer theid) {
		// Throws if this item's id is null; a set id compared with a null argument gives false.
		return itemId.equals(theid);

	}
	public Integer getMenuId() { 
		return menuId;

	}
	public void setMenuId(Integer theMenuID) {
		menuId = theMenuID;

	}
}
