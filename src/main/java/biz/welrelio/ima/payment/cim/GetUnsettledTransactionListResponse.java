/*
 * Holds the result of an unsettled-transaction-list reply. The constructor takes a parsed
 * SoapObject, finds the GetUnsettledTransactionListResult child by name and has the envelope
 * convert it to a GetUnsettledTransactionListResponseType. The property methods expose that value
 * as the only property, at index 0.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * The response object from a get unsettled transaction list request
 *
 */
public class GetUnsettledTransactionListResponse extends AttributeContainer implements KvmSerializable, Serializable  {
	private static final long serialVersionUID = -7338052234979822556L;

	/**
	 * Null if the reply had no GetUnsettledTransactionListResult child or the constructor got
	 * null.
	 */
	public GetUnsettledTransactionListResponseType GetUnsettledTransactionListResult;

	/**
	 * Default Constructor
	 */
	public GetUnsettledTransactionListResponse() {
	}

	@SuppressWarnings("unused")
	public GetUnsettledTransactionListResponse(AttributeContainer o, ExtendedSoapSerializationEnvelope envelope){
		if (o == null)
			return;
		// Any AttributeContainer other than a SoapObject fails this cast with ClassCastException.
		SoapObject soapObject = (SoapObject)o;
		if (soapObject.hasProperty("GetUnsettledTransactionListResult")){
			Object obj = soapObject.getProperty("GetUnsettledTransactionListResult");
			this.GetUnsettledTransactionListResult = (GetUnsettledTransactionListResponseType)envelope.get(obj, GetUnsettledTransactionListResponseType.class);
			return;
		}
		return;
	}

	@Override
	public Object getProperty(int propertyIndex) {
		if(propertyIndex==0)
		{
			return this.GetUnsettledTransactionListResult;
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
			info.type = GetUnsettledTransactionListResponseType.class;
			info.name = "GetUnsettledTransactionListResult";
			info.namespace= "https://api.authorize.net/soap/v1/"; 
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}
}
