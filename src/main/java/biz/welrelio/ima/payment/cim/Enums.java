/*
 * Holds the string-valued enumerations of the payment API, each paired with a numeric code and a
 * fromString parser. Every enum has the same shape. Its constants are declared with codes equal to
 * their declaration order, getCode returns that code, and fromString maps an exact, case-sensitive
 * constant name back to the constant.
 */
package biz.welrelio.ima.payment.cim;

public class Enums {

	/**
	 * Codes 0 to 4 follow declaration order, so getCode equals ordinal() for every constant here.
	 */
	public enum ARBSubscriptionStatusEnum
	{
		active (0),
		expired (1),
		suspended (2),
		canceled (3),
		terminated (4);
		
		public int getCode() 
		{
		    return code;
		}	
		
		private int code;
	
		private ARBSubscriptionStatusEnum(int code) 
		{
		    this.code = code;
		}
		
		/**
		 * Matching uses in.equals, so a null argument throws NullPointerException. Unmatched or
		 * differently cased text such as "Active" returns null rather than throwing.
		 */
		public static ARBSubscriptionStatusEnum fromString (String in)
		{
			ARBSubscriptionStatusEnum result = null;
			if (in.equals("active"))
			{
				result = ARBSubscriptionStatusEnum.active;
			}
			else if (in.equals("expired"))
			{
				result = ARBSubscriptionStatusEnum.expired;
			}
			else if (in.equals("suspended"))
			{
				result = ARBSubscriptionStatusEnum.suspended;
			}
			else if (in.equals("canceled"))
			{
				result = ARBSubscriptionStatusEnum.canceled;
			}
			else if (in.equals("terminated"))
			{
				result = ARBSubscriptionStatusEnum.terminated;
			}
			return result;
		}	
	}

	/**
	 * days has code 0 and months code 1, again equal to their ordinals.
	 */
	public enum ARBSubscriptionUnitEnum
	{
		days (0),
		months (1);
		
		public int getCode() 
		{
		    return code;
		}	
		
		private int code;
	
		private ARBSubscriptionUnitEnum(int code) 
		{
		    this.code = code;
		}
		
		/**
		 * Only the exact names "days" and "months" match; anything else returns null.
		 */
		public static ARBSubscriptionUnitEnum fromString (String in)
		{
			ARBSubscriptionUnitEnum result = null;
			if (in.equals("days"))
			{
				result = ARBSubscriptionUnitEnum.days;
			}
			else if (in.equals("months"))
			{
				result = ARBSubscriptionUnitEnum.months;
			}
			return result;
		}	
	}

	/**
	 * The constant businessChecking keeps its camel-case name, so fromString needs
	 * "businessChecking" exactly.
	 */
	public enum BankAccountTypeEnum
	{
		checking (0),
		savings (1),
		businessChecking (2);
		
		public int getCode() 
		{
		    return code;
		}	
		
		private int code;
	
		private BankAccountTypeEnum(int code) 
		{
		    this.code = code;
		}
		
		/**
		 * Returns null for any name other than the three constants.
		 */
		public static BankAccountTypeEnum fromString (String in)
		{
			BankAccountTypeEnum result = null;
			if (in.equals("checking"))
			{
				result = BankAccountTypeEnum.checking;
			}
			else if (in.equals("savings"))
			{
				result = BankAccountTypeEnum.savings;
			}
			else if (in.equals("businessChecking"))
			{
				result = BankAccountTypeEnum.businessChecking;
			}
			return result;
		}	
	}

	public enum CustomerTypeEnum
	{
		individual (0),
		business (1);
		
		public int getCode() 
		{
		    return code;
		}	
		
		private int code;
	
		private CustomerTypeEnum(int code) 
		{
		    this.code = code;
		}
		
		public static CustomerTypeEnum fromString (String in)
		{
			CustomerTypeEnum result = null;
			if (in.equals("individual"))
			{
				result = CustomerTypeEnum.individual;
			}
			else if (in.equals("business"))
			{
				result = CustomerTypeEnum.business;
			}
			return result;
		}	
	}

	/**
	 * Constant names are upper case, so fromString("ppd") returns null, not PPD.
	 */
	public enum EcheckTypeEnum
	{
		PPD (0),
		WEB (1),
		CCD (2),
		TEL (3);
		
		public int getCode() 
		{
		    return code;
		}	
		
		private int code;
	
		private EcheckTypeEnum(int code) 
		{
		    this.code = code;
		}
		
		public static EcheckTypeEnum fromString (String in)
		{
			EcheckTypeEnum result = null;
			if (in.equals("PPD"))
			{
				result = EcheckTypeEnum.PPD;
			}
			else if (in.equals("WEB"))
			{
				result = EcheckTypeEnum.WEB;
			}
			else if (in.equals("CCD"))
			{
				result = EcheckTypeEnum.CCD;
			}
			else if (in.equals("TEL"))
			{
				result = EcheckTypeEnum.TEL;
			}
			return result;
		}	
	}

	/**
	 * Ok and Error are capitalized, matching the only strings fromString accepts.
	 */
	public enum MessageTypeEnum
	{
		Ok (0),
		Error (1);
		
		public int getCode() 
		{
		    return code;
		}	
		
		private int code;
	
		private MessageTypeEnum(int code) 
		{
		    this.code = code;
		}
		
		/**
		 * An unrecognized message type string yields null, so calling getCode on the result
		 * without a check throws NullPointerException.
		 */
		public static MessageTypeEnum fromString (String in)
		{
			MessageTypeEnum result = null;
			if (in.equals("Ok"))
			{
				result = MessageTypeEnum.Ok;
			}
			else if (in.equals("Error"))
			{
				result = MessageTypeEnum.Error;
			}
			return result;
		}	
	}

	public enum SplitTenderStatusEnum
	{
		completed (0),
		held (1),
		voided (2);
		
		public int getCode() 
		{
		    return code;
		}	
		
		private int code;
	
		private SplitTenderStatusEnum(int code) 
		{
		    this.code = code;
		}
		
		/**
		 * The if-chain compares at most three strings, in declaration order, before falling
		 * through to null.
		 */
		public static SplitTenderStatusEnum fromString (String in)
		{
			SplitTenderStatusEnum result = null;
			if (in.equals("completed"))
			{
				result = SplitTenderStatusEnum.completed;
			}
			else if (in.equals("held"))
			{
				result = SplitTenderStatusEnum.held;
			}
			else if (in.equals("voided"))
			{
				result = SplitTenderStatusEnum.voided;
			}
			return result;
		}	
	}

	/**
	 * oldLiveMode, code 3, is matched only by its full name; "liveMode" yields liveMode because
	 * each match is whole-string.
	 */
	public enum ValidationModeEnum
	{
		none (0),
		testMode (1),
		liveMode (2),
		oldLiveMode (3);
		
		public int getCode() 
		{
		    return code;
		}	
		
		private int code;
	
		private ValidationModeEnum(int code) 
		{
		    this.code = code;
		}
		
		public static ValidationModeEnum fromString (String in)
		{
			ValidationModeEnum result = null;
			if (in.equals("none"))
			{
				result = ValidationModeEnum.none;
			}
			else if (in.equals("testMode"))
			{
				result = ValidationModeEnum.testMode;
			}
			else if (in.equals("liveMode"))
			{
				result = ValidationModeEnum.liveMode;
			}
			else if (in.equals("oldLiveMode"))
			{
				result = ValidationModeEnum.oldLiveMode;
			}
			return result;
		}	
	}

}
