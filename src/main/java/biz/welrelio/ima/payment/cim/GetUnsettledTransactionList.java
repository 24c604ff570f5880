/*
 * Wraps an unsettled-transaction-list call, pairing merchant credentials with a
 * GetUnsettledTransactionListRequestType body. ksoap2 writes the message by reading
 * getPropertyCount and then, for indexes 0 and 1, getProperty for the value and getPropertyInfo
 * for the element name, type and namespace, so the two methods must map each index to the same
 * field. The deserialization constructor reads the two children by name from a parsed SoapObject
 * and lets the envelope convert each.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * This is the API command that retrieves the list of unsettled transactions for 
 * a merchant's account. It holds the authentication and the request data.
 *
 */
public class GetUnsettledTransactionList extends AttributeContainer implements KvmSerializable, Serializable  {
	private static final long serialVersionUID = 3742276544086657805L;

	/** The authentication method to be used with each API request */
	public MerchantAuthenticationType merchantAuthentication;
	/**
	 * The request body; it stays null when not set or absent from a parsed message.
	 */
	public GetUnsettledTransactionListRequestType request;

	/**
	 * Default Constructor
	 */
	public GetUnsettledTransactionList() {
	}

	/**
	 * Deserialization constructor
	 * 
	 * @param inObj
	 * @param envelope
	 */
	public GetUnsettledTransactionList(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope){
		if (inObj == null)
			return;
		// Casts without a check, so a container that is not a SoapObject throws
		// ClassCastException.
		SoapObject soapObject = (SoapObject)inObj;
		if (soapObject.hasProperty("merchantAuthentication")){
			Object obj = soapObject.getProperty("merchantAuthentication");
			this.merchantAuthentication = (MerchantAuthenticationType)envelope.get(obj, MerchantAuthenticationType.class); 
		}
		if (soapObject.hasProperty("request")){
			Object obj = soapObject.getProperty("request");
			// Conversion of the nested element is left to the envelope; the credentials and
			// request are read independently of each other.
			this.request = (GetUnsettledTransactionListRequestType)envelope.get(obj, GetUnsettledTransactionListRequestType.class);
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
			info.type = GetUnsettledTransactionListRequestType.class;
			info.name = "request";
			info.namespace= "https://api.authorize.net/soap/v1/"; 
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}
}
