package biz.welrelio.ima.service.payment;

import android.content.Context;
import android.os.StrictMode;

import biz.welrelio.ima.service.operationalNotes.OperationalNote_Service;
import biz.welrelio.ima.utils.network.NetworkRetryUtilities;
import biz.welrelio.ima.utils.network.NetworkRunnable;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * One-time card sale through Authorize.Net AIM: the card is posted as a form to the AIM url and
 * the comma-separated reply, laid out like CIM's directResponse, comes back as a
 * PaymentResponseObject.
 */
public class AimCore {

    /**
     * Charges the card of the order. The post runs on the calling thread, through the retry
     * helper: a reply that cannot be read counts as a failed attempt and brings the retry dialog,
     * whose cancel aborts checkout. A read reply, approved or not, goes to
     * activityInterface.verifyPayment.
     */
    public void processAimTransaction(final Integer orderId, String login, String tranKey, final String aimUrl,
                                      Double amount, final AuthPayInterface card,
                                      final ConfirmOrderPaymentInterface activityInterface) {
        final List<NameValuePair> form = new ArrayList<NameValuePair>();
        form.add(new BasicNameValuePair("x_login", login));
        form.add(new BasicNameValuePair("x_tran_key", tranKey));
        form.add(new BasicNameValuePair("x_version", "3.1"));
        form.add(new BasicNameValuePair("x_delim_data", "TRUE"));
        form.add(new BasicNameValuePair("x_delim_char", ","));
        form.add(new BasicNameValuePair("x_relay_response", "FALSE"));
        form.add(new BasicNameValuePair("x_type", "AUTH_CAPTURE"));
        form.add(new BasicNameValuePair("x_method", "CC"));
        form.add(new BasicNameValuePair("x_amount", BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString()));
        form.add(new BasicNameValuePair("x_card_num", card.getCardNumber()));
        form.add(new BasicNameValuePair("x_exp_date", card.getExpirationDate()));
        form.add(new BasicNameValuePair("x_card_code", card.getSecurityCode()));
        form.add(new BasicNameValuePair("x_zip", card.getBilingZipCode()));
        form.add(new BasicNameValuePair("x_invoice_num", String.valueOf(orderId)));

        NetworkRetryUtilities.performRepeatingTask(new NetworkRunnable() {
            private PaymentResponseObject response;

            @Override
            public boolean run() {
                try {
                    response = postTransaction(aimUrl, form);
                    return true;
                } catch (Exception e) {
                    OperationalNote_Service.postNote(
                            1000, "Error processing AIM transaction for order " + orderId + " Exception Message: " + e.getMessage());
                    return false;
                }
            }

            @Override
            public void onSuccess() {
                if (response.isSuccessful()) {
                    card.onPaymentSuccessful();
                }
                activityInterface.verifyPayment(response);
            }

            @Override
            public Context getContext() {
                return activityInterface.getContext();
            }

            @Override
            public void abort() {
                activityInterface.abortWithoutError();
            }
        });
    }

    /**
     * Posts the form and reads the reply: [0] response code, [2] reason code, [4] authorization
     * code, [6] transaction id, [50] masked card. A shorter reply throws.
     */
    private PaymentResponseObject postTransaction(String aimUrl, List<NameValuePair> form) throws IOException {
        // The post runs off the UI thread: on the payment thread, and on the app's thread pool when
        // the retry dialog repeats it.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        HttpPost post = new HttpPost(aimUrl);
        post.setEntity(new UrlEncodedFormEntity(form, "UTF-8"));
        HttpResponse reply = new DefaultHttpClient().execute(post);
        String[] fields = EntityUtils.toString(reply.getEntity()).trim().split(",", -1);
        PaymentResponseObject response = new PaymentResponseObject();
        response.setResponseCode(fields[0]);
        response.setResponseReasonCode(fields[2]);
        response.setAuthorizationId(fields[4]);
        response.setTransactionId(fields[6]);
        response.setMaskedCardId(fields[50]);
        return response;
    }
}
