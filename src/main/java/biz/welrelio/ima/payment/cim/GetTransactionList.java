/*
 * Wraps a transaction-list call, pairing merchant credentials with a GetTransactionListRequestType
 * body. When ksoap2 writes the message it reads getPropertyCount, then getProperty and
 * getPropertyInfo for indexes 0 and 1, so those indexes must map to the same field in both
 * methods. The deserialization constructor reverses this, finding each child of a parsed
 * SoapObject by name and asking the envelope to convert it.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * This is a wrapper object for a get transaction list request to the Authorize.net gateway.
 * It holds the authentication and the request data.
 *
 */
public class GetTransactionList extends AttributeContainer implements KvmSerializable, Serializable  {
	private static final long serialVersionUID = -3640799743707099537L;

	/** The authentication method to be used with each API request */
	public MerchantAuthenticationType merchantAuthentication;
	/**
	 * The list request body; null until set or found in a parsed message.
	 */
	public GetTransactionListRequestType request;

	/**
	 * Default Constructor
	 */
	public GetTransactionList() {
	}

	/**
	 * Deserialization constructor
	 * 
	 * @param inObj
	 * @param envelope
	 */
	public GetTransactionList(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope){
		if (inObj == null)
			return;
		// A non-SoapObject container throws ClassCastException here; a null one returned above
		// with both fields left null.
		SoapObject soapObject = (SoapObject)inObj;
		if (soapObject.hasProperty("merchantAuthentication")){
			Object obj = soapObject.getProperty("merchantAuthentication");
			this.merchantAuthentication = (MerchantAuthenticationType)envelope.get(obj, MerchantAuthenticationType.class); 
		}
		if (soapObject.hasProperty("request")){
			Object obj = soapObject.getProperty("request");
			// Each child is looked up independently, so a message with only one of the two
			// children fills only that field.
			this.request = (GetTransactionListRequestType)envelope.get(obj, GetTransactionListRequestType.class);
		}
		return;
	}

	@Override
	public Object getProperty(int propertyIndex) {
		if(propertyIndex==0)
		{
			return this.merchantAuthentication;
		}
		if(propertyIndex==1)
		{
			return this.request;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int propertyIndex,
			@SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		if(propertyIndex==0)
		{
			info.type = MerchantAuthenticationType.class;
			info.name = "merchantAuthentication";
			info.namespace= "https://api.authorize.net/soap/v1/"; 
		}
		if(propertyIndex==1)
		{
			info.type = GetTransactionListRequestType.class;
			info.name = "request";
			info.namespace= "https://api.authorize.net/soap/v1/"; 
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}
}
