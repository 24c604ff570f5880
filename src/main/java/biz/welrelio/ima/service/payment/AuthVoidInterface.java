package biz.welrelio.ima.service.payment;

/**
 * used to return to the void listener.
 */
public interface AuthVoidInterface {

    /**
     * the transaction key.
     *
     * @return
     */
    String getTransactionKey();

    /**
     * the login id.
     *
     * @return
     */
    String getApiLogin();

    /**
     * the aim url.
     *
     * @return
     */
    String getAimUrl();

    /**
     * gets the cim url.
     *
     * @return
     */
    String getCimUrl();

    /**
     * the auth profile id. (cim)
     *
     * @return
     */
    Long getProfileId();

    /**
     * the auth profile payment id. (cim)
     *
     * @return
     */
    Long getPaymentProfileId();
}
