/*
 * Wraps a full credit card for SOAP exchange. The constructor builds the card from an incoming
 * SoapObject through the envelope, and the indexed property methods expose it as the single
 * property for outgoing serialization.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class PaymentType extends AttributeContainer implements KvmSerializable, Serializable
{
	private static final long serialVersionUID = 2246529947878901933L;
	
    public CreditCardType creditCard;
	
    public PaymentType()
    {
    	super();
    }

    public PaymentType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope)
    {
        super();
        // A null input, or a message without a creditCard child, leaves creditCard null, and
        // getProperty then returns null for index 0.
        if (inObj == null)
            return;
        SoapObject soapObject = (SoapObject)inObj;
        if (soapObject.hasProperty("creditCard"))
        {
            Object obj1 = soapObject.getProperty("creditCard");
            this.creditCard = (CreditCardType)envelope.get(obj1, CreditCardType.class);
        }
    }

    public Object getProperty(int propertyIndex)
    {
        return propertyIndex == 0 ? this.creditCard : null;
    }

    public int getPropertyCount()
    {
        // Reports the single property held at index 0.
        return 1;
    }

    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info)
    {
        if (propertyIndex == 0)
        {
            // The type is CreditCardType itself, matching the object getProperty returns. Other
            // indexes leave info unchanged.
            info.type = CreditCardType.class;
            info.name = "creditCard";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
    }

    public void setProperty(int arg0, Object arg1)
    {
    	
    }
}
