/*
 * Refreshes the order screen's tip controls from the client's tip state, first creating a disabled
 * zero-percent state if none exists. The state's status then picks the layout: VALID enables
 * checkout, INVALID disables it and shows a minimum-tip message, and DISABLED hides the tip
 * controls.
 */
package biz.welrelio.ima.activities.confirmOrder;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import biz.welrelio.ima.objects.modelClasses.TippingSettings;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.operationalNotes.OperationalNote_Service;
import biz.welrelio.ima.service.tipping.TipModel;
import biz.welrelio.ima.utils.DecimalFormatter;

public class TipViewController {
	
	public static void updateByState(final Button addTipBtn, final Button checkOutBtn, TextView tipTotal, TextView minTipError, TextView tipPercentView){
		
		// This fallback means the getTipState calls below never return null.
		if (ClientFacade.getState().getTipState() == null){
			TippingSettings tipSettings = new TippingSettings();
			tipSettings.setTippingEnabled(false);
			tipSettings.setTipPercentage(0.0);
			
			TipModel tipState = new TipModel(tipSettings);
			ClientFacade.getState().setTipState(tipState);
			OperationalNote_Service.postNote(1000,"Internal issue: TipState is null - created tipState");
		}
		
		tipTotal.setText(ClientFacade.getState().getTipState().getTipText());
		tipPercentView.setText(ClientFacade.getState().getTipState().getTipPercent());
		
		switch (ClientFacade.getState().getTipState().getStatus()){
			case VALID:
				checkOutBtn.setEnabled(true);
				checkOutBtn.setBackgroundColor(Color.parseColor("#6DD865"));
				tipTotal.setTextColor(Color.BLACK);
				minTipError.setVisibility(View.GONE);
				break;
			case INVALID:
				checkOutBtn.setEnabled(false);
				checkOutBtn.setBackgroundColor(Color.parseColor("#c4c4c4"));
				tipTotal.setTextColor(Color.RED);
				DecimalFormatter.format(ClientFacade.getState().getTipState().getValue());
				String percentage;
				// The minimum depends on delivery versus pickup, and it is stored as a fraction,
				// so multiplying by 100 turns 0.15 into 15.
				if (ClientFacade.getState().getDistroManager().isDelivery()) {
					percentage = DecimalFormatter.format(ClientFacade.getState().getTipState().deliveryMinimumTipPercentage*100);
				} else {
					percentage = DecimalFormatter.format(ClientFacade.getState().getTipState().pickupMinimumTipPercentage*100);
				}
				final String message = "A minimum tip of "+percentage+"% is required.";
				// Tapping the tip total shows the same minimum-tip message as a long toast.
				tipTotal.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(v.getContext(), message, Toast.LENGTH_LONG).show();
					}
				});
				minTipError.setText(message);
				minTipError.setVisibility(View.VISIBLE);
				break;
			case DISABLED:
				// DISABLED hides the tip controls but leaves the checkout button as it was.
				addTipBtn.setEnabled(false);
				addTipBtn.setVisibility(View.INVISIBLE);
				tipTotal.setVisibility(View.INVISIBLE);
				tipPercentView.setVisibility(View.INVISIBLE);
				minTipError.setVisibility(View.GONE);
				break;
			// Any other status leaves every view unchanged.
			default:
				break;
		}
	}

}
