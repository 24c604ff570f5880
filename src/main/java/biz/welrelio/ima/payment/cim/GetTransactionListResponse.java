/*
 * Holds the result of a transaction-list reply. The constructor looks up the
 * GetTransactionListResult child in a parsed SoapObject and has the envelope convert it to a
 * GetTransactionListResponseType. The same value is exposed at property index 0, the only index,
 * for ksoap2 to walk.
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
 * on a get transaction list request.
 *
 */
public class GetTransactionListResponse extends AttributeContainer implements KvmSerializable, Serializable  {
	private static final long serialVersionUID = 2470665482322564808L;

	/**
	 * Left null when there is no GetTransactionListResult child or the constructor received null.
	 */
	public GetTransactionListResponseType GetTransactionListResult;

	/**
	 * Default Constructor
	 */
	public GetTransactionListResponse() {
	}

	@SuppressWarnings("unused")
	public GetTransactionListResponse(AttributeContainer o, ExtendedSoapSerializationEnvelope envelope){
		if (o == null)
			return;
		// The cast requires a parsed SoapObject; any other container type fails with
		// ClassCastException.
		SoapObject soapObject = (SoapObject)o;
		if (soapObject.hasProperty("GetTransactionListResult")){
			Object obj = soapObject.getProperty("GetTransactionListResult");
			this.GetTransactionListResult = (GetTransactionListResponseType)envelope.get(obj, GetTransactionListResponseType.class);
			return;
		}
		return;
	}

	@Override
	public Object getProperty(int propertyIndex) {
		if(propertyIndex==0)
		{
			return this.GetTransactionListResult;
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
			info.type = GetTransactionListResponseType.class;
			info.name = "GetTransactionListResult";
			info.namespace= "https://api.authorize.net/soap/v1/"; 
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}
}
