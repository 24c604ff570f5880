/*
 * Callbacks that change an option's availability and displayed price, either for the whole option
 * by optionId or for one of its values by suValue.
 */
package biz.welrelio.ima.service.modifyOption.interfaces;

import biz.welrelio.ima.activities.modifyItem.BadInputException;

public interface DynamicOptionPriceInterface {
	public void makeUnavailable(Integer optionId);
	
	public void makeAvaliable(Integer optionId);

	/**
	 * This is the only method here declared to throw BadInputException.
	 */
	public void updateUiPrice(Double optionPrice, Integer optionId) throws BadInputException;

	void updateValueUiPrice(Double optionPrice, Integer optionId, Integer suValue);

	void makeValueUnavaliable(Integer optionId, Integer suValue);

	void makeValueAvaliable(Integer optionId, Integer suValue);
}
