/*
 * Holds the 48 values of a payment initialization request and converts them between plain Java
 * fields and ksoap2's SOAP object model. The two-argument constructor reads a received SoapObject
 * one property at a time into the public fields. getPropertyCount, getProperty and getPropertyInfo
 * let the ksoap2 serializer walk the same fields by index when the request is written out. Those
 * three methods share one fixed index order, 0 for MerchantID through 47 for LaneID, which is also
 * the order in which the fields are declared and read. Adding, removing or reordering a property
 * therefore means changing the field, its constructor block, both index tables and the count
 * together.
 */
package biz.welrelio.ima.payment.mercury;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Mercury payment initialization request, serialized by ksoap2.
 */
public class BMVInitPaymentRequest extends AttributeContainer implements KvmSerializable
{

    /**
     * Index 0, the first property written out. Like every String field here it stays null until
     * assigned, and getProperty turns a null String into NullSkip, so no element is written for
     * it.
     */
    public java.lang.String MerchantID;
    /**
     * Index 1. Held in a public field and handed to the serializer exactly as stored; this class
     * applies no encoding or transformation to it.
     */
    public java.lang.String Password;
    public java.lang.String Invoice;
    /**
     * Index 3, and one of only two properties that are not Strings. It starts at 0.0 rather than
     * null, so getProperty returns a number even when the caller never sets it. The reading
     * constructor replaces it only when the incoming object carries a TotalAmount property.
     */
    public java.lang.Double TotalAmount = 0.0;
    /**
     * Index 4. It has the same 0.0 default as TotalAmount, so an unset tax is written out as zero
     * instead of being skipped.
     */
    public java.lang.Double TaxAmount = 0.0;
    public java.lang.String AVSAddress;
    public java.lang.String AVSZip;
    public java.lang.String TranType;
    public java.lang.String CardHolderName;
    public java.lang.String Frequency;
    public java.lang.String CustomerCode;
    public java.lang.String Memo;
    public java.lang.String ProcessCompleteUrl;
    public java.lang.String ReturnUrl;
    public java.lang.String DisplayStyle;
    public java.lang.String BackgroundColor;
    public java.lang.String FontColor;
    public java.lang.String FontFamily;
    public java.lang.String FontSize;
    public java.lang.String LogoUrl;
    public java.lang.String PageTitle;
    public java.lang.String SecurityLogo;
    /**
     * Index 22. It is a String, unlike TotalAmount: any text is stored unparsed, and no value here
     * is derived from or checked against the Double amounts.
     */
    public java.lang.String OrderTotal;
    public java.lang.String SubmitButtonText;
    public java.lang.String CancelButtonText;
    public java.lang.String VoiceAuthCode;
    public java.lang.String Keypad;
    public java.lang.String DefaultSwipe;
    public java.lang.String AVSFields;
    public java.lang.String PartialAuth;
    public java.lang.String OperatorID;
    public java.lang.String TerminalName;
    public java.lang.String ButtonTextColor;
    public java.lang.String ButtonBackgroundColor;
    public java.lang.String JCB;
    public java.lang.String Diners;
    public java.lang.String CardEntryMethod;
    public java.lang.String SubmitButtonDefaultImageUrl;
    public java.lang.String SubmitButtonHoverImageUrl;
    public java.lang.String CancelButtonDefaultImageUrl;
    public java.lang.String CancelButtonHoverImageUrl;
    /**
     * Index 41. Kept as text, so a value such as 300 is held and sent as the String "300" rather
     * than as a number.
     */
    public java.lang.String PageTimeoutDuration;
    public java.lang.String PageTimeoutIndicator;
    public java.lang.String CancelButton;
    public java.lang.String TotalAmountBackgroundColor;
    public java.lang.String CVV;
    public java.lang.String ForceManualTablet;

	/**
	 * Index 47, the last in every table. getPropertyCount's 48 is this index plus one, so a field
	 * added after it needs index 48 in both tables and a count of 49.
	 */
	public java.lang.String LaneID;
	

    /**
     * A default constructor.
     */
    public BMVInitPaymentRequest()
    {	      // Do Nothing
    }

    /**
     * Copies every property present in the given SOAP object into the
     * matching field. The envelope is not used.
     *  
     * @param paramObj
     * @param __envelope
     */
    public BMVInitPaymentRequest(Object paramObj, BMVExtendedSoapSerializationEnvelope __envelope)
    {

        // With a null argument no block runs. Every field keeps its declared default, null for
        // Strings and 0.0 for both amounts, which is the same state the no-argument constructor
        // gives.
        if (paramObj != null)
        {
                        
            // Shared by all 48 blocks below. Each block assigns it before reading it, so a value
            // found for one property never carries into the next.
            Object propertyValue;
            
            // The cast chain requires paramObj to be a SoapObject, which in ksoap2 is a subclass
            // of AttributeContainer. Any other type throws ClassCastException here, before any
            // field has been set.
            AttributeContainer msg = (AttributeContainer) paramObj;
            // Only this SoapObject view is read below. The AttributeContainer variable serves just
            // as the intermediate cast, and no XML attributes of the element are copied into
            // fields.
            SoapObject propertySoapObj = (SoapObject) msg;

	        // Every block below follows one pattern. When the named property is absent, the field
	        // is skipped. When the value is exactly a SoapPrimitive, its text is used. When the
	        // value is already a String (a Double for the two amounts), it is used directly. A
	        // null value or any other type leaves the field as it was.
	        if (propertySoapObj.hasProperty("MerchantID"))
	        {
	            // The hasProperty guard matters because ksoap2's lookup by name throws when the
	            // name is absent. When one name occurs twice, that lookup returns the first
	            // occurrence, so later duplicates are ignored.
	            propertyValue = propertySoapObj.getProperty("MerchantID");
	            // getClass().equals is an exact class match, not instanceof. A subclass of
	            // SoapPrimitive fails this test and, not being a String either, is also ignored by
	            // the else branch.
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                // A SoapPrimitive's toString gives its text content. This null check stops a
	                // primitive that carries no text from overwriting a value the field already
	                // holds.
	                if(j.toString() != null)
	                {
	                    this.MerchantID = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.MerchantID = (java.lang.String) propertyValue;
	            }
	        }        

	        // Index 1 block. The text is copied verbatim; this code applies no trimming, so
	        // surrounding whitespace in the value survives into the field.
	        if (propertySoapObj.hasProperty("Password"))
	        {
	            propertyValue = propertySoapObj.getProperty("Password");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.Password = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.Password = (java.lang.String) propertyValue;
	            }
	        }

	        // Index 2 block. Only null is rejected, so empty text is still copied as an empty
	        // String. getProperty then returns that empty String instead of NullSkip, and an
	        // element is written for it.
	        if (propertySoapObj.hasProperty("Invoice"))
	        {
	            propertyValue = propertySoapObj.getProperty("Invoice");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.Invoice = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.Invoice = (java.lang.String) propertyValue;
	            }
	        }
	     

	        // Index 3 block. Unlike the String blocks, the primitive branch parses text and the
	        // fallback branch accepts a Double. For example, "12.50" becomes 12.5 and "1e2"
	        // becomes 100.0. Text such as "12,50" or "" makes Double.valueOf throw
	        // NumberFormatException, which escapes the constructor so no object is returned.
	        if (propertySoapObj.hasProperty("TotalAmount"))
	        {
	            propertyValue = propertySoapObj.getProperty("TotalAmount");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    // Double.valueOf trims leading and trailing whitespace, so " 7.25 " still
	                    // parses to 7.25. The texts NaN and Infinity are accepted as well and
	                    // stored as those special values.
	                    this.TotalAmount = Double.valueOf(j.toString()) ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof Double)
	            {
	                this.TotalAmount = (Double) propertyValue;
	            }
	        }

	        // Index 4 block, parsed the same way as TotalAmount and failing the same way on
	        // non-numeric text. Nothing here relates the two amounts, so a tax larger than the
	        // total is kept as given.
	        if (propertySoapObj.hasProperty("TaxAmount"))
	        {
	            propertyValue = propertySoapObj.getProperty("TaxAmount");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.TaxAmount = Double.valueOf(j.toString());
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof Double)
	            {
	                this.TaxAmount = (Double) propertyValue;
	            }
	        }
	        
	        // Index 5 block. From here to the end every block fills a String field with the same
	        // primitive-or-String test and differs only in the property name and the target field.
	        if (propertySoapObj.hasProperty("AVSAddress"))
	        {
	            propertyValue = propertySoapObj.getProperty("AVSAddress");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.AVSAddress = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.AVSAddress = (java.lang.String) propertyValue;
	            }
	        }   
	        // Index 6 block. The text is never converted to a number, so a value with leading
	        // zeros, such as 01234, keeps them.
	        if (propertySoapObj.hasProperty("AVSZip"))
	        {
	            propertyValue = propertySoapObj.getProperty("AVSZip");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.AVSZip = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.AVSZip = (java.lang.String) propertyValue;
	            }
	        }

	        // Index 7 block. No check limits the value to a known set; any text is accepted and
	        // later written out unchanged.
	        if (propertySoapObj.hasProperty("TranType"))
	        {
	            propertyValue = propertySoapObj.getProperty("TranType");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.TranType = j.toString() ;
	                }
	
	            } else if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.TranType = (java.lang.String) propertyValue;
	            }
	        }
	        // Index 8 block. Multi-word text is stored whole, spaces included, because the value
	        // is taken as one String without splitting.
	        if (propertySoapObj.hasProperty("CardHolderName"))
	        {
	            propertyValue = propertySoapObj.getProperty("CardHolderName");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.CardHolderName = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.CardHolderName = (java.lang.String) propertyValue;
	            }
	        }

	        // Index 9 block. Kept as text even when it holds only digits; no numeric conversion
	        // happens here.
	        if (propertySoapObj.hasProperty("Frequency"))
	        {
	            propertyValue = propertySoapObj.getProperty("Frequency");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.Frequency = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.Frequency = (java.lang.String) propertyValue;
	            }
	        }
	        // Index 10 block. It fills the field that getProperty returns at index 10 and
	        // getPropertyInfo names at index 10; the three must stay aligned.
	        if (propertySoapObj.hasProperty("CustomerCode"))
	        {
	            propertyValue = propertySoapObj.getProperty("CustomerCode");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.CustomerCode = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.CustomerCode = (java.lang.String) propertyValue;
	            }
	        }
	        
	        // Index 11 block. Free text is accepted with no length limit imposed by this class.
	        if (propertySoapObj.hasProperty("Memo"))
	        {
	            propertyValue = propertySoapObj.getProperty("Memo");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.Memo = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.Memo = (java.lang.String) propertyValue;
	            }
	        }
	        // Index 12 block. The value is stored as given and is not parsed or validated as a
	        // URL, so malformed text passes through unchanged.
	        if (propertySoapObj.hasProperty("ProcessCompleteUrl"))
	        {
	            propertyValue = propertySoapObj.getProperty("ProcessCompleteUrl");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.ProcessCompleteUrl = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.ProcessCompleteUrl = (java.lang.String) propertyValue;
	            }
	        }
	        
	        // Index 13 block. It is independent of ProcessCompleteUrl; either may be present
	        // without the other, and an absent one stays null and is skipped when written.
	        if (propertySoapObj.hasProperty("ReturnUrl"))
	        {
	            propertyValue = propertySoapObj.getProperty("ReturnUrl");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.ReturnUrl = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.ReturnUrl = (java.lang.String) propertyValue;
	            }
	        }


	
	        // Index 14 block. Any text is accepted; no set of allowed styles is checked here.
	        if (propertySoapObj.hasProperty("DisplayStyle"))
	        {
	            propertyValue = propertySoapObj.getProperty("DisplayStyle");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.DisplayStyle = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.DisplayStyle = (java.lang.String) propertyValue;
	            }
	        }
	        // Index 15 block. No colour format is enforced, so whatever text arrives is what
	        // getProperty later returns at index 15.
	        if (propertySoapObj.hasProperty("BackgroundColor"))
	        {
	            propertyValue = propertySoapObj.getProperty("BackgroundColor");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.BackgroundColor = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.BackgroundColor = (java.lang.String) propertyValue;
	            }
	        }       
	        
	        // Index 16 block. It is handled exactly like BackgroundColor, with no format check.
	        if (propertySoapObj.hasProperty("FontColor"))
	        {
	            propertyValue = propertySoapObj.getProperty("FontColor");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.FontColor = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.FontColor = (java.lang.String) propertyValue;
	            }
	        }
	        // Index 17 block. Text containing commas or quotes is kept as one value, not split
	        // into a list.
	        if (propertySoapObj.hasProperty("FontFamily"))
	        {
	            propertyValue = propertySoapObj.getProperty("FontFamily");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.FontFamily = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.FontFamily = (java.lang.String) propertyValue;
	            }
	        }       
	        
	        // Index 18 block. Kept as text, so a value such as 12px keeps its unit.
	        if (propertySoapObj.hasProperty("FontSize"))
	        {
	            propertyValue = propertySoapObj.getProperty("FontSize");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.FontSize = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.FontSize = (java.lang.String) propertyValue;
	            }
	        }
	        
	        // Index 19 block. Like the other URL-named fields, it is stored without validation.
	        if (propertySoapObj.hasProperty("LogoUrl"))
	        {
	            propertyValue = propertySoapObj.getProperty("LogoUrl");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.LogoUrl = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.LogoUrl = (java.lang.String) propertyValue;
	            }
	        }
	        
	        // Index 20 block. It fills PageTitle, which getProperty returns at index 20.
	        if (propertySoapObj.hasProperty("PageTitle"))
	        {
	            propertyValue = propertySoapObj.getProperty("PageTitle");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.PageTitle = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.PageTitle = (java.lang.String) propertyValue;
	            }
	        }
	        
	        // Index 21 block. Kept as the received text with no interpretation.
	        if (propertySoapObj.hasProperty("SecurityLogo"))
	        {
	            propertyValue = propertySoapObj.getProperty("SecurityLogo");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.SecurityLogo = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.SecurityLogo = (java.lang.String) propertyValue;
	            }
	        }
	        
	        // Index 22 block. Despite the similar name, this is not parsed like TotalAmount: any
	        // text, numeric or not, is stored, so a non-numeric value cannot throw here.
	        if (propertySoapObj.hasProperty("OrderTotal"))
	        {
	            propertyValue = propertySoapObj.getProperty("OrderTotal");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.OrderTotal = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.OrderTotal = (java.lang.String) propertyValue;
	            }
	        }
	        
	        // Index 23 block. It is independent of CancelButtonText; each button label is read
	        // from its own property.
	        if (propertySoapObj.hasProperty("SubmitButtonText"))
	        {
	            propertyValue = propertySoapObj.getProperty("SubmitButtonText");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.SubmitButtonText = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.SubmitButtonText = (java.lang.String) propertyValue;
	            }
	        }
	        // Index 24 block. It is separate from the CancelButton property at index 43, which is
	        // read further down.
	        if (propertySoapObj.hasProperty("CancelButtonText"))
	        {
	            propertyValue = propertySoapObj.getProperty("CancelButtonText");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.CancelButtonText = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.CancelButtonText = (java.lang.String) propertyValue;
	            }
	        }
	        
	        
	        
	        // Index 25 block. Stored as text; an absent property leaves the field null, so the
	        // element is omitted on output.
	        if (propertySoapObj.hasProperty("VoiceAuthCode"))
	        {
	            propertyValue = propertySoapObj.getProperty("VoiceAuthCode");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.VoiceAuthCode = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.VoiceAuthCode = (java.lang.String) propertyValue;
	            }
	        }
	        // Index 26 block. A flag-like value is kept as text with no boolean parsing, so its
	        // exact casing is preserved.
	        if (propertySoapObj.hasProperty("Keypad"))
	        {
	            propertyValue = propertySoapObj.getProperty("Keypad");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.Keypad = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.Keypad = (java.lang.String) propertyValue;
	            }
	        }
	       
	        // Index 27 block. It is handled the same way as Keypad: text only, no boolean
	        // conversion.
	        if (propertySoapObj.hasProperty("DefaultSwipe"))
	        {
	            propertyValue = propertySoapObj.getProperty("DefaultSwipe");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.DefaultSwipe = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.DefaultSwipe = (java.lang.String) propertyValue;
	            }
	        }


	        
	        // Index 28 block. It is read independently of AVSAddress and AVSZip; the three fields
	        // do not affect one another here.
	        if (propertySoapObj.hasProperty("AVSFields"))
	        {
	            propertyValue = propertySoapObj.getProperty("AVSFields");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.AVSFields = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.AVSFields = (java.lang.String) propertyValue;
	            }
	        }
	        
	        // Index 29 block. Any text is accepted; no conversion to a boolean is attempted.
	        if (propertySoapObj.hasProperty("PartialAuth"))
	        {
	            propertyValue = propertySoapObj.getProperty("PartialAuth");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.PartialAuth = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.PartialAuth = (java.lang.String) propertyValue;
	            }
	        }
	        
	        
	        // Index 30 block. The value is stored as text, even if it looks numeric.
	        if (propertySoapObj.hasProperty("OperatorID"))
	        {
	            propertyValue = propertySoapObj.getProperty("OperatorID");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.OperatorID = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.OperatorID = (java.lang.String) propertyValue;
	            }
	        }
	        // Index 31 block. It fills TerminalName, which getProperty returns at index 31.
	        if (propertySoapObj.hasProperty("TerminalName"))
	        {
	            propertyValue = propertySoapObj.getProperty("TerminalName");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.TerminalName = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.TerminalName = (java.lang.String) propertyValue;
	            }
	        }
	        // Index 32 block. It is one of several colour fields, each read from its own property
	        // name with no shared default.
	        if (propertySoapObj.hasProperty("ButtonTextColor"))
	        {
	            propertyValue = propertySoapObj.getProperty("ButtonTextColor");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.ButtonTextColor = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.ButtonTextColor = (java.lang.String) propertyValue;
	            }
	        }

	        // Index 33 block. It is independent of ButtonTextColor; setting one does not imply the
	        // other.
	        if (propertySoapObj.hasProperty("ButtonBackgroundColor"))
	        {
	            propertyValue = propertySoapObj.getProperty("ButtonBackgroundColor");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.ButtonBackgroundColor = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.ButtonBackgroundColor = (java.lang.String) propertyValue;
	            }
	        }

	        // Index 34 block. The name is used as it stands and is matched exactly when looking up
	        // the property.
	        if (propertySoapObj.hasProperty("JCB"))
	        {
	            propertyValue = propertySoapObj.getProperty("JCB");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.JCB = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.JCB = (java.lang.String) propertyValue;
	            }
	        }
	        // Index 35 block. It is handled like JCB: exact name match, value kept as text.
	        if (propertySoapObj.hasProperty("Diners"))
	        {
	            propertyValue = propertySoapObj.getProperty("Diners");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.Diners = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.Diners = (java.lang.String) propertyValue;
	            }
	        }

	        // Index 36 block. Any text is accepted; no set of allowed values is checked here.
	        if (propertySoapObj.hasProperty("CardEntryMethod"))
	        {
	            propertyValue = propertySoapObj.getProperty("CardEntryMethod");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.CardEntryMethod = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.CardEntryMethod = (java.lang.String) propertyValue;
	            }
	        }
	        // Index 37 block. This is the first of four image URL properties, read at indexes 37
	        // to 40 in the same order as declared.
	        if (propertySoapObj.hasProperty("SubmitButtonDefaultImageUrl"))
	        {
	            propertyValue = propertySoapObj.getProperty("SubmitButtonDefaultImageUrl");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.SubmitButtonDefaultImageUrl = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.SubmitButtonDefaultImageUrl = (java.lang.String) propertyValue;
	            }
	        }

	        // Index 38 block. It is independent of the default image at index 37; either may be
	        // set alone.
	        if (propertySoapObj.hasProperty("SubmitButtonHoverImageUrl"))
	        {
	            propertyValue = propertySoapObj.getProperty("SubmitButtonHoverImageUrl");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.SubmitButtonHoverImageUrl = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.SubmitButtonHoverImageUrl = (java.lang.String) propertyValue;
	            }
	        }
	        
	        // Index 39 block. It holds the cancel-side counterpart of index 37, read from its own
	        // property.
	        if (propertySoapObj.hasProperty("CancelButtonDefaultImageUrl"))
	        {
	            propertyValue = propertySoapObj.getProperty("CancelButtonDefaultImageUrl");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.CancelButtonDefaultImageUrl = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.CancelButtonDefaultImageUrl = (java.lang.String) propertyValue;
	            }
	        }

	        // Index 40 block. This is the last of the four image URL properties; each one missing
	        // stays null and is skipped on output.
	        if (propertySoapObj.hasProperty("CancelButtonHoverImageUrl"))
	        {
	            propertyValue = propertySoapObj.getProperty("CancelButtonHoverImageUrl");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.CancelButtonHoverImageUrl = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.CancelButtonHoverImageUrl = (java.lang.String) propertyValue;
	            }
	        }

	        
	        // Index 41 block. The text is not converted to a number, so a value like 300 stays the
	        // String "300".
	        if (propertySoapObj.hasProperty("PageTimeoutDuration"))
	        {
	            propertyValue = propertySoapObj.getProperty("PageTimeoutDuration");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.PageTimeoutDuration = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.PageTimeoutDuration = (java.lang.String) propertyValue;
	            }
	        }


	        // Index 42 block. It is read separately from PageTimeoutDuration; neither requires the
	        // other to be present.
	        if (propertySoapObj.hasProperty("PageTimeoutIndicator"))
	        {
	            propertyValue = propertySoapObj.getProperty("PageTimeoutIndicator");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.PageTimeoutIndicator = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.PageTimeoutIndicator = (java.lang.String) propertyValue;
	            }
	        }
	        
	        
	        // Index 43 block. It is separate from CancelButtonText at index 24 and from the image
	        // URLs at 39 and 40; each is read independently.
	        if (propertySoapObj.hasProperty("CancelButton"))
	        {
	            propertyValue = propertySoapObj.getProperty("CancelButton");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.CancelButton = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.CancelButton = (java.lang.String) propertyValue;
	            }
	        }
	        
	        
	        
	        // Index 44 block. It holds a String despite the TotalAmount prefix, and is unrelated
	        // to the Double at index 3.
	        if (propertySoapObj.hasProperty("TotalAmountBackgroundColor"))
	        {
	            propertyValue = propertySoapObj.getProperty("TotalAmountBackgroundColor");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.TotalAmountBackgroundColor = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.TotalAmountBackgroundColor = (java.lang.String) propertyValue;
	            }
	        }
	
	        // Index 45 block. The value is copied as text, exactly as received.
	        if (propertySoapObj.hasProperty("CVV"))
	        {
	            propertyValue = propertySoapObj.getProperty("CVV");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.CVV = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.CVV = (java.lang.String) propertyValue;
	            }
	        }
	
	        // Index 46 block. A flag-like value is kept as text rather than converted to a
	        // boolean.
	        if (propertySoapObj.hasProperty("ForceManualTablet"))
	        {
	            propertyValue = propertySoapObj.getProperty("ForceManualTablet");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.ForceManualTablet = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.ForceManualTablet = (java.lang.String) propertyValue;
	            }
	        }
	
	        // Index 47, the last block. Properties in the incoming object whose names match none
	        // of these 48 are ignored.
	        if (propertySoapObj.hasProperty("LaneID"))
	        {
	            propertyValue = propertySoapObj.getProperty("LaneID");
	            if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
	            {
	                SoapPrimitive j =(SoapPrimitive)propertyValue;
	                if(j.toString() != null)
	                {
	                    this.LaneID = j.toString() ;
	                }
	
	            } else         if (propertyValue != null && propertyValue instanceof java.lang.String)
	            {
	                this.LaneID = (java.lang.String) propertyValue;
	            }
	        }
	        

        }
            
    }

    /**
     * 
     * Returns the value of the property at the given index.
     * Null strings are returned as NullSkip so they are left out of the request.
     */
    public java.lang.Object getProperty(int __index)
    {
        // Each index returns the field declared at the same position. The chain is tested from the
        // top, so index 47 passes through 47 failed comparisons before its branch is reached.
        if (__index == 0)
        {
            // For example, with MerchantID null, index 0 yields NullSkip; with it set to "M1", the
            // String "M1" itself is returned.
            return this.MerchantID != null ? this.MerchantID : SoapPrimitive.NullSkip;

        } else if (__index == 1)
        {

            // Index 1 returns the stored String object itself, not a copy or a masked form.
            return this.Password != null ? this.Password : SoapPrimitive.NullSkip;

        }
        else if (__index == 2)
        {

            return this.Invoice != null ? this.Invoice : SoapPrimitive.NullSkip;

        }
        else if (__index == 3)
        {

            // The amounts skip the NullSkip test and return the Double field directly, so an
            // untouched request writes 0.0. If the field was set to null, null is returned here
            // rather than NullSkip.
            return this.TotalAmount;
        }
        else if (__index == 4)
        {
        	 // This works like index 3: a TaxAmount of 1.5 is returned as the Double 1.5, not as
        	 // text.
        	 return this.TaxAmount;
        }
        else if (__index == 5)
        {

            return this.AVSAddress != null ? this.AVSAddress : SoapPrimitive.NullSkip;

        }
        else if (__index == 6)
        {

            return this.AVSZip != null ? this.AVSZip : SoapPrimitive.NullSkip;

        }
        else if (__index == 7)
        {
            // Indexes 5 to 47 all follow the null-to-NullSkip rule, so any String field left unset
            // is left out of the written request.
            return this.TranType != null ? this.TranType : SoapPrimitive.NullSkip;

        }
        else if (__index == 8)
        {
            return this.CardHolderName != null ? this.CardHolderName : SoapPrimitive.NullSkip;

        }
        else if (__index == 9)
        {
            return this.Frequency != null ? this.Frequency : SoapPrimitive.NullSkip;
        }
        else if (__index == 10)
        {
            return this.CustomerCode != null ? this.CustomerCode : SoapPrimitive.NullSkip;
        }
        else if (__index == 11)
        {
            return this.Memo != null ? this.Memo : SoapPrimitive.NullSkip;
        }
        else if (__index == 12)
        {
            return this.ProcessCompleteUrl != null ? this.ProcessCompleteUrl : SoapPrimitive.NullSkip;
        }
        else if (__index == 13)
        {
            return this.ReturnUrl != null ? this.ReturnUrl : SoapPrimitive.NullSkip;
        }
        else if (__index == 14)
        {
            return this.DisplayStyle != null ? this.DisplayStyle : SoapPrimitive.NullSkip;
        }
        else if (__index == 15)
        {
            return this.BackgroundColor != null ? this.BackgroundColor : SoapPrimitive.NullSkip;
        }
        else if (__index == 16)
        {
            return this.FontColor != null ? this.FontColor : SoapPrimitive.NullSkip;
        }
        else if (__index == 17)
        {
            return this.FontFamily != null ? this.FontFamily : SoapPrimitive.NullSkip;
        }
        else if (__index == 18)
        {
            return this.FontSize != null ? this.FontSize : SoapPrimitive.NullSkip;
        }
        else if (__index == 19)
        {
            return this.LogoUrl != null ? this.LogoUrl : SoapPrimitive.NullSkip;
        }
        else if (__index == 20)
        {
            return this.PageTitle != null ? this.PageTitle : SoapPrimitive.NullSkip;
        }
        else if (__index == 21)
        {
            return this.SecurityLogo != null ? this.SecurityLogo : SoapPrimitive.NullSkip;
        }
        else if (__index == 22)
        {
            // The OrderTotal text is returned as stored, independent of the Double at index 3;
            // this class never computes one from the other.
            return this.OrderTotal != null ? this.OrderTotal : SoapPrimitive.NullSkip;
        }
        else if (__index == 23)
        {
            return this.SubmitButtonText != null ? this.SubmitButtonText : SoapPrimitive.NullSkip;
        }
        else if (__index == 24)
        {
            return this.CancelButtonText != null ? this.CancelButtonText : SoapPrimitive.NullSkip;
        }
        else if (__index == 25)
        {
            return this.VoiceAuthCode != null ? this.VoiceAuthCode : SoapPrimitive.NullSkip;
        }
        else if (__index == 26)
        {
            return this.Keypad != null ? this.Keypad : SoapPrimitive.NullSkip;
        }
        else if (__index == 27)
        {
            return this.DefaultSwipe != null ? this.DefaultSwipe : SoapPrimitive.NullSkip;
        }        
        else if (__index == 28)
        {
            return this.AVSFields != null ? this.AVSFields : SoapPrimitive.NullSkip;
        }
        else if (__index == 29)
        {
            return this.PartialAuth != null ? this.PartialAuth : SoapPrimitive.NullSkip;
        }
        else if (__index == 30)
        {
            return this.OperatorID != null ? this.OperatorID : SoapPrimitive.NullSkip;
        }
        else if (__index == 31)
        {
            return this.TerminalName != null ? this.TerminalName : SoapPrimitive.NullSkip;
        }
        else if (__index == 32)
        {
            return this.ButtonTextColor != null ? this.ButtonTextColor : SoapPrimitive.NullSkip;
        }
        else if (__index == 33)
        {
            return this.ButtonBackgroundColor != null ? this.ButtonBackgroundColor : SoapPrimitive.NullSkip;
        }
        else if (__index == 34)
        {
            return this.JCB != null ? this.JCB : SoapPrimitive.NullSkip;
        }
        else if (__index == 35)
        {
            return this.Diners != null ? this.Diners : SoapPrimitive.NullSkip;
        }
        else if (__index == 36)
        {
            return this.CardEntryMethod != null ? this.CardEntryMethod : SoapPrimitive.NullSkip;
        }
        else if (__index == 37)
        {
            // Indexes 37 to 40 return the four image URLs in declaration order. Reordering them
            // here without doing the same in getPropertyInfo would attach each value to the wrong
            // element name.
            return this.SubmitButtonDefaultImageUrl != null ? this.SubmitButtonDefaultImageUrl : SoapPrimitive.NullSkip;
        }
        else if (__index == 38)
        {
            return this.SubmitButtonHoverImageUrl != null ? this.SubmitButtonHoverImageUrl : SoapPrimitive.NullSkip;
        }
        else if (__index == 39)
        {
            return this.CancelButtonDefaultImageUrl != null ? this.CancelButtonDefaultImageUrl : SoapPrimitive.NullSkip;
        }
        else if (__index == 40)
        {
            return this.CancelButtonHoverImageUrl != null ? this.CancelButtonHoverImageUrl : SoapPrimitive.NullSkip;
        }
        else if (__index == 41)
        {
            return this.PageTimeoutDuration != null ? this.PageTimeoutDuration : SoapPrimitive.NullSkip;
        }
        else if (__index == 42)
        {
            return this.PageTimeoutIndicator != null ? this.PageTimeoutIndicator : SoapPrimitive.NullSkip;
        }
        else if (__index == 43)
        {
            return this.CancelButton != null ? this.CancelButton : SoapPrimitive.NullSkip;
        }
        else if (__index == 44)
        {
            return this.TotalAmountBackgroundColor != null ? this.TotalAmountBackgroundColor : SoapPrimitive.NullSkip;
        }
        else if (__index == 45)
        {
            return this.CVV != null ? this.CVV : SoapPrimitive.NullSkip;
        }
        else if (__index == 46)
        {
            return this.ForceManualTablet != null ? this.ForceManualTablet : SoapPrimitive.NullSkip;
        }
        else if (__index == 47)
        {
            // Index 47 is the highest one answered, which is getPropertyCount() minus one.
            return this.LaneID != null ? this.LaneID : SoapPrimitive.NullSkip;
        }
        else
        {
            // Any index outside 0 to 47, negatives included, yields null rather than an exception.
            return null;
        }
    }

    /**
     * Number of properties exposed through getProperty and getPropertyInfo.
     */
    public int getPropertyCount()
    {
        // This must equal the number of branches in getProperty and getPropertyInfo. A larger
        // value makes the serializer ask for indexes that return null with an unfilled
        // PropertyInfo, and a smaller one drops the highest-numbered properties, LaneID first.
        return 48;
    }

    /**
     * Describes the type, name and namespace of the property at the given index.
     */
    public void getPropertyInfo(int index, java.util.Hashtable __hashtable, org.ksoap2.serialization.PropertyInfo __info)
    {
        // The checks are separate ifs, not else-if, so every comparison runs on each call, but at
        // most one can match. An index outside 0 to 47 leaves __info exactly as the caller passed
        // it.
        if (index == 0)
        {
            // STRING_CLASS is ksoap2's marker for a String-typed property. It pairs with the
            // String or NullSkip that getProperty returns for the same index.
            __info.type=PropertyInfo.STRING_CLASS;
            // The name written here is the element name the serializer uses. It must equal the
            // name the constructor looks up with hasProperty, or a value written out would not be
            // read back into its field.
            __info.name="MerchantID";

            // All 48 entries set this same namespace, so every element of the request is written
            // in one namespace.
            __info.namespace="http://www.mercurypay.com/";

        }
        if (index == 1)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="Password";

            __info.namespace="http://www.mercurypay.com/";

        }
        if (index == 2)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="Invoice";

            __info.namespace="http://www.mercurypay.com/";

        }
        if (index == 3)
        {
            // Declared as Double.class, matching the Double that getProperty returns at index 3.
            // This is the first of two entries whose type is not STRING_CLASS.
            __info.type = Double.class;
            __info.name="TotalAmount";

            __info.namespace="http://www.mercurypay.com/";

        }
        if (index == 4)
        {
            // This is the second and last non-String entry; from index 5 on every entry is
            // STRING_CLASS.
            __info.type = Double.class;
            __info.name="TaxAmount";

            __info.namespace="http://www.mercurypay.com/";

        }        
        
        if (index == 5)
        {
            // The entries from here on repeat one shape: STRING_CLASS, the element name, and the
            // shared namespace.
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="AVSAddress";

            __info.namespace="http://www.mercurypay.com/";

        }
        
        if (index == 6)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="AVSZip";

            __info.namespace="http://www.mercurypay.com/";

        }
        
        if (index == 7)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="TranType";

            __info.namespace="http://www.mercurypay.com/";

        }

        if (index == 8)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="CardHolderName";

            __info.namespace="http://www.mercurypay.com/";

        }
        if (index == 9)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="Frequency";

            __info.namespace="http://www.mercurypay.com/";

        }
        if (index == 10)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="CustomerCode";

            __info.namespace="http://www.mercurypay.com/";

        }
        if (index == 11)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="Memo";

            __info.namespace="http://www.mercurypay.com/";

        }
        if (index == 12)
        {
            // Index 12 names ProcessCompleteUrl, matching the field getProperty returns at 12 and
            // the property name the constructor reads.
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="ProcessCompleteUrl";

            __info.namespace="http://www.mercurypay.com/";

        }
        if (index == 13)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="ReturnUrl";

            __info.namespace="http://www.mercurypay.com/";

        }
        if (index == 14)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="DisplayStyle";

            __info.namespace="http://www.mercurypay.com/";

        }        

        if (index == 15)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="BackgroundColor";

            __info.namespace="http://www.mercurypay.com/";

        }
        if (index == 16)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="FontColor";

            __info.namespace="http://www.mercurypay.com/";

        }
        if (index == 17)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="FontFamily";

            __info.namespace="http://www.mercurypay.com/";

        }
        if (index == 18)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="FontSize";

            __info.namespace="http://www.mercurypay.com/";

        }
        if (index == 19)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="LogoUrl";

            __info.namespace="http://www.mercurypay.com/";

        }
        if (index == 20)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="PageTitle";

            __info.namespace="http://www.mercurypay.com/";

        }
        if (index == 21)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="SecurityLogo";

            __info.namespace="http://www.mercurypay.com/";

        }
        if (index == 22)
        {
            // OrderTotal is typed as a String here, unlike TotalAmount at index 3, which matches
            // its String field.
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="OrderTotal";

            __info.namespace="http://www.mercurypay.com/";

        }
        if (index == 23)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="SubmitButtonText";

            __info.namespace="http://www.mercurypay.com/";

        }
        if (index == 24)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="CancelButtonText";

            __info.namespace="http://www.mercurypay.com/";

        }

        if (index == 25)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="VoiceAuthCode";

            __info.namespace="http://www.mercurypay.com/";

        }
        if (index == 26)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="Keypad";

            __info.namespace="http://www.mercurypay.com/";

        }
        if (index == 27)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="DefaultSwipe";

            __info.namespace="http://www.mercurypay.com/";

        } 
        if (index == 28)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="AVSFields";

            __info.namespace="http://www.mercurypay.com/";

        }
        if (index == 29)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="PartialAuth";

            __info.namespace="http://www.mercurypay.com/";

        } 
        if (index == 30)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="OperatorID";

            __info.namespace="http://www.mercurypay.com/";

        } 
        if (index == 31)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="TerminalName";

            __info.namespace="http://www.mercurypay.com/";

        } 
        if (index == 32)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="ButtonTextColor";

            __info.namespace="http://www.mercurypay.com/";

        } 
        if (index == 33)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="ButtonBackgroundColor";

            __info.namespace="http://www.mercurypay.com/";

        } 
        if (index == 34)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="JCB";

            __info.namespace="http://www.mercurypay.com/";

        } 
        if (index == 35)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="Diners";

            __info.namespace="http://www.mercurypay.com/";

        } 
        if (index == 36)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="CardEntryMethod";

            __info.namespace="http://www.mercurypay.com/";

        }   
        
        if (index == 37)
        {
            // Indexes 37 to 40 name the four image URL elements in the same order that getProperty
            // returns their fields.
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="SubmitButtonDefaultImageUrl";

            __info.namespace="http://www.mercurypay.com/";

        }
        
        if (index == 38)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="SubmitButtonHoverImageUrl";

            __info.namespace="http://www.mercurypay.com/";

        }
        if (index == 39)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="CancelButtonDefaultImageUrl";

            __info.namespace="http://www.mercurypay.com/";

        } 
        if (index == 40)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="CancelButtonHoverImageUrl";

            __info.namespace="http://www.mercurypay.com/";

        }  
        if (index == 41)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="PageTimeoutDuration";

            __info.namespace="http://www.mercurypay.com/";

        }  
        if (index == 42)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="PageTimeoutIndicator";

            __info.namespace="http://www.mercurypay.com/";

        } 
        if (index == 43)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            // Index 43 names CancelButton, which is distinct from the CancelButtonText element at
            // index 24.
            __info.name="CancelButton";

            __info.namespace="http://www.mercurypay.com/";

        }
        if (index == 44)
        {
            __info.type=PropertyInfo.STRING_CLASS;
            __info.name="TotalAmountBackgroundColor";

            __info.namespace="http://www.mercurypay.com/";

        }	
	        if (index == 45)
	        {
	            __info.type=PropertyInfo.STRING_CLASS;
	            __info.name="CVV";            
	            __info.namespace="http://www.mercurypay.com/";
	
	        }
	        if (index == 46)
	        {
	            __info.type=PropertyInfo.STRING_CLASS;
	            __info.name="ForceManualTablet";            
	            __info.namespace="http://www.mercurypay.com/";
	
	        }
	        if (index == 47)
	        {
	            // This is the last entry; its index, 47, plus one gives the 48 reported by
	            // getPropertyCount.
	            __info.type=PropertyInfo.STRING_CLASS;
	            __info.name="LaneID";            
	            __info.namespace="http://www.mercurypay.com/";
	
	        }

}

@Override
@SuppressWarnings(value="unchecked")
public void setProperty(int arg0, Object arg1) {
	
}
}
