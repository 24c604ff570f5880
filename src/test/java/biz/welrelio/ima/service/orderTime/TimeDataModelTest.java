package biz.welrelio.ima.service.orderTime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import biz.welrelio.ima.objects.communicationClasses.GetMenuResponse;

/** The order time rules: the lead time grows with the order's size, and there is a latest time. */
@RunWith(RobolectricTestRunner.class)
public class TimeDataModelTest {

    private static PickupTime inMinutes(int minutes) {
        PickupTime time = new PickupTime();
        time.time.add(Calendar.MINUTE, minutes);
        return time;
    }

    private static long minutesAhead(TimeDataModel time) {
        return Math.round((time.getSelectedTime().getTimeInMillis() - System.currentTimeMillis()) / 60000.0);
    }

    @Test
    public void leadTimeByOrderSizeAndTheLatestTime() throws Exception {
        GetMenuResponse menu = new GetMenuResponse();  // as the sample restaurant's
        menu.smallOrderMinimumLeadTime = "P0000-00-00T00:20:00";
        menu.largeOrderMinimumLeadTime = "P0000-00-00T01:00:00";
        menu.maximumOrderTime = "P0000-00-07T00:00:00";
        menu.largeOrderAmount = 100.0;
        TimeDataModel time = new TimeDataModel();
        Thread.sleep(5);  // the menu loads after the session's time model is made
        time.loadData(menu);

        assertTrue(time.isInRange(inMinutes(40), 50));
        assertFalse(time.isInRange(inMinutes(40), 100));
        assertTrue(time.getMessage(), time.getMessage().startsWith("Please choose a time after"));
        assertTrue(time.isInRange(inMinutes(70), 100));
        assertFalse(time.isInRange(inMinutes(8 * 24 * 60), 50));
        assertTrue(time.getMessage(), time.getMessage().startsWith("Please choose a time before"));

        // an order that grows large moves a time at the small lead time out to the large one
        time.setToMinLeadTime(50, null);
        assertEquals(20, minutesAhead(time));
        time.onOrderSizeChanged(120.0);
        assertEquals(60, minutesAhead(time));
        // and back to the small lead time when the order shrinks again
        time.onOrderSizeChanged(50.0);
        assertEquals(20, minutesAhead(time));
    }
}
