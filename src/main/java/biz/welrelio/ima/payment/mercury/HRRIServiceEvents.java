package biz.welrelio.ima.payment.mercury;

/**
 * Hooks that bracket each service request, one call before it starts and one after it finishes.
 */
public interface HRRIServiceEvents{
    /**
     * Fired when a request is about to start.
     */
    void Starting();

    /**
     * Fired when a request is completed.
     *
     * @param result The result of the requested operation.
     */
    void Completed(HRROperationResult result);
}
