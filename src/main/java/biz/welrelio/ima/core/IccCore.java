/*
 * Fetches nearby locations from a server, sorts them by the user's location-sorting setting and
 * hands them to a listener. GetNearByIcc resolves coordinates, builds the query URL and runs a
 * repeating network task. The task's run() stores the parsed reply in iomsResponse; onSuccess then
 * reads it back, copies the address-validation values into static fields shared by every instance,
 * and fills the list through sortResponse. postStat separately sends a usage stat with its own
 * retry loop.
 */
package biz.welrelio.ima.core;

import android.content.Context;
import android.net.Uri;

import biz.welrelio.ima.activities.selectLocation.LocationList;
import biz.welrelio.ima.activities.selectLocation.SelectLocation_Service;
import biz.welrelio.ima.activities.settings.DebugSettings;
import biz.welrelio.ima.objects.communicationClasses.UseStatForIccRequest;
import biz.welrelio.ima.objects.communicationClasses.UseStatForIccResponse;
import biz.welrelio.ima.objects.ioms_native_objects.AvailableIoms;
import biz.welrelio.ima.objects.ioms_native_objects.Ioms;
import biz.welrelio.ima.objects.modelClasses.LatLonPair;
import biz.welrelio.ima.restoperations.RestGateway;
import biz.welrelio.ima.service.clientFacade.ChooseLocationListener;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.customBuild.LocationSorting;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.utils.GPSNullCoordinantsException;
import biz.welrelio.ima.utils.GPSTracker;
import biz.welrelio.ima.utils.network.NetworkRetryUtilities;
import biz.welrelio.ima.utils.network.NetworkRunnable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;

import org.springframework.http.MediaType;

public class IccCore {
	/**
	 * Written by run() and read in onSuccess; the getter throws while it is null.
	 */
	private AvailableIoms iomsResponse;
	protected String result;
	/**
	 * Static, so each successful fetch that lists at least one location overwrites these for all
	 * instances.
	 */
	private static String addressValidationType;
	private static String addressValidationUsername;
	private static String addressValidationPassword;

	public IccCore(Context context) {

	}

	/**
	 * Zero or empty coordinates fall back to saved settings. The listener gets an empty list when
	 * the reply is missing or lists no locations.
	 */
	public void GetNearByIcc(final String Latitude, final String Longitude, final String url,final String appkey, final String organization, final ChooseLocationListener noGpsListener, final IccResultListener iccListener) {
		LatLonPair latLon = ClientFacade.checkForNoGpsAvailable(Latitude, Longitude, noGpsListener);
		final String finalLat = checkLatitude(latLon.getLatitude());
		final String finalLon = checkLongitude(latLon.getLongitude());

		final LocationList finalResponse = new LocationList();
		// appendQueryParameter encodes each value, giving
		// url?lat=..&lon=..&appkey=..&organization=..
		Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
		uriBuilder.appendQueryParameter("lat", finalLat);
		uriBuilder.appendQueryParameter("lon", finalLon);
		uriBuilder.appendQueryParameter("appkey", appkey);
		uriBuilder.appendQueryParameter("organization", organization);
		final String finalUrl = uriBuilder.build().toString();

		NetworkRetryUtilities.performRepeatingTask(new NetworkRunnable() {
			@Override
			public boolean run() {
				try {
					result = MasterMenu.rest.GET(finalUrl);
					setIomsResponse(MasterMenu.gson.fromJson(result, AvailableIoms.class));
				} catch (Exception e) {
					e.printStackTrace();
					// Any GET or parse failure reports the attempt as failed to the retry utility.
					return false;
				}
				return true;
			}

			@Override
			public void onSuccess() {
				try {
					// A null or empty array leaves the statics unchanged and finalResponse empty.
					if(getIomsResponse().connectionResponses != null && getIomsResponse().connectionResponses.length != 0) {
						setAddressValidationType(getIomsResponse().addressValidationType);
						setAddressValidationUsername(getIomsResponse().addressValidationUsername);
						setAddressValidationPassword(getIomsResponse().addressValidationPassword);
						sortResponse(finalResponse, getIomsResponse().connectionResponses);
					}
				} catch (NoIomsResponseException e) {
					e.printStackTrace();
				}
				// Called on every onSuccess path, including after a caught
				// NoIomsResponseException.
				iccListener.processResponse(finalResponse);
			}

			@Override
			public Context getContext() {
				return iccListener.getContext();
			}

			@Override
			public void abort() {

			}
		});
	}

	/**
	 * Appends to finalResponse in the configured order; setting values outside the three cases
	 * append nothing.
	 */
	private void sortResponse(LocationList finalResponse, Ioms[] connectionResponses) {
		switch (ClientFacade.getState().customSettings.getLocationSorting()) {
			case BY_DISTANCE:
				// open locations first, each group sorted by distance
				ArrayList<Ioms> openIoms = new ArrayList<>();
				ArrayList<Ioms> closedIoms = new ArrayList<>();
				for (Ioms ioms : connectionResponses) {
					// Active locations go first, then inactive ones, each group ordered by
					// distance.
					if (ioms.isActive) {
						openIoms.add(ioms);
					} else {
						closedIoms.add(ioms);
					}
				}
				Comparator<Ioms> distanceComparitor = new Comparator<Ioms>() {
					@Override
					public int compare(Ioms lhs, Ioms rhs) {
						// A non-numeric distance yields 0, so that pair counts as equal; the
						// stable sort then keeps their arrival order.
						int result=0;
						try {
							Double one = Double.valueOf(lhs.getDistance());
							Double two = Double.valueOf(rhs.getDistance());
							result = one.compareTo(two);
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
						return result;
					}
				};
				Collections.sort(openIoms, distanceComparitor);
				Collections.sort(closedIoms, distanceComparitor);
				finalResponse.addAll(openIoms);
				finalResponse.addAll(closedIoms);
				break;
			case BY_NAME:
				// TreeMap orders keys by case-sensitive String order, so uppercase names come
				// before lowercase.
				TreeMap<String, Ioms> iomsSorter = new TreeMap<>();
				for(Ioms ioms: connectionResponses) {
					String name = ioms.getRestaurant();
					// pad duplicate names so that every location keeps its own key
					while(iomsSorter.containsKey(name)) {
						name+= " ";
					}
					iomsSorter.put(name, ioms);
				}
				for(String iomsKey: iomsSorter.keySet()) {
					Ioms ioms = iomsSorter.get(iomsKey);
					finalResponse.add(ioms);
				}
				break;
			case BY_ORDER_RECIEVED:
				// Keeps the server's order.
				for(Ioms ioms: connectionResponses) {
					finalResponse.add(ioms);
				}
				break;
		}
	}

	/**
	 * Tries up to six GETs to SelectLocation_Service.connection with the iomsid parameter and
	 * stops at the first non-null parse. If parsing throws, response keeps its prior value, and on
	 * the first attempt that prior value is the blank object made below.
	 */
	public UseStatForIccResponse postStat(final String iomsId)
			throws InterruptedException, ExecutionException {

		UseStatForIccRequest request = new UseStatForIccRequest();
		request.setRestaurantId(iomsId);
		UseStatForIccResponse response;
		final int MAX_LOOP_ITERATIONS = 5; //will eventually give up on a connection
		String rawData = "";
		response = new UseStatForIccResponse();
		MediaType mediaType = new MediaType("APPLICATION_JSON");
		RestGateway gateway = new RestGateway();
		for (int count = 0; count <= MAX_LOOP_ITERATIONS; count++) { //try to get data multiple times before giving up on connection
			String connection = ClientFacade.getState().customSettings.getmIccUrl();
			try {
				Uri.Builder uriBuilder = Uri.parse(SelectLocation_Service.connection).buildUpon();
				uriBuilder.appendQueryParameter("iomsid", iomsId);
				final String finalUri = uriBuilder.build().toString();
				rawData = gateway.GET(finalUri);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				response = MasterMenu.gson.fromJson(rawData, UseStatForIccResponse.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (response != null) {
				break;
			}
		}
		// When every attempt parsed to null, the result is a blank response with acknowledge 0.
		if (response == null) {
			response = new UseStatForIccResponse();
			response.setAcknowledge(0);
		}
		return response;
	}

	public static String getAddressValidationType() {
		return addressValidationType;
	}

	public static void setAddressValidationType(String addressValidationType) {
		IccCore.addressValidationType = addressValidationType;
	}

	public static String getAddressValidationUsername() {
		return addressValidationUsername;
	}

	public static void setAddressValidationUsername(String addressValidationUsername) {
		IccCore.addressValidationUsername = addressValidationUsername;
	}

	public static String getAddressValidationPassword() {
		return addressValidationPassword;
	}

	public static void setAddressValidationPassword(String addressValidationPassword) {
		IccCore.addressValidationPassword = addressValidationPassword;
	}

	/**
	 * Only null, "" or exactly "0.0" is replaced by the saved latitude; "0" passes through.
	 */
	public static String checkLatitude(String latitude) {
		if (latitude == null || latitude.equals("") || latitude.equals("0.0")) {
			return ClientFacade.getState().customSettings.getmLatitude();
		} else {
			return latitude;
		}
	}

	public static String checkLongitude(String longitude) {
		if (longitude == null || longitude.equals("") || longitude.equals("0.0")) {
			return ClientFacade.getState().customSettings.getmLongitude();
		} else {
			return longitude;
		}
	}
	/**
	 * Manual debug mode wins; a GPSNullCoordinantsException falls back to the saved latitude.
	 */
	public static String getLatitudeFromGps(GPSTracker gps) {
		String latitude;
		if(DebugSettings.isManual()) {
			latitude = DebugSettings.getDebugRequest().getLatitude();
		} else {
			try {latitude = String.valueOf(gps.getLatitude());} catch (GPSNullCoordinantsException e) {
				latitude = ClientFacade.getState().customSettings.getmLatitude();
			}
		}
		return latitude;
	}

	public static String getLongitudeFromGps(GPSTracker gps) {
		String longitude;
		if(DebugSettings.isManual()) {
			longitude = DebugSettings.getDebugRequest().getLongitude();
		} else {
			// Unlike latitude, there is no fallback to saved coordinates here.
			longitude = String.valueOf(gps.getLongitude());
		}
		return longitude;
	}

	/**
	 * Guards the onSuccess reads: a missing reply becomes NoIomsResponseException.
	 */
	public AvailableIoms getIomsResponse() throws NoIomsResponseException {
		if (iomsResponse == null) {
			throw new NoIomsResponseException();
		}
		return iomsResponse;
	}

	public void setIomsResponse(AvailableIoms r) {
		iomsResponse = r;
	}
}
