/*
 * Holds the values of a token-based credit return and layers them on top of the fields of
 * HRRCreditTransactionBase for ksoap2 serialization. The two-argument constructor lets the base
 * read its own elements first, then copies ten more named elements into this class's fields using
 * the same per-element rules. Positional access appends these ten values after the base's. For a
 * base count N, MerchantID sits at N, LaneID at N+9, and the reported total is N+10. Lower indices
 * are passed to the base, so both levels must agree on N.
 */
package biz.welrelio.ima.payment.mercury;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Fields are public and filled either directly or by the parsing constructor; strings default to
 * null and PurchaseAmount to 0.0.
 */
public class HRRCreditReturnToken extends HRRCreditTransactionBase implements KvmSerializable {
	public String MerchantID;
	public Double PurchaseAmount = 0.0;
	public String Invoice;
	public String TerminalName;
	public String OperatorID;
	public String Memo;
	public String CardHolderName;
	public String Token;
	public String Frequency;
	public String LaneID;

	public HRRCreditReturnToken() {
		super();
	}

	/**
	 * The base constructor runs before the null check, so it also receives a null inObj;
	 * afterwards a null input returns with defaults. A non-null input must be a SoapObject, or the
	 * second cast throws ClassCastException.
	 */
	public HRRCreditReturnToken(Object inObj, HRRExtendedSoapSerializationEnvelope envelope) {
		super(inObj, envelope);
		if (inObj == null)
			return;
		org.ksoap2.serialization.AttributeContainer inElement = (org.ksoap2.serialization.AttributeContainer) inObj;
		org.ksoap2.serialization.SoapObject soapObject = (org.ksoap2.serialization.SoapObject) inElement;
		SoapPrimitive j;
		Object o;
		// For each element: if absent, the field keeps its default; a value whose class is exactly
		// SoapPrimitive yields its text; an already decoded String is used directly; any other
		// value is ignored.
		if (soapObject.hasProperty("MerchantID")) {
			o = soapObject.getProperty("MerchantID");
			if (o != null && o.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) o;
				if (j.toString() != null) {
					this.MerchantID = j.toString();
				}
			} else if (o != null && o instanceof java.lang.String) {
				this.MerchantID = (java.lang.String) o;
			}
		}
		// PurchaseAmount is parsed from text with new Double, so non-numeric text throws
		// NumberFormatException; a value already decoded to a Double is used as is.
		if (soapObject.hasProperty("PurchaseAmount")) {
			o = soapObject.getProperty("PurchaseAmount");
			if (o != null && o.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) o;
				if (j.toString() != null) {
					this.PurchaseAmount = new Double(j.toString());
				}
			} else if (o != null && o instanceof java.lang.Double) {
				this.PurchaseAmount = (java.lang.Double) o;
			}
		}
		if (soapObject.hasProperty("Invoice")) {
			o = soapObject.getProperty("Invoice");
			if (o != null && o.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) o;
				if (j.toString() != null) {
					this.Invoice = j.toString();
				}
			} else if (o != null && o instanceof java.lang.String) {
				this.Invoice = (java.lang.String) o;
			}
		}
		if (soapObject.hasProperty("TerminalName")) {
			o = soapObject.getProperty("TerminalName");
			if (o != null && o.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) o;
				if (j.toString() != null) {
					this.TerminalName = j.toString();
				}
			} else if (o != null && o instanceof java.lang.String) {
				this.TerminalName = (java.lang.String) o;
			}
		}
		if (soapObject.hasProperty("OperatorID")) {
			o = soapObject.getProperty("OperatorID");
			if (o != null && o.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) o;
				if (j.toString() != null) {
					this.OperatorID = j.toString();
				}
			} else if (o != null && o instanceof java.lang.String) {
				this.OperatorID = (java.lang.String) o;
			}
		}
		if (soapObject.hasProperty("Memo")) {
			o = soapObject.getProperty("Memo");
			if (o != null && o.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) o;
				if (j.toString() != null) {
					this.Memo = j.toString();
				}
			} else if (o != null && o instanceof java.lang.String) {
				this.Memo = (java.lang.String) o;
			}
		}
		if (soapObject.hasProperty("CardHolderName")) {
			o = soapObject.getProperty("CardHolderName");
			if (o != null && o.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) o;
				if (j.toString() != null) {
					this.CardHolderName = j.toString();
				}
			} else if (o != null && o instanceof java.lang.String) {
				this.CardHolderName = (java.lang.String) o;
			}
		}
		if (soapObject.hasProperty("Token")) {
			o = soapObject.getProperty("Token");
			if (o != null && o.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) o;
				if (j.toString() != null) {
					this.Token = j.toString();
				}
			} else if (o != null && o instanceof java.lang.String) {
				this.Token = (java.lang.String) o;
			}
		}
		if (soapObject.hasProperty("Frequency")) {
			o = soapObject.getProperty("Frequency");
			if (o != null && o.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) o;
				if (j.toString() != null) {
					this.Frequency = j.toString();
				}
			} else if (o != null && o instanceof java.lang.String) {
				this.Frequency = (java.lang.String) o;
			}
		}
		if (soapObject.hasProperty("LaneID")) {
			o = soapObject.getProperty("LaneID");
			if (o != null && o.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) o;
				if (j.toString() != null) {
					this.LaneID = j.toString();
				}
			} else if (o != null && o instanceof java.lang.String) {
				this.LaneID = (java.lang.String) o;
			}
		}
	}

	/**
	 * Each check recomputes super.getPropertyCount(). If the base reports 5, index 5 returns
	 * MerchantID, 14 returns LaneID, and 3 goes to the base. A missing string returns
	 * SoapPrimitive.NullSkip rather than null.
	 */
	@Override
	public Object getProperty(int propertyIndex) {
		// This class's properties come after those of the base transaction.
		if (propertyIndex == 0 + super.getPropertyCount()) {
			return this.MerchantID != null ? this.MerchantID : SoapPrimitive.NullSkip;
		}
		// PurchaseAmount has no NullSkip fallback because it defaults to 0.0.
		if (propertyIndex == 1 + super.getPropertyCount()) {
			return this.PurchaseAmount;
		}
		if (propertyIndex == 2 + super.getPropertyCount()) {
			return this.Invoice != null ? this.Invoice : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 3 + super.getPropertyCount()) {
			return this.TerminalName != null ? this.TerminalName : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 4 + super.getPropertyCount()) {
			return this.OperatorID != null ? this.OperatorID : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 5 + super.getPropertyCount()) {
			return this.Memo != null ? this.Memo : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 6 + super.getPropertyCount()) {
			return this.CardHolderName != null ? this.CardHolderName : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 7 + super.getPropertyCount()) {
			return this.Token != null ? this.Token : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 8 + super.getPropertyCount()) {
			return this.Frequency != null ? this.Frequency : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 9 + super.getPropertyCount()) {
			return this.LaneID != null ? this.LaneID : SoapPrimitive.NullSkip;
		}
		// Indices below the base count, and any above this class's range, are left to the base to
		// answer.
		return super.getProperty(propertyIndex);
	}

	/**
	 * Ten positions are added after the base's; this number must stay in step with the offsets
	 * used in getProperty and getPropertyInfo.
	 */
	@Override
	public int getPropertyCount() {
		return super.getPropertyCount() + 10;
	}

	/**
	 * Fills in type, name and namespace for this class's ten positions. It then calls the base's
	 * getPropertyInfo with the same index and the same info object for every index, including this
	 * class's own.
	 */
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		if (propertyIndex == 0 + super.getPropertyCount()) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "MerchantID";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 1 + super.getPropertyCount()) {
			// PurchaseAmount is the only Double entry among this class's positions; the rest are
			// strings.
			info.type = java.lang.Double.class;
			info.name = "PurchaseAmount";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 2 + super.getPropertyCount()) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Invoice";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 3 + super.getPropertyCount()) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "TerminalName";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 4 + super.getPropertyCount()) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "OperatorID";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 5 + super.getPropertyCount()) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Memo";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 6 + super.getPropertyCount()) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CardHolderName";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 7 + super.getPropertyCount()) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Token";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 8 + super.getPropertyCount()) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Frequency";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 9 + super.getPropertyCount()) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "LaneID";
			info.namespace = "http://www.mercurypay.com/";
		}
		super.getPropertyInfo(propertyIndex, arg1, info);
	}

	/**
	 * Empty: positional writes are dropped, and the base's setProperty is not called.
	 */
	@Override
	public void setProperty(int arg0, Object arg1) {
	}
}
