/*
 * Callbacks for an option's view: showing a price for the option or for one value, and toggling
 * option or value availability.
 */
package biz.welrelio.ima.service.modifyOption;

public interface OptionVIewListener {

	public void makeOptionUnavailable(Integer value);

	public void displayPriceInUI(Double price, Integer valueId);

	public void displayPriceInUI(Double price);

	public void makeOptionValueUnavailable(Integer value);

	public void makeOptionAvailable();

	public void makeOptionValueAvailable(Integer value);



}
