/*
 * Drives the venue-selection screen in Robolectric against a local server, checking its filter
 * dialog, promotion banner and settings drop-down. venueScreen launches the app at a fixed
 * position and blocks until the search progress bar is full. Each test then works the screen
 * through real clicks on the views it finds by id. filter and choices set and read the cuisine
 * spinner by label rather than by position, while tapDropDown and enterPasscode reach drop-down
 * items and the admin keypad. The location model is static, so clearFilter resets it after every
 * test.
 */
package biz.welrelio.ima.activities.selectLocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import biz.welrelio.ima.activities.settings.DebugSettings;
import biz.welrelio.ima.objects.ioms_native_objects.NearByIoms;
import biz.welrelio.iqos_swipe.R;
import biz.welrelio.testing.AppRun;

/** The venue screen's side jobs from the launcher: filter, promotion banner, drop-down. */
@RunWith(RobolectricTestRunner.class)
public class VenueScreenSideJobsTest {

    /** Launches the app pointed at the local ICC and waits for the venue search to finish. */
    static Activity venueScreen(String organization) throws Exception {
        // Passes the organization and one fixed latitude/longitude to AppRun before launch, so
        // every test searches from the same point and only the organization varies.
        AppRun.pointAppAtServer(organization, "40.885566", "-111.891742");
        Activity venues = AppRun.launch();
        ProgressBar progress = (ProgressBar) venues.findViewById(R.id.progressBarSearchLocations);
        // A full progress bar is taken as the end of the venue search. The lambda captures the bar
        // rather than a value, so each poll rereads it.
        AppRun.waitFor("the venue search", () -> progress.getProgress() == progress.getMax());
        return venues;
    }

    @After
    public void clearFilter() {
        // SelectLocation_Service holds the model statically, so without this reset a filter saved
        // in one test would still narrow the next test's search and list.
        SelectLocation_Service.setLocationModel(new LocationSearchModel());
    }

    /**
     * Opens the filter dialog from the search text, selects the cuisine by its label, types the
     * free text and saves. It returns the dialog so callers can check that it closed. A label the
     * spinner lacks makes indexOf return -1, which goes straight to setSelection.
     */
    private static Dialog filter(Activity venues, String cuisine, String text) {
        venues.findViewById(R.id.selloc_searchText).performClick();
        // The click above opens the dialog synchronously, which is why the latest dialog is the
        // filter with no wait in between.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner spinner = (Spinner) dialog.findViewById(R.id.CuisineSpinner);
        spinner.setSelection(choices(spinner).indexOf(cuisine));
        ((EditText) dialog.findViewById(R.id.location_find)).setText(text);
        dialog.findViewById(R.id.filter_save).performClick();
        return dialog;
    }

    /**
     * Copies each adapter item's text in adapter order, so index i here is the setSelection
     * position for that label; the leading 'Cuisine' entry takes position 0.
     */
    private static List<String> choices(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            items.add(spinner.getAdapter().getItem(i).toString());
        }
        return items;
    }

    @Test
    public void filterNarrowsTheListAndShowsWhatItShows() throws Exception {
        Activity venues = venueScreen(AppRun.ORGANIZATION);
        ListView list = (ListView) venues.findViewById(R.id.listOfLocations);
        TextView label = (TextView) venues.findViewById(R.id.selloc_filterText);

        // Chinese plus 'Main St' leaves exactly one row, WokLin. Saving also closes the dialog.
        Dialog dialog = filter(venues, "Chinese", "Main St");
        assertFalse(dialog.isShowing());
        assertEquals("Showing: Chinese 'Main St'", label.getText().toString());
        assertEquals(1, list.getCount());
        assertEquals("WokLin", ((NearByIoms) list.getAdapter().getItem(0)).getRestaurant());

        filter(venues, "Chinese", "Nowhere");
        assertEquals("Showing: Chinese 'Nowhere'", label.getText().toString());
        assertEquals(0, list.getCount());

        // All with empty text shows the label with a trailing space after 'All', and the list
        // returns to a single venue.
        filter(venues, "All", "");
        assertEquals("Showing: All ", label.getText().toString());
        assertEquals(1, list.getCount());
    }

    @Test
    public void aSecondSearchOffersOnlyItsOwnChoices() throws Exception {
        // The first search, for another organization, fills the spinner once. The second search
        // must replace those choices rather than add to them, so only this organization's cuisines
        // follow 'Cuisine' and 'All'.
        venueScreen("PhoLin_1.5");
        Activity venues = venueScreen(AppRun.ORGANIZATION);
        venues.findViewById(R.id.selloc_searchText).performClick();
        Spinner cuisine = (Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.CuisineSpinner);
        assertEquals(List.of("Cuisine", "All", "Asian", "Chinese"), choices(cuisine));
    }

    @Test
    public void promotionShowsARandomSpecialAndOpensItsPage() throws Exception {
        Activity venues = venueScreen(AppRun.ORGANIZATION);
        TextView title = (TextView) venues.findViewById(R.id.sel_loc_promotionTitle);
        // The promotion fills in after the venue list, so the test polls for a non-empty title
        // before reading it.
        AppRun.waitFor("the promotion", () -> title.getText().length() > 0);
        // One of the two WokLin specials, with its own description.
        boolean lunch = title.getText().toString().equals("Lunch Combo");
        // The special is picked at random. The test accepts either title, then ties the
        // description and the page URL to whichever one was shown.
        assertTrue(lunch || title.getText().toString().equals("Game Night"));
        TextView description = (TextView) venues.findViewById(R.id.sel_loc_promotionDescription);
        assertTrue(description.getText().toString().contains(lunch ? "lunch bowl" : "game nights"));

        ImageView banner = (ImageView) venues.findViewById(R.id.selectLocationPromotion);
        // Checks that the banner holds a drawable 200 pixels wide, so an actual image reached the
        // view.
        assertEquals(200, banner.getDrawable().getIntrinsicWidth());

        banner.performClick();
        // follow returns the activity the banner click started; the URL it loaded must be the
        // server base plus the shown special's page.
        Activity web = AppRun.follow(venues);
        assertTrue(web instanceof SelectLocationPromototionWebActivity);
        WebView view = (WebView) web.findViewById(R.id.promotionWebView);
        assertEquals(AppRun.server().base + (lunch ? "promo/lunch-combo.html" : "promo/game-night.html"), shadowOf(view).getLastLoadedUrl());
    }

    /** Opens the drop-down and taps one of its items. */
    static void tapDropDown(Activity venues, int item) {
        venues.findViewById(R.id.settingsOptionFromSelectLocation).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the listener directly through the shadow, so an item is chosen by id without the
        // popup being drawn. An id missing from the menu hands the listener a null item.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    /** Taps the copyright item six times, types the code on the admin keypad ('<' is backspace) and presses the button. */
    static void enterPasscode(Activity venues, String code, int button) {
        for (int i = 0; i < 6; i++) {
            tapDropDown(venues, R.id.menu_copyright);
        }
        AlertDialog keypad = (AlertDialog) ShadowDialog.getLatestDialog();
        // Index i of this array is the key for digit i. Some digit keys carry ids with other
        // names, so this order alone is what maps a character to its key.
        int[] digits = {R.id.button0, R.id.btnAddItemToOrder, R.id.btnAddFavorite, R.id.futureVoiceSwitchView, R.id.button4,
                R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};
        for (char c : code.toCharArray()) {
            // Every character other than '<' is treated as a digit and indexes the array by its
            // offset from '0'.
            keypad.findViewById(c == '<' ? R.id.buttonBackspace : digits[c - '0']).performClick();
        }
        keypad.getButton(button).performClick();
        // Waiting for the keypad to close makes sure the toast or started activity checked next
        // comes from this entry.
        AppRun.waitFor("the keypad to close", () -> !keypad.isShowing());
    }

    @Test
    public void dropDownShowsAboutPrivacyAndTheGuardedDebugSettings() throws Exception {
        Activity venues = venueScreen(AppRun.ORGANIZATION);

        tapDropDown(venues, R.id.menu_about);
        // About shows an alert whose message is the version text.
        assertEquals("version 1.5", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        tapDropDown(venues, R.id.menu_privacy_policy);
        Dialog privacy = ShadowDialog.getLatestDialog();
        // Only the end of the URL is checked, because the host part comes from the server.
        assertTrue(shadowOf((WebView) privacy.findViewById(R.id.webViewPrivacyPolicy)).getLastLoadedUrl().endsWith("/privacy.html"));
        privacy.findViewById(R.id.btnClosePrivacyPolicy).performClick();
        assertFalse(privacy.isShowing());

        // The negative button cancels whatever was typed, shows a toast and starts nothing.
        enterPasscode(venues, "654321", DialogInterface.BUTTON_NEGATIVE);
        assertEquals("canceled", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(venues).getNextStartedActivity());

        // A wrong code on the positive button is refused, and the venue screen stays open.
        enterPasscode(venues, "123456", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Access Denied", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(venues).getNextStartedActivity());
        assertFalse(venues.isFinishing());

        // The trailing '<' erases the extra 9, leaving the same six digits as the canceled
        // attempt. Accepted, it starts DebugSettings and finishes the venue screen.
        enterPasscode(venues, "6543219<", DialogInterface.BUTTON_POSITIVE);
        assertTrue(AppRun.follow(venues) instanceof DebugSettings);
        assertTrue(venues.isFinishing());
    }
}
