/*
 * Loads a customer's saved cards for one auth profile id. The CIM operations object fetches the
 * profile, and the GetProfileResponse it returns is turned into a map of saved payment models.
 */
package biz.welrelio.ima.service.payment.icc_backup;

import biz.welrelio.ima.objects.ioms_native_objects.PaymentTypes_values;
import biz.welrelio.ima.payment.cim.CimSpfOperations;
import biz.welrelio.ima.service.payment.SavedPaymentModel;

import java.util.LinkedHashMap;

public class AuthPaymentClient {
    private CimSpfOperations cimOperations;
    public AuthPaymentClient() {
        cimOperations  = new CimSpfOperations();
    }

    public LinkedHashMap<String, SavedPaymentModel> loadSavedPayments(
            PaymentTypes_values auth_values, String authProfileId) {
        // Stays null when getCustomerProfile returns null. Otherwise it is the map from
        // formResponse, which may be empty.
        LinkedHashMap<String,SavedPaymentModel> response = null;

        GetProfileResponse resp = cimOperations.getCustomerProfile(authProfileId, auth_values);
        if(resp != null) {
            response = resp.formResponse();
        }
        return response;

    }

}
