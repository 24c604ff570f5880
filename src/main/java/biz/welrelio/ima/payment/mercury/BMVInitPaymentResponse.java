/*
 * Result type of InitializePayment, read from and written to SOAP through ksoap2. The two-argument
 * constructor fills the fields from a response SoapObject, and the KvmSerializable methods expose
 * the same three fields by index for the serializer.
 */
package biz.welrelio.ima.payment.mercury;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class BMVInitPaymentResponse extends AttributeContainer implements KvmSerializable
{
    
    /**
     * Stays 0 when the response carries no ResponseCode element.
     */
    public Integer ResponseCode = 0;
    
    public String Message;
    
    public String PaymentID;
    
    public BMVInitPaymentResponse () {}
    
    /**
     * paramObj must be a SoapObject, or null to get an empty object; each element is copied only
     * when present, so missing ones leave their fields at the defaults.
     */
    public BMVInitPaymentResponse(Object paramObj, BMVExtendedSoapSerializationEnvelope envelope)
    {
        if (paramObj == null)
            return;
        AttributeContainer inObj=(AttributeContainer)paramObj;
        SoapObject soapObject=(SoapObject)inObj;
    Object property;
    if (soapObject.hasProperty("ResponseCode"))
    {
      property=soapObject.getProperty("ResponseCode");
      // A text value is parsed with Integer.parseInt, for example "0" gives 0, and non-numeric
      // text throws NumberFormatException; an Integer value is used directly.
      if (property!=null&&property.getClass().equals(SoapPrimitive.class)) {
          SoapPrimitive j =((SoapPrimitive)property);
        if (j.toString() != null)
        this.ResponseCode=Integer.parseInt(j.toString());
        }
      else if (property!=null&&property instanceof Integer)
      {
        this.ResponseCode=(Integer)property;
      }
    }
    if (soapObject.hasProperty("PaymentID"))
    {
      property=soapObject.getProperty("PaymentID");
      // PaymentID and Message accept the primitive's text or a String value unchanged.
      if (property!=null&&property.getClass().equals(SoapPrimitive.class)) {
          SoapPrimitive j =((SoapPrimitive)property);
        if (j.toString() != null)
        this.PaymentID=j.toString();
        }
      else if (property!=null&&property instanceof String)
      {
        this.PaymentID=(String)property;
      }
    }
    if (soapObject.hasProperty("Message"))
    {
      property=soapObject.getProperty("Message");
      if (property!=null&&property.getClass().equals(SoapPrimitive.class)) {
          SoapPrimitive j =((SoapPrimitive)property);
        if (j.toString() != null)
        this.Message=j.toString();
        }
      else if (property!=null&&property instanceof String)
      {
        this.Message=(String)property;
      }
    }

    }
    
    @Override
    public Object getProperty(int propertyIndex) {
        // Indices run ResponseCode, PaymentID, Message, the same order getPropertyInfo uses; a
        // null string is given as NullSkip so it is left out, and indices beyond 2 return null.
        return propertyIndex == 0 ? this.ResponseCode : propertyIndex == 1 ? (this.PaymentID != null ? this.PaymentID : SoapPrimitive.NullSkip) : propertyIndex == 2 ? (this.Message != null ? this.Message : SoapPrimitive.NullSkip) : null;
    }
    
    @Override
    public int getPropertyCount() {
    // Has to match the three indices handled by getProperty and getPropertyInfo.
    return 3;
    }
    
    @Override
    public void getPropertyInfo(int propertyIndex,
            @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
    // Describes one index for the serializer; any other index leaves info as it was.
    if (propertyIndex == 0)
    {
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "ResponseCode";
      info.namespace= "http://www.mercurypay.com/";
    }
    if (propertyIndex == 1)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "PaymentID";
      info.namespace= "http://www.mercurypay.com/";
    }
    if (propertyIndex == 2)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "Message";
      info.namespace= "http://www.mercurypay.com/";
    }
    
    }
    
    @Override
    public void setProperty(int arg0, Object arg1) {
    
    }
    
}
