/*
 * Shows a full-screen, non-cancelable tip dialog and offers 10, 15 and 20 percent tips or no tip.
 * showTip builds the dialog, binds the buttons to the listeners from the set methods, and fills in
 * the amounts from the current order total. Each listener writes its tip into the shared TipModel
 * and dismisses the dialog. The dismiss listener then has the ConfirmOrder redraw its totals. The
 * widget and model fields are set only in showTip, so showTip must run before populateTipValues or
 * any listener.
 */
package biz.welrelio.ima.view.confirm_order;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import biz.welrelio.ima.activities.confirmOrder.ConfirmOrder;
import biz.welrelio.ima.activities.confirmOrder.TipUpdateType;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.tipping.TipModel;
import biz.welrelio.ima.utils.DecimalFormatter;
import biz.welrelio.iqos_swipe.R;

public class SimpleTipView implements SimpleTipInterface{

	private Dialog dialog;
	private TipModel tipModel;
	private Button 
	btn10,
	btn15,
	btn20,
	btnNone;
	private TextView
	value10,
	value15,
	value20;
	
	/**
	 * The base the click handlers multiply, stored by populateTipValues so that the charged tip
	 * matches the amounts shown.
	 */
	protected double orderValue;
	
	public void showTip(TipModel model, final Context context){
		
		this.tipModel = model;
		
		// The context must be a ConfirmOrder, because the dismiss listener casts it to call
		// onResume and to redraw the totals with the new tip.
		dialog = new Dialog(context, android.R.style.Theme_Holo_Light);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		dialog.setContentView(R.layout.simple_tip_view);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				((ConfirmOrder) context).onResume();				
				((ConfirmOrder) context).updateOrderTotalUI();
			}
		});
		
		dialog.show();
		
		btn10 = (Button) dialog.findViewById(R.id.simpleTip10);
		btn15 = (Button) dialog.findViewById(R.id.simpleTip15);
		btn20 = (Button) dialog.findViewById(R.id.simpleTip20);
		btnNone = (Button) dialog.findViewById(R.id.simpleTip_none);
		value10 = (TextView) dialog.findViewById(R.id.simpleTip10Value);
		value15 = (TextView) dialog.findViewById(R.id.simpleTip15Value);
		value20 = (TextView) dialog.findViewById(R.id.simpleTip20Value);
		
		btn10.setOnClickListener(set10Percent());
		btn15.setOnClickListener(set15Percent());
		btn20.setOnClickListener(set20Percent());
		btnNone.setOnClickListener(setNoTip());
		
		// The tip base is the order total read from the global client state, not a value passed in
		// by the caller.
		populateTipValues(ClientFacade.getState().getOrderedItemState().getOrderedItems().getTotalForOrder());
		
	}

	/**
	 * Fills the three labels and records the base. For example, a total of 40 gives 4, 6 and 8
	 * before formatting. It needs the TextViews that showTip looks up.
	 */
	public void populateTipValues(double orderValue) {
		
		value10.setText("$" + DecimalFormatter.format(orderValue * .10d));
		value15.setText("$" + DecimalFormatter.format(orderValue * .15d));
		value20.setText("$" + DecimalFormatter.format(orderValue * .20d));
		
		this.orderValue = orderValue;
		
	}

	@Override
	public OnClickListener set10Percent() {
		
		return new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				tipModel.updateTipValue(SimpleTipView.this.orderValue * .10d, TipUpdateType.TIP_VALUE);
				dialog.dismiss();
			}
		};
		
		
	}

	@Override
	public OnClickListener set15Percent() {
		return new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				tipModel.updateTipValue(SimpleTipView.this.orderValue * .15d, TipUpdateType.TIP_VALUE);
				dialog.dismiss();
			}
		};
		
	}

	@Override
	public OnClickListener set20Percent() {
		
		return new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
					tipModel.updateTipValue(SimpleTipView.this.orderValue * .2d, TipUpdateType.TIP_VALUE);
				dialog.dismiss();
			}
		};
	
		
	}

	@Override
	public OnClickListener setNoTip() {
		return new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				tipModel.updateTipValue(0d, TipUpdateType.TIP_VALUE);
				dialog.dismiss();
			}
		};
		
	}
}
