/*
 * Records a chosen option in an order as an option id, an optional selected value id and an
 * optional quantity. Records compare by option id and then by value id.
 */
package biz.welrelio.ima.objects.ioms_native_objects;

/* Options are the delegations of item-choices in an Order. */
public class Options implements Comparable<Options> {
	
	private Integer optionId;
	private Integer selectedValueId;
	private Integer quantity;
	
    @Override
    public String toString() {
        return "Options [optionId=" + optionId + ", selectedValueId="
                + selectedValueId + ", quantity=" + quantity + "]";
    }

	/**
	 * For a binary option the value id is dropped and stays null; this constructor also leaves
	 * quantity null.
	 */
	public Options(Integer oId, Integer oValue, boolean isBinary){
		this.optionId = oId;
		if(!isBinary && oValue!=null )
			this.selectedValueId= oValue;
	}
	public Options(Integer oId, Integer oValue, Integer oQuantity, boolean isBinary){
		if(!isBinary && oValue!=null)
			this.selectedValueId= oValue;
		this.optionId = oId;
		this.quantity = oQuantity;
	}
	public Options(Integer optionId) {
		this.optionId = optionId;
	}
	/**
	 * Copies each field only when it is non-null; a null source field leaves the copy's field at
	 * its default null.
	 */
	public Options(Options options) {
		if(options.optionId!=null )
			this.optionId = options.optionId;
		if(options.quantity!=null )
			this.quantity = options.quantity;
		if(options.selectedValueId!=null )
			this.selectedValueId = options.selectedValueId;
	}
	/**
	 * Orders by optionId, then by selectedValueId, with null before any value. Example: (5, null)
	 * vs (5, 2) gives -1, (5, 3) vs (5, 2) gives 1, and (4, 9) vs (5, 1) gives -1 on the id alone.
	 * quantity plays no part, so records that differ only in quantity compare as 0.
	 */
	@Override
	public int compareTo(Options otherObject) {
		int x;
		if(this.getOptionId().intValue() < otherObject.getOptionId().intValue() )
			x=-1;
		else if(this.getOptionId().intValue() > otherObject.getOptionId().intValue() )
			x=1;
		else{
			// Both null gives 0; only this one null gives -1; only the other null gives 1.
			if(this.getSelectedValueId() == null || otherObject.getSelectedValueId() == null)
				x = (this.getSelectedValueId() == null) ? (otherObject.getSelectedValueId() == null ? 0 : -1) : 1;
			else if(this.getSelectedValueId().compareTo(otherObject.getSelectedValueId()) < 0)
				x=-1;
			else if(this.getSelectedValueId().compareTo(otherObject.getSelectedValueId()) > 0)
				x=1;
			else
				x=0;
		}
		return x;
	}
	
	public Integer getQuantity() {
		return quantity;
	}
	public Integer getSelectedValueId() {
		return selectedValueId;
	}
	public Integer getOptionId() {
		return optionId;
	}
	
	
}
