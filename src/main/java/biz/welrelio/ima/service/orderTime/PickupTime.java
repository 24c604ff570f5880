/*
 * Holds a pickup time in a Calendar. Until the user picks a clock time or date, the time moves
 * forward one minute every minute, so it keeps the same distance from now. setLeadDelay sets it
 * from a lead-time string and builds the readable relativeLeadTime text; setToLeadTime copies
 * another instance's time and text; updateTime and updateDate fix the time in place. The static
 * formatters render it for the user in local time and for the order and menu back ends in UTC.
 */
package biz.welrelio.ima.service.orderTime;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class PickupTime {
	/**
	 * Changed both by callers and by the timer thread's minute ticks.
	 */
	Calendar time;
	/**
	 * Text built by setLeadDelay, for example "2 Hours 30 Minutes \n after checkout.", or copied
	 * by setToLeadTime.
	 */
	public String relativeLeadTime;
	/**
	 * One daemon Timer thread, shared by every instance, runs their minute updates.
	 */
	static Timer timer = new Timer(true);
	/**
	 * False once a clock time or date is chosen, which then stays put; lead times keep moving.
	 */
	private boolean moving = true;
	/**
	 * 12-hour clock with AM/PM, in the device's default time zone.
	 */
	public static SimpleDateFormat userFullFormatter = new SimpleDateFormat("h:mm aa MM/dd/yyyy",
			Locale.US);
	/**
	 * 24-hour clock with seconds; set to UTC in the static block.
	 */
	public static SimpleDateFormat utcMenuFormatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
	/**
	 * 12-hour clock with AM/PM; set to UTC in the static block.
	 */
	public static SimpleDateFormat utcOrderFormatter = new SimpleDateFormat("hh:mm aa MM/dd/yyyy", Locale.US);
	
	static {
		utcOrderFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
		utcMenuFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	public PickupTime() {
		relativeLeadTime = "";
		// Starts at the current moment; the first minute tick runs 60 seconds later.
		time = Calendar.getInstance();
		// Moves the stored time forward one minute every minute, keeping a lead time relative to
		// now, until a time is chosen.
		timer.scheduleAtFixedRate(updateTask(), 60000, 60000);
	}
	
	private TimerTask updateTask() {
		return new TimerTask() {
			@Override
			public void run() {
				// Once moving is false each tick does nothing, but the task stays scheduled.
				if (moving)
					time.add(Calendar.MINUTE, 1);
			}
		};
	}
	
	@Override
	public String toString() {
		return "PickupTime [time=" + userFullFormatter.format(time.getTime()) + ", relativeLeadTime=" + relativeLeadTime
				+ "]";
	}

	/**
	 * Compares full instants, including seconds and milliseconds.
	 */
	public boolean after(PickupTime largeLeadTime) {
		return time.after(largeLeadTime.time);
	}

	public boolean before(PickupTime maxOrderCalendar) {
		return time.before(maxOrderCalendar.time);
	}

	public Date getTime() {
		return time.getTime();
	}

	public String getRelativeTime() {
		return relativeLeadTime;
	}

	public String getFullBackEndDate() {
		return utcOrderFormatter.format(time.getTime());
	}

	public Integer getHourOfDay() {
		return time.get(Calendar.HOUR_OF_DAY);
	}

	public Integer getMinute() {
		return time.get(Calendar.MINUTE);
	}

	public Integer getYear() {
		return time.get(Calendar.YEAR);
	}

	/**
	 * Calendar months are zero-based, so January is 0; set and setToLeadTime take the same form.
	 */
	public Integer getMonth() {
		return time.get(Calendar.MONTH);
	}

	public Integer getDay() {
		return time.get(Calendar.DAY_OF_MONTH);
	}

	public void set(int selectedYearForPickup, int selectedMonth, int selectedDay, int selectedHour, int selectedMinute) {
		// Setting an exact time this way still leaves it moving with each tick; seconds and
		// milliseconds are left unchanged.
		moving = true;
		time.set(selectedYearForPickup, selectedMonth, selectedDay, selectedHour, selectedMinute);

	}

	public void setLeadDelay(String largeOrderMinimumLeadTime) {
		// Get and set current time
		
		StringBuilder builder = new StringBuilder();
		
		// The string must contain T and at least one colon after it, or the indexing below throws
		// ArrayIndexOutOfBoundsException; any seconds field is ignored.
		String[] leadTimeSplit = largeOrderMinimumLeadTime.split("T");
		String[] leadTimeTimes = leadTimeSplit[1].split(":");
		String[] leadTimeDate = leadTimeSplit[0].split("-");
		leadTimeDate[0] = leadTimeDate[0].substring(1);

		Integer leadHours = Integer.valueOf(leadTimeTimes[0]);
		// Zero parts are left out of the text. For example, a time part starting 00:45 gives "45
		// Minutes \n after checkout."
		if(leadHours != null && leadHours > 0) {
			builder.append(leadHours).append(" Hours ");
		}
		
		Integer leadMinutes = Integer.valueOf(leadTimeTimes[1]);
		if(leadMinutes != null && leadMinutes > 0) {
			builder.append(String.valueOf(leadMinutes)).append(" Minutes ");
		}
		
		builder.append("\n after checkout.");
		// Restarts from now, then adds minutes, hours, the third date field as days and the second
		// as months; the first date field is not added.
		time = Calendar.getInstance();
		time.add(Calendar.MINUTE, Integer.valueOf(leadTimeTimes[1]));
		time.add(Calendar.HOUR_OF_DAY, Integer.valueOf(leadTimeTimes[0]));
		time.add(Calendar.DAY_OF_MONTH, Integer.valueOf(leadTimeDate[2]));
		time.add(Calendar.MONTH, Integer.valueOf(leadTimeDate[1]));
		
		relativeLeadTime = builder.toString();
	}

	public String getFullUserDate() {
		return userFullFormatter.format(time.getTime());
	}
	
	public String getFutureOrderUtcTime() {
		return utcMenuFormatter.format(time.getTime());
	}

	public void setToLeadTime(PickupTime smallLeadTime) {
		moving = true;
		// Copies only year through minute, so this instance keeps its own seconds and
		// milliseconds.
		time.set(smallLeadTime.getYear(), smallLeadTime.getMonth(), smallLeadTime.getDay(),
				smallLeadTime.getHourOfDay(), smallLeadTime.getMinute());
		relativeLeadTime = smallLeadTime.relativeLeadTime;
	}

	public boolean equalsLeadTime(PickupTime largeLeadTime) {
		// Compares down to the minute, as setToLeadTime copies, so seconds and milliseconds are
		// not compared.
		return time.getTimeInMillis() / 60000 == largeLeadTime.time.getTimeInMillis() / 60000;
	}

	public void updateTime(int chosenHour, int chosenMinutes) {
		// Stops the minute ticks; the date, seconds and milliseconds are left as they were.
		moving = false;
		time.set(Calendar.HOUR_OF_DAY, chosenHour);
		time.set(Calendar.MINUTE, chosenMinutes);
	}

	public void updateDate(int selectedYear, int selectedMonth,
			int selectedDay) {
		moving = false;
		time.set(Calendar.YEAR, selectedYear);
		// Takes a zero-based month, the same form getMonth returns.
		time.set(Calendar.MONTH, selectedMonth);
		time.set(Calendar.DAY_OF_MONTH, selectedDay);
	}
}
