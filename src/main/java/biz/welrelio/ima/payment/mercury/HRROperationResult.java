package biz.welrelio.ima.payment.mercury;

/**
 * Result of one web-service call: either Result or Exception describes the outcome.
 */
public class HRROperationResult<T> {
    /*
     * Name of the web service method this OperationResult is about.
     */
    public String MethodName;
    /*
     * Result object containing the result returned by the web service.
     */
    public T Result;
    /*
     * Exception object containing the error info.
     */
    public Exception Exception;
    /*
     * Tag you can associate yourself with the operation.
     */
    public Object Tag;
}
