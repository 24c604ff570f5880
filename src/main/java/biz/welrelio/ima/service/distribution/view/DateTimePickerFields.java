/*
 * Binds the date, time, soonest-time, change-view and save controls of whichever dialog layout is
 * active and routes their events to OrderService and DateTimePicker_Service. The constructor looks
 * up the views, fills the summary from the shared time data, registers the listeners, and then
 * sets itself as DateTimePicker_Service.view, so service calls such as updateTimePicker,
 * showRedMessage and hideRedMessage land here. Saving runs on a thread pool: a spinner is posted,
 * the selection is validated, and the FutureOrderInterface callbacks either update the summary or
 * show a bad-time dialog, dismissing the spinner in each case. Subclasses supply updateOrderTime
 * and hideTimeSettings. Most view references are static, so a newer instance replaces the views
 * that older instances write to.
 */
package biz.welrelio.ima.service.distribution.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import biz.welrelio.ima.activities.mainMenu.RedShiftFutureVoiceDialog;
import biz.welrelio.ima.activities.shared.LoadingSpinner;
import biz.welrelio.ima.objects.communicationClasses.GetMenuResponse;
import biz.welrelio.ima.service.RemoveItemInterface;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.menu.FutureOrderInterface;
import biz.welrelio.ima.service.menu.OrderSummaryItem;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.ima.service.orderTime.DateTimePicker_Service;
import biz.welrelio.ima.utils.threading.ThreadPoolUtils;
import biz.welrelio.ima.utils.threading.UiThreadGuard;
import biz.welrelio.iqos_swipe.R;

import java.util.ArrayList;

public abstract class DateTimePickerFields implements DateTimePicker_Service.DateTimePicker_Interface {
	private static DatePicker pickup_Date_Picker;
	private static TimePicker pickup_Time_Picker;
	private static TextView hiddenErrorMessage_TV;
	private TextView hidden_pickupTime;
	private TextView hiddenTitle;
	private static Button hidden_change_date;
	private static Button hidden_soonestTime;
	private static Button hidden_save;
	/**
	 * Passed to OrderService.updateTime and updateDate so the results of picker changes are
	 * reported back to this object.
	 */
	protected DateTimePicker_Service.DateTimePicker_Interface listener = this;
	protected LoadingSpinner spinner;
	 /**
	  * Used only by timeIsValid.
	  */
	 DateTimePicker_Service dateTimeController = new DateTimePicker_Service();

	/**
	 * deliveryDialog must contain every view of the chosen layout, because the lookups below are
	 * dereferenced without null checks.
	 */
	public DateTimePickerFields(Dialog deliveryDialog, Context context) {
		int soonestTime, titleReference, changeDateTime, saveReference, timePickerReference,datePickerReference, pickupTimeText, error;
		
		// Both id sets fill the same roles, so the rest of the class works the same whichever
		// layout is picked here.
		if (RedShiftFutureVoiceDialog.isShowing()) {
			soonestTime = R.id.futureVoiceSoonest;
			titleReference = R.id.futureVoiceTitle;
			changeDateTime = R.id.futureVoiceSwitchView;
			saveReference = R.id.futureVoiceSave;
			timePickerReference = R.id.futureVoiceTimePicker;
			datePickerReference = R.id.futureVoiceDatePicker;
			pickupTimeText = R.id.futureVoiceTimeSummary;
			error = R.id.futureVoiceError;
		} else {
			soonestTime = R.id.distro_soonestTime;
			titleReference = R.id.distro_timePickerTitle;
			changeDateTime = R.id.distro_changeDate;
			saveReference = R.id.distro_saveDate;
			timePickerReference = R.id.distro_timePicker;
			datePickerReference = R.id.distro_datePicker;
			pickupTimeText = R.id.distro_selectedTime;
			error = R.id.distro_timeError;
		}
		
		hiddenTitle = (TextView) deliveryDialog.findViewById(titleReference);
		hidden_change_date = (Button) deliveryDialog.findViewById(changeDateTime);
		hidden_soonestTime = (Button) deliveryDialog.findViewById(soonestTime);
		// The voice-order layout hides the soonest-time button, so the ASAP shortcut is offered
		// only in the distribution dialog.
		if (RedShiftFutureVoiceDialog.isShowing()) {
			hidden_soonestTime.setVisibility(View.GONE);
		}
		hidden_save = (Button) deliveryDialog.findViewById(saveReference);
		pickup_Time_Picker = (TimePicker) deliveryDialog.findViewById(timePickerReference);
		pickup_Date_Picker = (DatePicker) deliveryDialog.findViewById(datePickerReference);
		hidden_pickupTime = (TextView) deliveryDialog.findViewById(pickupTimeText);
		hiddenErrorMessage_TV = (TextView) deliveryDialog.findViewById(error);

		// Newlines become spaces so the summary reads on one line, for example "Today\n5:30 PM"
		// becomes "Today 5:30 PM".
		hidden_pickupTime.setText(ClientFacade.getState().getTimeData().getDisplayTime().replace("\n", " "));
		setEventListioners(context);
		// Registration happens after the views are bound, so service callbacks always find the
		// picker fields set.
		DateTimePicker_Service.view = DateTimePickerFields.this;
	}
	
	protected abstract void showDeliveryOrPickup();
	protected abstract void hideTimeSettings();
	/**
	 * Called on the UI thread after a valid save, with the display time before its newlines are
	 * flattened.
	 */
	protected abstract void updateOrderTime(String storeForwardTime);
	
	/**
	 * The Integer arguments are unboxed, so a null hour or minute throws.
	 */
	public void updateTimePicker(Integer Hour, Integer Minute) {
		DateTimePickerFields.pickup_Time_Picker.setCurrentHour(Hour);
		DateTimePickerFields.pickup_Time_Picker.setCurrentMinute(Minute);
	}

	/**
	 * The month is zero-based, as DatePicker expects (0 is January).
	 */
	public void updateDatePicker(Integer year, Integer month, Integer day) {
		DateTimePickerFields.pickup_Date_Picker.updateDate(year, month, day);
	}

	/**
	 * Disables the save button and dims it to 20% opacity; only hideRedMessage enables it again.
	 */
	public void showRedMessage(String message) {
		DateTimePickerFields.hiddenErrorMessage_TV.setVisibility(View.VISIBLE);
		DateTimePickerFields.hidden_save.setClickable(false);
		DateTimePickerFields.hidden_save.setAlpha((float) 0.2);
		DateTimePickerFields.hiddenErrorMessage_TV.setTextColor(Color.RED);
		DateTimePickerFields.hiddenErrorMessage_TV.setText(message);
	}

	/**
	 * A green message blocks saving just as a red one does, until hideRedMessage is called.
	 */
	public void showGreenMessage(String message) {
		DateTimePickerFields.hidden_save.setClickable(false);
		DateTimePickerFields.hidden_save.setAlpha((float) 0.2);
		DateTimePickerFields.hiddenErrorMessage_TV.setVisibility(View.VISIBLE);
		DateTimePickerFields.hiddenErrorMessage_TV.setTextColor(Color.GREEN);
		DateTimePickerFields.hiddenErrorMessage_TV.setText(message);
	}

	public void setPickupTimeDate(String pickupTime) {
		hidden_pickupTime.setText(pickupTime.replace("\n", " "));
	}

	/**
	 * The single counterpart to both show methods: it makes save clickable and fully opaque again
	 * and hides the message label.
	 */
	public void hideRedMessage() {
		DateTimePickerFields.hidden_save.setClickable(true);
		DateTimePickerFields.hidden_save.setAlpha(1);
		DateTimePickerFields.hiddenErrorMessage_TV.setVisibility(View.GONE);
	}

	/**
	 * Left empty; calling it has no effect here.
	 */
	public void hideDateTimeView(Boolean setToLater) {
	}

	/**
	 * Must run after every view lookup, because each listener dereferences the picker and button
	 * fields.
	 */
	private void setEventListioners(final Context context) {

		/**
		 * This is the ASAP button
		 */
		hidden_soonestTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the current order subtotal; the results come back through the interface
				// callbacks on this view.
				OrderService.getDateTimeService().soonestTime(OrderService.getOrderSubTotal());
			}
		});

		/**
		 * This is the date or time picker button labeled with "Change Date" or
		 * "Change Time"
		 */
		hidden_change_date.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Swaps the visible picker, and the button label names the picker the next tap
				// will show.
				if (pickup_Time_Picker.getVisibility() == View.VISIBLE) {
					pickup_Time_Picker.setVisibility(View.GONE);
					pickup_Date_Picker.setVisibility(View.VISIBLE);
					hidden_change_date.setText("CHANGE TIME");
				} else {
					pickup_Time_Picker.setVisibility(View.VISIBLE);
					pickup_Date_Picker.setVisibility(View.GONE);
					hidden_change_date.setText("CHANGE DATE");
				}
			}
		});

		// Save button
		hidden_save.setOnClickListener(new View.OnClickListener() {
			// Each run creates a new LoadingSpinner and overwrites the spinner field, so
			// dismissSpinner reaches only the most recent one.
			Runnable showLoadingSpinner = new Runnable() {
				@Override
				public void run() {
					spinner = new LoadingSpinner(context);
					spinner.toastSpinner("Saving time Setting", "Please Wait as we save your time settings");
				}
			};

			@Override
			public void onClick(View v) {
				// Saving is done off the UI thread; the spinner is posted first so the user sees
				// progress while the time is validated. A failure dismisses the spinner and tells
				// the user the time was not saved.
				Runnable websiteQuery = new Runnable() {
					@Override
					public void run() {
						// Posted to the UI thread because this runs on a pool thread and the
						// spinner touches views.
						UiThreadGuard.post(showLoadingSpinner);

						try {
							// A fresh callback object is built for each save; only exceptions
							// thrown synchronously reach the catch below.
							DateTimePicker_Service.saveTimeSelection(validateTimeListener(), context);
						} catch (Exception e) {
							e.printStackTrace();
							UiThreadGuard.post(new Runnable() {
								@Override
								public void run() {
									dismissSpinner();
									Toast.makeText(context, "Your time setting could not be saved. Please try again.", Toast.LENGTH_LONG).show();
								}
							});
						}
					}
				};
				ThreadPoolUtils.post(websiteQuery);
			}

			// The callback's methods either refresh the summary and close the picker, or hand the
			// invalid items to a bad-time dialog.
			private FutureOrderInterface validateTimeListener() {
				FutureOrderInterface validateTimeListener = new FutureOrderInterface() {

					@Override
					public void whenItemsAreInvalid(ArrayList<OrderSummaryItem> invalidItems, GetMenuResponse futureMenuContainer) {
						// The spinner is dismissed through a UI post, while ShowBadTimeDialog is
						// called directly on whatever thread delivers this callback.
						Log.v("DateTimePicker.java", "Order Is invalid");
						Runnable dismiss = new Runnable() {

							@Override
							public void run() {
								dismissSpinner();

							}
						};
						UiThreadGuard.post(dismiss);
						OrderService.ShowBadTimeDialog(context, invalidItems, getRemoveItemListener());

					}

					// All three outcomes dismiss the spinner; removeItems and orderIsGood also
					// close the time settings, while changeTime leaves the picker open so another
					// time can be chosen.
					private RemoveItemInterface getRemoveItemListener() {
						RemoveItemInterface removeItemInterface = new RemoveItemInterface() {
							private Runnable dismissSpinnerTask = new Runnable() {
								@Override
								public void run() {
									dismissSpinner();
								}
							};

							@Override
							public void removeItems() {
								hideTimeSettings();
								UiThreadGuard.post(dismissSpinnerTask);
								Log.v("DateTimePicker.java", "RemoveItems");
							}

							@Override
							public void changeTime() {
								UiThreadGuard.post(dismissSpinnerTask);
								Log.v("DateTimePicker.java", "change time");
							}

							@Override
							public void orderIsGood() {
								UiThreadGuard.post(dismissSpinnerTask);
								hideTimeSettings();
								Log.v("DateTimePicker.java", "order Time Is good");
							}
						};
						return removeItemInterface;

					}

					@Override
					public void whenOrderIsValid() {
						// Rereads the display time from shared state on the UI thread, shows it
						// flattened, passes the raw text to updateOrderTime, then closes the
						// settings and the spinner.
						Log.v("DateTimePicker.java", "Order Is Valid");
						Runnable updateView = new Runnable() {
							@Override
							public void run() {
								String storeForwardTime = ClientFacade.getState().getTimeData().getDisplayTime();
								hidden_pickupTime.setText(storeForwardTime.replace("\n", " "));
								updateOrderTime(storeForwardTime);
								hideTimeSettings();
								dismissSpinner();
							
							}
						};
						UiThreadGuard.post(updateView);

					}
				};

				return validateTimeListener;
			}
		});
		/**
		 * This part is for the time picker.
		 *
		 */
		pickup_Time_Picker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
			@Override
			public void onTimeChanged(TimePicker view, int chosenHour, int chosenMinutes) {
				// Every picker change goes to OrderService together with this listener, so the
				// service can show or hide messages here.
				OrderService.updateTime(chosenHour, chosenMinutes, listener);
			}
		});

		/**
		 * This part is for the date picker.
		 * 
		 */

		pickup_Date_Picker.getCalendarView().setOnDateChangeListener(new android.widget.CalendarView.OnDateChangeListener() {

			@Override
			public void onSelectedDayChange(CalendarView view, int selectedYear, int selectedMonth, int selectedDay) {
				// The listener sits on the DatePicker's CalendarView; selectedMonth is zero-based.
				OrderService.updateDate(selectedYear, selectedMonth, selectedDay, listener);
			}
		});

	}
	
	/**
	 * The null check covers callbacks that arrive before any save has created a spinner.
	 */
	private void dismissSpinner() {
		if (spinner != null) {
			spinner.dismiss();
		}
		
	}
	
	/**
	 * Collapses the section to the read-only time summary.
	 */
	public void hideOrderFields() {
		
		hidden_soonestTime.setVisibility(View.GONE);
		hidden_change_date.setVisibility(View.GONE);
		hidden_save.setVisibility(View.GONE);
		pickup_Date_Picker.setVisibility(View.GONE);
		pickup_Time_Picker.setVisibility(View.GONE);
		hiddenTitle.setVisibility(View.GONE);
		hiddenErrorMessage_TV.setVisibility(View.GONE);
		hidden_pickupTime.setVisibility(View.VISIBLE);
	}
	
	/**
	 * show The date time settings for delivery and pickup
	 * 
	 */
	public void showFields() {
		// OrderService is notified before the controls appear; the date picker and the message
		// label keep their current visibility.
		OrderService.onOpenDateTimePicker(DateTimePickerFields.this);
		
		hidden_soonestTime.setVisibility(View.VISIBLE);
		hidden_change_date.setVisibility(View.VISIBLE);
		hidden_save.setVisibility(View.VISIBLE);
		pickup_Time_Picker.setVisibility(View.VISIBLE);
		hiddenTitle.setVisibility(View.VISIBLE);
		hidden_pickupTime.setVisibility(View.GONE);
	}
	
	public boolean timeIsValid() {
		// Passes this view and the shared time data to the controller.
		return dateTimeController.canOrder(DateTimePickerFields.this, ClientFacade.getState().getTimeData());
	}

}
