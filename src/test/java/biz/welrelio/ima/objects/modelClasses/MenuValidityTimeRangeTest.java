/*
 * Checks that a menu's daily start and end times, written as hour:minute strings, decide whether a
 * given moment falls inside the offer. The helpers build a range by setting its fields directly,
 * and a Calendar some days ahead at a chosen clock time.
 */
package biz.welrelio.ima.objects.modelClasses;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** A menu is on offer at a time of its daily range, on any day; a range past midnight runs into the next day. */
@RunWith(RobolectricTestRunner.class)
public class MenuValidityTimeRangeTest {

    private static MenuValidityTimeRange range(String start, String end) {
        MenuValidityTimeRange range = new MenuValidityTimeRange();
        range.startTime = start;
        range.endTime = end;
        return range;
    }

    /**
     * Counting days from today keeps the checks independent of the run date. Zeroing seconds keeps
     * 10:59 a minute before the 11:00 start.
     */
    private static Calendar at(int days, int hour, int minute) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DAY_OF_MONTH, days);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        return time;
    }

    @Test
    public void daytimeAndOvernightRangesOnALaterDay() {
        MenuValidityTimeRange lunch = range("11:00", "15:00");
        assertTrue(lunch.isAvailableNow(at(1, 12, 0)));
        assertFalse(lunch.isAvailableNow(at(1, 10, 59)));
        assertFalse(lunch.isAvailableNow(at(1, 20, 0)));

        // The end hour has no leading zero, and an end earlier than the start marks a range that
        // crosses midnight.
        MenuValidityTimeRange lateNight = range("22:00", "2:00");
        assertTrue(lateNight.isAvailableNow(at(1, 23, 30)));
        // Day 2 at 1:30 lies in the stretch begun on day 1 at 22:00, while day 1 at 2:30 is past a
        // 2:00 end.
        assertTrue(lateNight.isAvailableNow(at(2, 1, 30)));
        assertFalse(lateNight.isAvailableNow(at(1, 2, 30)));
        assertFalse(lateNight.isAvailableNow(at(1, 12, 0)));
    }
}
