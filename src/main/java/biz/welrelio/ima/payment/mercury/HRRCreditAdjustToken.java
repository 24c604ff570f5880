/*
 * Maps a credit adjust-by-token message to and from a ksoap2 SoapObject. The response constructor
 * first lets the base class read the response, then copies each named child element into a public
 * field, turning the two amounts into Double values. For sending, getProperty, getPropertyCount
 * and getPropertyInfo expose the same thirteen fields at indices just after the base class's own
 * indices, and any other index is passed to the base class. The field order in getProperty and
 * getPropertyInfo must match index for index, or a value would be written under another element's
 * name. setProperty ignores its input, so fields are filled only by the constructor or by direct
 * assignment.
 */
package biz.welrelio.ima.payment.mercury;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class HRRCreditAdjustToken extends HRRCreditTransactionBase implements KvmSerializable {	
	/**
	 * The amounts start at 0.00 so that getProperty returns a real Double even when the response
	 * lacks the element or the object was built empty; unlike the strings, they are never replaced
	 * by the NullSkip marker.
	 */
	public Double PurchaseAmount = 0.00;	
	public Double GratuityAmount = 0.00;	
	public String MerchantID;
	public String RefNo;
	public String Invoice;
	public String Memo;	
	public String AuthCode;
	public String Token;		
	public String Frequency;
	public String TerminalName;		
	public String OperatorID;		
	public String CardHolderName;
	public String LaneID;

	/**
	 * Used to build a request: the caller assigns the public fields directly before the object is
	 * serialized.
	 */
	public HRRCreditAdjustToken(){		
	}
	
	/**
	 * A null response leaves every field at its default. A non-null response is cast to
	 * SoapObject, so any other type throws ClassCastException once the base constructor has run.
	 */
	public HRRCreditAdjustToken(Object response,HRRExtendedSoapSerializationEnvelope envelope) {
		
		
		super(response,envelope);				
		
		if (response != null) {
			
			
			SoapPrimitive primitive;
			Object property;
			SoapObject rootSoapObject = (SoapObject) response;		
		
			// Every element is read the same way, and only if it is present: a SoapPrimitive gives
			// its text, a plain String is used as it is, and any other type is ignored, so the
			// field keeps its default.
			if(rootSoapObject.hasProperty("MerchantID")) {			
				property = rootSoapObject.getProperty("MerchantID");			    
	  			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
	  				primitive = (SoapPrimitive) property;
	  				if ( primitive.toString() != null ){
	  					this.MerchantID = primitive.toString();	  
	  				}
	  			} else if (property != null && property instanceof String) {
					this.MerchantID = (String) property;
	  			}
			}

			// The text is parsed with the Double constructor, so "12.50" becomes 12.5, while
			// non-numeric text such as "abc" throws NumberFormatException and aborts the whole
			// constructor. A value that is already a Double is used directly.
			if(rootSoapObject.hasProperty("PurchaseAmount")) {			
				property = rootSoapObject.getProperty("PurchaseAmount");			    
	  			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
	  				primitive = (SoapPrimitive) property;
	  				if ( primitive.toString() != null ){
	  					this.PurchaseAmount = new Double(primitive.toString());	  
	  				}
	  			} else if (property != null && property instanceof Double) {
					this.PurchaseAmount = (Double) property;
	  			}
			}
			
			if(rootSoapObject.hasProperty("RefNo")) {			
				property = rootSoapObject.getProperty("RefNo");			    
	  			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
	  				primitive = (SoapPrimitive) property;
	  				if ( primitive.toString() != null ){
	  					this.RefNo = primitive.toString();	  
	  				}
	  			} else if (property != null && property instanceof String) {
					this.RefNo = (String) property;
	  			}
			}
			
			if(rootSoapObject.hasProperty("Invoice")) {			
				property = rootSoapObject.getProperty("Invoice");			    
	  			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
	  				primitive = (SoapPrimitive) property;
	  				if ( primitive.toString() != null ){
	  					this.Invoice = primitive.toString();	  
	  				}
	  			} else if (property != null && property instanceof String) {
					this.Invoice = (String) property;
	  			}
			}
	
			if(rootSoapObject.hasProperty("Memo")) {			
				property = rootSoapObject.getProperty("Memo");			    
	  			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
	  				primitive = (SoapPrimitive) property;
	  				if ( primitive.toString() != null ){
	  					this.Memo = primitive.toString();	  
	  				}
	  			} else if (property != null && property instanceof String) {
					this.Memo = (String) property;
	  			}
			}

			if(rootSoapObject.hasProperty("AuthCode")) {			
				property = rootSoapObject.getProperty("AuthCode");			    
	  			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
	  				primitive = (SoapPrimitive) property;
	  				if ( primitive.toString() != null ){
	  					this.AuthCode = primitive.toString();	  
	  				}
	  			} else if (property != null && property instanceof String) {
					this.AuthCode = (String) property;
	  			}
			}

			if(rootSoapObject.hasProperty("Token")) {			
				property = rootSoapObject.getProperty("Token");			    
	  			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
	  				primitive = (SoapPrimitive) property;
	  				if ( primitive.toString() != null ){
	  					this.Token = primitive.toString();	  
	  				}
	  			} else if (property != null && property instanceof String) {
					this.Token = (String) property;
	  			}
			}

			if(rootSoapObject.hasProperty("Frequency")) {			
				property = rootSoapObject.getProperty("Frequency");			    
	  			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
	  				primitive = (SoapPrimitive) property;
	  				if ( primitive.toString() != null ){
	  					this.Frequency = primitive.toString();	  
	  				}
	  			} else if (property != null && property instanceof String) {
					this.Frequency = (String) property;
	  			}
			}

			if(rootSoapObject.hasProperty("TerminalName")) {			
				property = rootSoapObject.getProperty("TerminalName");			    
	  			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
	  				primitive = (SoapPrimitive) property;
	  				if ( primitive.toString() != null ){
	  					this.TerminalName = primitive.toString();	  
	  				}
	  			} else if (property != null && property instanceof String) {
					this.TerminalName = (String) property;
	  			}
			}

			if(rootSoapObject.hasProperty("OperatorID")) {			
				property = rootSoapObject.getProperty("OperatorID");			    
	  			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
	  				primitive = (SoapPrimitive) property;
	  				if ( primitive.toString() != null ){
	  					this.OperatorID = primitive.toString();	  
	  				}
	  			} else if (property != null && property instanceof String) {
					this.OperatorID = (String) property;
	  			}
			}

			if(rootSoapObject.hasProperty("CardHolderName")) {			
				property = rootSoapObject.getProperty("CardHolderName");			    
	  			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
	  				primitive = (SoapPrimitive) property;
	  				if ( primitive.toString() != null ){
	  					this.CardHolderName = primitive.toString();	  
	  				}
	  			} else if (property != null && property instanceof String) {
					this.CardHolderName = (String) property;
	  			}
			}

			// Parsed the same way as PurchaseAmount, with the same NumberFormatException on
			// non-numeric text.
			if(rootSoapObject.hasProperty("GratuityAmount")) {			
				property = rootSoapObject.getProperty("GratuityAmount");			    
	  			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
	  				primitive = (SoapPrimitive) property;
	  				if ( primitive.toString() != null ){
	  					this.GratuityAmount = new Double(primitive.toString());	  
	  				}
	  			} else if (property != null && property instanceof Double) {
					this.GratuityAmount = (Double) property;
	  			}
			}

			// LaneID is read last, which matches its position as the final index in getProperty
			// and getPropertyInfo.
			if (rootSoapObject.hasProperty("LaneID")) {		
				property = rootSoapObject.getProperty("LaneID");
	  			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
					primitive = (SoapPrimitive) property;
	  				if ( primitive.toString() != null ){
	  					this.LaneID = primitive.toString();	  
	  				}
				} else if (property != null && property instanceof String) {
					this.LaneID = (String) property;
				}
			}
			
		}
	}
	
	
	/**
	 * Maps an index to a field by its offset from the base class's property count. A null string
	 * field returns SoapPrimitive.NullSkip instead of null, so the serializer can leave that
	 * element out rather than write it as nil.
	 */
	@Override
	public Object getProperty(int propertyIndex) {
		// With a base count of 5, for example, index 5 returns MerchantID, index 17 returns
		// LaneID, and indices 0 to 4 go to the base class.
		int pc = super.getPropertyCount();
		
		if (propertyIndex==pc+0) {
			return this.MerchantID != null ? this.MerchantID : SoapPrimitive.NullSkip;
		} else if (propertyIndex==pc+1) {
			return this.PurchaseAmount;
		} else if (propertyIndex==pc+2) {
			return this.RefNo != null ? this.RefNo : SoapPrimitive.NullSkip;			
		} else if (propertyIndex==pc+3) {
			return this.Invoice != null ? this.Invoice : SoapPrimitive.NullSkip;
		} else if (propertyIndex==pc+4) {
			return this.Memo != null ? this.Memo : SoapPrimitive.NullSkip;
		} else if (propertyIndex==pc+5) {
			return this.AuthCode != null ? this.AuthCode : SoapPrimitive.NullSkip;
		} else if (propertyIndex==pc+6) {
			return this.Token != null ? this.Token : SoapPrimitive.NullSkip;
		} else if (propertyIndex==pc+7) {
			return this.Frequency != null ? this.Frequency : SoapPrimitive.NullSkip;
		} else if (propertyIndex==pc+8) {
			return this.TerminalName != null ? this.TerminalName : SoapPrimitive.NullSkip;
		} else if (propertyIndex==pc+9) {
			return this.OperatorID != null ? this.OperatorID : SoapPrimitive.NullSkip;
		} else if (propertyIndex==pc+10) {
			return this.CardHolderName != null ? this.CardHolderName : SoapPrimitive.NullSkip;
		} else if (propertyIndex==pc+11) {
			return this.GratuityAmount;
		} else if (propertyIndex==pc+12) {
			return this.LaneID != null ? this.LaneID : SoapPrimitive.NullSkip;		
		} else {	
			return super.getProperty(propertyIndex);
		}
	}


	@Override
	public int getPropertyCount() {
		
		// The 13 must equal the number of offsets handled in getProperty and getPropertyInfo; a
		// larger number would send unknown indices to the base class.
		return super.getPropertyCount()+13;
	}


	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
		
		// Recomputed here rather than stored, so the offsets follow whatever count the base class
		// reports at call time.
		int pc = super.getPropertyCount();
				
		// These are separate if statements rather than an else chain; only one of them can match a
		// given index, so the result is the same.
		if (propertyIndex==pc+0) {
			// Every element of this class uses the same namespace; only the type differs, with
			// STRING_CLASS for text fields.
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "MerchantID";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex==pc+1) {
			// The two amounts are declared as Double so the serializer writes them as numbers,
			// matching the Double objects that getProperty returns.
			info.type = Double.class;
			info.name = "PurchaseAmount";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex==pc+2) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "RefNo";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex==pc+3) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Invoice";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex==pc+4) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Memo";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex==pc+5) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AuthCode";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex==pc+6) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Token";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex==pc+7) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Frequency";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex==pc+8) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "TerminalName";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex==pc+9) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "OperatorID";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex==pc+10) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CardHolderName";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex==pc+11) {
			info.type = Double.class;
			info.name = "GratuityAmount";
			info.namespace = "http://www.mercurypay.com/";
		}
		
		if (propertyIndex==pc+12) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "LaneID";
			info.namespace = "http://www.mercurypay.com/";			
		}
		
		// The base class is called for every index, including this class's own, after the fields
		// above have been filled in.
		super.getPropertyInfo(propertyIndex, properties, info);
	}


	/**
	 * Left empty because the response constructor reads every value directly from the SoapObject;
	 * values that the envelope passes here are discarded.
	 */
	@Override
	public void setProperty(int propertyIndex, Object value) {
		// Values are read in the constructor; nothing to do here.
	}


}
