/*
 * Whether pickup only, delivery only, or both are supported.
 */
package biz.welrelio.ima.activities.selectLocation;

public enum SuportDistroEnum {

	ONLY_PICKUP, ONLY_DELIVERY, BOTH;
	
}
