/*
 * Reads two extra fields from the reply on top of what the base response type reads, and shows
 * them to ksoap2 as the two properties after the base ones, so the index layout is the base count
 * followed by these two.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Class: CreateCustomerPaymentProfileResponseType
 * Adds the new payment profile id (0 when none was created) and the comma-separated direct
 * response of the validation after the properties of ANetApiResponseType.
 */
public class CreateCustomerPaymentProfileResponseType extends ANetApiResponseType implements KvmSerializable, Serializable {

	private static final long serialVersionUID = -5035518771530216408L;
	/**
	 * Stays 0 when the reply has no such element, or when it is neither text nor a Long.
	 */
	public Long customerPaymentProfileId = 0L;
	public String validationDirectResponse;

	public CreateCustomerPaymentProfileResponseType() {
		super();
	}

	public CreateCustomerPaymentProfileResponseType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		super(inObj, envelope);
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject) inObj;
		// Text is parsed with Long.valueOf, so a non-numeric id throws NumberFormatException out
		// of the constructor.
		if (soapObject.hasProperty("customerPaymentProfileId")) {
			Object j = soapObject.getProperty("customerPaymentProfileId");
			if (j != null && j.getClass().equals(SoapPrimitive.class)) {
				if (j.toString() != null)
					this.customerPaymentProfileId = Long.valueOf(j.toString());
			} else if (j != null && j instanceof Long) {
				this.customerPaymentProfileId = (Long) j;
			}
		}
		if (soapObject.hasProperty("validationDirectResponse")) {
			Object j = soapObject.getProperty("validationDirectResponse");
			if (j != null && j.getClass().equals(SoapPrimitive.class)) {
				if (j.toString() != null)
					this.validationDirectResponse = j.toString();
			} else if (j != null && j instanceof String) {
				this.validationDirectResponse = (String) j;
			}
		}
	}

	public Object getProperty(int propertyIndex) {
		// Worked example: if the base has 2 properties, index 2 returns the profile id, index 3
		// the direct response, and index 0 or 1 is answered by the base.
		int pos = super.getPropertyCount();
		return propertyIndex == pos + 0 ? this.customerPaymentProfileId : propertyIndex == pos + 1 ? this.validationDirectResponse : super.getProperty(propertyIndex);
	}

	public int getPropertyCount() {
		return super.getPropertyCount() + 2;
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		int pos = super.getPropertyCount();
		if (propertyIndex == pos + 0) {
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "customerPaymentProfileId";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
		if (propertyIndex == pos + 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "validationDirectResponse";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
		// The base call runs for every index, the two above included, so anything it writes into
		// info for those indexes would replace what was set here.
		super.getPropertyInfo(propertyIndex, arg1, info);
	}

	public void setProperty(int arg0, Object arg1) {
	}
}
