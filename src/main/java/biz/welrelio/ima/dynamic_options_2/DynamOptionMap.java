package biz.welrelio.ima.dynamic_options_2;

import biz.welrelio.ima.service.modifyOption.SelectedOptionsList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Contains a mapping between the dynamic option rules for an IMA item.
 * */
public class DynamOptionMap implements DynamicOptionContainer {
	
	// a map of dynamic option rules organised by what triggers them
	private HashMap<EUSOptionEntry, ArrayList<ServiceUpdatedOptionEntry>> data;
	// the rules last triggered, organised by what they affect
	private HashMap<EUSOptionEntry, ArrayList<ServiceUpdatedOptionEntry>> reverseAccessData;
	
	
	/*****************
	 * Constructor
	 ****************/
	public DynamOptionMap()
	{
		data = new HashMap<EUSOptionEntry, ArrayList<ServiceUpdatedOptionEntry>>();
		reverseAccessData = new HashMap<EUSOptionEntry, ArrayList<ServiceUpdatedOptionEntry>>();
	}	

	/************************************************
	 * Updates the option information in the UI when
	 * a radio button is selected
	 * @param eusOptionId
	 * @param eusValueId
	 */
	@Override
	public void updateOptionValue(Integer eusOptionId, Integer eusValueId) {

		// check prerequisites
		// are there entries in the map?
		EUSOptionEntry key = new EUSOptionEntry(eusOptionId, eusValueId);
		// The key is built fresh, so lookup relies on EUSOptionEntry value equality; a pair with
		// no rules yields null and nothing is updated.
		ArrayList<ServiceUpdatedOptionEntry> updatedOptions = data.get(key);
		
		// Entries run in insertion order, so when two rules target the same option the later one's
		// price and availability are what remain in the UI.
		if(updatedOptions != null && updatedOptions.size()>0)
		{
			// for each entry runs an update against the UI
			// to updated the price
			for(ServiceUpdatedOptionEntry option: updatedOptions)
			{
				// write price to UI
				option.update();
				// remember it as the rule that now prices the option (or value) it affects
				reverseAccessData.put(new EUSOptionEntry(option.getOptionId(), option.getValueId() < 0 ? null : option.getValueId()),
						new ArrayList<ServiceUpdatedOptionEntry>(Arrays.asList(option)));
			}
			
		}
		
	}


	/**********************************************
	 * Appends a dynamic option rule to the map
	 * @param key The trigger that captures the rule
	 * @param value The effect that happens when the option is selected
	 */
	public void insertElement(EUSOptionEntry key, ServiceUpdatedOptionEntry value) {
		
		// The first rule for a trigger creates its list; later rules with an equal key append to
		// it, and duplicates are kept.
		if(!data.containsKey(key))
			data.put(key, new ArrayList<ServiceUpdatedOptionEntry>());
		
		// Only the trigger map is filled here; updateOptionValue fills reverseAccessData as
		// triggers are selected.
		data.get(key).add(value);
	}
	
	/*******************************************
	 * By passing a series of variables that uniquely
	 * identifies an option, this function returns the
	 * dynamic price of that option, returning 0.0 if
	 * There is no price data available
	 * @param sUoptionId
	 * @param sUvalue
	 * @param selectedOptionsList
	 * @return the price, -1.0 if the option is unavailable
	 */
	public Double getPriceOfOption(int sUoptionId, Integer sUvalue, SelectedOptionsList selectedOptionsList)
	{
		EUSOptionEntry key = new EUSOptionEntry(sUoptionId, sUvalue);
		// Keyed by the affected option and value rather than by the trigger.
		ArrayList<ServiceUpdatedOptionEntry> results = reverseAccessData.get(key);
		if(results != null)
			for(ServiceUpdatedOptionEntry entry : results)
			{
				int id = entry.getOptionId();
				
				// Only a rule whose option id is currently selected can supply a price; the first
				// match in list order wins.
				if(selectedOptionsList.selectedOptionData.containsKey(id))
				{
					double price = entry.getPrice();
					boolean available = entry.getAvailability();
					
					// With no value id any selected entry answers, returning -1 when it is
					// unavailable.
					if(sUvalue == null)
					{
						return available ? price : -1d;
					}
					else
					{
						
						int value = entry.getValueId();
						// SUOptionEntry always reports value id -1, so with a value id given only
						// SUOptionValueEntry rules can match here.
						if(sUvalue.equals(value))
							return available ? price : -1d;
					}
					
				}
			}
		// Both no rules and no selected match give 0.0, so a price of zero and an absent price
		// look the same.
		return 0d;
	}


	@Override
	public String toString() {
		return "DynamOptionMap [data=" + data
				+ ", reverseAccessData=" + reverseAccessData + "]";
	}
	
	
}
