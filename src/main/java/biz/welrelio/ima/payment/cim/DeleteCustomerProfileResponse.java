/*
 * Wraps the single DeleteCustomerProfileResult element of a delete-customer-profile SOAP reply.
 * The envelope constructor asks the envelope to build a DeleteCustomerProfileResponseType from
 * that element when it is present. The property methods expose it as index 0, the only index.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Class: DeleteCustomerProfileResponse
 */

public class DeleteCustomerProfileResponse extends AttributeContainer implements KvmSerializable, Serializable {
	private static final long serialVersionUID = 9150786641926250207L;
	public DeleteCustomerProfileResponse() {
		super();
	}
	/**
	 * Stays null when the reply has no result element or the container passed in is null.
	 */
	public DeleteCustomerProfileResponseType DeleteCustomerProfileResult;
	public DeleteCustomerProfileResponse(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope) {
		if (inObj == null)
			return;
		SoapObject soapObject=(SoapObject)inObj;
		if (soapObject.hasProperty("DeleteCustomerProfileResult")){
			Object obj = soapObject.getProperty("DeleteCustomerProfileResult");
			// The envelope turns the raw child into the typed response, so status fields come from
			// ANetApiResponseType.
			DeleteCustomerProfileResult = (DeleteCustomerProfileResponseType)__envelope.get(obj, DeleteCustomerProfileResponseType.class);
		}
	}

	@Override
	public Object getProperty(int arg0) {
		// Any index other than 0 returns null, which matches the count of 1.
		return  arg0 == 0 ?  DeleteCustomerProfileResult: null;
	}
	@Override
	public int getPropertyCount() {
		return  1;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		if (index ==0) {
			info.type = DeleteCustomerProfileResponseType.class;
			info.name = "DeleteCustomerProfileResult";
			info.namespace ="https://api.authorize.net/soap/v1/";
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}
}
