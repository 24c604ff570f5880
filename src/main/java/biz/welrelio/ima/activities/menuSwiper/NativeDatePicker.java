package biz.welrelio.ima.activities.menuSwiper;

import android.view.animation.Animation;
import android.widget.CalendarView;
import android.widget.DatePicker;
import android.widget.LinearLayout;

/**
 * 
 * A spinner DatePicker class that uses native components
 */
public class NativeDatePicker implements CustomeDatePickerInterface{
	
	/** the Date picker*/
	private DatePicker datePicker;
	
	/** base layout that wraps the date picker*/
	private LinearLayout baseLayout;
	
	/** Constructor */
	public NativeDatePicker(LinearLayout inBaseLayout) {
		
		// The picker is created and attached here, so each instance adds a new view to the given
		// layout.
		datePicker = new DatePicker(inBaseLayout.getContext());
		// Spinner-only mode; the calendar view is hidden but still used for listeners.
		datePicker.setCalendarViewShown(false);
		datePicker.setSpinnersShown(true);
		inBaseLayout.addView(datePicker);
		this.baseLayout = inBaseLayout;
	}
	

	@Override
	public void startAnimation(Animation a) {
		// Animates only the picker, while visibility applies to the whole wrapping layout.
		this.datePicker.startAnimation(a);

	}

	@Override
	public void setVisibility(int visibility) {
		this.baseLayout.setVisibility(visibility);
	}
	
	@Override
	public void updateDate(Integer year, Integer monthOfYear, Integer dayOfMonth) {
		// Unboxing a null argument throws a NullPointerException.
		this.datePicker.updateDate(year, monthOfYear, dayOfMonth);

	}

	@Override
	public void setOnDateChangeListener(final CalendarView.OnDateChangeListener on) {
		// The calendar view throws in calendar mode, so the caller falls back to CustomDatePicker;
		// in spinner mode the hidden calendar view never reports, so the spinners' changes are
		// passed on as well.
		this.datePicker.getCalendarView().setOnDateChangeListener(on);
		this.datePicker.init(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), new DatePicker.OnDateChangedListener() {
			@Override
			public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				on.onSelectedDayChange(null, year, monthOfYear, dayOfMonth);
			}
		});

	}
	
	

}
