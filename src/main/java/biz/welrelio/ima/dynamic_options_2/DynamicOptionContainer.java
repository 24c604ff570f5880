/*
 * Lets a selected option and value trigger their dynamic option rules.
 */
package biz.welrelio.ima.dynamic_options_2;

public interface DynamicOptionContainer {
	
	public void updateOptionValue(Integer optionId, Integer valueId);
}
