/*
 * Checks that a manual GPS position entered on the debug settings screen changes where the venue
 * search is sent from, and that the position outlasts a simulated restart. wokLinDistance waits
 * for a search and reads WokLin's distance from the list. openDebugSettings goes through the
 * drop-down and the admin keypad. The test compares the distance before the change, after it and
 * across the restart.
 */
package biz.welrelio.ima.activities.settings;

import static biz.welrelio.testing.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import biz.welrelio.ima.activities.selectLocation.SelectLocation;
import biz.welrelio.ima.objects.ioms_native_objects.NearByIoms;
import biz.welrelio.iqos_swipe.R;
import biz.welrelio.testing.AppRun;

/** The debug settings screen from the venue screen's drop-down, its GPS choice, and a restart. */
@RunWith(RobolectricTestRunner.class)
public class DebugSettingsTest {

    /** The stand-in WokLin venue's own position, so a search sent from it finds WokLin at 0 m. */
    private static final String LAT = "40.8872", LON = "-111.888";

    /**
     * Returns the distance string as the row's NearByIoms holds it. If WokLin is missing it
     * throws, so a changed search fails plainly instead of with a null.
     */
    private static String wokLinDistance(Activity venues) {
        ProgressBar progress = (ProgressBar) venues.findViewById(R.id.progressBarSearchLocations);
        AppRun.waitFor("the venue search", () -> progress.getProgress() == progress.getMax());
        ListView list = (ListView) venues.findViewById(R.id.listOfLocations);
        for (int i = 0; i < list.getCount(); i++) {
            NearByIoms venue = (NearByIoms) list.getAdapter().getItem(i);
            if (venue.getRestaurant().equals("WokLin")) {
                return venue.getDistance();
            }
        }
        throw new AssertionError("WokLin is not listed");
    }

    /**
     * Taps the drop-down's first item six times, presses six keypad keys by id and accepts.
     * Returns the activity the venue screen started next. The keys are the digit keys of the code
     * that VenueScreenSideJobsTest shows opening debug settings.
     */
    private static Activity openDebugSettings(Activity venues) {
        for (int i = 0; i < 6; i++) {
            venues.findViewById(R.id.settingsOptionFromSelectLocation).performClick();
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(0));
        }
        AlertDialog keypad = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int id : new int[] {R.id.button6, R.id.button5, R.id.button4, R.id.futureVoiceSwitchView, R.id.btnAddFavorite, R.id.btnAddItemToOrder}) {
            keypad.findViewById(id).performClick();
        }
        keypad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitFor("the keypad", () -> !keypad.isShowing());
        return AppRun.follow(venues);
    }

    @Test
    public void manualGpsIsKeptSentAndHeldAfterARestart() throws Exception {
        // LAT and LON go to AppRun here. With automatic GPS they appear on the debug screen but do
        // not move the search.
        AppRun.pointAppAtServer(AppRun.ORGANIZATION, LAT, LON);
        Activity venues = AppRun.launch();
        // Auto GPS: no fix here, so the search is sent from the launcher's default position.
        assertEquals("363", wokLinDistance(venues));

        Activity debug = openDebugSettings(venues);
        // The screen opens on the values the app runs with: the search URL under the server base,
        // the organization, the app key and LAT. Debug and automatic GPS are selected, and the
        // manual fields are hidden.
        assertEquals(AppRun.server().base + "icc/api/venue/search/", text(debug, R.id.debug_icc_et));
        assertEquals(AppRun.ORGANIZATION, text(debug, R.id.debug_orgnam_et));
        assertEquals("test-key", text(debug, R.id.debug_appkey_et));
        assertEquals(LAT, text(debug, R.id.debug_mangps_lat_et));
        assertTrue(((RadioButton) debug.findViewById(R.id.debug_debug_rbtn)).isChecked());
        assertTrue(((RadioButton) debug.findViewById(R.id.debug_autogps_rbtn)).isChecked());
        assertEquals(View.GONE, debug.findViewById(R.id.debug_mangps_lat_et).getVisibility());

        // Choosing manual GPS flips the radio pair, shows the manual fields and sets the flag that
        // DebugSettings.isManual reports.
        debug.findViewById(R.id.debug_manugps_rbtn).performClick();
        assertTrue(((RadioButton) debug.findViewById(R.id.debug_manugps_rbtn)).isChecked());
        assertFalse(((RadioButton) debug.findViewById(R.id.debug_autogps_rbtn)).isChecked());
        assertEquals(View.VISIBLE, debug.findViewById(R.id.debug_mangps_lat_et).getVisibility());
        assertTrue(DebugSettings.isManual());

        ((EditText) debug.findViewById(R.id.debug_mangps_lon_et)).setText(LON);
        // Only the longitude is typed because the latitude field already held LAT. Exiting returns
        // to the venue screen, whose new search is sent from WokLin's own position, giving
        // distance 0.
        debug.findViewById(R.id.debug_exit_btn).performClick();
        Activity back = AppRun.follow(debug);
        assertTrue(back instanceof SelectLocation);
        assertEquals("0", wokLinDistance(back));

        // A restart: the process's static state is gone, the stored settings remain.
        DebugSettings.setDebugRequest(null);
        // With these two statics cleared, the 0 after relaunch can only come from what
        // DebugSettings persisted.
        DebugGpsFields.setManual(false);
        assertEquals("0", wokLinDistance(AppRun.launch()));
    }
}
