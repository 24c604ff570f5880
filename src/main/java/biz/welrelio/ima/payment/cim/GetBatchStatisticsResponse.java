/*
 * Response wrapper holding the single GetBatchStatisticsResult child of the batch statistics
 * reply. The envelope builds it through the (AttributeContainer, envelope) constructor, and ksoap2
 * reads it through index 0, the only property reported.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GetBatchStatisticsResponse extends AttributeContainer implements KvmSerializable, Serializable {
	public GetBatchStatisticsResponse(){
	}
	
	/**
	 * A null input or a missing result child leaves the field null; a non-null input must be a
	 * SoapObject.
	 */
	public GetBatchStatisticsResponse(AttributeContainer inObj,ExtendedSoapSerializationEnvelope envelope) {
		if (inObj != null)
		{
			SoapObject soapObject=(SoapObject)inObj;
			if (soapObject.hasProperty("GetBatchStatisticsResult"))
			{
				Object obj = soapObject.getProperty("GetBatchStatisticsResult");
			
				// The result is built through envelope.get, which resolves Ref attributes and
				// registered subclasses.
				GetBatchStatisticsResult =(GetBatchStatisticsResponseType)envelope.get(obj,GetBatchStatisticsResponseType.class);
			}
		}
	}

	private static final long serialVersionUID = 8520585855997434202L;
	public GetBatchStatisticsResponseType GetBatchStatisticsResult;

	@Override
	public Object getProperty(int propertyIndex) {
		if(propertyIndex==0)
		{
			return GetBatchStatisticsResult;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		// Indexes other than 0 leave info untouched.
		if(propertyIndex==0)
		{
			info.type = GetBatchStatisticsResponseType.class;
			info.name = "GetBatchStatisticsResult";
			info.namespace= "https://api.authorize.net/soap/v1/";
		}
	}

	@Override
	public void setProperty(int index, Object arg1) {
		
	}
}
