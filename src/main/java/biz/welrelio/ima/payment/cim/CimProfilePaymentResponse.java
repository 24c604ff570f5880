package biz.welrelio.ima.payment.cim;

/**
 * What CimSpfOperations hands back after saving a card: the customer profile id, the payment
 * profile id and the masked card (field 50 of the direct response), or the error text of a
 * failed call. Unset values stay null.
 */
public class CimProfilePaymentResponse {
	private String customerProfileId;
	private String customerPaymentProfileId;
	/**
	 * The masked number from field 50 of the direct response, e.g. XXXX1111.
	 */
	private String cardId;
	private String error;

	public String getCustomerProfileId() {
		return customerProfileId;
	}

	public void setCustomerProfileId(String customerProfileId) {
		this.customerProfileId = customerProfileId;
	}

	public String getCustomerPaymentProfileId() {
		return customerPaymentProfileId;
	}

	public void setCustomerPaymentProfileId(String customerPaymentProfileId) {
		this.customerPaymentProfileId = customerPaymentProfileId;
	}

	public String getCardId() {
		return cardId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	/**
	 * On a failed call the ids can stay null, so callers cannot assume they are set.
	 */
	public void setError(String error) {
		this.error = error;
	}
}
