package biz.welrelio.ima.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.location.Location;
import android.location.LocationManager;

/**
 * Reads the device's last known position on every call. It asks for no updates, so it needs no
 * Looper and may be made on any thread; it is also the Context that it was made from.
 */
public class GPSTracker extends ContextWrapper {

	public GPSTracker(Context context) {
		super(context);
	}

	/**
	 * The newest last known fix of the enabled providers, or null when there is none or the
	 * location permission is missing.
	 */
	private Location getLocation() {
		LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Location best = null;
		try {
			// Only enabled providers; with none enabled, null is returned.
			for (String provider : manager.getProviders(true)) {
				Location location = manager.getLastKnownLocation(provider);
				// The newest fix wins whatever its accuracy: a 1-minute-old network fix beats a
				// 10-minute-old GPS one.
				if (location != null && (best == null || location.getTime() > best.getTime()))
					best = location;
			}
		} catch (SecurityException e) {
			// A fix found before the exception is still returned.
			e.printStackTrace();
		}
		return best;
	}

	public double getLatitude() throws GPSNullCoordinantsException {
		// Each getter reads the position again, so latitude and longitude from separate calls may
		// come from different fixes.
		Location location = getLocation();
		if (location == null)
			throw new GPSNullCoordinantsException();
		return location.getLatitude();
	}

	/**
	 * Without a fix this gives 0.0, which IccCore.checkLongitude takes as no position.
	 */
	public double getLongitude() {
		Location location = getLocation();
		return location != null ? location.getLongitude() : 0.0;
	}

	public String getLatitudeString() throws GPSNullCoordinantsException {
		return String.valueOf(getLatitude());
	}

	public String getLongitudeString() throws GPSNullCoordinantsException {
		// Throws without a fix, unlike getLongitude, which gives 0.0.
		Location location = getLocation();
		if (location == null)
			throw new GPSNullCoordinantsException();
		return String.valueOf(location.getLongitude());
	}
}
