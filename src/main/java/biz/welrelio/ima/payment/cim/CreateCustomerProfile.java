/*
 * Request body for the gateway's create-customer-profile call, in the form the ksoap2 serializer
 * reads. It holds three properties by index: merchant authentication, the profile and the
 * validation mode, with names and namespace given by getPropertyInfo in the same order. The second
 * constructor rebuilds an instance from a received SoapObject and uses the envelope for nested
 * objects. setProperty ignores writes, so that constructor or direct assignment is the only way
 * the fields get filled.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CreateCustomerProfile extends AttributeContainer implements KvmSerializable,Serializable {

	private static final long serialVersionUID = 7462858046731789588L;
	
	public CreateCustomerProfile() { 
            super();
    }
	
	public MerchantAuthenticationType merchantAuthentication;
	 
	public CustomerProfileType profile;
	/**
	 * Defaults to none when the incoming value is absent or of an unrecognised type.
	 */
	public Enums.ValidationModeEnum validationMode = Enums.ValidationModeEnum.none;


	public CreateCustomerProfile(AttributeContainer inObj,ExtendedSoapSerializationEnvelope __envelope) {
	
		  super();
		  // A null input leaves every field at its default.
		  if(inObj == null)
		  return; 
		  SoapObject soapObject = (SoapObject)inObj;
		  Object property = null;
		  
		  if (soapObject.hasProperty("merchantAuthentication"))
          {
                property = (Object)soapObject.getProperty("merchantAuthentication");
                merchantAuthentication = (MerchantAuthenticationType)(__envelope.get(property, MerchantAuthenticationType.class));
          }
		
          if (soapObject.hasProperty("profile"))
          {
                  property = (Object)soapObject.getProperty("profile");
                  profile = (CustomerProfileType)(__envelope.get(property, CustomerProfileType.class));
          }
          if (soapObject.hasProperty("validationMode"))
          {
                  property = (Object)soapObject.getProperty("validationMode");
				
                  // The mode may arrive as SOAP text converted by fromString, or already as the
                  // enum.
                  if (property != null && property.getClass().equals(SoapPrimitive.class) )
                  {
                        SoapPrimitive j =(SoapPrimitive) property;
                        if (j.toString() != null) validationMode = (Enums.ValidationModeEnum.fromString( j.toString()));

                  }
                  else if (property != null && (property instanceof Enums.ValidationModeEnum))
                  {
                            validationMode = (Enums.ValidationModeEnum) property;
                  }
          }
		
	}
	@Override
	public Object getProperty(int propertyIndex) {
		// The mode is sent as its string, matching STRING_CLASS at index 2. A null mode would
		// throw here.
		return propertyIndex == 0? merchantAuthentication:propertyIndex == 1 ? profile :
			propertyIndex == 2 ? validationMode.toString() : null;
	}

	@Override
	public int getPropertyCount() {
		// Bounds the indices the serializer asks for to 0 through 2.
		return 3;
	}

	@Override
	public void getPropertyInfo(int propertyIndex,@SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		if (propertyIndex == 0)
        {
                info.type = MerchantAuthenticationType.class;
                info.name = "merchantAuthentication";
				info.namespace= "https://api.authorize.net/soap/v1/";
        }       
          
        if (propertyIndex == 1)
        {
                info.type = CustomerProfileType.class;
                info.name = "profile";
				info.namespace= "https://api.authorize.net/soap/v1/";
        }
        if (propertyIndex == 2)
        {
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "validationMode";
				info.namespace= "https://api.authorize.net/soap/v1/";
        }
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
		
	}

}
