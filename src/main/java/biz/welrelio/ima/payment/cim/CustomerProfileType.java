/*
 * Extends CustomerProfileBaseType with the unmasked payment profiles and shipping addresses of a
 * customer, converting both to and from a ksoap2 SoapObject. The base constructor reads the
 * inherited fields first, then each list element that is present is wrapped in its array type. The
 * added properties follow the base count in one shared order across getProperty, getPropertyCount
 * and getPropertyInfo.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Class: CustomerProfileType
 * A customer profile with its payment profiles and shipping addresses.
 */

public class CustomerProfileType extends CustomerProfileBaseType implements KvmSerializable, Serializable {

	private static final long serialVersionUID = -5706167891132351808L;
	/**
	 * Empty arrays by default, so a profile built without these elements still has non-null lists.
	 */
	public ArrayOfCustomerPaymentProfileType paymentProfiles = new ArrayOfCustomerPaymentProfileType();
	public ArrayOfCustomerAddressType shipToList = new ArrayOfCustomerAddressType();

	public CustomerProfileType() {
		super();
	}

	public CustomerProfileType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope) {
		super(inObj, __envelope);
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject) inObj;

		if (soapObject.hasProperty("paymentProfiles")) {
			Object obj = soapObject.getProperty("paymentProfiles");
			// The array constructor receives the raw child and the same envelope, so nested items
			// are read the same way as the top level.
			paymentProfiles = new ArrayOfCustomerPaymentProfileType((AttributeContainer) obj, __envelope);
		}
		if (soapObject.hasProperty("shipToList")) {
			Object pay = soapObject.getProperty("shipToList");
			shipToList = new ArrayOfCustomerAddressType(((AttributeContainer) pay), __envelope);
		}
	}


	@Override
	public Object getProperty(int arg0) {
		int pos = super.getPropertyCount();
		// With a base count of n, index n is paymentProfiles and n+1 shipToList. Anything lower is
		// answered by the superclass.
		return arg0 == pos+0 ? paymentProfiles: arg0 == pos+1 ? shipToList : super.getProperty(arg0);
	}

	@Override
	public int getPropertyCount() {
		return super.getPropertyCount() + 2;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		int pos = super.getPropertyCount();
		if (index == pos+0) {
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "paymentProfiles";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
		if (index == pos+1) {
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "shipToList";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
		super.getPropertyInfo(index, arg1, info);
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}
}
