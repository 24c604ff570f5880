/*
 * Indexes one order item's options by display name and collects which of them are required. Each
 * option id on the item is looked up in the client state's option map. addOptions in the voice
 * service builds one of these per item, copies requiredOptions onto the item, then asks
 * hasRedShiftOption for each key chosen from the speech reply. Spoken sizes that contain Medium,
 * Large or Small fall back to the item's Size entry.
 */
package biz.welrelio.ima.redshift;

import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.activities.modifyItem.MustHave_Options;
import biz.welrelio.ima.objects.ioms_native_objects.MenuItemOptionList;
import biz.welrelio.ima.objects.ioms_native_objects.MenuItemOptions;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.menu.OrderSummaryItem;

import java.util.LinkedHashMap;

public class RedShiftAvailableOptionMap extends LinkedHashMap<String, MenuItemOptions> {

	private static final long serialVersionUID = 5688941762163494663L;

	public MustHave_Options requiredOptions = new MustHave_Options();

	/**
	 * When two options share a display name, the later one replaces the earlier value but keeps
	 * the earlier entry's position, while addIfRequired still sees both.
	 */
	public RedShiftAvailableOptionMap(OrderSummaryItem pizzaSummary) throws BadInputException {

		for (MenuItemOptionList rawOption : pizzaSummary.menuItemOptionList) {

			MenuItemOptions option = ClientFacade.getState().getOptionMap().get(rawOption.optionId);

			requiredOptions.addIfRequired(option);

			this.put(option.getOptionDisplayName(), option);

		}

	}

	/**
	 * Matches in the same order as getOptionId: an exact key first, then a size word anywhere in
	 * the value. The match is case-sensitive.
	 */
	public Boolean hasRedShiftOption(String value) {

		Boolean result = false;

		if (this.containsKey(value)) {
			result = true;

		} else if (value.contains("Medium") && this.containsKey("Size")) {
			result = true;

		} else if (value.contains("Large") && this.containsKey("Size")) {
			result = true;

		} else if (value.contains("Small") && this.containsKey("Size")) {
			result = true;

		}

		return result;
	}

	/**
	 * Gives 0 when nothing matches. For example, "X-Large" has no exact key, but with a Size entry
	 * present it resolves to Size's id.
	 */
	public Integer getOptionId(String value) throws BadInputException {

		Integer result = 0;

		if (this.containsKey(value)) {
			result = this.get(value).getOptionId();

		} else if (value.contains("Medium") && this.containsKey("Size")) {
			result = this.get("Size").getOptionId();
		} else if (value.contains("Large") && this.containsKey("Size")) {
			result = this.get("Size").getOptionId();
		} else if (value.contains("Small") && this.containsKey("Size")) {
			result = this.get("Size").getOptionId();
		}

		return result;

	}

}
