/*
 * Fetches the saved Authorize cards for one device in two steps. First it looks up the auth
 * profile id through IccPaymentController, passing auth_login_id as the merchant id. It then loads
 * that profile's cards through a shared AuthPaymentClient, and PaymentState receives the profile
 * id as a side effect of the lookup.
 */
package biz.welrelio.ima.service.payment.icc_backup;

import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.objects.ioms_native_objects.PaymentTypes_values;
import biz.welrelio.ima.service.clientFacade.state.PaymentState;
import biz.welrelio.ima.service.payment.SavedPaymentModel;

import java.net.ConnectException;
import java.util.LinkedHashMap;

public class RemotePaymentController {
    /**
     * A single static client, and so a single CimSpfOperations, serves every call.
     */
    private static AuthPaymentClient authClient = new AuthPaymentClient ();
    public static LinkedHashMap<String, SavedPaymentModel> getAuthorizeCards(PaymentState paymentState,
                                                                             PaymentTypes_values auth_values,
                                                                             String deviceId) {
        // Null is returned when no profile id is found, when the card lookup yields null, or when
        // a ConnectException or BadInputException is caught and printed below.
        LinkedHashMap<String, SavedPaymentModel> response = null;
        try {
            String authProfileId = IccPaymentController.loadSavedProfileId(paymentState, deviceId, auth_values.auth_login_id);
            if(authProfileId != null) {
                response = authClient.loadSavedPayments(auth_values, authProfileId);
            }
        } catch (ConnectException e) {
            e.printStackTrace();
        } catch (BadInputException e) {
            e.printStackTrace();
        }


        return response;
    }
}
