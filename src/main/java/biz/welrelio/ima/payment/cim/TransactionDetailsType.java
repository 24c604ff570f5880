/*
 * Converts one transaction-details record between a kSOAP2 SoapObject tree and plain public
 * fields, in both directions. The two-argument constructor reads each named child of an incoming
 * SoapObject. It turns SoapPrimitive text into the field's Java type and hands nested elements to
 * the envelope's get method along with the target class. For output, getPropertyCount, getProperty
 * and getPropertyInfo present the fields as one flat indexed list. Indexes 0 to 33 are the fixed
 * fields, and each index from 34 up is one line item. The three methods must agree on index order,
 * because under the KvmSerializable contract the value at an index is paired with the name and
 * type described for that same index.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Fields are public and mutable, and no method checks them, so callers may leave any reference
 * field null; getProperty copes with null amounts by returning no value for them.
 */
public  class TransactionDetailsType extends AttributeContainer implements KvmSerializable,Serializable 
{
/**
 * Fixed so that Java serialization stays compatible as long as the field set does not change.
 */
private static final long serialVersionUID = -307712768106079386L;
public java.lang.String transId;
public java.lang.String refTransId;
/**
 * Numeric fields start at 0 rather than null, so a record built from a SoapObject that lacks these
 * elements still reports 0.
 */
public java.lang.Long splitTenderId = 0L;
public org.joda.time.DateTime submitTimeUTC;
public org.joda.time.DateTime submitTimeLocal;
public java.lang.String transactionType;
public java.lang.String transactionStatus;
/**
 * Response codes default to 0, so an absent element reads as zero rather than null.
 */
public java.lang.Integer responseCode = 0;
public java.lang.Integer responseReasonCode = 0;
public java.lang.String responseReasonDescription;
public java.lang.String authCode;
public java.lang.String AVSResponse;
public java.lang.String cardCodeResponse;
public java.lang.String CAVVResponse;
public java.lang.String FDSFilterAction;
/**
 * Starts as an empty filter array; the constructor replaces it only when an FDSFilters element is
 * present.
 */
public ArrayOfFDSFilterType FDSFilters = new ArrayOfFDSFilterType();
public BatchDetailsType batch;
public OrderExType order;
/**
 * Amounts are held as BigDecimal parsed from the wire text, so a value such as 12.50 keeps its
 * scale of two instead of passing through a double.
 */
public java.math.BigDecimal requestedAmount = BigDecimal.ZERO;
public java.math.BigDecimal authAmount = BigDecimal.ZERO;
public java.math.BigDecimal settleAmount = BigDecimal.ZERO;
public ExtendedAmountType tax;
public ExtendedAmountType shipping;
public ExtendedAmountType duty;
/**
 * Holds the repeated lineItems elements in document order; getProperty and getPropertyCount place
 * them after the 34 fixed properties, not at their declaration position.
 */
public java.util.ArrayList <LineItemType> lineItems = new ArrayList<LineItemType>();
public java.math.BigDecimal prepaidBalanceRemaining = BigDecimal.ZERO;
public java.lang.String currencyCode;
/**
 * Boolean flags default to false, so a missing element is treated the same as an explicit false.
 */
public java.lang.Boolean taxExempt = false;
public PaymentMaskedType payment;
public CustomerDataType customer;
public CustomerAddressType billTo;
public NameAndAddressType shipTo;
public java.lang.Boolean recurringBilling = false;
public java.lang.String customerIP;
public subscriptionPaymentType subscription;

public TransactionDetailsType(){}

/**
 * Builds the record from a parsed SoapObject and copies only the elements that are present. Any
 * absent element keeps its field initializer, because initializers run before this constructor
 * body.
 */
public TransactionDetailsType(AttributeContainer inObj,ExtendedSoapSerializationEnvelope envelope)
 {
 

	
	// A null source gives a record that carries only the initializer defaults.
	if (inObj == null)
		return;
	// The cast throws ClassCastException if the container is not a SoapObject; every lookup below
	// depends on SoapObject's access to properties by name.
	SoapObject soapObject = (SoapObject)inObj;
	if (soapObject.hasProperty("transId"))
	{
		Object obj = soapObject.getProperty("transId");
		// The exact-class test sends SoapPrimitive text through conversion. A value already of the
		// field's type is taken by the else branch. Any other kind of value matches neither branch
		// and leaves the field unchanged.
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive j =(SoapPrimitive) obj;
			if(j.toString() != null){
				this.transId = j.toString();
				}
			}
		else if (obj!= null && obj instanceof String){
			this.transId = (String)obj;
			}
		}
	if (soapObject.hasProperty("refTransId"))
	{
		Object obj = soapObject.getProperty("refTransId");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive j =(SoapPrimitive) obj;
			if(j.toString() != null){
				this.refTransId = j.toString();
				}
			}
		else if (obj!= null && obj instanceof String){
			this.refTransId = (String)obj;
			}
		}
	if (soapObject.hasProperty("splitTenderId"))
	{
		Object obj = soapObject.getProperty("splitTenderId");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive j =(SoapPrimitive) obj;
			if(j.toString() != null){
				// Long.valueOf turns "42" into 42 but throws NumberFormatException on text such as
				// "12.5", and that aborts the whole constructor.
				this.splitTenderId = Long.valueOf(j.toString());
				}
			}
		else if (obj!= null && obj instanceof Long){
			this.splitTenderId = (Long)obj;
			}
		}
	if (soapObject.hasProperty("submitTimeUTC"))
	{
		Object obj = soapObject.getProperty("submitTimeUTC");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive j =(SoapPrimitive) obj;
			if(j.toString() != null){
				// Date text goes through Helper.ConvertFromWebService; submitTimeLocal uses the
				// same path, so both fields accept whatever format that helper handles.
				this.submitTimeUTC = Helper.ConvertFromWebService(j.toString());
				}
			}
		else if (obj!= null && obj instanceof org.joda.time.DateTime){
			this.submitTimeUTC = (org.joda.time.DateTime)obj;
			}
		}
	if (soapObject.hasProperty("submitTimeLocal"))
	{
		Object obj = soapObject.getProperty("submitTimeLocal");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive j =(SoapPrimitive) obj;
			if(j.toString() != null){
				this.submitTimeLocal = Helper.ConvertFromWebService(j.toString());
				}
			}
		else if (obj!= null && obj instanceof org.joda.time.DateTime){
			this.submitTimeLocal = (org.joda.time.DateTime)obj;
			}
		}
	if (soapObject.hasProperty("transactionType"))
	{
		Object obj = soapObject.getProperty("transactionType");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive j =(SoapPrimitive) obj;
			if(j.toString() != null){
				this.transactionType = j.toString();
				}
			}
		else if (obj!= null && obj instanceof String){
			this.transactionType = (String)obj;
			}
		}
	if (soapObject.hasProperty("transactionStatus"))
	{
		Object obj = soapObject.getProperty("transactionStatus");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive j =(SoapPrimitive) obj;
			if(j.toString() != null){
				this.transactionStatus = j.toString();
				}
			}
		else if (obj!= null && obj instanceof String){
			this.transactionStatus = (String)obj;
			}
		}
	if (soapObject.hasProperty("responseCode"))
	{
		Object obj = soapObject.getProperty("responseCode");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive j =(SoapPrimitive) obj;
			if(j.toString() != null){
				// Integer.parseInt turns "1" into 1; text that is not an integer throws
				// NumberFormatException.
				this.responseCode = Integer.parseInt(j.toString());
				}
			}
		else if (obj!= null && obj instanceof java.lang.Integer){
			this.responseCode = (java.lang.Integer)obj;
			}
		}
	if (soapObject.hasProperty("responseReasonCode"))
	{
		Object obj = soapObject.getProperty("responseReasonCode");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive j =(SoapPrimitive) obj;
			if(j.toString() != null){
				this.responseReasonCode = Integer.parseInt(j.toString());
				}
			}
		else if (obj!= null && obj instanceof java.lang.Integer){
			this.responseReasonCode = (java.lang.Integer)obj;
			}
		}
	if (soapObject.hasProperty("responseReasonDescription"))
	{
		Object obj = soapObject.getProperty("responseReasonDescription");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive j =(SoapPrimitive) obj;
			if(j.toString() != null){
				this.responseReasonDescription = j.toString();
				}
			}
		else if (obj!= null && obj instanceof String){
			this.responseReasonDescription = (String)obj;
			}
		}
	if (soapObject.hasProperty("authCode"))
	{
		Object obj = soapObject.getProperty("authCode");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive j =(SoapPrimitive) obj;
			if(j.toString() != null){
				this.authCode = j.toString();
				}
			}
		else if (obj!= null && obj instanceof String){
			this.authCode = (String)obj;
			}
		}
	if (soapObject.hasProperty("AVSResponse"))
	{
		Object obj = soapObject.getProperty("AVSResponse");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive j =(SoapPrimitive) obj;
			if(j.toString() != null){
				this.AVSResponse = j.toString();
				}
			}
		else if (obj!= null && obj instanceof String){
			this.AVSResponse = (String)obj;
			}
		}
	if (soapObject.hasProperty("cardCodeResponse"))
	{
		Object obj = soapObject.getProperty("cardCodeResponse");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive j =(SoapPrimitive) obj;
			if(j.toString() != null){
				this.cardCodeResponse = j.toString();
				}
			}
		else if (obj!= null && obj instanceof String){
			this.cardCodeResponse = (String)obj;
			}
		}
	if (soapObject.hasProperty("CAVVResponse"))
	{
		Object obj = soapObject.getProperty("CAVVResponse");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive j =(SoapPrimitive) obj;
			if(j.toString() != null){
				this.CAVVResponse = j.toString();
				}
			}
		else if (obj!= null && obj instanceof String){
			this.CAVVResponse = (String)obj;
			}
		}
	if (soapObject.hasProperty("FDSFilterAction"))
	{
		Object obj = soapObject.getProperty("FDSFilterAction");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive j =(SoapPrimitive) obj;
			if(j.toString() != null){
				this.FDSFilterAction = j.toString();
				}
			}
		else if (obj!= null && obj instanceof String){
			this.FDSFilterAction = (String)obj;
			}
		}
	
	// FDSFilters is built by the ArrayOfFDSFilterType constructor, not by the envelope. That
	// constructor receives the raw property and the envelope so it can parse its own children.
	if (soapObject.hasProperty("FDSFilters"))
	 {
	        Object j =  soapObject.getProperty("FDSFilters");
	         {
	        	this.FDSFilters = new  ArrayOfFDSFilterType((AttributeContainer) j,envelope);
	         }
	         
	 }
	if (soapObject.hasProperty("batch"))
	 {
	        Object j =  soapObject.getProperty("batch");
	         {
	        	// Nested elements are converted by the envelope's get with the target class; the
	        	// cast throws ClassCastException if get returns a different type.
	        	this.batch = (BatchDetailsType)envelope.get(j, BatchDetailsType.class);
	         }
	         
	 }
	if (soapObject.hasProperty("order"))
	 {
	        Object j =  soapObject.getProperty("order");
	         {
	        	this.order = (OrderExType)envelope.get(j, OrderExType.class);
	         }
	         
	 }
	if (soapObject.hasProperty("requestedAmount"))
	{
		Object obj = soapObject.getProperty("requestedAmount");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive j =(SoapPrimitive) obj;
			// new BigDecimal("19.99") keeps the exact decimal value; malformed text throws
			// NumberFormatException.
			if(j.toString() != null){this.requestedAmount = new java.math.BigDecimal(j.toString());
				}
			}
		else if (obj!= null && obj instanceof java.math.BigDecimal){
			this.requestedAmount = (java.math.BigDecimal)obj;
			}
		}
	if (soapObject.hasProperty("authAmount"))
	{
		Object obj = soapObject.getProperty("authAmount");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive j =(SoapPrimitive) obj;
			if(j.toString() != null){this.authAmount = new java.math.BigDecimal(j.toString());
				}
			}
		else if (obj!= null && obj instanceof java.math.BigDecimal){
			this.authAmount = (java.math.BigDecimal)obj;
			}
		}
	if (soapObject.hasProperty("settleAmount"))
	{
		Object obj = soapObject.getProperty("settleAmount");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive j =(SoapPrimitive) obj;
			if(j.toString() != null){
				this.settleAmount = new java.math.BigDecimal(j.toString());
				}
			}
		else if (obj!= null && obj instanceof java.math.BigDecimal){
			this.settleAmount = (java.math.BigDecimal)obj;
			}
		}
	if (soapObject.hasProperty("tax"))
	 {
	        Object j =  soapObject.getProperty("tax");
	         {
	        	this.tax = (ExtendedAmountType)envelope.get(j, ExtendedAmountType.class);
	         }
	         
	 }
	if (soapObject.hasProperty("shipping"))
	 {
	        Object j =  soapObject.getProperty("shipping");
	         {
	        	this.shipping = (ExtendedAmountType)envelope.get(j, ExtendedAmountType.class);
	         }
	         
	 }
	if (soapObject.hasProperty("duty"))
	 {
	        Object j =  soapObject.getProperty("duty");
	         {
	        	this.duty = (ExtendedAmountType)envelope.get(j, ExtendedAmountType.class);
	         }
	         
	 }
	// lineItems is a repeated element, so every property with that name is collected
	if (soapObject.hasProperty("lineItems"))
	 { int size = soapObject.getPropertyCount();
	        // A fresh list replaces the initial one, so the items come only from this source and
	        // none are appended to earlier contents.
	        this.lineItems = new ArrayList<LineItemType>();
	    	// The loop walks every child by index rather than looking one up by name, so each
	    	// lineItems occurrence is found; with three lineItems children among forty properties,
	    	// all three are added in order.
	    	for (int i = 0; i < size; i++) {
	    		PropertyInfo propertyInfo=new PropertyInfo();
	    		// getPropertyInfo fills the supplied PropertyInfo with the child's name and value
	    		// at index i.
	    		soapObject.getPropertyInfo(i,propertyInfo);
	    		Object obj1=propertyInfo.getValue();
	    	    // Children whose value is null are skipped before the name is checked.
	    	    if(obj1!=null)
	    	    	{
	    	    	if (propertyInfo.name.equals("lineItems")) {
	    	    		Object x=propertyInfo.getValue();
	    	    	    // Each item goes through the envelope's get with LineItemType, the same
	    	    	    // way the single nested fields are converted.
	    	    	    LineItemType lineItem=(LineItemType)envelope.get(x,LineItemType.class);
	    	    		this.lineItems.add(lineItem);
	    	    	}
	    	    	
	    	    }
	    	}
	         
	 }
	
	if (soapObject.hasProperty("prepaidBalanceRemaining"))
	{
		Object obj = soapObject.getProperty("prepaidBalanceRemaining");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive j =(SoapPrimitive) obj;
			if(j.toString() != null){this.prepaidBalanceRemaining = new java.math.BigDecimal(j.toString());
				}
			}
		else if (obj!= null && obj instanceof java.math.BigDecimal){
			this.prepaidBalanceRemaining = (java.math.BigDecimal)obj;
			}
		}
	if (soapObject.hasProperty("currencyCode"))
	{
		Object obj = soapObject.getProperty("currencyCode");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive j =(SoapPrimitive) obj;
			if(j.toString() != null){
				this.currencyCode = j.toString();
				}
			}
		else if (obj!= null && obj instanceof String){
			this.currencyCode = (String)obj;
			}
		}
	if (soapObject.hasProperty("taxExempt"))
	{
		Object obj = soapObject.getProperty("taxExempt");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive j =(SoapPrimitive) obj;
			if(j.toString() != null){
				// Boolean.valueOf gives true only for the text true in any letter case; any other
				// text, such as 1, gives false.
				this.taxExempt = Boolean.valueOf(j.toString());
				}
			}
		else if (obj!= null && obj instanceof java.lang.Boolean){
			this.taxExempt = (java.lang.Boolean)obj;
			}
		}
	// Payment, customer, billTo, shipTo and subscription follow the same envelope-driven
	// conversion as batch and order.
	if (soapObject.hasProperty("payment"))
	 {
	        Object j =  soapObject.getProperty("payment");
	         {
	        	this.payment = (PaymentMaskedType)envelope.get(j, PaymentMaskedType.class);
	         }
	         
	 }
	if (soapObject.hasProperty("customer"))
	 {
	        Object j =  soapObject.getProperty("customer");
	         {
	        	this.customer = (CustomerDataType)envelope.get(j, CustomerDataType.class);
	         }
	         
	 }
	if (soapObject.hasProperty("billTo"))
	 {
	        Object j =  soapObject.getProperty("billTo");
	         {
	        	this.billTo = (CustomerAddressType)envelope.get(j, CustomerAddressType.class);
	         }
	         
	 }
	if (soapObject.hasProperty("shipTo"))
	 {
	        Object j =  soapObject.getProperty("shipTo");
	         {
	        	this.shipTo = (NameAndAddressType)envelope.get(j, NameAndAddressType.class);
	         }
	         
	 }
	if (soapObject.hasProperty("recurringBilling"))
	{
		Object obj = soapObject.getProperty("recurringBilling");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive j =(SoapPrimitive) obj;
			if(j.toString() != null){
				this.recurringBilling = Boolean.valueOf(j.toString());
				}
			}
		else if (obj!= null && obj instanceof java.lang.Boolean){
			this.recurringBilling = (java.lang.Boolean)obj;
			}
		}
	if (soapObject.hasProperty("customerIP"))
	{
		Object obj = soapObject.getProperty("customerIP");
		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive j =(SoapPrimitive) obj;
			if(j.toString() != null){
				this.customerIP = j.toString();
				}
			}
		else if (obj!= null && obj instanceof String){
			this.customerIP = (String)obj;
			}
		}
	if (soapObject.hasProperty("subscription"))
	 {
	        Object j =  soapObject.getProperty("subscription");
	         {
	        	this.subscription = (subscriptionPaymentType)envelope.get(j, subscriptionPaymentType.class);
	         }
	         
	 }
	
	
}

	/**
	 * Returns the outgoing value for a serializer index. Indexes 0 to 33 follow the field
	 * declaration order with lineItems moved to the end, and indexes from 34 up map into
	 * lineItems. An index outside both ranges returns null.
	 */
	public Object getProperty(int arg0) 
	{


			Object result = null;
	if (arg0 == 0)
		{
			result = this.transId;
		} else if (arg0 == 1)
		{
			result = this.refTransId;
		} else if (arg0 == 2)
		{
			result = this.splitTenderId;
		} else if (arg0 == 3)
		{
			result = this.submitTimeUTC;
		} else if (arg0 == 4)
		{
			result = this.submitTimeLocal;
		} else if (arg0 == 5)
		{
			result = this.transactionType;
		} else if (arg0 == 6)
		{
			result = this.transactionStatus;
		} else if (arg0 == 7)
		{
			result = this.responseCode;
		} else if (arg0 == 8)
		{
			result = this.responseReasonCode;
		} else if (arg0 == 9)
		{
			result = this.responseReasonDescription;
		} else if (arg0 == 10)
		{
			result = this.authCode;
		} else if (arg0 == 11)
		{
			result = this.AVSResponse;
		} else if (arg0 == 12)
		{
			result = this.cardCodeResponse;
		} else if (arg0 == 13)
		{
			result = this.CAVVResponse;
		} else if (arg0 == 14)
		{
			result = this.FDSFilterAction;
		} else if (arg0 == 15)
		{
			result = this.FDSFilters;
		} else if (arg0 == 16)
		{
			result = this.batch;
		} else if (arg0 == 17)
		{
			result = this.order;
		} else if (arg0 == 18)
		{
			// BigDecimal amounts are sent as their toString text, which matches the STRING_CLASS
			// type given for these indexes in getPropertyInfo; a null amount leaves the result
			// null.
			if(this.requestedAmount != null) {
				result = this.requestedAmount.toString();
				}
		} else if (arg0 == 19)
		{
			if(this.authAmount != null) {
				result = this.authAmount.toString();
				}
		} else if (arg0 == 20)
		{
			if(this.settleAmount != null) {
				result = this.settleAmount.toString();
				}
		} else if (arg0 == 21)
		{
			result = this.tax;
		} else if (arg0 == 22)
		{
			result = this.shipping;
		} else if (arg0 == 23)
		{
			result = this.duty;
		} else if (arg0 == 24)
		{
			if(this.prepaidBalanceRemaining != null){
				result = this.prepaidBalanceRemaining.toString();
				}
		} else if (arg0 == 25)
		{
			result = this.currencyCode;
		} else if (arg0 == 26)
		{
			result = this.taxExempt;
		} else if (arg0 == 27)
		{
			result = this.payment;
		} else if (arg0 == 28)
		{
			result = this.customer;
		} else if (arg0 == 29)
		{
			result = this.billTo;
		} else if (arg0 == 30)
		{
			result = this.shipTo;
		} else if (arg0 == 31)
		{
			result = this.recurringBilling;
		} else if (arg0 == 32)
		{
			result = this.customerIP;
		} else if (arg0 == 33)
		{
			result = this.subscription;
		}

		else if (arg0>=34 && arg0<this.lineItems.size()+34) {
			result=this.lineItems.get(arg0-34);
		}

	// A single result variable with one return means an index that matches no branch yields null
	// rather than an exception.
	return result;
}

	/**
	 * The count is the 34 fixed properties plus one per line item, so an empty list gives 34 and
	 * three items give 37; getProperty must answer every index below this count.
	 */
	public int getPropertyCount() 
	{
		return 34+this.lineItems.size();
	}

	/**
	 * Describes the property at an index by its type, element name and namespace, and never reads
	 * the Hashtable argument. Entries must stay aligned with getProperty, since the value at index
	 * N is written under the name set here for N.
	 */
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info)
	{
        if (index == 0){
        // Every branch sets the same namespace string, so all child elements are written in one
        // namespace.
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "transId";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 1){
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "refTransId";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 2){
        info.type = PropertyInfo.LONG_CLASS;
        info.name = "splitTenderId";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 3){
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "submitTimeUTC";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 4){
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "submitTimeLocal";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 5){
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "transactionType";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 6){
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "transactionStatus";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 7){
        info.type = PropertyInfo.INTEGER_CLASS;
        info.name = "responseCode";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 8){
        info.type = PropertyInfo.INTEGER_CLASS;
        info.name = "responseReasonCode";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 9){
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "responseReasonDescription";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 10){
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "authCode";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 11){
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "AVSResponse";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 12){
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "cardCodeResponse";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 13){
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "CAVVResponse";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 14){
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "FDSFilterAction";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 15){
        info.type = PropertyInfo.VECTOR_CLASS;
        info.name = "FDSFilters";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 16){
        // Complex children carry their own class as the type instead of a PropertyInfo primitive
        // constant.
        info.type = BatchDetailsType.class;
        info.name = "batch";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 17){
        info.type = OrderExType.class;
        info.name = "order";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 18){
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "requestedAmount";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 19){
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "authAmount";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 20){
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "settleAmount";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 21){
        info.type = ExtendedAmountType.class;
        info.name = "tax";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 22){
        info.type = ExtendedAmountType.class;
        info.name = "shipping";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 23){
        info.type = ExtendedAmountType.class;
        info.name = "duty";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 24){
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "prepaidBalanceRemaining";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 25){
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "currencyCode";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 26){
        info.type = PropertyInfo.BOOLEAN_CLASS;
        info.name = "taxExempt";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 27){
        info.type = PaymentMaskedType.class;
        info.name = "payment";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 28){
        info.type = CustomerDataType.class;
        info.name = "customer";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 29){
        info.type = CustomerAddressType.class;
        info.name = "billTo";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 30){
        info.type = NameAndAddressType.class;
        info.name = "shipTo";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 31){
        info.type = PropertyInfo.BOOLEAN_CLASS;
        info.name = "recurringBilling";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 32){
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "customerIP";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }
    if (index == 33){
        info.type = subscriptionPaymentType.class;
        info.name = "subscription";
        info.namespace= "https://api.authorize.net/soap/v1/";
    }

    // Indexes from 34 up describe line items; they all share the name lineItems, the same name the
    // constructor uses to collect them.
    if (index>=34 && index<=34+this.lineItems.size()){
		info.type = LineItemType.class;
		info.name = "lineItems";
		info.namespace= "https://api.authorize.net/soap/v1/";
	}
}

	public void setProperty(int index, Object arg1)

	{

	}

}
