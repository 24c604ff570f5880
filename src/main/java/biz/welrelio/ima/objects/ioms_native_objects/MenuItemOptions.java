/*
 * Holds one menu item option as read from JSON, with getters that turn missing values into
 * defaults or into a BadInputException. Flag and number getters give false or 0 for null, while
 * the option id, name and display name throw when absent. isBinary and hasNoDefault inspect the
 * ItemOptionValues array. updatePriceByValuePosition pushes a chosen value's price to an
 * OptionVIewListener, which can also be stored on the object through synchronized accessors.
 */
package biz.welrelio.ima.objects.ioms_native_objects;

import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.service.modifyOption.OptionVIewListener;
import biz.welrelio.ima.utils.DecimalFormatter;

import java.util.Arrays;

public class MenuItemOptions{
	

	
	
	/* JSON variables. */
    private Integer displaySequence;
    private Integer maxQuantity;
    private Integer minQuantity;
    private Boolean multiQuantityAllowed;
    private String optionDisplayName;
    private Integer optionGroupId;
    private Integer optionId;
    private String optionName;
    private Double optionPrice;
    /**
     * May be null; isBinary, hasNoDefault and updatePriceByValuePosition all read this array.
     */
    private ItemOptionValues[] optionValues;
    private Boolean required;
    
	/* Object validation: */
    @Override
    public String toString() {
        return "MenuItemOptions [displaySequence=" + displaySequence
                + ", maxQuantity=" + maxQuantity + ", minQuantity="
                + minQuantity + ", multiQuantityAllowed="
                + multiQuantityAllowed + ", optionDisplayName="
                + optionDisplayName + ", optionGroupId=" + optionGroupId
                + ", optionId=" + optionId + ", optionName=" + optionName
                + ", optionPrice=" + optionPrice + ", optionValues="
                + Arrays.toString(optionValues) + ", required=" + required
                + ", listener=" + listener
                + "]";
    }
        
    /* Used to notify a listening activity of changes to the view. */
    public OptionVIewListener listener;
	/**
	 * Both accessors lock on this object, though the field itself is public and can be read or
	 * written without the lock.
	 */
	public synchronized OptionVIewListener getListener() {
		return listener;
	}
	public synchronized void setListener(OptionVIewListener listener) {
		this.listener = listener;
	}

	
	/**
	 * True when there are fewer than two values, so null, empty and single-value arrays all count
	 * as binary and a two-value option does not.
	 */
	public boolean isBinary(){
		return ((this.getOptionValues()==null || this.getOptionValues().length<2) ? true : false);
	}


	/**
	 * Falls back to "0.00" only if getOptionPrice gives null; otherwise the price goes through
	 * DecimalFormatter.
	 */
	public String getPriceString(){
		return (this.getOptionPrice() != null ? DecimalFormatter.format(this.getOptionPrice()) : "0.00");
	}


    /**
     * A missing flag reads as false rather than null.
     */
    public Boolean getRequired() {
    	return ((required!=null) ? required : false);
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    public ItemOptionValues[] getOptionValues() {
        return optionValues;
    }

    public void setOptionValues(ItemOptionValues[] optionValues) {
        this.optionValues = optionValues;
    }

    /**
     * Throws BadInputException instead of returning null, so callers get either a real id or an
     * exception; the name getters below follow the same rule.
     */
    public Integer getOptionId() throws BadInputException{
    	if(optionId == null)
    		throw new BadInputException();
        return optionId;
    }

    public void setOptionId(Integer optionId) {
        this.optionId = optionId;
    }

    public Integer getOptionGroupId() {
        return optionGroupId;
    }

    public void setOptionGroupId(Integer optionGroupId) {
        this.optionGroupId = optionGroupId;
    }

    public String getOptionName()  throws BadInputException{
    	if(optionName == null)
    		throw new BadInputException();
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getOptionDisplayName()  throws BadInputException{
    	if(optionDisplayName==null)
    		throw new BadInputException();
        return optionDisplayName;
    }

    public void setOptionDisplayName(String optionDisplayName) {
        this.optionDisplayName = optionDisplayName;
    }

    /**
     * A null price reads as 0.0; the ternary unboxes optionPrice to double and reboxes the result.
     */
    public Double getOptionPrice() {
        return ((optionPrice != null) ? optionPrice : 0);
    }

    public void setOptionPrice(Double optionPrice) {
        this.optionPrice = optionPrice;
    }

    public Boolean getMultiQuantityAllowed() {
    	return ((multiQuantityAllowed != null) ? multiQuantityAllowed : false);
    }

    public void setMultiQuantityAllowed(Boolean multiQuantityAllowed) {
        this.multiQuantityAllowed = multiQuantityAllowed;
    }

    public Integer getDisplaySequence() {
        return displaySequence;
    }

    public void setDisplaySequence(Integer displaySequence) {
        this.displaySequence = displaySequence;
    }

    /**
     * Missing bounds read as 0, so an unset minimum looks the same as an explicit zero.
     */
    public Integer getMinQuantity() {
    	return ((minQuantity != null) ? minQuantity : 0);
    }

    public void setMinQuantity(Integer minQuantity) {
        this.minQuantity = minQuantity;
    }

    public Integer getMaxQuantity() {
        return (maxQuantity != null ? maxQuantity : 0);
    }

    public void setMaxQuantity(Integer maxQuantity) {
        this.maxQuantity = maxQuantity;
    }
    
    
    
    
    /**
     * position is 1-based, so position 1 reads optionValues[0]. A value with no price sends 0.0,
     * so the listener always gets a number. optionValues must be non-null and position must lie
     * between 1 and its length, or the array access throws.
     */
    public void updatePriceByValuePosition(int position, OptionVIewListener listener) {
    	if(this.getOptionValues()[position-1].getPrice()!=null)
    		listener.displayPriceInUI(this.getOptionValues()[position-1].getPrice());
    	else
    		listener.displayPriceInUI(0.0d);
	}
   
    /**
     * Returns true only when a values array exists and no value has defaultValue set to true; a
     * null array gives false and an empty array gives true.
     */
    public boolean hasNoDefault(){
    	boolean result = false;
    	if(this.getOptionValues()!=null){
	    	for(ItemOptionValues value : this.getOptionValues()){
	    		// A null defaultValue counts as not default; the first true one ends the loop with
	    		// false.
	    		if(value.getDefaultValue()!=null && value.getDefaultValue())
	    			return false;
	    	}
	    	result= true;
    	}
    	return result;
    }
}
