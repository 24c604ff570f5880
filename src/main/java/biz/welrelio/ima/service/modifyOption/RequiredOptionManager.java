/*
 * Tracks which option ids an item requires (mustHave_Options) and which of those the user has
 * selected (selectedRequired). registerRequiredOption fills the required set from the item's
 * option list, using the option map in the ClientFacade state. addOption only accepts ids already
 * in the required set, so registration must happen before adds for selections to count.
 * removeOption keeps the selected set in step, and hasAllRequieredOptions compares the sizes of
 * the two sets. The copy constructor copies only the required ids, so the copy starts with no
 * selections.
 */
package biz.welrelio.ima.service.modifyOption;

import android.util.Log;

import biz.welrelio.ima.activities.modifyItem.MustHave_Options;
import biz.welrelio.ima.objects.ioms_native_objects.MenuItemOptionList;
import biz.welrelio.ima.service.clientFacade.ClientFacade;

import java.util.TreeSet;

/**
 * RequiredOptionManager is a class that handles adding in selected required options.
 * It tracks all selected Options and determines if all required items
 * have been selected.
 *
 */
public class RequiredOptionManager{
	private MustHave_Options mustHave_Options = new MustHave_Options();
	private TreeSet<Integer> selectedRequired = new TreeSet<Integer>();
		
	public RequiredOptionManager() {
	}
	
	
	public RequiredOptionManager(RequiredOptionManager requiredOptionManager){
		for(Integer id: requiredOptionManager.mustHave_Options.getData()){
			this.mustHave_Options.getData().add(id);
		}
	}
	
	public boolean hasAllRequieredOptions(){
		boolean hasOptions = true;
		// Completion is judged by counts alone. Example: 2 required and 1 selected gives false.
		// With nothing required the result stays true, and a size mismatch in that case is only
		// logged.
		if(mustHave_Options.getData().size() != selectedRequired.size()){
			if(mustHave_Options.getData().size() == 0){
				Log.e("Required options", "0 options required. More than 0 requiered selected");
			}else{
				hasOptions = false;
			}
		}
		return hasOptions;
	}
	
	public void setRequiredOptions(MustHave_Options requiredOptions){
		mustHave_Options = new MustHave_Options(requiredOptions);
	}
	
	public void registerRequiredOption(MenuItemOptionList[] menuItemOptionList){
		// Clearing first makes each call replace the previous requirements instead of adding to
		// them. The selected set is left untouched.
		mustHave_Options.getData().clear();
		if(menuItemOptionList != null){
			for(MenuItemOptionList option:menuItemOptionList){
				// An option counts as required only if it has an id, the option map exists and
				// knows that id, and its required flag is non-null and true. A break anywhere in
				// that chain just skips the option.
				if(option.optionId != null && ClientFacade.getState().getOptionMap() != null && ClientFacade.getState().getOptionMap().get(option.optionId) != null
						&& ClientFacade.getState().getOptionMap().get(option.optionId).getRequired() != null && ClientFacade.getState().getOptionMap().get(option.optionId).getRequired()){
					mustHave_Options.getData().add(option.optionId);					
				}
			}
		}
	}
	
	public void addOption(Integer optionId) {
		// A null id only prints a stack trace. Ids that are not required are ignored.
		if(optionId == null){
			try {
				throw new Exception("OptionId is null");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if(mustHave_Options.getData().contains(optionId)){
			selectedRequired.add(optionId);
		}
	}
	
	@Override
	public String toString() {
		return "RequiredOptionManager [mustHave_Options=" + mustHave_Options
				+ ", selectedRequired=" + selectedRequired + "]";
	}
	
	public void removeOption(Integer keyInt) {
		if(selectedRequired.contains(keyInt)){
			selectedRequired.remove(keyInt);
		}
	}


	/**
	 * The hash and equality cover both sets, so two managers with the same requirements but
	 * different selections are not equal.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((mustHave_Options == null) ? 0 : mustHave_Options.hashCode());
		result = prime * result + ((selectedRequired == null) ? 0 : selectedRequired.hashCode());
		return result;
	}


	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		RequiredOptionManager other = (RequiredOptionManager) obj;
		if (mustHave_Options == null) {
			if (other.mustHave_Options != null)
				return false;
		} else if (!mustHave_Options.equals(other.mustHave_Options))
			return false;
		if (selectedRequired == null) {
			if (other.selectedRequired != null)
				return false;
		} else if (!selectedRequired.equals(other.selectedRequired))
			return false;
		return true;
	}	
}
