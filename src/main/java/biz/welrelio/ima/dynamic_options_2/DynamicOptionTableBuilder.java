/*
 * Wraps one DynamOptionMap: each rule string is handed with the item's options to
 * ServiceUpdatedOptionFactory, which parses it and inserts entries into that map, and build
 * returns the same map instance.
 */
package biz.welrelio.ima.dynamic_options_2;

import biz.welrelio.ima.objects.ioms_native_objects.MenuItemOptionList;

public class DynamicOptionTableBuilder implements DynamicOptionBuilder {
	
	private DynamOptionMap map;
	
	public DynamicOptionTableBuilder()
	{
		map = new DynamOptionMap();
	}
	
		
	@Override
	public boolean appendOptionRule(String rule,
			MenuItemOptionList[] optionsOfItem) {
		
		/********
		 * this is the structure of a dynamic
		 * option
		 * (optionname)%DYN PRICE: (optionname)^(optionvaluename)%(price)
		 *******/
		
		EUSOptionEntry entry = new EUSOptionEntry(1,1);
		
		ServiceUpdatedOptionFactory.getNewServiceUpdatedEntry(rule,map, optionsOfItem);
		
		
			
		// The factory's result is not passed on, so this reports false for every rule.
		return false;
	}

	@Override
	public DynamicOptionContainer build() {
		
		return map;
	}
	
	
}
