/*
 * Asks the user for a future time for a voice order inside a dialog filled by
 * DateTimePickerFields, building it in a task passed to UiThreadGuard.post. When the picker calls
 * hideTimeSettings, the dialog closes and the listener is told to pull the chosen time. Cancelling
 * with back closes the dialog and aborts the order.
 */
package biz.welrelio.ima.activities.mainMenu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

import biz.welrelio.ima.redshift.FutureEventListener;
import biz.welrelio.ima.service.distribution.view.DateTimePickerFields;
import biz.welrelio.ima.utils.threading.UiThreadGuard;
import biz.welrelio.iqos_swipe.R;

public class RedShiftFutureVoiceDialog {
   /**
    * Set true just before the picker fields are built and false just before the dialog is shown,
    * so isShowing is true only while the picker is being constructed.
    */
   static boolean showing = false;

    public static void promptDialog(final FutureEventListener futureEventListener, final Context context) {

        Runnable task = new Runnable() {
            @Override
            public void run() {

                final Dialog futureVoiceDialog = new Dialog(context);
                futureVoiceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                futureVoiceDialog.setContentView(R.layout.future_voice_layout);
                futureVoiceDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                futureVoiceDialog.setCancelable(true);
                // Back cancels the dialog, but a touch outside does not, so aborting takes a
                // deliberate back press.
                futureVoiceDialog.setCanceledOnTouchOutside(false);
                futureVoiceDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        futureVoiceDialog.dismiss();
                        futureEventListener.abortOrder();
                    }
                });

                showing = true;
                // The picker's hideTimeSettings hook is used as the completion signal; the other
                // two hooks do nothing in this dialog.
                new DateTimePickerFields(futureVoiceDialog, context) {

                    @Override
                    protected void hideTimeSettings() {
                        futureVoiceDialog.dismiss();
                        futureEventListener.pullFutureTime();

                    }

                    @Override
                    protected void showDeliveryOrPickup() {
                        //do nothing
                    }

                    @Override
                    protected void updateOrderTime(String pickupTimeForDisplay) {
                        //do nothing
                    }
                };

                showing = false;
                futureVoiceDialog.show();
            }
        };

        // Nothing is built until UiThreadGuard runs the task, so the dialog does not exist yet
        // when promptDialog returns.
        UiThreadGuard.post(task);
    }


    public static boolean isShowing() {
        return showing;
    }
}
