package biz.welrelio.ima.dynamic_options_2;

import biz.welrelio.ima.objects.ioms_native_objects.MenuItemOptionList;

/**
 * Turns textual rules for one item into a DynamicOptionContainer.
 */
public interface DynamicOptionBuilder {

	/*******************************
	 * Abstract methods
	 * - build dynamicoption object from string rule
	 *******************************/
	public boolean appendOptionRule(String rule,
			MenuItemOptionList[] optionsOfItem);
	
	/*********************
	 * Returns the built container
	 * 
	 * @return
	 ********************/
	public DynamicOptionContainer build();

}
