/*
 * Holds the tipping settings: a tip percentage, an enabled flag, and for delivery and for pickup
 * an auto-fill flag and a minimum tip percentage. Every field starts non-null. equals and hashCode
 * cover all six fields, so two settings objects match exactly when each field matches. Four
 * accessor pairs are synchronized on the instance, but the tip percentage and enabled accessors
 * are not.
 */
package biz.welrelio.ima.objects.modelClasses;

public class TippingSettings {
 
	/**
	 * With these defaults, two fresh instances compare equal and hash alike. The null branches in
	 * equals and hashCode only matter after a setter stores null.
	 */
	private Double tipPercentage = 0.0;
	private Boolean tippingEnabled = false;
	private Boolean deliveryAutoPupulate = false;
	private Double deliveryMinimumTipPercentage = 0.0;
	private Boolean pickupAutoPupulate = false;
	private Double pickupMinimumTipPercentage = 0.0;

	
	@Override
	public int hashCode() {
		// Folds each field into a running value with multiplier 31, taking 0 for a null field.
		// With the defaults, the first step gives 31 * 1 + 1237 = 1268, because Boolean.FALSE
		// hashes to 1237 and 0.0 hashes to 0. Later steps can wrap past the int range, which Java
		// allows and which keeps the result stable.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((deliveryAutoPupulate == null) ? 0 : deliveryAutoPupulate.hashCode());
		result = prime * result + ((deliveryMinimumTipPercentage == null) ? 0 : deliveryMinimumTipPercentage.hashCode());
		result = prime * result + ((pickupAutoPupulate == null) ? 0 : pickupAutoPupulate.hashCode());
		result = prime * result + ((pickupMinimumTipPercentage == null) ? 0 : pickupMinimumTipPercentage.hashCode());
		result = prime * result + ((tipPercentage == null) ? 0 : tipPercentage.hashCode());
		result = prime * result + ((tippingEnabled == null) ? 0 : tippingEnabled.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "TippingSettings [tipPercentage=" + tipPercentage + ", tippingEnabled=" + tippingEnabled
				+ ", deliveryAutoPupulate=" + deliveryAutoPupulate + ", deliveryMinimumTipPercentage="
				+ deliveryMinimumTipPercentage + ", pickupAutoPupulate=" + pickupAutoPupulate
				+ ", pickupMinimumTipPercentage=" + pickupMinimumTipPercentage + "]";
	}

	@Override
	public boolean equals(Object obj) {
		// The same reference is equal at once, with no field checks.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses getClass rather than instanceof, so an instance of a subclass is never equal to a
		// plain TippingSettings.
		if (getClass() != obj.getClass())
			return false;
		TippingSettings other = (TippingSettings) obj;
		if (deliveryAutoPupulate == null) {
			if (other.deliveryAutoPupulate != null)
				return false;
		} else if (!deliveryAutoPupulate.equals(other.deliveryAutoPupulate))
			return false;
		// Double.equals compares bit patterns, so 0.0 and -0.0 differ while NaN equals NaN.
		// Double.hashCode follows the same rule, which keeps equals and hashCode consistent.
		if (deliveryMinimumTipPercentage == null) {
			if (other.deliveryMinimumTipPercentage != null)
				return false;
		} else if (!deliveryMinimumTipPercentage.equals(other.deliveryMinimumTipPercentage))
			return false;
		if (pickupAutoPupulate == null) {
			if (other.pickupAutoPupulate != null)
				return false;
		} else if (!pickupAutoPupulate.equals(other.pickupAutoPupulate))
			return false;
		if (pickupMinimumTipPercentage == null) {
			if (other.pickupMinimumTipPercentage != null)
				return false;
		} else if (!pickupMinimumTipPercentage.equals(other.pickupMinimumTipPercentage))
			return false;
		if (tipPercentage == null) {
			if (other.tipPercentage != null)
				return false;
		} else if (!tipPercentage.equals(other.tipPercentage))
			return false;
		if (tippingEnabled == null) {
			if (other.tippingEnabled != null)
				return false;
		} else if (!tippingEnabled.equals(other.tippingEnabled))
			return false;
		// Reached only when all six fields matched, each pair being both null or equal.
		return true;
	}

	public synchronized Boolean getDeliveryAutoPupulate() {
		return deliveryAutoPupulate;
	}

	public synchronized void setDeliveryAutoPupulate(Boolean deliveryAutoPupulate) {
		this.deliveryAutoPupulate = deliveryAutoPupulate;
	}

	public synchronized Double getDeliveryMinimumTipPercentage() {
		return deliveryMinimumTipPercentage;
	}

	public synchronized void setDeliveryMinimumTipPercentage(Double deliveryMinimumTipPercentage) {
		this.deliveryMinimumTipPercentage = deliveryMinimumTipPercentage;
	}

	public synchronized Boolean getPickupAutoPupulate() {
		return pickupAutoPupulate;
	}

	public synchronized void setPickupAutoPupulate(Boolean pickupAutoPupulate) {
		this.pickupAutoPupulate = pickupAutoPupulate;
	}

	public synchronized Double getPickupMinimumTipPercentage() {
		return pickupMinimumTipPercentage;
	}

	public synchronized void setPickupMinimumTipPercentage(Double pickupMinimumTipPercentage) {
		this.pickupMinimumTipPercentage = pickupMinimumTipPercentage;
	}

	/**
	 * Unlike the four synchronized accessor pairs above, these two pairs take no lock.
	 */
	public Double getTipPercentage() {
		return tipPercentage;
	}

	public void setTipPercentage(Double tipPercentage) {
		this.tipPercentage = tipPercentage;
	}

	public Boolean getTippingEnabled() {
		return tippingEnabled;
	}

	public void setTippingEnabled(Boolean tippingEnabled) {
		this.tippingEnabled = tippingEnabled;
	}}
