/*
 * List of spinner rows for an option's values, optionally led by a title row, with lookups from a
 * value's name or id to its row index.
 */
package biz.welrelio.ima.service.modifyOption;

import biz.welrelio.ima.objects.ioms_native_objects.ItemOptionValues;

import java.util.ArrayList;

public class OrderOptionValueArray extends ArrayList<OptionSpinnerItemModel>{
	
	private static final long serialVersionUID = 5196231812755848301L;
	public boolean hasTitle;

	public OrderOptionValueArray(ItemOptionValues[] values, String title) {
		if(title != null){
			OptionSpinnerItemModel entry = new OptionSpinnerItemModel();
			entry.setType(OptionSpinnerItemModel.ValueItemType.TITLE);
			entry.setOptionValueName(title);
			this.add(entry);
			hasTitle=true;
		}else{
			hasTitle= false;
		}
		for(ItemOptionValues option : values){
			this.add(new OptionSpinnerItemModel(option));
		}
	}

	public int getIndexFromValue(String string) {
		int result=0;
		if (!this.contains(string)){
			// Returns the first row whose name contains the text, so the title row can match too;
			// with no match, result ends equal to the row count.
			for (OptionSpinnerItemModel arrayValue : this) {
				if(arrayValue.getOptionValueName().contains(string)){
					return result;
				}
				result++;
			}
		}else{
			result = this.indexOf(string);
		}
		
		return result;
	}
	public int getIndexFromValue(Integer valueId) {
		int result=0;
		int index=0;
		for (OptionSpinnerItemModel arrayValue : this) {
			// A title row has id 0 from the no-argument constructor, so a search for id 0 finds it
			// first; an unmatched id also returns 0.
			if(arrayValue.getId() == valueId){
				return index;
			}
			index++;
		}		
		return result;
	}
}
