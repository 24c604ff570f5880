package biz.welrelio.ima.service.network_wizard;

import biz.welrelio.ima.service.menu.iomsNotSetException;

/**
 * Abstracts the network connection logic from the connection strategy
 */

public interface ConnectionTask {

    /**
     * Returns the response text that NetworkWizard hands to the listener on success.
     */
    public String run() throws NetworkException, iomsNotSetException;
}
