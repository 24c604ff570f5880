/*
 * Maps each value id of one option to a PriceToValueMap that records, for each priced option id,
 * the price detail that applies when that value is chosen. Values are matched by substring of
 * their name. Repeated inserts for the same value extend its existing PriceToValueMap.
 */
package biz.welrelio.ima.service.modifyOption;

import android.util.Log;

import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.objects.ioms_native_objects.ItemOptionValues;
import biz.welrelio.ima.objects.ioms_native_objects.MenuItemOptions;

import java.util.TreeMap;

public class  IndependentValueMap {
	
	
	private static final long serialVersionUID = 808479188562557433L;
	public TreeMap<Integer, PriceToValueMap> data;
	
	/**
	 * Copies the entries into a new TreeMap, but the PriceToValueMap objects themselves are shared
	 * with the source map.
	 */
	public IndependentValueMap(IndependentValueMap dependentOptionMap) {
		data = new TreeMap<Integer, PriceToValueMap>();
		data.putAll(dependentOptionMap.data);
	}
	
	/**
	 * Starts empty and fills through insert; the result can still be empty when no value name
	 * matches.
	 */
	public IndependentValueMap(String valueToCompate, String price, Integer dependentOptionid,MenuItemOptions menuItemOptions ) throws BadInputException {
		data = new TreeMap<Integer, PriceToValueMap>();
		insert(valueToCompate,price,dependentOptionid,menuItemOptions);
	}
	
	@Override
	public String toString() {
		return "DependentOptionMap [data=" + data.toString() + "]";
	}

	public void insert(String value, String priceDetail,Integer pricedOptionId, MenuItemOptions menuItemOptions) throws BadInputException {
		PriceToValueMap priceMap;
		for(ItemOptionValues optionValue : menuItemOptions.getOptionValues()){
			// Substring test: value "Thin" matches the value names "Thin" and "Extra Thin" alike.
			if(optionValue.getName().contains(value)){
				if(data.containsKey(optionValue.getId())){
					priceMap = data.get(optionValue.getId());
					priceMap.insert(pricedOptionId, priceDetail);
				}else{
					priceMap = new PriceToValueMap(pricedOptionId, priceDetail);
					priceMap.insert(pricedOptionId, priceDetail);
					data.put(optionValue.getId(), priceMap);
				}
			}
		}
		// Checks the whole map, so the log appears only when this insert and every earlier one
		// matched nothing.
		if(data.isEmpty()){
			Log.e("Dynamic Options", "No Options added with the value option combination: value = "+value+" Option Id ="+pricedOptionId);
		}
	}
}
