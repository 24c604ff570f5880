/*
 * Request body for the gateway's create-payment-profile call, in the form the ksoap2 serializer
 * reads. It holds four properties in a fixed order: merchant authentication, profile id, payment
 * profile and validation mode. getProperty gives the serializer each value by index, and
 * getPropertyInfo gives the name, type and namespace for the same index, so the two must stay in
 * the same order. The second constructor rebuilds an instance from a received SoapObject and uses
 * the envelope to convert nested objects. setProperty ignores writes, so that constructor is the
 * only way incoming data fills the fields.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CreateCustomerPaymentProfile extends AttributeContainer implements KvmSerializable,Serializable {

	private static final long serialVersionUID = 2843760022861567644L;
	
	public CreateCustomerPaymentProfile() { 
            super();
    }
	
	public MerchantAuthenticationType merchantAuthentication;
	/**
	 * Keeps 0 when the SOAP object has no usable profile id.
	 */
	public Long customerProfileId = 0L;
	public CustomerPaymentProfileType paymentProfile;
	/**
	 * Defaults to none when the value is absent or of an unrecognised type.
	 */
	public Enums.ValidationModeEnum validationMode = Enums.ValidationModeEnum.none;
	
	public CreateCustomerPaymentProfile(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope) {
            super();
		
            // A null input leaves every field at its default.
            if (inObj == null)
            return; 
            SoapObject soapObject = (SoapObject)inObj;
            Object property;
			
			if (soapObject.hasProperty("merchantAuthentication"))
            {
                    property = (Object)soapObject.getProperty("merchantAuthentication");
                    merchantAuthentication = (MerchantAuthenticationType)(__envelope.get(property, MerchantAuthenticationType.class));
            }
			
			if (soapObject.hasProperty("customerProfileId"))
            {
                    property = (Object)soapObject.getProperty("customerProfileId");
					
                    // The id may arrive as SOAP text, which Long.valueOf parses and which throws
                    // if it is not numeric, or already as a Long. Any other type leaves the
                    // default.
                    if (property != null && property.getClass().equals(SoapPrimitive.class) )
                    {
                        SoapPrimitive j =(SoapPrimitive) property;
                        if (j.toString() != null) customerProfileId = (Long.valueOf( j.toString()));

                    }
                    else if (property != null && (property instanceof Long))
                    {
                            customerProfileId = (Long) property;
                    }
            }
			if (soapObject.hasProperty("paymentProfile"))
            {
                    property = (Object)soapObject.getProperty("paymentProfile");
                    paymentProfile = (CustomerPaymentProfileType)(__envelope.get(property, CustomerPaymentProfileType.class));
            }
			if (soapObject.hasProperty("validationMode"))
            {
                    property = (Object)soapObject.getProperty("validationMode");
					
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
		// Sent as a string because index 3 is declared STRING_CLASS in getPropertyInfo. A null
		// validationMode would throw here.
		return propertyIndex == 0 ? merchantAuthentication : propertyIndex == 1  ? customerProfileId  : propertyIndex == 2 ? paymentProfile 
			: propertyIndex == 3 ? validationMode.toString() : null;
	}

	@Override
	public int getPropertyCount() {
		// Bounds the indices the serializer asks for to 0 through 3.
		return 4;
	}

	@Override
	public void getPropertyInfo(int propertyIndex,
			@SuppressWarnings("rawtypes")
			Hashtable properties, PropertyInfo info) {
			if (propertyIndex == 0)
            {
                    info.type = MerchantAuthenticationType.class;
                    info.name = "merchantAuthentication";
					info.namespace= "https://api.authorize.net/soap/v1/";
            }
          
            if (propertyIndex == 1)
            {
                    info.type = PropertyInfo.LONG_CLASS;
                    info.name = "customerProfileId";
					info.namespace= "https://api.authorize.net/soap/v1/";
            }
          
            if (propertyIndex == 2)
            {
                    info.type = CustomerPaymentProfileType.class;
                    info.name = "paymentProfile";
					info.namespace= "https://api.authorize.net/soap/v1/";
            }

            if (propertyIndex == 3)
            {
                    info.type = PropertyInfo.STRING_CLASS;
                    info.name = "validationMode";
					info.namespace= "https://api.authorize.net/soap/v1/";
            }
	}

	/**
	 * Writes are ignored; fields are filled only by the constructor or by direct assignment.
	 */
	@Override
	public void setProperty(int arg0, Object arg1) {
		
	}

}
