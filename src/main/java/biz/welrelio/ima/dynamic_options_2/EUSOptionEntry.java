/*
 * Pairs an option id with a value id to form the trigger key under which DynamOptionMap stores and
 * looks up rules. Value-based equals and hashCode let a freshly built key find a stored one, and
 * either id may be null.
 */
package biz.welrelio.ima.dynamic_options_2;

/***********************************************
 * Contains the source option id and source value id
 * 
 * this only has meaning in the context of an option rule
 ***********************************/
public class EUSOptionEntry {
	
	private Integer eusOptionId;
	private Integer eusValueId;
	public synchronized Integer getEusOptionId() {
		return eusOptionId;
	}
	/**
	 * Changing an id while this object is a HashMap key leaves it in the wrong bucket, so keys
	 * should not be changed once inserted.
	 */
	public synchronized void setEusOptionId(Integer eusOptionId) {
		this.eusOptionId = eusOptionId;
	}
	public synchronized Integer getEusValueId() {
		return eusValueId;
	}
	public synchronized void setEusValueId(Integer eusValueId) {
		this.eusValueId = eusValueId;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		// Standard 31-multiplier combination with null counted as 0; for example option 3 and
		// value 7 give (31*1+3)*31+7 = 1061.
		int result = 1;
		result = prime * result
				+ ((eusOptionId == null) ? 0 : eusOptionId.hashCode());
		result = prime * result
				+ ((eusValueId == null) ? 0 : eusValueId.hashCode());
		return result;
	}
	
	
	/********************************
	 * constructor
	 * @param eusOptionId
	 * @param eusValueId
	 *******************************/
	public EUSOptionEntry(Integer eusOptionId, Integer eusValueId) {
		super();
		this.eusOptionId = eusOptionId;
		this.eusValueId = eusValueId;
	}
	
	
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		EUSOptionEntry other = (EUSOptionEntry) obj;
		// A null id equals only a null id, so a whole-option key with a null value never matches a
		// key for a specific value.
		if (eusOptionId == null) {
			if (other.eusOptionId != null)
				return false;
		} else if (!eusOptionId.equals(other.eusOptionId))
			return false;
		if (eusValueId == null) {
			if (other.eusValueId != null)
				return false;
		} else if (!eusValueId.equals(other.eusValueId))
			return false;
		return true;
	}
	@Override
	public String toString() {
		return "EUSOptionEntry [eusOptionId=" + eusOptionId + ", eusValueId="
				+ eusValueId + "]";
	}

	
	
	
}
