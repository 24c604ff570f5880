/*
 * Holds the repeat interval of a payment schedule, a length and a unit, and maps it between a SOAP
 * message and fields. The constructor parses both children from a SoapObject. getProperty,
 * getPropertyCount and getPropertyInfo expose them by index, with length at 0 and unit at 1.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PaymentScheduleTypeInterval extends AttributeContainer implements KvmSerializable, Serializable 
{
	private static final long serialVersionUID = -4131508157631976718L;
	
    /**
     * With nothing parsed, the interval is a length of 0 in days.
     */
    public Integer length = 0;
    public Enums.ARBSubscriptionUnitEnum unit = Enums.ARBSubscriptionUnitEnum.days;
	
    public PaymentScheduleTypeInterval()
    {
    	super();
    }
    
    public PaymentScheduleTypeInterval(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope)
    {
        super();
        if (inObj == null)
            return;
        
        SoapObject soapObject = (SoapObject)inObj;
        Object obj1;
        SoapPrimitive j;
        if (soapObject.hasProperty("length"))
        {
            obj1 = soapObject.getProperty("length");
            // Length text must be a whole decimal number for Integer.parseInt, such as "30". Other
            // text throws NumberFormatException.
            if (obj1 != null && obj1.getClass().equals(SoapPrimitive.class))
            {
                j = (SoapPrimitive)obj1;
                if (j.toString() != null)
                    this.length = Integer.parseInt(j.toString());

            }
            else if (obj1 != null && obj1 instanceof Integer)
                this.length = (Integer)obj1;

        }
        
        if (soapObject.hasProperty("unit"))
        {
            obj1 = soapObject.getProperty("unit");
            if (obj1 != null && obj1.getClass().equals(SoapPrimitive.class))
            {
                j = (SoapPrimitive)obj1;
                // The unit text is converted through Enums.ARBSubscriptionUnitEnum.fromString. An
                // enum instance is used directly, and any other type keeps the default.
                if (j.toString() != null)
                    this.unit = Enums.ARBSubscriptionUnitEnum.fromString(j.toString());

            }
            else if (obj1 != null && obj1 instanceof Enums.ARBSubscriptionUnitEnum)
                this.unit = (Enums.ARBSubscriptionUnitEnum)obj1;

        }
    }

    public Object getProperty(int propertyIndex)
    {
    	// The unit goes out as its toString text, matching the string type in getPropertyInfo.
    	// unit must not be null here, or the call throws NullPointerException. Other indexes yield
    	// null.
    	return propertyIndex == 0 ? this.length : 
    		   propertyIndex == 1 ? this.unit.toString() : null;
    }

    public int getPropertyCount()
    {
        return 2;
    }

    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info)
    {
        if (propertyIndex == 0)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "length";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
        if (propertyIndex == 1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "unit";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
    }

    public void setProperty(int arg0, Object arg1)
    {
    }
}
