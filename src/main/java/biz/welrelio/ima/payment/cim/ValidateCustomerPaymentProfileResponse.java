/*
 * Wraps the single result element of the validate-payment-profile response. When parsed, that
 * element is converted to ValidateCustomerPaymentProfileResponseType through the envelope; when
 * serialized, it is exposed as index 0. The field, getProperty and getPropertyInfo all use the
 * same element name.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ValidateCustomerPaymentProfileResponse extends AttributeContainer
  implements KvmSerializable, Serializable
{
  private static final long serialVersionUID = 3072449763640056174L;
  public ValidateCustomerPaymentProfileResponseType ValidateCustomerPaymentProfileResult;

  public ValidateCustomerPaymentProfileResponse()
  {
  }

  public ValidateCustomerPaymentProfileResponse(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope)
  {
    if (inObj == null)
      return;

    SoapObject soapObject = (SoapObject)inObj;

    // If inObj is null or the element is missing, the result stays null and getProperty(0) returns
    // null.
    if (soapObject.hasProperty("ValidateCustomerPaymentProfileResult"))
    {
      Object j = soapObject.getProperty("ValidateCustomerPaymentProfileResult");
      this.ValidateCustomerPaymentProfileResult = ((ValidateCustomerPaymentProfileResponseType)envelope.get(j, ValidateCustomerPaymentProfileResponseType.class));
    }
  }

  public Object getProperty(int propertyIndex)
  {
    return propertyIndex == 0 ? this.ValidateCustomerPaymentProfileResult : null;
  }

  public int getPropertyCount()
  {
    // There is only one slot: any other index makes getProperty return null and leaves info
    // untouched.
    return 1;
  }

  public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info)
  {
    if (propertyIndex == 0)
    {
      info.type = ValidateCustomerPaymentProfileResponseType.class;
      info.name = "ValidateCustomerPaymentProfileResult";
      info.namespace = "https://api.authorize.net/soap/v1/";
    }
  }

  public void setProperty(int arg0, Object arg1)
  {
  }
}
