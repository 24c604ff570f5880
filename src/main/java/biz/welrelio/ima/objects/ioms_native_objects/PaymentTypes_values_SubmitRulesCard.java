/*
 * Pairs a submission URL with a response status that holds the regex filter for a card submit
 * rule; both stay null under the no-argument constructor.
 */
package biz.welrelio.ima.objects.ioms_native_objects;

public class PaymentTypes_values_SubmitRulesCard {
	private String url;
	private PaymentTypes_values_SubmitRulesCard_ResponseStatus responseStatus;

	public PaymentTypes_values_SubmitRulesCard(){}
	@Override
	public String toString() {
		return "PaymentTypes_values_SubmitRulesCard [url=" + url
				+ ", responseStatus=" + responseStatus + "]";
	}
	
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public PaymentTypes_values_SubmitRulesCard_ResponseStatus getResponseStatus() {
		return responseStatus;
	}
	public void setResponseStatus(
			PaymentTypes_values_SubmitRulesCard_ResponseStatus responseStatus) {
		this.responseStatus = responseStatus;
	}
	
	
	
}
