/*
 * Builds a map from each affected option id to an IndependentValueMap of its values and prices,
 * using option names that carry a dynamic price marker. registerOption takes the text after the
 * marker. processPriceRule splits it into rules on '|'. registerPriceRule matches each rule's name
 * prefix against the item's options and creates or extends the entry for each match. Option
 * definitions are read from the client facade's current state, so that state must already hold
 * every listed option.
 */
package biz.welrelio.ima.service.modifyOption;

import android.util.Log;

import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.objects.ioms_native_objects.MenuItemOptionList;
import biz.welrelio.ima.objects.ioms_native_objects.MenuItemOptions;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.menu.MasterMenuOptionMap;

import java.util.TreeMap;

public class DynamicOptionPriceMap {

	/**
	 * Static, so the split results are shared by all instances and overwritten by every
	 * registration.
	 */
	private static String[] rawPriceRule;
	private static String[] priceRuleList;
	private TreeMap<Integer, IndependentValueMap> data;
	public static final String DYNAMIC_PRICE_FLAG = "%DYN PRICE:";
	
	public static final Double NA =-2d;
	public static final Double STD =-3d;
	
	@Override
	public String toString() {
		return "DynamicOptionPriceMap [data=" + data.toString() + "]";
	}

	public DynamicOptionPriceMap(){
		data = new TreeMap<Integer, IndependentValueMap>();
	}
	
	
	public void registerOption(String name, Integer selectedOptionId, MasterMenuOptionMap masterMenuOptionMap, MenuItemOptionList[] listOfOptionIds) 
			throws BadInputException, DynamicOptionException {
		// A null name is only logged; no rule is registered and no exception is thrown.
		if(name == null){
			Log.e("DynamicOptionPriceMap.java", "Option Name is null. Option id: "+selectedOptionId);
		}else if(name.contains(DYNAMIC_PRICE_FLAG)){
			// Example: "Pizza %DYN PRICE: Crust^Thin^1.00 | Crust^Thick^2.00" splits into ["Pizza
			// ", " Crust^Thin^1.00 | Crust^Thick^2.00"], and only element 1 is processed.
			rawPriceRule = name.split(DYNAMIC_PRICE_FLAG);
			processPriceRule(rawPriceRule[1], selectedOptionId, listOfOptionIds, masterMenuOptionMap); 
		}
		
	}
	
	private void processPriceRule(String string, Integer selectedOptionId, MenuItemOptionList[] listOfOptionIds, MasterMenuOptionMap masterMenuOptionMap) 
			throws BadInputException, DynamicOptionException {
		// The character class matches a literal '|', so rules are pipe-separated; each rule is
		// trimmed before parsing.
		priceRuleList = string.split("[|]");
		for (String rule : priceRuleList) {
			registerPriceRule(rule.trim(), selectedOptionId, listOfOptionIds, masterMenuOptionMap);
		}
		
	}

	private void registerPriceRule(String rule, Integer selectedOptionId, MenuItemOptionList[] listOfOptionIds, 
			MasterMenuOptionMap masterMenuOptionMap) throws BadInputException, DynamicOptionException {
		// Splits on either '^' or '%', giving [option-name prefix, value text, price detail];
		// "Crust^Thin^1.00" yields ["Crust", "Thin", "1.00"].
		String[] parsedRule = rule.split("[\\^%]");
		
		for (MenuItemOptionList option : listOfOptionIds) {
			// Prefix match on the option's name, so one rule can match several options, and each
			// gets its own entry.
			if(masterMenuOptionMap.getNameAt(option).startsWith(parsedRule[0])){
				if(getData().containsKey(option.optionId)){
					
					IndependentValueMap dependantOption = getData().get(option.optionId);
					MenuItemOptions itemOfMenu = ClientFacade.getState().getOptionMap().get(option.optionId);
					
					// An existing entry is only extended when the option definition is found in
					// the client state.
					if(itemOfMenu == null){
						throw new DynamicOptionException("Option not found");
					}else{
						//add or update	
						dependantOption.insert(parsedRule[1], parsedRule[2],selectedOptionId, itemOfMenu);
					}
					
				}else{
					MenuItemOptions optionToAdd = ClientFacade.getState().getOptionMap().get(option.optionId);
					IndependentValueMap mapToAdd = new IndependentValueMap(parsedRule[1], parsedRule[2],selectedOptionId, optionToAdd);
					// A new map is stored only if some value name contained the rule's value text,
					// so an option with no matching value gets no entry.
					if(!mapToAdd.data.isEmpty()){
						getData().put(option.optionId, mapToAdd);
					}
				}
			}
		}
	}

	public TreeMap<Integer, IndependentValueMap> getData() {
		return data;
	}

	public void setData(TreeMap<Integer, IndependentValueMap> data) {
		this.data = data;
	}
	
	
}
