/*
 * Builds the outgoing new-order payload from the cart summary and app-wide state read through
 * ClientFacade. The main constructor fills the delivery address and zipcode only when OrderService
 * reports delivery selected. It takes its coordinate pair from a valid override, the GPS tracker
 * or the configured settings. It then expands every summary line into one OrderedItems entry per
 * unit under a single sub-order, and any item without a menu or item ID aborts construction with
 * PlaceOrderException.
 */
package biz.welrelio.ima.objects.communicationClasses;

import android.content.Context;

import biz.welrelio.ima.objects.modelClasses.OrderedItems;
import biz.welrelio.ima.objects.modelClasses.SubOrders;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.distribution.DistroService;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.menu.OrderSummaryItem;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.ima.service.order.PlaceOrderException;
import biz.welrelio.ima.utils.GPSTracker;

import java.util.ArrayList;
import java.util.Arrays;

public class NewOrderRequest {
	public String currentStatus;
	public String deliveryAddress;
	public String distributionType;

	public String[] getLocationPlace() {
		return locationPlace;
	}

	/**
	 * Coordinate pair as strings, latitude first then longitude, from whichever source supplied
	 * it.
	 */
	private String[] locationPlace;
	private String iccUserKey;

	public String getIccUserKey() {
		return iccUserKey;
	}

	public SubOrders[] subOrders;
	public Long contactPhoneNumber;
	public String requestedDateTime;
	public Double tip;
	public Integer paymentTypeId;
	public String customerName;
	public String transactionId;
	public String deliveryZipcode;
	public Integer Hour;
	public Integer orderNumber;

	@Override
	public String toString() {
		return "NewOrderRequest [currentStatus=" + currentStatus
				+ ", deliveryAddress=" + deliveryAddress + ", distributionType="
				+ distributionType + ", locationPlace="
				+ Arrays.toString(locationPlace) + ", iccUserKey=" + iccUserKey
				+ ", subOrders=" + Arrays.toString(subOrders)
				+ ", requestedDateTime=" + requestedDateTime
				+ ", contactPhoneNumber=" + contactPhoneNumber + ", tip=" + tip
				+ ", paymentTypeId=" + paymentTypeId + ", customerName="
				+ customerName + ", transactionId=" + transactionId
				+ ", deliveryZipcode=" + deliveryZipcode + ", Hour=" + Hour
				+ ", orderNumber=" + orderNumber + "]";
	}

	public NewOrderRequest(
			ArrayList<OrderSummaryItem> orderSummaryItems,
			Context context, String[] gpsOverride, String deliveryAddress,
			String pickUpTime, Double tipamount, String customerName,
			Integer paymentId, String delivDetailsZipcodeStr_9, GPSTracker gps)
			throws PlaceOrderException {

		ArrayList<OrderedItems> order;
		int size;
		int currOrderSize;
		OrderedItems currItem;
		int summarySize = orderSummaryItems.size();

		setDeliveryAddress(deliveryAddress);
		setRequestedDateTime(pickUpTime);
		this.customerName = ClientFacade.getState().getDistroData()
				.getOrderContactProfile().getCustomerName();
		this.paymentTypeId = paymentId;

		// When tipping is disabled, tip stays null whatever amount is passed.
		if (ClientFacade.getState().tipState.getTippingEnabled()) {
			// pass in tip amount when tips are enabled
			this.tip = tipamount;
		}

		// transactionId is copied only when MasterMenu holds one and the configured org name ends
		// with "1.5"; otherwise it stays null.
		if (MasterMenu.transactionId != null
				&& ClientFacade.getState().customSettings.getmOrgName()
						.endsWith("1.5")) {
			this.transactionId = MasterMenu.transactionId;
		}

		this.iccUserKey = "123456789";

		this.currentStatus = "???";

		// try and get this from GPS
		try {
			// A null tracker throws GPSNullCoordinantsException, so the catch falls back to the
			// configured latitude and longitude.
			this.locationPlace = getLocation(gpsOverride, gps);
		} catch (biz.welrelio.ima.utils.GPSNullCoordinantsException e) {
			// otherwise, use the configured coordinates
			this.locationPlace = new String[] {
					ClientFacade.getState().customSettings.getmLatitude(),
					ClientFacade.getState().customSettings.getmLongitude() };
			e.printStackTrace();
		}
		// Exactly one sub-order is created, and it receives every expanded item.
		this.subOrders = new SubOrders[1];
		this.subOrders[0] = new SubOrders();

		setDeliveryZipcode(delivDetailsZipcodeStr_9);

		order = new ArrayList<OrderedItems>();
		size = 0;
		// Quantities expand into repeated entries: lines with quantities 2 and 1 give three
		// entries, with formatForOrder called once per unit. A quantity of 0 adds nothing, and an
		// empty summary yields an empty array.
		for (int j = 0; j < summarySize; j++) {
			currOrderSize = orderSummaryItems.get(j).quantity;
			for (int i = 0; i < currOrderSize; i++) {
				currItem = orderSummaryItems.get(j)
						.formatForOrder();
				// Each item is checked before it is added, so the first item missing an ID throws
				// and the partly built request is never returned.
				this.verifyOrderdItem(currItem);
				order.add(currItem);
				size++;
			}
		}
		// The array is sized to exactly size, so toArray fills and returns it rather than
		// allocating another.
		this.subOrders[0].orderedItems = new OrderedItems[size];
		this.subOrders[0].orderedItems = order
				.toArray(this.subOrders[0].orderedItems);
		// A phone string that is not a plain number makes Long.valueOf throw NumberFormatException
		// rather than PlaceOrderException.
		this.contactPhoneNumber = Long.valueOf(ClientFacade.getState()
				.getDistroData().getOrderContactProfile().getCustomerPhone());
	}

	private void verifyOrderdItem(OrderedItems orderedItem)
			throws PlaceOrderException {
		if (orderedItem.getMenuId() == null) {
			throw new PlaceOrderException("MenuId is null");
		}
		if (orderedItem.getItemId() == null) {
			throw new PlaceOrderException("Item ID is null");
		}
	}

	/**
	 * For pickup orders the field is left untouched; for delivery the input goes through
	 * DistroService's 9-digit conversion.
	 */
	public void setDeliveryZipcode(String deliveryZipcode) {
		if (OrderService.deliverySelected())
			this.deliveryZipcode = DistroService
					.get9DigitZipCode(deliveryZipcode);
	}

	public NewOrderRequest() {
	}

	/**
	 * A valid override beats the tracker's reading, but only when a tracker exists; with no
	 * tracker the override is ignored and the exception is thrown.
	 */
	private String[] getLocation(String[] gpsOverride, GPSTracker gps)
			throws biz.welrelio.ima.utils.GPSNullCoordinantsException {
		if (gps == null) {
			throw new biz.welrelio.ima.utils.GPSNullCoordinantsException();
		}
		if (gpsOverride != null && overrideChecksOut(gpsOverride)) {
			return gpsOverride;
		} else {
			return new String[] { gps.getLatitudeString(),
					gps.getLongitudeString() };
		}
	}

	/**
	 * Valid means exactly two non-null entries; the contents are not parsed, so any two strings
	 * pass.
	 */
	private boolean overrideChecksOut(String[] gpsOverride) {
		if (gpsOverride == null || gpsOverride.length != 2) {
			return false;
		} else if (gpsOverride[0] == null || gpsOverride[1] == null) {
			return false;
		}
		return true;
	}

	/**
	 * Null or empty input keeps the current value instead of clearing it.
	 */
	public void setRequestedDateTime(String str) {
		if (str != null && !str.equals("")) {
			this.requestedDateTime = str;
		}
	}

	/**
	 * The address is stored only when it is non-empty and delivery is selected; otherwise the
	 * field keeps its current value.
	 */
	public void setDeliveryAddress(String address) {
		if (address == null || address.equals(""))
			return;
		if (OrderService.deliverySelected()) {
			this.deliveryAddress = address;
		}
	}
}
