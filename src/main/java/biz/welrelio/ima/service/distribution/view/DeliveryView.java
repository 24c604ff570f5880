/*
 * Controls the delivery section of the distribution dialog: a title, a fee label and three field
 * groups (street address, arena seat, free-form). The shared DistributionObject's mode chooses
 * which group is shown, filled and saved. The constructor looks up the labels, builds the groups,
 * and forwards AddressView's preset location to the subclass's useSetLocation. Subclasses supply
 * dismissDialog, hidePickup, useSetLocation and uspsTaxLogic. Error and out-of-range messages
 * reuse the fee label and are posted to the UI thread, so they can be called from any thread.
 */
package biz.welrelio.ima.service.distribution.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import biz.welrelio.ima.core.SmartyStreets_core;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.distribution.ArenaFields;
import biz.welrelio.ima.service.distribution.DeliveryViewListener;
import biz.welrelio.ima.service.distribution.DistributionObject;
import biz.welrelio.ima.service.distribution.DistroDialogInterface;
import biz.welrelio.ima.service.distribution.FreeFormFields;
import biz.welrelio.ima.service.distribution.model.DeliveryAddressModel;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.ima.utils.threading.UiThreadGuard;
import biz.welrelio.iqos_swipe.R;

public abstract class DeliveryView implements DeliveryViewListener {
	/**
	 * These are static, so they hold the labels of the most recently constructed instance.
	 */
	private static TextView deliveryFeeTV;
	private static TextView deliveryTitle;
	private AddressView addressFields;
	private ArenaFields arenaFields;
	private FreeFormFields freeFormFields;
	
	protected abstract void dismissDialog();
	protected abstract void hidePickup();
	protected abstract void useSetLocation(DeliveryAddressModel value);
	protected abstract void uspsTaxLogic();
	
	public DeliveryView(Dialog deliveryDialog, final Context context, final DistroDialogInterface distroDialog) {
		deliveryFeeTV = (TextView) deliveryDialog.findViewById(R.id.distro_delivery_fee);
		deliveryTitle = (TextView) deliveryDialog.findViewById(R.id.distro_delivery_title);

		freeFormFields = new FreeFormFields(deliveryDialog);
		addressFields = new AddressView(deliveryDialog, context, distroDialog) {

			@Override
			protected void usePresetLocation(DeliveryAddressModel deliveryModel) {
				DeliveryView.this.useSetLocation(deliveryModel);
			}
		};
		arenaFields = new ArenaFields(deliveryDialog);

		// Tapping the title hides the pickup section and shows the delivery fields.
		deliveryTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hidePickup();
				showDeliveryFields();
			}
		});

	
		refreshDeliveryFeeLabel();
	}

	/**
	 * Runs from the constructor and from showDeliveryFields, which also puts back the fee text
	 * that error messages replace; a delivery label of "Delivery" gives the title "Delivery
	 * Setup".
	 */
	private void refreshDeliveryFeeLabel() {
		deliveryFeeTV.setText("Delivery Fee: " + ClientFacade.getState().getDeliveryFee().getDelivery_fee_string());
		deliveryTitle.setText(OrderService.getLabelForDelivery() + " Setup");
	}

	/**
	 * The getters lock on this instance.
	 */
	public synchronized AddressView getAddressFields() {
		return addressFields;

	}

	public synchronized ArenaFields getArenaFields() {
		return arenaFields;

	}

	public synchronized FreeFormFields getFreeFormFields() {
		return freeFormFields;

	}

	/**
	 * Street addresses copy seven values, including the phone. Arena seats write the contact and
	 * the row, seat and section, and then dismiss the dialog. Any other mode hands the free-form
	 * group to OrderService, and only the arena path dismisses the dialog here.
	 */
	public void saveDeliverySettings() {
		DistributionObject distroObject = ClientFacade.getState().getDistroData();

		
		if (distroObject.isStreetAddress()) {
			distroObject.setAddressFields(addressFields.getNameText(), addressFields.getAddress1Text(), addressFields.getAddress2Text(), addressFields.getCityText(), addressFields.getStateText(), addressFields.getZipText(), addressFields.getAddressPhone_ET().getText().toString());
		
		} else if (distroObject.isArenaSeat()) {
			distroObject.getOrderContactProfile().setCustomerName(arenaFields.getArenaNameText());
			distroObject.getOrderContactProfile().setCustomerPhone(arenaFields.getArenaPhoneText());
			distroObject.arenaFields.row = arenaFields.getArenaRowString();
			distroObject.arenaFields.seat = arenaFields.getArenaSeatString();
			distroObject.arenaFields.section = arenaFields.getArenaSectionText();
			dismissDialog();
		} else {
			OrderService.setFreeFormFields(freeFormFields);
		}
	}

	/**
	 * Only the group that matches the current mode is filled.
	 */
	public void populateFieldsFromSettings() {
		DistributionObject distroObject = ClientFacade.getState().getDistroData();

		if (distroObject.isStreetAddress()) {
			addressFields.populateFieldsFromSavedSettings();
		} else if (distroObject.isArenaSeat()) {
			arenaFields.populateFieldsFromSavedSettings();

		} else {
			freeFormFields.populateFieldsFromSavedSettings();
		}
	}

	public void showDeliveryFields() {
		DistributionObject distroObject = ClientFacade.getState().getDistroData();

		deliveryTitle.setVisibility(View.VISIBLE);
		deliveryFeeTV.setVisibility(View.VISIBLE);
		// Only the matching group is shown and the others are not hidden here; hideDeliveryFields
		// hides all three.
		if (distroObject.isStreetAddress()) {
			addressFields.showAllAddressFields();
		} else if (distroObject.isArenaSeat()) {
			arenaFields.showAllArenaFields();
		} else {
			freeFormFields.showAllFields();
		}

		refreshDeliveryFeeLabel();
	}

	public void hideDeliveryFields() {
		deliveryTitle.setVisibility(View.GONE);
		deliveryFeeTV.setVisibility(View.GONE);
		addressFields.hideFields();
		arenaFields.hideAllArenaFields();
		freeFormFields.hideFields();
	}

	/**
	 * Fills the street address fields from a saved delivery address.
	 * 
	 */
	protected void populateValues(DeliveryAddressModel value) {
		DistributionObject distroObject = ClientFacade.getState().getDistroData();
		if (distroObject.isStreetAddress()) {
			addressFields.setAddressLine1(value.getDelivDetailsAddressLine_1_Str());
			addressFields.setAddressLine2("");
			addressFields.setCity(value.getDelivDetailsCityStr());
			addressFields.setState(value.getDelivDetailsStateStr());
			addressFields.setZipcode(value.getDelivDetailsZipcodeStr());
		} else if (distroObject.isArenaSeat()) {

		}
	}

	/**
	 * Only street addresses are checked; every other mode counts as filled.
	 */
	public boolean isFieldsFilled() {
		DistributionObject distroObject = ClientFacade.getState().getDistroData();
		if (distroObject.isStreetAddress()) {
			return addressFields.isFieldsFilled();
		} else {
			return true;
		}
	}

	public void setTextToAddresFields(SmartyStreets_core zipCore) {
		addressFields.setTextToFields(zipCore);
	}

	/**
	 * Show the Merchant doesn't deliver to this address.
	 */
	public void showDeliveryOutOfRange() {
	// Uses the menu name when MasterMenu.name is set, otherwise generic merchant wording; both
	// break the line after "deliver".
	final	String DELIVERY_NOT_SUPPORTED_MESSAGE = (MasterMenu.name == null) ? "This Merchant doesn't deliver\n" + "to this Address." : MasterMenu.name + " doesn't deliver\n" + "to this Address.";
		Runnable updateColor = new Runnable() {
			@Override
			public void run() {
				deliveryFeeTV.setText(DELIVERY_NOT_SUPPORTED_MESSAGE);
				deliveryFeeTV.setBackgroundColor(Color.parseColor("#FFE23B"));
			}
		};
		UiThreadGuard.post(updateColor);
	}

	public void clearErrorMessage() {
		Runnable updateColor = new Runnable() {
			@Override
			public void run() {
				// Resets only the background; the text stays until refreshDeliveryFeeLabel runs.
				deliveryFeeTV.setBackgroundColor(Color.WHITE);
			}
		};

		UiThreadGuard.post(updateColor);
	}
	
	public void showAddressDoesNotExistError() {
		Runnable updateColor = new Runnable() {
			@Override
			public void run() {
				deliveryFeeTV.setText("We are unable to find the address in our records. Please verify the address.");
				// Same highlight as the out-of-range message, so clearErrorMessage clears both.
				deliveryFeeTV.setBackgroundColor(Color.parseColor("#FFE23B"));
			}
		};

		UiThreadGuard.post(updateColor);
	}

}
