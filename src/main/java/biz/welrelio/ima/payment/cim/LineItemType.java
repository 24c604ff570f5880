/*
 * Maps one order line item between a SOAP message and Java fields. The parsing constructor reads
 * each named child of an incoming SoapObject into the matching field. getProperty,
 * getPropertyCount and getPropertyInfo describe the same six values by index for outgoing
 * serialization. Those three methods share one index order: 0 itemId, 1 name, 2 description, 3
 * quantity, 4 unitPrice, 5 taxable. A new field needs a matching branch in each and a raised
 * count. setProperty leaves the object unchanged, so values are set through the public fields or
 * the constructor.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class LineItemType extends AttributeContainer implements KvmSerializable, Serializable
{
	private static final long serialVersionUID = 2176158681890244598L;
	
    /**
     * Numeric fields start at zero and taxable at false, so an element missing from the message
     * keeps these defaults rather than null.
     */
    public BigDecimal quantity = BigDecimal.ZERO;
    public BigDecimal unitPrice = BigDecimal.ZERO;
    public Boolean taxable = false;
    public String description;
    public String itemId;
    public String name;
	
    public LineItemType()
    {
    	super();
    }
    
    /**
     * A null input yields an object holding only the defaults. Any non-null input must be a
     * SoapObject, or the cast below throws ClassCastException. Each child is optional and is
     * checked with hasProperty first.
     */
    public LineItemType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope)
    {
        super();
        if (inObj == null)
            return;
        SoapObject soapObject = (SoapObject)inObj;
        Object obj;
        SoapPrimitive j;
        if (soapObject.hasProperty("itemId"))
        {
            obj = soapObject.getProperty("itemId");
            // Only an exact SoapPrimitive takes the text branch. A String value is taken as is,
            // and any other value type, including a SoapPrimitive subclass, leaves the field
            // untouched.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                j = (SoapPrimitive)obj;
                if (j.toString() != null)
                    this.itemId = j.toString();

            } else if (obj != null && obj instanceof String)
                this.itemId = (String)obj;

        }
        if (soapObject.hasProperty("name"))
        {
            Object obj_name = soapObject.getProperty("name");
            if (obj_name != null && obj_name.getClass().equals(SoapPrimitive.class))
            {
                j = (SoapPrimitive)obj_name;
                if (j.toString() != null)
                    this.name = j.toString();

            } else if (obj_name != null && obj_name instanceof String)
                this.name = (String)obj_name;

        }
        if (soapObject.hasProperty("description"))
        {
            Object obj_description = soapObject.getProperty("description");
            if (obj_description != null && obj_description.getClass().equals(SoapPrimitive.class))
            {
                j = (SoapPrimitive)obj_description;
                if (j.toString() != null)
                    this.description = j.toString();

            } else if (obj_description != null && obj_description instanceof String)
                this.description = (String)obj_description;

        }
        if (soapObject.hasProperty("quantity"))
        {
            Object obj_quantity = soapObject.getProperty("quantity");
            if (obj_quantity != null && obj_quantity.getClass().equals(SoapPrimitive.class))
            {
                j = (SoapPrimitive)obj_quantity;
                // Text parses through BigDecimal's string constructor, so "2.50" keeps scale 2.
                // Empty or non-numeric text throws NumberFormatException out of the constructor.
                if (j.toString() != null)
                    this.quantity = new BigDecimal(j.toString());

            } else if (obj_quantity != null && obj_quantity instanceof BigDecimal)
                this.quantity = (BigDecimal)obj_quantity;

        }
        if (soapObject.hasProperty("unitPrice"))
        {
            Object obj_unitPrice = soapObject.getProperty("unitPrice");
            if (obj_unitPrice != null && obj_unitPrice.getClass().equals(SoapPrimitive.class))
            {
                j = (SoapPrimitive)obj_unitPrice;
                if (j.toString() != null)
                    this.unitPrice = new BigDecimal(j.toString());

            } else if (obj_unitPrice != null && obj_unitPrice instanceof BigDecimal)
                this.unitPrice = (BigDecimal)obj_unitPrice;

        }
        if (soapObject.hasProperty("taxable"))
        {
            obj = soapObject.getProperty("taxable");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                j = (SoapPrimitive)obj;
                // Boolean.valueOf yields true only for "true" in any letter case, so "1" or "yes"
                // give false.
                if (j.toString() != null)
                    this.taxable = Boolean.valueOf(j.toString());

            } else if (obj != null && obj instanceof Boolean)
                this.taxable = (Boolean)obj;

        }
    }

    /**
     * Numbers go out as their BigDecimal text, so quantity 3 becomes "3". A null amount, or an
     * index outside 0 to 5, yields null.
     */
    public Object getProperty(int propertyIndex)
    {
        Object result = null;
        if (propertyIndex == 0)
            result = this.itemId;
        else if(propertyIndex == 1)
            result = this.name;
        else if(propertyIndex == 2)
            result = this.description;
        else if (propertyIndex == 3)
        {
            if (this.quantity != null)
                result = this.quantity.toString();

        } else if (propertyIndex == 4)
        {
            if (this.unitPrice != null)
                result = this.unitPrice.toString();

        } else if (propertyIndex == 5)
            result = this.taxable;

        return result;
    }

    public int getPropertyCount()
    {
        // Must equal the number of indexes handled in getProperty and getPropertyInfo.
        return 6;
    }

    /**
     * Fills info with the element name, namespace and type for one index. quantity and unitPrice
     * are declared as strings to match the text getProperty returns. An index outside 0 to 5
     * leaves info as passed in.
     */
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info)
    {
        if (propertyIndex == 0)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "itemId";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
        if (propertyIndex == 1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "name";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }        
        if (propertyIndex == 2)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "description";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
        if (propertyIndex == 3)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "quantity";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
        if (propertyIndex == 4)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "unitPrice";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
        if (propertyIndex == 5)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "taxable";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
    }

    public void setProperty(int arg0, Object arg1)
    {
    }
}
