/*
 * Carries a token-based credit request that, next to the sale request, adds a reference number and
 * an authorization code and has no tax, address, CVV or partial-auth fields. Its two-argument
 * constructor reads each field from a SoapObject when present, converting SoapPrimitive text or
 * taking an already typed value. getPropertyCount, getProperty and getPropertyInfo expose twelve
 * slots after the base class's properties. The serializer reads name, type, namespace and value
 * from them by index, so the three methods must agree on the index of every field.
 */
package biz.welrelio.ima.payment.mercury;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Every field maps to one slot index in getProperty and getPropertyInfo. Changing the field set
 * means updating both methods and the 12 in getPropertyCount.
 */
public class HRRCreditVoidReturnToken extends HRRCreditTransactionBase implements
		KvmSerializable {
	public String MerchantID;
	/**
	 * The only field with a non-null default. getProperty returns it without a NullSkip check, so
	 * it is always serialized, as 0.0 if never set.
	 */
	public Double PurchaseAmount = 0.0;
	public String Invoice;
	/**
	 * RefNo sits at slot N+3 and AuthCode at N+10. Like the other strings, each is omitted from
	 * the output while null.
	 */
	public String RefNo;
	public String TerminalName;
	public String OperatorID;
	public String Memo;
	public String CardHolderName;
	public String Token;
	public String Frequency;
	public String AuthCode;
	public String LaneID;

	/**
	 * Keeps every string null and PurchaseAmount at 0.0.
	 */
	public HRRCreditVoidReturnToken() {
	}

	/**
	 * Runs the base-class reading first, then returns at once for a null paramObj. Otherwise it
	 * copies each listed property that exists. Missing, null or differently typed values leave the
	 * field unchanged.
	 */
	public HRRCreditVoidReturnToken(Object paramObj,
			HRRExtendedSoapSerializationEnvelope envelope) {
		super(paramObj, envelope);
		if (paramObj == null)
			return;

		// A non-SoapObject argument fails here with ClassCastException.
		AttributeContainer container = (AttributeContainer) paramObj;
		SoapObject soapObject = (SoapObject) container;
		Object merchantIdValue;
		if (soapObject.hasProperty("MerchantID")) {
			merchantIdValue = soapObject.getProperty("MerchantID");
			// The exact-class test sends only plain SoapPrimitive values down this branch. A
			// subclass would be ignored, since it is not a String either.
			if ((merchantIdValue != null)
					&& (merchantIdValue.getClass().equals(SoapPrimitive.class))) {
				SoapPrimitive primitive = (SoapPrimitive) merchantIdValue;
				if (primitive.toString() != null) {
					this.MerchantID = primitive.toString();
				}
			} else if ((merchantIdValue != null)
					&& ((merchantIdValue instanceof String))) {
				this.MerchantID = ((String) merchantIdValue);
			}
		}
		Object amountValue;
		if (soapObject.hasProperty("PurchaseAmount")) {
			amountValue = soapObject.getProperty("PurchaseAmount");
			if ((amountValue != null)
					&& (amountValue.getClass().equals(SoapPrimitive.class))) {
				SoapPrimitive amountPrimitive = (SoapPrimitive) amountValue;
				if (((SoapPrimitive) amountPrimitive).toString() != null) {
					// The primitive text is parsed, so "25" becomes 25.0. Non-numeric text throws
					// NumberFormatException out of the constructor.
					this.PurchaseAmount = new Double(
							((SoapPrimitive) amountPrimitive).toString());
				}
			} else if ((amountValue != null)
					&& ((amountValue instanceof Double))) {
				this.PurchaseAmount = ((Double) amountValue);
			}
		}
		// The string properties below all share one rule: SoapPrimitive text or a String is copied
		// as is, and any other value is skipped.
		Object textValue;
		if (soapObject.hasProperty("Invoice")) {
			textValue = soapObject.getProperty("Invoice");
			if ((textValue != null)
					&& (textValue.getClass().equals(SoapPrimitive.class))) {
				SoapPrimitive primitive = (SoapPrimitive) textValue;
				if (primitive.toString() != null) {
					this.Invoice = primitive.toString();
				}
			} else if ((textValue != null)
					&& ((textValue instanceof String))) {
				this.Invoice = ((String) textValue);
			}
		}
		if (soapObject.hasProperty("RefNo")) {
			textValue = soapObject.getProperty("RefNo");
			if ((textValue != null)
					&& (textValue.getClass().equals(SoapPrimitive.class))) {
				SoapPrimitive primitive = (SoapPrimitive) textValue;
				if (primitive.toString() != null) {
					this.RefNo = primitive.toString();
				}
			} else if ((textValue != null)
					&& ((textValue instanceof String))) {
				this.RefNo = ((String) textValue);
			}
		}
		if (soapObject.hasProperty("TerminalName")) {
			textValue = soapObject.getProperty("TerminalName");
			if ((textValue != null)
					&& (textValue.getClass().equals(SoapPrimitive.class))) {
				SoapPrimitive primitive = (SoapPrimitive) textValue;
				if (primitive.toString() != null) {
					this.TerminalName = primitive.toString();
				}
			} else if ((textValue != null)
					&& ((textValue instanceof String))) {
				this.TerminalName = ((String) textValue);
			}
		}
		if (soapObject.hasProperty("OperatorID")) {
			textValue = soapObject.getProperty("OperatorID");
			if ((textValue != null)
					&& (textValue.getClass().equals(SoapPrimitive.class))) {
				SoapPrimitive primitive = (SoapPrimitive) textValue;
				if (primitive.toString() != null) {
					this.OperatorID = primitive.toString();
				}
			} else if ((textValue != null)
					&& ((textValue instanceof String))) {
				this.OperatorID = ((String) textValue);
			}
		}
		if (soapObject.hasProperty("Memo")) {
			textValue = soapObject.getProperty("Memo");
			if ((textValue != null)
					&& (textValue.getClass().equals(SoapPrimitive.class))) {
				SoapPrimitive primitive = (SoapPrimitive) textValue;
				if (primitive.toString() != null) {
					this.Memo = primitive.toString();
				}
			} else if ((textValue != null)
					&& ((textValue instanceof String))) {
				this.Memo = ((String) textValue);
			}
		}
		if (soapObject.hasProperty("CardHolderName")) {
			textValue = soapObject.getProperty("CardHolderName");
			if ((textValue != null)
					&& (textValue.getClass().equals(SoapPrimitive.class))) {
				SoapPrimitive primitive = (SoapPrimitive) textValue;
				if (primitive.toString() != null) {
					this.CardHolderName = primitive.toString();
				}
			} else if ((textValue != null)
					&& ((textValue instanceof String))) {
				this.CardHolderName = ((String) textValue);
			}
		}
		if (soapObject.hasProperty("Token")) {
			textValue = soapObject.getProperty("Token");
			if ((textValue != null)
					&& (textValue.getClass().equals(SoapPrimitive.class))) {
				SoapPrimitive primitive = (SoapPrimitive) textValue;
				if (primitive.toString() != null) {
					this.Token = primitive.toString();
				}
			} else if ((textValue != null)
					&& ((textValue instanceof String))) {
				this.Token = ((String) textValue);
			}
		}
		if (soapObject.hasProperty("Frequency")) {
			textValue = soapObject.getProperty("Frequency");
			if ((textValue != null)
					&& (textValue.getClass().equals(SoapPrimitive.class))) {
				SoapPrimitive primitive = (SoapPrimitive) textValue;
				if (primitive.toString() != null) {
					this.Frequency = primitive.toString();
				}
			} else if ((textValue != null)
					&& ((textValue instanceof String))) {
				this.Frequency = ((String) textValue);
			}
		}
		// AuthCode is read the same way as the other strings, and only when the element is
		// present.
		if (soapObject.hasProperty("AuthCode")) {
			textValue = soapObject.getProperty("AuthCode");
			if ((textValue != null)
					&& (textValue.getClass().equals(SoapPrimitive.class))) {
				SoapPrimitive primitive = (SoapPrimitive) textValue;
				if (primitive.toString() != null) {
					this.AuthCode = primitive.toString();
				}
			} else if ((textValue != null)
					&& ((textValue instanceof String))) {
				this.AuthCode = ((String) textValue);
			}
		}
		if (soapObject.hasProperty("LaneID")) {
			textValue = soapObject.getProperty("LaneID");
			if ((textValue != null)
					&& (textValue.getClass().equals(SoapPrimitive.class))) {
				SoapPrimitive primitive = (SoapPrimitive) textValue;
				if (primitive.toString() != null) {
					this.LaneID = primitive.toString();
				}
			} else if ((textValue != null)
					&& ((textValue instanceof String))) {
				this.LaneID = ((String) textValue);
			}
		}
	}

	// This class's properties follow those of the base class; unset strings
	// are skipped during serialization.
	public Object getProperty(int propertyIndex) {
		// Slot k of this class is index N+k, where N is the base count. With N = 2, index 5 yields
		// RefNo and index 13 yields LaneID.
		int count = super.getPropertyCount();
		if (propertyIndex == count + 0) {
			// Returning NullSkip instead of null makes ksoap2 leave the element out entirely.
			return this.MerchantID != null ? this.MerchantID
					: SoapPrimitive.NullSkip;
		}
		if (propertyIndex == count + 1) {
			// Returned without substitution because the field starts at 0.0.
			return this.PurchaseAmount;
		}
		if (propertyIndex == count + 2) {
			return this.Invoice != null ? this.Invoice : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == count + 3) {
			return this.RefNo != null ? this.RefNo : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == count + 4) {
			return this.TerminalName != null ? this.TerminalName
					: SoapPrimitive.NullSkip;
		}
		if (propertyIndex == count + 5) {
			return this.OperatorID != null ? this.OperatorID
					: SoapPrimitive.NullSkip;
		}
		if (propertyIndex == count + 6) {
			return this.Memo != null ? this.Memo : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == count + 7) {
			return this.CardHolderName != null ? this.CardHolderName
					: SoapPrimitive.NullSkip;
		}
		if (propertyIndex == count + 8) {
			return this.Token != null ? this.Token : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == count + 9) {
			return this.Frequency != null ? this.Frequency
					: SoapPrimitive.NullSkip;
		}
		if (propertyIndex == count + 10) {
			return this.AuthCode != null ? this.AuthCode : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == count + 11) {
			return this.LaneID != null ? this.LaneID : SoapPrimitive.NullSkip;
		}
		// Indexes below N, or past N+11, fall through to the base class.
		return super.getProperty(propertyIndex);
	}

	public int getPropertyCount() {
		// The 12 covers slots N to N+11 and must match the branches in getProperty and
		// getPropertyInfo.
		return super.getPropertyCount() + 12;
	}

	/**
	 * Sets the element name, type and shared namespace for slot N+k, following the same numbering
	 * as getProperty.
	 */
	public void getPropertyInfo(int propertyIndex, Hashtable properties,
			PropertyInfo info) {
		int count = super.getPropertyCount();
		if (propertyIndex == count + 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "MerchantID";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == count + 1) {
			// Double.class matches the Double value returned for PurchaseAmount.
			info.type = Double.class;
			info.name = "PurchaseAmount";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == count + 2) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Invoice";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == count + 3) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "RefNo";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == count + 4) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "TerminalName";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == count + 5) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "OperatorID";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == count + 6) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Memo";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == count + 7) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CardHolderName";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == count + 8) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Token";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == count + 9) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Frequency";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == count + 10) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AuthCode";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == count + 11) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "LaneID";
			info.namespace = "http://www.mercurypay.com/";
		}
		// Runs after this class's branches for every index, including N to N+11.
		super.getPropertyInfo(propertyIndex, properties, info);
	}

	/**
	 * Ignores its arguments, so fields change only through the constructor or direct assignment.
	 */
	public void setProperty(int index, Object value) {
	}
}
