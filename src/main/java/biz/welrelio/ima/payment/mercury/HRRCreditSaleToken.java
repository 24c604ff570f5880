/*
 * Models a token-based credit sale as a ksoap2 KvmSerializable object built on
 * HRRCreditTransactionBase. The two-argument constructor fills the fields from a SoapObject. It
 * accepts each value either as a SoapPrimitive whose text is converted or as an already typed Java
 * value. For sending, getPropertyCount, getProperty and getPropertyInfo describe the same sixteen
 * slots, placed after the base class's own properties. The serializer walks the indexes from zero
 * to the count and reads name, type, namespace and value for each, so the index numbers in those
 * three methods must stay in step.
 */
package biz.welrelio.ima.payment.mercury;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Each public field has a fixed slot index in getProperty and getPropertyInfo. Adding, removing or
 * reordering a field means changing both methods and the total in getPropertyCount together.
 */
public class HRRCreditSaleToken extends HRRCreditTransactionBase implements
		KvmSerializable {
	public String MerchantID;
	/**
	 * Starts at 0.0 rather than null, and getProperty returns it without a NullSkip check, so an
	 * amount is always part of the serialized request even when never set.
	 */
	public Double PurchaseAmount = 0.0;
	/**
	 * Follows the same default-zero, always-sent rule as PurchaseAmount.
	 */
	public Double TaxAmount = 0.0;
	/**
	 * String fields stay null until set, and a null string becomes NullSkip in getProperty, so it
	 * is left out of the output.
	 */
	public String CustomerCode;
	public String Invoice;
	public String Address;
	public String Zip;
	public String CVV;
	public String TerminalName;
	public String OperatorID;
	public String Memo;
	public String CardHolderName;
	public String Token;
	public String Frequency;
	/**
	 * Defaults to false and, like the amounts, is always serialized.
	 */
	public Boolean PartialAuth = false;
	public String LaneID;

	/**
	 * Leaves every string null and keeps the amounts and PartialAuth at their declared defaults.
	 */
	public HRRCreditSaleToken() {
	}

	/**
	 * Lets the base class read its own fields first, then copies each known property that is
	 * present in the SOAP object. A property that is absent, null or of another type, such as a
	 * nested SoapObject, leaves its field at the default. A null paramObj returns right after the
	 * base call.
	 */
	public HRRCreditSaleToken(Object paramObj,
			HRRExtendedSoapSerializationEnvelope envelope) {
		super(paramObj, envelope);
		if (paramObj == null)
			return;

		// The argument must be a SoapObject; anything else throws ClassCastException here, before
		// any field is set.
		AttributeContainer container = (AttributeContainer) paramObj;
		SoapObject soapObject = (SoapObject) container;
		Object merchantIdValue;
		if (soapObject.hasProperty("MerchantID")) {
			merchantIdValue = soapObject.getProperty("MerchantID");
			// getClass().equals matches SoapPrimitive exactly, so a subclass would skip this
			// branch and, not being a String, would be ignored.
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
					// new Double parses the primitive's text, so "12.50" gives 12.5. Text that is
					// not a number throws NumberFormatException and the whole constructor fails.
					this.PurchaseAmount = new Double(
							((SoapPrimitive) amountPrimitive).toString());
				}
			} else if ((amountValue != null)
					&& ((amountValue instanceof Double))) {
				this.PurchaseAmount = ((Double) amountValue);
			}
		}
		if (soapObject.hasProperty("TaxAmount")) {
			// Reuses amountValue and applies the same parse-or-take rule as PurchaseAmount.
			amountValue = soapObject.getProperty("TaxAmount");
			if ((amountValue != null)
					&& (amountValue.getClass().equals(SoapPrimitive.class))) {
				SoapPrimitive amountPrimitive = (SoapPrimitive) amountValue;
				if (((SoapPrimitive) amountPrimitive).toString() != null) {
					this.TaxAmount = new Double(
							((SoapPrimitive) amountPrimitive).toString());
				}
			} else if ((amountValue != null)
					&& ((amountValue instanceof Double))) {
				this.TaxAmount = ((Double) amountValue);
			}
		}
		// Each string field from here on follows the MerchantID pattern: primitive text or a plain
		// String is copied, and anything else is ignored.
		Object textValue;
		if (soapObject.hasProperty("CustomerCode")) {
			textValue = soapObject.getProperty("CustomerCode");
			if ((textValue != null)
					&& (textValue.getClass().equals(SoapPrimitive.class))) {
				SoapPrimitive primitive = (SoapPrimitive) textValue;
				if (primitive.toString() != null) {
					this.CustomerCode = primitive.toString();
				}
			} else if ((textValue != null)
					&& ((textValue instanceof String))) {
				this.CustomerCode = ((String) textValue);
			}
		}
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
		if (soapObject.hasProperty("Address")) {
			textValue = soapObject.getProperty("Address");
			if ((textValue != null)
					&& (textValue.getClass().equals(SoapPrimitive.class))) {
				SoapPrimitive primitive = (SoapPrimitive) textValue;
				if (primitive.toString() != null) {
					this.Address = primitive.toString();
				}
			} else if ((textValue != null)
					&& ((textValue instanceof String))) {
				this.Address = ((String) textValue);
			}
		}
		if (soapObject.hasProperty("Zip")) {
			textValue = soapObject.getProperty("Zip");
			if ((textValue != null)
					&& (textValue.getClass().equals(SoapPrimitive.class))) {
				SoapPrimitive primitive = (SoapPrimitive) textValue;
				if (primitive.toString() != null) {
					this.Zip = primitive.toString();
				}
			} else if ((textValue != null)
					&& ((textValue instanceof String))) {
				this.Zip = ((String) textValue);
			}
		}
		if (soapObject.hasProperty("CVV")) {
			textValue = soapObject.getProperty("CVV");
			if ((textValue != null)
					&& (textValue.getClass().equals(SoapPrimitive.class))) {
				SoapPrimitive primitive = (SoapPrimitive) textValue;
				if (primitive.toString() != null) {
					this.CVV = primitive.toString();
				}
			} else if ((textValue != null)
					&& ((textValue instanceof String))) {
				this.CVV = ((String) textValue);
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
		Object remainingValue;
		if (soapObject.hasProperty("PartialAuth")) {
			remainingValue = soapObject.getProperty("PartialAuth");
			if ((remainingValue != null)
					&& (remainingValue.getClass().equals(SoapPrimitive.class))) {
				SoapPrimitive primitive = (SoapPrimitive) remainingValue;
				if (primitive.toString() != null) {
					// new Boolean(String) is true only for "true" in any letter case, so "1",
					// "yes" or any other text gives false rather than an error.
					this.PartialAuth = new Boolean(
							primitive.toString());
				}
			} else if ((remainingValue != null)
					&& ((remainingValue instanceof Boolean))) {
				this.PartialAuth = ((Boolean) remainingValue);
			}
		}
		if (soapObject.hasProperty("LaneID")) {
			remainingValue = soapObject.getProperty("LaneID");
			if ((remainingValue != null)
					&& (remainingValue.getClass().equals(SoapPrimitive.class))) {
				SoapPrimitive primitive = (SoapPrimitive) remainingValue;
				if (primitive.toString() != null) {
					this.LaneID = primitive.toString();
				}
			} else if ((remainingValue != null)
					&& ((remainingValue instanceof String))) {
				this.LaneID = ((String) remainingValue);
			}
		}
	}

	// This class's properties follow those of the base class; unset strings
	// are skipped during serialization.
	public Object getProperty(int propertyIndex) {
		// Slots are relative to the base count N: N is MerchantID, N+1 is PurchaseAmount, and so
		// on up to N+15 for LaneID. With N = 4, index 6 returns TaxAmount, and index 3 goes to the
		// base class.
		int count = super.getPropertyCount();
		if (propertyIndex == count + 0) {
			// NullSkip tells the ksoap2 writer to omit the element instead of writing an empty or
			// nil one.
			return this.MerchantID != null ? this.MerchantID
					: SoapPrimitive.NullSkip;
		}
		if (propertyIndex == count + 1) {
			// The amounts and PartialAuth are returned directly because they start non-null.
			return this.PurchaseAmount;
		}
		if (propertyIndex == count + 2) {
			return this.TaxAmount;
		}
		if (propertyIndex == count + 3) {
			return this.CustomerCode != null ? this.CustomerCode
					: SoapPrimitive.NullSkip;
		}
		if (propertyIndex == count + 4) {
			return this.Invoice != null ? this.Invoice : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == count + 5) {
			return this.Address != null ? this.Address : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == count + 6) {
			return this.Zip != null ? this.Zip : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == count + 7) {
			return this.CVV != null ? this.CVV : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == count + 8) {
			return this.TerminalName != null ? this.TerminalName
					: SoapPrimitive.NullSkip;
		}
		if (propertyIndex == count + 9) {
			return this.OperatorID != null ? this.OperatorID
					: SoapPrimitive.NullSkip;
		}
		if (propertyIndex == count + 10) {
			return this.Memo != null ? this.Memo : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == count + 11) {
			return this.CardHolderName != null ? this.CardHolderName
					: SoapPrimitive.NullSkip;
		}
		if (propertyIndex == count + 12) {
			return this.Token != null ? this.Token : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == count + 13) {
			return this.Frequency != null ? this.Frequency
					: SoapPrimitive.NullSkip;
		}
		if (propertyIndex == count + 14) {
			return this.PartialAuth;
		}
		if (propertyIndex == count + 15) {
			return this.LaneID != null ? this.LaneID : SoapPrimitive.NullSkip;
		}
		// Indexes below N, and any beyond N+15, are handed to the base class.
		return super.getProperty(propertyIndex);
	}

	public int getPropertyCount() {
		// The 16 must equal the slots N to N+15 handled in getProperty and getPropertyInfo, or the
		// serializer would ask for indexes the two methods do not map.
		return super.getPropertyCount() + 16;
	}

	/**
	 * Fills the type, name and namespace for slot N+k using the same index map as getProperty,
	 * with one namespace for every element. The base-class method then runs for every index,
	 * including this class's own.
	 */
	public void getPropertyInfo(int propertyIndex, Hashtable properties,
			PropertyInfo info) {
		int count = super.getPropertyCount();
		if (propertyIndex == count + 0) {
			// STRING_CLASS pairs with the String or NullSkip value that getProperty gives for this
			// slot.
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "MerchantID";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == count + 1) {
			// Double.class matches the Double that getProperty returns for both amounts.
			info.type = Double.class;
			info.name = "PurchaseAmount";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == count + 2) {
			info.type = Double.class;
			info.name = "TaxAmount";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == count + 3) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CustomerCode";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == count + 4) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Invoice";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == count + 5) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Address";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == count + 6) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Zip";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == count + 7) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CVV";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == count + 8) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "TerminalName";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == count + 9) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "OperatorID";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == count + 10) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Memo";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == count + 11) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CardHolderName";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == count + 12) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Token";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == count + 13) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Frequency";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == count + 14) {
			// BOOLEAN_CLASS lines up with the Boolean value returned for PartialAuth.
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "PartialAuth";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == count + 15) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "LaneID";
			info.namespace = "http://www.mercurypay.com/";
		}
		super.getPropertyInfo(propertyIndex, properties, info);
	}

	/**
	 * Ignores both arguments, so fields are filled only by the two-argument constructor or by
	 * direct assignment.
	 */
	public void setProperty(int index, Object value) {
	}
}
