package biz.welrelio.ima.service.payment;

import android.content.Context;
import android.util.Log;

import biz.welrelio.ima.payment.cim.CimSpfOperations;
import biz.welrelio.ima.utils.threading.ThreadPoolUtils;

/**
 * Remembers the CIM charge of the order being paid (CimSpfOperations loads it on success;
 * AuthorizePayment_Service drops it when the next payment starts) so that it can be voided when
 * that order is aborted.
 */
public class PaymentVoider {
    private PaymentResponseObject payment;

    public void loadPayment(PaymentResponseObject payment) {
        this.payment = payment;
    }

    /**
     * Voids the loaded payment through CIM with the gateway values and profile ids that authVoid
     * gives; the call runs off the calling thread. Only an approved payment is voided, and only
     * once: it is dropped when handed on. The aimCore and context arguments are not used.
     */
    public void refundPayment(final CimSpfOperations cimOperations, AimCore aimCore, Context context,
                              final AuthVoidInterface authVoid) {
        // Taken into a local so the task still has it after the field is cleared.
        final PaymentResponseObject toVoid = payment;
        if (toVoid == null || !toVoid.isSuccessful()) {
            Log.i("PaymentVoider", "no approved payment to void");
            return;
        }
        // Cleared before the task is posted, so a second call finds nothing and the charge is
        // never voided twice, even if this void fails.
        payment = null;
        ThreadPoolUtils.post(new Runnable() {
            @Override
            public void run() {
                // The authVoid values are read on the pool thread when the task runs, not when
                // refundPayment is called.
                cimOperations.refundPayment(authVoid.getCimUrl(), toVoid.getTransactionId(),
                        authVoid.getPaymentProfileId(), authVoid.getProfileId(),
                        authVoid.getTransactionKey(), authVoid.getApiLogin());
            }
        });
    }
}
