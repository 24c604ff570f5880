/*
 * Holds the three text fields of a Mercury card-info request and maps them to and from a ksoap2
 * SoapObject. The constructor copies each element that is present as text. For output,
 * getProperty, getPropertyInfo and getPropertyCount expose the same three indexes in the same
 * order: MerchantID, Password and CardID, all strings in the Mercury namespace.
 */
package biz.welrelio.ima.payment.mercury;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class BMVCardInfoRequest extends AttributeContainer
  implements KvmSerializable
{
  public String MerchantID;
  public String Password;
  public String CardID;

  public BMVCardInfoRequest()
  {
  }

  public BMVCardInfoRequest(Object inObj, BMVExtendedSoapSerializationEnvelope envelope)
  {
    if (inObj == null)
      return;

    // The casts go through AttributeContainer to SoapObject, so any other object type throws
    // ClassCastException.
    AttributeContainer container = (AttributeContainer)inObj;

    SoapObject soapObject = (SoapObject)container;

    if (soapObject.hasProperty("MerchantID"))
    {
      Object j = soapObject.getProperty("MerchantID");
      // A SoapPrimitive contributes its text and a plain String is taken directly. Any other
      // value, or a missing element, leaves the field null.
      if ((j != null) && (j.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive j2 = (SoapPrimitive)j;
        if (j2.toString() != null)
          this.MerchantID = j2.toString();
      }
      else if ((j != null) && (j instanceof String))
      {
        this.MerchantID = ((String)j);
      }
    }

    if (soapObject.hasProperty("Password"))
    {
      Object j = soapObject.getProperty("Password");
      if ((j != null) && (j.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive j2 = (SoapPrimitive)j;
        if (j2.toString() != null)
          this.Password = j2.toString();
      }
      else if ((j != null) && (j instanceof String))
      {
        this.Password = ((String)j);
      }
    }

    if (soapObject.hasProperty("CardID"))
    {
      Object j = soapObject.getProperty("CardID");
      if ((j != null) && (j.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive j2 = (SoapPrimitive)j;
        if (j2.toString() != null)
          this.CardID = j2.toString();
      }
      else if ((j != null) && (j instanceof String))
      {
        this.CardID = ((String)j);
      }
    }
  }

  public Object getProperty(int propertyIndex)
  {
    // A null field is returned as SoapPrimitive.NullSkip rather than null, so the serializer
    // leaves that element out. For example, with only CardID set, indexes 0 and 1 give NullSkip
    // and index 2 gives the card ID. Indexes above 2 return null.
    return propertyIndex == 0 ? this.MerchantID != null ? this.MerchantID : SoapPrimitive.NullSkip : propertyIndex == 1 ? this.Password != null ? this.Password : SoapPrimitive.NullSkip : propertyIndex == 2 ? this.CardID != null ? 
      this.CardID : SoapPrimitive.NullSkip : null;
  }

  public int getPropertyCount()
  {
    // This must match the three indexes, 0 to 2, handled by getProperty and getPropertyInfo.
    return 3;
  }

  public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info)
  {
    if (propertyIndex == 0)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "MerchantID";
      info.namespace = "http://www.mercurypay.com/";
    }
    if (propertyIndex == 1)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "Password";
      info.namespace = "http://www.mercurypay.com/";
    }
    if (propertyIndex == 2)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "CardID";
      info.namespace = "http://www.mercurypay.com/";
    }
  }

  public void setProperty(int arg0, Object arg1)
  {
  }
}
