/*
 * Collects one customer profile's saved cards into an insertion-ordered map keyed by card mask.
 * AuthPaymentClient hands this map back to its callers through formResponse.
 */
package biz.welrelio.ima.service.payment.icc_backup;

import biz.welrelio.ima.objects.ioms_native_objects.PaymentTypes_values;
import biz.welrelio.ima.service.payment.SavedPaymentModel;

import java.util.LinkedHashMap;

public class GetProfileResponse {

	private LinkedHashMap<String, SavedPaymentModel> data;
	public void addPaymentProfile(String cimPaymentProfileId, String cardMask, PaymentTypes_values auth_values,
			String profileId, String description) {
		SavedPaymentModel generatedModel = new SavedPaymentModel();
		generatedModel.create_authorize_entry(auth_values.auth_login_id,
				profileId, cimPaymentProfileId,
				cardMask, 0, description,
				auth_values.auth_login_id );
		// Keying by mask means a later card with the same mask replaces the earlier entry. The
		// replacement keeps the earlier entry's position in iteration order.
		data.put(cardMask, generatedModel);
	}
	public GetProfileResponse() {
		data = new LinkedHashMap<String, SavedPaymentModel>();
	}
	public LinkedHashMap<String, SavedPaymentModel> formResponse() {
		// Returns the field itself, not a copy, so callers share the map with this object.
		return data;
	}

}
