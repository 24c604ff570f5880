/*
 * Decides whether to ask about a prior address. A verified saved address causes ReturnCheckView's
 * prompt to be posted to the UI thread. Otherwise the listener starts with new values immediately,
 * on the calling thread.
 */
package biz.welrelio.ima.service.distribution.view;

import android.content.Context;

import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.utils.threading.UiThreadGuard;

class ReturningCheckController
{
    static boolean notAnswered = true;
    
    public static void checkForExistingAddress(final Context context, final ReturnCheckListener listener)
    {
        if (ClientFacade.getState().getDistroData().getAddressFields().isVerified()) {
            Runnable promptTask = new Runnable() {
                @Override
                public void run() {
                    ReturnCheckView.post(context, listener);
                }
            };

            UiThreadGuard.post(promptTask);
        } else {
            listener.startWithNewValues();
        }
    }
}
