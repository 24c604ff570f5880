/*
 * Holds the options chosen for an item, keyed by option id, and keeps two helpers in step with
 * that map: RequiredOptionManager for required-option completion and OptionPriceTab for the
 * running price. add stores the option, records it as required if it is, prices it through the
 * option map in the ClientFacade state, then updates dynamically priced options. The removal
 * methods undo an entry in all three structures. Display text is built from option and value names
 * taken from the same option map.
 */
package biz.welrelio.ima.service.modifyOption;

import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.activities.modifyItem.MustHave_Options;
import biz.welrelio.ima.objects.ioms_native_objects.MenuItemOptionList;
import biz.welrelio.ima.objects.ioms_native_objects.Options;
import biz.welrelio.ima.service.clientFacade.ClientFacade;

import java.util.Collection;
import java.util.HashMap;

/**
 * A SelectedOptionsList is a list holding all of the currently selected options.
 * 
 */
public class SelectedOptionsList {

	private RequiredOptionManager requiredOptionManager = new RequiredOptionManager();
	private OptionPriceTab priceOfOptions = new OptionPriceTab();	

	/**
	 * List of all selected options from the client. The key of the map is the
	 * id of an Option and the value is an Option Object
	 */
	public HashMap<Integer, Options> selectedOptionData = new HashMap<Integer, Options>();

	
	
	
	@Override
	public String toString() {
		return "OrderedItemSelectedOptions [selectedOptionData=" + getSelectedOptionData()
				+ ", requiredOptionManager=" + requiredOptionManager + ", priceOfOptions=" + priceOfOptions + "]";
	}

	public SelectedOptionsList(){
		
	}
	
	public SelectedOptionsList(SelectedOptionsList selectedOptions) throws BadInputException {
		// Required ids are copied before the options are re-added, so addOption recognises which
		// ones are required.
		requiredOptionManager = new RequiredOptionManager(selectedOptions.requiredOptionManager);
		
		for(Integer id: selectedOptions.getSelectedOptionData().keySet()){
			Options option = new Options(selectedOptions.getSelectedOptionData().get(id));
			this.add(option);
		}
		
		// The price tab built during the re-adds is then replaced by a copy of the source's tab.
		priceOfOptions = new OptionPriceTab(selectedOptions.priceOfOptions);
	}
	
	public Options remove(Object key) {
		// Only Integer keys are passed to the price tab and the required manager. A key of any
		// other type is still passed to the map's remove.
		if(key.getClass() == Integer.class){
			Integer keyInt = (Integer) key;
			priceOfOptions.removeOption(keyInt);
			requiredOptionManager.removeOption(keyInt);
		}
		
		return getSelectedOptionData().remove(key);
	}

	protected synchronized void setPriceOfOptions(OptionPriceTab priceOfOptions){
		this.priceOfOptions = priceOfOptions;
	}
	
	public void add(Options option) throws BadInputException {
		// A repeated id replaces the earlier selection, and the option is priced again.
		if (getSelectedOptionData().containsKey(option.getOptionId())) {
			getSelectedOptionData().remove(option.getOptionId());
		}
		getSelectedOptionData().put(option.getOptionId(), option);	
		
		requiredOptionManager.addOption(option.getOptionId());		
		// The price is computed after the put, and this list is passed to getOptionPrice, so the
		// lookup already sees the new selection.
		priceOfOptions.addOption(option.getOptionId(), priceOfOption(option.getOptionId(), option.getSelectedValueId(), option.getQuantity()));
		
		// A failure in the dynamic price update is printed and ignored, and the option stays
		// added.
		try {
			priceOfOptions.updateDynamiclyPricedItems(option.getOptionId(), option.getSelectedValueId(),ClientFacade.getState().dynamicOption);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Example: a unit price of 1.5 with quantity 3 gives 4.5, and quantity 0 is treated as 1,
	 * giving 1.5. A null optionId gives 0.0.
	 */
	private Double priceOfOption(Integer optionId, Integer valueId, Integer quantity) {
		if(optionId != null && quantity != null){
			return ClientFacade.getState().getOptionMap().getOptionPrice(optionId,valueId,this) * calculateQuantity(quantity);
		}else if(optionId != null){
			// Without a quantity the unscaled price is returned.
			return ClientFacade.getState().getOptionMap().getOptionPrice(optionId,valueId,this);
		}else{
			return 0.0;
		}
				
	}

	private Integer calculateQuantity(Integer quantity) {
		return quantity == 0 ? 1: quantity;
	}

	/**
	 * Get the name of the option and if available the value
	 * selected for an item.
	 * 
	 * @param optionId
	 *            id of the option
	 * @return string representation
	 * @throws BadInputException
	 */
	public String getOptionName(Integer optionId) throws BadInputException {
		StringBuilder name = new StringBuilder();
		// A null id, or an id that is not selected, yields an empty string.
		if (optionId == null  || !getSelectedOptionData().containsKey(optionId)) {
		} else {
			
			String optionDescription = ClientFacade.getState().getOptionMap()
					.getOptionDisplayName(optionId);
			String optionValue = getOptionValue(optionId,
					getSelectedOptionData().get(optionId).getSelectedValueId());
			// The value line is added only when it is non-empty and differs from the option name.
			// Example: "Sauce" with "Ranch" gives "+Sauce\nRanch\n", and with "" gives "+Sauce\n".
			if (optionDescription.equals(optionValue) || optionValue.equals("")) {
				name.append("+").append(optionDescription).append("\n");
			} else {
				name.append("+").append(optionDescription).append("\n")
						.append(optionValue).append("\n");
			}
		}
		return name.toString();
	}

	/**
	 * Get the name of the value
	 * selected for an option.
	 * 
	 * @param optionId
	 *            id of the option
	 * @return string representation
	 */
	public String getSelectedValueName(Integer optionId) {
		String name = "";
		if (!getSelectedOptionData().containsKey(optionId)) {
			
		} else {
				name = getOptionValue(optionId,
						getSelectedOptionData().get(optionId).getSelectedValueId());
		}
		return name;
	}
	
	private String getOptionValue(Integer optionId, Integer selectedValueId) {
		final Options selectedOption = getSelectedOptionData().get(optionId);
		return ClientFacade.getState().getOptionMap().getOptionValue(selectedOption);
	}

	public Integer getQuantity(Integer optionId){
		// Defaults to 1 when the selected option has no quantity.
		Integer quantity = 1;
		if(getSelectedOptionData().get(optionId).getQuantity() != null){
			quantity = getSelectedOptionData().get(optionId).getQuantity();
		}
		
		return quantity;
	}
	
	public boolean containsOption(MenuItemOptionList optionPointer) {
		return getSelectedOptionData().containsKey(optionPointer.optionId);
	}
	
	public Double getPriceOfOptions(){
		return priceOfOptions.getTotalPrice();
	}
	
	public boolean hasAllRequiredOptions(){
		return requiredOptionManager.hasAllRequieredOptions();
	}
	
	public void setRequiredOptions(MustHave_Options requiredOptions){
		requiredOptionManager.setRequiredOptions(requiredOptions);
	}
	
	public void registerRequiredOption(MenuItemOptionList[] menuItemOptionList){
		requiredOptionManager.registerRequiredOption(menuItemOptionList);
	}

	public String getOptionLayout() throws BadInputException {
		StringBuilder stringBuilder = new StringBuilder();
		
		if (getSelectedOptionData() != null) {
			// HashMap iteration order decides the line order, not the order in which options were
			// selected.
			for (Integer selectedOptionId : getSelectedOptionData().keySet()) {
				stringBuilder.append(this.getOptionName(selectedOptionId));
			}
		}
		return stringBuilder.toString();
	}
	
	public void removeOptionFromArray(Integer optionId, Integer valueId) {
		Options toRemove = getSelectedOptionData().get(optionId);
		// Unlike remove(Object), nothing changes when the id is not selected.
		if (toRemove != null) {
			getSelectedOptionData().remove(optionId);
			requiredOptionManager.removeOption(optionId);
			priceOfOptions.remove(optionId);
		}
	}
	
	public void removeOptionFromArray(Integer optionId) {
		Options toRemove = getSelectedOptionData().get(optionId);
		if (toRemove != null) {
			getSelectedOptionData().remove(optionId);
			requiredOptionManager.removeOption(optionId);
			priceOfOptions.remove(optionId);
		}
	}

	public boolean hasOption(MenuItemOptionList optionPointer){
		return (optionPointer.optionId != null ? getSelectedOptionData().containsKey(optionPointer.optionId):false);
	}

	public Collection<Options> getSelectedOptions() {
		// The returned collection is a live view of the map. Removing through it bypasses the
		// price tab and the required manager.
		return getSelectedOptionData().values();
	}

	public int size() {
		return getSelectedOptionData().size();
	}

	public boolean isEmpty() {
		return getSelectedOptionData().isEmpty();
	}

	/**
	 * Returns 0 both when the option is not selected and when it has no selected value.
	 */
	public Integer getOptionValue(Integer optionId) {
		Options option = getSelectedOptionData().get(optionId);
		if(option != null && option.getSelectedValueId() != null){
			return option.getSelectedValueId();
		}else{
			return 0;
		}
	}
	
	public Options getSelectedOption(Integer optionId){
		return getSelectedOptionData().get(optionId);
	}

	public HashMap<Integer, Options> getSelectedOptionData() {
		return selectedOptionData;
	}

	/**
	 * Replacing the map does not update the price tab or the required manager.
	 */
	public void setSelectedOptionData(HashMap<Integer, Options> selectedOptionData) {
		this.selectedOptionData = selectedOptionData;
	}

	public OptionPriceTab getPriceMap() {
		return priceOfOptions;
	}

}
