/*
 * Collects the options chosen from a speech reply, each one built by the client state's option map
 * against the item's available option ids. Titled options such as Size, Crust and Sauce use the
 * overload with a value and are keyed by their title. Cheese and toppings are keyed by their
 * spoken value. A key added twice keeps only the newer option.
 */
package biz.welrelio.ima.redshift;

import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.objects.ioms_native_objects.Options;
import biz.welrelio.ima.service.clientFacade.ClientFacade;

import java.util.HashMap;
import java.util.HashSet;

public class RedShiftSelectedOptionsMap extends HashMap<String, Options> {

	private static final long serialVersionUID = 6220692749315908962L;

	public void addSelectedOption(String topping, HashSet<Integer> availableOptionsIds) throws BadInputException {
		this.put(topping, ClientFacade.getState().getOptionMap().buildOption(topping, availableOptionsIds));
	}

	public void addSelectedOption(String optionTitle, HashSet<Integer> availableOptionsIds, String value) throws BadInputException {
		this.put(optionTitle, ClientFacade.getState().getOptionMap().buildOption(optionTitle, value, availableOptionsIds));
	}

	public String getDefault(String optionName, HashSet<Integer> availableOptions) throws BadInputException {		
		return ClientFacade.getState().getOptionMap().getDefaultValue(optionName, availableOptions);
	}

}
