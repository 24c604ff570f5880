/*
 * Holds the server's reply to posted payment details: status text and ID, order ID, promised time,
 * subtotal and tax. isAcceptedPayment is its only logic, and it reads the status ID.
 */
package biz.welrelio.ima.objects.communicationClasses;

public class PostPaymentDetailsResponse {
	private String currentStatus;
	private Integer currentStatusId;
	private String distributionPromisedTime;
	private Integer orderId;
	private Double subTotalAmount;
	private Double tax;

	public String getDistributionPromisedTime() {
		return distributionPromisedTime;
	}

	public void setDistributionPromisedTime(String distributionPromisedTime) {
		this.distributionPromisedTime = distributionPromisedTime;
	}

	public Double getTax() {
		return tax;
	}

	public void setTax(Double tax) {
		this.tax = tax;
	}

	public Double getSubTotalAmount() {
		return subTotalAmount;
	}

	public void setSubTotalAmount(Double subTotalAmount) {
		this.subTotalAmount = subTotalAmount;
	}

	public String getCurrentStatus() {
		return currentStatus;
	}

	public void setCurrentStatus(String currentStatus) {
		this.currentStatus = currentStatus;
	}

	public Integer getOrderId() {
		return orderId;
	}

	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}

	public Integer getCurrentStatusId() {
		return currentStatusId;
	}

	public void setCurrentStatusId(Integer currentStatusId) {
		this.currentStatusId = currentStatusId;
	}

	/**
	 * True only when the status ID equals 100, since Integer.equals with an autoboxed int compares
	 * values. currentStatusId must be set, because the call is made on the getter's result.
	 */
	public boolean isAcceptedPayment() {
		return getCurrentStatusId().equals(100);
	}
}
