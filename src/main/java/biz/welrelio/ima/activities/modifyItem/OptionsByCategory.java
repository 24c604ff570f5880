/*
 * Groups menu item options into a map keyed by option group id, sorted by key, with insertion
 * order kept inside each group. Options without a group go under -2 if they are required and under
 * -1 otherwise, so these buckets sort ahead of any non-negative group id. The remaining methods
 * find options by id across every group and pass price and availability changes to that option's
 * listener.
 */
package biz.welrelio.ima.activities.modifyItem;

import biz.welrelio.ima.objects.ioms_native_objects.MenuItemOptions;

import java.util.LinkedHashSet;
import java.util.TreeMap;

public class OptionsByCategory extends TreeMap<Integer,LinkedHashSet<MenuItemOptions>>{
	private static final long serialVersionUID = -6207033915407518508L;
	private static final Integer UNCATEGORIZED = -1;
	private static final Integer REQUIRED = -2;
	
	/**
	 * A group id takes precedence, so a required option that has a group goes into its group, not
	 * the required bucket.
	 */
	public void insert(MenuItemOptions option) throws Exception{
		if(option == null){
			throw new Exception("option is null");
		} else if(option.getOptionGroupId() != null){
			insertIntoSortedMap(option.getOptionGroupId(),option);
		} else if(option.getRequired() != null && option.getRequired()){
			insertIntoSortedMap(REQUIRED, option);
		} else {
			insertIntoSortedMap(UNCATEGORIZED, option);
		}
	}

	/**
	 * The set is created on first use of a key. Because it is a LinkedHashSet, adding the same
	 * option twice keeps only one entry.
	 */
	private void insertIntoSortedMap(Integer optionGroupId,
			MenuItemOptions option){
		if(this.containsKey(optionGroupId)){
			this.get(optionGroupId).add(option);
		} else{
			this.put(optionGroupId, new LinkedHashSet<MenuItemOptions>());
			this.get(optionGroupId).add(option);
		}
	}
	
	/**
	 * There is no break, so every matching option in every group gets the price. Exceptions, such
	 * as a null option id, propagate to the caller.
	 */
	public void updateOption(Integer optionId,Double price) throws BadInputException{
		for(LinkedHashSet<MenuItemOptions> optionset: this.values()){
			for(MenuItemOptions option: optionset){  
				if(option.getOptionId().equals(optionId)){
					option.listener.displayPriceInUI(price);
				}
			}
		}
	}
	
	/**
	 * The break leaves only the current group's loop, so the search goes on through the later
	 * groups. Any exception is swallowed without logging.
	 */
	public void makeOptionUnavailable(Integer optionId) {
		for(LinkedHashSet<MenuItemOptions> optionset: this.values()){
			for(MenuItemOptions option: optionset){
				try {
					if(option.getOptionId().equals(optionId)){
						option.listener.makeOptionUnavailable(optionId);
						break;
					}
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Matches by option id as in makeOptionUnavailable, but exceptions have their stack trace
	 * printed.
	 */
	public void makeOptionAvailable(Integer optionId) {
		for(LinkedHashSet<MenuItemOptions> optionset: this.values()){
			for(MenuItemOptions option: optionset){
				try {
					if(option.getOptionId().equals(optionId)){
						option.listener.makeOptionAvailable();
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Finds the option by id and has its listener mark the given value unavailable.
	 */
	public void makeValueUnaval(Integer optionId, Integer valueId) {
		for(LinkedHashSet<MenuItemOptions> optionset: this.values()){
			for(MenuItemOptions option: optionset){
				try {
					if(option.getOptionId().equals(optionId)){
						option.listener.makeOptionValueUnavailable(valueId);
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void makeValueAval(Integer optionId, Integer valueId) {
		for(LinkedHashSet<MenuItemOptions> optionset: this.values()){
			for(MenuItemOptions option: optionset){
				try {
					if(option.getOptionId().equals(optionId)){
						option.listener.makeOptionValueAvailable(valueId);
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Passes the price together with the value id, so the listener can show the price for that one
	 * value.
	 */
	public void updateOptionValue(Double price, Integer optionId, Integer valueId) {
		for(LinkedHashSet<MenuItemOptions> optionset: this.values()){
			for(MenuItemOptions option: optionset){
				try {
					if(option.getOptionId().equals(optionId)){
						option.listener.displayPriceInUI(price, valueId);
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
