/*
 * Wraps the GetCustomerShippingAddressResult element and exposes it to ksoap2 as one property at
 * index 0. The parsing constructor finds the element by name in a SoapObject and lets the envelope
 * turn it into a GetCustomerShippingAddressResponseType, while getPropertyCount, getProperty and
 * getPropertyInfo report that same slot.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GetCustomerShippingAddressResponse extends AttributeContainer implements KvmSerializable, Serializable {
    
    private static final long serialVersionUID = 4880513507022789550L;
    
    public GetCustomerShippingAddressResponseType GetCustomerShippingAddressResult;
    
    public GetCustomerShippingAddressResponse()
    {
    }
    
    /**
     * The result stays null for null input or when the element is absent; input that is not a
     * SoapObject fails the cast.
     */
    public GetCustomerShippingAddressResponse(AttributeContainer inObj,ExtendedSoapSerializationEnvelope envelope)
    {
        if (inObj == null)
            return;
        SoapObject soapObject=(SoapObject)inObj;
        if (soapObject.hasProperty("GetCustomerShippingAddressResult"))
        {
            Object j = soapObject.getProperty("GetCustomerShippingAddressResult");
            GetCustomerShippingAddressResult = (GetCustomerShippingAddressResponseType)envelope.get(j,GetCustomerShippingAddressResponseType.class);
        }
        
    }
    @Override
    public Object getProperty(int propertyIndex) {
        if(propertyIndex == 0)
            return GetCustomerShippingAddressResult;
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 1;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        if(propertyIndex == 0) {
            // Type, name and namespace describe the field returned by getProperty(0); the name
            // must equal the one the constructor looks up.
            info.type = GetCustomerShippingAddressResponseType.class;
            info.name= "GetCustomerShippingAddressResult";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }

}
