/*
 * Gson target for the profile-search reply; only the nested authProfileId is read.
 */
package biz.welrelio.ima.service.payment.icc_backup;

class IccCustomerProfile {

	class CustomerProfile {
		String authProfileId;
	}

	CustomerProfile customerProfile;
}
