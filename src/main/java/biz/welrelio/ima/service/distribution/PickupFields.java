/*
 * Wraps the pickup section of a delivery dialog, a title plus name and phone inputs, which the
 * constructor looks up once. Subclasses supply showPickup and hideDelivery, and a click on the
 * title calls them to switch the dialog to pickup. Values are loaded from DistroService, and
 * savePickupSettings stores them as a new OrderContactProfile in the shared distribution data of
 * client state.
 */
package biz.welrelio.ima.service.distribution;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.iqos_swipe.R;

public abstract class PickupFields {
	private TextView pickupTitle;
	private EditText pickupNameET;
	private EditText pickupPhoneET;

	public PickupFields(final Dialog deliveryDialog) {
		this.pickupTitle = (TextView) deliveryDialog.findViewById(R.id.distro_pickup_title);
		this.pickupNameET = (EditText) deliveryDialog.findViewById(R.id.distro_nameET);
		this.pickupPhoneET = (EditText) deliveryDialog.findViewById(R.id.distro_contactNumberET);
		
		// The listener calls the abstract methods through PickupFields.this, so the subclass
		// overrides run, and delivery is hidden before pickup is shown.
		this.pickupTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PickupFields.this.hideDelivery();
				PickupFields.this.showPickup();
			}
		});
	}
	
	protected abstract void showPickup();
	protected abstract void hideDelivery();
	

	public synchronized EditText getPickupNameET() {
		return this.pickupNameET;
	}

	public synchronized EditText getPickupPhoneET() {
		return pickupPhoneET;
	}

	public void hideAllViews() {
		this.pickupTitle.setVisibility(View.GONE);
		this.pickupNameET.setVisibility(View.GONE);
		this.pickupPhoneET.setVisibility(View.GONE);
	}

	public void showAllFields() {
		this.pickupTitle.setVisibility(View.VISIBLE);
		this.pickupNameET.setVisibility(View.VISIBLE);
		this.pickupPhoneET.setVisibility(View.VISIBLE);
	}

	public void populateFieldsFromSavedSettings() {
		this.pickupNameET.setText(DistroService.getNameForPickup());
		this.pickupPhoneET.setText(DistroService.getPhoneForPickup());
	}
	
	/**
	 * Returns an empty string when the view was not found, so callers get text rather than null.
	 */
	public String getPickupName() { 
		return (this.pickupNameET != null) ? this.pickupNameET.getText().toString() : ""; 
	}
	
	public String getPickupPhone() {
		return (this.pickupPhoneET != null) ? this.pickupPhoneET.getText().toString() : ""; 
	}

	/**
	 * Replaces the stored profile object instead of editing it, so anyone still holding the old
	 * profile does not see these values. Unlike getPickupName, this needs both views to have been
	 * found.
	 */
	public void savePickupSettings() {
		OrderContactProfile pickupProfile = new OrderContactProfile();
		pickupProfile.setCustomerName(this.pickupNameET.getText().toString());
		pickupProfile.setCustomerPhone(this.pickupPhoneET.getText().toString());
		ClientFacade.getState().getDistroData().setOrderContactProfile(pickupProfile);
	}

}
