/*
 * Bundles one fresh instance of each request and response object exchanged with the server. The
 * package-private constructor creates all six, so none of these fields starts null.
 */
package biz.welrelio.ima.objects.ioms_native_objects;

import android.content.Context;

import biz.welrelio.ima.objects.communicationClasses.GetIomsResponse;
import biz.welrelio.ima.objects.communicationClasses.GetMenuResponse;
import biz.welrelio.ima.objects.communicationClasses.NewOrderRequest;
import biz.welrelio.ima.objects.communicationClasses.NewOrderResponse;
import biz.welrelio.ima.objects.communicationClasses.UpdateRequest;
import biz.welrelio.ima.objects.communicationClasses.UpdateResponse;

/**
 * Holds the request and response objects exchanged with the IOMS.<br/>
 * The menuResponse is the top level object.
 */
public class ICC_IOMS_Values {
	public GetIomsResponse iomsRequest;

	public NewOrderRequest newOrder;
	public NewOrderResponse newOrderResponse;

	public UpdateRequest updateRequest;
	public UpdateResponse updateResponse;
	public GetMenuResponse menuResponse;

	ICC_IOMS_Values(Context con) {
		iomsRequest = new GetIomsResponse();

		newOrder = new NewOrderRequest();
		newOrderResponse = new NewOrderResponse();
		updateResponse = new UpdateResponse();

		// This is the only object here built with the Context; the others use no-argument
		// constructors.
		updateRequest = new UpdateRequest(con, 5);

		menuResponse = new GetMenuResponse();
		// Attaching an empty DynamicBranding keeps menuResponse.dynamicBranding non-null until
		// something reassigns it.
		menuResponse.dynamicBranding = new DynamicBranding();
	}
}
