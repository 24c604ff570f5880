/*
 * Holds one line of an order: menu, item, combination and element ids, an attributed price, chosen
 * options, comments and a special flag. Most accessors are synchronized on the instance, but those
 * for the item id and the attributed price are not. isSpecial is also a public field, so it can
 * change without the lock.
 */
package biz.welrelio.ima.objects.modelClasses;

import biz.welrelio.ima.objects.ioms_native_objects.Options;

import java.util.Arrays;

/**
 *<p> Description: This class represents the ordered Item from an Order.</p> 
 */
public class OrderedItems { 
	
	
	private Integer menuId;
	private Integer itemId;
	private Integer combinationId;
	private Integer combinationElementId;
	/**
	 * Primitive double, so it starts at 0.0 and can never be null, unlike the Integer ids beside
	 * it.
	 */
	private double attributedPrice;
	private Options[] options;
	private String comments;
	
	
	
	
	/**
	 * Reachable both directly and through getIsSpecial and setIsSpecial. It stays null until
	 * something assigns it, and toString prints that as null.
	 */
	public Boolean isSpecial;
	
	@Override
	public String toString() {
		// Arrays.toString prints the option elements, or null when no options array was set.
		return "OrderedItems [menuId=" + menuId + ", itemId=" + itemId + ", combinationId=" + combinationId
				+ ", combinationElementId=" + combinationElementId + ", attributedPrice=" + attributedPrice
				+ ", options=" + Arrays.toString(options) + ", comments=" + comments + ", isSpecial=" + isSpecial
				+ "]";
	}
	 
	public synchronized Integer getMenuId() {
		return menuId;
	}
	public synchronized void setMenuId(Integer menuId) {
		this.menuId = menuId;
	}
	public synchronized Integer getCombinationId() {
		return combinationId;
	}
	public synchronized void setCombinationId(Integer combinationId) {
		this.combinationId = combinationId;
	}
	public synchronized Integer getCombinationElementId() {
		return combinationElementId;
	}
	public synchronized void setCombinationElementId(Integer combinationElementId) {
		this.combinationElementId = combinationElementId;
	}
	/**
	 * Returns the stored array itself rather than a copy, so a caller that changes its slots
	 * changes this item's options too.
	 */
	public synchronized Options[] getOptions() {
		return options;
	}
	public synchronized void setOptions(Options[] options) {
		this.options = options;
	}
	public synchronized String getComments() {
		return comments;
	}
	public synchronized void setComments(String comments) {
		this.comments = comments;
	}
	public synchronized Boolean getIsSpecial() {
		return isSpecial;
	}
	public synchronized void setIsSpecial(Boolean isSpecial) {
		this.isSpecial = isSpecial;
	}
	public Integer getItemId() {
		return itemId;
	}
	/**
	 * ItemOfMenu's constructor that takes an ordered item reads this id through getItemId.
	 */
	public void setItemId(Integer itemId) {
		this.itemId = itemId;
	} 
	
	public double getAttributedPrice() {
		return attributedPrice;
	}
	public void setAttributedPrice(double attributedPrice) {
		this.attributedPrice = attributedPrice;
	}



	

    

}
