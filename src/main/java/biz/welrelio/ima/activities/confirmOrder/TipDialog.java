/*
 * Shows a full-screen tip picker with three linked wheels: a percentage (0–200), whole dollars (0
 * to twice the truncated subtotal) and cents in 5-cent steps. Scroll listeners send a user's wheel
 * change into a TipModel. The model answers through TipUpdateListener, which moves the other wheel
 * or shows an error. The static updateState records which side started a change, so that wheel
 * moves made by the code are not fed back into the model as new user input. Only the Set button
 * copies the edited model into client state; dismissing the dialog always calls the owning
 * ConfirmOrder's onResume.
 */
package biz.welrelio.ima.activities.confirmOrder;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.ima.service.tipping.TipModel;
import biz.welrelio.ima.service.tipping.TippingException;
import biz.welrelio.ima.utils.DecimalFormatter;
import biz.welrelio.ima.view.wheelview.OnWheelScrollListener;
import biz.welrelio.ima.view.wheelview.WheelView;
import biz.welrelio.ima.view.wheelview.adapters.NumericWheelAdapter;
import biz.welrelio.iqos_swipe.R;

public class TipDialog {

	private WheelView tipCentsWheel;
	private WheelView tipDollarWheel;
	private WheelView percentWheel;
	/**
	 * Static, so it is shared by every TipDialog; showTipDialoge resets it to UNTOUCHED each time
	 * the dialog opens.
	 */
	protected static TipUpdateState updateState;
	private TipModel tip;
	private Button setBtn;
	/**
	 * While true, the scroll listeners ignore finished scrolls; it is cleared just before the
	 * wheels get their starting positions.
	 */
	private boolean loading;
	private TextView errorMessage;
	private TextView subtotal;
	private TextView total;
	public static boolean isInNeedOfUpdate = true;

	public void showTipDialoge(final ConfirmOrderTipping confirmOrderInterface) throws TippingException {

		loading = true;
		final Dialog tipDialog = new Dialog(confirmOrderInterface.getContext());
		tipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		tipDialog.setContentView(R.layout.tip_dialog);
		tipDialog.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		tipDialog.setCancelable(false);
		tipDialog.setCanceledOnTouchOutside(false);
		// The context must be a ConfirmOrder, otherwise this cast throws when the dialog closes.
		tipDialog.setOnDismissListener(new OnDismissListener(){

			@Override
			public void onDismiss(DialogInterface dialog) {
				((ConfirmOrder)confirmOrderInterface.getContext()).onResume();
			}
		});

		setBtn = (Button) tipDialog.findViewById(R.id.btn_tip_details_set);
		Button cancelBtn = (Button) tipDialog.findViewById(R.id.btn_tip_details_cancel);
		errorMessage = (TextView) tipDialog.findViewById(R.id.tip_error);
		
		subtotal = (TextView) tipDialog.findViewById(R.id.tip_subtotal);
		total = (TextView) tipDialog.findViewById(R.id.tip_total);
		
		updateState = TipUpdateState.UNTOUCHED;
		// Edits go into this model, and reach client state only when savetip stores it.
		tip = new TipModel(ClientFacade.getState().getTipState());
		subtotal.setText("$"+DecimalFormatter.format(OrderService.getOrderSubTotal()));

		tip.listener = new TipUpdateListener(){

			@Override
			public void updatePercent(int percent) {
				// The percent wheel follows the model only when the user moved a tip wheel; any
				// other state is reset instead of moving the wheel.
				if (updateState == TipUpdateState.USER_CHANGE_TIP) {
					percentWheel.setCurrentItem(percent, true);
				} else {
					updateState = TipUpdateState.UNTOUCHED;
				}

			}

			@Override
			public void updateTip(int dollars, int cents) {
				if (updateState == TipUpdateState.USER_CHANGE_PERCENT) {
					tipDollarWheel.setCurrentItem(dollars, true);
					// Cents map to a wheel index in 5-cent steps, e.g. 35 cents gives index 7.
					tipCentsWheel.setCurrentItem(cents / 5, true);
				} else {
					updateState = TipUpdateState.UNTOUCHED;
				}
			}

			@Override
			public void updateError(String message) {
				// A model error blocks saving until clearError re-enables the button.
				setBtn.setEnabled(false);
				errorMessage.setVisibility(View.VISIBLE);
				errorMessage.setText(message);
			}

			@Override
			public void clearError() {
				setBtn.setEnabled(true);
				setBtn.setBackgroundResource(R.drawable.blue_text_selection_button);
				errorMessage.setVisibility(View.GONE);
			}

		};

		percentWheel = (WheelView) tipDialog.findViewById(R.id.tip_percentWheel);
		percentWheel.setViewAdapter(new NumericWheelAdapter(confirmOrderInterface.getContext(), 0, 200) {

			@Override
			public CharSequence getItemText(int index) {
				// The index equals the percent, e.g. index 15 shows "15%".
				return index >= 0 && index < this.getItemsCount() ? new StringBuilder().append(String.valueOf(index)).append("%") : "N/A";
			}
		});

		percentWheel.addScrollingListener(new OnWheelScrollListener() {
			// Recorded so that a scroll ending on the same item counts as no change and only
			// resets the state.
			int positionAtStart;
			@Override
			public void onScrollingStarted(WheelView wheel) {
				positionAtStart = wheel.getCurrentItem();
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				if (!loading) {
					if (positionAtStart != wheel.getCurrentItem()) {
						// A user move of the percent wheel updates the model. A move that follows
						// a user tip change is marked SERVICE_CHANGE_PERCENT and also recomputes
						// the model.
						if (updateState == TipUpdateState.UNTOUCHED) {
							updateState = TipUpdateState.USER_CHANGE_PERCENT;
							tip.updateByPercent(getPercent());

						} else if (updateState == TipUpdateState.USER_CHANGE_TIP){
							updateState = TipUpdateState.SERVICE_CHANGE_PERCENT;
							tip.updateByPercent(getPercent());
						} else {
							updateState = TipUpdateState.UNTOUCHED;	
						}
					} else {
						updateState = TipUpdateState.UNTOUCHED;	
					}
				}
			}
		});


		tipDollarWheel = (WheelView) tipDialog.findViewById(R.id.tip_tipWheel);
		// The cast applies to the subtotal before doubling, e.g. a subtotal of 12.75 gives a
		// maximum of 12*2 = 24 dollars.
		tipDollarWheel.setViewAdapter(new NumericWheelAdapter(confirmOrderInterface.getContext(), 0, (int) OrderService.getOrderSubTotal()*2) {

			@Override
			public CharSequence getItemText(int index) {
				return index >= 0 && index < this.getItemsCount() ? "$ " + String.valueOf(index) : null;
			}
		});

		tipDollarWheel.addScrollingListener(new OnWheelScrollListener() {

			int positionAtStart;

			@Override
			public void onScrollingStarted(WheelView wheel) {
				positionAtStart = wheel.getCurrentItem();
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				if (!loading) {
					if (positionAtStart != wheel.getCurrentItem()) {
						if (updateState == TipUpdateState.UNTOUCHED) {
							updateState = TipUpdateState.USER_CHANGE_TIP;			
							tip.updateTipValue(getTipSize(), TipUpdateType.TIP_VALUE);

						} else if (updateState == TipUpdateState.USER_CHANGE_PERCENT){
							updateState = TipUpdateState.SERVICE_CHANGE_TIP;
						} else if (updateState == TipUpdateState.SERVICE_CHANGE_TIP){
							updateState = TipUpdateState.UNTOUCHED;
						} else {
							updateState = TipUpdateState.UNTOUCHED;	
						}
					} else {
						updateState = TipUpdateState.UNTOUCHED;	
					}

				}
			}
		});

		tipCentsWheel = (WheelView) tipDialog.findViewById(R.id.tip_tipCentWheel);
		// Indexes 0–19 stand for 0–95 cents, e.g. index 1 shows ".05" and index 7 shows ".35".
		tipCentsWheel.setViewAdapter(new NumericWheelAdapter(confirmOrderInterface.getContext(), 0, 19) {

			@Override
			public CharSequence getItemText(int index) {
				return index >= 0 && index < this.getItemsCount() ? "." + String.valueOf((index*5 < 10 ? "0"+index*5 : index*5)) : null;
			}
		});

		tipCentsWheel.addScrollingListener(new OnWheelScrollListener() {
			int positionAtStart;

			@Override
			public void onScrollingStarted(WheelView wheel) {
				positionAtStart = wheel.getCurrentItem();
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {

				if (!loading) {
					if (positionAtStart != wheel.getCurrentItem()) {
						if (updateState == TipUpdateState.UNTOUCHED) {
							updateState = TipUpdateState.USER_CHANGE_TIP;			
							tip.updateTipValue(getTipSize(), TipUpdateType.TIP_VALUE);
						} else if (updateState == TipUpdateState.USER_CHANGE_PERCENT){
							updateState = TipUpdateState.SERVICE_CHANGE_TIP;
							tip.updateTipValue(getTipSize(), TipUpdateType.TIP_VALUE);
						} else {
							updateState = TipUpdateState.UNTOUCHED;	
						}
					} else {
						updateState = TipUpdateState.UNTOUCHED;	
					}
				}
			}
		});

		setBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				savetip(tipDialog, confirmOrderInterface);
			}
		});

		cancelBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// This closes the dialog without saving, so client state keeps the tip it had
				// before the dialog opened.
				tipDialog.dismiss();
				// Revert back to the last tip selection.
			}
		});

		double tipNumber  = ClientFacade.getState().getTipState().getValue();
		tipDialog.show();
		
		total.setText("$"+DecimalFormatter.format(OrderService.getOrderSubTotal()+tipNumber) + " + tax");

		// The stored tip is split into wheel values, e.g. 2.35 gives 2 dollars and 35 cents. A
		// value such as 4.999 rounds to 100 cents, which is carried into 5 dollars and 0 cents.
		int dollars = (int)tipNumber;
		int cents = (int) Math.round(tipNumber%1*100);
		if (cents == 100) {
			dollars++;
			cents = 0;
		}

		loading = false;

		// Cents that are not a multiple of 5 are truncated to the lower step, e.g. 37 cents
		// selects index 7 (35).
		tipCentsWheel.setCurrentItem(cents / 5);
		tipDollarWheel.setCurrentItem(dollars);
		// The fractional part of the percentage is dropped to pick a wheel index.
		percentWheel.setCurrentItem((int) ClientFacade.getState().tipState.findPercentage());
	}

	protected double getPercent(){
		// The percent adapter starts at 0, so the wheel index is the percent itself.
		return percentWheel.getCurrentItem();
	}

	/**
	 * This also refreshes the total label as a side effect, e.g. dollar index 3 and cents index 5
	 * give 3.25, and the total shows subtotal + 3.25.
	 */
	protected double getTipSize() {
		double tipDollars = tipDollarWheel.getCurrentItem();
		double tipCents = (tipCentsWheel.getCurrentItem()*5)/100d;
		
		total.setText("$"+DecimalFormatter.format(OrderService.getOrderSubTotal() + tipDollars + tipCents)+ " + tax");
		return tipDollars + tipCents;
	}

	/**
	 * If storing the tip throws NumberFormatException, the dialog stays open, but the order screen
	 * labels are still updated from the edited model.
	 */
	protected void savetip(final Dialog tipDialog, final ConfirmOrderTipping confirmOrderInterface) {
		try {
			ClientFacade.getState().setTipState(tip);
			tipDialog.dismiss();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		confirmOrderInterface.updateTipText(DecimalFormatter.format(tip.getValue()));
		confirmOrderInterface.updateTipPercent(tip.getTipPercent());
	}
	
	/**
	 * Records who started the change in progress, so each wheel's scroll-finished handler can tell
	 * a user move from one made through the model.
	 */
	private enum TipUpdateState {
		UNTOUCHED, USER_CHANGE_TIP, USER_CHANGE_PERCENT, SERVICE_CHANGE_TIP, SERVICE_CHANGE_PERCENT
	}
}
