/*
 * Applies the minimum order state from the client state to the cart views. A valid amount lets
 * checkout go ahead unless the tip state is invalid. An invalid amount disables checkout and turns
 * the subtotal red, whether it is the plain minimum or the raised minimum for a delivery area. It
 * also shows the reason in an error line and as a toast when the subtotal is tapped.
 */
package biz.welrelio.ima.activities.confirmOrder;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.tipping.TipStatus;
import biz.welrelio.ima.utils.DecimalFormatter;

public class MinimumOrderViewController {
    public static void updateByState(TextView orderSubtotal, Button checkOutBtn, final TextView minOrderError) {
        switch (ClientFacade.getState().minimumOrderState.status) {
            case VALID_AMOUNT:
                // Checkout is enabled only when the tip state is not INVALID. With an invalid tip
                // the button is left as it was, so an earlier disabled state stays.
                if (ClientFacade.getState().getTipState().getStatus() != TipStatus.INVALID) {
                    checkOutBtn.setEnabled(true);
                    checkOutBtn.setBackgroundColor(Color.parseColor("#6DD865"));
                }
                orderSubtotal.setTextColor(Color.BLACK);
                minOrderError.setVisibility(View.GONE);
                break;
            // A conditionally valid amount is handled the same as VALID_AMOUNT.
            case CONDITIONAL_VALID:
                if (ClientFacade.getState().getTipState().getStatus() != TipStatus.INVALID) {
                    checkOutBtn.setEnabled(true);
                    checkOutBtn.setBackgroundColor(Color.parseColor("#6DD865"));
                }
                orderSubtotal.setTextColor(Color.BLACK);
                minOrderError.setVisibility(View.GONE);
                break;
            case INVALID_AMOUNT: {
                checkOutBtn.setEnabled(false);
                checkOutBtn.setBackgroundColor(Color.parseColor("#c4c4c4"));
                orderSubtotal.setTextColor(Color.RED);
                // The minimum is formatted by DecimalFormatter and built into one message that
                // both the toast and the error line show.
                final String minorderString = DecimalFormatter.format(ClientFacade.getState().minimumOrderState.minimumOrder);
                final String message = "A minimum Order of $" + minorderString + " is required.";
                // The listener is set on the subtotal text, so tapping the red subtotal shows the
                // message again as a long toast.
                orderSubtotal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(v.getContext(), message, Toast.LENGTH_LONG).show();

                    }
                });
                minOrderError.setVisibility(View.VISIBLE);
                minOrderError.setText(message);
                break;
            }
            case CONDITIONAL_INVALID: {
                checkOutBtn.setEnabled(false);
                checkOutBtn.setBackgroundColor(Color.parseColor("#c4c4c4"));
                orderSubtotal.setTextColor(Color.RED);
                // The raised minimum and the area name come from the same minimum order state. For
                // an area named Northside, the message reads "Deliveries to Northside are subject
                // to …" and ends with $ and the formatted amount.
                final String conditionalminorderAmount = DecimalFormatter.format(ClientFacade.getState().minimumOrderState.conditionalMinOrder);
                String conditionalGeoArea = ClientFacade.getState().minimumOrderState.conditionalGeoArea;
                final String message = "Deliveries to " + conditionalGeoArea + " are subject to an extended distance minimum order amount of $" + conditionalminorderAmount;
                orderSubtotal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(v.getContext(), message, Toast.LENGTH_LONG).show();
                    }
                });
                minOrderError.setVisibility(View.VISIBLE);
                minOrderError.setText(message);
                break;
            }
        }
    }
}
