/*
 * Abstract controller for the delivery and pickup radio buttons in the distribution dialog. The
 * constructor looks up both buttons and hides whichever option the shared distribution manager
 * reports as disabled. It then attaches listeners that switch the order type through OrderService
 * and call the subclass's show, hide and validity hooks. The buttons and the dialog are static, so
 * every instance works on the buttons of the most recently constructed dialog.
 */
package biz.welrelio.ima.service.distribution;

import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.RadioButton;

import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.iqos_swipe.R;

public abstract class DistroRadioButtonView {
	private static RadioButton delivery_radio_btn;
	private static RadioButton pickup_radio_btn;
	private DistroSettings distroSettings;
	private static Dialog savedDeliveryDialog;

	/**
	 * Disabled options are handled before the listeners are attached, so the setChecked calls here
	 * only change the buttons and do not run OrderService. If both options are disabled, both
	 * buttons are hidden and delivery ends up checked.
	 */
	public DistroRadioButtonView(Dialog deliveryDialog
			) {
		delivery_radio_btn = (RadioButton) deliveryDialog
				.findViewById(R.id.distro_delivery_radio);
		pickup_radio_btn = (RadioButton) deliveryDialog
				.findViewById(R.id.distro_pickup_radio);
		savedDeliveryDialog = deliveryDialog;

		this.distroSettings = distroSettings;
		if (!ClientFacade.getState().getDistroManager().isDeliveryEnabled()) {
			hideDelivery(true);
			pickup_radio_btn.setChecked(true);
			delivery_radio_btn.setVisibility(View.GONE);
		}
		if (!ClientFacade.getState().getDistroManager().isPickupEnabled()) {
			hidePickup(true);
			delivery_radio_btn.setChecked(true);
			pickup_radio_btn.setVisibility(View.GONE);
		}
		pickup_radio_btn
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Only a change to checked acts here. Each listener unchecks the other
						// button itself, and that uncheck reaches the other listener as false, so
						// it is ignored.
						if (isChecked) {

							OrderService.setToPickup();
							delivery_radio_btn.setChecked(false);
							hideTimeView();
							hideDelivery(true);
							showPickup();
							updateValidity();

						}
					}
				});
		delivery_radio_btn
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {

							// When the order was already in delivery, the address is marked
							// confirmed before OrderService switches to delivery.
							if (ClientFacade.getState().getDistroManager()
									.isDelivery())
								ClientFacade.getState().getDistroManager()
										.setAddressConfirmed(true);
							OrderService.setToDelivery();
							pickup_radio_btn.setChecked(false);
							hideTimeView();
							showDelivery();
							hidePickup(true);
							updateValidity();
						}
					}
				});
	}

	public synchronized RadioButton getDelivery_radio_btn() {
		return delivery_radio_btn;
	}

	public synchronized RadioButton getPickup_radio_btn() {
		return pickup_radio_btn;
	}

	public void removeDeliveryAsAnOption() {
		hideDelivery(true);
		showPickup();
		delivery_radio_btn.setVisibility(View.GONE);

	}

	/**
	 * Throws when pickup is disabled. Otherwise checking the button runs its listener, which
	 * switches the order; if the button is already checked, Android does not call the listener
	 * again.
	 */
	public void setToPickup() throws DestrobutionTypeNotSupportedException {
		if (!ClientFacade.getState().getDistroManager().isPickupEnabled())
			throw new DestrobutionTypeNotSupportedException();
		else {
			pickup_radio_btn.setChecked(true);
			delivery_radio_btn.setChecked(false);
		}
	}

	public void setToDelivery() throws DestrobutionTypeNotSupportedException {
		if (!ClientFacade.getState().getDistroManager().isDeliveryEnabled())
			throw new DestrobutionTypeNotSupportedException();
		else {
			delivery_radio_btn.setChecked(true);
			pickup_radio_btn.setChecked(false);
		}
	}

	/**
	 * Switches the order to delivery only when the delivery button is enabled, but shows the
	 * delivery views, hides pickup and rechecks validity in every case.
	 */
	public void disableDelivery() {
		if (delivery_radio_btn.isEnabled())
			OrderService.setToDelivery();
		showDelivery();
		hidePickup(true);
		updateValidity();
	}

	public void hideViews() {
		delivery_radio_btn.setVisibility(View.GONE);
		pickup_radio_btn.setVisibility(View.GONE);
	}

	/**
	 * Visibility follows the manager's enabled flags, which restores enabled options after
	 * hideViews.
	 */
	public void showFields() {
		if (ClientFacade.getState().getDistroManager().isDeliveryEnabled())
			delivery_radio_btn.setVisibility(View.VISIBLE);
		else
			delivery_radio_btn.setVisibility(View.GONE);

		if (ClientFacade.getState().getDistroManager().isPickupEnabled())
			pickup_radio_btn.setVisibility(View.VISIBLE);
		else
			pickup_radio_btn.setVisibility(View.GONE);
	}

	/**
	 * Hooks supplied by the subclass. The listeners call hideTimeView, then the show and hide
	 * pair, then updateValidity, in that order.
	 */
	protected abstract void hidePickup(boolean checkVerification);

	protected abstract void showDelivery();

	protected abstract void showPickup();

	protected abstract void updateValidity();

	protected abstract void hideDelivery(boolean b);

	protected abstract void hideTimeView();
}
