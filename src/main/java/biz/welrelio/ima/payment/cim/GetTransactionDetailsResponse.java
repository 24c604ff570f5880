/*
 * Holds the result of a transaction-details reply. It is built from a parsed SoapObject by finding
 * the GetTransactionDetailsResult child and letting the envelope turn it into a
 * GetTransactionDetailsResponseType. That one value is also exposed at property index 0 for
 * ksoap2.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * This is a wrapper object to hold the returned data as an object from the Authorize.net gateway 
 * on a get transaction details request.
 *
 */
public class GetTransactionDetailsResponse extends AttributeContainer implements KvmSerializable, Serializable  {
	private static final long serialVersionUID = 8990507096778390468L;

	/**
	 * Null when the constructor got null or the reply lacked a GetTransactionDetailsResult child.
	 */
	public GetTransactionDetailsResponseType GetTransactionDetailsResult;

	/**
	 * Default Constructor
	 */
	public GetTransactionDetailsResponse() {
	}

	@SuppressWarnings("unused")
	public GetTransactionDetailsResponse(AttributeContainer o, ExtendedSoapSerializationEnvelope envelope){
		if (o == null)
			return;
		// Assumes the container is a parsed SoapObject; another AttributeContainer type throws
		// ClassCastException.
		SoapObject soapObject = (SoapObject)o;
		if (soapObject.hasProperty("GetTransactionDetailsResult")){
			Object obj = soapObject.getProperty("GetTransactionDetailsResult");
			// The element name checked above must match the name declared in getPropertyInfo, or
			// reading and writing disagree.
			this.GetTransactionDetailsResult = (GetTransactionDetailsResponseType)envelope.get(obj, GetTransactionDetailsResponseType.class);
			return;
		}
		return;
	}

	@Override
	public Object getProperty(int propertyIndex) {
		if(propertyIndex==0)
		{
			return this.GetTransactionDetailsResult;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void getPropertyInfo(int propertyIndex,
			@SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		if(propertyIndex==0)
		{
			info.type = GetTransactionDetailsResponseType.class;
			info.name = "GetTransactionDetailsResult";
			info.namespace= "https://api.authorize.net/soap/v1/"; 
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}
}
