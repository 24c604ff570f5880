/*
 * Maps a person's name and postal address between a SOAP message and eight string fields. The
 * parsing constructor copies each named child of an incoming SoapObject into its field.
 * getProperty, getPropertyCount and getPropertyInfo expose the same eight values by index for
 * outgoing serialization. The index order runs from 0 firstName through 7 country, in declaration
 * order, and must agree across those three methods. setProperty changes nothing, so data comes in
 * only through the fields or the constructor.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class NameAndAddressType extends AttributeContainer implements KvmSerializable, Serializable
{
	private static final long serialVersionUID = 1145127035909058277L;
	
	/**
	 * All fields default to null, so any element missing from the message stays null in the object
	 * and is returned as null by getProperty.
	 */
	public String firstName;
    public String lastName;
    public String company;
    public String address;
    public String city;
    public String state;
    public String zip;
    public String country;
	
    public NameAndAddressType()
    {
    	super();
    }
    
    /**
     * A null input returns with every field null. A non-null input must be a SoapObject, or the
     * cast throws ClassCastException. The eight blocks below each set a different field, so their
     * order does not matter. Each is guarded by hasProperty, so absent children are skipped.
     */
    public NameAndAddressType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope)
    {
        super();
        if (inObj == null)
            return;
        SoapObject soapObject = (SoapObject)inObj;
        Object obj;
        // The shared SoapPrimitive variable is reassigned in each block and carries nothing
        // between them.
        SoapPrimitive j;
        if (soapObject.hasProperty("firstName"))
        {
            obj = soapObject.getProperty("firstName");
            // The class test is exact, so only a plain SoapPrimitive is read as text. A String is
            // copied directly, and any other type, including a SoapPrimitive subclass, leaves the
            // field unchanged.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                j = (SoapPrimitive)obj;
                if (j.toString() != null)
                    this.firstName = j.toString();

            }
            else if (obj != null && obj instanceof String)
                this.firstName = (String)obj;

        }
        if (soapObject.hasProperty("lastName"))
        {
            // The remaining blocks use a fresh local per field but follow the same
            // primitive-or-string rule as firstName.
            Object obj2 = soapObject.getProperty("lastName");
            if (obj2 != null && obj2.getClass().equals(SoapPrimitive.class))
            {
                j = (SoapPrimitive)obj2;
                if (j.toString() != null)
                    this.lastName = j.toString();

            }
            else if (obj2 != null && obj2 instanceof String)
                this.lastName = (String)obj2;

        }
        if (soapObject.hasProperty("company"))
        {
            Object obj2 = soapObject.getProperty("company");
            if (obj2 != null && obj2.getClass().equals(SoapPrimitive.class))
            {
                j = (SoapPrimitive)obj2;
                if (j.toString() != null)
                    this.company = j.toString();

            }
            else if (obj2 != null && obj2 instanceof String)
                this.company = (String)obj2;

        }
        if (soapObject.hasProperty("address"))
        {
            Object obj2 = soapObject.getProperty("address");
            if (obj2 != null && obj2.getClass().equals(SoapPrimitive.class))
            {
                j = (SoapPrimitive)obj2;
                if (j.toString() != null)
                	this.address = j.toString();

            }
            else if (obj2 != null && obj2 instanceof String)
            	this.address = (String)obj2;

        }
        if (soapObject.hasProperty("city"))
        {
            Object obj2 = soapObject.getProperty("city");
            if (obj2 != null && obj2.getClass().equals(SoapPrimitive.class))
            {
                j = (SoapPrimitive)obj2;
                if (j.toString() != null)
                    this.city = j.toString();

            }
            else if (obj2 != null && obj2 instanceof String)
                this.city = (String)obj2;

        }
        if (soapObject.hasProperty("state"))
        {
            Object obj2 = soapObject.getProperty("state");
            if (obj2 != null && obj2.getClass().equals(SoapPrimitive.class))
            {
                j = (SoapPrimitive)obj2;
                if (j.toString() != null)
                    this.state = j.toString();

            }
            else if (obj2 != null && obj2 instanceof String)
                this.state = (String)obj2;

        }
        if (soapObject.hasProperty("zip"))
        {
            // The zip value stays text, so a code such as "02134" keeps its leading zero.
            Object obj2 = soapObject.getProperty("zip");
            if (obj2 != null && obj2.getClass().equals(SoapPrimitive.class))
            {
                j = (SoapPrimitive)obj2;
                if (j.toString() != null)
                    this.zip = j.toString();

            }
            else if (obj2 != null && obj2 instanceof String)
                this.zip = (String)obj2;

        }
        if (soapObject.hasProperty("country"))
        {
            obj = soapObject.getProperty("country");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                j = (SoapPrimitive)obj;
                if (j.toString() != null)
                    this.country = j.toString();

            }
            else if (obj != null && obj instanceof String)
                this.country = (String)obj;

        }
    }

    /**
     * Each index maps straight to a field with no conversion. Any index other than 0 to 7,
     * including negatives, yields null.
     */
    public Object getProperty(int propertyIndex)
    {
    	return propertyIndex == 0  ? this.firstName : 
        	   propertyIndex == 1  ? this.lastName : 
        	   propertyIndex == 2  ? this.company :
        	   propertyIndex == 3  ? this.address :
        	   propertyIndex == 4  ? this.city :
        	   propertyIndex == 5  ? this.state :
        	   propertyIndex == 6  ? this.zip :
        	   propertyIndex == 7  ? this.country : null;
    }

    public int getPropertyCount()
    {
        // Must stay equal to the number of indexes that getProperty and getPropertyInfo handle.
        return 8;
    }

    /**
     * Declares every property as a string in the service namespace, named exactly as the
     * constructor looks it up. For an index outside 0 to 7 no branch matches, and info is left as
     * passed in.
     */
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info)
    {
        if (propertyIndex == 0)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "firstName";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
        if (propertyIndex == 1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "lastName";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }        
        if (propertyIndex == 2)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "company";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
        if (propertyIndex == 3)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "address";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
        if (propertyIndex == 4)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "city";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
        if (propertyIndex == 5)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "state";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
        if (propertyIndex == 6)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "zip";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
        if (propertyIndex == 7)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "country";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
    }

    public void setProperty(int arg0, Object arg1)
    {
    }
}
