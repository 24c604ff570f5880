package biz.welrelio.ima.activities.confirmOrder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import biz.welrelio.ima.core.IomsOrderCore;
import biz.welrelio.ima.objects.communicationClasses.NewOrderResponse;
import biz.welrelio.ima.objects.communicationClasses.PostPaymentDetailsRequest;
import biz.welrelio.ima.objects.communicationClasses.PostPaymentDetailsResponse;
import biz.welrelio.ima.payment.mercury.BMVInitPaymentResponse;
import biz.welrelio.ima.payment.mercury.BMVPaymentInfoResponse;
import biz.welrelio.ima.payment.mercury.HRRCreditResponse;
import biz.welrelio.ima.payment.mercury.MercuryCore;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.ima.service.payment.PaySelect_Service;
import biz.welrelio.ima.service.payment.PaymentDetails_Dialog;
import biz.welrelio.ima.service.payment.PaymentResponseObject;
import biz.welrelio.ima.service.payment.PaymentTypesEnum;
import biz.welrelio.ima.sqlDb.SavedCardsDOA;
import biz.welrelio.ima.utils.DisplayMessage;
import biz.welrelio.iqos_swipe.R;

public class MercuryPayment extends Activity {
    public static final String ORDER_ID = "1";
    public static final int PAY = 0;
    public static final int NEW = 1; //for new cards
    public static final int SAVED = 2; //for saved cards
    public static final String ORDER_TOTAL = "2";
    public static final String ORDER_TAX = "4";
    public static final String MERCHANT_ID = "3";
    private Activity currentActivity = this;
    public String PaymentId = "";
    NewOrderResponse iomsOrderResponse = new NewOrderResponse();
    protected Context context = this;
    /**
     * Settings are opened in private mode; the editor is kept as a field and is not committed
     * here.
     */
    private SharedPreferences storedSettings;
    private SharedPreferences.Editor editorForStoredSettings;
    public static MercuryPaymentInterface payInterface;
    private static Integer type;

    private int orderId;

    private Double orderTotal;

    private Double orderTax;

    private String merchantId;

    public static String token;

    public static String cardId;

    /** Set once the order is paid or aborted, so leaving the screen ends nothing more. */
    private boolean orderEnded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mercurypayment);
        // Extras are read on every start, so a recreated screen keeps the order id, totals and
        // merchant id.
        if (getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getInt(ORDER_ID);
            orderTotal = getIntent().getExtras().getDouble(ORDER_TOTAL);
            orderTax = getIntent().getExtras().getDouble(ORDER_TAX);
            merchantId = getIntent().getExtras().getString(MERCHANT_ID);
            iomsOrderResponse = MasterMenu.gson
                    .fromJson(getIntent().getExtras().getString("iomsOrderResponse"), NewOrderResponse.class);
        }
        storedSettings = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        editorForStoredSettings = storedSettings.edit();

        if (savedInstanceState != null) {
            // A saved card was charged before recreation and is not charged again. A new card's
            // hosted page is opened again while the order is open, as the new WebView is blank.
            orderEnded = savedInstanceState.getBoolean("orderEnded");
            if (orderEnded || !getType().equals(NEW)) {
                return;
            }
        }

        MercuryCore paymentMercuryCore = new MercuryCore();

        // getType() is static and set from outside before launch, so a null type fails here. Any
        // value other than NEW takes the saved-card path.
        if(getType().equals(NEW)){
            processNewMercuryPayment(paymentMercuryCore);
        }else{
            // The saved-card path charges the static token, which must already be set before this
            // activity starts.
            processSavedMercuryPayment(token, String.valueOf(orderId), orderTotal, orderTax, merchantId);
        }
    }

    /**
     * Process a new card, collected with the Mercury Web Element. The Web Element will return a
     * token value, which is saved to charge the card in future charges.
     * @param paymentMercuryCore Core used to start the payment.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void processNewMercuryPayment(MercuryCore paymentMercuryCore) {
        // The payment is started synchronously, so this network call runs during onCreate.
        BMVInitPaymentResponse initPaymentResponse = paymentMercuryCore.MercuryPaymentsTransactions(String.valueOf(orderId), orderTotal, orderTax, merchantId, PaySelect_Service.getNameForPickup());
        // A null init response leaves the web view blank, with no message to the user.
        if (initPaymentResponse != null)
        {

            WebView webView = (WebView) findViewById(R.id.mercuryWebView);
            webView.getSettings().setJavaScriptEnabled(true);
            PaymentId = initPaymentResponse.PaymentID;
            // The page posts the PaymentID as a hidden field as soon as it loads, which opens the
            // hosted checkout with no user action.
            String html = "<html><head></head><body onload=document.frmCheckout.submit()>"
                    + "<form name=frmCheckout method=Post action=" + MercuryCore.mercury_url + " >" +
                    "<input name=PaymentID type=hidden value=" + PaymentId + ">" +
                    "</form></body></html>";
            webView.loadData(html, "text/html", null);

            webView.setWebViewClient(new WebViewClient() {
                // Returning true stops the WebView from loading any link or redirect itself. Only
                // onPageStarted sees the redirect URL.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap facIcon) {
                    // Only an exact match on this return URL triggers verification. Any other page
                    // start is ignored.
                    if (url.equals(MercuryCore.mercury_postback_url)) {

                        MercuryCore paymentVerificationCore = new MercuryCore();
                        BMVPaymentInfoResponse paymentInfoResponse = paymentVerificationCore.VerifyPayment(PaymentId);
                        // An auth code of "na" counts as a failed payment, the same as a missing
                        // response.
                        if(paymentInfoResponse != null &&
                                paymentInfoResponse.AuthCode != null &&
                                !paymentInfoResponse.AuthCode.equals("na")) {
                            // Insert response info into our object.
                            PaymentResponseObject iomsRequiredResponse = new PaymentResponseObject();
                            iomsRequiredResponse.setMaskedCardId(paymentInfoResponse.MaskedAccount);
                            iomsRequiredResponse.setAuthorizationId(paymentInfoResponse.AuthCode);
                            iomsRequiredResponse.setTransactionId(paymentInfoResponse.RefNo);


                            SavedCardsDOA paymentDetails = new SavedCardsDOA(currentActivity);
                            paymentDetails.open();
                            // The returned token and masked account are stored so the card can be
                            // charged again later as a saved card.
                            paymentDetails.insertPaymentInfo(PaymentTypesEnum.MERCURY, null, null, paymentInfoResponse.Token, paymentInfoResponse.MaskedAccount, 0, null, null);
                            paymentDetails.close();
                            DisplayOrderNumberMercuryPayemnt(iomsRequiredResponse, String.valueOf(orderId), orderTotal);
                        } else {
                            // Display the error message.
                            String displayMessage = paymentInfoResponse != null && paymentInfoResponse.DisplayMessage != null ? paymentInfoResponse.DisplayMessage : "Connection Problems";
                            new DisplayMessage().infoMessage(context, "Payment Fail", displayMessage);
                            abortOrder();
                        }
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                }
            });
        }
    }

    /**
     * This posts the authorization to the order system; only when the returned status id is 100
     * it opens the order number screen and clears the cart.
     */
    public void DisplayOrderNumberMercuryPayemnt(PaymentResponseObject paymentResponse, String OrderId, double orderTotal) {

        PostPaymentDetailsRequest orderVerification = new PostPaymentDetailsRequest();
        if (getType() == SAVED) {
            orderVerification.setAuth_card(cardId);
        } else {
            // For a new card, characters 8 to 15 of the masked account are sent, e.g.
            // "XXXXXXXX1234" gives "1234". An account shorter than 16 characters throws here.
            orderVerification.setAuth_card(paymentResponse.getMaskedCardId().substring(8,16));
        }
        orderVerification.setAuth_number(paymentResponse.getAuthorizationId());
        orderVerification.setAuth_transactionId(paymentResponse.getTransactionId());
        orderVerification.setComments("");
        orderVerification.setOrderId(OrderId);
        orderVerification.setPaymentAmount(orderTotal);

        IomsOrderCore iomsOrderCore = new IomsOrderCore();
        // The response is not null-checked, so a null result throws on the next line.
        PostPaymentDetailsResponse iomsOrderPaymentResponse = iomsOrderCore.postPaymentDetails(orderVerification);
        iomsOrderResponse = new NewOrderResponse() ;
        iomsOrderResponse.setDistributionPromisedTime(iomsOrderPaymentResponse.getDistributionPromisedTime() == null? "" :iomsOrderPaymentResponse.getDistributionPromisedTime());
        iomsOrderResponse.setOrderId(iomsOrderPaymentResponse.getOrderId());
        iomsOrderResponse.setCurrentStatus(iomsOrderPaymentResponse.getCurrentStatus());

        Intent IntentOrderNumber = new Intent();
        if (iomsOrderPaymentResponse.getCurrentStatusId().equals(100)) {
            orderEnded = true;
            PaymentDetails_Dialog.showOrderNumberScreen(IntentOrderNumber, this,
                    OrderService.prepareBundleForOrderNumber(iomsOrderResponse), iomsOrderResponse);
            clearEntireOrder();
            this.overridePendingTransition(R.anim.push_from_bottom_in, R.anim.push_from_bottom_out);
        } else {
            new DisplayMessage().infoMessage(context, "Payment", "Payment was received, but the order could not be confirmed.");
        }

    }

    /**
     * clear all open activity after place order
     */
    public void clearEntireOrder() {
        // Display names, ordered items and service state are cleared in this order, and the list
        // is notified before the full clear.
        ClientFacade.getState().getOrderedItemState().order_displayNames_forAdaptor.clear();
        OrderService.getOrderedItems().clear(); // clear all from order cart
        OrderService.notifyDataSetChanged(); // reset view
        OrderService.clear();    // clear entire order service info.
    }

    /**
     * Process a saved credit card, charged with its stored token.
     * @param tokenin Token from Mercury
     * @param orderIdIn The ID of the Order
     * @param orderTotalIn Order total
     * @param orderTaxIn Tax
     * @param merchantIdIn Merchant ID
     */
    public void processSavedMercuryPayment(String tokenin, String orderIdIn, Double orderTotalIn, Double orderTaxIn, String merchantIdIn) {
        MercuryCore mercuryCore = new MercuryCore();

        HRRCreditResponse hrrCreditResponse = mercuryCore.TokenPayment(tokenin, orderIdIn, orderTotalIn, orderTaxIn, merchantIdIn);

        // A token charge counts as successful only with a non-null auth code other than "na".
        if(hrrCreditResponse != null && hrrCreditResponse.AuthCode != null &&  hrrCreditResponse.AuthCode.equals("na") == false) {
            PaymentResponseObject iomsRequiredResponse = new PaymentResponseObject();
            iomsRequiredResponse.setMaskedCardId(hrrCreditResponse.Account);
            iomsRequiredResponse.setAuthorizationId(hrrCreditResponse.AuthCode);
            iomsRequiredResponse.setTransactionId(hrrCreditResponse.RefNo);

            DisplayOrderNumberMercuryPayemnt(iomsRequiredResponse, String.valueOf(orderIdIn), orderTotalIn);
        } else {
            // Display the error message.
            String displayMessage = hrrCreditResponse != null && hrrCreditResponse.Message != null ? hrrCreditResponse.Message : "Connection Problems";
            new DisplayMessage().infoMessage(context, "Payment Fail", displayMessage);
            abortOrder();
        }
    }

    /**
     * The payment failed or the buyer left unpaid: the order is aborted as a declined Authorize
     * payment aborts it (cancelled, a new transaction id, building again), so checkout can place
     * it again with another payment.
     */
    private void abortOrder() {
        if (!orderEnded) {
            orderEnded = true;
            OrderService.getConfirmOrderInterface().onOrderAborted(String.valueOf(orderId));
        }
    }

    @Override
    public void onBackPressed() {
        abortOrder();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("orderEnded", orderEnded);
    }

    public static Integer getType() {
        return type;
    }

    public static void setType(Integer type) {
        MercuryPayment.type = type;
    }
}
