/*
 * Shows one shared, non-cancelable dialog when an order times out, then changes it in place to
 * reschedule or rejection content as the restaurant responds. A pending dialog is tracked through
 * ClientFacade's order-timeout-dialog state: showTimeOutDialog builds a dialog only from DORMANT,
 * and the dismiss listener returns the state to DORMANT. The notify methods reuse the static views
 * captured by showTimeOutDialog, so that method must run before any of them. Outcomes reach the
 * host screen through the static activityInterface and through OrderService's order state.
 */
package biz.welrelio.ima.activities.confirmOrder;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.customBuild.CustomSettings;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.iqos_swipe.R;

public class OrderTimeoutDialog {
    /**
     * TIMEOUT is set when a dialog is built, RESCHEDUAL_TIMOUT when a reschedule request replaces
     * its content, RESCHEDUAL_PRE_TIMEOUT by the two before-timeout paths, and DORMANT means no
     * dialog is pending.
     */
    public enum OrderTimoutDialogState {
        TIMEOUT, RESCHEDUAL_TIMOUT, RESCHEDUAL_PRE_TIMEOUT, DORMANT
    }

    /**
     * Callbacks into the host screen; activityInterface must be assigned before any button is
     * pressed or notifyOrderIsAccepted runs, otherwise those calls throw NullPointerException.
     */
    public interface OrderDialog_interface {
        public void resumeOrderPlacement();

        public void onCancel();
    }

    /**
     * The one dialog shared by all static methods; each successful showTimeOutDialog replaces it.
     */
    private static Dialog timeOutDialog;

    /**
     * These view references stay null until showTimeOutDialog has run once, and later calls point
     * them at the newest dialog.
     */
    private static Button callButton;
    private static Button cancelButton;
    private static TextView orderNumberTV;
    private static TextView title;
    private static TextView description;
    private static LinearLayout saveCancelLayout;
    private static Button saveReschedual;
    private static Button cancelReschedual;
    private static ProgressBar loader;

    public static OrderDialog_interface activityInterface;

    public CustomSettings customSettings;


    public static void showTimeOutDialog(final Context context, String orderNumber) {
        // Proceeds only from DORMANT, so a second timeout while a dialog is pending (TIMEOUT or a
        // reschedule state) returns without stacking another dialog.
        if (ClientFacade.getState().getOrderTimeoutDialogState() == OrderTimoutDialogState.DORMANT) {
            setState(OrderTimoutDialogState.TIMEOUT);
        } else {
            return;
        }

        timeOutDialog = new Dialog(context);
        timeOutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        timeOutDialog.setContentView(R.layout.timout_dialog);
        timeOutDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Back and outside touches do not close it, so the user must pick one of its buttons.
        timeOutDialog.setCancelable(false);
        // Resetting to DORMANT on every dismissal is what lets the next timeout show a dialog
        // again.
        timeOutDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setState(OrderTimoutDialogState.DORMANT);
            }
        });

        if (!timeOutDialog.isShowing()) {
            timeOutDialog.show();
        }
        callButton = (Button) timeOutDialog.findViewById(R.id.timeout_callTitle);
        cancelButton = (Button) timeOutDialog.findViewById(R.id.timeout_abortTitle);
        orderNumberTV = (TextView) timeOutDialog.findViewById(R.id.timout_orderNumber);
        title = (TextView) timeOutDialog.findViewById(R.id.timeout_title);
        description = (TextView) timeOutDialog.findViewById(R.id.timout_description);
        saveCancelLayout = (LinearLayout) timeOutDialog.findViewById(R.id.reschedual_saveCancelLayout);
        saveReschedual = (Button) timeOutDialog.findViewById(R.id.reschedual_ok);
        cancelReschedual = (Button) timeOutDialog.findViewById(R.id.reschedual_cancel);
        loader = (ProgressBar) timeOutDialog.findViewById(R.id.timeoutSpinner);

        orderNumberTV.setText("Please refer to Order # " + orderNumber);

        // Shared by the abort button and the reschedule-cancel button: it drops the order back to
        // BUILDING_ORDER so the user can keep editing, then tells the host.
        final android.view.View.OnClickListener cancelOrderListener = new android.view.View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                timeOutDialog.dismiss();
                setState(OrderTimoutDialogState.DORMANT);
                OrderService.setState(OrderService.OrderStateEnum.BUILDING_ORDER);
                activityInterface.onCancel();

            }

        };


        // ACTION_CALL dials immediately instead of opening the dialer, using the captured context
        // and the menu's contact telephone.
        View.OnClickListener callListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Call the restaurant's contact number
                Intent phoneIntent = new Intent(Intent.ACTION_CALL);
                phoneIntent.setData(Uri.parse("tel:" + MasterMenu.getContactInformation().getTelephone()));
                context.startActivity(phoneIntent);
            }
        };

        callButton.setOnClickListener(callListener);


        cancelButton.setOnClickListener(cancelOrderListener);

        // Accepting the new time marks the order verified and then runs notifyOrderIsAccepted,
        // which dismisses again and resumes placement through the host.
        saveReschedual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeOutDialog.dismiss();
                OrderService.setState(OrderService.OrderStateEnum.ORDER_VERIFIED);
                notifyOrderIsAccepted();
                setState(OrderTimoutDialogState.DORMANT);
            }
        });

        cancelReschedual.setOnClickListener(cancelOrderListener);


    }

    /**
     * The state is kept in ClientFacade's shared state rather than in this class.
     */
    protected static void setState(OrderTimoutDialogState state) {
        ClientFacade.getState().setOrderTimeoutDialogState(state);
    }

    /**
     * Turns the open timeout dialog into a reschedule prompt: the spinner and the call/abort
     * buttons go, save/cancel appear, and the new-time message becomes the description.
     */
    public static void notifyOrderisReschedualed(String iomsNewTimeMessage) {
        loader.setVisibility(View.GONE);
        callButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        saveCancelLayout.setVisibility(View.VISIBLE);
        title.setText("Restarant requests a reschedule");
        description.setText(iomsNewTimeMessage);
        setState(OrderTimoutDialogState.RESCHEDUAL_TIMOUT);
    }

    /**
     * Closes the dialog, marks the order verified and hands control back to the host to continue
     * placing the order.
     */
    public static void notifyOrderIsAccepted() {
        timeOutDialog.dismiss();
        setState(OrderTimoutDialogState.DORMANT);
        OrderService.setState(OrderService.OrderStateEnum.ORDER_VERIFIED);
        activityInterface.resumeOrderPlacement();
    }


    /**
     * Keeps the dialog open with only the cancel button, relabelled "Ok", which runs the cancel
     * listener; state is already DORMANT while the message is still visible.
     */
    public static void notifyOrderRejected() {
        loader.setVisibility(View.GONE);
        callButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        saveCancelLayout.setVisibility(View.VISIBLE);
        title.setText("Restarant has rejected the order");
        description.setVisibility(View.GONE);
        orderNumberTV.setVisibility(View.VISIBLE);
        setState(OrderTimoutDialogState.DORMANT);
        saveReschedual.setVisibility(View.GONE);
        cancelReschedual.setText("Ok");
    }

    /**
     * Shows a dialog and accepts it at once, so it is dismissed straight away; if the state was
     * not DORMANT, showTimeOutDialog returns early and the accept acts on the previous dialog.
     */
    public static void reschedualBeforTimeout(Context context, String iomsNewTImeMessage, String orderNumber) {
        showTimeOutDialog(context, orderNumber);
        notifyOrderIsAccepted();
        setState(OrderTimoutDialogState.RESCHEDUAL_PRE_TIMEOUT);
    }


    /**
     * Leaves the rejection dialog visible and replaces the DORMANT set by notifyOrderRejected with
     * RESCHEDUAL_PRE_TIMEOUT, which holds until the dismiss listener fires.
     */
    public static void rejectedBeforTimeout(Context context, String orderNumber) {
        showTimeOutDialog(context, orderNumber);
        notifyOrderRejected();
        setState(OrderTimoutDialogState.RESCHEDUAL_PRE_TIMEOUT);
    }

    /**
     * Needs a prior showTimeOutDialog, since timeOutDialog is null before that.
     */
    public static void dismiss() {
        timeOutDialog.dismiss();
        setState(OrderTimoutDialogState.DORMANT);
    }

}
