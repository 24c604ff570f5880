package biz.welrelio.ima.dynamic_options_2;

import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.objects.ioms_native_objects.MenuItemOptionList;
import biz.welrelio.ima.service.clientFacade.ClientFacade;

/**
 * Parses text rules and stores them in a DynamOptionMap; a rule containing '=' is read as version
 * 2, otherwise version 1.
 */
public class ServiceUpdatedOptionFactory {
	
	private final static String flag = "%DYN PRICE: ";
	
	/**************************
	 * builds an element and appends it to the map
	 * @param rule
	 * @param map
	 * @param optionsOfItem
	 * @return
	 */
	public static boolean getNewServiceUpdatedEntry(String rule, DynamOptionMap map, MenuItemOptionList[] optionsOfItem)
	{
		
		// determine which building version
		if(rule.contains("="))
		{
			// A BadInputException is printed and turned into a false return instead of being
			// thrown further.
			try {
				return buildVersion2(rule, map,optionsOfItem);
			} catch (BadInputException e) {

				e.printStackTrace();
			}
		}
		else
		{
			try {
				return buildVersion1(rule, map,optionsOfItem);
			} catch (BadInputException e) {

				e.printStackTrace();
			}
		}
		
		
		return false;
	}

	
	/**************************
	 * Builds a dynamic rule explicitly under the assumption that it is 
	 * of the form:
	 * maintype%DYN PRICE:optionname^eusvalue%priceofoption[|optionname^eusvalue%priceofoption]
	 * 
	 * @param rule   the string that is the rule
	 * @param map    the map to store the rule
	 * @return always false
	 * @throws BadInputException 
	 */
	private static boolean buildVersion1(String rule, DynamOptionMap map, MenuItemOptionList[] optionsOfItem) throws BadInputException {
		
		if(rule.contains(flag))
		{
			// Only the text before and after the first flag is used; a rule ending at the flag
			// leaves no second part and throws an index error.
			String[] splitRule = rule.split(flag); // allows one % DYN PRICE option per rule
			String suOptionName= splitRule[0];
			String subRule = splitRule[1];
			
			
			// split on the | character to loop over all sub rules
			String[] serviceUpdateRules = subRule.split("[|]");
			
			for(String suRule : serviceUpdateRules)
			{
				// split on the ^ and % characters into option, value and price
				String[] splitRules = suRule.split("[\\^%]");
				
				// Each sub rule needs at least option, value and price parts, for example
				// "Size^Large%1.50" gives Size, Large and 1.50.
				String eusOption = splitRules[0];
				String eusValue = splitRules[1];
				String suPrice = splitRules[2];
				
				// retrieve the id's
				Integer eusOptionId = getIdFromOptionName(eusOption, optionsOfItem);
				Integer eusValueId = getIdFromValueName(eusValue,eusOptionId);
				Integer suOptionId = getIdFromOptionName(suOptionName, optionsOfItem);
				
				// price data
				boolean enabled = true;
				double price = 0d;
				
				// Any price containing NA disables the option and keeps price 0.0.
				if(suPrice.contains("NA"))
				{
					enabled = false;
				}
				else
				{
					// A non-numeric price stops processing, but entries already added for earlier
					// sub rules stay in the map.
					try
					{
						price = Double.parseDouble(suPrice);
					}
					catch(NumberFormatException nfe)
					{
						nfe.printStackTrace();
						return false;
					}
				}
				
				// building the key the value and storing it into a map
				EUSOptionEntry key = new EUSOptionEntry(eusOptionId, eusValueId);
				SUOptionEntry value = new SUOptionEntry(suOptionId, price, enabled);
				
				map.insertElement(key, value);
			}
			
		}
		
		// insert map into global object
		ClientFacade.getState().dynamicOption = map;
		
		// Returns false even after the rules are stored.
		return false;
	}



	/**************************
	 * Version 2 of build
	 * builds a dynamic rule explicitly under the assumption that it is 
	 * of the form:
	 * maintype%DYN PRICE:optionname^eusvalue%optionvalue=price[|optionname^eusvalue%optionvalue=price]<br>
	 * 
	 * This allows us to externalise option updates to other options
	 * 
	 * @param rule
	 * @param map
	 * @param optionsOfItem
	 * @return
	 * @throws BadInputException 
	 */
	private static boolean buildVersion2(String rule, DynamOptionMap map,
			MenuItemOptionList[] optionsOfItem) throws BadInputException {
		
		if(rule.contains(flag))
		{
			// split into sub sections
			String[] splitRule = rule.split(flag); // allows one % DYN PRICE option per rule
			String suOptionName= splitRule[0];     // capture the option to be updated
			String subRule = splitRule[1];
			
			// split into sub entries
			String[] entries = subRule.split("[|]");
			
			// process each entry in turn
			for(String entry : entries)
			{
				// For example "Size^Large%Crust=2.00" gives Size, Large and Crust=2.00.
				String[] subEntries = entry.split("[\\^%]");
				String eusOptionName = subEntries[0]; // capture sentry option name
				String eusOptionValue = subEntries[1];
				String suOptionValue = subEntries[2];
				
				// The part before '=' names the affected value, the part after is its price or NA;
				// with no '=' the index below throws.
				String[] suOptionPath = suOptionValue.split("=");
				
				// Ids are unboxed into int, so a null id from the option map throws here.
				int eusOptionId = getIdFromOptionName(eusOptionName, optionsOfItem);
				int eusValueId = getIdFromValueName(eusOptionValue, eusOptionId);
				int suOptionId = getIdFromOptionName(suOptionName, optionsOfItem);
				int suValueId = getIdFromValueName(suOptionPath[0], suOptionId);
				
				boolean enabled = true;
				double cost = 0d;
				if(suOptionPath[1].contains("NA"))
				{
					enabled = false;	
				}
				else
					try
					{
						cost = Double.parseDouble(suOptionPath[1]);
					}
					catch(NumberFormatException nfe)
					{
						nfe.printStackTrace();
						// A bad price stops processing, but entries already added for earlier sub
						// rules stay in the map.
						return false;
					}					
				
				// store value in map
				EUSOptionEntry key = new EUSOptionEntry(eusOptionId, eusValueId);
				ServiceUpdatedOptionEntry value = new SUOptionValueEntry(suOptionId,suValueId, cost, enabled);
				
				map.insertElement(key, value);
				
			}	
			
			
		}
		// Returns true even when the flag was missing and nothing was stored.
		return true;
		
	}


	/*******************************
	 * Computes an option value id from an option value name
	 * @param eusOptionValue
	 * @param optionId 
	 * @return
	 */
	private static int getIdFromValueName(String eusOptionValue, int optionId) {
		// Value names resolve only within the given option id, so the option must be resolved
		// first.
		return ClientFacade.getState().getOptionMap().getOptionValueId(optionId, eusOptionValue);
		
	}


	/*******************************
	 * Computes an option id from an option name
	 * @param eusOptionName
	 * @param optionsOfItem 
	 * @return
	 * @throws BadInputException 
	 */
	private static int getIdFromOptionName(String eusOptionName,
			MenuItemOptionList[] optionsOfItem) throws BadInputException {
		
		
		
		return ClientFacade.getState().getOptionMap().getOptionId(eusOptionName, optionsOfItem);
	}
	
}
