/*
 * Opens the hours dialog two ways: tapping a venue that takes no orders on the location screen,
 * and tapping the HOURS row of a venue's main menu. Both paths launch the app against the test
 * server, wait for the venue search or the next activity, and then read the dialog's texts,
 * specials, icon and map intent.
 */
package biz.welrelio.ima.activities.hoursOfOpertation;

import static biz.welrelio.testing.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import biz.welrelio.ima.activities.mainMenu.MainActivity;
import biz.welrelio.iqos_swipe.R;
import biz.welrelio.testing.AppRun;

/** The hours of operation dialog, for a venue without ordering and from the main menu's HOURS row. */
@RunWith(RobolectricTestRunner.class)
public class HoursOfOperationTest {

    /**
     * The location list is only complete once the search progress bar is full.
     */
    private static Activity venueScreen(String organization) throws Exception {
        AppRun.pointAppAtServer(organization, "40.885566", "-111.891742");
        Activity venues = AppRun.launch();
        ProgressBar progress = (ProgressBar) venues.findViewById(R.id.progressBarSearchLocations);
        AppRun.waitFor("the venue search", () -> progress.getProgress() == progress.getMax());
        return venues;
    }

    /**
     * A dialog counts only if it holds the hours layout's Done button, since another dialog may be
     * the latest one while the hours dialog is still loading.
     */
    private static Dialog hoursDialog() {
        AppRun.waitFor("the hours dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnDoneHoursOfOp) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aVenueWithoutOrderingShowsItsHours() throws Exception {
        Activity venues = venueScreen("PhoLin_1.5");
        ViewPager tabs = (ViewPager) venues.findViewById(R.id.selectLocationPager);
        // Selects the tab titled Catering. There is no break, so the last match wins; with no
        // match the current tab stays selected.
        for (int i = 0; i < tabs.getAdapter().getCount(); i++) {
            if (tabs.getAdapter().getPageTitle(i).equals("Catering")) {
                tabs.setCurrentItem(i);
            }
        }
        shadowOf((ListView) venues.findViewById(R.id.listOfLocations)).clickFirstItemContainingText("Pho Lin Catering");
        Dialog hours = hoursDialog();

        assertEquals("Pho Lin Catering", text(hours, R.id.textViewHeaderHoursOfOp));
        assertEquals("520 S 200 W", text(hours, R.id.hoursAddress));
        // This venue has no phone, so the field is empty.
        assertEquals("", text(hours, R.id.hoursPhone));
        assertEquals("Vietnamese, Catering", text(hours, R.id.hoursVenue));
        assertTrue(text(hours, R.id.textViewHoursOfOperation), text(hours, R.id.textViewHoursOfOperation).contains("Friday:  9:00 AM - 5:00 PM"));
        assertTrue(AppRun.visibleTexts(hours.findViewById(R.id.specialsLayout)).contains("Office Trays"));
        ImageView icon = (ImageView) hours.findViewById(R.id.hoursLogo);
        AppRun.waitFor("the venue's icon", () -> icon.getDrawable().getIntrinsicWidth() == 200);

        hours.findViewById(R.id.hoursAddress).performClick();
        // The address click posts the map start with a delay, so the looper is run forward until
        // it fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        Intent map = shadowOf(venues).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map intent carries the venue's street and city as its query.
        assertTrue(map.getDataString(), map.getDataString().contains("520 S 200 W, Bountiful"));

        hours.findViewById(R.id.btnDoneHoursOfOp).performClick();
        assertFalse(hours.isShowing());
    }

    @Test
    public void theMainMenuHoursRowShowsTheMenusHours() throws Exception {
        Activity venues = venueScreen(AppRun.ORGANIZATION);
        // Tapping the venue starts the main menu; the test waits for that start and then follows
        // it.
        shadowOf((ListView) venues.findViewById(R.id.listOfLocations)).clickFirstItemContainingText("WokLin");
        AppRun.waitFor("the main menu", () -> shadowOf(venues).peekNextStartedActivity() != null);
        Activity menu = AppRun.follow(venues);
        assertTrue(menu instanceof MainActivity);

        ExpandableListView rows = (ExpandableListView) menu.findViewById(R.id.lvExp);
        // With no group expanded, flat position i is group i, so this clicks the HOURS group.
        for (int i = 0; i < rows.getExpandableListAdapter().getGroupCount(); i++) {
            if (rows.getExpandableListAdapter().getGroup(i).equals("HOURS")) {
                rows.performItemClick(null, i, 0);
            }
        }
        Dialog hours = hoursDialog();
        assertEquals("WokLin", text(hours, R.id.textViewHeaderHoursOfOp));
        assertEquals("155 N Main St", text(hours, R.id.hoursAddress));
        assertEquals("8015550142", text(hours, R.id.hoursPhone));
        assertTrue(text(hours, R.id.textViewHoursOfOperation).contains("Friday: 11:00 AM - 10:00 PM"));
        // with voice on (HOURS is the third row) the venue's cuisine, special and icon show too
        assertEquals("Asian, Chinese", text(hours, R.id.hoursVenue));
        assertTrue(AppRun.visibleTexts(hours.findViewById(R.id.specialsLayout)).contains("Lunch Combo"));
        ImageView icon = (ImageView) hours.findViewById(R.id.hoursLogo);
        // Here too the icon arrives asynchronously and is checked by its width.
        AppRun.waitFor("the venue's icon", () -> icon.getDrawable().getIntrinsicWidth() == 200);
        hours.findViewById(R.id.btnDoneHoursOfOp).performClick();
        assertFalse(hours.isShowing());
    }
}
