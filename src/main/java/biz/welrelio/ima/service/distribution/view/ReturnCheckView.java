/*
 * Shows the prior-address prompt and reports the user's choice to a ReturnCheckListener. When the
 * current distribution manager reports delivery, an alert displays the saved address, with "Change
 * Address" calling startWithNewValues and "Keep Address" calling keepOldValues. Otherwise
 * keepOldValues is called directly, without any dialog.
 */
package biz.welrelio.ima.service.distribution.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

import biz.welrelio.ima.service.clientFacade.ClientFacade;

class ReturnCheckView
{
    public static void post(Context context, final ReturnCheckListener listener)
    {
        // With a null context the listener is never called, so the settings dialog does not open.
        if(context!=null)
        {
            try {
                if( ClientFacade.getState().getDistroManager().isDelivery())
                {
                    //build message with the saved address
                    String s = ClientFacade.getState().getDistroData().getAddressFields().formatForDisplay(2);

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

                    DialogInterface.OnClickListener changeListener = new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            //dismiss and start over
                            listener.startWithNewValues();
                        }
                    };

                    DialogInterface.OnClickListener keepAddressListener = new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            //dismiss only
                            listener.keepOldValues();
                        }
                    };

                    // A back press dismisses this alert without calling either listener method, so
                    // the settings dialog is not opened in that case.
                    alertDialogBuilder.setTitle( "Prior Address Verification")
                            .setMessage("Your previous delivery address was:\n\n" + s + "\n\nDo you want to change this location?")
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setPositiveButton("Change Address", changeListener)
                            .setNegativeButton("Keep Address", keepAddressListener)
                            .show();
                }
                else
                    listener.keepOldValues();
            }
            catch (WindowManager.BadTokenException e)
            {
                e.printStackTrace();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
