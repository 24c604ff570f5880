package biz.welrelio.ima.activities.menuSwiper;

import android.view.animation.Animation;
import android.widget.CalendarView;

/**
 * 
 * A interface implemented by the calendar view date picker and spinner date picker
 */
public interface CustomeDatePickerInterface {
	
	/**
	 * Implementations decide which view animates, which may differ from the one whose visibility
	 * changes.
	 */
	public void startAnimation(Animation a);
	
	public void setVisibility(int visibility);
	
	/**
	 * monthOfYear is passed through to the native picker, so it is zero-based there.
	 */
	public void updateDate(Integer year, Integer monthOfYear, Integer dayOfMonth);
	
	public void setOnDateChangeListener(CalendarView.OnDateChangeListener on);

}
