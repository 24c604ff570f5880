/*
 * Holds menu options by option id and answers lookups against them: prices, value names and ids,
 * default values, display names, and Options objects built from free text. Entries come in through
 * put; every lookup reads this one map except getOptionId, which reads the option map held in
 * ClientFacade state. Options whose name carries the dynamic-price marker are priced by the
 * app-wide DynamOptionMap using the current selections, while other prices come from the option or
 * its values. Misses mostly return 0.0, an empty string, -1, 0 or null rather than throwing.
 */
package biz.welrelio.ima.service.menu;

import android.util.Log;

import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.dynamic_options_2.DynamOptionMap;
import biz.welrelio.ima.objects.ioms_native_objects.ItemOptionValues;
import biz.welrelio.ima.objects.ioms_native_objects.MenuItemOptionList;
import biz.welrelio.ima.objects.ioms_native_objects.MenuItemOptions;
import biz.welrelio.ima.objects.ioms_native_objects.Options;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.modifyOption.SelectedOptionsList;

import java.util.HashSet;
import java.util.LinkedHashMap;

public class MasterMenuOptionMap {

	private static final long serialVersionUID = -4107824214715491132L;
	/**
	 * Option id to option; a LinkedHashMap, so iteration and toString follow the order in which
	 * put added options, and a second put under the same id replaces the entry.
	 */
	private LinkedHashMap<Integer, MenuItemOptions> optionData = new LinkedHashMap<Integer, MenuItemOptions>();


	/**
	 * With no break, the last value whose id matches wins. An option with no values is priced by
	 * its own option price; an unknown option, or values none of which match valueId, give 0.0.
	 */
	public Double priceOfOption(Integer optionId, Integer valueId){
		Double result = 0.0;
		MenuItemOptions option = optionData.get(optionId);
		if(option != null){
			if(option.getOptionValues() != null && option.getOptionValues().length > 0){
				for(ItemOptionValues value :  option.getOptionValues()){
					if(value.getId().equals(valueId)){
						result = value.getPrice();
					}
				}
			}
			else{
				result = option.getOptionPrice();
			}
		}

		return result;
	}
	/**
	 * Matches value names exactly and returns the first match's price, or null when no value has
	 * that name.
	 */
	public Double priceOfOption(Integer optionId, String valueName){
		MenuItemOptions option = optionData.get(optionId);
		for(ItemOptionValues value :  option.getOptionValues()){
			if(value.getName().equals(valueName)){
				return value.getPrice();
			}
		}
		return null;
	}
	/**
	 * Returns the name of the value whose id equals the selection's chosen value id, or an empty
	 * string when the selection, its option or a matching value is absent.
	 */
	public String getOptionValue(Options selectedOption){
		if(selectedOption != null && selectedOption.getOptionId() != null){
			MenuItemOptions option = optionData.get(selectedOption.getOptionId());
			if(option != null && option.getOptionValues() != null){
				for(ItemOptionValues value : option.getOptionValues()){
					if(value.getId().equals(selectedOption.getSelectedValueId())){
						return value.getName();
					}
				}
			}
		}
		return "";
	}
	/**
	 * Looks each listed option up in the option map from ClientFacade state, not in this instance,
	 * and returns the id of the first whose name contains value as a substring, so "Size" matches
	 * "Drink Size"; -1 when none does.
	 */
	public Integer getOptionId(String value, MenuItemOptionList[] options) throws BadInputException {
		for(MenuItemOptionList  optionPointer : options){

			MenuItemOptions option = ClientFacade.getState().getOptionMap().optionData.get(optionPointer.optionId);
			if(option.getOptionName().contains(value)){
				return option.getOptionId();
			}
		}

		return -1;
	}

	/**
	 * Walks the ids in HashSet order, so when several display names contain optionString the
	 * option used depends on that order. Only the first containing option is tried; if none of its
	 * values contains valueString, the result carries the option id alone.
	 */
	public Options buildOption(String optionString, String valueString,  HashSet<Integer> availableOptionsIds) throws BadInputException{
		for(Integer optionId : availableOptionsIds){
			MenuItemOptions option = optionData.get(optionId);
			if(option.getOptionDisplayName().contains(optionString)){
				return findByValue(option, valueString);
			}
		}
		return null;
	}
	/**
	 * The first value whose name contains valueString as a substring wins; with none, an Options
	 * holding only the option id is returned.
	 */
	private Options findByValue(MenuItemOptions option, String valueString) throws BadInputException{
		for(ItemOptionValues optionValue : option.getOptionValues() ){
			if(optionValue.getName().contains(valueString) ){
				return new Options(option.getOptionId(), optionValue.getId(), option.isBinary());
			}
		}
		return new Options(option.getOptionId());
	}
	
	/**
	 * Builds a selection with no value id. The second test strips every "no " from the text, so
	 * "no onions" still matches an option displayed as "Extra onions". Both tests run on each
	 * option before moving on, so the first option in HashSet order passing either is returned;
	 * null when none do.
	 */
	public Options buildOption(String optionString,  HashSet<Integer> availableOptionsIds) throws BadInputException{
		for(Integer optionId : availableOptionsIds){
			MenuItemOptions option = optionData.get(optionId);
			if(option.getOptionDisplayName().contains(optionString)){
				return new Options(option.getOptionId(), null, option.isBinary()); 
			}
			if(option.getOptionDisplayName().contains(optionString.replace("no ", ""))){
				return new Options(option.getOptionId(), null, option.isBinary()); 
			}
		}
		return null;
	}
	/**
	 * The option name must equal optionName exactly; returns the name of the first value flagged
	 * default in the first such option that has one, else an empty string.
	 */
	public String getDefaultValue(String optionName,  HashSet<Integer> availableOptionsIds) throws BadInputException{
		for(Integer optionId : availableOptionsIds){
			MenuItemOptions option = optionData.get(optionId);
			if(option.getOptionName().equals(optionName) && option.getOptionValues() != null){
				for(ItemOptionValues optionValue :  option.getOptionValues()){
					if(optionValue.getDefaultValue()){
						return optionValue.getName();
					}
				}
			}
		}
		return "";
	}
	public String getDefaultValue(Integer optionId){
		MenuItemOptions optionObject = optionData.get(optionId);
		// Requires more than one value, so an option with a single value yields an empty string
		// even when that value is flagged default.
		if(optionObject != null && optionObject.getOptionValues() != null && optionObject.getOptionValues().length > 1){
			for( ItemOptionValues valueObject :  optionObject.getOptionValues()){
				if(valueObject.getDefaultValue()){
					return  valueObject.getName();
				}
			}
		}
		
		
		return "";
	}


	public String getOptionDisplayName(Integer optionId) throws BadInputException{
		if(optionData.containsKey(optionId)){
			return optionData.get(optionId).getOptionDisplayName();
		}
		return "";
	}
	
	/**
	 * For an ordinary option, a matching value id gives that value's price, with a null price read
	 * as 0.0; a null or unmatched valueId falls back to the option's own price. A dynamic option
	 * is priced by getDynamicPrice, and if that throws the result stays 0.0.
	 */
	public Double getOptionPrice(Integer optionId, Integer valueId, SelectedOptionsList selectedOptionsList) {
		Double optionPrice = 0.0;
		MenuItemOptions option = optionData.get(optionId);
		if(!isDynamic(option)){
			if(valueId != null){
				for(ItemOptionValues value : option.getOptionValues()){
					if(value.getId() != null && value.getId().equals(valueId)){
						return value.getPrice() != null? value.getPrice(): 0.0;
					}
				}
			}
			optionPrice = option.getOptionPrice();
		}
		else{
			try {
				optionPrice = getDynamicPrice(option, selectedOptionsList);
			} catch (BadInputException e) {
				e.printStackTrace();
			}
		}

		return optionPrice;
	}
		
	/**
	 * Reads the value id currently chosen for this option from selectedOptionsList, so the list
	 * must already hold an entry for the option. Returns null when ClientFacade state has no
	 * DynamOptionMap.
	 */
	private Double getDynamicPrice(MenuItemOptions option, SelectedOptionsList selectedOptionsList) throws BadInputException {
		int sUoptionId = option.getOptionId();
		Integer sUvalue = selectedOptionsList.getSelectedOptionData().get(sUoptionId).getSelectedValueId();
		// We can check what question it is by passing in the optionId
		 DynamOptionMap dynamOption = ClientFacade.getState().dynamicOption ;
		 return dynamOption != null? dynamOption.getPriceOfOption(sUoptionId, sUvalue, selectedOptionsList) : null;
	}
	/**
	 * An option counts as dynamic when its name contains the "%DYN PRICE:" marker; if reading the
	 * name throws, the error is logged and the option is treated as not dynamic.
	 */
	private boolean isDynamic(MenuItemOptions option) {
		boolean result = false;
		try{
			result = option.getOptionName().contains("%DYN PRICE:");
		}catch (BadInputException e) {
			e.printStackTrace();
			Log.e("MasterMenuOption.java", e.getMessage());
		}
		
		
		return result ;
	}

	/**
	 * Unknown ids are logged and give an empty string.
	 */
	public String getNameAt(MenuItemOptionList option) throws BadInputException {
		if(optionData.containsKey(option.optionId)){
			return optionData.get(option.optionId).getOptionName();
		}
		else{
			Log.e("Options",  "No option found with the option id of " + option.optionId);
		}
		return "";
	}
	@Override
	public String toString() {
		return "MasterMenuOptionMap [optionData=" + optionData + "]";
	}
	public void clear() {
		optionData.clear();
	}
	public MenuItemOptions get(Integer optionId){
		return optionData.get(optionId);
	}

	public void put(Integer optionId, MenuItemOptions menuOption) { 
				optionData.put(optionId, menuOption);
	}
	/**
	 * Returns the id associated with the value of eusOptionValue, within the option optionId
	 * @param optionId
	 * @param eusOptionValue
	 * @return
	 */
	public int getOptionValueId(int optionId, String eusOptionValue) {
		MenuItemOptions option = optionData.get(optionId);
		// Stays 0 when no value name equals eusOptionValue exactly; the break keeps the first
		// match.
		int result = 0;
		for(ItemOptionValues value : option.getOptionValues()){
			if(value.getName().equals(eusOptionValue)){
				result =  value.getId();
				break;
			}
		}
		return result;
	}





}
