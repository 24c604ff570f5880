/*
 * Binds three free-form text inputs in a dialog (name, location details and phone), which callers
 * can show, hide or fill from the shared distribution data in client state. The constructor looks
 * the views up once and keeps them, so the dialog's content must already be set, or findViewById
 * returns null and later calls fail.
 */
package biz.welrelio.ima.service.distribution;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.iqos_swipe.R;

public class FreeFormFields {

	private EditText freeFormName;
	private EditText freeFormDetails;
	private EditText freeFormPhone;

	public FreeFormFields(Dialog deliveryDialog) {
		this.freeFormName = (EditText) deliveryDialog.findViewById(R.id.distro_freeFormNameET);
		this.freeFormDetails =	(EditText) deliveryDialog.findViewById(R.id.distro_freeFormLocation);
		this.freeFormPhone = (EditText) deliveryDialog.findViewById(R.id.distro_freeFormPhoneET);
	}

	public synchronized EditText getFreeFormName() {
		return this.freeFormName;
	}

	public synchronized EditText getFreeFormDetails() {
		return this.freeFormDetails;
	}
	
	public synchronized EditText getFreeFormPhone() {
		return this.freeFormPhone;
	}

	public void showAllFields() {
		this.freeFormDetails.setVisibility(View.VISIBLE);
		this.freeFormName.setVisibility(View.VISIBLE);
		this.freeFormPhone.setVisibility(View.VISIBLE);
	}
	
	/**
	 * GONE rather than INVISIBLE, so the hidden fields take no layout space in the dialog.
	 */
	public void hideFields() {
		this.freeFormDetails.setVisibility(View.GONE);
		this.freeFormName.setVisibility(View.GONE);
		this.freeFormPhone.setVisibility(View.GONE);
	}

	/**
	 * Each line reads the current client state afresh, so the fields show whatever the shared
	 * distribution data holds at the moment of the call.
	 */
	public void populateFieldsFromSavedSettings() {
		this.freeFormName.setText(ClientFacade.getState().getDistroData().getFreeFormName());
		this.freeFormDetails.setText(ClientFacade.getState().getDistroData().getFreeFormDetails());
		this.freeFormPhone.setText(ClientFacade.getState().getDistroData().getFreeFormPhone());
	}
}
