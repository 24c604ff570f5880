/*
 * Maps a CIM validate-payment-profile request between a ksoap2 SoapObject and typed public fields,
 * so the object can be read from a parsed message and also written out by index. The parsing
 * constructor looks up each named child and converts it into a field: text primitives become Long,
 * String or the enum. Children that are absent leave the field defaults in place. For writing,
 * getPropertyCount, getProperty and getPropertyInfo describe the same six slots in the same order,
 * so a field's index must match across all three.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ValidateCustomerPaymentProfile extends AttributeContainer
  implements KvmSerializable, Serializable
{
  private static final long serialVersionUID = 944200635520172105L;
  public MerchantAuthenticationType merchantAuthentication;
  /**
   * The IDs default to 0 rather than null, so an absent element still leaves a value that
   * getProperty can hand to the serializer.
   */
  public Long customerProfileId = Long.valueOf(0L);
  public Long customerPaymentProfileId = Long.valueOf(0L);
  public Long customerShippingAddressId = Long.valueOf(0L);
  public String cardCode;
  public Enums.ValidationModeEnum validationMode = Enums.ValidationModeEnum.none;

  public ValidateCustomerPaymentProfile()
  {
  }

  public ValidateCustomerPaymentProfile(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope)
  {
    // A null source leaves every field at its default, which is the same state the no-argument
    // constructor gives.
    if (inObj == null)
      return;

    // Any AttributeContainer that is not a SoapObject throws ClassCastException here.
    SoapObject soapObject = (SoapObject)inObj;

    if (soapObject.hasProperty("merchantAuthentication"))
    {
      Object j = soapObject.getProperty("merchantAuthentication");
      // Converting the nested object is left to the envelope, which is given the target class to
      // build.
      this.merchantAuthentication = ((MerchantAuthenticationType)envelope.get(j, MerchantAuthenticationType.class));
    }

    if (soapObject.hasProperty("customerProfileId"))
    {
      Object j = soapObject.getProperty("customerProfileId");
      // This is an exact class match, so only a plain SoapPrimitive takes this branch. Its text is
      // parsed, so "12345" becomes 12345L. Non-numeric text makes Long.valueOf throw
      // NumberFormatException, which aborts construction. A value that is already a Long is taken
      // as is, and any other value leaves the default of 0.
      if ((j != null) && (j.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive j2 = (SoapPrimitive)j;
        if (j2.toString() != null)
          this.customerProfileId = Long.valueOf(j2.toString());
      }
      else if ((j != null) && (j instanceof Long))
      {
        this.customerProfileId = ((Long)j);
      }
    }

    if (soapObject.hasProperty("customerPaymentProfileId"))
    {
      Object j = soapObject.getProperty("customerPaymentProfileId");
      if ((j != null) && (j.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive j2 = (SoapPrimitive)j;
        if (j2.toString() != null)
          this.customerPaymentProfileId = Long.valueOf(j2.toString());
      }
      else if ((j != null) && (j instanceof Long))
      {
        this.customerPaymentProfileId = ((Long)j);
      }
    }

    if (soapObject.hasProperty("customerShippingAddressId"))
    {
      Object j = soapObject.getProperty("customerShippingAddressId");
      if ((j != null) && (j.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive j2 = (SoapPrimitive)j;
        if (j2.toString() != null)
          this.customerShippingAddressId = Long.valueOf(j2.toString());
      }
      else if ((j != null) && (j instanceof Long))
      {
        this.customerShippingAddressId = ((Long)j);
      }
    }

    if (soapObject.hasProperty("cardCode"))
    {
      Object j = soapObject.getProperty("cardCode");
      // The card code is kept as text in either branch; if the element is missing or holds another
      // type, the field stays null.
      if ((j != null) && (j.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive j2 = (SoapPrimitive)j;
        if (j2.toString() != null)
          this.cardCode = j2.toString();
      }
      else if ((j != null) && (j instanceof String))
      {
        this.cardCode = ((String)j);
      }
    }

    if (soapObject.hasProperty("validationMode"))
    {
      Object j = soapObject.getProperty("validationMode");
      if ((j != null) && (j.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive j2 = (SoapPrimitive)j;
        if (j2.toString() != null)
          this.validationMode = Enums.ValidationModeEnum.fromString(
            j2.toString());
      }
      else if ((j != null) && (j instanceof Enums.ValidationModeEnum))
      {
        this.validationMode = ((Enums.ValidationModeEnum)j);
      }
    }
  }

  public Object getProperty(int propertyIndex)
  {
    // The index order is 0 authentication, 1 profile ID, 2 payment profile ID, 3 shipping address
    // ID, 4 card code and 5 mode. The mode is sent in its string form, which matches the
    // STRING_CLASS type declared for index 5. Indexes outside 0..5 give null.
    return propertyIndex == 0 ? this.merchantAuthentication : propertyIndex == 1 ? this.customerProfileId : propertyIndex == 2 ? 
      this.customerPaymentProfileId : propertyIndex == 3 ? this.customerShippingAddressId : propertyIndex == 4 ? this.cardCode : propertyIndex == 5 ? 
      this.validationMode.toString() : null;
  }

  public int getPropertyCount()
  {
    // This must equal the number of indexes that getProperty and getPropertyInfo answer, which is
    // 0 through 5.
    return 6;
  }

  public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info)
  {
    // These are independent ifs rather than else-if. An index outside 0..5 leaves info unchanged,
    // and all six slots share the one service namespace.
    if (propertyIndex == 0)
    {
      info.type = MerchantAuthenticationType.class;
      info.name = "merchantAuthentication";
      info.namespace = "https://api.authorize.net/soap/v1/";
    }
    if (propertyIndex == 1)
    {
      info.type = PropertyInfo.LONG_CLASS;
      info.name = "customerProfileId";
      info.namespace = "https://api.authorize.net/soap/v1/";
    }
    if (propertyIndex == 2)
    {
      info.type = PropertyInfo.LONG_CLASS;
      info.name = "customerPaymentProfileId";
      info.namespace = "https://api.authorize.net/soap/v1/";
    }
    if (propertyIndex == 3)
    {
      info.type = PropertyInfo.LONG_CLASS;
      info.name = "customerShippingAddressId";
      info.namespace = "https://api.authorize.net/soap/v1/";
    }
    if (propertyIndex == 4)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "cardCode";
      info.namespace = "https://api.authorize.net/soap/v1/";
    }
    if (propertyIndex == 5)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "validationMode";
      info.namespace = "https://api.authorize.net/soap/v1/";
    }
  }

  public void setProperty(int arg0, Object arg1)
  {
  }
}
