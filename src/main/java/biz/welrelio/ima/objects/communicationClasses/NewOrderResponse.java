/*
 * Holds the server's reply to a new-order request and lets a kept instance be refreshed from a
 * later reply. updateStatus replaces status, totals, tax, errors and failure code outright, but
 * keeps the order ID and promised time when the newer reply leaves them null. setError turns an
 * exception message into error text and, when the message starts with three digits, a numeric
 * failure code.
 */
package biz.welrelio.ima.objects.communicationClasses;

import biz.welrelio.ima.objects.ioms_native_objects.OrderErrors;

public class NewOrderResponse {
	/**
	 * Values that outside contexts need access to.
	 */
	public String currentStatus;
	public String distributionPromisedTime;
	public Integer orderId;
	private Double subTotal;
	private Double tax;
	private Double orderTotalAmount;
	public Integer currentStatusId;
	public OrderErrors orderErrors;
	public Boolean locationUpdateRequired;
	public Integer locationUpdateInterval;

	public String errors;
	public Integer failureCode;

	@Override
	public String toString() {
		return "NewOrderResponse [currentStatus=" + currentStatus
				+ ", distributionPromisedTime=" + distributionPromisedTime
				+ ", orderId=" + orderId + ", subTotal=" + subTotal + ", tax="
				+ tax + ", orderTotalAmount=" + orderTotalAmount
				+ ", currentStatusId=" + currentStatusId + ", orderErrors="
				+ orderErrors + ", locationUpdateRequired="
				+ locationUpdateRequired + ", locationUpdateInterval="
				+ locationUpdateInterval + ", errors=" + errors
				+ ", failureCode=" + failureCode + "]";
	}

	public String getDistributionPromisedTime() {
		return this.distributionPromisedTime;
	}

	public void setDistributionPromisedTime(String distributionPromisedTime) {
		this.distributionPromisedTime = distributionPromisedTime;
	}

	/**
	 * Unboxes orderId, so it must be set before this is called.
	 */
	public int getOrderId() {
		return this.orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public String getCurrentStatus() {
		return this.currentStatus;
	}

	public void setCurrentStatus(String currentStatus) {
		this.currentStatus = currentStatus;
	}

	public Double getSubTotal() {
		return this.subTotal;
	}

	public void setSubTotal(Double subTotal) {
		this.subTotal = subTotal;
	}

	public Double getTax() {
		return this.tax;
	}

	public void setTax(Double tax) {
		this.tax = tax;
	}

	public Double getOrderTotalAmount() {
		return orderTotalAmount;
	}

	public void setOrderTotalAmount(Double orderTotalAmount) {
		this.orderTotalAmount = orderTotalAmount;
	}

	public Integer getCurrentStatusId() {
		return this.currentStatusId;
	}

	public void setCurrentStatusId(Integer currentStatusId) {
		this.currentStatusId = currentStatusId;
	}

	/**
	 * The first three characters of the message become failureCode, so "404 Not Found" gives 404.
	 * "Timeout" fails to parse and is ignored, leaving failureCode unchanged. A message under
	 * three characters sets only errors, and a null message sets errors to null while the length
	 * check's exception is swallowed.
	 */
	public void setError(Exception e) {
		try {
			this.errors = e.getMessage();
			if (this.errors.length() >= 3) {
				String s = this.errors.substring(0, 3);
				this.failureCode = Integer.valueOf(s);
			}
		} catch (Exception e1) {
		}
	}

	public void updateStatus(NewOrderResponse responseObject) {
		this.currentStatus = responseObject.currentStatus;
		this.currentStatusId = responseObject.currentStatusId;

		// copied unconditionally so stale values are cleared
		this.orderTotalAmount = responseObject.orderTotalAmount;
		this.subTotal = responseObject.subTotal;
		this.errors = responseObject.errors;
		this.tax = responseObject.tax;
		this.failureCode = responseObject.failureCode;

		// An absent orderId or promised time in the newer reply keeps the earlier value instead of
		// erasing it.
		if (responseObject.orderId != null) {
			this.orderId = responseObject.orderId;
		}
		if (responseObject.distributionPromisedTime != null) {
			this.distributionPromisedTime = responseObject.distributionPromisedTime;
		}
	}

}
