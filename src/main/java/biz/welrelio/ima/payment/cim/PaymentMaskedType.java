/*
 * Wraps a masked credit card for SOAP exchange. It reads the card from an incoming SoapObject and
 * exposes it as the only indexed property for outgoing serialization.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class PaymentMaskedType extends AttributeContainer implements KvmSerializable, Serializable
{
	private static final long serialVersionUID = 494891137447070389L;
	
    public CreditCardMaskedType creditCard;
	
    public PaymentMaskedType()
    {
    	super();
    }
    
    /**
     * A null input leaves creditCard null. Otherwise the creditCard child, if present, is handed
     * to the envelope to build a CreditCardMaskedType, so nested parsing depends on the envelope
     * passed in.
     */
    public PaymentMaskedType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope)
    {
        super();
        if (inObj == null)
            return;
        
        SoapObject soapObject = (SoapObject)inObj;
        if (soapObject.hasProperty("creditCard"))
        {
            Object obj1 = soapObject.getProperty("creditCard");
            this.creditCard = (CreditCardMaskedType)envelope.get(obj1, CreditCardMaskedType.class);
        }
    }

    public Object getProperty(int propertyIndex)
    {
        return propertyIndex == 0 ? this.creditCard : null;
    }

    /**
     * Reports one property, the credit card at index 0.
     */
    public int getPropertyCount()
    {
        return 1;
    }

    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info)
    {
        // Declares the nested class, not a string, as the type, matching the object getProperty
        // returns. Other indexes leave info unchanged.
        if (propertyIndex == 0)
        {
            info.type = CreditCardMaskedType.class;
            info.name = "creditCard";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
    }

    public void setProperty(int arg0, Object arg1)
    {
    }
}
