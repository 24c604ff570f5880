/*
 * Shows a single popup dialog with the record layout and a loading spinner, both held in static
 * fields. Because the popup is static, show closes any popup left open by an earlier call, even
 * one made through another instance, before building the new one. The static dismiss and spinner
 * methods act on those shared objects.
 */
package biz.welrelio.ima.view.main_menu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import biz.welrelio.ima.activities.redShift.RedShiftRecordInterface;
import biz.welrelio.ima.activities.shared.LoadingSpinner;
import biz.welrelio.iqos_swipe.R;

public class RedShiftActivity  {
    /**
     * Shared by all instances, so at most one popup from this class stays open at a time.
     */
    private static Dialog popupDialog;
    private boolean launching = false;
    public static LoadingSpinner spinner;
    private  static RedShiftRecordInterface redInterface;
    /**
     * Any failure while closing the earlier popup is printed and ignored, so a new popup is still
     * built. The launching flag is reset in finally.
     */
    public void show(Context context, RedShiftRecordInterface redInter){


        if (popupDialog != null) {
            try {
                launching = true;
                popupDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                launching = false;
            }
        }
        popupDialog = new Dialog(context);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupDialog.setContentView(R.layout.activity_red_shift_record);
        popupDialog.setCancelable(true);

        try {
            popupDialog.show();
            // The listener is attached after show, and any failure in showing or attaching is
            // swallowed.
            popupDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    launching = false;
                }
            });
        } catch (Exception e) {
         /*eat it*/

        }
        redInterface = redInter;

    }
    /**
     * Needs show to have run at least once, because popupDialog starts as null.
     */
    public static void dismiss() {
        popupDialog.dismiss();
    }

    public static void dismissSpinner(){
        if(spinner != null){
            spinner.dismiss();
        }
    }

    /**
     * Closes any spinner already showing before making a new one, so only the latest spinner is
     * kept in the static field.
     */
    public static void toastSpinner(Context context){
        try{
        if (spinner != null) {
            spinner.dismiss();
        }
        } catch (Exception e){e.printStackTrace();}
        spinner = new LoadingSpinner(context);
        spinner.toastSpinner("Please Wait", "Processing Voice Command");
    }



}
