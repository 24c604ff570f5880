package biz.welrelio.ima.objects.communicationClasses;

/**
 * Payment details posted for an order. The order id is carried as a String here, though other
 * messages use an Integer.
 */
public class PostPaymentDetailsRequest {
	private String comments;
	private Double paymentAmount;
	private String auth_number;
	private String auth_card;
	private String auth_transactionId;
	private String orderId;

	public String getComments() {
		return comments;
	}

	public void setComments(String txtComments) {
		this.comments = txtComments;
	}

	public Double getPaymentAmount() {
		return paymentAmount;
	}

	public void setPaymentAmount(Double paymentAmount1) {
		this.paymentAmount = paymentAmount1;
	}

	public String getAuth_number() {
		return auth_number;
	}

	/**
	 * The setter parameter names differ from the field names, e.g. a transaction number is stored
	 * in auth_number.
	 */
	public void setAuth_number(String txtTransactionNumber) {
		this.auth_number = txtTransactionNumber;
	}

	public String getAuth_card() {
		return this.auth_card;
	}

	public void setAuth_card(String txtCreditCard) {
		this.auth_card = txtCreditCard;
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
