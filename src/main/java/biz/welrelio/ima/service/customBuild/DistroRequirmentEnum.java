/*
 * Which customer contact details checkout requires: none, phone, name or both.
 */
package biz.welrelio.ima.service.customBuild;

public enum DistroRequirmentEnum {
	NO_REQUIRMENT,
	PHONE_REQUIRED,
	NAME_REQUIRED,
	BOTH_REQUIRED
}
