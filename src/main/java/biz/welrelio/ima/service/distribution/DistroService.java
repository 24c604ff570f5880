/*
 * Acts as a facade over the shared distribution state held by ClientFacade. That state is the
 * distribution manager, which tracks whether the order is empty, pickup or delivery, and the
 * distribution data with its order contact profile. Static methods read and write the contact
 * name, phone and address, and keep the last used contact in SharedPreferences. They also validate
 * contact and delivery details before an order is verified, and choose labels for the order
 * summary. Instance methods wrap the same manager and data, and loadLocationData sets the delivery
 * options from a menu response.
 */
package biz.welrelio.ima.service.distribution;

import android.content.SharedPreferences;
import android.widget.EditText;

import biz.welrelio.ima.activities.confirmOrder.ConfirmOrderInterface;
import biz.welrelio.ima.objects.communicationClasses.GetMenuResponse;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.customBuild.DistroRequirmentEnum;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.ima.service.payment.PaySelect_Service;
import biz.welrelio.ima.utils.threading.UiThreadGuard;

public class DistroService {

	/**
	 * Passed to the profile load and save calls, so whatever is assigned at that moment receives
	 * them.
	 */
	public static DistroService_interface interfaceToActivity;

	private void loadProfile() {
		getDistroData().loadProfile(interfaceToActivity);
	}

	public static void saveProfile() {
		ClientFacade.getState().getDistroData()
				.saveProfile(interfaceToActivity);
	}

	/**
	 * Delivery takes precedence; otherwise a missing pickup profile shows "Select One" instead of
	 * the pickup label.
	 */
	public static void getCurrentDistroLayout(
			DistroOrderSummaryInterface interfaceToOrderSummary) {
		if (ClientFacade.getState().getDistroManager().isDelivery()) {
			interfaceToOrderSummary.updateOrderType(OrderService
					.getLabelForDelivery());
		} else if (ClientFacade.getState().getDistroData().noPickupProfile()) {
			interfaceToOrderSummary.updateOrderType("Select One");
		} else {
			interfaceToOrderSummary.updateOrderType(OrderService
					.getLabelForPickup());
		}
	}

	/**
	 * The contact check runs first and short-circuits. On failure the order is left in
	 * VERIFYING_DISTRIBUTION. On the UI thread, the spinner is dismissed before the distribution
	 * dialog opens so the user can supply the missing details.
	 */
	public static void verifyDistributionDetails(
			final ConfirmOrderInterface confirmOrderInterface) {
		if (isNameAndPhoneThere() && areDeliverySettingsValid())
			OrderService
					.setState(OrderService.OrderStateEnum.VERIFIED_DISTROBUTION);
		else {
			OrderService
					.setState(OrderService.OrderStateEnum.VERIFYING_DISTRIBUTION);
			UiThreadGuard.post(new Runnable() {
				@Override
				public void run() {
					confirmOrderInterface.dismissSpinner();
					confirmOrderInterface.openDistroDialog();
				}
			});

		}
	}

	/**
	 * EMPTY_ORDER and any state not listed are invalid. Pickup needs only the contact profile's
	 * required data, while delivery also needs the distribution data to be verified.
	 */
	public static boolean areDeliverySettingsValid() {
		boolean areTheyThere = true;
		switch (ClientFacade.getState().getDistroManager().state) {
		case EMPTY_ORDER:
			areTheyThere = false;
			break;
		case PICKUP:
			areTheyThere = ClientFacade.getState().getDistroData()
					.getOrderContactProfile().isRequiredDataPresent();
			break;
		case DELIVERY:
			areTheyThere = ClientFacade.getState().getDistroData()
					.getOrderContactProfile().isRequiredDataPresent()
					&& ClientFacade.getState().getDistroData().isVerified();
			break;
		default:
			areTheyThere = false;
			break;
		}
		return areTheyThere;
	}

	private static boolean isNameAndPhoneThere() {
		return getOrderContactData().isRequiredDataPresent();
	}

	/**
	 * The name is filled with what was used last to pickup, and the phone
	 * number is also filled with what was last used.
	 */
	public static void loadLastUsedContactInformation(SharedPreferences sp) {
		// Does nothing when the preferences or the contact profile is null, and a missing key
		// loads as an empty string. The keys must match those written by
		// saveLastUsedContactInformation.
		try {
			if (sp != null) {
				if (getOrderContactData() != null) {
					getOrderContactData().setCustomerName(
							sp.getString("last name used for pickup", ""));
					getOrderContactData().setCustomerPhone(
							sp.getString("last used phone number", ""));
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The preferences must not be null. The name and phone are stored under the same keys that
	 * loadLastUsedContactInformation and getContactInformation read. apply commits in memory at
	 * once and writes to disk in the background.
	 */
	public static void saveLastUsedContactInformation(SharedPreferences sp) {
		SharedPreferences.Editor spe = sp.edit();
		spe.putString("last name used for pickup", getOrderContactData()
				.getCustomerName());
		spe.putString("last used phone number", getOrderContactData()
				.getCustomerPhone());
		spe.apply();
	}

	/**
	 * We set any error messages on the fields that are blank. and we return
	 * true or false based on if the fields were filled out correctly.
	 */
	public static boolean fieldsAreFilled(EditText nameOfUserEditText,
			EditText phoneNumberOfUserEditText) {
		// The typed text is copied into the contact profile first, so the missing checks below
		// judge the current input. For name "Ana" and an empty phone, only the phone error is set
		// and false is returned. With both present, the name goes to PaySelect_Service and the
		// phone check decides the result.
		boolean areFieldsFiilled = false;

		getOrderContactData().setCustomerPhone(
				phoneNumberOfUserEditText.getText().toString());
		getOrderContactData().setCustomerName(
				nameOfUserEditText.getText().toString());
		if (getOrderContactData().isPhoneAndNameMissing()) {
			phoneNumberOfUserEditText.setError("Phone number required");
			nameOfUserEditText.setError("Name required");
		} else if (getOrderContactData().isPhoneMissing()) {
			phoneNumberOfUserEditText.setError("Phone number required");
		} else if (getOrderContactData().isNameMissing()) {
			nameOfUserEditText.setError("Name required");
		} else {
			PaySelect_Service.setNameForPickup(nameOfUserEditText.getText()
					.toString());
			phoneNumberOfUserEditText.getText().toString();
			areFieldsFiilled = isPhoneNumberUsable(phoneNumberOfUserEditText);
		}
		return areFieldsFiilled;
	}

	/**
	 * Parses the phone only when the requirement includes the phone. Long.parseLong takes digits
	 * only, so "5551234567" is stored as a number, while "555-1234" fails and marks the field.
	 * Under any other requirement the text is accepted without parsing.
	 */
	private static boolean isPhoneNumberUsable(
			EditText phoneNumberOfUserEditText) {
		boolean phoneParsed = true; // we are going to set this false if we have
									// a problem parsing the contact information
		if (phoneNumberOfUserEditText.getText() != null
				&& phoneNumberOfUserEditText.getText().toString() != null) {
			DistroRequirmentEnum contactRequirement = ClientFacade.getState().customSettings
					.getmContactRequirments();
			if (contactRequirement == DistroRequirmentEnum.PHONE_REQUIRED
					|| contactRequirement == DistroRequirmentEnum.BOTH_REQUIRED) {
				try {
					PaySelect_Service.setContactNumber(Long
							.parseLong(phoneNumberOfUserEditText.getText()
									.toString()));
				} catch (NumberFormatException nfe) {
					phoneNumberOfUserEditText.setError("Phone number required");
					phoneParsed = false;
				}
			}
		} else {
			phoneNumberOfUserEditText.setError("Phone number required");
			phoneParsed = false;
		}
		return phoneParsed;
	}

	/**
	 * Resets the manager and clears address confirmation, so the next order has to confirm its
	 * address again.
	 */
	public static void orderCleared() {
		ClientFacade.getState().getDistroManager().setToCleared();
		ClientFacade.getState().getDistroManager().setAddressConfirmed(false);
	}

	public static void orderSizeChanged(double baseCaseTotalPrice, int quantity) {
		ClientFacade.getState().getDistroManager()
				.changeOrder(baseCaseTotalPrice, quantity);

	}

	/**
	 * Returns two lines of text, for example "Pay at" above the pickup label.
	 */
	public static String getPickupLayout() {
		String layout;
		if (ClientFacade.getState().getDistroManager().isDelivery())
			layout = ("Pay upon\n" + OrderService.getLabelForDelivery());
		else
			layout = ("Pay at\n" + OrderService.getLabelForPickup());
		return layout;
	}

	public static void getContactInformation(SharedPreferences sp) {
		// A missing phone defaults to "0", which becomes 0; only the digits of the stored text are
		// read, so "(555) 123-4567" gives 5551234567, and text without digits is treated as 0.
		try {
			PaySelect_Service.setContactNumber(Long.parseLong(sp.getString(
					"last used phone number", "0").replaceAll("\\D", "")));
		} catch (NumberFormatException nfe) {
			PaySelect_Service.setContactNumber(0L);
		}

		// The name is copied as stored, or empty when none was saved.
		PaySelect_Service.setNameForPickup(sp.getString(
				"last name used for pickup", ""));

	}

	public static String getNameForPickup() {
		return getOrderContactData().getCustomerName();
	}

	public static void setNameForPickup(String nameForPickup) {
		getOrderContactData().setCustomerName(nameForPickup);

	}

	public static String getNameForAddres() {
		return ClientFacade.getState().getDistroData().getNameForAddress();
	}

	public static String getAddress1() {
		return ClientFacade.getState().getDistroData().getAddress1();
	}

	// this one is like 'apt 1234', it is not required
	public static String getAddress2() {
		return ClientFacade.getState().getDistroData().getAddress2();
	}

	public static String get9DigitZipCode(String fiveDigitZipcode) {
		return ClientFacade.getState().getDistroData().get9zip(fiveDigitZipcode);
	}

	/**
	 * Compares the stored destination ignoring case. Anything other than the arena or street
	 * labels, including the empty destination that loadLocationData sets when none is given, uses
	 * the free-form text.
	 */
	public static String getDeliveryAddressString() {
		String s;

		String deliveryDestination = ClientFacade.getState().getDistroData()
				.getDeliveryDestination();

		if (deliveryDestination.equalsIgnoreCase("Arena Seat"))
			s = ClientFacade.getState().getDistroData().getArenaForIoms();
		else if (deliveryDestination.equalsIgnoreCase("Street Address"))
			s = ClientFacade.getState().getDistroData().getAddressForIoms();
		else
			s = ClientFacade.getState().getDistroData().getFreeFormForIoms();
		return s;
	}

	/**
	 * Loads the saved profile first, then sets the destination and the delivery flag from the menu
	 * response.
	 */
	public void loadLocationData(GetMenuResponse menuObject_fromIoms) {
		loadProfile();
		String destination = "";
		// A missing destination disables delivery and stores an empty destination.
		if (menuObject_fromIoms.deliveryDestination != null) {
			destination = menuObject_fromIoms.deliveryDestination;
			getDistroManager().setDeliveryEnabled(
					menuObject_fromIoms.deliveryCapable);
		} else {
			destination = "";
			getDistroManager().setDeliveryEnabled(false);
			ClientFacade.getState().getDistroManager().deliveryEnabled = false;
		}
		ClientFacade.getState().getDistroData()
				.setDeliveryDestination(destination);

		// Creates the order's distribution object only if none exists yet, so an existing one is
		// kept.
		if (OrderService.distribution_object == null)
			OrderService.distribution_object = new DistributionObject();

		// This last assignment decides the flag. A true deliveryCapable enables delivery even
		// after the null-destination branch disabled it, and a null deliveryCapable leaves
		// delivery disabled.
		if (menuObject_fromIoms.deliveryCapable == null)
			ClientFacade.getState().getDistroManager().deliveryEnabled = false;
		else
			ClientFacade.getState().getDistroManager().deliveryEnabled = menuObject_fromIoms.deliveryCapable;
	}

	public boolean deliverySelected() {
		return getDistroManager().isDelivery();
	}

	public boolean deliveryDetailsSetPreviously() {
		return getDistroManager().isDeliveryDetailsAreSet();
	}

	public void saveDeliverySettings() {
		getDistroManager().setDeliveryDetailsAreSet(true);
	}

	public void setToDelivery() {
		getDistroManager().setToDelivery();
	}

	public void setToPickup() {
		getDistroManager().setToPickup();

	}

	public boolean orderEmpty() {
		return getDistroManager().isEmpty();

	}

	public boolean deliveryIsDisabled() {
		return !(getDistroManager().isdeliveryEnabled());
	}

	public boolean isDeliveryOnly() {
		return getDistroManager().isDeliveryOnly();
	}

	/**
	 * Marks the manager delivery-only before switching the order to delivery.
	 */
	public static void setToDeliveryOnly() {
		ClientFacade.getState().getDistroManager().setToDeliveryOnly();
		ClientFacade.getState().getDistroManager().setToDelivery();
	}

	public static String getLabel() {

		if (ClientFacade.getState().getDistroManager().isDelivery())
			return OrderService.getLabelForDelivery();
		else
			return OrderService.getLabelForPickup();
	}

	public static String getCity() {
		return ClientFacade.getState().getDistroData().getCity();
	}

	public void SetFreeFormFields(EditText freeFormName,
			EditText freeFormDetails, EditText freeFormPhone) {
		// The data setter takes name, details and phone, in a different order from this method's
		// parameters.
		getDistroData().setFreeFormFields(
				freeFormName.getText().toString(),
				freeFormDetails.getText().toString(),
				freeFormPhone.getText().toString());
	}

	private DistributionObject getDistroData() {

		return ClientFacade.getState().getDistroData();

	}

	/**
	 * Replaces the manager on the shared state, so every later call in this class uses the new
	 * one.
	 */
	public static void setCustomManager(DistributionManager customDistroManager) {
		setDistroManager(customDistroManager);

	}

	private static void setDistroManager(
			DistributionManager customDistroManager) {
		ClientFacade.getState().setDistroManager(customDistroManager);
	}

	/**
	 * The manager chooses the checked button from its state, the subtotal and the quantity.
	 */
	public void setRadioButtons(DistroRadioButtonView distroScreen, double subTotal, int qty) {
		getDistroManager().setRadioButtonsByState(distroScreen,subTotal,qty );

	}

	private DistributionManager getDistroManager() {
		return ClientFacade.getState().getDistroManager();

	}

	public static String getPhoneForPickup() {
		return getOrderContactData().getCustomerPhone();
	}

	public static void setPhoneForPickup(String phoneForPickup) {
		getOrderContactData().setCustomerPhone(phoneForPickup);

	}

	public void updateContactInformation(String nameForPickup,
			String phoneForPickup) {
		getOrderContactData().setCustomerName(nameForPickup);
		getOrderContactData().setCustomerPhone(phoneForPickup);
	}

	/**
	 * Every contact name and phone read or written in this class goes through this profile in the
	 * shared distribution data.
	 */
	private static OrderContactProfile getOrderContactData() {
		return ClientFacade.getState().getDistroData().getOrderContactProfile();
	}
}
