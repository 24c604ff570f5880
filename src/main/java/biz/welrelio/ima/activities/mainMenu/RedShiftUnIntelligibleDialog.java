package biz.welrelio.ima.activities.mainMenu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import biz.welrelio.iqos_swipe.R;
import biz.welrelio.ima.utils.threading.UiThreadGuard;

/**
 * 
 * A very primitive dialog utility to notify the user that redshift didn't understand them
 */
public class RedShiftUnIntelligibleDialog {

	/**
	 * Safe to call from any thread; the dialog is built and shown inside a task handed to
	 * UiThreadGuard rather than inline.
	 */
	public static void promptDialog(final Context context) {
    	Runnable task = new Runnable() {

			@Override
			public void run() {
				// prepare the alert box
	        	AlertDialog.Builder alertbox = new AlertDialog.Builder(context);
	        		// set the message to display
	        		alertbox.setTitle("Error");
	        		// The message text comes from a string resource, while the title and button
	        		// labels are literal strings.
	        		alertbox.setMessage(R.string.redShiftVoiceEmptyMessage);

	        		// set a positive/yes button and create a listener
	        		alertbox.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
	        			// dismiss the dialog when the button is clicked
	        			public void onClick(DialogInterface dialog, int which) {
	        				dialog.dismiss();
	        			    }
	        			});

	        		final AlertDialog voiceEmptyDialog = alertbox.create();

	        		// show it
	        		voiceEmptyDialog.show();
			}
    		
    	};
    	// Dialog creation and show() are deferred to the posted task, so the dialog may not be
    	// visible when this method returns.
    	UiThreadGuard.post(task);
        
	}
}
