/*
 * An enum with no constants, so values() returns an empty array.
 */
package biz.welrelio.ima.objects.smartyStreets_native_objects;

public enum SmartyStreetsResult {
	;
}
