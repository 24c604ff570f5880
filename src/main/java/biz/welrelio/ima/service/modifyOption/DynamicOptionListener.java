/*
 * Callbacks for dynamic pricing changes: toggling availability of options and values, showing new
 * option or value prices, and refreshing displayed values.
 */
package biz.welrelio.ima.service.modifyOption;

public interface DynamicOptionListener {
	public void makeValueUnavailable(Integer valueId);
	public void updateUiPrice(Double price, Integer opId);
	public void makeAvaliable(Integer optId);
	public void makeUnavailable(Integer optId);
	public void updateValueUiPrice(Double price, Integer valueId);
	public void makeValueAvaliable(Integer valId);
	public void updateUiValues();
}
