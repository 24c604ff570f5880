/*
 * Holds one set of batch statistics exchanged over SOAP through ksoap2: two text fields, money
 * amounts as BigDecimal, counts as Integer, and Boolean flags that pair with the later amounts and
 * counts. The parsing constructor first applies zero defaults. It then copies each named property
 * it finds on an incoming SoapObject, converting text primitives to the field's Java type. For
 * outbound serialization ksoap2 walks indexes 0 to getPropertyCount() minus one, asking
 * getPropertyInfo for each index's name, type and namespace and getProperty for its value. Those
 * three methods must therefore keep one shared index order, which follows the field declarations;
 * amounts leave as strings, while counts and flags leave as boxed objects.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class BatchStatisticType extends AttributeContainer implements KvmSerializable, Serializable {
	/**
	 * Fixed stream identifier for Java serialization; changing it makes previously serialized
	 * instances fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = -753572363880786004L;

	/**
	 * Neither accountType nor currencyCode gets a default, so both stay null unless the parsing
	 * constructor finds them, and getProperty then returns null for indexes 0 and 1.
	 */
	public String accountType;

	public String currencyCode;

	/**
	 * Money values are BigDecimal so the exact decimal text received is kept, for example "125.50"
	 * stays 125.50 at scale 2 instead of becoming a binary double.
	 */
	public BigDecimal chargeAmount;

	/**
	 * Counts are boxed Integers; both constructors give them 0, so they are null only if something
	 * assigns null to the public field afterwards.
	 */
	public Integer chargeCount;

	public BigDecimal refundAmount;

	public Integer refundCount;

	/**
	 * voidCount, declineCount and errorCount have no companion Specified flag, unlike every amount
	 * and count declared from returnedItemAmount onward.
	 */
	public Integer voidCount;

	public Integer declineCount;

	public Integer errorCount;

	public BigDecimal returnedItemAmount;

	/**
	 * Each Specified flag pairs with the field declared just before it. It is read and written as
	 * its own property and is never derived from whether its partner had a value.
	 */
	public Boolean returnedItemAmountSpecified;

	public Integer returnedItemCount;

	public Boolean returnedItemCountSpecified;

	public BigDecimal chargebackAmount;

	public Boolean chargebackAmountSpecified;

	public Integer chargebackCount;

	public Boolean chargebackCountSpecified;

	/**
	 * correctionNoticeCount has a flag but no matching amount field, so it is the one flagged
	 * count without an amount partner.
	 */
	public Integer correctionNoticeCount;

	public Boolean correctionNoticeCountSpecified;

	/**
	 * The next sixteen fields form four groups of charge or refund crossed with chargeback or
	 * returned items, each being amount, amount flag, count, count flag in that order, which the
	 * property indexes 19 to 34 follow.
	 */
	public BigDecimal chargeChargeBackAmount;

	public Boolean chargeChargeBackAmountSpecified;

	public Integer chargeChargeBackCount;

	public Boolean chargeChargeBackCountSpecified;

	public BigDecimal refundChargeBackAmount;

	public Boolean refundChargeBackAmountSpecified;

	public Integer refundChargeBackCount;

	public Boolean refundChargeBackCountSpecified;

	public BigDecimal chargeReturnedItemsAmount;

	public Boolean chargeReturnedItemsAmountSpecified;

	public Integer chargeReturnedItemsCount;

	public Boolean chargeReturnedItemsCountSpecified;

	public BigDecimal refundReturnedItemsAmount;

	public Boolean refundReturnedItemsAmountSpecified;

	public Integer refundReturnedItemsCount;

	public Boolean refundReturnedItemsCountSpecified;

	/**
	 * Sets every amount to BigDecimal.ZERO, every count to 0 and every flag to false, so a fresh
	 * instance serializes zeros instead of nulls; the two strings are left null.
	 */
	public BatchStatisticType()
	{
		super();
        	this.chargeAmount = BigDecimal.ZERO;
        	this.chargeCount = 0;
        	this.refundAmount = BigDecimal.ZERO;
        	this.refundCount = 0;
        	this.voidCount = 0;
        	this.declineCount = 0;
        	this.errorCount = 0;
        	this.returnedItemAmount = BigDecimal.ZERO;
        	// Flags start false even though their partners hold zero, so "zero amount" and "flag
        	// unset" are two separate states that a caller sets independently.
        	this.returnedItemAmountSpecified = false;
        	this.returnedItemCount = 0;
        	this.returnedItemCountSpecified = false;
        	this.chargebackAmount = BigDecimal.ZERO;
        	this.chargebackAmountSpecified = false;
        	this.chargebackCount = 0;
        	this.chargebackCountSpecified = false;
        	this.correctionNoticeCount = 0;
        	this.correctionNoticeCountSpecified = false;
        	this.chargeChargeBackAmount = BigDecimal.ZERO;
        	this.chargeChargeBackAmountSpecified = false;
        	this.chargeChargeBackCount = 0;
        	this.chargeChargeBackCountSpecified = false;
        	this.refundChargeBackAmount = BigDecimal.ZERO;
        	this.refundChargeBackAmountSpecified = false;
        	this.refundChargeBackCount = 0;
        	this.refundChargeBackCountSpecified = false;
        	this.chargeReturnedItemsAmount = BigDecimal.ZERO;
        	this.chargeReturnedItemsAmountSpecified = false;
        	this.chargeReturnedItemsCount = 0;
        	this.chargeReturnedItemsCountSpecified = false;
        	this.refundReturnedItemsAmount = BigDecimal.ZERO;
        	this.refundReturnedItemsAmountSpecified = false;
        	this.refundReturnedItemsCount = 0;
        	this.refundReturnedItemsCountSpecified = false;
	}

	/**
	 * Builds an instance from a parsed response. It starts from the defaults and overwrites only
	 * fields whose element is present and of a recognised type, so a missing or unrecognised
	 * element leaves that field at zero, false or null.
	 */
	public BatchStatisticType(AttributeContainer inObj,ExtendedSoapSerializationEnvelope envelope)
    {
		// Must run first: every block below is optional, and without these defaults an absent
		// element would leave its field null rather than zero or false.
		this();
        // A null input yields an all-default object instead of an exception.
        if (inObj == null)
                return;
        // The cast assumes the container is a SoapObject; any other AttributeContainer subtype
        // throws ClassCastException here before any field is read.
        SoapObject soapObject = (SoapObject)inObj;
        // One scratch variable reused by every lookup below; each block reassigns it before use,
        // so no value leaks from one property into the next.
        Object property;
		// Each block follows one pattern: test presence by name, fetch the value, then accept
		// either an exact SoapPrimitive, whose text is converted, or a value already of the
		// field's Java type. Anything else is skipped and the default stays.
		if (soapObject.hasProperty("accountType"))
        {
            property = soapObject.getProperty("accountType");
            // getClass().equals matches only the exact SoapPrimitive class; a subclass falls
            // through to the instanceof test, fails it, and the element is skipped.
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    // Assignment happens only when the primitive's text is non-null; otherwise
                    // accountType keeps its null default.
                    if(j.toString() != null){
                            this.accountType = j.toString();
                    }
            }
            else if (property != null && property instanceof java.lang.String)
            {
                    this.accountType = (String)property;
            }
        }
		if (soapObject.hasProperty("currencyCode"))
        {
            // Same handling as accountType: the text is stored as received, with no change of case
            // and no length or format check.
            property = soapObject.getProperty("currencyCode");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            this.currencyCode = j.toString();
                    }
            }
            else if (property != null && property instanceof java.lang.String)
            {
                    this.currencyCode = (String)property;
            }
        }
		if (soapObject.hasProperty("chargeAmount"))
        {
            property = soapObject.getProperty("chargeAmount");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            // new BigDecimal parses the text exactly: "125.50" gives 125.50 at
                            // scale 2 and "1E+3" gives 1E+3. Text it cannot parse throws
                            // NumberFormatException out of the constructor, abandoning the rest of
                            // the parse.
                            this.chargeAmount =  new BigDecimal(j.toString());
                    }
            }
            else if (property != null && property instanceof java.math.BigDecimal)
            {
                    // A BigDecimal already produced by the envelope is stored by reference; since
                    // BigDecimal is immutable, sharing it with the caller cannot change this
                    // field.
                    this.chargeAmount = (BigDecimal) property;
            }
        }
		if (soapObject.hasProperty("chargeCount"))
        {
            property = soapObject.getProperty("chargeCount");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            // Integer.parseInt accepts an optional sign followed by decimal
                            // digits: "7" gives 7, while "7.0" or a value above 2147483647 throws
                            // NumberFormatException and ends the parse.
                            this.chargeCount = Integer.parseInt(j.toString());
                    }
            }
            else if (property != null && property instanceof java.lang.Integer)
            {
                    // An Integer supplied directly is stored as the same boxed object.
                    this.chargeCount = (Integer) property;
            }
        }
		if (soapObject.hasProperty("refundAmount"))
        {
            property = soapObject.getProperty("refundAmount");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            // Parsed like chargeAmount; nothing checks the sign, so "-20.00" is
                            // stored as minus twenty.
                            this.refundAmount =  new BigDecimal(j.toString());
                    }
            }
            else if (property != null && property instanceof java.math.BigDecimal)
            {
                    this.refundAmount = (BigDecimal) property;
            }
        }
		if (soapObject.hasProperty("refundCount"))
        {
            property = soapObject.getProperty("refundCount");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            // refundCount is parsed independently of refundAmount, and nothing
                            // compares the two.
                            this.refundCount = Integer.parseInt(j.toString());
                    }
            }
            else if (property != null && property instanceof java.lang.Integer)
            {
                    this.refundCount = (Integer) property;
            }
        }
		// voidCount, declineCount and errorCount use the chargeCount handling unchanged, so the
		// same parse exceptions apply to each.
		if (soapObject.hasProperty("voidCount"))
        {
            property = soapObject.getProperty("voidCount");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            this.voidCount = Integer.parseInt(j.toString());
                    }
            }
            else if (property != null && property instanceof java.lang.Integer)
            {
                    this.voidCount = (Integer) property;
            }
        }
		if (soapObject.hasProperty("declineCount"))
        {
            property = soapObject.getProperty("declineCount");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            // A malformed declineCount throws after earlier fields are filled, but
                            // the half-built object is never returned because the constructor
                            // itself fails.
                            this.declineCount = Integer.parseInt(j.toString());
                    }
            }
            else if (property != null && property instanceof java.lang.Integer)
            {
                    this.declineCount = (Integer) property;
            }
        }
		if (soapObject.hasProperty("errorCount"))
        {
            property = soapObject.getProperty("errorCount");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            // errorCount is the last unflagged property; the remaining blocks each
                            // read either a flagged value or its flag.
                            this.errorCount = Integer.parseInt(j.toString());
                    }
            }
            else if (property != null && property instanceof java.lang.Integer)
            {
                    this.errorCount = (Integer) property;
            }
        }
		if (soapObject.hasProperty("returnedItemAmount"))
        {
            property = soapObject.getProperty("returnedItemAmount");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            // Reading this amount does not touch returnedItemAmountSpecified,
                            // which only its own block sets: an element "12.00" with no flag
                            // element leaves the amount at 12.00 and the flag false.
                            this.returnedItemAmount =  new BigDecimal(j.toString());
                    }
            }
            else if (property != null && property instanceof java.math.BigDecimal)
            {
                    this.returnedItemAmount = (BigDecimal) property;
            }
        }
		if (soapObject.hasProperty("returnedItemAmountSpecified"))
        {
            property = soapObject.getProperty("returnedItemAmountSpecified");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            // Boolean.valueOf yields true only for "true" in any letter case, so
                            // "TRUE" gives true while "1" or "yes" give false; it never throws,
                            // unlike the numeric parses.
                            this.returnedItemAmountSpecified = Boolean.valueOf(j.toString());
                    }
            }
            else if (property != null && property instanceof java.lang.Boolean)
            {
                    // Accepts a Boolean the envelope has already unwrapped.
                    this.returnedItemAmountSpecified = (Boolean) property;
            }
        }
		if (soapObject.hasProperty("returnedItemCount"))
        {
            property = soapObject.getProperty("returnedItemCount");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            // Same parsing as chargeCount; returnedItemCount and
                            // returnedItemCountSpecified remain independent, so a count of 3 with
                            // no flag element leaves the flag false.
                            this.returnedItemCount = Integer.parseInt(j.toString());
                    }
            }
            else if (property != null && property instanceof java.lang.Integer)
            {
                    this.returnedItemCount = (Integer) property;
            }
        }
		if (soapObject.hasProperty("returnedItemCountSpecified"))
        {
            property = soapObject.getProperty("returnedItemCountSpecified");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            // Same Boolean parsing as returnedItemAmountSpecified; a missing
                            // element keeps the constructor's false.
                            this.returnedItemCountSpecified = Boolean.valueOf(j.toString());
                    }
            }
            else if (property != null && property instanceof java.lang.Boolean)
            {
                    this.returnedItemCountSpecified = (Boolean) property;
            }
        }
		// From here each amount or count block is followed by its flag block. Order does not
		// change the result, since each block writes only its own field.
		if (soapObject.hasProperty("chargebackAmount"))
        {
            property = soapObject.getProperty("chargebackAmount");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            this.chargebackAmount =  new BigDecimal(j.toString());
                    }
            }
            else if (property != null && property instanceof java.math.BigDecimal)
            {
                    this.chargebackAmount = (BigDecimal) property;
            }
        }
		if (soapObject.hasProperty("chargebackAmountSpecified"))
        {
            property = soapObject.getProperty("chargebackAmountSpecified");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            // The chargeback amount flag is read as its own element, so a message
                            // may set it true while chargebackAmount stays at its zero default.
                            this.chargebackAmountSpecified = Boolean.valueOf(j.toString());
                    }
            }
            else if (property != null && property instanceof java.lang.Boolean)
            {
                    this.chargebackAmountSpecified = (Boolean) property;
            }
        }
		if (soapObject.hasProperty("chargebackCount"))
        {
            property = soapObject.getProperty("chargebackCount");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            // Same Integer parsing as chargeCount; a value such as "2.5" throws
                            // NumberFormatException.
                            this.chargebackCount = Integer.parseInt(j.toString());
                    }
            }
            else if (property != null && property instanceof java.lang.Integer)
            {
                    this.chargebackCount = (Integer) property;
            }
        }
		if (soapObject.hasProperty("chargebackCountSpecified"))
        {
            property = soapObject.getProperty("chargebackCountSpecified");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            this.chargebackCountSpecified = Boolean.valueOf(j.toString());
                    }
            }
            else if (property != null && property instanceof java.lang.Boolean)
            {
                    this.chargebackCountSpecified = (Boolean) property;
            }
        }
		if (soapObject.hasProperty("correctionNoticeCount"))
        {
            property = soapObject.getProperty("correctionNoticeCount");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            // correctionNoticeCount is parsed like the other counts even though it
                            // has no amount partner.
                            this.correctionNoticeCount = Integer.parseInt(j.toString());
                    }
            }
            else if (property != null && property instanceof java.lang.Integer)
            {
                    this.correctionNoticeCount = (Integer) property;
            }
        }
		if (soapObject.hasProperty("correctionNoticeCountSpecified"))
        {
            property = soapObject.getProperty("correctionNoticeCountSpecified");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            this.correctionNoticeCountSpecified = Boolean.valueOf(j.toString());
                    }
            }
            else if (property != null && property instanceof java.lang.Boolean)
            {
                    this.correctionNoticeCountSpecified = (Boolean) property;
            }
        }
		if (soapObject.hasProperty("chargeChargeBackAmount"))
        {
            property = soapObject.getProperty("chargeChargeBackAmount");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            // The first of the four grouped amounts; each of the four is parsed
                            // with the same BigDecimal rules as chargeAmount.
                            this.chargeChargeBackAmount =  new BigDecimal(j.toString());
                    }
            }
            else if (property != null && property instanceof java.math.BigDecimal)
            {
                    this.chargeChargeBackAmount = (BigDecimal) property;
            }
        }
		if (soapObject.hasProperty("chargeChargeBackAmountSpecified"))
        {
            property = soapObject.getProperty("chargeChargeBackAmountSpecified");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            this.chargeChargeBackAmountSpecified = Boolean.valueOf(j.toString());
                    }
            }
            else if (property != null && property instanceof java.lang.Boolean)
            {
                    this.chargeChargeBackAmountSpecified = (Boolean) property;
            }
        }
		if (soapObject.hasProperty("chargeChargeBackCount"))
        {
            property = soapObject.getProperty("chargeChargeBackCount");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            // Same Integer handling; the count is not checked against
                            // chargeChargeBackAmount.
                            this.chargeChargeBackCount = Integer.parseInt(j.toString());
                    }
            }
            else if (property != null && property instanceof java.lang.Integer)
            {
                    this.chargeChargeBackCount = (Integer) property;
            }
        }
		if (soapObject.hasProperty("chargeChargeBackCountSpecified"))
        {
            property = soapObject.getProperty("chargeChargeBackCountSpecified");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            this.chargeChargeBackCountSpecified = Boolean.valueOf(j.toString());
                    }
            }
            else if (property != null && property instanceof java.lang.Boolean)
            {
                    this.chargeChargeBackCountSpecified = (Boolean) property;
            }
        }
		if (soapObject.hasProperty("refundChargeBackAmount"))
        {
            property = soapObject.getProperty("refundChargeBackAmount");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            // Refund-side chargeback amount, parsed exactly like its charge-side
                            // counterpart above.
                            this.refundChargeBackAmount =  new BigDecimal(j.toString());
                    }
            }
            else if (property != null && property instanceof java.math.BigDecimal)
            {
                    this.refundChargeBackAmount = (BigDecimal) property;
            }
        }
		if (soapObject.hasProperty("refundChargeBackAmountSpecified"))
        {
            property = soapObject.getProperty("refundChargeBackAmountSpecified");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            this.refundChargeBackAmountSpecified = Boolean.valueOf(j.toString());
                    }
            }
            else if (property != null && property instanceof java.lang.Boolean)
            {
                    this.refundChargeBackAmountSpecified = (Boolean) property;
            }
        }
		if (soapObject.hasProperty("refundChargeBackCount"))
        {
            property = soapObject.getProperty("refundChargeBackCount");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            // Same Integer handling as the other counts.
                            this.refundChargeBackCount = Integer.parseInt(j.toString());
                    }
            }
            else if (property != null && property instanceof java.lang.Integer)
            {
                    this.refundChargeBackCount = (Integer) property;
            }
        }
		if (soapObject.hasProperty("refundChargeBackCountSpecified"))
        {
            property = soapObject.getProperty("refundChargeBackCountSpecified");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            this.refundChargeBackCountSpecified = Boolean.valueOf(j.toString());
                    }
            }
            else if (property != null && property instanceof java.lang.Boolean)
            {
                    this.refundChargeBackCountSpecified = (Boolean) property;
            }
        }
		if (soapObject.hasProperty("chargeReturnedItemsAmount"))
        {
            property = soapObject.getProperty("chargeReturnedItemsAmount");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            // Amounts for returned-item groups follow the same BigDecimal path, so
                            // "0.00" replaces the default ZERO with an equal value at scale 2.
                            this.chargeReturnedItemsAmount =  new BigDecimal(j.toString());
                    }
            }
            else if (property != null && property instanceof java.math.BigDecimal)
            {
                    this.chargeReturnedItemsAmount = (BigDecimal) property;
            }
        }
		if (soapObject.hasProperty("chargeReturnedItemsAmountSpecified"))
        {
            property = soapObject.getProperty("chargeReturnedItemsAmountSpecified");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            this.chargeReturnedItemsAmountSpecified = Boolean.valueOf(j.toString());
                    }
            }
            else if (property != null && property instanceof java.lang.Boolean)
            {
                    this.chargeReturnedItemsAmountSpecified = (Boolean) property;
            }
        }
		if (soapObject.hasProperty("chargeReturnedItemsCount"))
        {
            property = soapObject.getProperty("chargeReturnedItemsCount");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            // Same Integer handling as the other counts.
                            this.chargeReturnedItemsCount = Integer.parseInt(j.toString());
                    }
            }
            else if (property != null && property instanceof java.lang.Integer)
            {
                    this.chargeReturnedItemsCount = (Integer) property;
            }
        }
		if (soapObject.hasProperty("chargeReturnedItemsCountSpecified"))
        {
            property = soapObject.getProperty("chargeReturnedItemsCountSpecified");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            this.chargeReturnedItemsCountSpecified = Boolean.valueOf(j.toString());
                    }
            }
            else if (property != null && property instanceof java.lang.Boolean)
            {
                    this.chargeReturnedItemsCountSpecified = (Boolean) property;
            }
        }
		if (soapObject.hasProperty("refundReturnedItemsAmount"))
        {
            property = soapObject.getProperty("refundReturnedItemsAmount");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            // Last amount read; like the others it is left at ZERO when the
                            // element is absent or has an unrecognised type.
                            this.refundReturnedItemsAmount =  new BigDecimal(j.toString());
                    }
            }
            else if (property != null && property instanceof java.math.BigDecimal)
            {
                    this.refundReturnedItemsAmount = (BigDecimal) property;
            }
        }
		if (soapObject.hasProperty("refundReturnedItemsAmountSpecified"))
        {
            property = soapObject.getProperty("refundReturnedItemsAmountSpecified");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            this.refundReturnedItemsAmountSpecified = Boolean.valueOf(j.toString());
                    }
            }
            else if (property != null && property instanceof java.lang.Boolean)
            {
                    this.refundReturnedItemsAmountSpecified = (Boolean) property;
            }
        }
		if (soapObject.hasProperty("refundReturnedItemsCount"))
        {
            property = soapObject.getProperty("refundReturnedItemsCount");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            this.refundReturnedItemsCount = Integer.parseInt(j.toString());
                    }
            }
            else if (property != null && property instanceof java.lang.Integer)
            {
                    this.refundReturnedItemsCount = (Integer) property;
            }
        }
		// Final block; any element whose name none of these blocks checks is ignored entirely.
		if (soapObject.hasProperty("refundReturnedItemsCountSpecified"))
        {
            property = soapObject.getProperty("refundReturnedItemsCountSpecified");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
            	SoapPrimitive j =(SoapPrimitive) property;
                    if(j.toString() != null){
                            this.refundReturnedItemsCountSpecified = Boolean.valueOf(j.toString());
                    }
            }
            else if (property != null && property instanceof java.lang.Boolean)
            {
                    this.refundReturnedItemsCountSpecified = (Boolean) property;
            }
        }
    }

	/**
	 * Maps a ksoap2 property index to the outgoing value, in field declaration order; for example
	 * index 13 returns chargebackAmount as text. An index outside 0 to 34 matches no branch and
	 * returns null.
	 */
	public Object getProperty(int arg0) {
		Object o = null;
	    if (arg0 == 0) {
	    	o =  this.accountType;
	    } else if (arg0 == 1) {
	    	o =  this.currencyCode;
	    } else if (arg0 == 2) {
	    	// Amounts are sent as BigDecimal.toString text, matching the STRING_CLASS type given
	    	// in getPropertyInfo, and a null amount sends null. toString may use exponent form, so
	    	// a value parsed from "1E+3" goes out as "1E+3", while 125.50 goes out as "125.50".
	    	if(this.chargeAmount != null)o =  this.chargeAmount.toString();
	    } else if (arg0 == 3) {
	    	// Counts go out as their Integer objects, matching INTEGER_CLASS in getPropertyInfo.
	    	o =  this.chargeCount;
	    } else if (arg0 == 4) {
	    	if(this.refundAmount != null)o =  this.refundAmount.toString();
	    } else if (arg0 == 5) {
	    	o =  this.refundCount;
	    } else if (arg0 == 6) {
	    	o =  this.voidCount;
	    } else if (arg0 == 7) {
	    	o =  this.declineCount;
	    } else if (arg0 == 8) {
	    	o =  this.errorCount;
	    } else if (arg0 == 9) {
	    	if(this.returnedItemAmount != null)o =  this.returnedItemAmount.toString();
	    } else if (arg0 == 10) {
	    	// Flags go out as their Boolean objects, matching BOOLEAN_CLASS in getPropertyInfo; a
	    	// false flag is still sent, not omitted.
	    	o =  this.returnedItemAmountSpecified;
	    } else if (arg0 == 11) {
	    	o =  this.returnedItemCount;
	    } else if (arg0 == 12) {
	    	o =  this.returnedItemCountSpecified;
	    } else if (arg0 == 13) {
	    	if(this.chargebackAmount != null)o =  this.chargebackAmount.toString();
	    } else if (arg0 == 14) {
	    	o =  this.chargebackAmountSpecified;
	    } else if (arg0 == 15) {
	    	o =  this.chargebackCount;
	    } else if (arg0 == 16) {
	    	o =  this.chargebackCountSpecified;
	    } else if (arg0 == 17) {
	    	o =  this.correctionNoticeCount;
	    } else if (arg0 == 18) {
	    	o =  this.correctionNoticeCountSpecified;
	    } else if (arg0 == 19) {
	    	if(this.chargeChargeBackAmount != null)o =  this.chargeChargeBackAmount.toString();
	    } else if (arg0 == 20) {
	    	o =  this.chargeChargeBackAmountSpecified;
	    } else if (arg0 == 21) {
	    	o =  this.chargeChargeBackCount;
	    } else if (arg0 == 22) {
	    	o =  this.chargeChargeBackCountSpecified;
	    } else if (arg0 == 23) {
	    	if(this.refundChargeBackAmount != null)o =  this.refundChargeBackAmount.toString();
	    } else if (arg0 == 24) {
	    	o =  this.refundChargeBackAmountSpecified;
	    } else if (arg0 == 25) {
	    	o =  this.refundChargeBackCount;
	    } else if (arg0 == 26) {
	    	o =  this.refundChargeBackCountSpecified;
	    } else if (arg0 == 27) {
	    	if(this.chargeReturnedItemsAmount != null)o =  this.chargeReturnedItemsAmount.toString();
	    } else if (arg0 == 28) {
	    	o =  this.chargeReturnedItemsAmountSpecified;
	    } else if (arg0 == 29) {
	    	o =  this.chargeReturnedItemsCount;
	    } else if (arg0 == 30) {
	    	o =  this.chargeReturnedItemsCountSpecified;
	    } else if (arg0 == 31) {
	    	if(this.refundReturnedItemsAmount != null)o =  this.refundReturnedItemsAmount.toString();
	    } else if (arg0 == 32) {
	    	o =  this.refundReturnedItemsAmountSpecified;
	    } else if (arg0 == 33) {
	    	o =  this.refundReturnedItemsCount;
	    } else if (arg0 == 34) {
	    	o =  this.refundReturnedItemsCountSpecified;
	    } 
	    // Returns null both for unmatched indexes and for null fields, so callers cannot tell
	    // these two cases apart from the result.
	    return o;
	}

	public int getPropertyCount() {
		// Must equal the number of indexes handled in getProperty and getPropertyInfo, which run 0
		// to 34; a smaller value leaves the highest-indexed properties out of serialization.
		return 35;
	}

	public void setProperty(int arg0, Object arg1) {
		
	}
	
	@SuppressWarnings("unchecked")
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		if (index == 0){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "accountType";
            // Every property, text, amount, count or flag, is given this one namespace.
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 1){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "currencyCode";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 2){
            // Amounts are declared STRING_CLASS because getProperty supplies them as strings, not
            // as BigDecimal.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "chargeAmount";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 3){
            // Counts are declared INTEGER_CLASS to match the Integer objects getProperty returns.
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "chargeCount";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 4){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "refundAmount";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 5){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "refundCount";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 6){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "voidCount";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 7){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "declineCount";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 8){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "errorCount";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 9){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "returnedItemAmount";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 10){
            // Flags are declared BOOLEAN_CLASS to match the Boolean objects getProperty returns.
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "returnedItemAmountSpecified";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 11){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "returnedItemCount";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 12){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "returnedItemCountSpecified";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 13){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "chargebackAmount";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 14){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "chargebackAmountSpecified";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 15){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "chargebackCount";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 16){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "chargebackCountSpecified";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 17){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "correctionNoticeCount";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 18){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "correctionNoticeCountSpecified";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 19){
            // The grouped amounts from index 19 on keep the STRING_CLASS rule of the earlier
            // amounts.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "chargeChargeBackAmount";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 20){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "chargeChargeBackAmountSpecified";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 21){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "chargeChargeBackCount";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 22){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "chargeChargeBackCountSpecified";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 23){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "refundChargeBackAmount";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 24){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "refundChargeBackAmountSpecified";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 25){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "refundChargeBackCount";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 26){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "refundChargeBackCountSpecified";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 27){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "chargeReturnedItemsAmount";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 28){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "chargeReturnedItemsAmountSpecified";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 29){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "chargeReturnedItemsCount";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 30){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "chargeReturnedItemsCountSpecified";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 31){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "refundReturnedItemsAmount";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 32){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "refundReturnedItemsAmountSpecified";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		if (index == 33){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "refundReturnedItemsCount";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
		// Index 34 is the last one; it must stay in step with getPropertyCount and with the final
		// branch of getProperty.
		if (index == 34){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "refundReturnedItemsCountSpecified";
            info.namespace= "https://api.authorize.net/soap/v1/";
        }
	}
}
