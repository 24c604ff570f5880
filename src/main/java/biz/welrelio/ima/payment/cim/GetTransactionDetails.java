/*
 * Wraps a transaction-details call: merchant credentials at property index 0 and the transaction
 * id, sent as a plain string, at index 1. ksoap2 writes the object by asking getPropertyCount,
 * then getProperty and getPropertyInfo for each index, so the three methods must agree on order
 * and count. The deserialization constructor works backwards from a parsed SoapObject, converting
 * the credentials through the envelope and taking the id as text.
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
 * This is a wrapper object for a transaction details request to the Authorize.net gateway.
 * It holds the authentication and the id of the transaction.
 *
 */
public class GetTransactionDetails extends AttributeContainer implements KvmSerializable, Serializable  {
	private static final long serialVersionUID = 3220620042999091696L;

	/** The authentication method to be used with each API request */
	public MerchantAuthenticationType merchantAuthentication;
	/**
	 * The identifier of the transaction to look up; it is kept as a string and never parsed.
	 */
	public String transId;

	/**
	 * Default Constructor
	 */
	public GetTransactionDetails() {
	}

	/**
	 * Deserialization constructor
	 * 
	 * @param inObj
	 * @param envelope
	 */
	public GetTransactionDetails(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope){
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject)inObj;
		if (soapObject.hasProperty("merchantAuthentication")){
			Object obj = soapObject.getProperty("merchantAuthentication");
			this.merchantAuthentication = (MerchantAuthenticationType)envelope.get(obj, MerchantAuthenticationType.class); 
		}
		if (soapObject.hasProperty("transId")){
			Object obj = soapObject.getProperty("transId");
			// A SoapPrimitive carries the id as text, while a String means the value was already
			// unwrapped; any other type, or an absent child, leaves transId null.
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive)obj;
				if (primitive.toString() != null){
					this.transId = primitive.toString();
				}
			}else if (obj!= null && obj instanceof String){
				this.transId = (String)obj;
			}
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
			return this.transId;
		}
		// Indexes other than 0 and 1 return null, and getPropertyInfo leaves info unchanged for
		// them.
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
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "transId";
			info.namespace= "https://api.authorize.net/soap/v1/"; 
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}
}
