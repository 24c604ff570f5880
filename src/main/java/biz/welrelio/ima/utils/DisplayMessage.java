package biz.welrelio.ima.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import biz.welrelio.ima.service.menu.MasterMenu;

/**
 * Simple alert dialogs with one OK button.
 */
public class DisplayMessage {

	/**
	 * A null title shows the message alone.
	 */
	public void infoMessage(Context context, String title, String message) {
		// The context needs a window, so an Activity is expected; back or a tap outside also
		// closes the dialog.
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).show();
	}

	/**
	 * The refresh timer's alert; MasterMenu is told while it is up, so a second refresh does not
	 * stack another one.
	 */
	public void menusHaveChangedMessage(Context context) {
		// Told before the dialog shows, so a refresh that comes while it is up sees it.
		MasterMenu.onShowUpdateMessage();
		new AlertDialog.Builder(context).setTitle("Menus Updated")
				.setMessage("The menus have changed.")
				.setPositiveButton("OK", null)
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						// Runs on every close, OK or back, so MasterMenu is always told the dialog
						// is gone.
						MasterMenu.onDismissUpdateMessage();
					}
				}).show();
	}

	/**
	 * Only the OK button closes it, and it runs onOk.
	 */
	public void showNoMenusTryFuture(Context context, String title, String message,
			DialogInterface.OnClickListener onOk) {
		// Not cancelable, so back and outside taps do nothing and onOk always runs; a null onOk
		// just closes.
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setCancelable(false).setPositiveButton("OK", onOk).show();
	}
}
