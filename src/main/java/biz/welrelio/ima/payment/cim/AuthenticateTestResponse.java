/*
 * Holds the reply to an authentication test. The constructor takes the AuthenticateTestResult
 * child and has the envelope map it to the common ANetApiResponseType. getProperty,
 * getPropertyCount and getPropertyInfo expose it as the one property at index 0.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class AuthenticateTestResponse extends AttributeContainer implements KvmSerializable, Serializable
{
	private static final long serialVersionUID = -7459988755869542835L;

	public ANetApiResponseType AuthenticateTestResult;
	
	public AuthenticateTestResponse () {}

	public AuthenticateTestResponse (AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope)
	{
		// Null input, or a container without an AuthenticateTestResult child, leaves the result
		// null. A non-SoapObject container throws ClassCastException at the cast.
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject)inObj;
		if (soapObject.hasProperty("AuthenticateTestResult"))
		{
			Object obj = soapObject.getProperty("AuthenticateTestResult");
			Object j =__envelope.get(obj, ANetApiResponseType.class);
			this.AuthenticateTestResult =(ANetApiResponseType)j;
		}
	}

	@Override
	public Object getProperty(int propertyIndex) 
	{
		if (propertyIndex == 0)
		{
			return AuthenticateTestResult;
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
		// Indices other than 0 leave propertyInfo unchanged, which is consistent with
		// getPropertyCount returning 1.
		if (propertyIndex == 0) 
		{
			propertyInfo.type = ANetApiResponseType.class;
			propertyInfo.name = "AuthenticateTestResult";
			propertyInfo.namespace= "https://api.authorize.net/soap/v1/";
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1)
	{
	}

}
