/*
 * Plain field holder for the server's reply to an order status update.
 */
package biz.welrelio.ima.objects.communicationClasses;

public class UpdateResponse {
	public String currentStatus;
	public Integer currentStatusId;
	public int locationUpdateInterval;
	public Boolean locationUpdateRequired;
	public int orderNumber;
	public String distributionPromisedDate;
}
