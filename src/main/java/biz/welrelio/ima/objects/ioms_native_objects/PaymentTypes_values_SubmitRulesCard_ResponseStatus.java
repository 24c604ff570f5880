/*
 * Holds the regex filter for a card submit response.
 */
package biz.welrelio.ima.objects.ioms_native_objects;

public class PaymentTypes_values_SubmitRulesCard_ResponseStatus {
	/**
	 * Defaults to a pattern matching a single decimal digit until the setter replaces it.
	 */
	private String RegexFilter = "[0-9]";
	
	public PaymentTypes_values_SubmitRulesCard_ResponseStatus(){}
	
	@Override
	public String toString() {
		return "PaymentTypes_values_SubmitRulesCard_ResponseStatus [RegexFilter="
				+ RegexFilter + "]";
	}

	public String getRegexFilter() {
		return RegexFilter;
	}

	public void setRegexFilter(String regexFilter) {
		RegexFilter = regexFilter;
	}

}
