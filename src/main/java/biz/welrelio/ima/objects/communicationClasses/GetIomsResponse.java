/*
 * Result shape holding an Ioms array plus an address-validation type, username and password as
 * public fields.
 */
package biz.welrelio.ima.objects.communicationClasses;

import biz.welrelio.ima.objects.ioms_native_objects.Ioms;

public class GetIomsResponse {
	public Ioms[] connectionResponses;
	public String addressValidationType;
	public String addressValidationUsername;
	public String addressValidationPassword;
}
