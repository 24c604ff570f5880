package biz.welrelio.ima.service.distribution.specialLocation;

public class SpecialLocationController {
	
	/**
	 * Boxes are tested in order and the first match wins, so the Starwood box, which lies inside
	 * the Aspen box, is tested first.
	 */
	public SpecialLocation lookUpByGps(String latitude, String longitude)
			throws Exception {
		SpecialLocation locationPair = new SpecialLocation();
		// Each string is trimmed before parsing; a null or non-numeric value throws instead of
		// reaching the else branch.
		Double lat = Double.valueOf(latitude.trim());
		Double lon = Double.valueOf(longitude.trim());
		
		// Check For Starwood
		if (lat >= 39.222316 && lat <= 39.246781
			&& lon >= -106.867021 && lon <= -106.836980) {
			locationPair.setCity("Starwood");
			locationPair.setZipCode9Digit("81611-9803");
		}

		// Check For Aspen
		else if (lat >= 39.123571 && lat <= 39.257681
			&& lon >= -106.887105 && lon < -106.768316) {
			locationPair.setCity("Aspen");
			locationPair.setZipCode9Digit("81611-9801");
		}

		// Check For Snowmass
		else if (lat >= 39.157655 && lat <= 39.260074
			&& lon >= -106.987012 && lon <= -106.890539) {
			locationPair.setCity("Snowmass");
			locationPair.setZipCode9Digit("81611-9802");
			
		}

		// Check For Woody Creek By Gps
		else if (lat >= 39.239004 && lat <= 39.296350
			&& lon >= -106.903757 && lon <= -106.782049) {
			locationPair.setCity("Woody Creek");
			locationPair.setZipCode9Digit("81656-9801");
			
		}

		// Ops Location Not Contained
		else {
			// Callers get an exception rather than an empty SpecialLocation when no box contains
			// the point.
			throw new Exception("Location Not Contained in Special Locations");
		}

		return locationPair;
	}

}
