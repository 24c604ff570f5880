/*
 * Holds the sixteen values of a credit-transaction reply and bridges them to ksoap2's
 * KvmSerializable model. The two-argument constructor reads a received SoapObject by element name
 * into the public fields. getProperty, getPropertyCount and getPropertyInfo expose the same fields
 * by position to the serializer. Those three methods share one index order, 0 for AcqRefData
 * through 15 for GratuityAmount, and a count of 16, so adding or reordering a field means changing
 * all three together with the constructor. setProperty ignores its input, so positional writes
 * from the library never change the object.
 */
package biz.welrelio.ima.payment.mercury;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Fields are public and read or written directly; a string field stays null when the reply does
 * not carry that element.
 */
public class HRRCreditResponse extends org.ksoap2.serialization.AttributeContainer implements KvmSerializable {
	public String AcqRefData;
	public String AuthCode;
	public String AVSResult;
	public String BatchNo;
	public String CVVResult;
	public String Invoice;
	public String Message;
	public String RefNo;
	public String Status;
	public String Account;
	public String CardType;
	public String Token;
	/**
	 * Amounts start at 0.0 rather than null, so an amount missing from the reply reads as zero and
	 * getProperty can return it without a null check.
	 */
	public Double AuthorizeAmount = 0.0;
	public String ProcessData;
	public Double PurchaseAmount = 0.0;
	public Double GratuityAmount = 0.0;

	/**
	 * Leaves every string null and every amount at 0.0.
	 */
	public HRRCreditResponse() {
		super();
	}

	/**
	 * Copies each known child element of inObj into the matching field, in declaration order. A
	 * null inObj returns early with all defaults in place.
	 */
	public HRRCreditResponse(Object inObj, HRRExtendedSoapSerializationEnvelope __envelope) {
		if (inObj == null)
			return;
		// Both casts are needed because hasProperty and getProperty belong to SoapObject; an input
		// that is an AttributeContainer but not a SoapObject, such as a SoapPrimitive, passes the
		// first cast and throws ClassCastException on the second.
		org.ksoap2.serialization.AttributeContainer inElement = (org.ksoap2.serialization.AttributeContainer) inObj;
		org.ksoap2.serialization.SoapObject soapObject = (org.ksoap2.serialization.SoapObject) inElement;
		SoapPrimitive j;
		Object o;
		// Every element follows one pattern: if absent, the field keeps its default; a value whose
		// class is exactly SoapPrimitive gives its text; a value already decoded to a String is
		// taken as is; anything else, including null, is ignored.
		if (soapObject.hasProperty("AcqRefData")) {
			o = soapObject.getProperty("AcqRefData");
			if (o != null && o.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) o;
				if (j.toString() != null) {
					this.AcqRefData = j.toString();
				}
			} else if (o != null && o instanceof java.lang.String) {
				this.AcqRefData = (java.lang.String) o;
			}
		}
		if (soapObject.hasProperty("AuthCode")) {
			o = soapObject.getProperty("AuthCode");
			if (o != null && o.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) o;
				if (j.toString() != null) {
					this.AuthCode = j.toString();
				}
			} else if (o != null && o instanceof java.lang.String) {
				this.AuthCode = (java.lang.String) o;
			}
		}
		if (soapObject.hasProperty("AVSResult")) {
			o = soapObject.getProperty("AVSResult");
			if (o != null && o.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) o;
				if (j.toString() != null) {
					this.AVSResult = j.toString();
				}
			} else if (o != null && o instanceof java.lang.String) {
				this.AVSResult = (java.lang.String) o;
			}
		}
		if (soapObject.hasProperty("BatchNo")) {
			o = soapObject.getProperty("BatchNo");
			if (o != null && o.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) o;
				if (j.toString() != null) {
					this.BatchNo = j.toString();
				}
			} else if (o != null && o instanceof java.lang.String) {
				this.BatchNo = (java.lang.String) o;
			}
		}
		if (soapObject.hasProperty("CVVResult")) {
			o = soapObject.getProperty("CVVResult");
			if (o != null && o.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) o;
				if (j.toString() != null) {
					this.CVVResult = j.toString();
				}
			} else if (o != null && o instanceof java.lang.String) {
				this.CVVResult = (java.lang.String) o;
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
		if (soapObject.hasProperty("Message")) {
			o = soapObject.getProperty("Message");
			if (o != null && o.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) o;
				if (j.toString() != null) {
					this.Message = j.toString();
				}
			} else if (o != null && o instanceof java.lang.String) {
				this.Message = (java.lang.String) o;
			}
		}
		if (soapObject.hasProperty("RefNo")) {
			o = soapObject.getProperty("RefNo");
			if (o != null && o.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) o;
				if (j.toString() != null) {
					this.RefNo = j.toString();
				}
			} else if (o != null && o instanceof java.lang.String) {
				this.RefNo = (java.lang.String) o;
			}
		}
		if (soapObject.hasProperty("Status")) {
			o = soapObject.getProperty("Status");
			if (o != null && o.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) o;
				if (j.toString() != null) {
					this.Status = j.toString();
				}
			} else if (o != null && o instanceof java.lang.String) {
				this.Status = (java.lang.String) o;
			}
		}
		if (soapObject.hasProperty("Account")) {
			o = soapObject.getProperty("Account");
			if (o != null && o.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) o;
				if (j.toString() != null) {
					this.Account = j.toString();
				}
			} else if (o != null && o instanceof java.lang.String) {
				this.Account = (java.lang.String) o;
			}
		}
		if (soapObject.hasProperty("CardType")) {
			o = soapObject.getProperty("CardType");
			if (o != null && o.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) o;
				if (j.toString() != null) {
					this.CardType = j.toString();
				}
			} else if (o != null && o instanceof java.lang.String) {
				this.CardType = (java.lang.String) o;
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
		// Amounts parse the primitive's text with new Double, so "12.50" becomes 12.5, but
		// non-numeric text throws NumberFormatException out of the constructor; a value already
		// decoded to a Double is taken directly.
		if (soapObject.hasProperty("AuthorizeAmount")) {
			o = soapObject.getProperty("AuthorizeAmount");
			if (o != null && o.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) o;
				if (j.toString() != null) {
					this.AuthorizeAmount = new Double(j.toString());
				}
			} else if (o != null && o instanceof Double) {
				this.AuthorizeAmount = (Double) o;
			}
		}
		if (soapObject.hasProperty("ProcessData")) {
			o = soapObject.getProperty("ProcessData");
			if (o != null && o.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) o;
				if (j.toString() != null) {
					this.ProcessData = j.toString();
				}
			} else if (o != null && o instanceof java.lang.String) {
				this.ProcessData = (java.lang.String) o;
			}
		}
		// Parsed the same way as AuthorizeAmount.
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
		// Parsed the same way as AuthorizeAmount; if this element is absent, the field stays at
		// 0.0.
		if (soapObject.hasProperty("GratuityAmount")) {
			o = soapObject.getProperty("GratuityAmount");
			if (o != null && o.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) o;
				if (j.toString() != null) {
					this.GratuityAmount = new Double(j.toString());
				}
			} else if (o != null && o instanceof java.lang.Double) {
				this.GratuityAmount = (java.lang.Double) o;
			}
		}
	}

	/**
	 * Returns the field at a position for the serializer. A missing string comes back as
	 * SoapPrimitive.NullSkip instead of null, amounts are returned as stored, and any index
	 * outside 0 to 15 returns null.
	 */
	@Override
	public Object getProperty(int propertyIndex) {
		if (propertyIndex == 0) {
			return this.AcqRefData != null ? this.AcqRefData : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 1) {
			return this.AuthCode != null ? this.AuthCode : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 2) {
			return this.AVSResult != null ? this.AVSResult : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 3) {
			return this.BatchNo != null ? this.BatchNo : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 4) {
			return this.CVVResult != null ? this.CVVResult : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 5) {
			return this.Invoice != null ? this.Invoice : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 6) {
			return this.Message != null ? this.Message : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 7) {
			return this.RefNo != null ? this.RefNo : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 8) {
			return this.Status != null ? this.Status : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 9) {
			return this.Account != null ? this.Account : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 10) {
			return this.CardType != null ? this.CardType : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 11) {
			return this.Token != null ? this.Token : SoapPrimitive.NullSkip;
		}
		// No NullSkip fallback here: the amount defaults to 0.0, so a reply without it still
		// yields 0.0.
		if (propertyIndex == 12) {
			return this.AuthorizeAmount;
		}
		if (propertyIndex == 13) {
			return this.ProcessData != null ? this.ProcessData : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 14) {
			return this.PurchaseAmount;
		}
		if (propertyIndex == 15) {
			return this.GratuityAmount;
		}
		return null;
	}

	/**
	 * Sixteen positions, 0 to 15, the same set that getProperty and getPropertyInfo handle.
	 */
	@Override
	public int getPropertyCount() {
		return 16;
	}

	/**
	 * Describes the element at a position by its Java type, element name and namespace; all
	 * sixteen entries share one namespace. An index outside 0 to 15 leaves info unchanged.
	 */
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		if (propertyIndex == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AcqRefData";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AuthCode";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 2) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AVSResult";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 3) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "BatchNo";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 4) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CVVResult";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 5) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Invoice";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 6) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Message";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 7) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "RefNo";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 8) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Status";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 9) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Account";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 10) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CardType";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 11) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Token";
			info.namespace = "http://www.mercurypay.com/";
		}
		// Amount positions are typed as Double, matching the boxed values getProperty returns;
		// every other position is a string.
		if (propertyIndex == 12) {
			info.type = java.lang.Double.class;
			info.name = "AuthorizeAmount";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 13) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ProcessData";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 14) {
			info.type = java.lang.Double.class;
			info.name = "PurchaseAmount";
			info.namespace = "http://www.mercurypay.com/";
		}
		if (propertyIndex == 15) {
			info.type = java.lang.Double.class;
			info.name = "GratuityAmount";
			info.namespace = "http://www.mercurypay.com/";
		}
	}

	/**
	 * Empty: values set by position are dropped, so the fields change only through the constructor
	 * or direct assignment.
	 */
	@Override
	public void setProperty(int arg0, Object arg1) {
	}
}
