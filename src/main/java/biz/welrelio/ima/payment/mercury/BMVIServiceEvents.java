/*
 * Callback pair that executeAsync invokes before and after each background operation.
 */
package biz.welrelio.ima.payment.mercury;

public interface BMVIServiceEvents {
    void Starting();

    void Completed(BMVOperationResult result);
}
