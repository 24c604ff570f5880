/*
 * Represents a token-based credit pre-authorization request as a ksoap2 KvmSerializable, adding
 * fourteen fields on top of HRRCreditTransactionBase. The SOAP constructor lets the base class
 * read its own fields, then copies this class's fields from the incoming SoapObject. Serialization
 * runs the other way through getPropertyCount, getPropertyInfo and getProperty, which place this
 * class's fields after the base class's indices. With ecount as the base count, index ecount+0 is
 * MerchantID and ecount+13 is LaneID, and every other index is passed to the superclass.
 * setProperty stores nothing, so fields change only through the SOAP constructor or direct
 * assignment.
 */
package biz.welrelio.ima.payment.mercury;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class HRRCreditPreAuthToken extends HRRCreditTransactionBase implements
		KvmSerializable {

	
	/**
	 * Leaves Amount at 0.0, PartialAuth at false and every string field null, ready to be filled
	 * in and serialized as an outgoing request.
	 */
	public HRRCreditPreAuthToken() {
	}
	
	public HRRCreditPreAuthToken(Object soapObject,
			HRRExtendedSoapSerializationEnvelope envelope) {
		// The base constructor runs first with the same arguments, so base fields are read before
		// this class's own, including when soapObject is null.
		super(soapObject, envelope);

		// With no input, every field keeps its declared default.
		if (soapObject == null)
			return;
		AttributeContainer inObj = (AttributeContainer) soapObject;

		// A non-null argument that is not a SoapObject makes this cast throw ClassCastException.
		SoapObject soap = (SoapObject) soapObject;
		// Each block below follows the same rule: an absent property, a null value or a value of
		// any other type (for example, a nested SoapObject) leaves the field at its current
		// default. Text arrives as a SoapPrimitive, and an already-typed Java value is taken as
		// is.
		if (soap.hasProperty("MerchantID")) {
			Object obj = soap.getProperty("MerchantID");
			// The check compares the exact class, so a subclass of SoapPrimitive falls through to
			// the instanceof branch and is ignored there.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null) {
					this.MerchantID = primitive.toString();
				}
			} else if (obj != null && obj instanceof String) {
				this.MerchantID = (String) obj;
			}
		}
		if (soap.hasProperty("Amount")) {
			Object obj = soap.getProperty("Amount");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null) {
					// The text is parsed as a decimal: "12.50" gives 12.5, while non-numeric text
					// throws NumberFormatException out of this constructor.
					this.Amount = new Double(primitive.toString());
				}
			} else if (obj != null && obj instanceof Double) {
				this.Amount = (Double) obj;
			}
		}
		if (soap.hasProperty("Invoice")) {
			Object obj = soap.getProperty("Invoice");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null) {
					this.Invoice = primitive.toString();
				}
			} else if (obj != null && obj instanceof String) {
				this.Invoice = (String) obj;
			}
		}
		if (soap.hasProperty("Address")) {
			Object obj = soap.getProperty("Address");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null) {
					this.Address = primitive.toString();
				}
			} else if (obj != null && obj instanceof String) {
				this.Address = (String) obj;
			}
		}
		if (soap.hasProperty("Zip")) {
			Object obj = soap.getProperty("Zip");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null) {
					this.Zip = primitive.toString();
				}
			} else if (obj != null && obj instanceof String) {
				this.Zip = (String) obj;
			}
		}
		if (soap.hasProperty("CVV")) {
			Object obj = soap.getProperty("CVV");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null) {
					this.CVV = primitive.toString();
				}
			} else if (obj != null && obj instanceof String) {
				this.CVV = (String) obj;
			}
		}
		if (soap.hasProperty("TerminalName")) {
			Object obj = soap.getProperty("TerminalName");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null) {
					this.TerminalName = primitive.toString();
				}
			} else if (obj != null && obj instanceof String) {
				this.TerminalName = (String) obj;
			}
		}
		if (soap.hasProperty("OperatorID")) {
			Object obj = soap.getProperty("OperatorID");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null) {
					this.OperatorID = primitive.toString();
				}
			} else if (obj != null && obj instanceof String) {
				this.OperatorID = (String) obj;
			}
		}
		if (soap.hasProperty("Memo")) {
			Object obj = soap.getProperty("Memo");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null) {
					this.Memo = primitive.toString();
				}
			} else if (obj != null && obj instanceof String) {
				this.Memo = (String) obj;
			}
		}
		if (soap.hasProperty("CardHolderName")) {
			Object obj = soap.getProperty("CardHolderName");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null) {
					this.CardHolderName = primitive.toString();
				}
			} else if (obj != null && obj instanceof String) {
				this.CardHolderName = (String) obj;
			}
		}
		if (soap.hasProperty("Token")) {
			Object obj = soap.getProperty("Token");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null) {
					this.Token = primitive.toString();
				}
			} else if (obj != null && obj instanceof String) {
				this.Token = (String) obj;
			}
		}
		if (soap.hasProperty("Frequency")) {
			Object obj = soap.getProperty("Frequency");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null) {
					this.Frequency = primitive.toString();
				}
			} else if (obj != null && obj instanceof String) {
				this.Frequency = (String) obj;
			}
		}
		if (soap.hasProperty("PartialAuth")) {
			Object obj = soap.getProperty("PartialAuth");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null) {
					// Only "true", in any letter case, gives true. Text such as "1" or "yes" gives
					// false without an error.
					this.PartialAuth = new Boolean(primitive.toString());
				}
			} else if (obj != null && obj instanceof Boolean) {
				this.PartialAuth = (Boolean) obj;
			}
		}
		if (soap.hasProperty("LaneID")) {
			Object obj = soap.getProperty("LaneID");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null) {
					this.LaneID = primitive.toString();
				}
			} else if (obj != null && obj instanceof String) {
				this.LaneID = (String) obj;
			}
		}

	}

	/**
	 * Maps a flat ksoap2 property index to a field value, counting this class's fields from the
	 * end of the base class's range.
	 */
	public Object getProperty(int propertyIndex) {
		int ecount = super.getPropertyCount();

		// An unset string is returned as ksoap2's NullSkip marker rather than null, so it is not
		// written as a nil element.
		if (propertyIndex == 0 + ecount)
			return this.MerchantID != null ? this.MerchantID
					: SoapPrimitive.NullSkip;
		// Amount and PartialAuth have no NullSkip fallback, so a null assigned to either is
		// returned as null.
		if (propertyIndex == 1 + ecount)
			return this.Amount;
		if (propertyIndex == 2 + ecount)
			return this.Invoice != null ? this.Invoice : SoapPrimitive.NullSkip;
		if (propertyIndex == 3 + ecount)
			return this.Address != null ? this.Address : SoapPrimitive.NullSkip;
		if (propertyIndex == 4 + ecount)
			return this.Zip != null ? this.Zip : SoapPrimitive.NullSkip;
		if (propertyIndex == 5 + ecount)
			return this.CVV != null ? this.CVV : SoapPrimitive.NullSkip;
		if (propertyIndex == 6 + ecount)
			return this.TerminalName != null ? this.TerminalName
					: SoapPrimitive.NullSkip;
		if (propertyIndex == 7 + ecount)
			return this.OperatorID != null ? this.OperatorID
					: SoapPrimitive.NullSkip;
		if (propertyIndex == 8 + ecount)
			return this.Memo != null ? this.Memo : SoapPrimitive.NullSkip;
		if (propertyIndex == 9 + ecount)
			return this.CardHolderName != null ? this.CardHolderName
					: SoapPrimitive.NullSkip;
		if (propertyIndex == 10 + ecount)
			return this.Token != null ? this.Token : SoapPrimitive.NullSkip;
		if (propertyIndex == 11 + ecount)
			return this.Frequency != null ? this.Frequency
					: SoapPrimitive.NullSkip;
		if (propertyIndex == 12 + ecount)
			return this.PartialAuth;
		if (propertyIndex == 13 + ecount)
			return this.LaneID != null ? this.LaneID : SoapPrimitive.NullSkip;

		// Indices below ecount, and any beyond ecount+13, are resolved by the base class.
		return super.getProperty(propertyIndex);
	}

	/**
	 * The 14 must match the number of index branches in getProperty and getPropertyInfo. Adding a
	 * field means updating all three methods, the constructor and the order, which has to agree
	 * between them.
	 */
	public int getPropertyCount() {
		return 14 + super.getPropertyCount();
	}

	/**
	 * Describes the property at an index with its element name, its Java type and a namespace that
	 * is the same for all fourteen fields, and uses the same offset rule as getProperty.
	 */
	public void getPropertyInfo(int propertyIndex, Hashtable properties,
			org.ksoap2.serialization.PropertyInfo info) {
		int ecount = super.getPropertyCount();
		if (propertyIndex == 0 + ecount) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "MerchantID";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 1 + ecount) {
			// Amount is the only field declared as Double, and PartialAuth, at 12 + ecount, is the
			// only one declared as Boolean. The rest are strings.
			info.type = Double.class;
			info.name = "Amount";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 2 + ecount) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Invoice";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 3 + ecount) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Address";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 4 + ecount) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Zip";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 5 + ecount) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CVV";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 6 + ecount) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "TerminalName";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 7 + ecount) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "OperatorID";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 8 + ecount) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Memo";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 9 + ecount) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CardHolderName";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 10 + ecount) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Token";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 11 + ecount) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Frequency";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 12 + ecount) {
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "PartialAuth";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 13 + ecount) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "LaneID";
			info.namespace = "http://www.mercurypay.com/";
		}

		// This runs after the branches for every index, including this class's own, so anything
		// the base class writes into info for a given index is applied last.
		super.getPropertyInfo(propertyIndex, properties, info);

	}

	/**
	 * When a deserialization path fills objects through this method, every field stays at its
	 * default.
	 */
	public void setProperty(int index, Object value) {
		// Values are only read through the SOAP constructor.
	}

	
	/**
	 * The public field names match the SOAP element names used in the constructor and in
	 * getPropertyInfo, but the serialization order comes from the index branches, not from the
	 * order of these declarations.
	 */
	public String MerchantID;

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
	 * Defaults to false, so an outgoing request carries false for this element unless it is set.
	 */
	public Boolean PartialAuth = false;
	public String LaneID;

	/**
	 * Defaults to 0.0 so that serialization always has a numeric value. A SOAP response with a
	 * non-numeric Amount fails in the constructor instead of keeping this default.
	 */
	public Double Amount = 0.00;
}
