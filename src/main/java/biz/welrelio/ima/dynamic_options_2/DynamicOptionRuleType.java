package biz.welrelio.ima.dynamic_options_2;

/**
 * Version 1 rules update a whole option; version 2 rules update one value of an option.
 */
public enum DynamicOptionRuleType {

	// allow simple updating of single option based on another option
	SINGLE_OPTION,
	
	// allows update of a multi value options based on a change in an option value
	MULTI_VALUE_OPTION
	
}
