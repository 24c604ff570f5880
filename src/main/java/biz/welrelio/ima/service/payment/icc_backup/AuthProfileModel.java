/*
 * Carries the merchant id, device id and auth profile id that identify a saved-card profile.
 * IccPaymentController.savePayment serializes an instance with Gson, so these three fields form
 * the JSON body it posts. Equality, hashing and the text form all cover the same three fields.
 */
package biz.welrelio.ima.service.payment.icc_backup;

public class AuthProfileModel {

	private String merchantId;
	private String deviceId;
	public synchronized String getMerchantId() {
		return merchantId;
	}
	public synchronized void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}
	public synchronized String getDeviceId() {
		return deviceId;
	}
	public synchronized void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// The text is labelled SavedAuthModel rather than with the class name, and it lists all
		// three ids.
		return "SavedAuthModel [merchantId=" + merchantId + ", deviceId="
				+ deviceId + ", authProfileId=" + authProfileId + "]";
	}
	/**
	 * This is the only constructor, so code that creates an instance directly must supply all
	 * three values, and any of them may be null.
	 */
	public AuthProfileModel(String merchantId, String deviceId,
			String authProfileId) {
		super();
		this.merchantId = merchantId;
		this.deviceId = deviceId;
		this.authProfileId = authProfileId;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Mixes authProfileId, deviceId and merchantId in that order with multiplier 31, with a
		// null field counting as 0. This keeps it consistent with equals.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((authProfileId == null) ? 0 : authProfileId.hashCode());
		result = prime * result
				+ ((deviceId == null) ? 0 : deviceId.hashCode());
		result = prime * result
				+ ((merchantId == null) ? 0 : merchantId.hashCode());
		return result;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing exact classes means an instance of a subclass never equals an instance of this
		// class.
		if (getClass() != obj.getClass())
			return false;
		AuthProfileModel other = (AuthProfileModel) obj;
		if (authProfileId == null) {
			if (other.authProfileId != null)
				return false;
		} else if (!authProfileId.equals(other.authProfileId))
			return false;
		if (deviceId == null) {
			if (other.deviceId != null)
				return false;
		} else if (!deviceId.equals(other.deviceId))
			return false;
		if (merchantId == null) {
			if (other.merchantId != null)
				return false;
		} else if (!merchantId.equals(other.merchantId))
			return false;
		return true;
	}
	public synchronized String getAuthProfileId() {
		return authProfileId;
	}
	public synchronized void setAuthProfileId(String authProfileId) {
		this.authProfileId = authProfileId;
	}
	/**
	 * Declared after the methods, but it is an ordinary instance field. The constructor assigns
	 * it, and equals, hashCode and toString all use it.
	 */
	private String authProfileId;
}
