package biz.welrelio.ima.service.customBuild;

/**
 * Which distribution options each location offers.
 */
public enum SuportedDistribution {
	/**
	 * Assumes that all the locations will support all the distribution options.
	 */
	ALL,
	/**
	 * will use the distributions provided in the {@link CustomSettings#getmSuportedLocations()}
	 */
	SELECTED_ONLY;

}
