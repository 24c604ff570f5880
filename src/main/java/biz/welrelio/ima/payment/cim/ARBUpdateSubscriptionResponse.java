/*
 * Wraps the result of a subscription update taken from a SOAP response. The constructor looks up
 * the ARBUpdateSubscriptionResult child and has the envelope convert it into an
 * ARBUpdateSubscriptionResponseType. The KvmSerializable methods then expose that one value as
 * property 0.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ARBUpdateSubscriptionResponse extends AttributeContainer implements KvmSerializable, Serializable
{
	private static final long serialVersionUID = 5398396861265075693L;

	public ARBUpdateSubscriptionResponseType ARBUpdateSubscriptionResult;
	
	public ARBUpdateSubscriptionResponse () {}

	public ARBUpdateSubscriptionResponse (AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope)
	{
		// With a null container or no matching child, the result stays null, so readers of
		// ARBUpdateSubscriptionResult must allow for null.
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject)inObj;
		if (soapObject.hasProperty("ARBUpdateSubscriptionResult"))
		{
			Object obj = soapObject.getProperty("ARBUpdateSubscriptionResult");
			Object j =__envelope.get(obj, ARBUpdateSubscriptionResponseType.class);
			this.ARBUpdateSubscriptionResult =(ARBUpdateSubscriptionResponseType)j;
		}		
	}

	@Override
	public Object getProperty(int propertyIndex) 
	{
		// Only index 0 is defined, matching a count of 1. Other indices return null here, and
		// getPropertyInfo leaves propertyInfo untouched for them.
		if (propertyIndex == 0)
		{
			return ARBUpdateSubscriptionResult;
		}
		return null;
	}

	@Override
	public int getPropertyCount() 
	{
		return 1;
	}

	@Override
	@SuppressWarnings("rawtypes")
    public void getPropertyInfo(int propertyIndex, Hashtable __table, PropertyInfo propertyInfo) 
    { 
		if (propertyIndex == 0) 
		{
			propertyInfo.type = ARBUpdateSubscriptionResponseType.class;
			propertyInfo.name = "ARBUpdateSubscriptionResult";
			propertyInfo.namespace= "https://api.authorize.net/soap/v1/";
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1)
	{
	}

}
