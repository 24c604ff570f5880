/*
 * Pairs a payment id with its AuthProfileModel, with value equality over both fields and
 * synchronized accessors.
 */
package biz.welrelio.ima.service.payment.icc_backup;

public class AuthPaymentModel {

	private String authPayentId;
	private AuthProfileModel paymentProfile;

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "AuthPaymentModel [authPayentId=" + authPayentId
				+ ", paymentProfile=" + paymentProfile + "]";
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Mixes both field hashes with multiplier 31, counting a null field as 0, so equal objects
		// always hash alike.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((authPayentId == null) ? 0 : authPayentId.hashCode());
		result = prime * result
				+ ((paymentProfile == null) ? 0 : paymentProfile.hashCode());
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
		// Comparing exact classes rather than using instanceof means an instance of a subclass
		// never equals an AuthPaymentModel, and the reverse also holds.
		if (getClass() != obj.getClass())
			return false;
		AuthPaymentModel other = (AuthPaymentModel) obj;
		if (authPayentId == null) {
			if (other.authPayentId != null)
				return false;
		} else if (!authPayentId.equals(other.authPayentId))
			return false;
		if (paymentProfile == null) {
			if (other.paymentProfile != null)
				return false;
		} else if (!paymentProfile.equals(other.paymentProfile))
			return false;
		return true;
	}
	/**
	 * The accessors lock on this instance, but equals, hashCode and toString read the fields
	 * without locking.
	 */
	public synchronized String getAuthPayentId() {
		return authPayentId;
	}
	public synchronized void setAuthPayentId(String authPayentId) {
		this.authPayentId = authPayentId;
	}
	public synchronized AuthProfileModel getPaymentProfile() {
		return paymentProfile;
	}
	public synchronized void setPaymentProfile(AuthProfileModel paymentProfile) {
		this.paymentProfile = paymentProfile;
	}
	

}
