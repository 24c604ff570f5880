/*
 * Describes one spinner row for an option value: its id, name, price, enabled flag, and whether it
 * is an ordinary item or a title row. The ItemOptionValues constructor copies the id, name and
 * price; the no-argument form is used for title rows. Most accessors are synchronized on the
 * instance, but the type getter and setter are not. A null type reads back as ITEM.
 */
package biz.welrelio.ima.service.modifyOption;

import biz.welrelio.ima.objects.ioms_native_objects.ItemOptionValues;

public class OptionSpinnerItemModel {
	
	private int id;
	private String optionValueName;
	private Double optionValueprice;
	/**
	 * Starts false from either constructor until setEnabled is called.
	 */
	private boolean isEnabled;
	private ValueItemType type;

	public enum ValueItemType {ITEM, TITLE}
	public synchronized int getId() {
		return id;
	}
	public synchronized void setId(int id) {
		this.id = id;
	}
	public OptionSpinnerItemModel(ItemOptionValues option) {
		this.id = option.getId();
		this.optionValueName = option.getName();
		this.optionValueprice = option.getPrice();
	}
	public OptionSpinnerItemModel() {
	}
	/**
	 * Hashes every field that equals compares, so equal models give equal hashes; the boolean uses
	 * the common 1231/1237 pair.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + id;
		result = prime * result + (isEnabled ? 1231 : 1237);
		result = prime * result
				+ ((optionValueName == null) ? 0 : optionValueName.hashCode());
		result = prime
				* result
				+ ((optionValueprice == null) ? 0 : optionValueprice.hashCode());
		result = prime * result
				+ ((type == null) ? 0 : type.hashCode());
		return result;
	}
	/**
	 * Compares the raw type field, so a null type differs from ITEM here even though getType
	 * reports both as ITEM.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		OptionSpinnerItemModel other = (OptionSpinnerItemModel) obj;
		if (id != other.id)
			return false;
		if (isEnabled != other.isEnabled)
			return false;
		if (optionValueName == null) {
			if (other.optionValueName != null)
				return false;
		} else if (!optionValueName.equals(other.optionValueName))
			return false;
		if (optionValueprice == null) {
			if (other.optionValueprice != null)
				return false;
		} else if (!optionValueprice.equals(other.optionValueprice))
			return false;
		if (type != other.type)
			return false;
		return true;
	}
	public synchronized String getOptionValueName() {
		return optionValueName;
	}
	public synchronized void setOptionValueName(String optionValueName) {
		this.optionValueName = optionValueName;
	}
	public synchronized Double getOptionValueprice() {
		return optionValueprice;
	}
	public synchronized void setOptionValueprice(Double optionValueprice) {
		this.optionValueprice = optionValueprice;
	}
	public synchronized boolean isEnabled() {
		return isEnabled;
	}
	public synchronized void setEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}
	public ValueItemType getType() {
		if(type ==null){
			return ValueItemType.ITEM;
		}
		return type;
	}
	public void setType(ValueItemType type) {
		this.type = type;
	}
	
}
