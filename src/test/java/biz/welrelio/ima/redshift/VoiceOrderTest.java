/*
 * Exercises press-and-hold voice ordering from the main menu, the menu pages and the cart drawer,
 * end to end through a simulated microphone and SpeechStandIn. The @Before hook swaps the
 * recorder's source for a sine tone, paces it with micMillis and counts it in samples. It also
 * resets SpeechStandIn to hear nothing. Each test queues answers with SpeechStandIn.recognise,
 * holds a view with hold and waits on OrderService or on started activities. It then reads the
 * outcome through chosen, started and alerts. micMillis and samples are volatile because the test
 * thread and the thread reading the microphone share them.
 */
package biz.welrelio.ima.redshift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.TreeMap;

import biz.welrelio.ima.objects.ioms_native_objects.Options;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.menu.OrderSummaryItem;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.ima.view.main_menu.RedShiftActivity;
import biz.welrelio.iqos_swipe.R;
import biz.welrelio.stubs.SpeechStandIn;
import biz.welrelio.testing.AppRun;

/** Voice order, voice modify and future voice order, against the speech stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VoiceOrderTest {

    /** Milliseconds the microphone takes for 1024 samples, and the samples it gave. */
    private static volatile int micMillis, samples;

    @Before
    public void microphone() {
        // The host's microphone hears a tone, 1024 samples every 10 ms (about six times real time).
        micMillis = 10;
        samples = 0;
        // Every read fills all requested slots with the same tone and sleeps micMillis to pace the
        // capture. It always reports a full read. samples totals what was handed out, so a test
        // can tell how much sound was captured.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    // An amplitude of 8000 keeps each value well inside the short range, and the
                    // tone is never silent for a whole buffer.
                    data[offset + i] = (short) (8000 * Math.sin(i / 4.0));
                }
                try {
                    Thread.sleep(micMillis);
                } catch (InterruptedException e) {
                    // Re-sets the interrupt flag so the reading thread can still see it; the read
                    // still returns a full buffer.
                    Thread.currentThread().interrupt();
                }
                samples += size;
                return size;
            }
        });
        // the stand-in as a run starts it: it hears nothing
        SpeechStandIn.unintelligible();
        // Reset so a test can tell whether this run sent any audio at all.
        SpeechStandIn.lastAudioBytes = 0;
    }

    private static Activity mainMenu() throws Exception {
        return AppRun.openMainMenu(AppRun.ORGANIZATION);
    }

    /** The main menu's list; group 0 is THE USUAL, group 1 the full menu. */
    private static ExpandableListView mainList(Activity main) {
        ExpandableListView list = (ExpandableListView) main.findViewById(R.id.lvExp);
        // More than one child means both groups are laid out; child 0 is then the header of group
        // 0.
        AppRun.waitFor("the main menu list", () -> list.getChildCount() > 1);
        return list;
    }

    /** The menu pages' last page, Voice Favorites, shown. */
    private static ExpandableListView voicePage(Activity swiper) {
        ViewPager pager = (ViewPager) swiper.findViewById(R.id.pager);
        // Idling the main looper lets the pager build the last page. Laying the window out gives
        // its list child rows to hold.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.layout(swiper.getWindow().getDecorView(), 800);
        // The page is the pager's last child only after the idle and layout above have created it.
        return (ExpandableListView) ((ViewGroup) pager.getChildAt(pager.getChildCount() - 1)).findViewById(R.id.lvExp);
    }

    /** The cart drawer's rows, laid out. */
    private static ListView cart(Activity swiper) {
        // Laying out before each read makes getChildAt return current rows after the drawer opened
        // or the order changed.
        AppRun.layout(swiper.getWindow().getDecorView(), 800);
        return (ListView) swiper.findViewById(R.id.menu_cartList);
    }

    /** Presses the view, keeps it held past the long press, and (when release) lets go. */
    private static void hold(View view, boolean release) {
        // DOWN and UP share one down time, so they form a single gesture. Idling 1000 ms in
        // between lets the long press fire while the finger is still down. With release false the
        // view stays pressed, which the timeout test relies on.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        if (release) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        }
    }

    /** Item id and chosen option values, e.g. "301 {1=2, 12=null}". */
    private static String chosen(int row) {
        OrderSummaryItem item = OrderService.getOrderedItems().getOrderedItemsList().get(row);
        // A TreeMap keyed by option id gives the string a fixed order whatever the set's iteration
        // order. A null value is an option chosen without a value id.
        TreeMap<Integer, Integer> options = new TreeMap<Integer, Integer>();
        for (Options option : item.getSelectedOptionsSet()) {
            options.put(option.getOptionId(), option.getSelectedValueId());
        }
        return item.getItemId() + " " + options;
    }

    /** Simple names of the activities the given one started, oldest first. */
    private static String started(Activity from) {
        StringBuilder names = new StringBuilder();
        // Each call pops starts newest first, so names are inserted at the front to come out
        // oldest first. The loop drains the list, so a later call sees only newer starts.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            String name = next.getComponent().getClassName();
            names.insert(0, name.substring(name.lastIndexOf('.') + 1) + " ");
        }
        return names.toString().trim();
    }

    /** How many shown alerts say the given text. */
    private static int alerts(String text) {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // String.valueOf turns a missing message into "null", so such dialogs never match. The
            // count grows with each matching alert shown, which lets a test wait for 1 and then 2.
            if (dialog instanceof AlertDialog && text.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                count++;
            }
        }
        return count;
    }

    /**
     * The unintelligible test also checks this text against the string resource, so the literal
     * and the app's message stay in step.
     */
    private static final String UNINTELLIGIBLE = "Sorry, we could not understand your order. Please hold the button and try again.";

    @Test
    public void theUsualOrdersTheHeardItemAndOpensItForReview() throws Exception {
        SpeechStandIn.recognise("", "Large", "", "Szechuan", "", "Chicken", "Pineapple");
        Activity main = mainMenu();

        // Child 0 is THE USUAL header. The hold is released so the recording ends and is sent.
        hold(mainList(main).getChildAt(0), true);
        // Waits for both the added item and a started activity, so started() below sees the whole
        // flow.
        AppRun.waitFor("the voice order", () -> OrderService.getItemCount() == 1 && shadowOf(main).peekNextStartedActivity() != null);

        // the default item, size and sauce as said, the default crust, the toppings
        assertEquals("301 {1=2, 9=10, 10=13, 12=null, 15=null}", chosen(0));
        assertTrue(SpeechStandIn.lastAudioBytes > 0);
        assertEquals("ConfirmOrder ModifyItem_ConfrimOrder", started(main));
        // the record dialog was up while the button was held, the spinner after; both are gone
        Dialog record = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The record dialog is recognised by its stop button; the loop keeps the last match
            // among all dialogs shown. If none appeared, record stays null and the assert below
            // throws.
            record = dialog.findViewById(R.id.stop_recording) != null ? dialog : record;
        }
        assertFalse(record.isShowing());
        assertFalse(RedShiftActivity.spinner.isShowing());
    }

    @Test
    public void aVoiceCategoryInTheMenuPagesOrdersTheNamedItemAlsoAfterCheckoutWasSeen() throws Exception {
        SpeechStandIn.recognise("Hawaiian Flatbread", "", "Scallion Pancake", "", "Extra Cheese");
        ActivityController<? extends Activity> pages = AppRun.fullMenu(mainMenu());
        Activity swiper = pages.get();
        // Adding an item, visiting checkout and going back run first, so the voice page is then
        // tested after that round trip.
        AppRun.addItem(pages, "Egg Rolls (2)", 1);
        swiper.findViewById(R.id.cart_go_to_checkoutBtn).performClick();
        ActivityController<? extends Activity> checkout = AppRun.open(swiper);
        checkout.get().onBackPressed();
        AppRun.back(checkout, pages);
        ExpandableListView page = voicePage(swiper);
        // Group 0 of the voice page is the category held below.
        assertEquals("Wok Flatbreads (v)", page.getExpandableListAdapter().getGroup(0));

        hold(page.getChildAt(0), true);
        AppRun.waitFor("the voice order", () -> OrderService.getItemCount() == 2 && shadowOf(swiper).peekNextStartedActivity() != null);

        // Row 1, because the Egg Rolls added first hold row 0.
        assertEquals("302 {1=1, 9=11, 10=12, 11=null}", chosen(1));
        assertEquals("ConfirmOrder ModifyItem_ConfrimOrder", started(swiper));
    }

    @Test
    public void holdingACartRowChangesThatRowInTheDrawerAndNoXRemovesTheOption() throws Exception {
        ActivityController<? extends Activity> pages = AppRun.fullMenu(mainMenu());
        Activity swiper = pages.get();
        // Two of the item go in as drawer rows 0 and 1. Row 1 is changed by voice while row 0 must
        // stay as added.
        AppRun.addItem(pages, voicePage(swiper), "Build Your Own Flatbread", 2);
        swiper.findViewById(R.id.shoppingCartImageView).performClick();
        assertEquals(2, cart(swiper).getChildCount());

        SpeechStandIn.recognise("", "", "", "", "Extra Cheese", "Pineapple");
        hold(cart(swiper).getChildAt(1), true);
        // the change is done once the pages have shown it and opened its review
        AppRun.waitFor("the change", () -> OrderService.getOrderedItems().getOrderedItemsList().get(1).containsOption(15)
                && shadowOf(swiper).getNextStartedActivity() != null);
        // the record dialog and the spinner came up on the menu pages
        Dialog record = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            record = dialog.findViewById(R.id.stop_recording) != null ? dialog : record;
        }
        // The dialog's context wraps the menu pages activity, which shows it was raised there and
        // not on the main menu.
        assertEquals(swiper, ((ContextWrapper) record.getContext()).getBaseContext());
        assertFalse(RedShiftActivity.spinner.isShowing());

        // The second change answers only the size and 'no Pineapple'; every answer left empty
        // keeps its option as it was.
        SpeechStandIn.recognise("", "Large", "", "", "", "no Pineapple");
        hold(cart(swiper).getChildAt(1), true);
        AppRun.waitFor("the change", () -> !OrderService.getOrderedItems().getOrderedItemsList().get(1).containsOption(15)
                && shadowOf(swiper).getNextStartedActivity() != null);

        // only what was said changes: the size, and the pineapple goes; the drawer shows it
        assertEquals("301 {1=2, 9=10, 10=12, 11=null}", chosen(1));
        assertEquals("301 {1=1, 9=10, 10=12}", chosen(0));
        // Price and subtotal are read from the laid-out drawer, so they prove the drawer was
        // refreshed, not just OrderService. The subtotal of 20.90 is this row's 11.95 plus 8.95
        // for row 0.
        assertEquals("11.95", ((TextView) cart(swiper).getChildAt(1).findViewById(R.id.order_price)).getText().toString());
        assertEquals("$20.90", ((TextView) swiper.findViewById(R.id.cart_subtotal)).getText().toString());
    }

    @Test
    public void withNoMenuOpenTheVoiceOrderAsksForALaterTime() throws Exception {
        SpeechStandIn.recognise("Veggie Flatbread", "", "", "Garlic", "");
        JsonObject served = AppRun.server().ioms.get("ioms1").menu;
        JsonArray menus = served.getAsJsonArray("menus");
        // Emptying the served menus makes the launch find no menu. The original array is restored
        // in finally, so a failed launch cannot leave later tests without menus.
        served.add("menus", new JsonArray());
        Activity main;
        try {
            main = mainMenu();
        } finally {
            served.add("menus", menus);
        }
        assertTrue(MasterMenu.isEmpty());

        hold(mainList(main).getChildAt(0), true);
        AppRun.waitFor("the later-time dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.futureVoiceSave) != null);
        Dialog later = ShadowDialog.getLatestDialog();
        // a minute after the soonest time the picker offers
        TimePicker time = (TimePicker) later.findViewById(R.id.futureVoiceTimePicker);
        // Moves the picker past its starting value. At minute 59 it steps the hour instead, so
        // 10:59 becomes 11:59; either way the chosen time is later than the picker's start.
        if (time.getMinute() < 59) {
            time.setMinute(time.getMinute() + 1);
        } else {
            time.setHour(time.getHour() + 1);
        }
        later.findViewById(R.id.futureVoiceSave).performClick();
        AppRun.waitFor("the voice order", () -> OrderService.getItemCount() == 1 && shadowOf(main).peekNextStartedActivity() != null);

        // The new item is read back from row 0, since it is the only one ordered.
        assertEquals("303 {1=1, 9=10, 10=14}", chosen(0));
        assertFalse(later.isShowing());
        assertEquals("ConfirmOrder ModifyItem_ConfrimOrder", started(main));
    }

    @Test
    public void anUnintelligibleAnswerOrANameNotOnTheMenuAddsNothingAndSaysSo() throws Exception {
        // Pins the resource text to the constant, so the alert counts below match what the app
        // actually shows.
        assertEquals(UNINTELLIGIBLE, RuntimeEnvironment.getApplication().getString(R.string.redShiftVoiceEmptyMessage));
        Activity main = mainMenu();

        // @Before left SpeechStandIn hearing nothing, so this first hold gets the unintelligible
        // message.
        hold(mainList(main).getChildAt(0), true);
        AppRun.waitFor("the message", () -> alerts(UNINTELLIGIBLE) == 1);

        // A name the menu does not have gets the same message, so the count reaches 2 while
        // nothing is ordered or started.
        SpeechStandIn.recognise("Pepperoni Pizza", "Large", "", "", "");
        hold(mainList(main).getChildAt(0), true);
        AppRun.waitFor("the second message", () -> alerts(UNINTELLIGIBLE) == 2);

        assertEquals(0, OrderService.getItemCount());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aHoldPastTwentySecondsTimesOutAndTheNextHoldRecordsAgain() throws Exception {
        Activity main = mainMenu();
        View usual = mainList(main).getChildAt(0);

        // a microphone slower than real time: the hold timer runs out before 20 s of sound are captured
        micMillis = 100;
        // The hold is not released, so only the timer can end this session.
        hold(usual, false);
        // At 1024 samples per 100 ms, 100000 samples take about 98 reads, close to ten seconds of
        // wall time.
        AppRun.waitFor("ten seconds", () -> samples > 100000);
        AppRun.waitFor("the timeout", () -> alerts("The voice recording session has timed out. Please try again.") == 1);
        // The timeout alert comes up before any audio has been sent.
        assertEquals(0, SpeechStandIn.lastAudioBytes);
        // Lifts the finger that hold left down; the down time of 0 is only used to build the
        // event.
        usual.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        // the capture goes on to its 20 s cap and is sent; then the microphone is free again
        micMillis = 0;
        // lastAudioBytes equal to MAX_BYTES shows the whole capped recording was sent.
        AppRun.waitFor("the capture to end", () -> SpeechStandIn.lastAudioBytes == SpeechStandIn.MAX_BYTES);

        SpeechStandIn.recognise("Hawaiian Flatbread", "", "", "", "");
        // A fresh hold after the capped capture is answered normally, so the microphone was
        // released.
        hold(mainList(main).getChildAt(0), true);
        AppRun.waitFor("the next voice order", () -> OrderService.getItemCount() == 1);
        assertEquals(302, (int) OrderService.getOrderedItems().getOrderedItemsList().get(0).getItemId());
    }
}
