/*
 * Runs a ConnectionTask synchronously on the caller's thread and hands its response to the
 * listener. On either checked exception the stack trace is printed and the listener is never
 * called.
 */
package biz.welrelio.ima.service.network_wizard;

import android.content.Context;

import biz.welrelio.ima.service.menu.iomsNotSetException;

/**
 * The Network Wizard is responsible for handling network connection policy
 */

public class NetworkWizard {

    public void attemptConnection(final Context context, final String url,final ConnectionTask connectionCode,final SuccessfulNetworkListener listener) {
        try {
            String response = connectionCode.run();
            listener.onSuccessfulCall(response);
        } catch (NetworkException e) {
            e.printStackTrace();
        } catch (iomsNotSetException e) {
            e.printStackTrace();
        }
    }
}
