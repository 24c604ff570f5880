/*
 * Describes one recurring billing subscription: a name, a payment schedule, the regular and trial
 * amounts, payment details, order, customer, and billing and shipping addresses. The parsing
 * constructor reads each element by name from a received SoapObject. It converts text for the
 * scalar fields and hands nested elements to the envelope, and absent elements keep their
 * defaults. For writing, getProperty, getPropertyCount and getPropertyInfo describe nine slots, 0
 * through 8, whose order and types must match across the three methods. Amounts travel as text in
 * both directions.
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

public class ARBSubscriptionType extends AttributeContainer implements
        KvmSerializable, Serializable {
    private static final long serialVersionUID = -8381571465118972838L;

    public String name;

    public PaymentScheduleType paymentSchedule;

    /**
     * Starts at zero rather than null, so an unset amount is still written, as "0".
     */
    public BigDecimal amount = BigDecimal.ZERO;

    /**
     * Same default as amount: when no trial amount is set or received, "0" is sent.
     */
    public BigDecimal trialAmount = BigDecimal.ZERO;

    public PaymentType payment;

    public OrderType order;

    public CustomerType customer;

    /**
     * billTo and shipTo share one type and differ only by element name.
     */
    public NameAndAddressType billTo;

    public NameAndAddressType shipTo;

    public ARBSubscriptionType() {
    }

    public ARBSubscriptionType(AttributeContainer inObj,
            ExtendedSoapSerializationEnvelope envelope) {
        if (inObj == null)
            return;
        // Each field is read on its own, so a partial element fills what it has and leaves the
        // rest at null or zero.
        SoapObject soapObject = (SoapObject) inObj;
        if (soapObject.hasProperty("name")) {
            Object obj = soapObject.getProperty("name");
            // Accepts raw wire text or a value already typed as String; any other value type
            // leaves name null.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null) {
                    this.name = j.toString();
                }
            }
            else if (obj != null && obj instanceof String) {
                this.name = ((String) obj);
            }
        }
        if (soapObject.hasProperty("paymentSchedule")) {
            Object obj = soapObject.getProperty("paymentSchedule");
            this.paymentSchedule = (PaymentScheduleType) envelope.get(obj,
                    PaymentScheduleType.class);
        }
        if (soapObject.hasProperty("amount")) {
            Object obj = soapObject.getProperty("amount");
            // Text like "19.99" becomes a BigDecimal with scale 2. Empty or non-numeric text
            // throws NumberFormatException, which aborts the whole constructor.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null) {
                    this.amount = new BigDecimal(j.toString());
                }
            }
            else if (obj != null && obj instanceof java.math.BigDecimal) {
                this.amount = ((BigDecimal) obj);
            }
        }
        if (soapObject.hasProperty("trialAmount")) {
            Object obj = soapObject.getProperty("trialAmount");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null) {
                    this.trialAmount = new BigDecimal(j.toString());
                }
            }
            else if (obj != null && obj instanceof java.math.BigDecimal) {
                this.trialAmount = ((BigDecimal) obj);
            }
        }
        // Each nested object element is decoded by the envelope with its target class, and each
        // cast throws if the envelope returns a different type.
        if (soapObject.hasProperty("payment")) {
            Object obj = soapObject.getProperty("payment");
            this.payment = (PaymentType) envelope.get(obj, PaymentType.class);
        }
        if (soapObject.hasProperty("order")) {
            Object obj = soapObject.getProperty("order");
            this.order = (OrderType) envelope.get(obj, OrderType.class);
        }
        if (soapObject.hasProperty("customer")) {
            Object obj = soapObject.getProperty("customer");
            this.customer = (CustomerType) envelope.get(obj, CustomerType.class);
        }
        if (soapObject.hasProperty("billTo")) {
            Object obj = soapObject.getProperty("billTo");
            this.billTo = (NameAndAddressType) envelope.get(obj,
                    NameAndAddressType.class);
        }
        if (soapObject.hasProperty("shipTo")) {
            Object obj = soapObject.getProperty("shipTo");
            this.shipTo = (NameAndAddressType) envelope.get(obj,
                    NameAndAddressType.class);
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        Object j = null;
        if (propertyIndex == 0) {
            j = this.name;
        }
        else if (propertyIndex == 1) {
            j = this.paymentSchedule;
        }
        else if (propertyIndex == 2) {
            // Sent as the BigDecimal's string form, which keeps the scale: a value parsed from
            // "19.90" goes out as "19.90", not "19.9".
            if (this.amount != null) {
                j = this.amount.toString();
            }
        }
        else if (propertyIndex == 3) {
            // A null trialAmount yields a null slot rather than an exception.
            if (this.trialAmount != null) {
                j = this.trialAmount.toString();
            }
        }
        else if (propertyIndex == 4) {
            j = this.payment;
        }
        else if (propertyIndex == 5) {
            j = this.order;
        }
        else if (propertyIndex == 6) {
            j = this.customer;
        }
        else if (propertyIndex == 7) {
            j = this.billTo;
        }
        else if (propertyIndex == 8) {
            j = this.shipTo;
        }
        return j;
    }

    @Override
    public int getPropertyCount() {
        return 9;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1,
            PropertyInfo info) {
        // The index checks here are separate ifs, unlike the else-if chain in getProperty; exactly
        // one matches for each index from 0 to 8, and none for other values.
        if (propertyIndex == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "name";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
        if (propertyIndex == 1) {
            info.type = PaymentScheduleType.class;
            info.name = "paymentSchedule";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
        if (propertyIndex == 2) {
            // Amounts are declared as strings to match the text that getProperty returns for slots
            // 2 and 3.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "amount";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
        if (propertyIndex == 3) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "trialAmount";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
        if (propertyIndex == 4) {
            info.type = PaymentType.class;
            info.name = "payment";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
        if (propertyIndex == 5) {
            info.type = OrderType.class;
            info.name = "order";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
        if (propertyIndex == 6) {
            info.type = CustomerType.class;
            info.name = "customer";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
        if (propertyIndex == 7) {
            info.type = NameAndAddressType.class;
            info.name = "billTo";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
        if (propertyIndex == 8) {
            info.type = NameAndAddressType.class;
            info.name = "shipTo";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
    }

    /**
     * Ignores both arguments; the fields are filled by the parsing constructor or by direct
     * assignment.
     */
    @Override
    public void setProperty(int arg0, Object arg1) {
    }
}
