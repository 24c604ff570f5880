/*
 * Prepares and checks the distribution dialog's text fields. setDeliverDetails fills the fields of
 * the chosen delivery option from stored distribution data. It then records which of those fields
 * are required, based on the configured contact requirement, in a static array shared by every
 * instance. checkForEmptyEditTextFields marks each blank required field with an error, or for
 * pickup passes the name and phone fields to DistroService. setDeliverDetails must run first, or
 * the delivery check will not see the right fields.
 */
package biz.welrelio.ima.service.distribution;

import android.widget.EditText;

import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.customBuild.DistroRequirmentEnum;
import biz.welrelio.ima.service.distribution.view.AddressView;
import biz.welrelio.ima.service.distribution.view.DeliveryView;
import biz.welrelio.ima.service.operationalNotes.OperationalNote_Service;

public class DistroDialogRequiredFieldManager {
	/**
	 * Returns true when nothing required is blank. The delivery path checks every field in the
	 * shared array and does not stop at the first blank one, so each blank field gets its own
	 * error. Pickup, or a delivery check made before any array was built, goes to
	 * DistroService.fieldsAreFilled, which also stores the typed name and phone in the order
	 * contact profile.
	 */
	public boolean checkForEmptyEditTextFields(boolean isDelivery,
			PickupFields pickupFields) {
		boolean areAllFieldsThere = true;
		EditText phoneNumber = pickupFields.getPickupPhoneET();
		EditText name = pickupFields.getPickupNameET();
		try {
			if (arrayOfFields != null && isDelivery) {
				for (EditText field : arrayOfFields) {
					if (field.getText().toString().length() <= 0) {
						field.setError("This field is required");
						areAllFieldsThere = false;
					}
				}
			} else {
				areAllFieldsThere = DistroService.fieldsAreFilled(name,
						phoneNumber);
			}
		} catch (Exception ex) {
			// An exception is posted as an operational note with code 4000, and the result keeps
			// whatever value it held when the exception was thrown.
			OperationalNote_Service
					.postNote(
							4000,
							ex.getMessage()
									+ "at DistroDialog.java" +
									" private boolean checkForEmptyEditTextFields(EditText[] fields)");
		}
		return areAllFieldsThere;
	}

	// Fields that must be filled in for the currently selected delivery option
	private static EditText[] arrayOfFields;

	/**
	 * The free-form details box is filled from the stored free-form details.
	 */
	private void setValuesForFreeFormAddress(EditText freeFormAddress,
			EditText freeFormName, EditText freeFormPhone) {
		try {
			freeFormName.setText(DistroService.getNameForPickup());
			freeFormAddress.setText(ClientFacade.getState().getDistroData().getFreeFormDetails());
			freeFormPhone.setText(ClientFacade.getState().getDistroData()
					.getFreeFormPhone());

		} catch (Exception e) {
		}
		// The details box is always required, and the name and phone are added according to the
		// contact requirement, so NAME_REQUIRED yields the details plus the name.
		DistroRequirmentEnum contactRequirement = ClientFacade.getState().customSettings
				.getmContactRequirments();
		if (contactRequirement == DistroRequirmentEnum.BOTH_REQUIRED)
			arrayOfFields = new EditText[] { freeFormAddress, freeFormName,
					freeFormPhone };
		else if (contactRequirement == DistroRequirmentEnum.NAME_REQUIRED)
			arrayOfFields = new EditText[] { freeFormAddress, freeFormName };
		else if (contactRequirement == DistroRequirmentEnum.PHONE_REQUIRED)
			arrayOfFields = new EditText[] { freeFormAddress, freeFormPhone };
		else
			arrayOfFields = new EditText[] { freeFormAddress };
	}

	private void setValuesForStreetAddress(EditText line1, EditText line2,
			EditText city, EditText state, EditText zipCode,
			EditText phoneNumber, EditText nameForLine) {
		try {
			nameForLine.setText(DistroService.getNameForPickup());
			line1.setText(ClientFacade.getState().getDistroData().getAddress1());
			line2.setText(ClientFacade.getState().getDistroData().getAddress2());
			city.setText(ClientFacade.getState().getDistroData().getCity());
			state.setText(ClientFacade.getState().getDistroData()
					.getAddressState());
			zipCode.setText(ClientFacade.getState().getDistroData()
					.getAddressZipCode());
			phoneNumber.setText(DistroService.getPhoneForPickup());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The required list is rebuilt even when filling failed above, so validation still runs
		// against these fields.
		DistroRequirmentEnum contactRequirement = ClientFacade.getState().customSettings
				.getmContactRequirments();
		if (contactRequirement == DistroRequirmentEnum.BOTH_REQUIRED)
			arrayOfFields = new EditText[] { nameForLine, line1, city, state,
					phoneNumber };
		else if (contactRequirement == DistroRequirmentEnum.NAME_REQUIRED)
			arrayOfFields = new EditText[] { nameForLine, line1, city, state };
		else if (contactRequirement == DistroRequirmentEnum.PHONE_REQUIRED)
			arrayOfFields = new EditText[] { line1, city, state, phoneNumber };
		else
			arrayOfFields = new EditText[] { line1, city, state };
	}

	private void setValuesForArenaDelivery(EditText arenaName,
			EditText arenaPhone, EditText arenaPhone2, EditText arenaRow,
			EditText arenaSeat, EditText arenaSection) {
		try {
			arenaName.setText(DistroService.getNameForPickup());
			arenaPhone.setText(DistroService.getPhoneForPickup());
			arenaRow.setText(ClientFacade.getState().getDistroData().arenaFields.row);
			arenaSeat.setText(ClientFacade.getState().getDistroData().arenaFields.seat);
			arenaSection.setText(ClientFacade.getState().getDistroData().arenaFields.section);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Row, seat and section are always required, and the name and phone are added according to
		// the contact requirement, so PHONE_REQUIRED gives phone, row, seat and section.
		DistroRequirmentEnum contactRequirement = ClientFacade.getState().customSettings
				.getmContactRequirments();
		if (contactRequirement == DistroRequirmentEnum.BOTH_REQUIRED)
			arrayOfFields = new EditText[] { arenaName, arenaPhone,
					arenaRow, arenaSeat, arenaSection };
		else if (contactRequirement == DistroRequirmentEnum.NAME_REQUIRED)
			arrayOfFields = new EditText[] { arenaName, arenaRow,
					arenaSeat, arenaSection };
		else if (contactRequirement == DistroRequirmentEnum.PHONE_REQUIRED)
			arrayOfFields = new EditText[] { arenaPhone, arenaRow, arenaSeat,
					arenaSection };
		else
			arrayOfFields = new EditText[] { arenaRow, arenaSeat, arenaSection };
	}

	/**
	 * Fetches every field of all three layouts, then fills and registers only the chosen one. The
	 * option is matched ignoring case, so "arena seat" picks the arena layout. Any other option,
	 * such as an empty string, falls to the free-form layout.
	 */
	public void setDeliverDetails(String deliveryOption,
			DeliveryView deliveryFields) {
		ArenaFields arenaFields = deliveryFields.getArenaFields();
		FreeFormFields freeFormFields = deliveryFields.getFreeFormFields();
		AddressView addressFields = deliveryFields.getAddressFields();

		EditText freeFormAddress = freeFormFields.getFreeFormDetails();
		EditText freeFormName = freeFormFields.getFreeFormName();
		EditText freeFormPhone = freeFormFields.getFreeFormPhone();

		EditText arenaNameET = arenaFields.getArenaName();
		EditText arenaPhneET = arenaFields.getArenaPhone();
		EditText arenaRowET = arenaFields.getArenaRow();
		EditText arenaSeatET = arenaFields.getArenaSeat();
		EditText arenaSectionET = arenaFields.getArenaSection();

		EditText addressLine1 = addressFields.getAddressLine1();
		EditText addressLine2 = addressFields.getAddressLine2();
		EditText addressCity = addressFields.getCity();
		EditText addressState = addressFields.getState();
		EditText addressZipcode = addressFields.getZipcode();
		EditText addressPhone = addressFields.getAddressPhone_ET();
		EditText addressNameForAddress = addressFields.getNameForAddress();

		if (deliveryOption.equalsIgnoreCase("Arena Seat")) {
			setValuesForArenaDelivery(arenaNameET, arenaPhneET, arenaPhneET,
					arenaRowET, arenaSeatET, arenaSectionET);
		} else if (deliveryOption.equalsIgnoreCase("Street Address")) {
			setValuesForStreetAddress(addressLine1, addressLine2, addressCity,
					addressState, addressZipcode, addressPhone,
					addressNameForAddress);
		} else
			setValuesForFreeFormAddress(freeFormAddress, freeFormName,
					freeFormPhone);

	}
}
