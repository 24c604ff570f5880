/*
 * Maps a SOAP payment-information response into a plain object with one public field per element,
 * and exposes those fields back to the ksoap2 library by position. The parsing constructor reads
 * each named child of a SoapObject. It fills a field when the child is either a SoapPrimitive
 * carrying text or a value that is already of the field's Java type. getProperty, getPropertyInfo
 * and getPropertyCount describe the same 29 fields under one shared index order, so the library
 * can walk them to write the object out. A field the response does not carry keeps its declared
 * default.
 */
package biz.welrelio.ima.payment.mercury;

import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Positions 0 to 28 are shared by getProperty and getPropertyInfo and bounded by getPropertyCount.
 * Adding, removing or reordering a field means editing all three and the constructor together, or
 * names and values will be paired wrongly when the object is serialized.
 */
public class BMVPaymentInfoResponse extends AttributeContainer implements
		KvmSerializable {

	/**
	 * Starts at 0 rather than null, so a response without a ResponseCode element reads as 0 and
	 * getProperty index 0 never yields null for it.
	 */
	public Integer ResponseCode = 0;
	public String Status;
	public String StatusMessage;
	public String DisplayMessage;
	public String AvsResult;
	public String CvvResult;
	public String AuthCode;
	public String Token;
	public String RefNo;
	public String Invoice;
	public String AcqRefData;
	public String CardType;
	public String MaskedAccount;
	/**
	 * The three Double fields start at 0 rather than null, so a missing amount reads as 0.0 and
	 * never as null.
	 */
	public Double Amount = 0d;
	public Double TaxAmount = 0d;
	/**
	 * Has no default, so it stays null when the response lacks the element, and getProperty index
	 * 15 then returns null.
	 */
	public Date TransPostTime;
	public String CardholderName;
	public String AVSAddress;
	public String AVSZip;
	public String TranType;
	/**
	 * Defaults to false, so an absent element is read the same as an explicit false.
	 */
	public Boolean PaymentIDExpired = false;
	public String CustomerCode;
	public String Memo;
	public Double AuthAmount = 0d;
	public String VoiceAuthCode;
	public String ProcessData;
	public String OperatorID;
	public String TerminalName;
	public String ExpDate;
	
	/**
	 * Leaves every field at its declared default: numbers 0, the flag false, strings and the date
	 * null.
	 */
	public BMVPaymentInfoResponse() {
	}
	
	/**
	 * Builds the object from a parsed response node by probing each known element name in turn.
	 * Elements the response holds that are not probed here are ignored. The order of the blocks
	 * does not matter, because each one writes only its own field.
	 */
	public BMVPaymentInfoResponse(Object obj,
					  BMVExtendedSoapSerializationEnvelope bmvSoapSerializationEnvelope) {

		// A null node returns at once, giving the same defaults as the no-argument constructor
		// instead of a NullPointerException.
		if (obj == null)
			return;

		Object property;

		// Both casts assume the node is a SoapObject; any other object type throws
		// ClassCastException here before any field is set.
		AttributeContainer ac = (AttributeContainer) obj;

		SoapObject bMVPaymentInfoResponse = (SoapObject) ac;
		
		// The pattern used for every field below: hasProperty guards getProperty so an absent
		// element leaves the default untouched. Then one of two branches copies the value, and any
		// other kind of value is silently ignored.
		if (bMVPaymentInfoResponse.hasProperty("ResponseCode")) {
			property = bMVPaymentInfoResponse.getProperty("ResponseCode");
			// The check matches SoapPrimitive exactly, not subclasses. A subclass instance falls
			// through to the instanceof test, which it cannot pass, so its value would be dropped.
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) property;
				if (j.toString() != null) {
					// The element text is parsed as a base-10 int, so "1" gives 1. Text such as
					// "1.0" or "abc" throws NumberFormatException out of the constructor, leaving
					// the object unfinished.
					this.ResponseCode = Integer.parseInt(j.toString());
				}

			} else if (property != null && property instanceof Integer) {
				// Taken when the envelope has already mapped the element to an Integer, so no text
				// parsing is needed.
				this.ResponseCode = (Integer) property;
			}
		}

		// String fields use the primitive's text as is, with no trimming or case change, so "
		// Approved" keeps its leading space.
		if (bMVPaymentInfoResponse.hasProperty("Status")) {
			property = bMVPaymentInfoResponse.getProperty("Status");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) property;
				if (j.toString() != null) {
					this.Status = j.toString();
				}

			} else if (property != null && property instanceof String) {
				// Accepts a value the envelope has already delivered as a String.
				this.Status = (String) property;
			}
		}
		
		if (bMVPaymentInfoResponse.hasProperty("StatusMessage")) {
			property = bMVPaymentInfoResponse.getProperty("StatusMessage");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) property;
				if (j.toString() != null) {
					this.StatusMessage = j.toString();
				}

			} else if (property != null && property instanceof String) {
				this.StatusMessage = (String) property;
			}
		}
		
		if (bMVPaymentInfoResponse.hasProperty("DisplayMessage")) {
			property = bMVPaymentInfoResponse.getProperty("DisplayMessage");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) property;
				if (j.toString() != null) {
					this.DisplayMessage = j.toString();
				}

			} else if (property != null && property instanceof String) {
				this.DisplayMessage = (String) property;
			}
		}
		
		if (bMVPaymentInfoResponse.hasProperty("AvsResult")) {
			property = bMVPaymentInfoResponse.getProperty("AvsResult");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) property;
				if (j.toString() != null) {
					this.AvsResult = j.toString();
				}

			} else if (property != null && property instanceof String) {
				this.AvsResult = (String) property;
			}
		}
		
		if (bMVPaymentInfoResponse.hasProperty("CvvResult")) {
			property = bMVPaymentInfoResponse.getProperty("CvvResult");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) property;
				if (j.toString() != null) {
					this.CvvResult = j.toString();
				}

			} else if (property != null && property instanceof String) {
				this.CvvResult = (String) property;
			}
		}
				
		if (bMVPaymentInfoResponse.hasProperty("AuthCode")) {
			property = bMVPaymentInfoResponse.getProperty("AuthCode");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) property;
				if (j.toString() != null) {
					this.AuthCode = j.toString();
				}

			} else if (property != null && property instanceof String) {
				this.AuthCode = (String) property;
			}
		}
				
		if (bMVPaymentInfoResponse.hasProperty("Token")) {
			property = bMVPaymentInfoResponse.getProperty("Token");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) property;
				if (j.toString() != null) {
					this.Token = j.toString();
				}

			} else if (property != null && property instanceof String) {
				this.Token = (String) property;
			}
		}
						
		if (bMVPaymentInfoResponse.hasProperty("RefNo")) {
			property = bMVPaymentInfoResponse.getProperty("RefNo");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) property;
				if (j.toString() != null) {
					this.RefNo = j.toString();
				}

			} else if (property != null && property instanceof String) {
				this.RefNo = (String) property;
			}
		}
				
		if (bMVPaymentInfoResponse.hasProperty("Invoice")) {
			property = bMVPaymentInfoResponse.getProperty("Invoice");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) property;
				if (j.toString() != null) {
					this.Invoice = j.toString();
				}

			} else if (property != null && property instanceof String) {
				this.Invoice = (String) property;
			}
		}
		
		if (bMVPaymentInfoResponse.hasProperty("AcqRefData")) {
			property = bMVPaymentInfoResponse.getProperty("AcqRefData");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) property;
				if (j.toString() != null) {
					this.AcqRefData = j.toString();
				}

			} else if (property != null && property instanceof String) {
				this.AcqRefData = (String) property;
			}
		}
				
		if (bMVPaymentInfoResponse.hasProperty("CardType")) {
			property = bMVPaymentInfoResponse.getProperty("CardType");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) property;
				if (j.toString() != null) {
					this.CardType = j.toString();
				}

			} else if (property != null && property instanceof String) {
				this.CardType = (String) property;
			}
		}
				
		if (bMVPaymentInfoResponse.hasProperty("MaskedAccount")) {
			property = bMVPaymentInfoResponse.getProperty("MaskedAccount");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) property;
				if (j.toString() != null) {
					this.MaskedAccount = j.toString();
				}

			} else if (property != null && property instanceof String) {
				this.MaskedAccount = (String) property;
			}
		}
		
		// Money fields are parsed from decimal text: "12.50" becomes 12.5 and "1e2" becomes 100.0.
		// Text that cannot be read as a number throws NumberFormatException, as with ResponseCode.
		if (bMVPaymentInfoResponse.hasProperty("Amount")) {
			property = bMVPaymentInfoResponse.getProperty("Amount");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) property;
				if (j.toString() != null) {
					this.Amount = new Double(j.toString());
				}

			} else if (property != null && property instanceof Double) {
				// A value already mapped to a Double is taken directly.
				this.Amount = (Double) property;
			}
		}
		
		if (bMVPaymentInfoResponse.hasProperty("TaxAmount")) {
			property = bMVPaymentInfoResponse.getProperty("TaxAmount");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) property;
				if (j.toString() != null) {
					this.TaxAmount = new Double(j.toString());
				}

			} else if (property != null && property instanceof Double) {
				this.TaxAmount = (Double) property;
			}
		}
		
		// The timestamp text is handed to BMVHelper.ConvertFromWebService, and whatever Date it
		// returns, including null, replaces the field.
		if (bMVPaymentInfoResponse.hasProperty("TransPostTime")) {
			property = bMVPaymentInfoResponse.getProperty("TransPostTime");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) property;
				if (j.toString() != null) {
					this.TransPostTime = BMVHelper.ConvertFromWebService(j.toString());
				}

			} else if (property != null && property instanceof Date) {
				// Used when the envelope has already produced a Date, bypassing the helper.
				this.TransPostTime = (Date) property;
			}
		}
		
		if (bMVPaymentInfoResponse.hasProperty("CardholderName")) {
			property = bMVPaymentInfoResponse.getProperty("CardholderName");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) property;
				if (j.toString() != null) {
					this.CardholderName = j.toString();
				}

			} else if (property != null && property instanceof String) {
				this.CardholderName = (String) property;
			}
		}
		
		if (bMVPaymentInfoResponse.hasProperty("AVSAddress")) {
			property = bMVPaymentInfoResponse.getProperty("AVSAddress");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) property;
				if (j.toString() != null) {
					this.AVSAddress = j.toString();
				}

			} else if (property != null && property instanceof String) {
				this.AVSAddress = (String) property;
			}
		}
				
		if (bMVPaymentInfoResponse.hasProperty("AVSZip")) {
			property = bMVPaymentInfoResponse.getProperty("AVSZip");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) property;
				if (j.toString() != null) {
					this.AVSZip = j.toString();
				}

			} else if (property != null && property instanceof String) {
				this.AVSZip = (String) property;
			}
		}
						
		if (bMVPaymentInfoResponse.hasProperty("TranType")) {
			property = bMVPaymentInfoResponse.getProperty("TranType");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) property;
				if (j.toString() != null) {
					this.TranType = j.toString();
				}

			} else if (property != null && property instanceof String) {
				this.TranType = (String) property;
			}
		}
		
		// Boolean parsing yields true only for the text "true" in any letter case. Any other text,
		// such as "1" or "yes", yields false without an exception.
		if (bMVPaymentInfoResponse.hasProperty("PaymentIDExpired")) {
			property = bMVPaymentInfoResponse.getProperty("PaymentIDExpired");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) property;
				if (j.toString() != null) {
					this.PaymentIDExpired = new Boolean(j.toString());
				}

			} else if (property != null && property instanceof Boolean) {
				// A Boolean already produced by the envelope is taken directly.
				this.PaymentIDExpired = (Boolean) property;
			}
		}
				
		if (bMVPaymentInfoResponse.hasProperty("CustomerCode")) {
			property = bMVPaymentInfoResponse.getProperty("CustomerCode");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) property;
				if (j.toString() != null) {
					this.CustomerCode = j.toString();
				}

			} else if (property != null && property instanceof String) {
				this.CustomerCode = (String) property;
			}
		}
		
		if (bMVPaymentInfoResponse.hasProperty("Memo")) {
			property = bMVPaymentInfoResponse.getProperty("Memo");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) property;
				if (j.toString() != null) {
					this.Memo = j.toString();
				}

			} else if (property != null && property instanceof String) {
				this.Memo = (String) property;
			}
		}
				
		// Parsed the same way as Amount, including the NumberFormatException on text that is not a
		// number.
		if (bMVPaymentInfoResponse.hasProperty("AuthAmount")) {
			property = bMVPaymentInfoResponse.getProperty("AuthAmount");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) property;
				if (j.toString() != null) {
					this.AuthAmount = new Double(j.toString());
				}

			} else if (property != null && property instanceof Double) {
				this.AuthAmount = (Double) property;
			}
		}
						
		if (bMVPaymentInfoResponse.hasProperty("VoiceAuthCode")) {
			property = bMVPaymentInfoResponse.getProperty("VoiceAuthCode");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) property;
				if (j.toString() != null) {
					this.VoiceAuthCode = j.toString();
				}

			} else if (property != null && property instanceof String) {
				this.VoiceAuthCode = (String) property;
			}
		}
		
		if (bMVPaymentInfoResponse.hasProperty("ProcessData")) {
			property = bMVPaymentInfoResponse.getProperty("ProcessData");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) property;
				if (j.toString() != null) {
					this.ProcessData = j.toString();
				}

			} else if (property != null && property instanceof String) {
				this.ProcessData = (String) property;
			}
		}
				
		if (bMVPaymentInfoResponse.hasProperty("OperatorID")) {
			property = bMVPaymentInfoResponse.getProperty("OperatorID");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) property;
				if (j.toString() != null) {
					this.OperatorID = j.toString();
				}

			} else if (property != null && property instanceof String) {
				this.OperatorID = (String) property;
			}
		}
				
		if (bMVPaymentInfoResponse.hasProperty("TerminalName")) {
			property = bMVPaymentInfoResponse.getProperty("TerminalName");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) property;
				if (j.toString() != null) {
					this.TerminalName = j.toString();
				}

			} else if (property != null && property instanceof String) {
				this.TerminalName = (String) property;
			}
		}
						
		// Last field probed; after this block every field is either parsed from the response or
		// left at its default.
		if (bMVPaymentInfoResponse.hasProperty("ExpDate")) {
			property = bMVPaymentInfoResponse.getProperty("ExpDate");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) property;
				if (j.toString() != null) {
					this.ExpDate = j.toString();
				}

			} else if (property != null && property instanceof String) {
				this.ExpDate = (String) property;
			}
		}

		
	}
	
	
	/**
	 * Returns the value at a position in the shared index order. Null strings are replaced by
	 * SoapPrimitive.NullSkip, the library's marker for leaving that element out. The numeric, flag
	 * and date fields are returned as they are: they have defaults, except TransPostTime, which
	 * may be null. Any index outside 0 to 28 returns null.
	 */
	@Override
	public Object getProperty(int index) {
		// Worked case: with Status null, index 1 matches the second test and then yields NullSkip.
		// Index 13 yields Amount, which is 0.0 if the response had no Amount element.
		return index == 0 ? ResponseCode : 
			   index == 1 ? Status != null ? Status : SoapPrimitive.NullSkip : 
			   index == 2 ? StatusMessage != null ? StatusMessage : SoapPrimitive.NullSkip : 
			   index == 3 ? DisplayMessage != null ? DisplayMessage : SoapPrimitive.NullSkip : 
			   index == 4 ? AvsResult != null ? AvsResult : SoapPrimitive.NullSkip : 
			   index == 5 ? CvvResult != null ? CvvResult : SoapPrimitive.NullSkip : 
			   index == 6 ? AuthCode != null ? AuthCode : SoapPrimitive.NullSkip : 
			   index == 7 ? Token != null ? Token : SoapPrimitive.NullSkip : 
			   index == 8 ? RefNo != null ? RefNo : SoapPrimitive.NullSkip : 
			   index == 9 ? Invoice != null ? Invoice : SoapPrimitive.NullSkip : 
			   index == 10 ? AcqRefData != null ? AcqRefData : SoapPrimitive.NullSkip : 
			   index == 11 ? CardType != null ? CardType : SoapPrimitive.NullSkip : 
			   index == 12 ? MaskedAccount != null ? MaskedAccount : SoapPrimitive.NullSkip : 
			   index == 13 ? Amount : 
			   index == 14 ? TaxAmount : 
			   index == 15 ? TransPostTime : 
			   index == 16 ? CardholderName != null ? CardholderName : SoapPrimitive.NullSkip : 
			   index == 17 ? AVSAddress != null ? AVSAddress : SoapPrimitive.NullSkip : 
			   index == 18 ? AVSZip != null ? AVSZip : SoapPrimitive.NullSkip : 
			   index == 19 ? TranType != null ? TranType : SoapPrimitive.NullSkip :
			   index == 20 ? PaymentIDExpired :
			   index == 21 ? CustomerCode != null ? CustomerCode : SoapPrimitive.NullSkip : 
			   index == 22 ? Memo != null ? Memo : SoapPrimitive.NullSkip :
			   index == 23 ? AuthAmount :
			   index == 24 ? VoiceAuthCode != null ? VoiceAuthCode : SoapPrimitive.NullSkip : 
			   index == 25 ? ProcessData != null ? ProcessData : SoapPrimitive.NullSkip : 
			   index == 26 ? OperatorID != null ? OperatorID : SoapPrimitive.NullSkip : 
			   index == 27 ? TerminalName != null ? TerminalName : SoapPrimitive.NullSkip : 
			   index == 28 ? ExpDate != null ? ExpDate : SoapPrimitive.NullSkip : 
			   null;
	}
	
	/**
	 * Must equal the number of indices that getProperty and getPropertyInfo handle, 0 through 28.
	 * A larger value would make the library ask for positions that return null, and a smaller one
	 * would drop the last fields.
	 */
	@Override
	public int getPropertyCount() {
		return 29;
	}
	
	/**
	 * Fills the supplied PropertyInfo with the element name, the type and the shared namespace for
	 * one index, so the library can label the value that getProperty returns at that index. The
	 * Hashtable argument is not read.
	 */
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		
		// Each index has its own independent if with no else chain, so exactly one block matches
		// for 0 to 28. An index outside that range leaves info unchanged.
		if (index == 0) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "ResponseCode";
			info.namespace = "http://www.mercurypay.com/";
		}
		
		if (index == 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Status";
			info.namespace = "http://www.mercurypay.com/";
		}
		
		if (index == 2) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "StatusMessage";
			info.namespace = "http://www.mercurypay.com/";
		}
		
		if (index == 3) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "DisplayMessage";
			info.namespace = "http://www.mercurypay.com/";
		}
		
		if (index == 4) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AvsResult";
			info.namespace = "http://www.mercurypay.com/";
		}
		
		if (index == 5) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CvvResult";
			info.namespace = "http://www.mercurypay.com/";
		}
		
		if (index == 6) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AuthCode";
			info.namespace = "http://www.mercurypay.com/";
		}
		
		if (index == 7) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Token";
			info.namespace = "http://www.mercurypay.com/";
		}
		
		if (index == 8) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "RefNo";
			info.namespace = "http://www.mercurypay.com/";
		}
		
		if (index == 9) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Invoice";
			info.namespace = "http://www.mercurypay.com/";
		}
		
		if (index == 10) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AcqRefData";
			info.namespace = "http://www.mercurypay.com/";
		}
		
		if (index == 11) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CardType";
			info.namespace = "http://www.mercurypay.com/";
		}
		
		if (index == 12) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "MaskedAccount";
			info.namespace = "http://www.mercurypay.com/";
		}
		
		// The amount fields declare Double.class directly rather than a PropertyInfo constant,
		// matching the Double values that getProperty returns at indices 13, 14 and 23.
		if (index == 13) {
			info.type = Double.class;
			info.name = "Amount";
			info.namespace = "http://www.mercurypay.com/";
		}
		
		if (index == 14) {
			info.type = Double.class;
			info.name = "TaxAmount";
			info.namespace = "http://www.mercurypay.com/";
		}
		
		if (index == 15) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "TransPostTime";
			info.namespace = "http://www.mercurypay.com/";
		}
		
		if (index == 16) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CardholderName";
			info.namespace = "http://www.mercurypay.com/";
		}
		
		if (index == 17) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AVSAddress";
			info.namespace = "http://www.mercurypay.com/";
		}
		
		if (index == 18) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AVSZip";
			info.namespace = "http://www.mercurypay.com/";
		}
		
		if (index == 19) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "TranType";
			info.namespace = "http://www.mercurypay.com/";
		}
				
		// Declared as the boolean class constant to match the Boolean value that getProperty
		// returns at index 20.
		if (index == 20) {
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "PaymentIDExpired";
			info.namespace = "http://www.mercurypay.com/";
		}
		
		if (index == 21) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CustomerCode";
			info.namespace = "http://www.mercurypay.com/";
		}
		
		if (index == 22) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Memo";
			info.namespace = "http://www.mercurypay.com/";
		}
				
		if (index == 23) {
			info.type = Double.class;
			info.name = "AuthAmount";
			info.namespace = "http://www.mercurypay.com/";
		}
		
		if (index == 24) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "VoiceAuthCode";
			info.namespace = "http://www.mercurypay.com/";
		}
				
		if (index == 25) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ProcessData";
			info.namespace = "http://www.mercurypay.com/";
		}
		
		if (index == 26) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "OperatorID";
			info.namespace = "http://www.mercurypay.com/";
		}
		
		if (index == 27) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "TerminalName";
			info.namespace = "http://www.mercurypay.com/";
		}
		
		// Last valid index; it must stay one below the count returned by getPropertyCount.
		if (index == 28) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ExpDate";
			info.namespace = "http://www.mercurypay.com/";
		}
		
	}
	
	@Override
	public void setProperty(int index, Object arg1) {
	}
	
}
