/*
 * Builds the request body for an authentication test call, which carries only the merchant
 * credentials. The constructor reads the merchantAuthentication child from a SoapObject through
 * the envelope. The KvmSerializable methods expose that value as the single property at index 0,
 * under the service namespace.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class AuthenticateTest extends AttributeContainer implements KvmSerializable, Serializable 
{
	private static final long serialVersionUID = 996361697838296776L;

	public MerchantAuthenticationType merchantAuthentication;
	
	public AuthenticateTest () {}

	public AuthenticateTest (AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope)
	{
		// A null container returns at once and leaves merchantAuthentication null. A non-null
		// container must be a SoapObject, or the cast throws ClassCastException.
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject)inObj;
		if (soapObject.hasProperty("merchantAuthentication"))
		{
			Object obj = soapObject.getProperty("merchantAuthentication");
			// The envelope converts the raw child into a MerchantAuthenticationType, and the
			// result is cast directly, so any other returned type fails here.
			Object j =__envelope.get(obj, MerchantAuthenticationType.class);
			this.merchantAuthentication =(MerchantAuthenticationType)j;
		}
	}

	@Override
	public Object getProperty(int propertyIndex) 
	{
		if (propertyIndex == 0)
		{
			return merchantAuthentication;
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
			propertyInfo.type = MerchantAuthenticationType.class;
			propertyInfo.name = "merchantAuthentication";
			propertyInfo.namespace= "https://api.authorize.net/soap/v1/";
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1)
	{
	}

}
