/*
 * Gives the cancel reply its own type while adding no fields. Every constructor and property
 * method forwards to ANetApiResponseType, so it carries exactly the inherited result code and
 * messages at indices 0 and 1.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class ARBCancelSubscriptionResponseType extends ANetApiResponseType
        implements KvmSerializable, Serializable {
    private static final long serialVersionUID = -753893657013238211L;

    public ARBCancelSubscriptionResponseType() {
        super();
    }

    public ARBCancelSubscriptionResponseType(AttributeContainer inObj,
            ExtendedSoapSerializationEnvelope envelope) {
        super(inObj, envelope);
    }

    @Override
    public Object getProperty(int propertyIndex) {
        Object j = null;
        j = super.getProperty(propertyIndex);
        return j;
    }

    @Override
    public int getPropertyCount() {
        // Adds zero properties of its own; new fields would take indices from 2 upward and must be
        // handled here and in both other property methods.
        return super.getPropertyCount() + 0;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1,
            PropertyInfo info) {
        super.getPropertyInfo(propertyIndex, arg1, info);
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }
}
