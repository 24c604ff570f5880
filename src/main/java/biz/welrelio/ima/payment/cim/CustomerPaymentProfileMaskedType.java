/*
 * Maps a masked customer payment profile between a ksoap2 SoapObject and Java fields. It adds four
 * properties after those of CustomerPaymentProfileBaseType. The envelope constructor lets the base
 * constructor read its own fields first, then copies the id, payment, driver's license and tax id
 * when each element is present. getProperty and getPropertyInfo number these four fields upward
 * from the base count, and getPropertyCount adds four to it, so all three must keep the same order
 * for values to pair with their names.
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
 * Class: CustomerPaymentProfileMaskedType
 * A customer payment profile with masked payment and driver's license details.
 */

public class CustomerPaymentProfileMaskedType extends CustomerPaymentProfileBaseType implements KvmSerializable, Serializable {

	private static final long serialVersionUID = -40851832314187617L;
	/**
	 * Starts at 0 rather than null, so the id stays 0 when the element is missing.
	 */
	public Long customerPaymentProfileId = 0L;
	public PaymentMaskedType payment;
    public DriversLicenseMaskedType driversLicense;
    public String taxId;

	public CustomerPaymentProfileMaskedType() {
		super();
	}

	public CustomerPaymentProfileMaskedType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope) {
		super(inObj,__envelope);
		if (inObj == null)
			return;
		SoapObject soapObject=(SoapObject)inObj;
		if (soapObject.hasProperty("customerPaymentProfileId")){
			Object obj = soapObject.getProperty("customerPaymentProfileId");
			// The text of a primitive is parsed with Long.valueOf, so "123" gives 123 and text
			// that is not a number throws NumberFormatException. A value that is already a Long is
			// taken as is.
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
				if (j!=null && j.toString() != null)
					customerPaymentProfileId= Long.valueOf(j.toString());
			}else if (obj!= null && obj instanceof Long){
				customerPaymentProfileId = (Long) obj;
			}
		}
		if (soapObject.hasProperty("payment")){
			Object pay =  soapObject.getProperty("payment");
			// Nested complex elements are turned into typed objects by the envelope rather than
			// read as text here.
			payment = (PaymentMaskedType)__envelope.get(pay, PaymentMaskedType.class);
		}
        if (soapObject.hasProperty("driversLicense")){
			Object dl =  soapObject.getProperty("driversLicense");
			driversLicense = (DriversLicenseMaskedType)__envelope.get(dl, DriversLicenseMaskedType.class);
		}
		if (soapObject.hasProperty("taxId")){
			Object obj = soapObject.getProperty("taxId");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
				if (j!=null && j.toString() != null)
					taxId= j.toString();
			}else if (obj!= null && obj instanceof String){
				taxId = (String) obj;
			}
		}

	}


	@Override
	public Object getProperty(int arg0) {
		// Indices below pos belong to the base class. With a base count of n, index n is the id,
		// n+1 the payment, n+2 the license and n+3 the tax id.
		int pos = super.getPropertyCount();
		return arg0 == pos+0 ?  customerPaymentProfileId: arg0 == pos+1 ?  payment: arg0 == pos+2 ? driversLicense: arg0 == pos+3 ? taxId : super.getProperty(arg0);
	}

	@Override
	public int getPropertyCount() {
		return super.getPropertyCount() + 4;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		int pos = super.getPropertyCount();
		if (index == pos+ 0) {
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "customerPaymentProfileId";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
		if (index == pos+ 1) {
			info.type = PaymentMaskedType.class;
			info.name = "payment";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
        if (index == pos+ 2) {
			info.type = DriversLicenseMaskedType.class;
			info.name = "driversLicense";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
		if (index == pos+ 3) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "taxId";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
		// Runs for every index, so indices below pos are described by the superclass.
		super.getPropertyInfo(index, arg1, info);
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}

}
