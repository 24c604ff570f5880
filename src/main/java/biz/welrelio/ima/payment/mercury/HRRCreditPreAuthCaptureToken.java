/*
 * Maps a credit pre-authorization capture record, keyed by a token, to and from ksoap2 SOAP
 * objects. The two-argument constructor fills the public fields from a received SoapObject.
 * getPropertyCount, getProperty and getPropertyInfo expose the same sixteen fields to the ksoap2
 * serializer. They occupy the indices that follow the base class's own properties, so every index
 * is an offset from super.getPropertyCount(). The three methods must agree on that offset and on
 * the order of the fields, or names and values will be paired wrongly when the object is written.
 */
package biz.welrelio.ima.payment.mercury;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class HRRCreditPreAuthCaptureToken extends HRRCreditTransactionBase implements KvmSerializable
{
	/**
	 * The order of the declarations matches the index order (0 to 15) used by getProperty and
	 * getPropertyInfo, and ksoap2 writes the elements in index order.
	 */
	public String MerchantID;
	/**
	 * The amounts start at 0.0, so an amount missing from the parsed input stays zero. getProperty
	 * returns the amounts without the NullSkip fallback, so they are always written as elements.
	 */
	public Double PurchaseAmount = 0.00;
	public Double AuthorizeAmount = 0.00;
	public Double GratuityAmount = 0.00;
	public Double TaxAmount = 0.00;
	public String CustomerCode;
	public String Invoice;
	public String AuthCode;
	public String AcqRefData;
	public String Memo;
	public String TerminalName;
	public String OperatorID;
	public String CardHolderName;
	public String LaneID;
	public String Token;
	public String Frequency;
	public HRRCreditPreAuthCaptureToken()
	{
		super();
	}
	/**
	 * This is the deserializing path. The base constructor handles the inherited properties first.
	 * A null obj leaves every field at its default: null for the strings and 0.0 for the amounts.
	 */
	public HRRCreditPreAuthCaptureToken(Object obj, HRRExtendedSoapSerializationEnvelope envelopeParent)
	{
		super(obj,envelopeParent);
		if (obj == null)
			return;
		// The argument must be a SoapObject. Any other type throws ClassCastException at the
		// second cast.
		AttributeContainer inObj=(AttributeContainer)obj;
		SoapObject soap = (SoapObject)inObj;
		// Each block below follows the same rule. A property that is absent leaves its field
		// unchanged. A SoapPrimitive is read through toString(), a value that is already the
		// field's Java type is taken directly, and any other value is ignored.
		if (soap.hasProperty("MerchantID"))
		{
			Object j=soap.getProperty("MerchantID");
			// The test uses exact class equality, so a subclass of SoapPrimitive skips this
			// branch. It falls through to the instanceof String check and is dropped.
			if (j!=null&&j.getClass().equals(SoapPrimitive.class)&&((SoapPrimitive)j).toString()!=null)
			{
				this.MerchantID=((SoapPrimitive)j).toString();
			}
			else if (j!=null&&j instanceof String)
			{
				this.MerchantID=(String)j;
			}
		}
		
		if (soap.hasProperty("PurchaseAmount"))
		{
			Object j=soap.getProperty("PurchaseAmount");
			if (j!=null&&j.getClass().equals(SoapPrimitive.class)&&((SoapPrimitive)j).toString()!=null)
			{
				// The primitive's text is parsed as a decimal, so "12.50" becomes 12.5. Text that
				// is not numeric throws NumberFormatException out of the constructor and leaves
				// the object unusable.
				this.PurchaseAmount=new Double(((SoapPrimitive)j).toString());
			}
			else if (j!=null&&j instanceof Double)
			{
				this.PurchaseAmount=(Double)j;
			}
		}

		if (soap.hasProperty("AuthorizeAmount"))
		{
			Object j=soap.getProperty("AuthorizeAmount");
			if (j!=null&&j.getClass().equals(SoapPrimitive.class)&&((SoapPrimitive)j).toString()!=null)
			{
				this.AuthorizeAmount=new Double(((SoapPrimitive)j).toString());
			}
			else if (j!=null&&j instanceof Double)
			{
				this.AuthorizeAmount=(Double)j;
			}
		}

		if (soap.hasProperty("GratuityAmount"))
		{
			Object j=soap.getProperty("GratuityAmount");
			if (j!=null&&j.getClass().equals(SoapPrimitive.class)&&((SoapPrimitive)j).toString()!=null)
			{
				this.GratuityAmount=new Double(((SoapPrimitive)j).toString());
			}
			else if (j!=null&&j instanceof Double)
			{
				this.GratuityAmount=(Double)j;
			}
		}

		if (soap.hasProperty("TaxAmount"))
		{
			Object j=soap.getProperty("TaxAmount");
			if (j!=null&&j.getClass().equals(SoapPrimitive.class)&&((SoapPrimitive)j).toString()!=null)
			{
				this.TaxAmount=new Double(((SoapPrimitive)j).toString());
			}
			else if (j!=null&&j instanceof Double)
			{
				this.TaxAmount=(Double)j;
			}
		}

		if (soap.hasProperty("CustomerCode"))
		{
			Object j=soap.getProperty("CustomerCode");
			if (j!=null&&j.getClass().equals(SoapPrimitive.class)&&((SoapPrimitive)j).toString()!=null)
			{
				this.CustomerCode=((SoapPrimitive)j).toString();
			}
			else if (j!=null&&j instanceof String)
			{
				this.CustomerCode=(String)j;
			}
		}

		if (soap.hasProperty("Invoice"))
		{
			Object j=soap.getProperty("Invoice");
			if (j!=null&&j.getClass().equals(SoapPrimitive.class)&&((SoapPrimitive)j).toString()!=null)
			{
				this.Invoice=((SoapPrimitive)j).toString();
			}
			else if (j!=null&&j instanceof String)
			{
				this.Invoice=(String)j;
			}
		}

		if (soap.hasProperty("AuthCode"))
		{
			Object j=soap.getProperty("AuthCode");
			if (j!=null&&j.getClass().equals(SoapPrimitive.class)&&((SoapPrimitive)j).toString()!=null)
			{
				this.AuthCode=((SoapPrimitive)j).toString();
			}
			else if (j!=null&&j instanceof String)
			{
				this.AuthCode=(String)j;
			}
		}

		if (soap.hasProperty("AcqRefData"))
		{
			Object j=soap.getProperty("AcqRefData");
			if (j!=null&&j.getClass().equals(SoapPrimitive.class)&&((SoapPrimitive)j).toString()!=null)
			{
				this.AcqRefData=((SoapPrimitive)j).toString();
			}
			else if (j!=null&&j instanceof String)
			{
				this.AcqRefData=(String)j;
			}
		}

		if (soap.hasProperty("Memo"))
		{
			Object j=soap.getProperty("Memo");
			if (j!=null&&j.getClass().equals(SoapPrimitive.class)&&((SoapPrimitive)j).toString()!=null)
			{
				this.Memo=((SoapPrimitive)j).toString();
			}
			else if (j!=null&&j instanceof String)
			{
				this.Memo=(String)j;
			}
		}

		if (soap.hasProperty("TerminalName"))
		{
			Object j=soap.getProperty("TerminalName");
			if (j!=null&&j.getClass().equals(SoapPrimitive.class)&&((SoapPrimitive)j).toString()!=null)
			{
				this.TerminalName=((SoapPrimitive)j).toString();
			}
			else if (j!=null&&j instanceof String)
			{
				this.TerminalName=(String)j;
			}
		}

		if (soap.hasProperty("OperatorID"))
		{
			Object j=soap.getProperty("OperatorID");
			if (j!=null&&j.getClass().equals(SoapPrimitive.class)&&((SoapPrimitive)j).toString()!=null)
			{
				this.OperatorID=((SoapPrimitive)j).toString();
			}
			else if (j!=null&&j instanceof String)
			{
				this.OperatorID=(String)j;
			}
		}

		if (soap.hasProperty("CardHolderName"))
		{
			Object j=soap.getProperty("CardHolderName");
			if (j!=null&&j.getClass().equals(SoapPrimitive.class)&&((SoapPrimitive)j).toString()!=null)
			{
				this.CardHolderName=((SoapPrimitive)j).toString();
			}
			else if (j!=null&&j instanceof String)
			{
				this.CardHolderName=(String)j;
			}
		}

		if (soap.hasProperty("LaneID"))
		{
			Object j=soap.getProperty("LaneID");
			if (j!=null&&j.getClass().equals(SoapPrimitive.class)&&((SoapPrimitive)j).toString()!=null)
			{
				this.LaneID=((SoapPrimitive)j).toString();
			}
			else if (j!=null&&j instanceof String)
			{
				this.LaneID=(String)j;
			}
		}

		if (soap.hasProperty("Token"))
		{
			Object j=soap.getProperty("Token");
			if (j!=null&&j.getClass().equals(SoapPrimitive.class)&&((SoapPrimitive)j).toString()!=null)
			{
				this.Token=((SoapPrimitive)j).toString();
			}
			else if (j!=null&&j instanceof String)
			{
				this.Token=(String)j;
			}
		}

		if (soap.hasProperty("Frequency"))
		{
			Object j=soap.getProperty("Frequency");
			if (j!=null&&j.getClass().equals(SoapPrimitive.class)&&((SoapPrimitive)j).toString()!=null)
			{
				this.Frequency=((SoapPrimitive)j).toString();
			}
			else if (j!=null&&j instanceof String)
			{
				this.Frequency=(String)j;
			}
		}

	}
	/**
	 * Looks up a value by offset from the base count. For example, if the base class reports 3
	 * properties, index 3 returns MerchantID, index 4 returns PurchaseAmount and index 18 returns
	 * Frequency. Indices 0 to 2 fall through to the base class.
	 */
	public Object getProperty(int propertyIndex)
	{
		int i=super.getPropertyCount();
		if (propertyIndex==0+i)
		{
			// Returning SoapPrimitive.NullSkip in place of a null string tells ksoap2 to omit the
			// element rather than write an empty or nil one.
			return MerchantID!=null?MerchantID:SoapPrimitive.NullSkip;
		}
		if (propertyIndex==1+i)
		{
			return PurchaseAmount;
		}
		if (propertyIndex==2+i)
		{
			return AuthorizeAmount;
		}
		if (propertyIndex==3+i)
		{
			return GratuityAmount;
		}
		if (propertyIndex==4+i)
		{
			return TaxAmount;
		}
		if (propertyIndex==5+i)
		{
			return CustomerCode!=null?CustomerCode:SoapPrimitive.NullSkip;
		}
		if (propertyIndex==6+i)
		{
			return Invoice!=null?Invoice:SoapPrimitive.NullSkip;
		}
		if (propertyIndex==7+i)
		{
			return AuthCode!=null?AuthCode:SoapPrimitive.NullSkip;
		}
		if (propertyIndex==8+i)
		{
			return AcqRefData!=null?AcqRefData:SoapPrimitive.NullSkip;
		}
		if (propertyIndex==9+i)
		{
			return Memo!=null?Memo:SoapPrimitive.NullSkip;
		}
		if (propertyIndex==10+i)
		{
			return TerminalName!=null?TerminalName:SoapPrimitive.NullSkip;
		}
		if (propertyIndex==11+i)
		{
			return OperatorID!=null?OperatorID:SoapPrimitive.NullSkip;
		}
		if (propertyIndex==12+i)
		{
			return CardHolderName!=null?CardHolderName:SoapPrimitive.NullSkip;
		}
		if (propertyIndex==13+i)
		{
			return LaneID!=null?LaneID:SoapPrimitive.NullSkip;
		}
		if (propertyIndex==14+i)
		{
			return Token!=null?Token:SoapPrimitive.NullSkip;
		}
		if (propertyIndex==15+i)
		{
			return Frequency!=null?Frequency:SoapPrimitive.NullSkip;
		}
		// This is reached for indices below the base count and for indices past the sixteen
		// handled here.
		return super.getProperty(propertyIndex);
	}
	/**
	 * The literal 16 must equal the number of branches in getProperty and getPropertyInfo. Adding
	 * a field means raising it and inserting matching branches at the same offset in both methods.
	 */
	public int getPropertyCount()
	{
		return  16+ super.getPropertyCount();
	}
	/**
	 * Fills in the name, type and namespace that ksoap2 uses to write the value that getProperty
	 * returns at the same index. All sixteen entries share one namespace. Strings use
	 * PropertyInfo.STRING_CLASS and the amounts use Double.class, matching the field types.
	 */
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info)
	{
		int i=super.getPropertyCount();
		if (propertyIndex==0+i)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "MerchantID";
			info.namespace="http://www.mercurypay.com/";
		}
		if (propertyIndex==1+i)
		{
			info.type = Double.class;
			info.name = "PurchaseAmount";
			info.namespace="http://www.mercurypay.com/";
		}
		if (propertyIndex==2+i)
		{
			info.type = Double.class;
			info.name = "AuthorizeAmount";
			info.namespace="http://www.mercurypay.com/";
		}
		if (propertyIndex==3+i)
		{
			info.type = Double.class;
			info.name = "GratuityAmount";
			info.namespace="http://www.mercurypay.com/";
		}
		if (propertyIndex==4+i)
		{
			info.type = Double.class;
			info.name = "TaxAmount";
			info.namespace="http://www.mercurypay.com/";
		}
		if (propertyIndex==5+i)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CustomerCode";
			info.namespace="http://www.mercurypay.com/";
		}
		if (propertyIndex==6+i)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Invoice";
			info.namespace="http://www.mercurypay.com/";
		}
		if (propertyIndex==7+i)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AuthCode";
			info.namespace="http://www.mercurypay.com/";
		}
		if (propertyIndex==8+i)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AcqRefData";
			info.namespace="http://www.mercurypay.com/";
		}
		if (propertyIndex==9+i)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Memo";
			info.namespace="http://www.mercurypay.com/";
		}
		if (propertyIndex==10+i)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "TerminalName";
			info.namespace="http://www.mercurypay.com/";
		}
		if (propertyIndex==11+i)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "OperatorID";
			info.namespace="http://www.mercurypay.com/";
		}
		if (propertyIndex==12+i)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CardHolderName";
			info.namespace="http://www.mercurypay.com/";
		}
		if (propertyIndex==13+i)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "LaneID";
			info.namespace="http://www.mercurypay.com/";
		}
		if (propertyIndex==14+i)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Token";
			info.namespace="http://www.mercurypay.com/";
		}
		if (propertyIndex==15+i)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Frequency";
			info.namespace="http://www.mercurypay.com/";
		}
		// This base call runs for every index, including the sixteen set above, because the
		// branches do not return early. Indices below the base count are described only by this
		// call.
		super.getPropertyInfo(propertyIndex, properties, info);
	}
	/**
	 * Ignores both arguments, so a ksoap2 path that fills objects through setProperty leaves every
	 * field at its current value.
	 */
	public void setProperty(int propertyIndex, Object value)
	{
		// Values are only read in the deserializing constructor.
	}

}
