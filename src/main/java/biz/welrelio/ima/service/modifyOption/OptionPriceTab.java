/*
 * Keeps a tab of prices per option id together with their running total. put recomputes the total
 * by summing every non-null stored price, while remove subtracts the removed price. getTotalPrice
 * ignores the cached field and resums the map each time. addOption replaces an existing entry by
 * removing it and then putting the new price. updateDynamiclyPricedItems only forwards an option
 * and value choice to a DynamOptionMap.
 */
package biz.welrelio.ima.service.modifyOption;

import android.util.Log;

import biz.welrelio.ima.dynamic_options_2.DynamOptionMap;

import java.util.Map;
import java.util.TreeMap;

import org.eclipse.jdt.annotation.NonNull;

public class OptionPriceTab{
 
	private TreeMap<Integer,Double> data;
	private Double totalPrice;
	
	@Override
	public String toString() {
		return "OptionPriceTab [data=" + data + ", totalPrice=" + totalPrice
				+ "]";
	}

	public OptionPriceTab(){
		data = new TreeMap<Integer,Double>();
		totalPrice = 0d;
	}
	
	/**
	 * The map is empty when the total is computed, so the total starts at 0.
	 */
	public OptionPriceTab(int capacity, float loadFactor){
		data = new TreeMap<Integer, Double>();
		totalPrice = updatePriceOfOption();
	}

	/**
	 * Copies the entries and the cached total, so later changes to either tab do not affect the
	 * other.
	 */
	public OptionPriceTab(OptionPriceTab priceOfOptions) {
		data = new TreeMap<Integer, Double>(priceOfOptions.data);
		totalPrice = priceOfOptions.totalPrice;
	}

	public OptionPriceTab(Map<? extends Integer, ? extends Double> map){
		data = new TreeMap<Integer, Double>(map);
		totalPrice = updatePriceOfOption();
	}
	
	public void addOption(Integer optionId, Double priceOfOption){
		// A null price is stored as 0, so it adds nothing to the total.
		if (priceOfOption == null){
			priceOfOption =0d;
		}
		// A null id is only reported with a stack trace; nothing is stored and no exception
		// escapes.
		if(optionId == null){
			try {
				throw new Exception("Option Id is null");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			if(!data.containsKey(optionId)){
				put(optionId,priceOfOption);
			}else{
				remove(optionId);
				put(optionId,priceOfOption);
			}
		}
	}
	
	
	public void clear() {
		totalPrice =0d;
		data.clear();
	}
	
	public Double put(Integer key, Double value) {
		Double result = data.put(key, value);
		totalPrice = updatePriceOfOption();
		return result;
	}
	
	public Double remove(Object key) {
		if(data.containsKey(key)){
			// Keeps the cached total in step; for example, a total of 7.5 with option 3 at 2.5
			// becomes 5.0.
			totalPrice = totalPrice - data.get(key);
		}
		return data.remove(key);
	}
	
	private Double updatePriceOfOption() {
		Double result = 0d;
		// Null prices are skipped, and an empty map gives 0.
		if(data != null && data.values() != null && data.size()!=0){
			for (Double optionPrice: data.values()) {
				if(optionPrice!= null){
					Log.v("Option Pricing", String.valueOf(optionPrice));
					result = result + optionPrice;
				}
			}
		}
		return result;
	}
	
	public void removeOption(Integer optionId){
		if(optionId == null){
			Log.e("OptionPriceTab.Java", "optionId is null");
		}else if (!data.containsKey(optionId)){
			Log.e("OptionPriceTab.Java", "data set "+ data.toString() + " does not contain option Id "+optionId);
		}else{
			remove(optionId);
			// Resums the map after the removal, so the cached total matches the stored prices.
			totalPrice=getTotalPrice();
		}
				

	}

	public void updateDynamiclyPricedItems(@NonNull Integer optionId, Integer valueId, DynamOptionMap optionsWithDynamicPricing) throws Exception {
		optionsWithDynamicPricing.updateOptionValue(optionId, valueId);
	}
	
	public Double getTotalPrice() {
		return updatePriceOfOption();
	}

	/**
	 * Changes only ids already present and leaves the cached field as it was; getTotalPrice still
	 * sees the new price because it resums.
	 */
	public void updateOptionPrice(Integer optionsToChange, Double price) {
		if(data.containsKey(optionsToChange)){
			data.remove(optionsToChange);
			data.put(optionsToChange,price);
		}
	}
}
