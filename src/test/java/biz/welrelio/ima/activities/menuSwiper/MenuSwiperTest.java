/*
 * Drives the menu swiper screen end to end under Robolectric at a 480x800 screen, through the
 * shared AppRun harness. Each test opens the full menu, then works the menu pages, the cart drawer
 * and the order-time panel through the view tree. Results are checked on screen and also in the
 * static order and menu state (OrderService, ClientFacade, MasterMenu). Helpers call idle() after
 * each action so that work queued on the main looper has run before anything is read. List rows
 * only exist after a layout pass, so tests lay the window out again after each change that adds or
 * moves rows.
 */
package biz.welrelio.ima.activities.menuSwiper;

import static biz.welrelio.testing.AppRun.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import biz.welrelio.ima.activities.confirmOrder.ConfirmOrder;
import biz.welrelio.ima.activities.modifyItem.ModifyItem_ConfrimOrder;
import biz.welrelio.ima.activities.modifyItem.ModifyItem_service;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.menu.OrderSummaryItem;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.iqos_swipe.R;
import biz.welrelio.testing.AppRun;

/** Browsing the menu, the cart drawer and the order time (with the bad-time dialog), from the main menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class MenuSwiperTest {

    /** Picks WokLin on the venue screen and opens FULL MENU on its main menu. */
    private static ActivityController<? extends Activity> fullMenu() throws Exception {
        // Builds the whole chain anew on each call. The returned controller is what AppRun.addItem
        // and AppRun.back use to come back to this screen.
        return AppRun.fullMenu(AppRun.openMainMenu(AppRun.ORGANIZATION));
    }

    /** Lays the screen out at phone size, as it would be drawn. */
    private static void layout(Activity activity) {
        // ListView and ExpandableListView create child rows only during layout, so without this
        // pass getChildAt and the text searches would find no rows. 800 matches the height in the
        // test's screen qualifier.
        AppRun.layout(activity.getWindow().getDecorView(), 800);
    }

    /**
     * Titles come from the pager's adapter rather than the drawn tabs, so every page the adapter
     * holds is included. String.valueOf turns a null title into "null" instead of throwing.
     */
    private static List<String> pageTitles(MenuSwiper swiper) {
        ViewPager pager = (ViewPager) swiper.findViewById(R.id.pager);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(String.valueOf(pager.getAdapter().getPageTitle(i)));
        }
        return titles;
    }

    /** Shows the page of the menu and returns its list. */
    private static ExpandableListView page(MenuSwiper swiper, String menuName) {
        ViewPager pager = (ViewPager) swiper.findViewById(R.id.pager);
        // Passing false turns off smooth scrolling, so the page changes at once and idle() only
        // has to flush the queued work.
        pager.setCurrentItem(pageTitles(swiper).indexOf(menuName), false);
        idle();
        layout(swiper);
        // The pager keeps neighbouring pages alive, so several lists exist at once. The current
        // page's list is the one whose first group equals the first listed category of the menu at
        // the pager's index. This relies on the available menus and the pager's pages being in the
        // same order.
        String firstCategory = ClientFacade.getState().getAvailableMenus().get(pager.getCurrentItem()).getListedMenuCategories().get(0);
        ExpandableListView list = AppRun.find(pager, ExpandableListView.class, l -> l.getExpandableListAdapter() != null && firstCategory.equals(l.getExpandableListAdapter().getGroup(0)));
        assertNotNull("page " + menuName, list);
        return list;
    }

    private static TextView text(View view, String startingWith) {
        // Returns the first TextView whose text starts with the prefix. Menu rows put the name and
        // the price on two lines, as in "Kung Pao Bowl\n$ 10.95", so a prefix can pin the price
        // too.
        return AppRun.find(view, TextView.class, t -> t.getText().toString().startsWith(startingWith));
    }

    /** A tap as a finger makes it (the cart rows listen to touches, not clicks). */
    private static void tap(View view) {
        // Both events share one down time, and UP comes 50 ms after DOWN, so the gesture reads as
        // a short press. The point 10,10 is in the view's own coordinates.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
    }

    /** Later: picks the day from today and the clock time in the panel's pickers, then Save. */
    private static void orderFor(MenuSwiper swiper, int days, int hour) {
        swiper.findViewById(R.id.buttonLaterWithoutPicker).performClick();
        assertEquals(View.VISIBLE, swiper.findViewById(R.id.hiddenPanelNowLater).getVisibility());
        // Calendar.add rolls over month and year, so days=1 on the 31st gives the 1st of the next
        // month. updateDate takes the same zero-based month as Calendar.MONTH, so the values pass
        // through unchanged.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        swiper.findViewById(R.id.buttonChangeDateTimeNowLater).performClick();
        // The DatePicker is looked up inside its container, and the first one found is used.
        DatePicker date = AppRun.find(swiper.findViewById(R.id.datePickerNowLater), DatePicker.class, d -> true);
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        swiper.findViewById(R.id.buttonChangeDateTimeNowLater).performClick();
        TimePicker time = (TimePicker) swiper.findViewById(R.id.timePickerNowLater);
        // setHour takes a 24-hour value, so 20 means 8 pm. The minute is set to 0 because shown()
        // formats minute 0, which lets the label text be compared exactly.
        time.setHour(hour);
        time.setMinute(0);
        swiper.findViewById(R.id.btnDateTimeNowLaterSave).performClick();
        idle();
    }

    /**
     * Builds the text the pickup label should show. For example, shown(1, 20) gives "8:00 PM"
     * followed by tomorrow's date as MM/dd/yyyy. Locale.US fixes the AM/PM marker whatever the
     * machine's locale is.
     */
    private static String shown(int days, int hour) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        day.set(Calendar.HOUR_OF_DAY, hour);
        day.set(Calendar.MINUTE, 0);
        return new SimpleDateFormat("h:mm aa MM/dd/yyyy", Locale.US).format(day.getTime());
    }

    private static List<String> ordered() {
        List<String> names = new ArrayList<>();
        for (OrderSummaryItem item : OrderService.getOrderedItems().getOrderedItemsList()) {
            // Each entry is the name and the display price, such as "Chow Mein 9.95", in the order
            // of the order list.
            names.add(item.itemName + " " + item.getDisplayPrice());
        }
        return names;
    }

    @Test
    public void fullMenuShowsAPagePerOpenMenuWithCategoriesPricesAndSpecials() throws Exception {
        MenuSwiper swiper = (MenuSwiper) fullMenu().get();
        // Lunch Specials is open only 11-15, so only the all-day menus are certain
        List<String> titles = pageTitles(swiper);
        assertEquals("All Day Menu", titles.get(0));
        assertEquals("Voice Favorites", titles.get(titles.size() - 1));

        ExpandableListView allDay = page(swiper, "All Day Menu");
        List<String> categories = new ArrayList<>();
        for (int g = 0; g < allDay.getExpandableListAdapter().getGroupCount(); g++) {
            categories.add(String.valueOf(allDay.getExpandableListAdapter().getGroup(g)));
        }
        assertEquals("[Appetizers, Wok Bowls, Noodles, Drinks]", categories.toString());  // "   Kitchen" stays hidden

        allDay.expandGroup(1);
        layout(swiper);
        View special = text(allDay, "Mongolian Beef Bowl\n$ 11.95");
        View plain = text(allDay, "Kung Pao Bowl\n$ 10.95");
        // The specials line is found through the name text's parent, so this assumes the name
        // TextView sits directly in the row layout.
        assertEquals(View.VISIBLE, ((View) special.getParent()).findViewById(R.id.textViewSpecialsLine).getVisibility());
        assertEquals(View.GONE, ((View) plain.getParent()).findViewById(R.id.textViewSpecialsLine).getVisibility());
    }

    @Test
    public void cartDrawerListsTheOrderEditsARowAndGoesToCheckout() throws Exception {
        ActivityController<? extends Activity> controller = fullMenu();
        MenuSwiper swiper = (MenuSwiper) controller.get();
        // With an empty cart the icon shows a toast instead of the drawer. The toast's view is
        // searched for its leading text.
        swiper.findViewById(R.id.shoppingCartImageView).performClick();
        assertTrue(text(ShadowToast.getLatestToast().getView(), "There are no items") != null);

        AppRun.addItem(controller, page(swiper, "All Day Menu"), "Chow Mein", 1);
        AppRun.addItem(controller, page(swiper, "All Day Menu"), "Thai Iced Tea", 1);
        assertEquals("[Chow Mein 9.95, Thai Iced Tea 3.50]", ordered().toString());
        // The badge counts order lines: two added items give "2".
        assertEquals("2", AppRun.text(swiper, R.id.tvNumberOfItems));

        swiper.findViewById(R.id.shoppingCartImageView).performClick();
        layout(swiper);
        ListView rows = (ListView) swiper.findViewById(R.id.menu_cartList);
        assertEquals(2, rows.getChildCount());
        assertEquals("Chow Mein", ((TextView) rows.getChildAt(0).findViewById(R.id.order_name)).getText().toString());
        assertEquals("9.95", ((TextView) rows.getChildAt(0).findViewById(R.id.order_price)).getText().toString());
        // The subtotal is the sum of the lines: 9.95 + 3.50 = 13.45.
        assertEquals("$13.45", AppRun.text(swiper, R.id.cart_subtotal));
        assertEquals("Your Order (2)", AppRun.text(swiper, R.id.menu_cartTitle));

        // tapping a row edits it: Large Chow Mein replaces the regular one; Cancel leaves the row as it was
        setViewShowing(false);
        // The same edit runs twice. The first pass ends with Add to order and turns Chow Mein into
        // Large at 11.95, so the subtotal is 11.95 + 3.50 = 15.45. The second pass flips the size
        // back and ends with Cancel, so the same totals must still hold.
        for (int button : new int[] {R.id.modify_item_Add_to_order, R.id.modify_item_Cancel}) {
            tap(((ListView) swiper.findViewById(R.id.menu_cartList)).getChildAt(0));
            ActivityController<? extends Activity> edit = AppRun.open(swiper);
            assertTrue(edit.get() instanceof ModifyItem_ConfrimOrder);
            Spinner size = AppRun.find(edit.get().findViewById(R.id.layoutForAddOns), Spinner.class, s -> "Size".equals(s.getAdapter().getItem(0)));
            // The size entries sit after the "Size" title at position 0. Subtracting from 3 swaps
            // 1 and 2, so Regular at 1 becomes Large at 2, and Large becomes Regular again.
            size.setSelection(3 - size.getSelectedItemPosition());  // Regular <-> Large
            idle();
            edit.get().findViewById(button).performClick();
            AppRun.back(edit, controller);
            layout(swiper);
            assertEquals("[Chow Mein 11.95, Thai Iced Tea 3.50]", ordered().toString());
            assertEquals("$15.45", AppRun.text(swiper, R.id.cart_subtotal));
        }

        swiper.findViewById(R.id.cart_go_to_checkoutBtn).performClick();
        // Checkout is checked through the intent the swiper asked to start; no ConfirmOrder screen
        // is actually run.
        assertEquals(ConfirmOrder.class.getName(), shadowOf(swiper).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterTimePullsThatTimesMenusAndTheBadTimeDialogChangesTheTimeOrRemovesItems() throws Exception {
        ActivityController<? extends Activity> controller = fullMenu();
        MenuSwiper swiper = (MenuSwiper) controller.get();

        // Noon tomorrow falls inside the lunch hours, so after Save the Lunch Specials page
        // appears between the two all-day pages.
        orderFor(swiper, 1, 12);
        TextView orderTime = (TextView) swiper.findViewById(R.id.textViewPickupLaterTime);
        assertEquals(shown(1, 12), orderTime.getText().toString());
        assertEquals(View.GONE, swiper.findViewById(R.id.hiddenPanelNowLater).getVisibility());
        assertTrue(OrderService.orderTimeSelected());
        assertEquals("[All Day Menu, Lunch Specials, Voice Favorites]", pageTitles(swiper).toString());

        AppRun.addItem(controller, page(swiper, "Lunch Specials"), "Lunch Orange Chicken", 1);
        AppRun.addItem(controller, page(swiper, "All Day Menu"), "Fountain Soda", 1);

        // at 8 pm there is no lunch: the dialog names the item; Change Time opens the panel again
        orderFor(swiper, 1, 20);
        // ShadowDialog keeps the most recently shown dialog, which is the bad-time dialog raised
        // by Save.
        Dialog badTime = ShadowDialog.getLatestDialog();
        assertTrue(badTime.isShowing());
        // Each unavailable item name ends with its own newline, so one item gives "Lunch Orange
        // Chicken\n".
        assertEquals("Lunch Orange Chicken\n", ((TextView) badTime.findViewById(R.id.timeUnavalable_Items)).getText().toString());
        badTime.findViewById(R.id.timePickerItemsUnavalable_changePickupTime).performClick();
        assertFalse(badTime.isShowing());
        assertEquals(View.VISIBLE, swiper.findViewById(R.id.hiddenPanelNowLater).getVisibility());
        // Change Time leaves both lines and their prices in the order.
        assertEquals("[Lunch Orange Chicken 8.95, Fountain Soda 1.95]", ordered().toString());

        // Save again; Remove Items keeps the time and drops the lunch, from the drawer and the badge too
        swiper.findViewById(R.id.btnDateTimeNowLaterSave).performClick();
        // badTime is assigned again below, so the lambda can't capture it; this effectively final
        // copy lets the wait detect when a newer dialog has been shown.
        Dialog first = badTime;
        AppRun.waitFor("the dialog again", () -> ShadowDialog.getLatestDialog() != first);
        badTime = ShadowDialog.getLatestDialog();
        badTime.findViewById(R.id.timePickerItemsUnavalable_removeInvalidItems).performClick();
        idle();
        layout(swiper);
        assertEquals("[Fountain Soda 1.95]", ordered().toString());
        assertEquals(1, ((ListView) swiper.findViewById(R.id.menu_cartList)).getChildCount());
        // The drawer title, the subtotal and the badge are joined into one string, so one
        // assertion covers all three after the removal.
        assertEquals("Your Order (1) $1.95 1", AppRun.text(swiper, R.id.menu_cartTitle) + " " + AppRun.text(swiper, R.id.cart_subtotal) + " " + AppRun.text(swiper, R.id.tvNumberOfItems));
        assertEquals(shown(1, 20), orderTime.getText().toString());
        assertEquals(View.GONE, swiper.findViewById(R.id.hiddenPanelNowLater).getVisibility());
        // The time stays at 8 pm, so the lunch page is no longer offered.
        assertEquals("[All Day Menu, Voice Favorites]", pageTitles(swiper).toString());

        // a time the order is good for loads that time's menus from IOMS (?futureOrderDate=)
        orderFor(swiper, 2, 20);
        // Only the soda remains and it is good for that time, so no new dialog opens. The latest
        // dialog is still the one already closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, ClientFacade.getState().getMenus().size());
        assertEquals(shown(2, 20), orderTime.getText().toString());

        // Now: the bar says Now again, no time is kept and the menus open now are pulled again
        String transaction = MasterMenu.transactionId;
        swiper.findViewById(R.id.buttonNowWithoutPicker).performClick();
        assertNotEquals(transaction, MasterMenu.transactionId);
        assertFalse(OrderService.orderTimeSelected());
        assertEquals(View.GONE, orderTime.getVisibility());
    }

    @Test
    public void aTimeBeyondTheMaximumShowsTheRedMessageAndSaveWaits() throws Exception {
        MenuSwiper swiper = (MenuSwiper) fullMenu().get();
        swiper.findViewById(R.id.buttonLaterWithoutPicker).performClick();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 8);  // the sample menu takes orders up to 7 days ahead
        DatePicker date = AppRun.find(swiper.findViewById(R.id.datePickerNowLater), DatePicker.class, d -> true);
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        TextView message = (TextView) swiper.findViewById(R.id.menuswiper_dateTime_errorText);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertTrue(message.getText().toString(), message.getText().toString().startsWith("Please choose a time before"));
        // Save is made unclickable rather than disabled, so isClickable is what is checked.
        assertFalse(swiper.findViewById(R.id.btnDateTimeNowLaterSave).isClickable());

        day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        ((TimePicker) swiper.findViewById(R.id.timePickerNowLater)).setHour(12);
        assertEquals(View.GONE, message.getVisibility());
        assertTrue(swiper.findViewById(R.id.btnDateTimeNowLaterSave).isClickable());

        // Now inside the panel drops the chosen time and also closes the panel.
        swiper.findViewById(R.id.buttonNowWithPicker).performClick();
        assertFalse(OrderService.orderTimeSelected());
        assertEquals(View.GONE, swiper.findViewById(R.id.hiddenPanelNowLater).getVisibility());
    }

    /** Another test's modify screen may still count as showing; a new user has none open. */
    private static void setViewShowing(boolean showing) throws Exception {
        // The field is static, so set takes null as its target. The boolean is boxed to match
        // Field.set's Object argument.
        java.lang.reflect.Field field = ModifyItem_service.class.getDeclaredField("viewShowing");
        field.setAccessible(true);
        field.set(null, showing);
    }
}
