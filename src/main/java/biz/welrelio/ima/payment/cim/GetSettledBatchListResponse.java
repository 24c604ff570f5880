/*
 * Holds the single result element of a settled-batch-list reply. The constructor takes a parsed
 * SoapObject, looks up the GetSettledBatchListResult child by name and lets the envelope convert
 * it to a GetSettledBatchListResponseType. The indexed property methods expose that one value at
 * index 0, so ksoap2 can also walk the object.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * The object to hold the data response from a request to get a list of settled batches
 *
 */
public class GetSettledBatchListResponse extends AttributeContainer implements KvmSerializable, Serializable  {
	private static final long serialVersionUID = -4877387703769889236L;

	/**
	 * Stays null when the reply has no result child or the constructor was given null.
	 */
	public GetSettledBatchListResponseType GetSettledBatchListResult;

	/**
	 * Default Constructor
	 */
	public GetSettledBatchListResponse() {
	}

	@SuppressWarnings("unused")
	public GetSettledBatchListResponse(AttributeContainer o, ExtendedSoapSerializationEnvelope envelope){
		if (o == null)
			return;
		// Any AttributeContainer other than a SoapObject fails this cast with ClassCastException.
		SoapObject soapObject = (SoapObject)o;
		if (soapObject.hasProperty("GetSettledBatchListResult")){
			Object obj = soapObject.getProperty("GetSettledBatchListResult");
			this.GetSettledBatchListResult = (GetSettledBatchListResponseType)envelope.get(obj, GetSettledBatchListResponseType.class);
			return;
		}
		return;
	}

	@Override
	public Object getProperty(int propertyIndex) {
		if(propertyIndex==0)
		{
			return this.GetSettledBatchListResult;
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
			info.type = GetSettledBatchListResponseType.class;
			info.name = "GetSettledBatchListResult";
			info.namespace= "https://api.authorize.net/soap/v1/"; 
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}
}
