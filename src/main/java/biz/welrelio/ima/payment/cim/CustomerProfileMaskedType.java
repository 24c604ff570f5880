/*
 * Extends CustomerProfileExType with two list properties, the masked payment profiles and the
 * shipping addresses, read from and written to a ksoap2 SoapObject. The envelope constructor runs
 * the base constructor first, then wraps each child element that is present in the matching array
 * type. Both properties are numbered right after the base class's count, in the same order in
 * getProperty and getPropertyInfo.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Class: CustomerProfileMaskedType
 * A customer profile with masked payment profiles and its shipping addresses.
 */

public class CustomerProfileMaskedType extends CustomerProfileExType implements KvmSerializable, Serializable {

	private static final long serialVersionUID = -8212713067662633995L;
	/**
	 * Both lists start as empty arrays, so a missing element leaves an empty list rather than
	 * null.
	 */
	public ArrayOfCustomerPaymentProfileMaskedType paymentProfiles = new ArrayOfCustomerPaymentProfileMaskedType();
	public ArrayOfCustomerAddressExType shipToList = new ArrayOfCustomerAddressExType();

	public CustomerProfileMaskedType() {
		super();
	}

	public CustomerProfileMaskedType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope) {
		super(inObj, __envelope);
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject) inObj;
		if (soapObject.hasProperty("paymentProfiles")) {
			Object obj = soapObject.getProperty("paymentProfiles");
			// The child is cast to AttributeContainer and handed to the array type, which reads
			// its own items.
			paymentProfiles = new ArrayOfCustomerPaymentProfileMaskedType((AttributeContainer) obj, __envelope);
		}
		if (soapObject.hasProperty("shipToList")) {
			Object obj = soapObject.getProperty("shipToList");
			shipToList = new ArrayOfCustomerAddressExType((AttributeContainer) obj, __envelope);
		}
	}


	@Override
	public Object getProperty(int arg0) {
		int pos = super.getPropertyCount();
		// With a base count of n, index n returns the payment profiles and n+1 the addresses.
		// Lower indices go to the superclass.
		return arg0 == pos + 0 ? paymentProfiles : arg0 == pos + 1 ? shipToList : super.getProperty(arg0);
	}

	@Override
	public int getPropertyCount() {
		return super.getPropertyCount() + 2;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		int pos = super.getPropertyCount();
		if (index == pos + 0) {
			// Declared as a vector type so the serializer treats the property as a collection.
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "paymentProfiles";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
		if (index == pos + 1) {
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
