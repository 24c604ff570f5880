/*
 * Maps one batch record from a SOAP response into fields. The constructor reads each child by name
 * and takes text either from a SoapPrimitive or from a value that is already typed. It turns the
 * two settlement times into DateTime through Helper.ConvertFromWebService and builds the
 * statistics list through the ArrayOfBatchStatisticType constructor. The KvmSerializable methods
 * list the six fields in index order 0 to 5 for the envelope.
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

public class BatchDetailsType extends AttributeContainer implements KvmSerializable, Serializable
{
	private static final long serialVersionUID = -4319247815579425233L;

	public String batchId;
	public DateTime settlementTimeUTC;
	public DateTime settlementTimeLocal;
	public String settlementState;
	public String paymentMethod;
	/**
	 * Starts as an empty list rather than null, so getProperty(5) returns a list even when the
	 * response has no statistics child.
	 */
	public ArrayOfBatchStatisticType statistics = new ArrayOfBatchStatisticType();
	
	public BatchDetailsType () {}

	public BatchDetailsType (AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope)
	{
		// Null input leaves the strings and times null and statistics as the empty default.
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject)inObj;
		if (soapObject.hasProperty("batchId"))
		{
			Object obj = soapObject.getProperty("batchId");
			// Each text field follows the same cases. Null leaves the field null, a SoapPrimitive
			// supplies its text, and a String is used as is. A value of any other type leaves the
			// field unchanged.
			if (obj == null)
			{
			}else if(obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
				if(j.toString() != null){
					this.batchId = j.toString();
				}
			}else if (obj instanceof String){
				this.batchId = (String) obj;
			}
		}
		if (soapObject.hasProperty("settlementTimeUTC"))
		{
			Object obj = soapObject.getProperty("settlementTimeUTC");
			if (obj == null)
			{
			}else if(obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				// The text of a SoapPrimitive is turned into a DateTime by
				// Helper.ConvertFromWebService, while a value already decoded to DateTime is taken
				// directly. settlementTimeLocal below is handled the same way.
				SoapPrimitive j =(SoapPrimitive) obj;
				if(j.toString() != null){
					this.settlementTimeUTC = Helper.ConvertFromWebService(j.toString());
				}
			}else if (obj instanceof DateTime){
				this.settlementTimeUTC = (DateTime) obj;
			}
		}
		if (soapObject.hasProperty("settlementTimeLocal"))
		{
			Object obj = soapObject.getProperty("settlementTimeLocal");
			if (obj == null)
			{
			}else if(obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
				if(j.toString() != null){
					this.settlementTimeLocal = Helper.ConvertFromWebService(j.toString());
				}
			}else if (obj instanceof DateTime){
				this.settlementTimeLocal = (DateTime) obj;
			}
		}
		if (soapObject.hasProperty("settlementState"))
		{
			Object obj = soapObject.getProperty("settlementState");
			if (obj == null)
			{
			}else if(obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
				if(j.toString() != null){
					this.settlementState = j.toString();
				}
			}else if (obj instanceof String){
				this.settlementState = (String) obj;
			}
		}
		if (soapObject.hasProperty("paymentMethod"))
		{
			Object obj = soapObject.getProperty("paymentMethod");
			if (obj == null)
			{
			}else if(obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
				if(j.toString() != null){
					this.paymentMethod = j.toString();
				}
			}else if (obj instanceof String){
				this.paymentMethod = (String) obj;
			}
		}
		if (soapObject.hasProperty("statistics"))
		{
			// The child is cast to AttributeContainer and passed to the list constructor, which
			// replaces the empty default. A child of another type throws ClassCastException.
			Object obj = soapObject.getProperty("statistics");
			this.statistics =new ArrayOfBatchStatisticType((AttributeContainer)obj, __envelope);
		}
	}

	@Override
	public Object getProperty(int propertyIndex) 
	{
		// These indices must line up with getPropertyInfo: 0 is batchId, 1 and 2 are the UTC and
		// local settlement times, 3 is settlementState, 4 is paymentMethod and 5 is statistics.
		if (propertyIndex == 0)
		{
			return batchId;
		}
		if (propertyIndex == 1)
		{
			return settlementTimeUTC;
		}

		if (propertyIndex == 2)
		{
			return settlementTimeLocal;
		}
		
		if (propertyIndex == 3)
		{
			return settlementState;
		}
		
		if (propertyIndex == 4)
		{
			return paymentMethod;
		}
		
		if (propertyIndex == 5)
		{
			return statistics;
		}
		return null;
	}

	@Override
	public int getPropertyCount() 
	{
		return 6;
	}

	@Override
	@SuppressWarnings("rawtypes")
    public void getPropertyInfo(int propertyIndex, Hashtable __table, PropertyInfo propertyInfo) 
    { 
		if (propertyIndex == 0) 
		{
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "batchId";
			propertyInfo.namespace= "https://api.authorize.net/soap/v1/";
		}
		if (propertyIndex == 1) 
		{
			// Both settlement times are declared with the string type, like the plain text fields,
			// even though the fields themselves hold DateTime values.
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "settlementTimeUTC";
			propertyInfo.namespace= "https://api.authorize.net/soap/v1/";
		}
		if (propertyIndex == 2) 
		{
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "settlementTimeLocal";
			propertyInfo.namespace= "https://api.authorize.net/soap/v1/";
		}
		if (propertyIndex == 3) 
		{
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "settlementState";
			propertyInfo.namespace= "https://api.authorize.net/soap/v1/";
		}
		if (propertyIndex == 4) 
		{
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "paymentMethod";
			propertyInfo.namespace= "https://api.authorize.net/soap/v1/";
		}
		if (propertyIndex == 5) 
		{
			// Statistics is the only property declared with ksoap2's vector type, while the other
			// five are declared as strings.
			propertyInfo.type = PropertyInfo.VECTOR_CLASS;
			propertyInfo.name = "statistics";
			propertyInfo.namespace= "https://api.authorize.net/soap/v1/";
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1)
	{
	}

}
