/*
 * Adds one nested property, payment, after the base profile type's properties; reading hands the
 * child to the envelope for conversion, and writing exposes it at the index just past the base
 * count.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Class: CustomerPaymentProfileType
 * A payment profile as sent when it is created: the full card, after the base type's
 * customerType and billTo.
 */
public class CustomerPaymentProfileType extends CustomerPaymentProfileBaseType implements KvmSerializable, Serializable {

	private static final long serialVersionUID = 5306644518410270917L;
	/**
	 * Null when the reply has no payment element.
	 */
	public PaymentType payment;

	public CustomerPaymentProfileType() {
		super();
	}

	public CustomerPaymentProfileType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		super(inObj, envelope);
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject) inObj;
		if (soapObject.hasProperty("payment")) {
			Object j = soapObject.getProperty("payment");
			// The cast throws ClassCastException if the envelope returns something other than a
			// PaymentType for this child.
			this.payment = (PaymentType) envelope.get(j, PaymentType.class);
		}
	}

	public Object getProperty(int propertyIndex) {
		int pos = super.getPropertyCount();
		// For a base count of n, index n is payment; lower indexes go to the base type.
		return propertyIndex == pos + 0 ? this.payment : super.getProperty(propertyIndex);
	}

	public int getPropertyCount() {
		return super.getPropertyCount() + 1;
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		int pos = super.getPropertyCount();
		if (propertyIndex == pos + 0) {
			info.type = PaymentType.class;
			info.name = "payment";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
		// Runs for every index after the own case, so the base type may also act on index n.
		super.getPropertyInfo(propertyIndex, arg1, info);
	}

	public void setProperty(int arg0, Object arg1) {
	}
}
