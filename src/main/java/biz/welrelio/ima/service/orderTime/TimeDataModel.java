/*
 * Keeps the pickup time a customer chooses for an order and checks it against bounds loaded from a
 * menu response: an earliest time for small orders, another for large orders, and a latest time.
 * Order size picks which lower bound applies, by comparison with a threshold that is static and so
 * shared by every instance. Setters record the user's choice, set a message and a validity flag as
 * a side effect, and switch a display state that decides how the time is shown. Other methods push
 * the chosen time, the matching lead time or the soonest menu time out to a date/time picker view.
 */
package biz.welrelio.ima.service.orderTime;

import biz.welrelio.ima.objects.communicationClasses.GetMenuResponse;
import biz.welrelio.ima.objects.ioms_native_objects.Menus;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.menu.AvailableMenus;
import biz.welrelio.ima.service.orderTime.DateTimePicker_Service.DateTimePicker_Interface;

import java.util.Calendar;

public class TimeDataModel {

    private String message;
    private PickupTime maxOrderCalendar = new PickupTime();
    private PickupTime smallLeadTime = new PickupTime();
    private PickupTime largeLeadTime = new PickupTime();
    private PickupTime selectedTime = new PickupTime();
    /**
     * Starts at MINIMUM_LEAD_TIME, so getDisplayTime shows the relative form until a user choice
     * flips it to USER_SELECTED.
     */
    private DateTimeDataState state = DateTimeDataState.MINIMUM_LEAD_TIME;
    /**
     * Static: each loadData call overwrites the threshold for every instance, and it stays null
     * until the first load.
     */
    private static Double largeOrderAmount;

    private boolean validTimeSelected = true;

    @Override
    public String toString() {
        return "TimeDataService [maxOrderCalendar=" + maxOrderCalendar
                + ", smallLeadTime=" + smallLeadTime + ", largeLeadTime=" + largeLeadTime
                + ", selectedTime=" + selectedTime + ", state=" + state +"]";
    }


    /**
     * USER_SELECTED shows the full date; MINIMUM_LEAD_TIME shows the relative form from
     * PickupTime.
     */
    public String getDisplayTime() {
        return (state == DateTimeDataState.USER_SELECTED) ? selectedTime.getFullUserDate() :getRelativeTime();
    }


    /**
     * A null bound in the response leaves that PickupTime as it was. A missing largeOrderAmount
     * becomes 0.0, which makes every order size of zero or more count as large.
     */
    public void loadData(GetMenuResponse menuObject_fromIoms){
        if(menuObject_fromIoms.maximumOrderTime != null) {
            maxOrderCalendar.setLeadDelay(menuObject_fromIoms.maximumOrderTime);
        }
        if(menuObject_fromIoms.smallOrderMinimumLeadTime != null) {
            smallLeadTime.setLeadDelay(menuObject_fromIoms.smallOrderMinimumLeadTime);
        }
        if(menuObject_fromIoms.largeOrderMinimumLeadTime != null) {
            largeLeadTime.setLeadDelay(menuObject_fromIoms.largeOrderMinimumLeadTime);
        }
        if(menuObject_fromIoms.largeOrderAmount != null) {
            largeOrderAmount = menuObject_fromIoms.largeOrderAmount;
        }else{
            largeOrderAmount = 0.0;
        }

    }


    /**
     * Clamps only against the maximum and the small-order lead time, never the large one. The
     * lower check runs second, so if the small lead time lies after the maximum, the result is the
     * small lead time.
     */
    public void forceInRange(){
       if(selectedTime.after(maxOrderCalendar)){
           selectedTime.set(maxOrderCalendar.getYear(),maxOrderCalendar.getMonth(),maxOrderCalendar.getDay(),maxOrderCalendar.getHourOfDay(),maxOrderCalendar.getMinute());
        }
        if(selectedTime.before(smallLeadTime)){
            selectedTime.set(smallLeadTime.getYear(),smallLeadTime.getMonth(),smallLeadTime.getDay(),smallLeadTime.getHourOfDay(),smallLeadTime.getMinute());
        }
    }

    public boolean isInRange(PickupTime newTime, double orderSize){
        if(isLargeOrder(orderSize)) {
            return compareTimes(newTime, largeLeadTime);
        }
        return compareTimes(newTime, smallLeadTime);
    }


    /**
     * Returns false and writes a user message when newTime is strictly outside a bound. A time
     * that is neither strictly inside nor strictly outside, such as one equal to a bound, is
     * accepted only if equalsLeadTime matches; otherwise it gets the generic out-of-range message.
     */
    private boolean compareTimes(PickupTime newTime, PickupTime leadTime) {
        boolean inRange = true;
        if(newTime.after(leadTime)
                && newTime.before(maxOrderCalendar)){
            message = "";
            validTimeSelected = true;

        }else if(newTime.before(leadTime)){
            message = "Please choose a time after "+leadTime.getFullUserDate();
            validTimeSelected = false;
            inRange = false;
        }else if (newTime.after(maxOrderCalendar)){
            message = "Please choose a time before "+maxOrderCalendar.getFullUserDate();
            validTimeSelected = false;
            inRange = false;
        }else if(newTime.equalsLeadTime(leadTime)){
            message = "";
            validTimeSelected = true;
        }else{
            validTimeSelected = false;
            message = "Time is out of range";
            inRange = false;
        }

        return inRange;
    }




    protected synchronized String getMessage() {
        return this.message;
    }


    protected synchronized void setMessage(String message) {
        this.message = message;
    }


    /**
     * Inclusive threshold: with largeOrderAmount 50.0, an order of 50.0 is large and 49.99 is
     * small. Before any load the null check makes every order small.
     */
    private static boolean isLargeOrder(double orderSize) {
        return ((largeOrderAmount != null) && (orderSize >=largeOrderAmount));
    }


    public void setSelectedTime(double orderSize, DateTimePicker_Interface dateTimeInterface){
        /*Set time and state*/
        if(isLargeOrder(orderSize)){
            setDefaultTime(dateTimeInterface, largeLeadTime);

        }else{
            setDefaultTime(dateTimeInterface,smallLeadTime);
        }
    }


    /**
     * Only updates state and the picker; selectedTime itself is not moved up to the lead time.
     */
    private void setDefaultTime(final DateTimePicker_Interface dateTimeInterface, PickupTime leadTime) {
        if(selectedTime.before(leadTime)){
            state = DateTimeDataState.MINIMUM_LEAD_TIME;
            dateTimeInterface.updateTimePicker(leadTime.getHourOfDay(),
                    leadTime.getMinute());
            dateTimeInterface.updateDatePicker(leadTime.getYear(),leadTime.getMonth(),leadTime.getDay());
        }else{
            state = DateTimeDataState.USER_SELECTED;
            dateTimeInterface.updateTimePicker(selectedTime.getHourOfDay(),
                    selectedTime.getMinute());
            dateTimeInterface.updateDatePicker(selectedTime.getYear(), selectedTime.getMonth(), selectedTime.getDay());
        }
    }


    /**
     * The boolean from isInRange is dropped; the check is run for its effect on message and
     * validTimeSelected. The state becomes USER_SELECTED even when the time is out of range.
     */
    public void setTime(int chosenHour, int chosenMinutes, double orderSize){
        selectedTime.updateTime(chosenHour,chosenMinutes);
        isInRange(selectedTime,orderSize);
        state = DateTimeDataState.USER_SELECTED;
    }


    /**
     * Parameters come as year, day, month and are handed to updateDate as year, month, day.
     */
    public void setDate(int selectedYear, int selectedDay, int selectedMonth, double orderSize){
        selectedTime.updateDate(selectedYear, selectedMonth, selectedDay);
        isInRange(selectedTime,orderSize);
        state = DateTimeDataState.USER_SELECTED;
    }


    public boolean isMinimumLeadTime(double orderSize){
        return isLargeOrder(orderSize) ? selectedTime.equalsLeadTime(largeLeadTime) : selectedTime.equalsLeadTime(smallLeadTime);
    }


    private String getRelativeTime(){
        return selectedTime.getRelativeTime();
    }


    /**
     * Unboxing a null orderSize into isLargeOrder throws NullPointerException. For a small order,
     * a time equal to the large lead time is pulled back to the small lead time, so a switch from
     * large to small does not leave the later default in place.
     */
    public void onOrderSizeChanged(Double orderSize) {
        if(isLargeOrder(orderSize)){
            if(selectedTime.before(largeLeadTime)) {
                state = DateTimeDataState.MINIMUM_LEAD_TIME;
                selectedTime.setToLeadTime(largeLeadTime);
            }
        }else {
            if (selectedTime.before(smallLeadTime)) {
                state = DateTimeDataState.MINIMUM_LEAD_TIME;
                selectedTime.setToLeadTime(smallLeadTime);
            }else if(selectedTime.equalsLeadTime(largeLeadTime)) {
                state = DateTimeDataState.MINIMUM_LEAD_TIME;
                selectedTime.setToLeadTime(smallLeadTime);
            }
        }
    }


    public void onOpenDateTimePicker(DateTimePicker_Interface dateTimeInterface) {
       dateTimeInterface.updateDatePicker(selectedTime.getYear(),selectedTime.getMonth(),selectedTime.getDay());
       dateTimeInterface.updateTimePicker(selectedTime.getHourOfDay(),selectedTime.getMinute());
    }


    public String getFullBackEndDate(){
        return selectedTime.getFullBackEndDate();
    }


    public String getFutureOrderUtcTime(){
        return selectedTime.getFutureOrderUtcTime();
    }


    /**
     * Compares the underlying Calendar directly, including seconds and milliseconds.
     */
    public boolean isBefore(Calendar cal){
       return selectedTime.time.before(cal);
    }


    public boolean isAfter(Calendar cal){
        return selectedTime.time.after(cal);
    }


    protected synchronized boolean isValidTimeSelected() {
        return validTimeSelected;
    }

    /**
     * Only the picker view is updated; selectedTime is not changed here.
     */
    public void setSoonestTime(double orderSize, DateTimePicker_Interface view) {
        if(isLargeOrder(orderSize)) {
            setSoonestTime(view, largeLeadTime);
        }else{
            setSoonestTime(view, smallLeadTime);
        }
    }

    /**
     * Stops at the first menu available at the lead time and uses that lead time. Otherwise it
     * keeps the earliest menu start time, and every start that lies in the past moves forward
     * one day.
     */
    private void setSoonestTime(DateTimePicker_Interface view, PickupTime leadTime) {
        AvailableMenus menus = ClientFacade.getState().getMenus();
        // Stays null if the menu list is empty, in which case the state is unchanged and the view
        // is not touched.
        Calendar soonestTime = null;
        for (Menus menu:menus) {
            if(menu.isAvailableNow(leadTime.time)){
                state = DateTimeDataState.MINIMUM_LEAD_TIME;
                soonestTime = (Calendar) leadTime.time.clone();
                break;
            }
            // Reached only for menus not open at the lead time; if a later menu is open, the break
            // sets the state back to MINIMUM_LEAD_TIME.
            state = DateTimeDataState.USER_SELECTED;
            if(soonestTime == null){
                soonestTime = menu.menuValidityTimeRange.getStartCalendar();
                // Example: a menu starting at 09:00 today, checked at 10:00, is counted as
                // starting at 09:00 tomorrow.
                if (soonestTime.before(Calendar.getInstance())){
                    soonestTime.add(Calendar.DAY_OF_MONTH,1);
                }
            }else{
                Calendar possableSoonest = menu.menuValidityTimeRange.getStartCalendar();

                /*Gapping over the problem of Menus that start the next day*/
                if (possableSoonest.before(Calendar.getInstance())){
                    possableSoonest.add(Calendar.DAY_OF_MONTH,1);
                }
                if(possableSoonest.before(soonestTime)){
                    soonestTime = possableSoonest;
                }
            }
        }


        // Adds one minute to the chosen time; the lead time itself is left as it is.
        if(soonestTime != null && view != null) {
            soonestTime.add(Calendar.MINUTE,1);
            view.updateTimePicker(soonestTime.get(Calendar.HOUR_OF_DAY),soonestTime.get(Calendar.MINUTE));
            view.updateDatePicker(soonestTime.get(Calendar.YEAR), soonestTime.get(Calendar.MONTH),soonestTime.get(Calendar.DAY_OF_MONTH));
        }


    }

    /**
     * Returns the model's own Calendar, so changes a caller makes to it change the selected time.
     */
    public Calendar getSelectedTime() {
        return selectedTime.time;
    }
    
    public void setToMinLeadTime(double orderSize, DateTimePicker_Interface view) {
        if(isLargeOrder(orderSize)) {
            setMinLeadTime(view, largeLeadTime);
        }else{
            setMinLeadTime(view, smallLeadTime);
        }        
    }
    
    /**
     * Copies the lead time's fields into selectedTime; the state is left unchanged.
     */
    private void setMinLeadTime(DateTimePicker_Interface view, PickupTime leadTime) {
        selectedTime.set(leadTime.getYear(),
                leadTime.getMonth(),
                leadTime.getDay(),
                leadTime.getHourOfDay(),
                leadTime.getMinute());        
    }
    

    /**
     * Decides only how getDisplayTime formats the selection.
     */
    private enum DateTimeDataState{
        USER_SELECTED,
        MINIMUM_LEAD_TIME
    }
    

}
