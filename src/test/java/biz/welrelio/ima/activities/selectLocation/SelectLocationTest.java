/*
 * Drives the venue-selection screen under Robolectric against the local server that AppRun points
 * the app at. Each test sets an organisation and device position through pointAppAtServer and then
 * launches. Views are polled with AppRun.waitFor because the venue search and the menu load finish
 * asynchronously. The list, names and searched helpers read the ListView's adapter records, so
 * assertions compare one semicolon-joined string of restaurant names in the order shown. Tests
 * cover the first page's row contents, tab switching, distance ordering, the empty result and its
 * retry, standard against debug mode, and picking a venue: the click is counted and the menu
 * loads, the main menu starts, or an error dialog shows.
 */
package biz.welrelio.ima.activities.selectLocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import biz.welrelio.ima.activities.mainMenu.MainActivity;
import biz.welrelio.ima.objects.ioms_native_objects.Ioms;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.customBuild.CustomSettingsBuilder;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.iqos_swipe.R;
import biz.welrelio.testing.AppRun;

/** From the launcher to the venue list, and from a venue to its menu. */
@RunWith(RobolectricTestRunner.class)
public class SelectLocationTest {

    /**
     * The device position used for every launch; the distance strings asserted in the rows are
     * measured from this point.
     */
    private static final String NEAR_LAT = "40.885566", NEAR_LON = "-111.891742";

    /**
     * SelectLocation.backWasPressed is static, so it survives from one test to the next in the
     * same JVM; clearing it before each test stops an earlier test's value from carrying over.
     */
    @Before
    public void reset() {
        SelectLocation.backWasPressed = false;
    }

    private static ListView list(Activity venues) {
        return (ListView) venues.findViewById(R.id.listOfLocations);
    }

    /**
     * Appends each adapter item's restaurant name followed by ';', so two venues give "A;B;" and
     * an empty list gives "". Every item must be an Ioms or the cast throws.
     */
    private static String names(ListView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            names.append(((Ioms) list.getAdapter().getItem(i)).getRestaurant()).append(';');
        }
        return names.toString();
    }

    /** Waits until the search has finished and the list shows its venues. */
    private static ListView searched(Activity venues) {
        // The list and progress bar are looked up once; the lambda below re-reads their live state
        // on each poll.
        ListView list = list(venues);
        ProgressBar progress = (ProgressBar) venues.findViewById(R.id.progressBarSearchLocations);
        // Requires the progress bar at its max as well as a non-empty list, so callers act after
        // the search has finished rather than as soon as the first row appears.
        AppRun.waitFor("venues", () -> list.getCount() > 0 && progress.getProgress() == progress.getMax());
        return list;
    }

    private static Activity venuesOf(String organization, String lat, String lon) throws Exception {
        // Must run before launch, since the launched screen searches with the organisation and
        // position set here.
        AppRun.pointAppAtServer(organization, lat, lon);
        return AppRun.launch();
    }

    @Test
    public void launcherSetsTheSettingsAndListsTheOrganisationsVenuesNearestFirst() throws Exception {
        Activity venues = venuesOf(AppRun.ORGANIZATION, NEAR_LAT, NEAR_LON);
        assertTrue(venues instanceof SelectLocation);
        // The launcher has written the organisation name into the shared ClientFacade state by the
        // time the venue screen exists.
        assertEquals("WokLin_1.5", ClientFacade.getState().customSettings.getmOrgName());

        ListView list = list(venues);
        AppRun.waitFor("venues", () -> list.getCount() > 0);
        assertEquals("WokLin;", names(list));  // the first record type's page

        // getView with a null convertView inflates a fresh row for position 0, so its texts can be
        // read without the ListView laying out children.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("WokLin", ((TextView) row.findViewById(R.id.locationName)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.txtAddress)).getText().toString().contains("155 N Main St"));
        // The distance is shown in whole metres from NEAR_LAT and NEAR_LON to the venue.
        assertEquals("363 m", ((TextView) row.findViewById(R.id.locationDistance)).getText().toString());
        assertNotNull(row.findViewById(R.id.selectLocationAdaptorcustomLogo));
    }

    @Test
    public void venueTypeTabsListEachTypesVenues() throws Exception {
        Activity venues = venuesOf(AppRun.ORGANIZATION, NEAR_LAT, NEAR_LON);
        ListView list = list(venues);
        ViewPager pager = (ViewPager) venues.findViewById(R.id.selectLocationPager);
        // The pager gets its adapter only once the venue types are known, so the test waits on
        // both the adapter and the first rows.
        AppRun.waitFor("tabs", () -> pager.getAdapter() != null && list.getCount() > 0);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals("Restaurant", pager.getAdapter().getPageTitle(0));
        assertEquals("Food Truck", pager.getAdapter().getPageTitle(1));

        // The same ListView serves every tab: moving to page 1 replaces its contents, which is why
        // the poll re-reads names(list).
        pager.setCurrentItem(1);
        AppRun.waitFor("the food trucks", () -> names(list).equals("WokLin Express;"));
    }

    @Test
    public void venuesWithoutOrderingAreSortedByDistance() throws Exception {
        Activity venues = venuesOf("PhoLin_1.5", NEAR_LAT, NEAR_LON);
        ListView list = list(venues);
        ViewPager pager = (ViewPager) venues.findViewById(R.id.selectLocationPager);
        AppRun.waitFor("tabs", () -> pager.getAdapter() != null && list.getCount() > 0);
        // The Catering tab is found by title, because its index depends on which venue types this
        // organisation returns.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (pager.getAdapter().getPageTitle(i).equals("Catering")) {
                pager.setCurrentItem(i);
            }
        }
        // 404 m before 1191 m: distances of other digit counts keep their order
        AppRun.waitFor("the catering venues", () -> names(list).equals("Pho Lin Kitchen;Pho Lin Catering;"));
    }

    @Test
    public void noVenueShowsTheMessageAndSearchAgainSearchesAgain() throws Exception {
        // This organisation has no venue, so the empty-result message and the search-again button
        // must both show and the list stays empty.
        Activity venues = venuesOf("Closed_1.0", NEAR_LAT, NEAR_LON);
        View message = venues.findViewById(R.id.noFoodLocationsFoundTextView);
        View searchAgain = venues.findViewById(R.id.btn_search);
        AppRun.waitFor("the no-venue message", () -> message.getVisibility() == View.VISIBLE && searchAgain.getVisibility() == View.VISIBLE);
        assertEquals(0, list(venues).getCount());

        // Repointing the server before the click makes the repeated search, run in the same
        // activity, find venues this time.
        AppRun.pointAppAtServer(AppRun.ORGANIZATION, NEAR_LAT, NEAR_LON);
        searchAgain.performClick();
        AppRun.waitFor("venues after searching again", () -> list(venues).getCount() > 0);
    }

    @Test
    public void standardModeSearchesWithTheLaunchersSettingsAndDebugModeWithTheStoredRequest() throws Exception {
        AppRun.pointAppAtServer("PhoLin_1.5", NEAR_LAT, NEAR_LON);
        // With normalModeOrDebugMode set to true, the launcher must list the venues of the
        // settings built below (WokLin), not those of the PhoLin request stored by
        // pointAppAtServer.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit()
                .putBoolean("normalModeOrDebugMode", true).commit();
        // The launcher is the WokLin build's own SelectLocation, set up fully before its settings
        // are replaced.
        Activity launcher = Robolectric.buildActivity(biz.welrelio.iqos_wok_lin.SelectLocation.class).setup().get();
        // A build whose own ICC URL is this machine's server.
        ClientFacade.getState().customSettings = new CustomSettingsBuilder()
                .addIccUrl(AppRun.server().base + "icc/api/venue/search/").addOrganizationName("WokLin_1.5")
                .addApiKey("key").addDefaultGps(NEAR_LAT, NEAR_LON).build();
        // follow opens the activity that the launcher started, which is the venue list checked
        // next.
        Activity venues = AppRun.follow(launcher);
        AppRun.waitFor("the launcher's organisation", () -> names(list(venues)).startsWith("WokLin;"));

        // A plain launch afterwards uses the stored PhoLin request, so its list must begin with
        // Pho Lin.
        Activity debugVenues = venuesOf("PhoLin_1.5", NEAR_LAT, NEAR_LON);
        AppRun.waitFor("the stored request's organisation", () -> names(list(debugVenues)).startsWith("Pho Lin;"));
    }

    @Test
    public void pickingAVenueCountsTheClickLoadsItsMenuAndOpensTheMainMenu() throws Exception {
        Activity venues = venuesOf(AppRun.ORGANIZATION, NEAR_LAT, NEAR_LON);
        ListView list = searched(venues);
        // The click count for venue woklin-1 is read before the click, defaulting to 0 when none
        // is recorded, so the check below sees exactly one increment.
        int clicks = AppRun.server().icc.clicks.getOrDefault("woklin-1", 0);

        list.performItemClick(list.getChildAt(0), 0, 0);
        AppRun.waitFor("the main menu", () -> shadowOf(venues).peekNextStartedActivity() != null);
        Intent next = shadowOf(venues).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The intent carries the chosen venue's IOMS base URL under the "server" extra.
        assertEquals(AppRun.server().base + "ioms1/", next.getStringExtra("server"));
        assertEquals(clicks + 1, (int) AppRun.server().icc.clicks.get("woklin-1"));
        // MasterMenu.name is static and is set from the menu the server returned for ioms1,
        // proving that this menu was loaded before the main menu started.
        assertEquals(AppRun.server().ioms.get("ioms1").menu.get("name").getAsString(), MasterMenu.name);
    }

    @Test
    public void aSingleVenueOpensItsMenuByItself() throws Exception {
        // An organisation with a single venue skips the list: the main menu starts without any
        // click, carrying that venue's menu.
        Activity venues = venuesOf("WokLinKiosk_1.5", NEAR_LAT, NEAR_LON);
        AppRun.waitFor("the main menu", () -> shadowOf(venues).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(venues).getNextStartedActivity().getComponent().getClassName());
        assertEquals("WokLin Kiosk", MasterMenu.name);
    }

    @Test
    public void aMenuErrorShowsTheServersMessage() throws Exception {
        Activity venues = venuesOf("PhoLin_1.5", NEAR_LAT, NEAR_LON);
        ListView list = searched(venues);
        assertTrue(names(list).startsWith("Pho Lin;"));

        list.performItemClick(list.getChildAt(0), 0, 0);
        // The failed load asks whether to try again; cancelling hands on the server's error.
        AppRun.waitFor("the network dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && "Network Issue".equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle())));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After cancelling the retry, the next dialog must carry the server's own error text.
        AppRun.waitFor("the error dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()).contains("menu is being updated"));
        // No activity was started, so a failed menu load leaves the user on the venue list.
        assertEquals(null, shadowOf(venues).getNextStartedActivity());
    }
}
