package biz.welrelio.ima.service.menu;

import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.service.modifyOption.SelectedOptionsList;

import java.text.DecimalFormat;

public abstract class ItemDisplayManager
{
	/**
	 * Shared static formatter; DecimalFormat is not thread-safe, so concurrent getLayout calls may
	 * garble prices.
	 */
	private static DecimalFormat	df	= new DecimalFormat("####0.00");

	/**
	 * Get the layout for the item name, price, quantity, comments, and options
	 * 
	 * @return A new String with the constructed information
	 * @throws BadInputException
	 *             Thrown if bad data is input into the GUI
	 */
	public String getLayout() throws BadInputException
	{
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(getItemName());
		stringBuilder.append("\n$ ");
		// Always two decimals, e.g. 3.5 shows as "3.50" and 1234.567 as "1234.57"; a null price
		// throws.
		stringBuilder.append(df.format(getItemPrice()));
		stringBuilder.append("\nQuantity: ");
		stringBuilder.append(getQuantity());
		// Notes are added only when comments are non-null and non-empty; the getter is called
		// twice, so it should return the same value each time.
		if (getItemComments() != null && !getItemComments().isEmpty())
		{
			stringBuilder.append("\nNotes: ");
			stringBuilder.append(getItemComments());
		}
		// The options block appears only when getOptions() holds entries, and it goes on its own
		// line after the quantity or notes.
		if (getOptions() != null && !getOptions().isEmpty())
		{
			stringBuilder.append("\n");
			stringBuilder.append(getOptionsLayout());
		}
		return stringBuilder.toString();
	}

	/**
	 * Get the item name
	 * 
	 * @return The item name
	 */
	public abstract String getItemName();

	/**
	 * The price of the item
	 * 
	 * @return A double representing the item price
	 */
	public abstract Double getItemPrice();

	/**
	 * The quantity desired
	 * 
	 * @return An integer representing the quantity desired
	 */
	public abstract Integer getQuantity();

	/**
	 * Any comments requested by user
	 * 
	 * @return A string representing the comments
	 */
	public abstract String getItemComments();

	/**
	 * The options the user selected
	 * 
	 * @return A list of the selected options
	 */
	public abstract SelectedOptionsList getOptions();

	/**
	 * Get the options laid out as a string
	 * 
	 * @return Options layout string
	 * @throws BadInputException
	 *             Thrown if bad data is input into the GUI
	 */
	public abstract String getOptionsLayout() throws BadInputException;
}
