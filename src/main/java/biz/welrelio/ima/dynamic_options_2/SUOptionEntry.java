/*
 * Rule effect that sets the price and availability of a whole option. update pushes it to the
 * option's listener in the shared client state, and the getters let DynamOptionMap read it back
 * for pricing.
 */
package biz.welrelio.ima.dynamic_options_2;

import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.modifyOption.DynamicOptionListener;

public class SUOptionEntry implements ServiceUpdatedOptionEntry {
	
	public Double optionPrice;
	public Boolean enabled;
	public Integer optionId;
	
	
	/***********************
	 * Constructor
	 * @param suOptionId
	 * @param price
	 * @param available
	 **********************/
	public SUOptionEntry(Integer suOptionId, double price, boolean available) {
		optionPrice = Double.valueOf(price);
		enabled = Boolean.valueOf(available);
		optionId = suOptionId;
	}


	@Override
	public void update() {
		
		// The listener must already be registered for this option id, otherwise the calls below
		// fail on null.
		DynamicOptionListener listener = ClientFacade.getState().dynamicOptionViewMap.get(optionId);
		
		// enabled is unboxed here and must not be null; a disabled option gets no price update.
		if(enabled)
		{
			listener.makeAvaliable(optionId);
			listener.updateUiPrice(optionPrice,optionId);
		}
		else
		{
			listener.makeUnavailable(optionId);
		}
		
	}


	@Override
	public String toString() {
		return "SUOptionEntry [optionId=" + optionId + ", optionPrice="
				+ optionPrice +", enabled="
				+ enabled  + "]";
	}

	/************************
	 * Returns the option id
	 ***********************/
	@Override
	public int getOptionId() {
		return optionId.intValue();
	}


	/**********************
	 * Returns -1
	 */
	@Override
	public int getValueId() {

		// -1 means no value; DynamOptionMap turns a negative value id into a null key when it
		// records the rule last applied.
		return -1;
	}


	/***********************
	 * Returns the price
	 */
	@Override
	public double getPrice() {

		return optionPrice.doubleValue();
	}


	/***********************
	 * Returns the availability
	 */
	@Override
	public boolean getAvailability() {
		
		return enabled;
	}


	
	
}
