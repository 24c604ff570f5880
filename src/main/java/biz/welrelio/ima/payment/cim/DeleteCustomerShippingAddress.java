/*
 * Request to delete one shipping address from a customer profile, carrying the merchant
 * credentials, the profile id and the address id. It converts between a ksoap2 SoapObject and
 * these three fields, numbered 0 to 2 in the same order by getProperty, getPropertyCount and
 * getPropertyInfo. When elements are missing, the ids keep 0 and the credentials stay null.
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
 * Class: DeleteCustomerShippingAddress
 */

public class DeleteCustomerShippingAddress extends AttributeContainer implements KvmSerializable, Serializable {
	private static final long serialVersionUID = -7062886650497735490L;
	public MerchantAuthenticationType merchantAuthentication;
	/**
	 * Both ids start at 0 rather than null, so they are sent as 0 unless set.
	 */
	public Long customerProfileId =0L;
	public Long customerAddressId =0L;
	public DeleteCustomerShippingAddress() {
		super();
	}

	public DeleteCustomerShippingAddress(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope) {
		if (inObj == null)
			return;
		SoapObject soapObject=(SoapObject)inObj;
		if (soapObject.hasProperty("merchantAuthentication")){
			Object bd = soapObject.getProperty("merchantAuthentication");
			// The envelope converts the nested credentials element into a
			// MerchantAuthenticationType.
			merchantAuthentication= (MerchantAuthenticationType)__envelope.get(bd, MerchantAuthenticationType.class);
		}
		if (soapObject.hasProperty("customerProfileId")){
			Object cid = soapObject.getProperty("customerProfileId");
			// Text such as "42" is parsed to 42 with Long.valueOf, and text that is not a number
			// throws NumberFormatException. A value that is already a Long is used directly.
			if (cid!= null && cid.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) cid;
				if (j!=null && j.toString() != null)
					customerProfileId= Long.valueOf(j.toString());
			}else if (cid!= null && cid instanceof Long){
				customerProfileId = (Long) cid;
			}
		}
		if (soapObject.hasProperty("customerAddressId")){
			Object cid = soapObject.getProperty("customerAddressId");
			if (cid!= null && cid.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) cid;
				if (j!=null && j.toString() != null)
					customerAddressId= Long.valueOf(j.toString());
			}else if (cid!= null && cid instanceof Long){
				customerAddressId = (Long) cid;
			}
		}
	}

	@Override
	public Object getProperty(int arg0) {
		// Index 0 is the credentials, 1 the profile id and 2 the address id; any other index gives
		// null.
		return arg0==0?merchantAuthentication:( arg0 == 1 ?customerProfileId: arg0==2 ? customerAddressId: null);
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		if (index ==0) {
			info.type = MerchantAuthenticationType.class;
			info.name = "merchantAuthentication";
			info.namespace ="https://api.authorize.net/soap/v1/";
		}
		if (index ==1) {
			// Both ids are declared as LONG_CLASS, which matches the Long values getProperty
			// returns for indices 1 and 2.
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "customerProfileId";
			info.namespace ="https://api.authorize.net/soap/v1/";
		}
		if (index ==2) {
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "customerAddressId";
			info.namespace ="https://api.authorize.net/soap/v1/";
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}
}
