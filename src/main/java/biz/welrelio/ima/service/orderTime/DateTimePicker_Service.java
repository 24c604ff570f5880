/*
 * Backs the pickup date and time picker. It records whether the user chose a date or a time,
 * forwards picked values to the shared TimeDataModel held by ClientFacade, and reports validity
 * back through DateTimePicker_Interface by showing or hiding a red message. updateTime and
 * updateDate mark the choice and then re-run that check; canOrder runs the same check before
 * ordering. It also shows a dialog listing items the chosen time puts out of range, and
 * saveTimeSelection re-pulls the menu on a worker thread while the caller waits. Some methods take
 * a TimeDataModel argument, while others use the one in ClientFacade.
 */
package biz.welrelio.ima.service.orderTime;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import biz.welrelio.ima.objects.communicationClasses.GetMenuResponse;
import biz.welrelio.ima.service.RemoveItemInterface;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.menu.FutureOrderInterface;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.menu.OrderSummaryItem;
import biz.welrelio.ima.service.menu.iomsNotSetException;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.ima.service.payment.PaymentToOrder_interface;
import biz.welrelio.iqos_swipe.R;

import java.util.ArrayList;
import java.util.Calendar;

public class DateTimePicker_Service {
    /**
     * Set to true when the user picks Change Time in the bad-time dialog; this class never clears
     * it.
     */
    private boolean theHiddenPanelIsShowing;
    /**
     * Each dialog button clears this when it dismisses the dialog.
     */
    public boolean outOfRangeDialogIsOpen;
    /**
     * Both stay null until reset_pickup_details or setOrderForNow sets them, or a time or date is
     * chosen.
     */
    private Boolean pickupTimeSelected, pickupDateSelected;
    /**
     * Static; soonestTime and minimumOrderTime hand it to the time model instead of a caller-given
     * interface.
     */
    public static  DateTimePicker_Interface view;

    /**
     * Two-digit month labels; index 0 holds the label for January.
     */
    static final String[] monthsArray = { "01", "02", "03", "04",
            "05", "06", "07", "08", "09", "10", "11", "12" };

	/**
	 * Static guard shared by all callers of saveTimeSelection, so a second pull started while one
	 * is running throws instead of waiting.
	 */
	private static boolean pullingMenu = false;

    /**
     * Two-digit year labels.
     */
    static final String[] yearsArray = { "15", "16", "17", "18",
            "19", "20", "21", "22", "23", "24", "25", "26" };

    @Override
    public String toString() {
        return "DateTimePicker_Service [    pickupTimeSelected= " + pickupTimeSelected + ", pickupDateSelected="
                + pickupDateSelected + ", theHiddenPanelIsShowing=" + theHiddenPanelIsShowing
                + ", outOfRangeDialogIsOpen=" + outOfRangeDialogIsOpen + "]";
    }

    /**
     * This dialog shows up when the pickup or delivery time is changed and
     * some items in the order are out of range
     *
     * @param list
     */
    public void ShowBadTimeDialog(Context context,
                                  final ArrayList<OrderSummaryItem> list, RemoveItemInterface removeInterface) {


        final Dialog pickupTimeCorrectionDialog = new Dialog(context);
        pickupTimeCorrectionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pickupTimeCorrectionDialog.setContentView
                (
                        R.layout.time_picker_items_unavalable);
        pickupTimeCorrectionDialog.getWindow().setLayout(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // The user must press one of the two buttons, because back presses and outside taps don't
        // close the dialog.
        pickupTimeCorrectionDialog.setCancelable(false);
        pickupTimeCorrectionDialog.setCanceledOnTouchOutside(false);
        pickupTimeCorrectionDialog.show();

        Button changePickupTime = (Button) pickupTimeCorrectionDialog
                .findViewById(R.id.timePickerItemsUnavalable_changePickupTime);
        Button removeInvalidItems = (Button) pickupTimeCorrectionDialog
                .findViewById(R.id.timePickerItemsUnavalable_removeInvalidItems);

        TextView invalidItemsTextView = (TextView) pickupTimeCorrectionDialog
                .findViewById(R.id.timeUnavalable_Items);

        // Lists each out-of-range item name on its own line.
        StringBuilder builder = new StringBuilder();
        for (OrderSummaryItem menuItem : list) {
            builder.append(menuItem.itemName).append("\n");
        }
        invalidItemsTextView.setText(builder.toString());
        changePickupTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pickupTimeCorrectionDialog.dismiss();
                outOfRangeDialogIsOpen = false;


                // Records that the time panel is now showing before the caller reopens the time
                // choice.
                if (!theHiddenPanelIsShowing) {
                    theHiddenPanelIsShowing = true;
                }
                removeInterface.changeTime();
            }
        });
        removeInvalidItems.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pickupTimeCorrectionDialog.dismiss();
                outOfRangeDialogIsOpen = false;
                // The order is pruned before removeItems is called, so that callback runs after
                // the items are gone.
                OrderService.removeItemsFromOrderOutOfPickupTimeRange(list);
                removeInterface.removeItems();
            }
        });
    }

    /**
     * Both flags become false, which orderTimeSelected treats the same as null: no choice made.
     */
    public void reset_pickup_details() {
        pickupTimeSelected = false;
        pickupDateSelected = false;
    }

    public void setUpFutureOrdering(GetMenuResponse menuObject_fromIoms,
                                    TimeDataModel timeDataModel) {
        // A null response leaves the model as it was; otherwise the data is loaded before
        // forceInRange is called on it.
        if (menuObject_fromIoms == null) {
            return;
        } else {
          timeDataModel.loadData(menuObject_fromIoms);
          timeDataModel.forceInRange();
        }
    }

    public void prepareTime(double orderSize,
                            final DateTimePicker_Interface dateTimeInterface,
                            TimeDataModel timeDataModel) {
        timeDataModel.setSelectedTime(orderSize, dateTimeInterface);
        // Only a picked clock time shows the chosen time; a picked date alone, or flags that are
        // null or false, lead to hideDateTimeView(false).
        if (pickupTimeSelected != null && pickupTimeSelected) {
            if (pickupTimeSelected) {
                dateTimeInterface.hideDateTimeView(true);
                dateTimeInterface.setPickupTimeDate(timeDataModel
                        .getDisplayTime());
            } else {
                dateTimeInterface.hideDateTimeView(false);
            }
        } else {
            dateTimeInterface.hideDateTimeView(false);
        }
    }

    public void updateTime(int chosenHour, int chosenMinutes, double orderSize,
                           DateTimePicker_Interface activity) {
        // Writes the hour and minute to the shared time data first, so the validity check that
        // follows sees them.
        ClientFacade.getState().getTimeData()
                .setTime(chosenHour, chosenMinutes, orderSize);
        pickupTimeSelected = true;

        checkForInvalidState(activity);
    }

    /**
     * Both flags are cleared and the time is set to the minimum lead time through the static view.
     */
    public void setOrderForNow(double orderSize) {
        pickupTimeSelected = false;
        pickupDateSelected = false;
        minimumOrderTime(orderSize);
    }

    public static void saveTimeSelection(
            final FutureOrderInterface futureInterface, Context c)
            throws Exception {
        /*
		 * Pulls the menu again, and waits for it, when Now is chosen or the
		 * current order items fall outside the current menu's range.
		 */

        if (!OrderService.orderTimeSelected() || MasterMenu.menuItemsAreOutOfCurrenMenuRange(futureInterface)) {
            // A second call made while a pull is running fails at once and starts no thread.
            if (pullingMenu) {
                throw new Exception("Menu is already being pulled");
			}
			pullingMenu = true;
            // A one-element array lets the worker thread hand its exception back, because the
            // anonymous class can only capture effectively final locals.
            final Exception[] pullFailure = new Exception[1];

            Thread pullMenuThread = new Thread() {

                @Override
                public void run() {
                    try {
                        MasterMenu
                                .pullMenuAtFutureTime(futureInterface);
                    } catch (iomsNotSetException e) {
                        e.printStackTrace();
                        pullFailure[0] = e;
                    } catch (Exception e) {
                        e.printStackTrace();
                        pullFailure[0] = e;
                    }
                }
            };

            // join blocks the calling thread until the pull finishes, so the call is synchronous
            // for its caller; if the wait is interrupted, the method goes straight on to the
            // failure check.
            pullMenuThread.start();
            try {
                // The finally block clears the flag even when the join is interrupted; an exception
                // thrown by the pull itself is printed and then thrown to the caller, as neither
                // callback ran.
                pullMenuThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                pullingMenu = false;

            }
            if (pullFailure[0] != null)
                throw pullFailure[0];

        } else {
            // Reached when a time is selected and the order items fit the current menu, so no pull
            // is made.
            Log.e("DateTimePicker.java", "Menu Items are in range");

        }
    }

    public void updateDate(int selectedYear, int selectedMonth,
                           int selectedDay, double orderTotal,
                           DateTimePicker_Interface activity) {
        // The arguments go to setDate in the order year, day, month.
        ClientFacade.getState().getTimeData()
                .setDate(selectedYear, selectedDay, selectedMonth, orderTotal);
        pickupDateSelected = true;
        checkForInvalidState(activity);
    }

    /**
     * Reads the shared time data, so it reflects whichever setter ran just before it.
     */
    private void checkForInvalidState(DateTimePicker_Interface activity) {
        TimeDataModel timeData = ClientFacade.getState().getTimeData();
        if (!timeData.isValidTimeSelected()) {
            activity.showRedMessage(timeData.getMessage());
        } else {
            activity.hideRedMessage();
        }
    }

    public void soonestTime(double orderSize) {
        ClientFacade.getState().getTimeData().setSoonestTime(orderSize, view);
    }

    public void minimumOrderTime(double orderSize) {
        ClientFacade.getState().getTimeData()
                .setToMinLeadTime(orderSize, view);
    }

    /**
     * Hands the shared model's display time to the confirm-order screen.
     */
    public void onEnterConfirmOrder(double orderSize,
                                    PaymentToOrder_interface dateTimeConfOrder) {
        dateTimeConfOrder.updateDistroTime(ClientFacade.getState()
                .getTimeData().getDisplayTime());
    }

    public void onChangeOrder(Double orderSize,
                              PriceChangeTimeInterface priceTimeInterface, TimeDataModel timeData) {
        timeData.onOrderSizeChanged(orderSize);
        // A null interface still lets the model take the new size; only the display update is
        // skipped.
        if (priceTimeInterface != null) {
            priceTimeInterface.updateTimeDisplay(timeData.getDisplayTime());
        }
    }

    public void onOpenDateTimePicker(DateTimePicker_Interface dateTimeInterface) {
        ClientFacade.getState().getTimeData()
                .onOpenDateTimePicker(dateTimeInterface);
    }

    public boolean canOrder(DateTimePicker_Interface dateTimeInterface,
                            TimeDataModel timeDataModel) {
        boolean answer;
        if (timeDataModel.isValidTimeSelected()) {
            answer = true;
        } else {
            // With no interface given, an invalid time just returns false and shows no message.
            if (dateTimeInterface != null) {
                dateTimeInterface.showRedMessage(timeDataModel.getMessage());
            }
            answer = false;
        }

        return answer;
    }

    public boolean orderTimeSelected() {
        // A null flag counts as not chosen. For example, after setOrderForNow both flags are
        // false, so the result is false; after updateDate alone it is true.
        if ((pickupDateSelected != null && pickupDateSelected)
                || (pickupTimeSelected != null && pickupTimeSelected)) {
            return true;
        }

        return false;
    }

    public boolean isInTimeRange(Integer startHour, Integer startMinute,
                                 Integer endHour, Integer endMinute, TimeDataModel timeModel) {

        boolean retval = false;
        // Both bounds use today's date and keep the current seconds and milliseconds.
        Calendar cal = Calendar.getInstance();

        cal.set(Calendar.HOUR_OF_DAY, startHour);
        // A null start minute is taken as zero.
        cal.set(Calendar.MINUTE, startMinute != null ? startMinute : 0);
        // The result is true only when the model is neither before the start nor after the end.
        // For example, with bounds 9:00 and 17:30 and a model at 12:15 today, both checks pass and
        // true is returned.
        if (!timeModel.isBefore(cal)) {
            cal.set(Calendar.HOUR_OF_DAY, endHour);
            cal.set(Calendar.MINUTE, endMinute);
            if (!timeModel.isAfter(cal)) {
                retval = true;
            }
        }
        return retval;
    }

    /**
     * Screen-side callbacks the service uses to update the pickers, show or hide messages and
     * toggle the date/time view.
     */
    public interface DateTimePicker_Interface {
        public void updateTimePicker(Integer hour, Integer minute);

        public void updateDatePicker(Integer year, Integer month,
                                     Integer day);

        public void showRedMessage(String string);

        public void showGreenMessage(String string);

        public void hideDateTimeView(Boolean hide);

        public void setPickupTimeDate(String pickupTime);

        public void hideRedMessage();
    }
}
