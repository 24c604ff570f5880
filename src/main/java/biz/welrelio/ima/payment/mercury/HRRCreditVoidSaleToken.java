/*
 * Holds fourteen request values and exchanges them with ksoap2, adding them after whatever
 * properties HRRCreditTransactionBase supplies. The constructor copies values by name out of a
 * received SoapObject. getPropertyCount, getProperty and getPropertyInfo describe the same values
 * by index when the object is serialized. The class's own values start at the superclass's
 * property count and follow a fixed order, from MerchantID at offset 0 to LaneID at offset 13,
 * which getProperty and getPropertyInfo must both keep. String fields left null are handed out as
 * the ksoap2 NullSkip marker instead of null.
 */
package biz.welrelio.ima.payment.mercury;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Implements KvmSerializable so a ksoap2 envelope can walk this object's properties by index when
 * it writes a message.
 */
public class HRRCreditVoidSaleToken extends HRRCreditTransactionBase
        implements KvmSerializable {

    public String MerchantID;
    /**
     * Starts at 0 rather than null, so an instance built with the no-argument constructor, or from
     * a message without PurchaseAmount, still has a number to serialize.
     */
    public Double PurchaseAmount = 0D;
    public String Invoice;
    public String RefNo;
    public String TerminalName;
    public String OperatorID;
    public String Memo;
    public String CardHolderName;
    public String Token;
    public String Frequency;
    public String AuthCode;
    public String ProcessData;
    public String AcqRefData;
    public String LaneID;

    /**
     * Leaves every field at its initial value, so a request can be built by assigning the public
     * fields directly.
     */
    public HRRCreditVoidSaleToken(){ }

    /**
     * Fills a field only when the named property is present. If obj is null or a property is
     * missing, the field keeps its initial value: null, or 0 for PurchaseAmount. A SoapPrimitive
     * supplies its text, an already typed value is used directly, and any other value is ignored.
     */
    public HRRCreditVoidSaleToken(Object obj, HRRExtendedSoapSerializationEnvelope envelope) {
        super(obj, envelope);
        if (obj != null) {
            // obj must be a SoapObject; any other type fails here with ClassCastException.
            AttributeContainer soap = (AttributeContainer) obj;
            SoapObject soapObject = (SoapObject)soap;

            if (soapObject.hasProperty("MerchantID")) {
                Object property =  soapObject.getProperty("MerchantID");
                // Uses exact class equality, so an instance of a SoapPrimitive subclass skips this
                // branch and, not being a String, leaves the field unset.
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive)property;
                    // A primitive whose text is null leaves MerchantID as it was instead of
                    // overwriting it.
                    if(j.toString()!= null)
                        MerchantID = j.toString();
                }
                else if (property!= null && property instanceof String){
                    MerchantID = (String)property;
                }
            }
            if (soapObject.hasProperty("PurchaseAmount")) {
                Object property =  soapObject.getProperty("PurchaseAmount");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive)property;
                    // Parses the text as a double, so "12.50" becomes 12.5. Text that is not a
                    // number makes the constructor throw NumberFormatException.
                    if(j.toString()!= null)
                        PurchaseAmount = new Double(j.toString());
                }
                else if (property!= null && property instanceof Double){
                    PurchaseAmount = (Double)property;
                }
            }
            if (soapObject.hasProperty("Invoice")) {
                Object property =  soapObject.getProperty("Invoice");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive)property;
                    if(j.toString()!= null)
                        Invoice = j.toString();
                }
                else if (property!= null && property instanceof String){
                    Invoice = (String)property;
                }
            }
            if (soapObject.hasProperty("RefNo")) {
                Object property =  soapObject.getProperty("RefNo");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive)property;
                    if(j.toString()!= null)
                        RefNo = j.toString();
                }
                else if (property!= null && property instanceof String){
                    RefNo = (String)property;
                }
            }
            if (soapObject.hasProperty("TerminalName")) {
                Object property =  soapObject.getProperty("TerminalName");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive)property;
                    if(j.toString()!= null)
                        TerminalName = j.toString();
                }
                else if (property!= null && property instanceof String){
                    TerminalName = (String)property;
                }
            }
            if (soapObject.hasProperty("OperatorID")) {
                Object property =  soapObject.getProperty("OperatorID");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive)property;
                    if(j.toString()!= null)
                        OperatorID = j.toString();
                }
                else if (property!= null && property instanceof String){
                    OperatorID = (String)property;
                }
            }
            if (soapObject.hasProperty("Memo")) {
                Object property =  soapObject.getProperty("Memo");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive)property;
                    if(j.toString()!= null)
                        Memo = j.toString();
                }
                else if (property!= null && property instanceof String){
                    Memo = (String)property;
                }
            }
            if (soapObject.hasProperty("CardHolderName")) {
                Object property =  soapObject.getProperty("CardHolderName");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive)property;
                    if(j.toString()!= null)
                        CardHolderName = j.toString();
                }
                else if (property!= null && property instanceof String){
                    CardHolderName = (String)property;
                }
            }
            if (soapObject.hasProperty("Token")) {
                Object property =  soapObject.getProperty("Token");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive)property;
                    if(j.toString()!= null)
                        Token = j.toString();
                }
                else if (property!= null && property instanceof String){
                    Token = (String)property;
                }
            }
            if (soapObject.hasProperty("Frequency")) {
                Object property =  soapObject.getProperty("Frequency");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive)property;
                    if(j.toString()!= null)
                        Frequency = j.toString();
                }
                else if (property!= null && property instanceof String){
                    Frequency = (String)property;
                }
            }
            if (soapObject.hasProperty("AuthCode")) {
                Object property =  soapObject.getProperty("AuthCode");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive)property;
                    if(j.toString()!= null)
                        AuthCode = j.toString();
                }
                else if (property!= null && property instanceof String){
                    AuthCode = (String)property;
                }
            }
            if (soapObject.hasProperty("ProcessData")) {
                Object property =  soapObject.getProperty("ProcessData");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive)property;
                    if(j.toString()!= null)
                        ProcessData = j.toString();
                }
                else if (property!= null && property instanceof String){
                    ProcessData = (String)property;
                }
            }
            if (soapObject.hasProperty("AcqRefData")) {
                Object property =  soapObject.getProperty("AcqRefData");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive)property;
                    if(j.toString()!= null)
                        AcqRefData = j.toString();
                }
                else if (property!= null && property instanceof String){
                    AcqRefData = (String)property;
                }
            }
            // The order of these lookups has no effect, since each property is found by name; only
            // getProperty and getPropertyInfo fix the index order.
            if (soapObject.hasProperty("LaneID")) {
                Object property =  soapObject.getProperty("LaneID");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive)property;
                    if(j.toString()!= null)
                        LaneID = j.toString();
                }
                else if (property!= null && property instanceof String){
                    LaneID = (String)property;
                }
            }
        }
    }
    @Override
    public Object getProperty(int index) {
        // Own properties start right after the superclass's. Calling super rather than
        // this.getPropertyCount matters, because the latter includes this class's 14 and would
        // push every offset past the end. With a superclass count of 5, index 5 is MerchantID, 6
        // is PurchaseAmount and 18 is LaneID.
        int count = super.getPropertyCount();
        if(index ==  count + 0){
            // A null string becomes SoapPrimitive.NullSkip, which ksoap2 skips when it writes the
            // message.
            return this.MerchantID != null ? this.MerchantID:SoapPrimitive.NullSkip;
        } else if(index == count + 1){
            // Returned without the NullSkip substitution, so the amount is always offered and is 0
            // unless set. A null assigned by a caller is returned as null.
            return this.PurchaseAmount;
        } else if(index ==  count + 2){
            return this.Invoice != null ? this.Invoice:SoapPrimitive.NullSkip;
        } else if(index ==  count + 3){
            return this.RefNo != null ? this.RefNo:SoapPrimitive.NullSkip;
        } else if(index ==  count + 4){
            return this.TerminalName != null ? this.TerminalName:SoapPrimitive.NullSkip;
        } else if(index ==  count + 5){
            return this.OperatorID != null ? this.OperatorID:SoapPrimitive.NullSkip;
        } else if(index ==  count + 6){
            return this.Memo != null ? this.Memo:SoapPrimitive.NullSkip;
        } else if(index ==  count + 7){
            return this.CardHolderName != null ? this.CardHolderName:SoapPrimitive.NullSkip;
        }
        else if(index ==  count + 8){
            return this.Token != null ? this.Token:SoapPrimitive.NullSkip;
        }
        else if(index ==  count + 9){
            return this.Frequency != null ? this.Frequency:SoapPrimitive.NullSkip;
        }
        else if(index ==  count + 10){
            return this.AuthCode != null ? this.AuthCode:SoapPrimitive.NullSkip;
        }
        else if(index ==  count + 11){
            return this.ProcessData != null ? this.ProcessData:SoapPrimitive.NullSkip;
        }
        else if(index ==  count + 12){
            return this.AcqRefData != null ? this.AcqRefData:SoapPrimitive.NullSkip;
        }
        else if(index ==  count + 13){
            return this.LaneID != null ? this.LaneID:SoapPrimitive.NullSkip;
        }
        else{
            // Indices below count, and any above count + 13, go to the superclass.
            return super.getProperty(index);
        }
    }

    @Override
    public int getPropertyCount() {
        // The 14 must equal the number of own branches in getProperty and getPropertyInfo, offsets
        // 0 to 13. Changing one without the others shifts fields to the wrong index or drops them.
        return super.getPropertyCount() + 14;
    }

    /**
     * Fills name, type and namespace for the own field at the given index. For example, with a
     * superclass count of 5, index 6 describes PurchaseAmount as a Double.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        // Uses the same offset as getProperty, so a given index names the same field in both
        // methods.
        int count = super.getPropertyCount();
        if(index == count + 0){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "MerchantID";
            // Every own field uses this same namespace.
            info.namespace= "http://www.mercurypay.com/";
        }
        if(index == count + 1){
            // Double matches the Double value that getProperty returns at this index; every other
            // own field is typed as a string.
            info.type = Double.class;
            info.name = "PurchaseAmount";
            info.namespace= "http://www.mercurypay.com/";
        }
        if(index == count + 2){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Invoice";
            info.namespace= "http://www.mercurypay.com/";
        }
        if(index == count + 3){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "RefNo";
            info.namespace= "http://www.mercurypay.com/";
        }
        if(index == count + 4){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "TerminalName";
            info.namespace= "http://www.mercurypay.com/";
        }
        if(index == count + 5){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "OperatorID";
            info.namespace= "http://www.mercurypay.com/";
        }
        if(index == count + 6){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Memo";
            info.namespace= "http://www.mercurypay.com/";
        }
        if(index == count + 7){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "CardHolderName";
            info.namespace= "http://www.mercurypay.com/";
        }
        if(index == count + 8){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Token";
            info.namespace= "http://www.mercurypay.com/";
        }
        if(index == count + 9){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Frequency";
            info.namespace= "http://www.mercurypay.com/";
        }
        if(index == count + 10){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "AuthCode";
            info.namespace= "http://www.mercurypay.com/";
        }
        if(index == count + 11){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ProcessData";
            info.namespace= "http://www.mercurypay.com/";
        }
        if(index == count + 12){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "AcqRefData";
            info.namespace= "http://www.mercurypay.com/";
        }
        if(index == count + 13){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "LaneID";
            info.namespace= "http://www.mercurypay.com/";
        }
        // Runs for every index, own ones included, after the branches above. Anything the
        // superclass writes into info for the same index therefore replaces what was set here.
        super.getPropertyInfo(index, arg1, info);
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }
}
