/*
 * Gson maps a geocoding reply onto these nested classes, filling the private fields by reflection;
 * callers walk getResults, getGeometry and getLocation to reach a position.
 */
package biz.welrelio.ima.service.distribution.validateAddress;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Geocoding reply: results[].geometry.location holds the position as lat/lng.
 */
public class GMapsResponse {
	private List<Result> results;

	public List<Result> getResults() {
		return results;
	}

	public static class Result {
		private Geometry geometry;

		public Geometry getGeometry() {
			return geometry;
		}
	}

	public static class Geometry {
		private Location location;

		public Location getLocation() {
			return location;
		}
	}

	public static class Location {
		/**
		 * A reply missing lat or lng leaves the field at 0.0.
		 */
		@SerializedName("lat")
		private double latitude;
		@SerializedName("lng")
		private double longitude;

		public double getLatitude() {
			return latitude;
		}

		public double getLongitude() {
			return longitude;
		}
	}
}
