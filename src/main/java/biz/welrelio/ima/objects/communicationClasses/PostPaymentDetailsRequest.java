/*
 * Carries payment details posted for an existing order: the amount, free-text comments and the
 * authorization number, card and transaction ID. A plain bean with getters and setters; nothing is
 * validated or derived.
 */
package biz.welrelio.ima.objects.communicationClasses;

public class PostPaymentDetailsRequest {
	private String comments;
	private Double paymentAmount;
	private String auth_number;
	private String auth_card;
	private String auth_transactionId;
	/**
	 * Stored as a String, unlike the Integer order IDs of the response classes.
	 */
	private String orderId;

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public Double getPaymentAmount() {
		return paymentAmount;
	}

	public void setPaymentAmount(Double paymentAmount) {
		this.paymentAmount = paymentAmount;
	}

	public String getAuth_number() {
		return auth_number;
	}

	public void setAuth_number(String authNumber) {
		this.auth_number = authNumber;
	}

	public String getAuth_card() {
		return this.auth_card;
	}

	public void setAuth_card(String authCard) {
		this.auth_card = authCard;
	}

	public String getAuth_transactionId() {
		return auth_transactionId;
	}

	public void setAuth_transactionId(String transactionId) {
		this.auth_transactionId = transactionId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderNumber) {
		this.orderId = orderNumber;
	}

}
