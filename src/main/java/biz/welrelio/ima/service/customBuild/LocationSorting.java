/*
 * Order used to list locations; CustomSettings defaults to BY_DISTANCE.
 */
package biz.welrelio.ima.service.customBuild;

public enum LocationSorting {

	BY_NAME,
	BY_DISTANCE,
	BY_ORDER_RECIEVED
}
