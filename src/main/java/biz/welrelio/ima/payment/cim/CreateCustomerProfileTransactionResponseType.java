/*
 * Extends the base response with a single text field, directResponse, read from the reply if
 * present and shown to ksoap2 as the last property after the base type's properties.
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
 * Class: CreateCustomerProfileTransactionResponseType
 * Adds the comma-separated direct response of the transaction (response code, auth code,
 * transaction id, masked card...) after the properties of ANetApiResponseType.
 */
public class CreateCustomerProfileTransactionResponseType extends ANetApiResponseType implements KvmSerializable, Serializable {

	private static final long serialVersionUID = 4139640270211580693L;
	/**
	 * Stays null when the element is missing, nil, or neither a SoapPrimitive nor a String.
	 */
	public String directResponse;

	public CreateCustomerProfileTransactionResponseType() {
		super();
	}

	public CreateCustomerProfileTransactionResponseType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		super(inObj, envelope);
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject) inObj;
		if (soapObject.hasProperty("directResponse")) {
			Object j = soapObject.getProperty("directResponse");
			// The exact-class test takes a SoapPrimitive, whose text becomes the field; a plain
			// String is taken as it is.
			if (j != null && j.getClass().equals(SoapPrimitive.class)) {
				if (j.toString() != null)
					this.directResponse = j.toString();
			} else if (j != null && j instanceof String) {
				this.directResponse = (String) j;
			}
		}
	}

	public Object getProperty(int propertyIndex) {
		int pos = super.getPropertyCount();
		// With a base count of n, index n returns directResponse and every lower index is answered
		// by the base type.
		return propertyIndex == pos + 0 ? this.directResponse : super.getProperty(propertyIndex);
	}

	public int getPropertyCount() {
		return super.getPropertyCount() + 1;
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		int pos = super.getPropertyCount();
		if (propertyIndex == pos + 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "directResponse";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
		// This comes after the own case, so the base can still write into info for index n as
		// well.
		super.getPropertyInfo(propertyIndex, arg1, info);
	}

	public void setProperty(int arg0, Object arg1) {
	}
}
