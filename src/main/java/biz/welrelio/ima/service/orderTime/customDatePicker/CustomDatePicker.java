/*
 * Builds a date picker from three spinners (month, day, year) inside a given layout, with choices
 * that count forward from today up to limits parsed from a maximum-order duration string. Each
 * spinner shows labels such as "Today" or "In 3 days" and keeps a parallel list of the Calendar
 * field values those labels stand for. Changing any spinner reports the full date to a
 * CalendarView.OnDateChangeListener, passing a null view. updateDate maps Calendar values back to
 * spinner positions by searching those lists.
 */
package biz.welrelio.ima.service.orderTime.customDatePicker;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import biz.welrelio.ima.activities.menuSwiper.CustomeDatePickerInterface;

import java.util.ArrayList;
import java.util.Calendar;

public class CustomDatePicker implements CustomeDatePickerInterface {

    /**
     * The caller's layout; it is cleared and refilled, and its visibility stands for the whole
     * picker.
     */
    private LinearLayout baseLayout;
    private ArrayList<String> daysData = new ArrayList<>();
    private ArrayList<String> monthsData = new ArrayList<>();
    private ArrayList<String> yearsData = new ArrayList<>();
    private Spinner monthSpinner;
    private Spinner daySpinner;
    private Spinner yearSpinner;

    /**
     * Parallel to the label lists: index i holds the day-of-month, zero-based Calendar month or
     * year shown at position i.
     */
    private ArrayList<Integer> daysInts = new ArrayList<>();
    private ArrayList<Integer> monthInts = new ArrayList<>();
    private ArrayList<Integer> yearInts = new ArrayList<>();

    private CalendarView.OnDateChangeListener datePickerListener;

    public CustomDatePicker(LinearLayout layout, String maxOrder) {
        // Clearing first means building a new picker over the same layout replaces the old
        // spinners instead of adding more.
        layout.removeAllViews();
        this.baseLayout = layout;
        Context context = this.baseLayout.getContext();
        // Must run before the adapters are built, since each adapter is created over these same
        // lists.
        parseMaxOrder(maxOrder);

        LinearLayout spinnerLayout = new LinearLayout(context);
        TextView title = new TextView(context);
        baseLayout.addView(title);

        monthSpinner = new Spinner(context);
        daySpinner = new Spinner(context);
        yearSpinner = new Spinner(context);

        spinnerLayout.addView(monthSpinner);
        setAdaptor(monthSpinner, monthsData, context);
        monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(datePickerListener != null) {
                    // The changed spinner's new position is used directly, and the other two are
                    // read from their current selections. The three values are taken independently
                    // and are not added together as offsets.
                    datePickerListener.onSelectedDayChange(null, getSelectedYear(), getSelectedMonth(position), getSelectedDay());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerLayout.addView(daySpinner);
        daySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(datePickerListener != null) {
                    datePickerListener.onSelectedDayChange(null, getSelectedYear(), getSelectedMonth(), getSelectedDay(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        setAdaptor(daySpinner, daysData, context);



        spinnerLayout.addView(yearSpinner);
        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(datePickerListener != null) {
                    datePickerListener.onSelectedDayChange(null,getSelectedYear(position),getSelectedMonth(),getSelectedDay());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        setAdaptor(yearSpinner, yearsData,context);

        baseLayout.addView(spinnerLayout);




    }

    @Override
    public void setVisibility(int visibility) {
        this.baseLayout.setVisibility(visibility);
    }

    protected int getSelectedMonth() {
        int position = monthSpinner.getSelectedItemPosition();
        return getSelectedMonth(position);
    }

    protected int getSelectedDay() {
        int position = daySpinner.getSelectedItemPosition();
        return getSelectedDay(position);
    }

    private int getSelectedDay(int selectedItemPosition) {
        return daysInts.get(selectedItemPosition);
    }

    protected int getSelectedYear() {
        int position = yearSpinner.getSelectedItemPosition();
        return getSelectedYear(position);
    }

    private int getSelectedYear(int selectedItemPosition) {
        return yearInts.get(selectedItemPosition);
    }

    protected int getSelectedMonth(int position) {
        // Calendar.MONTH value, so January is 0.
        return monthInts.get(position);
    }


    /**
     * Example: "P0-2-10T00:00" splits on "T" to "P0-2-10", then on "-" to "P0", "2", "10".
     * Dropping the first character gives years 0, months 2, days 10, so the day list holds 11
     * entries. A string with no "T" throws ArrayIndexOutOfBoundsException at the next line.
     */
    private void parseMaxOrder(String maxOrder){
        String[] leadTimeSplit = maxOrder.split("T");
        leadTimeSplit[1].split(":");
        String[] leadTimeDate = leadTimeSplit[0].split("-");
        leadTimeDate[0] = leadTimeDate[0].substring(1);

        Integer years = Integer.valueOf(leadTimeDate[0].replace("P",""));
        Integer months = Integer.valueOf(leadTimeDate[1]);
        Integer days= Integer.valueOf(leadTimeDate[2]);

        // The day, month and year lists each count from today, so "Today", "This Month" and "This
        // Year" together give today's date.
        Calendar cal = Calendar.getInstance();
        daysData.add("Today");
        // Day-of-month numbers repeat once the range passes a month end, and the fields are
        // combined independently. On January 31, "In 1 days" gives day 1, which with "This Month"
        // forms January 1.
        daysInts.add(cal.get(Calendar.DAY_OF_MONTH));
        cal.add(Calendar.DAY_OF_MONTH,1);
        for(int i =1; i<=days;i++){
            daysData.add("In "+i+" days");
            daysInts.add(cal.get(Calendar.DAY_OF_MONTH));
            cal.add(Calendar.DAY_OF_MONTH,1);
        }
        cal = Calendar.getInstance();
        monthsData.add("This Month");
        monthInts.add(cal.get(Calendar.MONTH));
        cal.add(Calendar.MONTH,1);
        for(int i =1; i<=months;i++){
            monthsData.add("In "+i+" months");
            monthInts.add(cal.get(Calendar.MONTH));
            cal.add(Calendar.MONTH,1);
        }
        cal = Calendar.getInstance();
        yearsData.add("This Year");
        yearInts.add(cal.get(Calendar.YEAR));
        cal.add(Calendar.YEAR,1);
        for(int i =1; i<=years;i++){
            yearsData.add("In "+i+" years");
            yearInts.add(cal.get(Calendar.YEAR));
            cal.add(Calendar.YEAR,1);
        }



    }

    private void setAdaptor(Spinner spinner, ArrayList<String> data, Context context) {


        // Empty anonymous subclass; it behaves as a plain ArrayAdapter over the list.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,android.R.layout.simple_spinner_item, data) {

        };

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        if(spinner != null){
            spinner.setAdapter(adapter);
        }


    }

    @Override
    public void startAnimation(Animation enterFromLeft) {

    }

    /**
     * indexOf returns the first match, so with repeated day numbers the earliest matching position
     * is chosen, and a value missing from a list gives -1.
     */
    @Override
    public void updateDate(Integer year, Integer month, Integer day) {
        yearSpinner.setSelection(yearInts.indexOf(year),true);
        monthSpinner.setSelection(monthInts.indexOf(month),true);
        daySpinner.setSelection(daysInts.indexOf(day),true);
    }

    @Override
    public void setOnDateChangeListener(CalendarView.OnDateChangeListener onDateChangeListener) {
        this.datePickerListener = onDateChangeListener;

    }
}
