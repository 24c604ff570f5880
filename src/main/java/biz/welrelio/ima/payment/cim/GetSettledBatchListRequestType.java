/*
 * Holds the filter for a settled-batch-list call: whether to include statistics, and a first and
 * last settlement date bounding the batches. ksoap2 writes it through the indexed property
 * methods, with index 0 the flag and indexes 1 and 2 the two dates, so all three methods must keep
 * that same order. The deserialization constructor reads each child by name and accepts either raw
 * text in a SoapPrimitive, which it parses, or a value already of the field's type.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.joda.time.DateTime;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * The get settled batch list request
 *
 */
public class GetSettledBatchListRequestType extends AttributeContainer implements KvmSerializable, Serializable {
	private static final long serialVersionUID = -7953844408001824021L;

	/** A flag that specifies whether to return batch statistics.*/
	public Boolean includeStatistics = false;
	/**  The first settlement date for the returned list of batches */
	public DateTime firstSettlementDate;
	/** The last settlement date for the returned list of batches */
	public DateTime lastSettlementDate;

	/**
	 * Default constructor
	 */
	public GetSettledBatchListRequestType() {
	}

	/**
	 * Auto-Deserialization Constructor
	 * 
	 * @param inObj
	 * @param envelope
	 */
	public GetSettledBatchListRequestType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject)inObj;
		// obj and sp are reused for all three property reads; each read overwrites them before
		// using them.
		Object obj = null;
		SoapPrimitive sp = null;
		if (soapObject.hasProperty("includeStatistics")){
			obj = soapObject.getProperty("includeStatistics");
			// The exact-class test means a subclass of SoapPrimitive is not parsed here and, not
			// being a Boolean, leaves the default false in place.
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				sp = (SoapPrimitive)obj;
				if (sp.toString() != null){
					// Boolean.valueOf yields true only for "true" in any letter case, so "TRUE"
					// gives true while "1" or "yes" give false.
					this.includeStatistics = Boolean.valueOf(sp.toString());
				}
			}else if (obj!= null && obj instanceof Boolean){
				this.includeStatistics = (Boolean)obj;
			}
		}
		if (soapObject.hasProperty("firstSettlementDate")){
			obj = soapObject.getProperty("firstSettlementDate");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				sp = (SoapPrimitive)obj;
				if (sp.toString() != null){
					// Helper.ConvertFromWebService turns the text into a DateTime; a missing or
					// null child leaves the date null.
					this.firstSettlementDate = Helper.ConvertFromWebService(sp.toString());
				}
			}else if (obj!= null && obj instanceof DateTime){
				this.firstSettlementDate = (DateTime)obj;
			}
		}
		if (soapObject.hasProperty("lastSettlementDate")){
			obj = soapObject.getProperty("lastSettlementDate");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				sp = (SoapPrimitive)obj;
				if (sp.toString() != null){
					this.lastSettlementDate = Helper.ConvertFromWebService(sp.toString());
				}
			}else if (obj!= null && obj instanceof DateTime){
				this.lastSettlementDate = (DateTime)obj;
			}
		}
		return;	
	}

	@Override
	public Object getProperty(int propertyIndex) {
		if(propertyIndex==0)
		{
			return this.includeStatistics;
		}
		if(propertyIndex==1)
		{
			return this.firstSettlementDate;
		}
		if(propertyIndex==2)
		{
			return this.lastSettlementDate;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must equal the number of indexes handled by getProperty and getPropertyInfo, here 0 to
		// 2.
		return 3;
	}

	@Override
	public void getPropertyInfo(int propertyIndex,
			@SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		if(propertyIndex==0)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "includeStatistics";
			info.namespace= "https://api.authorize.net/soap/v1/"; 
		}
		if(propertyIndex==1)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "firstSettlementDate";
			info.namespace= "https://api.authorize.net/soap/v1/"; 
		}
		if(propertyIndex==2)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "lastSettlementDate";
			info.namespace= "https://api.authorize.net/soap/v1/"; 
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
		// Do nothing, only de-serialization is done in this class
	}
}
