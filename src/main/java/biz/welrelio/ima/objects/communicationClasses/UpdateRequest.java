/*
 * Builds a status-update request for an order carrying the order number, a fixed user key and the
 * device location. The location is resolved later on MasterMenu's UI handler, using one GPSTracker
 * shared by all instances. When the tracker has no fix, the request falls back to the configured
 * coordinates and posts an operational note.
 */
package biz.welrelio.ima.objects.communicationClasses;

import android.content.Context;

import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.operationalNotes.OperationalNote_Service;
import biz.welrelio.ima.utils.GPSNullCoordinantsException;
import biz.welrelio.ima.utils.GPSTracker;

public class UpdateRequest {
	public Integer orderNumber;
	public String iccUserKey;
	public String[] locationPlace;

	/**
	 * Unboxes orderNumber, which the constructor sets.
	 */
	public int getOrderNumber() {
		return this.orderNumber;
	}

	public void setOrderId(int orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getIccUserKey() {
		return this.iccUserKey;
	}

	public void setIccUserKey(String iccUserKey) {
		this.iccUserKey = iccUserKey;
	}

	public String[] getCurrentLocation() {
		return this.locationPlace;
	}

	public void setCurrentLocation(String[] currentLocation) {
		this.locationPlace = currentLocation;
	}

	/**
	 * Static and created on the first handler run, so later requests reuse it, bound to the first
	 * request's Context.
	 */
	private static GPSTracker gps;

	/**
	 * The order number is set at once; the location is filled in later on the UI handler, so it
	 * can still be null right after construction.
	 */
	public UpdateRequest(final Context context, final int oNum) {
		iccUserKey = "userkey";
		orderNumber = oNum;

		MasterMenu.uiHandler.post(new Runnable() {

			@Override
			public void run() {
				if (gps == null) {
					gps = new GPSTracker(context);
				}

				orderNumber = oNum;
				iccUserKey = "userkey";

				String lat, lon;

				try {
					// If either read throws, both values come from the settings, so the pair never
					// mixes sources.
					lat = String.valueOf(gps.getLatitude());
					lon = String.valueOf(gps.getLongitude());
				} catch (GPSNullCoordinantsException e) {
					lat = ClientFacade.getState().customSettings.getmLatitude();
					lon = ClientFacade.getState().customSettings
							.getmLongitude();
					OperationalNote_Service
							.postNote(4000, "GPS Coordinants error");
					e.printStackTrace();
				}
				// Assigned as a new array only after both values are known.
				locationPlace = new String[] { lat, lon };

			}
		});
	}
}
