/*
 * Holds the thirteen fields of a Mercury card-info response and maps them between a ksoap2
 * SoapObject and typed public fields. The parsing constructor looks up each element by name, so
 * the order of elements in the message does not matter and elements it does not name are ignored.
 * It turns text into Integer, Boolean or String. For output, getProperty returns the field for
 * each index 0..12, and getPropertyInfo gives the matching element name and type. getPropertyCount
 * bounds that range. A field's index has to agree across all three methods, or values would go out
 * under the wrong element names.
 */
package biz.welrelio.ima.payment.mercury;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class BMVCardInfoResponse extends AttributeContainer
  implements KvmSerializable
{
  /**
   * ResponseCode and CardIDExpired start as 0 and false. Unlike the string fields, they are
   * therefore non-null even when the response leaves them out, and getProperty returns them
   * without a NullSkip fallback.
   */
  public Integer ResponseCode = Integer.valueOf(0);
  public String Status;
  public String StatusMessage;
  public String DisplayMessage;
  public String Token;
  public String CardType;
  public String MaskedAccount;
  public String TranType;
  public String CardUsage;
  public Boolean CardIDExpired = Boolean.valueOf(false);
  public String CardHolderName;
  public String OperatorID;
  public String ExpDate;

  public BMVCardInfoResponse()
  {
  }

  public BMVCardInfoResponse(Object inObj, BMVExtendedSoapSerializationEnvelope envelope)
  {
    // A null source leaves every field at its default, the same as the no-argument constructor.
    if (inObj == null)
      return;

    AttributeContainer container = (AttributeContainer)inObj;

    // Any object that is not a SoapObject throws ClassCastException at this cast.
    SoapObject soapObject = (SoapObject)container;

    if (soapObject.hasProperty("ResponseCode"))
    {
      Object j = soapObject.getProperty("ResponseCode");
      // Text such as "0" is parsed by Integer.parseInt and autoboxed, giving 0. Non-numeric or
      // empty text throws NumberFormatException, which aborts the whole constructor, so no partly
      // built response is returned. An already-decoded Integer is taken directly.
      if ((j != null) && (j.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive j2 = (SoapPrimitive)j;
        if (j2.toString() != null)
          this.ResponseCode = Integer.parseInt(j2.toString());
      }
      else if ((j != null) && (j instanceof Integer))
      {
        this.ResponseCode = ((Integer)j);
      }
    }

    if (soapObject.hasProperty("Status"))
    {
      Object j = soapObject.getProperty("Status");
      // Every String field follows this same pattern. The text of a SoapPrimitive is used, or an
      // already-decoded String is taken as is. Any other value, or a missing element, leaves the
      // field null.
      if ((j != null) && (j.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive j2 = (SoapPrimitive)j;
        if (j2.toString() != null)
          this.Status = j2.toString();
      }
      else if ((j != null) && (j instanceof String))
      {
        this.Status = ((String)j);
      }
    }

    if (soapObject.hasProperty("StatusMessage"))
    {
      Object j = soapObject.getProperty("StatusMessage");
      if ((j != null) && (j.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive j2 = (SoapPrimitive)j;
        if (j2.toString() != null)
          this.StatusMessage = j2.toString();
      }
      else if ((j != null) && (j instanceof String))
      {
        this.StatusMessage = ((String)j);
      }
    }

    if (soapObject.hasProperty("DisplayMessage"))
    {
      Object j = soapObject.getProperty("DisplayMessage");
      if ((j != null) && (j.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive j2 = (SoapPrimitive)j;
        if (j2.toString() != null)
          this.DisplayMessage = j2.toString();
      }
      else if ((j != null) && (j instanceof String))
      {
        this.DisplayMessage = ((String)j);
      }
    }

    if (soapObject.hasProperty("Token"))
    {
      Object j = soapObject.getProperty("Token");
      if ((j != null) && (j.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive j2 = (SoapPrimitive)j;
        if (j2.toString() != null)
          this.Token = j2.toString();
      }
      else if ((j != null) && (j instanceof String))
      {
        this.Token = ((String)j);
      }
    }

    if (soapObject.hasProperty("CardType"))
    {
      Object j = soapObject.getProperty("CardType");
      if ((j != null) && (j.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive j2 = (SoapPrimitive)j;
        if (j2.toString() != null)
          this.CardType = j2.toString();
      }
      else if ((j != null) && (j instanceof String))
      {
        this.CardType = ((String)j);
      }
    }

    if (soapObject.hasProperty("MaskedAccount"))
    {
      Object j = soapObject.getProperty("MaskedAccount");
      if ((j != null) && (j.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive j2 = (SoapPrimitive)j;
        if (j2.toString() != null)
          this.MaskedAccount = j2.toString();
      }
      else if ((j != null) && (j instanceof String))
      {
        this.MaskedAccount = ((String)j);
      }
    }

    if (soapObject.hasProperty("TranType"))
    {
      Object j = soapObject.getProperty("TranType");
      if ((j != null) && (j.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive j2 = (SoapPrimitive)j;
        if (j2.toString() != null)
          this.TranType = j2.toString();
      }
      else if ((j != null) && (j instanceof String))
      {
        this.TranType = ((String)j);
      }
    }

    if (soapObject.hasProperty("CardUsage"))
    {
      Object j = soapObject.getProperty("CardUsage");
      if ((j != null) && (j.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive j2 = (SoapPrimitive)j;
        if (j2.toString() != null)
          this.CardUsage = j2.toString();
      }
      else if ((j != null) && (j instanceof String))
      {
        this.CardUsage = ((String)j);
      }
    }

    if (soapObject.hasProperty("CardIDExpired"))
    {
      Object j = soapObject.getProperty("CardIDExpired");
      // Boolean.valueOf gives true only for "true" in any letter case. Any other text, such as "1"
      // or "yes", gives false and throws no exception.
      if ((j != null) && (j.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive j2 = (SoapPrimitive)j;
        if (j2.toString() != null)
          this.CardIDExpired = Boolean.valueOf(j2.toString());
      }
      else if ((j != null) && (j instanceof Boolean))
      {
        this.CardIDExpired = ((Boolean)j);
      }
    }

    if (soapObject.hasProperty("CardHolderName"))
    {
      Object j = soapObject.getProperty("CardHolderName");
      if ((j != null) && (j.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive j2 = (SoapPrimitive)j;
        if (j2.toString() != null)
          this.CardHolderName = j2.toString();
      }
      else if ((j != null) && (j instanceof String))
      {
        this.CardHolderName = ((String)j);
      }
    }

    if (soapObject.hasProperty("OperatorID"))
    {
      Object j = soapObject.getProperty("OperatorID");
      if ((j != null) && (j.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive j2 = (SoapPrimitive)j;
        if (j2.toString() != null)
          this.OperatorID = j2.toString();
      }
      else if ((j != null) && (j instanceof String))
      {
        this.OperatorID = ((String)j);
      }
    }

    if (soapObject.hasProperty("ExpDate"))
    {
      Object j = soapObject.getProperty("ExpDate");
      // The expiry date is kept as the raw element text; no date parsing or format check is done
      // here.
      if ((j != null) && (j.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive j2 = (SoapPrimitive)j;
        if (j2.toString() != null)
          this.ExpDate = j2.toString();
      }
      else if ((j != null) && (j instanceof String))
      {
        this.ExpDate = ((String)j);
      }
    }
  }

  public Object getProperty(int propertyIndex)
  {
    // Index 0 gives ResponseCode and index 9 gives CardIDExpired; both are returned directly.
    // Indexes 1–8 and 10–12 give the string fields in declaration order. A null string comes back
    // as SoapPrimitive.NullSkip, so the serializer leaves that element out instead of writing an
    // empty one. For example, if only Status and Token were set, getProperty(1) and getProperty(4)
    // return those values, while getProperty(2) returns NullSkip. Any index outside 0..12 returns
    // null.
    return propertyIndex == 0 ? this.ResponseCode : propertyIndex == 1 ? this.Status != null ? this.Status : SoapPrimitive.NullSkip : propertyIndex == 2 ? this.StatusMessage != null ? 
      this.StatusMessage : SoapPrimitive.NullSkip : propertyIndex == 3 ? this.DisplayMessage != null ? 
      this.DisplayMessage : SoapPrimitive.NullSkip : propertyIndex == 4 ? this.Token != null ? this.Token : SoapPrimitive.NullSkip : propertyIndex == 5 ? this.CardType != null ? 
      this.CardType : SoapPrimitive.NullSkip : propertyIndex == 6 ? this.MaskedAccount != null ? 
      this.MaskedAccount : SoapPrimitive.NullSkip : propertyIndex == 7 ? this.TranType != null ? 
      this.TranType : SoapPrimitive.NullSkip : propertyIndex == 8 ? this.CardUsage != null ? 
      this.CardUsage : SoapPrimitive.NullSkip : propertyIndex == 9 ? this.CardIDExpired : propertyIndex == 10 ? this.CardHolderName != null ? 
      this.CardHolderName : SoapPrimitive.NullSkip : propertyIndex == 11 ? this.OperatorID != null ? 
      this.OperatorID : SoapPrimitive.NullSkip : propertyIndex == 12 ? this.ExpDate != null ? 
      this.ExpDate : SoapPrimitive.NullSkip : null;
  }

  public int getPropertyCount()
  {
    // This must stay equal to the number of indexes, 0 through 12, handled by getProperty and
    // getPropertyInfo.
    return 13;
  }

  public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info)
  {
    // Index 0 is declared as INTEGER_CLASS and index 9 as BOOLEAN_CLASS; all the others are
    // STRING_CLASS. Each declared type must agree with the value getProperty returns for the same
    // index. An index outside 0..12 leaves info unchanged.
    if (propertyIndex == 0)
    {
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "ResponseCode";
      info.namespace = "http://www.mercurypay.com/";
    }
    if (propertyIndex == 1)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "Status";
      info.namespace = "http://www.mercurypay.com/";
    }
    if (propertyIndex == 2)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "StatusMessage";
      info.namespace = "http://www.mercurypay.com/";
    }
    if (propertyIndex == 3)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "DisplayMessage";
      info.namespace = "http://www.mercurypay.com/";
    }
    if (propertyIndex == 4)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "Token";
      info.namespace = "http://www.mercurypay.com/";
    }
    if (propertyIndex == 5)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "CardType";
      info.namespace = "http://www.mercurypay.com/";
    }
    if (propertyIndex == 6)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "MaskedAccount";
      info.namespace = "http://www.mercurypay.com/";
    }
    if (propertyIndex == 7)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "TranType";
      info.namespace = "http://www.mercurypay.com/";
    }
    if (propertyIndex == 8)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "CardUsage";
      info.namespace = "http://www.mercurypay.com/";
    }
    if (propertyIndex == 9)
    {
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "CardIDExpired";
      info.namespace = "http://www.mercurypay.com/";
    }
    if (propertyIndex == 10)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "CardHolderName";
      info.namespace = "http://www.mercurypay.com/";
    }
    if (propertyIndex == 11)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "OperatorID";
      info.namespace = "http://www.mercurypay.com/";
    }
    if (propertyIndex == 12)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "ExpDate";
      info.namespace = "http://www.mercurypay.com/";
    }
  }

  public void setProperty(int arg0, Object arg1)
  {
  }
}
