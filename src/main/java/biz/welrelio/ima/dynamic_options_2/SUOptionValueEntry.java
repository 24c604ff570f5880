/*
 * Rule effect that sets the price and availability of one value within an option. update sends it
 * to the listener registered for the owning option, and DynamOptionMap records it under the option
 * and value ids so getPriceOfOption can return its price, or -1.0 when it is unavailable. Equality
 * covers all four fields.
 */
package biz.welrelio.ima.dynamic_options_2;

import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.modifyOption.DynamicOptionListener;

public class SUOptionValueEntry implements ServiceUpdatedOptionEntry {
	
	/**
	 * Owning option of the value, and also the key used to find the listener.
	 */
	private Integer suOption;
	private Integer suValue;
	private Double optionPrice;
	/**
	 * update and the int, double and boolean getters unbox these fields, so they must be non-null
	 * by the time those are called.
	 */
	private Boolean optionAvailable;
	
	/******************************
	 * Constructor
	 * @param suOption
	 * @param suValue
	 * @param optionPrice
	 * @param optionAvailable
	 ******************************/
	public SUOptionValueEntry(Integer suOption, Integer suValue,
			Double optionPrice, Boolean optionAvailable) {
		super();
		this.suOption = suOption;
		this.suValue = suValue;
		this.optionPrice = optionPrice;
		this.optionAvailable = optionAvailable;
	}
	
	
	/***********************
	 * Updates the availability and price of the value in the UI
	 */
	@Override
	public void update() {
		
		// The listener is found by the owning option while the calls act on suValue; it must exist
		// or the calls fail on null.
		DynamicOptionListener listener = ClientFacade.getState().dynamicOptionViewMap.get(suOption);
		
		if(optionAvailable)
		{
			listener.makeValueAvaliable(suValue);
			listener.updateValueUiPrice(optionPrice,suValue);
		}
		else
		{
			// An unavailable value gets no price update.
			listener.makeValueUnavailable(suValue);
		}
		
	}



	public synchronized Integer getSuOption() {
		return suOption;
	}


	/**
	 * DynamOptionMap keeps this object itself, so changing a field after insertion changes its
	 * hashCode and the price or availability it reports.
	 */
	public synchronized void setSuOption(Integer suOption) {
		this.suOption = suOption;
	}


	public synchronized Integer getSuValue() {
		return suValue;
	}


	public synchronized void setSuValue(Integer suValue) {
		this.suValue = suValue;
	}


	public synchronized Double getOptionPrice() {
		return optionPrice;
	}


	public synchronized void setOptionPrice(Double optionPrice) {
		this.optionPrice = optionPrice;
	}


	public synchronized Boolean getOptionAvailable() {
		return optionAvailable;
	}


	public synchronized void setOptionAvailable(Boolean optionAvailable) {
		this.optionAvailable = optionAvailable;
	}


	@Override
	public String toString() {
		return "SUOptionValueEntry [suOption=" + suOption + ", suValue="
				+ suValue + ", optionPrice=" + optionPrice
				+ ", optionAvailable=" + optionAvailable + "]";
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Combines all four fields with multiplier 31, null counted as 0, matching equals.
		result = prime
				* result
				+ ((optionAvailable == null) ? 0 : optionAvailable.hashCode());
		result = prime * result
				+ ((optionPrice == null) ? 0 : optionPrice.hashCode());
		result = prime * result
				+ ((suOption == null) ? 0 : suOption.hashCode());
		result = prime * result + ((suValue == null) ? 0 : suValue.hashCode());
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
		SUOptionValueEntry other = (SUOptionValueEntry) obj;
		if (optionAvailable == null) {
			if (other.optionAvailable != null)
				return false;
		} else if (!optionAvailable.equals(other.optionAvailable))
			return false;
		// Double.equals compares bit patterns, so prices of 0.0 and -0.0 differ here.
		if (optionPrice == null) {
			if (other.optionPrice != null)
				return false;
		} else if (!optionPrice.equals(other.optionPrice))
			return false;
		if (suOption == null) {
			if (other.suOption != null)
				return false;
		} else if (!suOption.equals(other.suOption))
			return false;
		if (suValue == null) {
			if (other.suValue != null)
				return false;
		} else if (!suValue.equals(other.suValue))
			return false;
		return true;
	}


	/**********************
	 * returns the option id
	 *********************/
	@Override
	public int getOptionId() {

		return suOption.intValue();
	}


	/**********************
	 * returns the value id
	 *********************/
	@Override
	public int getValueId() {

		// Unlike SUOptionEntry this returns the real value id, so DynamOptionMap keys the rule by
		// option and value and getPriceOfOption matches it against sUvalue.
		return suValue.intValue();
	}


	/**********************
	 * Returns the price
	 *********************/
	@Override
	public double getPrice() {

		return optionPrice.doubleValue();
	}


	/*********************
	 * Returns the availability
	 ********************/
	@Override
	public boolean getAvailability() {

		// When this returns false, getPriceOfOption in DynamOptionMap reports -1.0 for the value.
		return optionAvailable;
	}
	
}
