/*
 * Holds the three string fields of a payment-info SOAP request and exposes them to the ksoap2
 * serializer by index. The two-argument constructor fills the fields from a parsed SOAP object.
 * getPropertyCount, getPropertyInfo and getProperty together describe the outgoing element: the
 * count bounds the indices, getPropertyInfo gives each index its element name and string type, and
 * getProperty gives its value. Indices 0, 1 and 2 map to MerchantID, Password and PaymentID in the
 * same order in both index methods, so reordering one requires reordering the other.
 */
package biz.welrelio.ima.payment.mercury;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class BMVPaymentInfoRequest extends org.ksoap2.serialization.AttributeContainer implements
        KvmSerializable {

    public BMVPaymentInfoRequest() {
    }

    public BMVPaymentInfoRequest(Object unwrappedObj, BMVExtendedSoapSerializationEnvelope env) {
        // A null input leaves every field null, so all three are sent as NullSkip when serialized.
        if (unwrappedObj == null) {
            return;
        }

        AttributeContainer inObj = (AttributeContainer) unwrappedObj;
        // The input must be a SoapObject; any other type fails here with a ClassCastException.
        SoapObject soapObject = (SoapObject) inObj;
        if (soapObject.hasProperty("MerchantID")) {
            Object obj = soapObject.getProperty("MerchantID");
            // Only an exact SoapPrimitive passes this test, since the class is compared directly
            // rather than with instanceof; a value of any other type that is not a String is
            // ignored and leaves the field null.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    MerchantID = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                MerchantID = (String) obj;
            }
        }
        if (soapObject.hasProperty("Password")) {
            Object obj = soapObject.getProperty("Password");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    Password = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                Password = (String) obj;
            }
        }
        if (soapObject.hasProperty("PaymentID")) {
            Object obj = soapObject.getProperty("PaymentID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    PaymentID = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                PaymentID = (String) obj;
            }
        }
    }

    public String MerchantID;

    public String Password;

    public String PaymentID;

    // Unset values are returned as NullSkip so they are left out of the request
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return (MerchantID != null) ? MerchantID : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 1) {
            return (Password != null) ? Password : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 2) {
            return (PaymentID != null) ? PaymentID : SoapPrimitive.NullSkip;
        }
        // Indices outside 0 to 2 yield null rather than throwing.
        return null;
    }

    public int getPropertyCount() {
        // Must equal the number of indices handled in getProperty and getPropertyInfo.
        return 3;
    }

    /**
     * Fills info in place; an index outside 0 to 2 leaves it untouched.
     */
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "MerchantID";
            info.namespace = "http://www.mercurypay.com/";
        }
        if (propertyIndex == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Password";
            info.namespace = "http://www.mercurypay.com/";
        }
        if (propertyIndex == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "PaymentID";
            info.namespace = "http://www.mercurypay.com/";
        }
    }

    public void setProperty(int index, Object value) {
    }

}
