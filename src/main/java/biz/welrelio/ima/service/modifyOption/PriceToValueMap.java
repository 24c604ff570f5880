/*
 * Maps option ids to a price adjustment parsed from a text detail, kept in a TreeMap sorted by id.
 * insert turns details containing "NA" or "STD" into the sentinel values from
 * DynamicOptionPriceMap and any other detail into a number. isNotAplicable and isStandard compare
 * a stored value with those sentinels.
 */
package biz.welrelio.ima.service.modifyOption;

import java.util.TreeMap;

/**
 * PriceToValueMap is used to adjust the price of values within an option based on the selected value.
 *
 */
public class PriceToValueMap {
	private static final long serialVersionUID = -1218503186183551521L;
	private TreeMap<Integer,Double> data = new TreeMap<Integer,Double>();
	
	@Override
	public String toString() {
		return "PriceToValueMap [data=" + getData().toString() + "]";
	}
	
	public PriceToValueMap(PriceToValueMap mapToAdd){
		getData().putAll(mapToAdd.getData());
	}
	
	public PriceToValueMap(Integer optionId, String priceDetail) {
		insert(optionId, priceDetail);
	}

	public void insert(Integer optionId, String priceDetail){
		// The checks match substrings in this order, so a detail containing both markers is stored
		// as NA.
		if(priceDetail.contains("NA")){
			getData().put(optionId, DynamicOptionPriceMap.NA);
		}else if(priceDetail.contains("STD")){
			getData().put(optionId, DynamicOptionPriceMap.STD);
		}else{
			try {
				// Percent signs are stripped, so "12.5%" and "12.5" both store 12.5. Text that
				// still fails to parse, such as "abc", prints a trace and stores nothing.
				Double price = Double.valueOf(priceDetail.replace("%", ""));
				getData().put(optionId, price);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}	
		}
	}

	public boolean isNotAplicable(Integer optionsToChange) {
		return getData().get(optionsToChange).equals(DynamicOptionPriceMap.NA);
	}
	
	public boolean isStandard(Integer optionsToChange) {
		return getData().get(optionsToChange).equals(DynamicOptionPriceMap.STD);
	}

	public TreeMap<Integer,Double> getData() {
		return data;
	}

	public void setData(TreeMap<Integer,Double> data) {
		this.data = data;
	}
}
