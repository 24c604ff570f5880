/*
 * Maps one SOAP payload of payment reversal fields to and from plain Java fields for ksoap2
 * serialization. The parsing constructor first lets the base class read its own fields, then
 * copies each named child of the incoming SoapObject into the matching field. For outgoing
 * requests, ksoap2 walks the properties by index through getPropertyCount, getPropertyInfo and
 * getProperty. This class's fourteen properties sit directly after the base class's properties.
 * The index tables in those three methods must stay in the same order, or names, types and values
 * will be paired wrongly on the wire.
 */
package biz.welrelio.ima.payment.mercury;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Keeps the fourteen fields after the properties that HRRCreditTransactionBase already exposes, so
 * every index here is shifted by the base class's count.
 */
public class HRRCreditReversalToken extends HRRCreditTransactionBase implements KvmSerializable

{
    /**
     * Each String field stays null until a value is assigned or parsed, and a null field is sent
     * as the NullSkip marker rather than as a value.
     */
    public String MerchantID;
    /**
     * Unlike the String fields, this starts at 0.0, so an amount is sent even when none was set or
     * parsed.
     */
    public Double PurchaseAmount = 0.0;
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

    public HRRCreditReversalToken(){}

    /**
     * Reads a decoded SOAP node by property name, so the order of child elements in the payload
     * does not matter, and absent elements leave their fields at the defaults.
     */
    public HRRCreditReversalToken(Object paramObj, HRRExtendedSoapSerializationEnvelope __envelope)

    {
        super(paramObj,__envelope);
        Object value;
        
        // A null payload yields an object with only the defaults, after the base constructor has
        // also seen the null.
        if (paramObj == null)
            return;

        // Any non-null payload that is not a SoapObject fails here with a ClassCastException.
        AttributeContainer inObj=(AttributeContainer)paramObj;
        SoapObject soapObject=(SoapObject)inObj;

            // Each block in this chain follows the same pattern and accepts either a
            // SoapPrimitive, taken as its text, or a String already decoded by the envelope. Any
            // other value type is ignored and the field keeps its previous value.
            if (soapObject.hasProperty("MerchantID"))
            {
                value = soapObject.getProperty("MerchantID");
                 // The check compares the exact class, so a subclass of SoapPrimitive falls
                 // through to the String test and is ignored.
                 if(value != null && value.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null)
                        MerchantID = j.toString();

                }
                else if (value != null && value instanceof String)
                    MerchantID = (String)value;
            }
        
            // The amount arrives as text and is parsed with the Double constructor. For example,
            // "12.50" becomes 12.5. Text that is not a number throws a NumberFormatException out
            // of the constructor, which aborts the whole parse.
            if (soapObject.hasProperty("PurchaseAmount"))
            {
                value = soapObject.getProperty("PurchaseAmount");
                if(value != null && value.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null)
                        PurchaseAmount = new Double(j.toString());

                }
                else if (value != null && value instanceof Double)
                    PurchaseAmount = (Double)value;
            }
            if (soapObject.hasProperty("Invoice"))
            {
                value = soapObject.getProperty("Invoice");
                if(value != null && value.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null)
                        Invoice = j.toString();

                }
                else if (value != null && value instanceof String)
                    Invoice = (String)value;
            }
            if (soapObject.hasProperty("RefNo"))
            {
                value = soapObject.getProperty("RefNo");
                if(value != null && value.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null)
                        RefNo = j.toString();

                }
                else if (value != null && value instanceof String)
                    RefNo = (String)value;
            }
            if (soapObject.hasProperty("TerminalName"))
            {
                value = soapObject.getProperty("TerminalName");
                if(value != null && value.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null)
                        TerminalName = j.toString();

                }
                else if (value != null && value instanceof String)
                    TerminalName = (String)value;
            }
            if (soapObject.hasProperty("OperatorID"))
            {
                value = soapObject.getProperty("OperatorID");
                 if(value != null && value.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null)
                        OperatorID = j.toString();

                }
                else if (value != null && value instanceof String)
                    OperatorID = (String)value;
            }
            if (soapObject.hasProperty("Memo"))
            {
                value = soapObject.getProperty("Memo");
                if(value != null && value.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null)
                        Memo = j.toString();

                }
                else if (value != null && value instanceof String)
                    Memo = (String)value;
            }
            if (soapObject.hasProperty("CardHolderName"))
            {
                value = soapObject.getProperty("CardHolderName");
                 if(value != null && value.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null)
                        CardHolderName = j.toString();

                }
                else if (value != null && value instanceof String)
                    CardHolderName = (String)value;
            }
            if (soapObject.hasProperty("Token"))
            {
                value = soapObject.getProperty("Token");
                 if(value != null && value.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null)
                        Token = j.toString();

                }
                else if (value != null && value instanceof String)
                    Token = (String)value;
            }
            if (soapObject.hasProperty("Frequency"))
            {
                value = soapObject.getProperty("Frequency");
                 if(value != null && value.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null)
                        Frequency = j.toString();

                }
                else if (value != null && value instanceof String)
                    Frequency = (String)value;
            }
            if (soapObject.hasProperty("AuthCode"))
            {
                value = soapObject.getProperty("AuthCode");
                 if(value != null && value.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null)
                        AuthCode = j.toString();

                }
                else if (value != null && value instanceof String)
                    AuthCode = (String)value;
            }
            if (soapObject.hasProperty("ProcessData"))
            {
                value = soapObject.getProperty("ProcessData");
                 if(value != null && value.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null)
                        ProcessData = j.toString();

                }
                else if (value != null && value instanceof String)
                    ProcessData = (String)value;
            }
            if (soapObject.hasProperty("AcqRefData"))
            {
                value = soapObject.getProperty("AcqRefData");
                 if(value != null && value.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null)
                        AcqRefData = j.toString();

                }
                else if (value != null && value instanceof String)
                    AcqRefData = (String)value;
            }
            if (soapObject.hasProperty("LaneID"))
            {
                value = soapObject.getProperty("LaneID");
                 if(value != null && value.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null)
                        LaneID = j.toString();

                }
                else if (value != null && value instanceof String)
                    LaneID = (String)value;
            }

    }

   

    /**
     * Serves values to the serializer by position. Positions below the base count, or past this
     * class's fourteen slots, go to the base class. For example, if the base reports 3 properties,
     * index 3 is MerchantID, index 11 is Token, and index 16 is LaneID.
     */
    @Override
    public Object getProperty(int propertyIndex)
    {
        // The offset is read again on every call, so it follows whatever the base class currently
        // reports.
        int superPropCount = super.getPropertyCount();
        if(propertyIndex==superPropCount +0)
        {
            // Returning NullSkip instead of null marks an unset string for the extended envelope,
            // which decides how the element is written.
            return MerchantID!=null?MerchantID:SoapPrimitive.NullSkip;
        }
        if(propertyIndex==superPropCount +1)
        {
            // The amount is returned even when it is null or zero, with no NullSkip substitution,
            // so it takes part in every request.
            return PurchaseAmount;
        }
        if(propertyIndex==superPropCount +2)
        {
            return Invoice!=null?Invoice:SoapPrimitive.NullSkip;
        }
        if(propertyIndex==superPropCount +3)
        {
            return RefNo!=null?RefNo:SoapPrimitive.NullSkip;
        }
        if(propertyIndex==superPropCount +4)
        {
            return TerminalName!=null?TerminalName:SoapPrimitive.NullSkip;
        }
        if(propertyIndex==superPropCount +5)
        {
            return OperatorID!=null?OperatorID:SoapPrimitive.NullSkip;
        }
        if(propertyIndex==superPropCount +6)
        {
            return Memo!=null?Memo:SoapPrimitive.NullSkip;
        }
        if(propertyIndex==superPropCount +7)
        {
            return CardHolderName!=null?CardHolderName:SoapPrimitive.NullSkip;
        }
        if(propertyIndex==superPropCount +8)
        {
            return Token!=null?Token:SoapPrimitive.NullSkip;
        }
        if(propertyIndex==superPropCount +9)
        {
            return Frequency!=null?Frequency:SoapPrimitive.NullSkip;
        }
        if(propertyIndex==superPropCount +10)
        {
            return AuthCode!=null?AuthCode:SoapPrimitive.NullSkip;
        }
        if(propertyIndex==superPropCount +11)
        {
            return ProcessData!=null?ProcessData:SoapPrimitive.NullSkip;
        }
        if(propertyIndex==superPropCount +12)
        {
            return AcqRefData!=null?AcqRefData:SoapPrimitive.NullSkip;
        }
        if(propertyIndex==superPropCount +13)
        {
            return LaneID!=null?LaneID:SoapPrimitive.NullSkip;
        }
        // This is reached only when no branch above matched, which covers base properties and
        // indices out of range.
        return super.getProperty(propertyIndex);
    }

   
    /**
     * The added 14 must equal the number of branches in getProperty and getPropertyInfo. With a
     * base count of 3, this returns 17, and ksoap2 then asks for indices 0 through 16.
     */
    @Override
    public int getPropertyCount()
    {
        return super.getPropertyCount()+14;
    }

    /**
     * Describes the property at an index by filling in its type, element name and namespace. All
     * fourteen properties here share one namespace.
     */
    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info)
    {
        int superPropCount = super.getPropertyCount();
        // The branches are independent if statements rather than else-if, but at most one matches
        // because the indices are distinct.
        if(propertyIndex==superPropCount +0)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "MerchantID";
            info.namespace= "http://www.mercurypay.com/";
        }
        if(propertyIndex==superPropCount +1)
        {
            // Declared as Double so the serializer treats the amount as a number rather than a
            // string, matching the Double that getProperty returns.
            info.type = Double.class;
            info.name = "PurchaseAmount";
            info.namespace= "http://www.mercurypay.com/";
        }
        if(propertyIndex==superPropCount +2)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Invoice";
            info.namespace= "http://www.mercurypay.com/";
        }
        if(propertyIndex==superPropCount +3)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "RefNo";
            info.namespace= "http://www.mercurypay.com/";
        }
        if(propertyIndex==superPropCount +4)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "TerminalName";
            info.namespace= "http://www.mercurypay.com/";
        }
        if(propertyIndex==superPropCount +5)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "OperatorID";
            info.namespace= "http://www.mercurypay.com/";
        }
        if(propertyIndex==superPropCount +6)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Memo";
            info.namespace= "http://www.mercurypay.com/";
        }
        if(propertyIndex==superPropCount +7)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "CardHolderName";
            info.namespace= "http://www.mercurypay.com/";
        }
        if(propertyIndex==superPropCount +8)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Token";
            info.namespace= "http://www.mercurypay.com/";
        }
        if(propertyIndex==superPropCount +9)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Frequency";
            info.namespace= "http://www.mercurypay.com/";
        }
        if(propertyIndex==superPropCount +10)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "AuthCode";
            info.namespace= "http://www.mercurypay.com/";
        }
        if(propertyIndex==superPropCount +11)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ProcessData";
            info.namespace= "http://www.mercurypay.com/";
        }
        if(propertyIndex==superPropCount +12)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "AcqRefData";
            info.namespace= "http://www.mercurypay.com/";
        }
        if(propertyIndex==superPropCount +13)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "LaneID";
            info.namespace= "http://www.mercurypay.com/";
        }
        // This call runs for every index, including this class's own, and it runs after the fields
        // above have been filled in. Whatever the base class writes into info for a given index
        // therefore takes effect last.
        super.getPropertyInfo( propertyIndex,  arg1,  info);

    }

    /**
     * Ignores both arguments, so field values come only from direct assignment or from the parsing
     * constructor, and not from ksoap2 setting properties by index.
     */
    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }

}
