package biz.welrelio.ima.service.modifyOption;

public interface OptionSelectionInterface {
	

	/**
	 * Sets check box.
	 * 
	 */
	public Boolean setCheckBox();

	/**
	 * Sets the quantity.
	 * 
	 * @return the integer
	 */
	public Integer setQuantity();

	/**
	 * Sets the value.
	 * 
	 * @return the string
	 */
	public String setValueForMultiValue();
}
