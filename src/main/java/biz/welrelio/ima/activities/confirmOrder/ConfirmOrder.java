/*
 * Runs the screen where the current order is reviewed, its order type, tip and payment are set,
 * and checkout is started. onCreate and onResume register this activity with static services
 * (OrderService, Tax, the voice facades, MasterMenu, OrderTimeoutDialog and the checkout wizard),
 * and those services call back through the interface methods to redraw totals, show spinners and
 * dialogs, and react to each verification outcome. The checkout button sets the CHECKOUT_WIZARD
 * state and hands control to the wizard. The prompt callbacks reopen a screen by clicking its
 * button, and proceedToCheckout moves to VERIFYING_DISTRIBUTION and calls
 * OrderService.processOrder. Timeout, rejection, abort and verification-error callbacks show a
 * dialog or message and request a new transaction id, and most of them also reset the order to
 * BUILDING_ORDER. Many views, the context and the spinner are static fields shared by every
 * instance, and initUIComponents must assign the views before any total is drawn.
 */
package biz.welrelio.ima.activities.confirmOrder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import biz.welrelio.ima.activities.mainMenu.RedShiftUnIntelligibleDialog;
import biz.welrelio.ima.activities.modifyItem.EditItemInterface;
import biz.welrelio.ima.activities.modifyItem.ModifyItem;
import biz.welrelio.ima.activities.modifyItem.ModifyItemFromMenu;
import biz.welrelio.ima.activities.redShift.RedShiftRecordInterface;
import biz.welrelio.ima.activities.shared.ExitActivityButton;
import biz.welrelio.ima.activities.shared.LoadingSpinner;
import biz.welrelio.ima.objects.communicationClasses.NewOrderResponse;
import biz.welrelio.ima.objects.modelClasses.PaymentTypes;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.clientFacade.RedShiftModifyListener;
import biz.welrelio.ima.service.clientFacade.RedShiftOrderListener;
import biz.welrelio.ima.service.clientFacade.VoiceModifyFacade;
import biz.welrelio.ima.service.clientFacade.VoiceOrderFacade;
import biz.welrelio.ima.service.clientFacade.state.ViewState;
import biz.welrelio.ima.service.distribution.DistroOrderSummaryInterface;
import biz.welrelio.ima.service.distribution.DistroService;
import biz.welrelio.ima.service.distribution.view.DistroDialog;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.menu.MasterMenuActivityInterface;
import biz.welrelio.ima.service.menu.OrderSummaryItem;
import biz.welrelio.ima.service.menu.iomsNotSetException;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.ima.service.order.OrderServiceListener;
import biz.welrelio.ima.service.order.Tax;
import biz.welrelio.ima.service.order.TaxListener;
import biz.welrelio.ima.service.order.checkoutWizard.CheckoutWizardController;
import biz.welrelio.ima.service.order.checkoutWizard.CheckoutWizardListener;
import biz.welrelio.ima.service.payment.ConfirmOrderPaymentInterface;
import biz.welrelio.ima.service.payment.PaySelect_Dialog;
import biz.welrelio.ima.service.payment.PaySelect_Service;
import biz.welrelio.ima.service.payment.PaymentDataNotSetException;
import biz.welrelio.ima.service.payment.PaymentDetails_Dialog;
import biz.welrelio.ima.service.payment.PaymentResponseObject;
import biz.welrelio.ima.service.payment.PaymentToOrder_interface;
import biz.welrelio.ima.sqlDb.SavedCardsDOA;
import biz.welrelio.ima.utils.DecimalFormatter;
import biz.welrelio.ima.utils.DisplayMessage;
import biz.welrelio.ima.view.ConfirmOrderPaymentView;
import biz.welrelio.ima.view.PaymentSettingsView;
import biz.welrelio.ima.view.confirm_order.SimpleTipView;
import biz.welrelio.ima.view.main_menu.RedShiftActivity;
import biz.welrelio.iqos_swipe.R;

import java.util.List;

public class ConfirmOrder extends FragmentActivity implements ConfirmOrderInterface, TaxListener, RedShiftModifyListener, RedShiftOrderListener, OrderServiceListener, CheckoutWizardListener, HostActivity, ConfirmOrderPaymentInterface, ConfirmOrderPaymentView, ConfirmOrderDistributionInterface, ConfirmOrderTipping, PaymentToOrder_interface, DistroOrderSummaryInterface
{
    /**
     * Removal itself is done by RemoveItemManager; this subclass only supplies the two screen
     * updates it asks for: a full totals redraw, and the same empty-cart display that
     * doThisIfOrderIsEmpty uses.
     */
    private RemoveItemManager removeItemManager = new RemoveItemManager() {

        @Override
        protected void updateTotalUI() {
            updateOrderTotalUI();
        }

        @Override
        protected void displayEmptyOrder() {
            orderCartList.showEmpty();
            yourOrderIsEmptyTextView.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Also used as the key under which this activity registers itself with OrderService and
     * VoiceModifyFacade.
     */
    private static final String LOG_TAG = "Confirm Order";
    /**
     * Lets anonymous listeners reach the activity, since inside them "this" is the listener.
     */
    private ConfirmOrder activity = this;

    /**
     * These views are static, so every instance shares them, and each call to initUIComponents
     * points them at the newest layout.
     */
    private static ExitActivityButton exitButton;

    private static OrderCartList orderCartList;

    private static Button checkOutBtn;
    private static Button payment_settings_btn;
    private static Button distroSetupBtn;
    private static Button addTipBtn;

    /**
     * Set in onCreate and used by static code such as getSpinner. A later instance replaces it.
     */
    private static Context context;

    private TextView orderTotal_confOrder;
    private TextView yourOrderIsEmptyTextView;
    private TextView paymentTypeTV;
    private TextView paymentSubTypeTV;
    private TextView distroSubTypeTV;
    private TextView orderTypeTV;
    private TextView ordertotalTip;
    private TextView orderSubtotal;
    private TextView deliveryFeeTV;
    private TextView orderTotalTax;
    private TextView tipPercentView;
    private TextView minOrderError;
    private TextView minTipError;

    private DistroDialog distributionDialog;

    private PaySelect_Dialog paySelectDialog;

    /**
     * Created by resetSpinner when checkout starts, or lazily by getSpinner. dismissSpinner,
     * toastSpinner, updateSpinnerMessage and promptSpinner call it without a null check, so one of
     * those two must have run first.
     */
    public static LoadingSpinner spinner;

    /**
     * The "MyPrefsFile" preferences, handed to both payment dialogs and exposed through the
     * MasterMenu hook.
     */
    public static SharedPreferences storedSettings;

    public static Boolean paymentTypeIsSaved = false;
    /**
     * Rebuilt on every onCreate from the wizard model that OrderService holds, so wizard progress
     * lives in that model, not in this controller.
     */
    public static CheckoutWizardController wizard;

    public static PaymentDetails_Dialog payDetails_dialog;
    /**
     * Static, so it outlives the activity. startRecording depends on it being set.
     */
    protected static RedShiftActivity recorder;

    private static AlertDialog.Builder alertDialogBuilder;
    private static final DialogInterface.OnClickListener DO_NOTHING = null;

    private Intent ConfirmOrderActivity;

    public Boolean hasProfile;

    /**
     * The order of steps matters. The layout must be set before initUIComponents looks up views,
     * the context before the payment dialogs are built, and initUIComponents must run before
     * doThisIfOrderIsEmpty and updateOrderTotalUI, which write to those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Each creation of the screen starts from BUILDING_ORDER, whatever checkout state an
        // earlier attempt left behind.
        ClientFacade.getState().setOrderCheckoutstate(OrderService.OrderStateEnum.BUILDING_ORDER);

        wizard = new CheckoutWizardController(OrderService.getCheckoutWizardModel());
        CheckoutWizardController.listener = this;

        Tax.setActivityListener(this);
        setContentView(R.layout.confirm_order);

        context = this;

        // Created only once, and only if voice was enabled at that time. If voice is off on the
        // first creation, it stays null.
        if (recorder == null)
        {
            if (MasterMenu.isVoiceEnabled())
            {
                recorder = new RedShiftActivity();
            }
        }

        storedSettings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        SavedCardsDOA sqlCrudDbObj = new SavedCardsDOA(context);

        paySelectDialog = new PaySelect_Dialog(context, storedSettings, sqlCrudDbObj);
        // If payment data is missing, payDetails_dialog is left null, and onOrderAborted tries to
        // create it again before refunding.
        try
        {
            payDetails_dialog = new PaymentDetails_Dialog(context, storedSettings);
        }
        catch (PaymentDataNotSetException e)
        {
            payDetails_dialog = null;
            e.printStackTrace();
        }

        // OrderService later calls back into this instance through the OrderServiceListener
        // methods, for example onOrderAborted or showOrderNumber.
        OrderService.orderService.put(LOG_TAG, this);

        VoiceModifyFacade.modifyListionerList.put(LOG_TAG, this);
        VoiceOrderFacade.listener = this;

        initUIComponents();

        // The distro button listener reads this field only when clicked, so it only has to exist
        // before the first click.
        distributionDialog = new DistroDialog(activity);

        doThisIfOrderIsEmpty();

        updateOrderTotalUI();
    }

    /**
     * Runs on every totals refresh, so the order is rechecked for required options after each
     * change.
     */
    private static void checkForRequiredOptions()
    {
        OrderService.checkOrderForRequired();
    }

    /**
     * Redraws the totals panel. It is called from onCreate, item removal, menu updates, voice
     * completion, item edits and updateActivityUi.
     */
    public void updateOrderTotalUI()
    {
        Log.i(LOG_TAG, "update total ui");
        // Must run before the grand total and subtotal are read, or the labels would show the
        // amounts from before the last change.
        OrderService.setTotalAmount();
        orderTotal_confOrder.setText(DecimalFormatter.format(OrderService.getGrandTotal().doubleValue()));
        // The tip and delivery fee come from the shared client state, not from OrderService.
        ordertotalTip.setText(DecimalFormatter.format(ClientFacade.getState().tipState.getValue()));
        deliveryFeeTV.setText(ClientFacade.getState().getDeliveryFee().getDelivery_fee_string());
        orderSubtotal.setText(DecimalFormatter.format(OrderService.getOrderSubTotal()));
        OrderService.notifyDataSetChanged();

        checkForRequiredOptions();
        // Redrawn after the required-options check, so the list shows the state that check leaves.
        orderCartList.update();

        // Both controllers are given the checkout button along with their own warning labels. They
        // run on each redraw so the tip and minimum-order warnings follow every total change.
        TipViewController.updateByState(addTipBtn, checkOutBtn, ordertotalTip, minTipError, tipPercentView);
        MinimumOrderViewController.updateByState(orderSubtotal, checkOutBtn, minOrderError);
    }



    /**
     * Must run after setContentView, because every lookup searches the current layout.
     */
    public void initUIComponents()
    {
        orderTotalTax = (TextView) findViewById(R.id.tax_confirmOrder_TV);

        orderCartList = new OrderCartList(this, R.id.orderSummaryToConfirm);

        checkOutBtn = (Button) findViewById(R.id.btnPlaceOrder);
        payment_settings_btn = (Button) findViewById(R.id.order_payment_options_btn);
        paymentTypeTV = (TextView) findViewById(R.id.conf_paymentTypeTitle);
        paymentSubTypeTV = (TextView) findViewById(R.id.conf_paymentType);
        distroSetupBtn = (Button) findViewById(R.id.conf_order_delivery);
        orderTypeTV = (TextView) findViewById(R.id.conf_distro);
        distroSubTypeTV = (TextView) findViewById(R.id.conf_distroSummary);
        addTipBtn = (Button) findViewById(R.id.conf_addTip_btn);

        orderTotal_confOrder = (TextView) findViewById(R.id.total_confirmOrder_TV);
        yourOrderIsEmptyTextView = (TextView) findViewById(R.id.yourOrderIsEmptyTextView);
        ordertotalTip = (TextView) findViewById(R.id.tip_confirmOrder_TV);
        deliveryFeeTV = (TextView) findViewById(R.id.conf_deliveryFee);
        orderSubtotal = (TextView) findViewById(R.id.confOrd_subTotal);
        tipPercentView = (TextView) findViewById(R.id.conf_tipPercent);
        minOrderError = (TextView) findViewById(R.id.confMinOrderError);
        minTipError = (TextView) findViewById(R.id.confTipError);

        exitButton = new ExitActivityButton(
                                            (ImageButton) findViewById(R.id.order_Screen_ExitBtn),
                                            getResources());

        View.OnClickListener exitListener = new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                activity.finish();
            }
        };
        exitButton.setClickListoner(exitListener);

        // Opens the tip editor on the shared tip state and records in the wizard model that the
        // tip screen was seen.
        addTipBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                new SimpleTipView().showTip(ClientFacade.getState().tipState, context);
                OrderService.getCheckoutWizardModel().setTipViewed(true);
            }
        });

        paymentBtnClickListener();
        checkoutBtnClickListener();

        // Also triggered by openDistroDialog and promptOrderType through performClick. A second
        // click while the dialog is showing does nothing.
        distroSetupBtn.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                if (!distributionDialog.isShowing())
                {
                    // A delivery order whose address is not yet confirmed goes to pre-delivery
                    // setup first. Pickup orders, and deliveries with a confirmed address, go
                    // straight to the setup dialog.
                    if (ClientFacade.getState().getDistroManager().isDelivery()
                                    && !ClientFacade.getState().getDistroManager().addressConfirmed())
                    {
                        try
                        {
                            distributionDialog.preDeliverySetup(context);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        try
                        {
                            distributionDialog.showDeliverySetupDialog(context);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    // Marked as seen even when either dialog call threw, since exceptions are only
                    // printed.
                    OrderService.getCheckoutWizardModel().setOrderTypeViewed(true);
                }

            }
        });

    }

    /**
     * One instance serves the payment button, openCheckoutDialog and onPaymentError.
     */
    protected PaymentSettingsView paymentFragment = new PaymentSettingsView();

    private void paymentBtnClickListener()
    {
        payment_settings_btn.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Shows the settings when the selection dialog is closed, or while on
                // CONFIRM_ORDER even if it is open. For example, with the dialog open and the view
                // state CONFIRM_ORDER, the settings still show.
                if (!paySelectDialog.isShowing()  || ClientFacade.getState().getViewState() == ViewState.CONFIRM_ORDER)
                {
                    paymentFragment.show(ConfirmOrder.this, ClientFacade.getState());
                }
            }
        });

    }

    private void checkoutBtnClickListener()
    {
        checkOutBtn.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // The state is set before the wizard runs, so any callback the wizard triggers
                // already sees CHECKOUT_WIZARD.
                ClientFacade.getState().setOrderCheckoutState(OrderService.OrderStateEnum.CHECKOUT_WIZARD);
                wizard.checkout();
            }
        });

    }

    /**
     * Replaces any earlier spinner with a fresh one on the static context, dismissing the old one
     * so it does not stay on screen.
     */
    protected void resetSpinner()
    {
        if (spinner != null)
        {
            spinner.dismiss();
        }

        spinner = new LoadingSpinner(context);
    }

    /**
     * Behaves like the exit button: it finishes the activity without other cleanup.
     */
    @Override
    public void onBackPressed()
    {
        activity.finish();
    }

    /**
     * The static hooks are set again on each resume, not only in onCreate, so the instance that
     * resumed last is the one they call.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        Log.d(LOG_TAG, "on Resume");
        ClientFacade.getState().setViewState(ViewState.CONFIRM_ORDER);
        VoiceOrderFacade.listener = this;

        setMasterMenuInterFace();
        setOrderDialogInterface();

        setUpOrder();

        // Fills the payment labels through a callback rather than a return value.
        // updatePaymentSelector below does the same.
        PaySelect_Service.getCurrentPaymentLayout(new DistroPayment_Interface()
        {
            @Override
            public void updatePaymentSelector(String type, String subType)
            {
                paymentTypeTV.setText(type);
                paymentSubTypeTV.setText(subType);
            }
        });

        DistroService.getCurrentDistroLayout(this);

        OrderService.onEnterConfirmOrder(this);

        DistroUtils.onEnterConfirmOrder(this);

        // Same controller updates as in updateOrderTotalUI, but without recomputing totals.
        TipViewController.updateByState(addTipBtn, checkOutBtn, ordertotalTip, minTipError, tipPercentView);
        MinimumOrderViewController.updateByState(orderSubtotal, checkOutBtn, minOrderError);

    }


    private void setUpOrder()
    {
        OrderService.setConfirmOrderInterface(activity);
    }

    private void setOrderDialogInterface()
    {
        // resumeOrderPlacement only shows the spinner: the accepted order (ORDER_VERIFIED) goes on
        // to payment from the wait in OrderService.placeOrder. onCancel cancels the order, takes a
        // new transaction id and returns to BUILDING_ORDER.
        OrderTimeoutDialog.activityInterface = new OrderTimeoutDialog.OrderDialog_interface()
        {

            @Override
            public void resumeOrderPlacement()
            {
                // The spinner may not exist yet if checkout was never started on this screen.
                if (spinner != null)
                {
                    spinner.toastSpinner("Please Wait...", "Verifying Payment");
                }
            }

            @Override
            public void onCancel()
            {
                OrderService.cancelOrder();
                try
                {
                    MasterMenu.updateTransactionId(ConfirmOrder.this);
                }
                catch (iomsNotSetException e)
                {
                    e.printStackTrace();
                }
                OrderService.setState(OrderService.OrderStateEnum.BUILDING_ORDER);
            }
        };
    }

    @Override
    public void updateOrderType(String distroType)
    {
        orderTypeTV.setText(distroType);
    }

    @Override
    public void updateDistroTime(String distrotime)
    {
        /* insert newline after the AM/PM marker */
        distroSubTypeTV.setText(distrotime.replace("M ", "M\n"));
    }

    @Override
    public void showOrderNumber(NewOrderResponse iomsOrderResponse)
    {
        // The bundle is built from the response while this call's arguments are evaluated, so it
        // is ready before OrderService.clear empties the order.
        PaymentDetails_Dialog.showOrderNumberScreen(
                                                    ConfirmOrderActivity,
                                                    context,
                                                    OrderService.prepareBundleForOrderNumber(iomsOrderResponse),
                                                    iomsOrderResponse);
        overridePendingTransition(R.anim.push_from_bottom_in, R.anim.push_from_bottom_out);
        OrderService.clear();
        // Stores the new order id together with the current location.
        OrderService.updateDb(context, iomsOrderResponse.orderId, MasterMenu.location);
    }

    public Activity baseActivity()
    {
        return this;
    }

    @Override
    public void promptSpinner(String title, String message)
    {
        // Unlike toastSpinner, this passes the context along as well.
        spinner.toastSpinner(title, message, context);

    }

    /**
     * Both arguments are ignored; it just opens the payment settings.
     */
    @Override
    public void openCheckoutDialog(PaymentTypes payment, NewOrderResponse iomsResponse)
    {
        paymentFragment.show(this, ClientFacade.getState());
    }

    @Override
    public void showError(String title, String message)
    {
        // A payment error ends the wait, so the checkout spinner comes down.
        dismissSpinner();
        DisplayMessage messagePopup = new DisplayMessage();
        messagePopup.infoMessage( context,  title,  message );

    }

    /**
     * Returns this instance, while getActivityContext returns the static context, which may belong
     * to a newer instance.
     */
    @Override
    public Context getContext()
    {
        return this;
    }

    /**
     * Has no effect on this screen.
     */
    @Override
    public void abortWithoutError()
    {

    }

    /**
     * Gives MasterMenu a view of this screen: its context, its settings, and a hook that redraws
     * totals when the menu changes.
     */
    private void setMasterMenuInterFace()
    {
        MasterMenu.currentActivityInterface = new MasterMenuActivityInterface()
        {

            @Override
            public Context getViewContext()
            {
                return context;
            }

            @Override
            public void notifyUpdatedMenu(boolean update)
            {
                // This triggers the recalculating and redrawing of
                // order amount and charges.
                updateOrderTotalUI();
            }

            @Override
            public SharedPreferences getStoredSettings()
            {
                return storedSettings;
            }
        };

    }

    /**
     * Only ever makes the empty-order message visible; nothing here hides it again.
     */
    private void doThisIfOrderIsEmpty()
    {
        if (OrderService.getOrderedItems().getOrderedItemsList().isEmpty())
        {
            orderCartList.showEmpty();
            yourOrderIsEmptyTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The item removal is delegated, and the manager's hooks then redraw totals or show the empty
     * state.
     */
    public void removeItemFromOrderSummary(int itemPosition)
    {
        removeItemManager.removeItem(itemPosition, context);
    }

    /**
     * Nothing is unregistered here, so the static hooks keep pointing at this instance until
     * another instance sets them.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    public void setVisibilityOfDeliveryFee(int visibility)
    {
        // GONE and any other value are ignored, so the fee can only be shown or hidden while still
        // taking up space.
        if (visibility == View.VISIBLE || visibility == View.INVISIBLE)
        {
            deliveryFeeTV.setVisibility(visibility);
        }
    }

    @Override
    public void setOrderTime(String pickupTimeForDisplay)
    {
        distroSubTypeTV.setText(pickupTimeForDisplay);
    }

    @Override
    public void toastSpinner(String title, String message)
    {
        spinner.toastSpinner(title, message);
    }

    @Override
    public void updateSpinnerMessage(String message)
    {
        spinner.updateMessage(message);
    }

    /**
     * The message is not shown. The payment settings reopen under the same condition as the
     * payment button, and payment is marked as seen.
     */
    @Override
    public void onPaymentError(String message)
    {
        if (!paySelectDialog.isShowing() || ClientFacade.getState().getViewState() == ViewState.CONFIRM_ORDER)
        {
            try
            {
                paymentFragment.show(this, ClientFacade.getState());
                OrderService.getCheckoutWizardModel().setPaymentViewed(true);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void dismissSpinner()
    {
        spinner.dismiss();
    }

    /**
     * Reuses the distro button's listener, including its isShowing guard and the order-type-seen
     * flag.
     */
    @Override
    public void openDistroDialog()
    {
        distroSetupBtn.performClick();
    }

    /**
     * The dialog's continue and cancel buttons go to the handlers set in setOrderDialogInterface.
     */
    @Override
    public void onOrderVerificationTimeout(String orderId)
    {
        OrderTimeoutDialog.showTimeOutDialog(context, MasterMenu.getShortTransactionId());
        spinner.dismiss();
    }

    /**
     * Returns the order to BUILDING_ORDER and requests a new transaction id, so another checkout
     * can start after the error.
     */
    @Override
    public void onOrderVerificationError(String errors)
    {
        DisplayMessage popup = new DisplayMessage();
        popup.infoMessage(context, "Order Verification Error", errors);
        spinner.dismiss();
        OrderService.setState(OrderService.OrderStateEnum.BUILDING_ORDER);
        try
        {
            MasterMenu.updateTransactionId(activity);
        }
        catch (iomsNotSetException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public Context getActivityContext()
    {
        return context;
    }

    /**
     * Reuses the timeout dialog and then passes it the new time. The spinner is not dismissed
     * here.
     */
    @Override
    public void onOrderReschedualed(String newTime)
    {
            OrderTimeoutDialog.showTimeOutDialog(context, MasterMenu.getShortTransactionId());
            OrderTimeoutDialog.notifyOrderisReschedualed(newTime);
    }

    /**
     * Runs in order: dismiss the spinner, cancel the order by id, return to BUILDING_ORDER and
     * CONFIRM_ORDER, refund, then request a new transaction id.
     */
    @Override
    public void onOrderAborted(String orderId)
    {
        spinner.dismiss();
        OrderService.cancelOrder(orderId);
        OrderService.setState(OrderService.OrderStateEnum.BUILDING_ORDER);
        ClientFacade.getState().setViewState(ViewState.CONFIRM_ORDER);
        try
        {
            if (payDetails_dialog == null)
            {
                try
                {
                    payDetails_dialog = new PaymentDetails_Dialog(activity, storedSettings);
                }
                catch (PaymentDataNotSetException e)
                {
                    e.printStackTrace();
                }
            }
            // If payment data is still missing, the refund is skipped, but a new transaction id is
            // still requested.
            if (payDetails_dialog != null)
            {
                payDetails_dialog.refundPayment();
            }
            MasterMenu.updateTransactionId(activity);
        }
        catch (iomsNotSetException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Shows the timeout dialog marked as rejected. Unlike onOrderAborted, this does not reset the
     * order state.
     */
    @Override
    public void onOrderRejected()
    {
            OrderTimeoutDialog.showTimeOutDialog(context, MasterMenu.getShortTransactionId());
            OrderTimeoutDialog.notifyOrderRejected();
        try
        {
            MasterMenu.updateTransactionId(activity);
        }
        catch (iomsNotSetException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Tax calls this after Tax.setActivityListener(this). The text arrives already formatted.
     */
    @Override
    public void onTaxChange(String taxToDisplay)
    {
        orderTotalTax.setText(taxToDisplay);
    }

    @Override
    public void startRecording()
    {
        // Dismissing the recorder stops the voice modify recording and closes the recorder screen.
        recorder.show(context, new RedShiftRecordInterface()
        {
            @Override
            public void onDismiss()
            {
                ClientFacade.getVoiceModifyService().stopRecording();
                RedShiftActivity.dismiss();
            }
        });

    }

    @Override
    public void stopRecordStartLoad()
    {
        // Swaps the recorder screen for its loading spinner while the voice request is processed.
        RedShiftActivity.dismiss();
        RedShiftActivity.toastSpinner(context);
    }

    @Override
    public void voiceActionComplete()
    {
        RedShiftActivity.dismissSpinner();
        RedShiftActivity.dismiss();

        // Get row index of item just added.
        ModifyItemUtils.modifyItemAt(ClientFacade.getState().getOrderedItemState().getOrderedItems().getOrderedItemsList().size() - 1, activity, ModifyItemMode.ENTER_AND_EXIT);
        updateOrderTotalUI();
    }

    @Override
    public void abortVoiceAction()
    {
        try
        {
            RedShiftActivity.dismissSpinner();
            RedShiftActivity.dismiss();
            // A failed voice action closes the recorder and its spinner, then asks the user to try
            // again.
            RedShiftUnIntelligibleDialog.promptDialog(context);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * The edited copy is put back at the item's current position only if it is still in the order;
     * if it was removed meanwhile, only the totals are refreshed.
     */
    @Override
    public void notifyItemLacksRequiredOptions(final int itemPosition, List<String> optionsToRemove, final OrderSummaryItem orderedItem)
    {
        // The item to edit and the save hook are passed through static fields on
        // ModifyItemFromMenu before the screen starts.
        Intent modifyIntent = new Intent(context, ModifyItemFromMenu.class);

        ModifyItemFromMenu.updateitemBeingEdited(orderedItem);
        ModifyItemFromMenu.postrun = new EditItemInterface()
                {

                    @Override
                    public void dialogSaveBtnPressed(
                                                     int theModifiedQuantity,
                                                     double optionPrice,
                                                     OrderSummaryItem itemBeingEdited)
                    {
                        // The quantity is set on the edited copy before it replaces the original.
                        itemBeingEdited.quantity = theModifiedQuantity;

                        // Looked up at save time rather than using itemPosition, because the list
                        // may have changed while the editor was open.
                        int currentIndex = OrderService.getOrderedItems().getOrderedItemsList().indexOf(orderedItem);
                        if (currentIndex >= 0)
                        {
                            // replace the ordered item at its position
                            // with the new modified ordered item
                            
                            OrderService.getOrderedItems().getOrderedItemsList().set(currentIndex, itemBeingEdited);
                            
                            updateOrderTotalUI();
                        }
                        else
                        {
                            updateOrderTotalUI();
                        }
                    }

                    @Override
                    public String dialogCancelBtnPressed()
                    {
                        // Cancelling leaves the order unchanged.
                        return null;
                    }

                    @Override
                    public ModifyItemMode getMode()
                    {
                        return ModifyItemMode.LIVE;
                    }

                };

        // Only one modify screen can be open at a time. A second request is dropped, and only a
        // stack trace is printed.
        if (!ModifyItem.isShowing())
        {
            context.startActivity(modifyIntent);
        }
        else
        {

            try
            {
                throw new Exception("Modify Item already open");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void promptOrderType()
    {
        // Each prompt clicks its button, so it runs the same listener as a user tap, including the
        // flag that marks that step as seen.
        distroSetupBtn.performClick();
    }

    @Override
    public void promptTipScreen()
    {
        addTipBtn.performClick();
    }

    @Override
    public void promptPaymentScreen()
    {
        payment_settings_btn.performClick();
    }

    @Override
    public void proceedToCheckout()
    {
        // An order that has already been placed only logs the current state, so a repeated
        // checkout cannot submit it twice.
        if (!OrderService.orderHasBeenPlaced())
        {
            resetSpinner();
            if (OrderService.isEmpty())
            {
                Toast.makeText(context, "There are no items in your order.", Toast.LENGTH_SHORT).show();
            }
            else
            {
                // The state must be VERIFYING_DISTRIBUTION before processOrder runs, since
                // processOrder continues the checkout from there.
                ClientFacade.getState().setOrderCheckoutstate(OrderService.OrderStateEnum.VERIFYING_DISTRIBUTION);
                OrderService.processOrder(this);
            }
        }
        else
        {
            Log.i(LOG_TAG, "Order has been placed. State = " + ClientFacade.getState().toString());
        }
    }

    /**
     * Creates the spinner lazily on the static context and keeps it for later callers.
     */
    public static LoadingSpinner getSpinner()
    {
        if (spinner == null)
        {
            spinner = new LoadingSpinner(context);
        }
        return spinner;
    }

    @Override
    public void updateActivityUi()
    {
        updateOrderTotalUI();
    }

    @Override
    public Activity getActivity()
    {
        return this;
    }

    @Override
    public void setDeliveryFeeVisibility(int visibility)
    {
        setVisibilityOfDeliveryFee(visibility);
    }

    @Override
    public void setDistributionTitle(String title)
    {
        // Writes to the same label as updateOrderType.
        orderTypeTV.setText(title);
    }

    @Override
    public void verifyPayment(PaymentResponseObject response)
    {
        // Hands the payment result to OrderService, with this screen as the target for its
        // callbacks.
        OrderService.verifyPayment(this, response);
    }

    @Override
    public void updatePaymentSelector(String type, String subType)
    {
        paymentTypeTV.setText(type);
        paymentSubTypeTV.setText(subType);
    }

    @Override
    public void onCheckoutPaymentFilled()
    {

    }

    @Override
    public void updateTipText(String tipText)
    {
        ordertotalTip.setText(tipText);
    }

    @Override
    public void updateTipPercent(String tipPercentText)
    {
        tipPercentView.setText(tipPercentText);
    }
}
