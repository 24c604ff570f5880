/*
 * Carries either a result or the caught exception from one background call.
 */
package biz.welrelio.ima.payment.mercury;

public class BMVOperationResult<T> {
    public Exception Exception;

    public T Result;

    public String MethodName;
    public Object Tag;
}
