/*
 * Maps a recurring payment schedule between a SOAP message and Java fields: an interval, a start
 * date and two occurrence counts. The parsing constructor builds the nested interval through the
 * envelope, converts the start date text through Helper, and parses both counts. getProperty,
 * getPropertyCount and getPropertyInfo describe the four values by index in the order interval,
 * startDate, totalOccurrences, trialOccurrences. Those three methods must keep that order and
 * count in step.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.joda.time.DateTime;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PaymentScheduleType extends AttributeContainer implements KvmSerializable, Serializable 
{
	private static final long serialVersionUID = -2710689696523889561L;
	
    /**
     * When the matching element is absent, the counts default to zero and the interval and start
     * date to null.
     */
    public Integer totalOccurrences = 0;
    public Integer trialOccurrences = 0;
    public PaymentScheduleTypeInterval interval;
    public DateTime startDate;

    public PaymentScheduleType()
    {
    	super();
    }
    
    /**
     * A null input returns the defaults. Otherwise each of the four children is read only if
     * hasProperty reports it.
     */
    public PaymentScheduleType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope)
    {
        super();
        if (inObj == null)
            return;
        
        SoapObject soapObject = (SoapObject)inObj;
        if (soapObject.hasProperty("interval"))
        {
            Object obj1 = soapObject.getProperty("interval");
            this.interval = (PaymentScheduleTypeInterval)envelope.get(obj1, PaymentScheduleTypeInterval.class);
        }
        if (soapObject.hasProperty("startDate"))
        {
            Object obj1 = soapObject.getProperty("startDate");
            // Text from a plain SoapPrimitive goes through Helper.ConvertFromWebService. An
            // already built DateTime is kept as is, and any other type leaves startDate unchanged.
            if (obj1 != null && obj1.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j = (SoapPrimitive)obj1;
                if (j.toString() != null)
                    this.startDate = Helper.ConvertFromWebService(j.toString());

            } else if (obj1 != null && obj1 instanceof DateTime)
                this.startDate = (DateTime)obj1;

        }
        if (soapObject.hasProperty("totalOccurrences"))
        {
            Object obj1 = soapObject.getProperty("totalOccurrences");
            if (obj1 != null && obj1.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j = (SoapPrimitive)obj1;
                // Integer.parseInt accepts only whole decimal text such as "12". Text like "12.0",
                // blank text, or a value beyond the int range throws NumberFormatException out of
                // the constructor.
                if (j.toString() != null)
                    this.totalOccurrences = Integer.parseInt(j.toString());

            }
            else if (obj1 != null && obj1 instanceof Integer)
                this.totalOccurrences = (Integer)obj1;

        }
        if (soapObject.hasProperty("trialOccurrences"))
        {
            Object obj2 = soapObject.getProperty("trialOccurrences");
            if (obj2 != null && obj2.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j = (SoapPrimitive)obj2;
                if (j.toString() != null)
                    this.trialOccurrences = Integer.parseInt(j.toString());

            }
            else if (obj2 != null && obj2 instanceof Integer)
                this.trialOccurrences = (Integer)obj2;

        }
    }

    public Object getProperty(int propertyIndex)
    {
    	// Returns the nested interval and the DateTime as objects and the counts as Integers.
    	// Indexes outside 0 to 3 yield null.
    	return propertyIndex == 0 ? this.interval : 
    		   propertyIndex == 1 ? this.startDate : 
    		   propertyIndex == 2 ? this.totalOccurrences : 
    		   propertyIndex == 3 ? this.trialOccurrences : null;
    }

    public int getPropertyCount()
    {
        return 4;
    }

    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info)
    {
        // startDate is declared as a string type and the counts as integers. An index outside 0 to
        // 3 leaves info as passed in.
        if (propertyIndex == 0)
        {
            info.type = PaymentScheduleTypeInterval.class;
            info.name = "interval";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
        if (propertyIndex == 1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "startDate";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
        if (propertyIndex == 2)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "totalOccurrences";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
        if (propertyIndex == 3) 
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "trialOccurrences";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
    }

    public void setProperty(int arg0, Object arg1)
    {
    }
}
