/*
 * Extends the common response mapping with one more property, the stored profile, placed at the
 * first index after the parent's properties. The reading constructor lets the parent read its part
 * first and then turns the profile element into a CustomerProfileMaskedType through the envelope.
 * The index-based methods work out that position from super.getPropertyCount() on every call, so
 * it follows whatever the parent declares.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Class: GetCustomerProfileResponseType
 * Adds the stored profile, with its masked payment profiles, after the properties of
 * ANetApiResponseType.
 */
public class GetCustomerProfileResponseType extends ANetApiResponseType implements KvmSerializable, Serializable {

	private static final long serialVersionUID = -1322097705584651720L;
	public CustomerProfileMaskedType profile;

	public GetCustomerProfileResponseType() {
		super();
	}

	public GetCustomerProfileResponseType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		super(inObj, envelope);
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject) inObj;
		if (soapObject.hasProperty("profile")) {
			Object j = soapObject.getProperty("profile");
			// Whatever envelope.get returns is cast to CustomerProfileMaskedType, so a result of
			// any other type throws ClassCastException.
			this.profile = (CustomerProfileMaskedType) envelope.get(j, CustomerProfileMaskedType.class);
		}
	}

	public Object getProperty(int propertyIndex) {
		int pos = super.getPropertyCount();
		// For example, if the parent declares 3 properties, index 3 is the profile and indexes 0
		// to 2 go to the parent.
		return propertyIndex == pos + 0 ? this.profile : super.getProperty(propertyIndex);
	}

	public int getPropertyCount() {
		return super.getPropertyCount() + 1;
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		int pos = super.getPropertyCount();
		if (propertyIndex == pos + 0) {
			info.type = CustomerProfileMaskedType.class;
			info.name = "profile";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
		super.getPropertyInfo(propertyIndex, arg1, info);
	}

	public void setProperty(int arg0, Object arg1) {
	}
}
