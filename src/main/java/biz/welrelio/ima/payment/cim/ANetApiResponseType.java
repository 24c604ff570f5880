/*
 * Holds the common part of a SOAP API reply, a result code and a list of messages, and exposes
 * them to ksoap2 as two indexed properties. The parsing constructor reads both values from a
 * received SoapObject. When the object is written out, getProperty and getPropertyInfo describe
 * the same two slots, index 0 and 1. Subclasses such as ARBCancelSubscriptionResponseType reach
 * these slots through super calls, so this index order is shared with them.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ANetApiResponseType extends AttributeContainer implements
        KvmSerializable, Serializable {
    private static final long serialVersionUID = 2263346522441088315L;

    /**
     * Defaults to Ok, so a reply without a resultCode element, or an object built with the
     * no-argument constructor, reads as Ok.
     */
    public Enums.MessageTypeEnum resultCode = Enums.MessageTypeEnum.Ok;

    public ArrayOfMessagesTypeMessage messages = new ArrayOfMessagesTypeMessage();

    public ANetApiResponseType() {
    }

    public ANetApiResponseType(AttributeContainer inObj,
            ExtendedSoapSerializationEnvelope envelope) {
        if (inObj == null)
            return;
        // The cast assumes the container is a SoapObject; any other AttributeContainer subclass
        // throws ClassCastException here.
        SoapObject soapObject = (SoapObject) inObj;
        if (soapObject.hasProperty("resultCode")) {
            Object obj = soapObject.getProperty("resultCode");
            // Only an exact SoapPrimitive matches here. Raw text from the wire is turned into the
            // enum by name, a value already typed as the enum is taken as is, and any other type
            // leaves the default.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null) {
                    this.resultCode = Enums.MessageTypeEnum.fromString(j
                            .toString());
                }
            }
            else if (obj != null && obj instanceof Enums.MessageTypeEnum) {
                this.resultCode = ((Enums.MessageTypeEnum) obj);
            }
        }
        if (soapObject.hasProperty("messages")) {
            Object j = soapObject.getProperty("messages");
            // Replaces the default empty list with one built from the received element; the cast
            // fails if that element is not an AttributeContainer.
            this.messages = new ArrayOfMessagesTypeMessage((AttributeContainer) j, envelope);
        }
    }

    public Object getProperty(int propertyIndex) {
        Object j = null;
        if (propertyIndex == 0) {
            // Sent as text, which is why index 0 is declared STRING_CLASS below. Out-of-range
            // indices return null.
            j = this.resultCode.toString();
        }
        else if (propertyIndex == 1) {
            j = this.messages;
        }
        return j;
    }

    public int getPropertyCount() {
        return 2;
    }

    public void getPropertyInfo(int propertyIndex, Hashtable arg1,
            PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "resultCode";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
        if (propertyIndex == 1) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "messages";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
    }

    public void setProperty(int arg0, Object arg1) {
    }
}
