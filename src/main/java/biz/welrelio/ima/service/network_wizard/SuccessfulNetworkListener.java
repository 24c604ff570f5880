package biz.welrelio.ima.service.network_wizard;

/**
 *  This listener notifies when the logic of the network wizard has finished
 */

public interface SuccessfulNetworkListener {

    /**
     * Receives the string returned by ConnectionTask.run, unchanged.
     */
    public void onSuccessfulCall(String response);
}
