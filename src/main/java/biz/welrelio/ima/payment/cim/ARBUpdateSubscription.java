/*
 * Holds the three fields of a subscription-update request and exposes them to ksoap2 as indexed
 * properties. The second constructor fills the fields from a parsed SoapObject: the two nested
 * complex values come from the envelope's get call, and the numeric id is parsed from its text
 * form. getProperty, getPropertyCount and getPropertyInfo together describe the fields in index
 * order 0 to 2, so the envelope can write them under the service namespace.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ARBUpdateSubscription extends AttributeContainer implements KvmSerializable, Serializable
{
	private static final long serialVersionUID = -3063787709454716413L;

	public MerchantAuthenticationType merchantAuthentication;
	/**
	 * Defaults to 0, so getProperty(1) returns a Long even when the constructor got null input or
	 * found no subscriptionId child.
	 */
	public Long subscriptionId = Long.valueOf(0);
	public ARBSubscriptionType subscription;
	
	public ARBUpdateSubscription () {}

	public ARBUpdateSubscription (AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope)
	{
		// A null container leaves every field at its default: subscriptionId stays 0 and the two
		// complex fields stay null.
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject)inObj;
		if (soapObject.hasProperty("merchantAuthentication"))
		{
			Object obj = soapObject.getProperty("merchantAuthentication");
			Object j =__envelope.get(obj, MerchantAuthenticationType.class);
			this.merchantAuthentication =(MerchantAuthenticationType)j;
		}
		if (soapObject.hasProperty("subscriptionId"))
		{
			Object obj = soapObject.getProperty("subscriptionId");
			// A SoapPrimitive carries the id as text, so "12345" becomes 12345L, while text that
			// is not a whole number makes Long.valueOf throw NumberFormatException out of the
			// constructor. A value already typed as Long is taken as is, and any other type leaves
			// the default in place.
			if (obj == null)
			{
			}else if(obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
				if(j.toString() != null){
					this.subscriptionId = Long.valueOf(j.toString());
				}
			}else if (obj instanceof Long){
				this.subscriptionId = (Long) obj;
			}
		}
		if (soapObject.hasProperty("subscription"))
		{
			Object obj = soapObject.getProperty("subscription");
			Object j =__envelope.get(obj, ARBSubscriptionType.class);
			this.subscription =(ARBSubscriptionType)j;
		}
	}

	@Override
	public Object getProperty(int propertyIndex) 
	{
		// These indices must match getPropertyInfo: 0 is merchantAuthentication, 1 is
		// subscriptionId and 2 is subscription. Any other index yields null.
		if (propertyIndex == 0)
		{
			return merchantAuthentication;
		}
		if (propertyIndex == 1)
		{
			return subscriptionId;
		}
		if (propertyIndex == 2)
		{
			return subscription;
		}
		return null;
	}

	@Override
	public int getPropertyCount() 
	{
		return 3;
	}

	@Override
	@SuppressWarnings("rawtypes")
    public void getPropertyInfo(int propertyIndex, Hashtable __table, PropertyInfo propertyInfo) 
    { 
		if (propertyIndex == 0) 
		{
			propertyInfo.type = MerchantAuthenticationType.class;
			propertyInfo.name = "merchantAuthentication";
			propertyInfo.namespace= "https://api.authorize.net/soap/v1/";
		}
		if (propertyIndex == 1)
		{
			// Declared as a long, so the id is described as a number rather than text, under the
			// same namespace as its siblings.
			propertyInfo.type = PropertyInfo.LONG_CLASS;
			propertyInfo.name = "subscriptionId";
			propertyInfo.namespace= "https://api.authorize.net/soap/v1/";
		}
		if (propertyIndex == 2)
		{
			propertyInfo.type = ARBSubscriptionType.class;
			propertyInfo.name = "subscription";
			propertyInfo.namespace= "https://api.authorize.net/soap/v1/";
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1)
	{
	}

}
