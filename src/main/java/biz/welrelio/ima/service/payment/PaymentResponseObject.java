package biz.welrelio.ima.service.payment;

/**
 * A card gateway's answer to a charge, as far as checkout needs it: the codes of an Authorize
 * reply (response code 1 approved, 2 declined, 3 error, 4 held for review) and the authorization,
 * transaction and masked card that are posted to IOMS as payment details. Mercury fills only the
 * last three.
 */
public class PaymentResponseObject {
    private String responseCode;
    private String responseReasonCode;
    private String authorizationId;
    private String transactionId;
    private String maskedCardId;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseReasonCode() {
        return responseReasonCode;
    }

    public void setResponseReasonCode(String responseReasonCode) {
        this.responseReasonCode = responseReasonCode;
    }

    public String getAuthorizationId() {
        return authorizationId;
    }

    public void setAuthorizationId(String authorizationId) {
        this.authorizationId = authorizationId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getMaskedCardId() {
        return maskedCardId;
    }

    public void setMaskedCardId(String maskedCardId) {
        this.maskedCardId = maskedCardId;
    }

    /**
     * True when the gateway approved the charge (response code "1").
     */
    public boolean isSuccessful() {
        // Only the exact text "1" is an approval; a null code, "01" or " 1" is not.
        return "1".equals(responseCode);
    }

    /**
     * The message shown to the user when the charge was not approved, built from the codes.
     */
    public String getDisplayErrorToUser() {
        String message;
        // Code 3, any other code and null all fall to the generic text. E.g. code "2", reason "27"
        // gives "Your card was declined. (Response code 2, reason code 27)"; a Mercury reply,
        // whose codes are null, shows "null" for both.
        if ("2".equals(responseCode)) {
            message = "Your card was declined.";
        } else if ("4".equals(responseCode)) {
            message = "Your payment is held for review.";
        } else {
            message = "Your payment could not be processed.";
        }
        return message + " (Response code " + responseCode + ", reason code " + responseReasonCode + ")";
    }
}
