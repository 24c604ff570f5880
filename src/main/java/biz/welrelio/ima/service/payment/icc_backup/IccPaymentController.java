/*
 * Talks to the ICC profile service over REST. savePayment posts an AuthProfileModel as JSON to the
 * create endpoint. loadSavedProfileId queries the search endpoint by merchant and device id and
 * stores any auth profile id it finds in PaymentState. Both build their endpoint from
 * SelectLocation_Service.connection, and both use MasterMenu's shared rest gateway and Gson
 * instance.
 */
package biz.welrelio.ima.service.payment.icc_backup;

import android.net.Uri;
import android.util.Log;

import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.activities.selectLocation.SelectLocation_Service;
import biz.welrelio.ima.restoperations.RestGateway;
import biz.welrelio.ima.service.clientFacade.state.PaymentState;
import biz.welrelio.ima.service.menu.MasterMenu;

import java.net.ConnectException;
import java.net.MalformedURLException;

public class IccPaymentController {
	public static void savePayment(AuthProfileModel payment)
			throws ConnectException, BadInputException, MalformedURLException {
		// A null profile is rejected before any URL is built or any request is made.
		if (payment == null) {
			throw new BadInputException("Null AuthProfile Payment");
		}
		RestGateway rest = MasterMenu.rest;
		// The ICC that the venue search used (debug or settings URL), as the click counter has it;
		// the profile endpoints are found by swapping that path suffix.
		String url = SelectLocation_Service.connection;
		if (url != null) {
			url = url.replace("/api/biz/clickcounter", "/api/profile/create/");
		}
		Log.v("IccPaymentController", payment.toString());
		// Gson writes the model's fields by name, so the body holds merchantId, deviceId and
		// authProfileId.
		String json = MasterMenu.gson.toJson(payment);
		Log.v("IccPaymentController", json);
		Log.v("IccPaymentController", url);

		// The server's reply is only logged. It is not returned, so callers learn of failure only
		// through a thrown exception.
		String result = rest.Post_iccSavedCard(url, json);
		Log.v("IccPaymentController", result);
	}

	public static String loadSavedProfileId(PaymentState paymentState,
			String deviceId, String merchantId) throws ConnectException,
			BadInputException {
		String url = SelectLocation_Service.connection;
		String builtUrl = "";
		if (url != null) {
			Uri searchUri = Uri
					.parse(url.replace("/api/biz/clickcounter", "/api/profile/search/"));

			Uri.Builder builder = searchUri.buildUpon();
			// Uri.Builder encodes each value and joins the parameters. For example, merchantId m1
			// and deviceId d1 give a URL ending in ?merchantId=m1&deviceId=d1.
			builder.appendQueryParameter("merchantId", merchantId);
			builder.appendQueryParameter("deviceId", deviceId);
			builtUrl = builder.build().toString();

		}
		Log.v("IccPaymentController", builtUrl);

		String json_response = MasterMenu.rest.GET(builtUrl);
		IccCustomerProfile customerProfile = MasterMenu.gson.fromJson(
				json_response, IccCustomerProfile.class);
		String authProfile = null;
		// Returns null when the reply parses to null or has no customerProfile. When
		// customerProfile is present, PaymentState is updated even if its authProfileId is null.
		if (customerProfile != null && customerProfile.customerProfile != null) {
			paymentState.setProfileId(customerProfile.customerProfile.authProfileId);
			authProfile = customerProfile.customerProfile.authProfileId;
		}
		return authProfile;
	}
}
