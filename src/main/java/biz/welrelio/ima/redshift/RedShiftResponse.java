/*
 * Gson model of the voice service's reply: DM carries the dialog manager's parsed order and SR
 * carries the recognition hypotheses. getOptionsToAdd turns the parsed size, crust, cheese, sauce
 * and toppings into a RedShiftSelectedOptionsMap. Missing size, crust and sauce are filled with
 * menu defaults unless modifyOnly is set. The chosen size, crust and sauce are kept in SIZE, CRUST
 * and SAUCE, which addOptions later reads when it writes kitchen notes.
 */
package biz.welrelio.ima.redshift;

import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.objects.redshift_native_objects.DialogManager;

import com.google.gson.annotations.SerializedName;

import java.util.HashSet;

public class RedShiftResponse {

	@SerializedName("DM")
	public DialogManager dm;

	@SerializedName("SR")
	public SpeechRecognitionObject SpeachRecognizer;

	/**
	 * Set by getOptionsToAdd to the spoken value or the default; addOptions reads SAUCE and CRUST.
	 */
	public String SIZE;
	public String CRUST;
	public String SAUCE;
	private String error;
	private Boolean result;

	public Boolean getResult() {
		return result;
	}

	public void setResult(Boolean result) {
		this.result = result;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public RedShiftSelectedOptionsMap getOptionsToAdd(HashSet<Integer> availableOptionsIds) throws BadInputException {
		return getOptionsToAdd(availableOptionsIds, false);
	}

	/**
	 * Needs dm, dm.LP and every LP field read below to be non-null, so check isUsable first.
	 */
	public RedShiftSelectedOptionsMap getOptionsToAdd(HashSet<Integer> availableOptionsIds, Boolean modifyOnly)
			throws BadInputException {

		RedShiftSelectedOptionsMap result = new RedShiftSelectedOptionsMap();

		String size = dm.LP.size;
		String crust = dm.LP.crust;
		String cheese = dm.LP.cheese;
		String sauce = dm.LP.sauce;
		String delivery = dm.LP.delivery;
		String[] toppings = dm.LP.toppings;

		// An empty string means the field was not heard. With modifyOnly the option is skipped
		// entirely, so an edited item keeps its current size.
		if (!size.equals("")) {
			this.SIZE = size;
			result.addSelectedOption("Size", availableOptionsIds, size);
		} else {
			if (!modifyOnly) {
				this.SIZE = result.getDefault("Size", availableOptionsIds);
				result.addSelectedOption("Size", availableOptionsIds, this.SIZE);
			}
		}

		if (!crust.equals("")) {
			this.CRUST = crust;
			result.addSelectedOption("Crust", availableOptionsIds, crust);
		} else {
			if (!modifyOnly) {
				this.CRUST = result.getDefault("Crust", availableOptionsIds);
				result.addSelectedOption("Crust", availableOptionsIds, this.CRUST);
			}
		}

		// Cheese is keyed by its own value rather than a title, and it never gets a default.
		if (!cheese.equals("")) {
			result.addSelectedOption(cheese, availableOptionsIds);
		}

		if (!sauce.equals("")) {
			this.SAUCE = sauce;
			result.addSelectedOption("Sauce", availableOptionsIds, sauce);
		} else {
			if (!modifyOnly) {
				this.SAUCE = result.getDefault("Sauce", availableOptionsIds);
				result.addSelectedOption("Sauce", availableOptionsIds, this.SAUCE);
			}
		}

		if (delivery.equals("")) {
			// nothing
		}

		// Each topping becomes its own key, so a repeated topping overwrites its earlier entry.
		for (String topping : toppings) {
			result.addSelectedOption(topping, availableOptionsIds);
		}

		return result;
	}

	public boolean isUsable() {
		// A reply without a dialog manager or parsed order is never usable.
		return dm != null && dm.LP != null ? isIntelligable() : false;
	}

	private boolean isIntelligable() {

		// True when any topping, crust, cheese or sauce was understood, or when isBuildFromScratch
		// is false.
		return dm.LP.hasToppings() || dm.LP.hasCrust() || dm.LP.hasCheese() || dm.LP.hasSauce() || !dm.LP.isBuildFromScratch();
	}

}
