/*
 * Maps a card-information setup request between 32 public text fields and the ksoap2 property
 * model so it can be written to and read from a SOAP envelope. Outgoing, the serializer asks
 * getPropertyCount for the number of slots, then calls getPropertyInfo and getProperty with the
 * same index to get each element's name, namespace, type and value; a null field comes back as
 * SoapPrimitive.NullSkip. Incoming, the two-argument constructor looks up each field by element
 * name in a parsed SoapObject and copies its text. Index order ties getProperty to
 * getPropertyInfo, while the constructor matches by name, so the index order has no effect on
 * parsing.
 */
package biz.welrelio.ima.payment.mercury;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Extends AttributeContainer so the type fits ksoap2's attribute model, and implements
 * KvmSerializable so ksoap2 can walk its properties by index. Every field is a public String with
 * no validation, defaulting, trimming or conversion anywhere in the class. A field left null is
 * treated as absent on the wire rather than sent as an empty element. Adding a field means
 * extending the parsing constructor, both index tables and the count together, or some slots go
 * out of step.
 */
public class BMVInitCardInfoRequest extends AttributeContainer implements KvmSerializable {
    /**
     * Each field is one same-named element in the request. The constructor fills it by that exact
     * name, and its position in the list below is its index in getProperty and getPropertyInfo,
     * starting at 0 here.
     */
    public String MerchantID;
    /**
     * Stored and serialized as plain text like every other field. getProperty returns it unchanged
     * at index 1 when it is not null.
     */
    public String Password;
    public String Frequency;
    public String ProcessCompleteUrl;
    public String ReturnUrl;
    public String DisplayStyle;
    public String BackgroundColor;
    public String FontColor;
    public String FontFamily;
    public String FontSize;
    public String LogoUrl;
    public String PageTitle;
    public String SecurityLogo;
    public String SubmitButtonText;
    public String CancelButtonText;
    public String Keypad;
    public String DefaultSwipe;
    public String CardHolderName;
    public String OperatorID;
    public String ButtonBackgroundColor;
    public String ButtonTextColor;
    public String JCB;
    public String Diners;
    public String CardEntryMethod;
    public String SubmitButtonDefaultImageUrl;
    public String SubmitButtonHoverImageUrl;
    public String CancelButtonDefaultImageUrl;
    public String CancelButtonHoverImageUrl;
    public String PageTimeoutDuration;
    public String CancelButton;
    public String ForceManualTablet;
    /**
     * Last slot, index 31. getPropertyCount returns 32 so the serializer reaches this field.
     */
    public String LaneID;
    /**
     * Leaves every field null. Until fields are assigned, each index from 0 to 31 yields NullSkip,
     * so the request carries no child elements.
     */
    public BMVInitCardInfoRequest(){}
    /**
     * Builds the request from a parsed SOAP node by copying matching child values into fields. A
     * null source gives the same empty object as the no-argument constructor. The envelope
     * argument is not read anywhere in this body. Each of the 32 blocks below follows one rule:
     * look the element up by name, then accept either a SoapPrimitive, whose text is taken, or a
     * plain String. Any other value type, or a missing element, leaves that field null.
     */
    public BMVInitCardInfoRequest(Object source, BMVExtendedSoapSerializationEnvelope envelope){
        // Guards the casts below, since a null source would otherwise make hasProperty throw.
        if(source!=null){
            // The source must be a SoapObject (a subclass of AttributeContainer in ksoap2). Any
            // other type throws ClassCastException here or on the next line, before any field is
            // set.
            AttributeContainer container=(AttributeContainer)source;
            SoapObject soapObject=(SoapObject)container;
            // hasProperty is checked first so that an element absent from the response leaves the
            // field null rather than reaching getProperty for a missing name. Lookups are by
            // exact, case-sensitive element name.
            if(((SoapObject) soapObject).hasProperty("MerchantID")){
                Object value = ((SoapObject) soapObject).getProperty("MerchantID");
                // Uses an exact class match, not instanceof. A subclass of SoapPrimitive therefore
                // fails this test, also fails the String test below, and is ignored.
                if((value!=null)&&(value.getClass().equals(SoapPrimitive.class))){
                    SoapPrimitive j =(SoapPrimitive)value;
                    // A primitive whose text comes back null leaves the field at its current null.
                    // An element present but without text therefore reads the same as one missing.
                    if(j.toString()!=null) {
                        this.MerchantID = j.toString();
                    }
                }else if((value!=null)&&(value instanceof String)) {
                    this.MerchantID = ((String) value);
                }
            }
            // Example: when the node has no Password child, this block is skipped and Password
            // stays null, so re-serializing the object yields NullSkip at index 1 and drops the
            // element.
            if(((SoapObject) soapObject).hasProperty("Password")){
                Object value = ((SoapObject) soapObject).getProperty("Password");
                if((value!=null)&&(value.getClass().equals(SoapPrimitive.class))){
                    SoapPrimitive j =(SoapPrimitive)value;
                    if(j.toString()!=null) {
                        this.Password = j.toString();
                    }
                }else if((value!=null)&&(value instanceof String)) {
                    this.Password = ((String) value);
                }
            }
            // Same rule as above. The value is kept exactly as received, with no check that it
            // matches any expected set of words.
            if(((SoapObject) soapObject).hasProperty("Frequency")){
                Object value = ((SoapObject) soapObject).getProperty("Frequency");
                if((value!=null)&&(value.getClass().equals(SoapPrimitive.class))){
                    SoapPrimitive j =(SoapPrimitive)value;
                    if(j.toString()!=null) {
                        this.Frequency = j.toString();
                    }
                }else if((value!=null)&&(value instanceof String)) {
                    this.Frequency = ((String) value);
                }
            }
            // URL-like values are stored verbatim, with no parsing or format check, so a malformed
            // value passes through unchanged.
            if(((SoapObject) soapObject).hasProperty("ProcessCompleteUrl")){
                Object value = ((SoapObject) soapObject).getProperty("ProcessCompleteUrl");
                if((value!=null)&&(value.getClass().equals(SoapPrimitive.class))){
                    SoapPrimitive j =(SoapPrimitive)value;
                    if(j.toString()!=null) {
                        this.ProcessCompleteUrl = j.toString();
                    }
                }else if((value!=null)&&(value instanceof String)) {
                    this.ProcessCompleteUrl = ((String) value);
                }
            }
            if(((SoapObject) soapObject).hasProperty("ReturnUrl")){
                Object value = ((SoapObject) soapObject).getProperty("ReturnUrl");
                if((value!=null)&&(value.getClass().equals(SoapPrimitive.class))){
                    SoapPrimitive j =(SoapPrimitive)value;
                    if(j.toString()!=null) {
                        this.ReturnUrl = j.toString();
                    }
                }else if((value!=null)&&(value instanceof String)) {
                    this.ReturnUrl = ((String) value);
                }
            }
            if(((SoapObject) soapObject).hasProperty("DisplayStyle")){
                Object value = ((SoapObject) soapObject).getProperty("DisplayStyle");
                if((value!=null)&&(value.getClass().equals(SoapPrimitive.class))){
                    SoapPrimitive j =(SoapPrimitive)value;
                    if(j.toString()!=null) {
                        this.DisplayStyle = j.toString();
                    }
                }else if((value!=null)&&(value instanceof String)) {
                    this.DisplayStyle = ((String) value);
                }
            }
            // Colour values remain text. Nothing here checks their format before they are
            // serialized again.
            if(((SoapObject) soapObject).hasProperty("BackgroundColor")){
                Object value = ((SoapObject) soapObject).getProperty("BackgroundColor");
                if((value!=null)&&(value.getClass().equals(SoapPrimitive.class))){
                    SoapPrimitive j =(SoapPrimitive)value;
                    if(j.toString()!=null) {
                        this.BackgroundColor = j.toString();
                    }
                }else if((value!=null)&&(value instanceof String)) {
                    this.BackgroundColor = ((String) value);
                }
            }
            if(((SoapObject) soapObject).hasProperty("FontColor")){
                Object value = ((SoapObject) soapObject).getProperty("FontColor");
                if((value!=null)&&(value.getClass().equals(SoapPrimitive.class))){
                    SoapPrimitive j =(SoapPrimitive)value;
                    if(j.toString()!=null) {
                        this.FontColor = j.toString();
                    }
                }else if((value!=null)&&(value instanceof String)) {
                    this.FontColor = ((String) value);
                }
            }
            if(((SoapObject) soapObject).hasProperty("FontFamily")){
                Object value = ((SoapObject) soapObject).getProperty("FontFamily");
                if((value!=null)&&(value.getClass().equals(SoapPrimitive.class))){
                    SoapPrimitive j =(SoapPrimitive)value;
                    if(j.toString()!=null) {
                        this.FontFamily = j.toString();
                    }
                }else if((value!=null)&&(value instanceof String)) {
                    this.FontFamily = ((String) value);
                }
            }
            // Example: a SoapPrimitive holding "12" sets FontSize to the string "12". It is never
            // parsed as a number, so "large" would be accepted just the same.
            if(((SoapObject) soapObject).hasProperty("FontSize")){
                Object value = ((SoapObject) soapObject).getProperty("FontSize");
                if((value!=null)&&(value.getClass().equals(SoapPrimitive.class))){
                    SoapPrimitive j =(SoapPrimitive)value;
                    if(j.toString()!=null)  {
                        this.FontSize = j.toString();
                    }
                }else if((value!=null)&&(value instanceof String)) {
                    this.FontSize = ((String) value);
                }
            }
            if(((SoapObject) soapObject).hasProperty("LogoUrl")){
                Object value = ((SoapObject) soapObject).getProperty("LogoUrl");
                if((value!=null)&&(value.getClass().equals(SoapPrimitive.class))){
                    SoapPrimitive j =(SoapPrimitive)value;
                    if(j.toString()!=null) {
                        this.LogoUrl = j.toString();
                    }
                }else if((value!=null)&&(value instanceof String)) {
                    this.LogoUrl = ((String) value);
                }
            }
            if(((SoapObject) soapObject).hasProperty("PageTitle")){
                Object value = ((SoapObject) soapObject).getProperty("PageTitle");
                if((value!=null)&&(value.getClass().equals(SoapPrimitive.class))){
                    SoapPrimitive j =(SoapPrimitive)value;
                    if(j.toString()!=null) {
                        this.PageTitle = j.toString();
                    }
                }else if((value!=null)&&(value instanceof String)) {
                    this.PageTitle = ((String) value);
                }
            }
            if(((SoapObject) soapObject).hasProperty("SecurityLogo")){
                Object value = ((SoapObject) soapObject).getProperty("SecurityLogo");
                if((value!=null)&&(value.getClass().equals(SoapPrimitive.class))){
                    SoapPrimitive j =(SoapPrimitive)value;
                    if(j.toString()!=null) {
                        this.SecurityLogo = j.toString();
                    }
                }else if((value!=null)&&(value instanceof String)) {
                    this.SecurityLogo = ((String) value);
                }
            }
            if(((SoapObject) soapObject).hasProperty("SubmitButtonText")){
                Object value = ((SoapObject) soapObject).getProperty("SubmitButtonText");
                if((value!=null)&&(value.getClass().equals(SoapPrimitive.class))){
                    SoapPrimitive j =(SoapPrimitive)value;
                    if(j.toString()!=null) {
                        this.SubmitButtonText = j.toString();
                    }
                }else if((value!=null)&&(value instanceof String)) {
                    this.SubmitButtonText = ((String) value);
                }
            }
            if(((SoapObject) soapObject).hasProperty("CancelButtonText")){
                Object value = ((SoapObject) soapObject).getProperty("CancelButtonText");
                if((value!=null)&&(value.getClass().equals(SoapPrimitive.class))){
                    SoapPrimitive j =(SoapPrimitive)value;
                    if(j.toString()!=null) {
                        this.CancelButtonText = j.toString();
                    }
                }else if((value!=null)&&(value instanceof String)) {
                    this.CancelButtonText = ((String) value);
                }
            }
            if(((SoapObject) soapObject).hasProperty("Keypad")){
                Object value = ((SoapObject) soapObject).getProperty("Keypad");
                if((value!=null)&&(value.getClass().equals(SoapPrimitive.class))){
                    SoapPrimitive j =(SoapPrimitive)value;
                    if(j.toString()!=null) {
                        this.Keypad = j.toString();
                    }
                }else if((value!=null)&&(value instanceof String)) {
                    this.Keypad = ((String) value);
                }
            }
            if(((SoapObject) soapObject).hasProperty("DefaultSwipe")){
                Object value = ((SoapObject) soapObject).getProperty("DefaultSwipe");
                if((value!=null)&&(value.getClass().equals(SoapPrimitive.class))){
                    SoapPrimitive j =(SoapPrimitive)value;
                    if(j.toString()!=null) {
                        this.DefaultSwipe = j.toString();
                    }
                }else if((value!=null)&&(value instanceof String)) {
                    this.DefaultSwipe = ((String) value);
                }
            }
            // Example: a plain String value "A B" held in the node takes the else-if branch and is
            // stored as "A B" without trimming.
            if(((SoapObject) soapObject).hasProperty("CardHolderName")){
                Object value = ((SoapObject) soapObject).getProperty("CardHolderName");
                if((value!=null)&&(value.getClass().equals(SoapPrimitive.class))){
                    SoapPrimitive j =(SoapPrimitive)value;
                    if(j.toString()!=null) {
                        this.CardHolderName = j.toString();
                    }
                }else if((value!=null)&&(value instanceof String)) {
                    this.CardHolderName = ((String) value);
                }
            }
            if(((SoapObject) soapObject).hasProperty("OperatorID")){
                Object value = ((SoapObject) soapObject).getProperty("OperatorID");
                if((value!=null)&&(value.getClass().equals(SoapPrimitive.class))){
                    SoapPrimitive j =(SoapPrimitive)value;
                    if(j.toString()!=null) {
                        this.OperatorID = j.toString();
                    }
                }else if((value!=null)&&(value instanceof String)) {
                    this.OperatorID = ((String) value);
                }
            }
            if(((SoapObject) soapObject).hasProperty("ButtonBackgroundColor")){
                Object value = ((SoapObject) soapObject).getProperty("ButtonBackgroundColor");
                if((value!=null)&&(value.getClass().equals(SoapPrimitive.class))){
                    SoapPrimitive j =(SoapPrimitive)value;
                    if(j.toString()!=null) {
                        this.ButtonBackgroundColor = j.toString();
                    }
                }else if((value!=null)&&(value instanceof String)) {
                    this.ButtonBackgroundColor = ((String) value);
                }
            }
            if(((SoapObject) soapObject).hasProperty("ButtonTextColor")){
                Object value = ((SoapObject) soapObject).getProperty("ButtonTextColor");
                if((value!=null)&&(value.getClass().equals(SoapPrimitive.class))){
                    SoapPrimitive j =(SoapPrimitive)value;
                    if(j.toString()!=null) {
                        this.ButtonTextColor = j.toString();
                    }
                }else if((value!=null)&&(value instanceof String)) {
                    this.ButtonTextColor = ((String) value);
                }
            }
            // Same rule as the blocks above. Only the exact element name matters here, not the
            // meaning of the value.
            if(((SoapObject) soapObject).hasProperty("JCB")){
                Object value = ((SoapObject) soapObject).getProperty("JCB");
                if((value!=null)&&(value.getClass().equals(SoapPrimitive.class))){
                    SoapPrimitive j =(SoapPrimitive)value;
                    if(j.toString()!=null) {
                        this.JCB = j.toString();
                    }
                }else if((value!=null)&&(value instanceof String)) {
                    this.JCB = ((String) value);
                }
            }
            if(((SoapObject) soapObject).hasProperty("Diners")){
                Object value = ((SoapObject) soapObject).getProperty("Diners");
                if((value!=null)&&(value.getClass().equals(SoapPrimitive.class))){
                    SoapPrimitive j =(SoapPrimitive)value;
                    if(j.toString()!=null) {
                        this.Diners = j.toString();
                    }
                }else if((value!=null)&&(value instanceof String)) {
                    this.Diners = ((String) value);
                }
            }
            if(((SoapObject) soapObject).hasProperty("CardEntryMethod")){
                Object value = ((SoapObject) soapObject).getProperty("CardEntryMethod");
                if((value!=null)&&(value.getClass().equals(SoapPrimitive.class))){
                    SoapPrimitive j =(SoapPrimitive)value;
                    if(j.toString()!=null) {
                        this.CardEntryMethod = j.toString();
                    }
                }else if((value!=null)&&(value instanceof String)) {
                    this.CardEntryMethod = ((String) value);
                }
            }
            if(((SoapObject) soapObject).hasProperty("SubmitButtonDefaultImageUrl")){
                Object value = ((SoapObject) soapObject).getProperty("SubmitButtonDefaultImageUrl");
                if((value!=null)&&(value.getClass().equals(SoapPrimitive.class))){
                    SoapPrimitive j =(SoapPrimitive)value;
                    if(j.toString()!=null) {
                        this.SubmitButtonDefaultImageUrl = j.toString();
                    }
                }else if((value!=null)&&(value instanceof String)) {
                    this.SubmitButtonDefaultImageUrl = ((String) value);
                }
            }
            if(((SoapObject) soapObject).hasProperty("SubmitButtonHoverImageUrl")){
                Object value = ((SoapObject) soapObject).getProperty("SubmitButtonHoverImageUrl");
                if((value!=null)&&(value.getClass().equals(SoapPrimitive.class))){
                    SoapPrimitive j =(SoapPrimitive)value;
                    if(j.toString()!=null) {
                        this.SubmitButtonHoverImageUrl = j.toString();
                    }
                }else if((value!=null)&&(value instanceof String)) {
                    this.SubmitButtonHoverImageUrl = ((String) value);
                }
            }
            if(((SoapObject) soapObject).hasProperty("CancelButtonDefaultImageUrl")){
                Object value = ((SoapObject) soapObject).getProperty("CancelButtonDefaultImageUrl");
                if((value!=null)&&(value.getClass().equals(SoapPrimitive.class))){
                    SoapPrimitive j =(SoapPrimitive)value;
                    if(j.toString()!=null) {
                        this.CancelButtonDefaultImageUrl = j.toString();
                    }
                }else if((value!=null)&&(value instanceof String)) {
                    this.CancelButtonDefaultImageUrl = ((String) value);
                }
            }
            if(((SoapObject) soapObject).hasProperty("CancelButtonHoverImageUrl")){
                Object value = ((SoapObject) soapObject).getProperty("CancelButtonHoverImageUrl");
                if((value!=null)&&(value.getClass().equals(SoapPrimitive.class))){
                    SoapPrimitive j =(SoapPrimitive)value;
                    if(j.toString()!=null) {
                        this.CancelButtonHoverImageUrl = j.toString();
                    }
                }else if((value!=null)&&(value instanceof String)) {
                    this.CancelButtonHoverImageUrl = ((String) value);
                }
            }
            // A duration arrives and stays as text. A non-numeric value such as "abc" is stored as
            // is, because no conversion happens in this class.
            if(((SoapObject) soapObject).hasProperty("PageTimeoutDuration")){
                Object value = ((SoapObject) soapObject).getProperty("PageTimeoutDuration");
                if((value!=null)&&(value.getClass().equals(SoapPrimitive.class))){
                    SoapPrimitive j =(SoapPrimitive)value;
                    if(j.toString()!=null) {
                        this.PageTimeoutDuration = j.toString();
                    }
                }else if((value!=null)&&(value instanceof String)) {
                    this.PageTimeoutDuration = ((String) value);
                }
            }
            if(((SoapObject) soapObject).hasProperty("CancelButton")){
                Object value = ((SoapObject) soapObject).getProperty("CancelButton");
                if((value!=null)&&(value.getClass().equals(SoapPrimitive.class))){
                    SoapPrimitive j =(SoapPrimitive)value;
                    if(j.toString()!=null) {
                        this.CancelButton = j.toString();
                    }
                }else if((value!=null)&&(value instanceof String)) {
                    this.CancelButton = ((String) value);
                }
            }
            if(((SoapObject) soapObject).hasProperty("ForceManualTablet")){
                Object value = ((SoapObject) soapObject).getProperty("ForceManualTablet");
                if((value!=null)&&(value.getClass().equals(SoapPrimitive.class))){
                    SoapPrimitive j =(SoapPrimitive)value;
                    if(j.toString()!=null) {
                        this.ForceManualTablet = j.toString();
                    }
                }else if((value!=null)&&(value instanceof String)) {
                    this.ForceManualTablet = ((String) value);
                }
            }
            // Last lookup. Children of the node whose names match none of the 32 blocks are
            // dropped silently, and no error is raised for unknown elements.
            if(((SoapObject) soapObject).hasProperty("LaneID")){
                Object value = ((SoapObject) soapObject).getProperty("LaneID");
                if((value!=null)&&(value.getClass().equals(SoapPrimitive.class))){
                    SoapPrimitive j =(SoapPrimitive)value;
                    if(j.toString()!=null) {
                        this.LaneID = j.toString();
                    }
                }else if((value!=null)&&(value instanceof String)) {
                    this.LaneID = ((String) value);
                }
            }
        }
    }
    /**
     * Returns the value for one serialization slot. Indices 0 to 31 map in field order to a field
     * or, when that field is null, to SoapPrimitive.NullSkip, ksoap2's marker for a property that
     * is not written. Any other index, including negatives and 32, falls through every test to
     * null. The mapping must stay aligned with getPropertyInfo, which names each slot.
     */
    public Object getProperty(int index){
        // Nested conditional chain evaluated from index 0 upward. Example: with CardHolderName
        // unset, index 17 yields NullSkip; with LaneID set to "3", index 31 yields "3"; index 40
        // yields the trailing null.
        return (index == 0) ? this.MerchantID != null ? this.MerchantID : SoapPrimitive.NullSkip : (index == 1) ? this.Password != null ? this.Password : SoapPrimitive.NullSkip : (index == 2) ? this.Frequency != null ? this.Frequency : SoapPrimitive.NullSkip : (index == 3) ? this.ProcessCompleteUrl != null ? this.ProcessCompleteUrl : SoapPrimitive.NullSkip : (index == 4) ? this.ReturnUrl != null ? this.ReturnUrl : SoapPrimitive.NullSkip : (index == 5) ? this.DisplayStyle != null ? this.DisplayStyle : SoapPrimitive.NullSkip : (index == 6) ? this.BackgroundColor != null ? this.BackgroundColor : SoapPrimitive.NullSkip : (index == 7) ? this.FontColor != null ? this.FontColor : SoapPrimitive.NullSkip : (index == 8) ? this.FontFamily != null ? this.FontFamily : SoapPrimitive.NullSkip : (index == 9) ? this.FontSize != null ? this.FontSize : SoapPrimitive.NullSkip : (index == 10) ? this.LogoUrl != null ? this.LogoUrl : SoapPrimitive.NullSkip : (index == 11) ? this.PageTitle != null ? this.PageTitle : SoapPrimitive.NullSkip : (index == 12) ? this.SecurityLogo != null ? this.SecurityLogo : SoapPrimitive.NullSkip : (index == 13) ? this.SubmitButtonText != null ? this.SubmitButtonText : SoapPrimitive.NullSkip : (index == 14) ? this.CancelButtonText != null ? this.CancelButtonText : SoapPrimitive.NullSkip : (index == 15) ? this.Keypad != null ? this.Keypad : SoapPrimitive.NullSkip : (index == 16) ? this.DefaultSwipe != null ? this.DefaultSwipe : SoapPrimitive.NullSkip : (index == 17) ? this.CardHolderName != null ? this.CardHolderName : SoapPrimitive.NullSkip : (index == 18) ? this.OperatorID != null ? this.OperatorID : SoapPrimitive.NullSkip : (index == 19) ? this.ButtonBackgroundColor != null ? this.ButtonBackgroundColor : SoapPrimitive.NullSkip : (index == 20) ? this.ButtonTextColor != null ? this.ButtonTextColor : SoapPrimitive.NullSkip : (index == 21) ? this.JCB != null ? this.JCB : SoapPrimitive.NullSkip : (index == 22) ? this.Diners != null ? this.Diners : SoapPrimitive.NullSkip : (index == 23) ? this.CardEntryMethod != null ? this.CardEntryMethod : SoapPrimitive.NullSkip : (index == 24) ? this.SubmitButtonDefaultImageUrl != null ? this.SubmitButtonDefaultImageUrl : SoapPrimitive.NullSkip : (index == 25) ? this.SubmitButtonHoverImageUrl != null ? this.SubmitButtonHoverImageUrl : SoapPrimitive.NullSkip : (index == 26) ? this.CancelButtonDefaultImageUrl != null ? this.CancelButtonDefaultImageUrl : SoapPrimitive.NullSkip : (index == 27) ? this.CancelButtonHoverImageUrl != null ? this.CancelButtonHoverImageUrl : SoapPrimitive.NullSkip : (index == 28) ? this.PageTimeoutDuration != null ? this.PageTimeoutDuration : SoapPrimitive.NullSkip : (index == 29) ? this.CancelButton != null ? this.CancelButton : SoapPrimitive.NullSkip : (index == 30) ? this.ForceManualTablet != null ? this.ForceManualTablet : SoapPrimitive.NullSkip : (index == 31) ? this.LaneID != null ? this.LaneID : SoapPrimitive.NullSkip : null;
    }
    /**
     * Fixed at 32, matching slots 0 through 31 in getProperty and getPropertyInfo. A larger count
     * would expose slots for which getProperty returns null and getPropertyInfo sets nothing; a
     * smaller one would silently leave the last fields unsent.
     */
    public int getPropertyCount(){
        return 32;
    }
    /**
     * Fills the caller's PropertyInfo with the element name, namespace and String type for one
     * index, mutating info in place and returning nothing. The tests are separate ifs, not
     * else-ifs, but the index values differ, so at most one block runs. An index outside 0 to 31
     * leaves info exactly as passed in. The properties table is not touched.
     */
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info){
        // Slot 0 pairs with MerchantID in getProperty, so the element written under this name
        // carries that field's value.
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "MerchantID";
            // Every slot uses the same namespace string, so all children are written as elements
            // in that one namespace.
            info.namespace = "http://www.mercurypay.com/";
        }
        if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Password";
            info.namespace = "http://www.mercurypay.com/";
        }
        if (index == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Frequency";
            info.namespace = "http://www.mercurypay.com/";
        }
        if (index == 3) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ProcessCompleteUrl";
            info.namespace = "http://www.mercurypay.com/";
        }
        if (index == 4) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ReturnUrl";
            info.namespace = "http://www.mercurypay.com/";
        }
        if (index == 5) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "DisplayStyle";
            info.namespace = "http://www.mercurypay.com/";
        }
        if (index == 6) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "BackgroundColor";
            info.namespace = "http://www.mercurypay.com/";
        }
        if (index == 7) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "FontColor";
            info.namespace = "http://www.mercurypay.com/";
        }
        if (index == 8) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "FontFamily";
            info.namespace = "http://www.mercurypay.com/";
        }
        if (index == 9) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "FontSize";
            info.namespace = "http://www.mercurypay.com/";
        }
        if (index == 10) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "LogoUrl";
            info.namespace = "http://www.mercurypay.com/";
        }
        if (index == 11) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "PageTitle";
            info.namespace = "http://www.mercurypay.com/";
        }
        if (index == 12) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SecurityLogo";
            info.namespace = "http://www.mercurypay.com/";
        }
        if (index == 13) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SubmitButtonText";
            info.namespace = "http://www.mercurypay.com/";
        }
        if (index == 14) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "CancelButtonText";
            info.namespace = "http://www.mercurypay.com/";
        }
        if (index == 15) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Keypad";
            info.namespace = "http://www.mercurypay.com/";
        }
        if (index == 16) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "DefaultSwipe";
            info.namespace = "http://www.mercurypay.com/";
        }
        if (index == 17) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "CardHolderName";
            info.namespace = "http://www.mercurypay.com/";
        }
        if (index == 18) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "OperatorID";
            info.namespace = "http://www.mercurypay.com/";
        }
        if (index == 19) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ButtonBackgroundColor";
            info.namespace = "http://www.mercurypay.com/";
        }
        if (index == 20) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ButtonTextColor";
            info.namespace = "http://www.mercurypay.com/";
        }
        if (index == 21) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "JCB";
            info.namespace = "http://www.mercurypay.com/";
        }
        if (index == 22) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Diners";
            info.namespace = "http://www.mercurypay.com/";
        }
        if (index == 23) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "CardEntryMethod";
            info.namespace = "http://www.mercurypay.com/";
        }
        if (index == 24) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SubmitButtonDefaultImageUrl";
            info.namespace = "http://www.mercurypay.com/";
        }
        if (index == 25) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SubmitButtonHoverImageUrl";
            info.namespace = "http://www.mercurypay.com/";
        }
        if (index == 26) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "CancelButtonDefaultImageUrl";
            info.namespace = "http://www.mercurypay.com/";
        }
        if (index == 27) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "CancelButtonHoverImageUrl";
            info.namespace = "http://www.mercurypay.com/";
        }
        if (index == 28) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "PageTimeoutDuration";
            info.namespace = "http://www.mercurypay.com/";
        }
        if (index == 29) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "CancelButton";
            info.namespace = "http://www.mercurypay.com/";
        }
        if (index == 30) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ForceManualTablet";
            info.namespace = "http://www.mercurypay.com/";
        }
        // Last slot, matching index 31 in getProperty and the count of 32.
        if (index == 31) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "LaneID";
            info.namespace = "http://www.mercurypay.com/";
        }
    }
    /**
     * Leaves the object unchanged for any index and value. The fields are public, so they can be
     * assigned directly, and the parsing constructor fills them from a SoapObject.
     */
    public void setProperty(int index, Object value)
    {
    }
}
