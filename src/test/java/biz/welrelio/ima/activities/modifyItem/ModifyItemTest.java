package biz.welrelio.ima.activities.modifyItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import biz.welrelio.ima.service.menu.OrderSummaryItem;
import biz.welrelio.ima.service.modifyOption.PriceTextView;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.iqos_swipe.R;
import biz.welrelio.testing.AppRun;

/** J12 modify an item, from the main menu's FULL MENU; the option rules: required, priced, quantity, dynamic. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class ModifyItemTest {

    private ActivityController<? extends Activity> swiper;

    /** Venue screen, WokLin, FULL MENU, the All Day Menu page: taps Add on the item of the category. */
    private ModifyItem modify(String category, String item) throws Exception {
        AppRun.pointAppAtServer(AppRun.ORGANIZATION, "40.885566", "-111.891742");
        Activity venues = AppRun.launch();
        ListView venueList = (ListView) venues.findViewById(R.id.listOfLocations);
        AppRun.waitFor("the venue list", () -> venueList.getCount() > 0);
        venueList.performItemClick(venueList.getChildAt(0), 0, 0);
        AppRun.waitFor("the main menu", () -> shadowOf(venues).peekNextStartedActivity() != null);
        Activity main = AppRun.follow(venues);
        AppRun.waitFor("the screen", () -> true);
        ExpandableListView rows = (ExpandableListView) main.findViewById(R.id.lvExp);
        rows.performItemClick(rows.getChildAt(1), 1, 1);  // FULL MENU
        swiper = open(main);
        ViewPager pager = (ViewPager) swiper.get().findViewById(R.id.pager);
        pager.setCurrentItem(0, false);
        AppRun.waitFor("the screen", () -> true);
        ExpandableListView menu = find(pager, ExpandableListView.class,
                l -> l.getExpandableListAdapter() != null && "Appetizers".equals(l.getExpandableListAdapter().getGroup(0)));
        for (int g = 0; g < menu.getExpandableListAdapter().getGroupCount(); g++) {
            if (category.equals(menu.getExpandableListAdapter().getGroup(g))) {
                menu.expandGroup(g);
            }
        }
        AppRun.waitFor("the screen", () -> true);
        ((View) find(menu, TextView.class, t -> t.getText().toString().startsWith(item + "\n")).getParent())
                .findViewById(R.id.btnAddItemToOrder).performClick();
        OrderService.clear();
        return (ModifyItem) open(swiper.get()).get();
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> open(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", next);
        ActivityController<? extends Activity> started = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
        AppRun.waitFor("the screen", () -> true);
        return started;
    }

    private static <T extends View> T find(View view, Class<T> type, Predicate<T> which) {
        if (type.isInstance(view) && which.test(type.cast(view))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, which);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the option: named by its text (optional options) or by its spinner's title (the others). */
    private static ViewGroup option(ModifyItem modify, String name) {
        ViewGroup options = (ViewGroup) modify.findViewById(R.id.layoutForAddOns);
        for (int i = 0; i < options.getChildCount(); i++) {
            View row = options.getChildAt(i);
            if (find(row, TextView.class, t -> t.getText().toString().equals(name)) != null
                    || find(row, Spinner.class, s -> name.equals(s.getAdapter().getItem(0))) != null) {
                return (ViewGroup) row;
            }
        }
        throw new AssertionError("no option " + name);
    }

    /** Picks the entry of the option's value or quantity spinner, as the dropdown does. */
    private static void choose(ModifyItem modify, String option, String entry) {
        Spinner spinner = find(option(modify, option), Spinner.class, s -> true);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (entry.equals(spinner.getAdapter().getItem(i))) {
                spinner.setSelection(i);
            }
        }
        AppRun.waitFor("the choice", () -> true);
    }

    private static void tick(ModifyItem modify, String option) {
        find(option(modify, option), CheckBox.class, c -> true).performClick();
    }

    private static String price(ModifyItem modify, String option) {
        return ((TextView) option(modify, option).findViewById(PriceTextView.PRICE_ID)).getText().toString();
    }

    /** What the cart will show for the item being edited (its price with the chosen options). */
    private static String linePrice() throws Exception {
        java.lang.reflect.Field item = ModifyItem.class.getDeclaredField("itemBeingEdited");
        item.setAccessible(true);
        return ((OrderSummaryItem) item.get(null)).getDisplayPrice();
    }

    private static List<String> ordered() {
        List<String> lines = new ArrayList<>();
        for (OrderSummaryItem item : OrderService.getOrderedItems().getOrderedItemsList()) {
            lines.add(item.itemName + " x" + item.quantity + " " + item.getDisplayPrice() + " " + item.comments);
        }
        return lines;
    }

    @Test
    public void modifyScreenAddsTheItemWithItsOptionsNotesAndQuantity() throws Exception {
        ModifyItem modify = modify("Wok Bowls", "Kung Pao Bowl");
        assertEquals("Kung Pao Bowl", ((TextView) modify.findViewById(R.id.modItem_itemHeader)).getText().toString());
        assertEquals("10.95", ((TextView) modify.findViewById(R.id.modItem_itemPrice)).getText().toString());
        assertEquals("Regular", find(option(modify, "Size"), Spinner.class, s -> true).getSelectedItem());
        assertEquals("Chicken", find(option(modify, "Protein"), Spinner.class, s -> true).getSelectedItem());
        assertNotNull(find(modify.findViewById(R.id.layoutForAddOns), TextView.class, t -> t.getText().toString().equals("Add-ons")));

        choose(modify, "Protein", "Shrimp");
        tick(modify, "Fried Egg");
        ((EditText) modify.findViewById(R.id.modItem_notesEditer)).setText("no peanuts");
        modify.findViewById(R.id.modItem_increaseBtn).performClick();
        assertEquals("2", ((TextView) modify.findViewById(R.id.modItem_itemQuantityNumber)).getText().toString());
        modify.findViewById(R.id.modify_item_Add_to_order).performClick();

        assertTrue(modify.isFinishing());
        assertEquals("Added", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textToShow)).getText().toString());
        // two of a kind become two lines of one: 10.95 + 2.00 shrimp + 1.25 egg
        assertEquals("[Kung Pao Bowl x1 14.20 no peanuts, Kung Pao Bowl x1 14.20 no peanuts]", ordered().toString());
    }

    @Test
    public void aRequiredOptionWithoutADefaultKeepsSaveOffUntilItIsChosen() throws Exception {
        ModifyItem modify = modify("Noodles", "Lo Mein");
        View save = modify.findViewById(R.id.modify_item_Add_to_order);
        assertEquals("Noodle", find(option(modify, "Noodle"), Spinner.class, s -> true).getSelectedItem());
        assertEquals("REQUIRED", price(modify, "Noodle"));
        assertFalse(save.isEnabled());

        choose(modify, "Noodle", "Rice Noodles");
        assertTrue(save.isEnabled());
        assertEquals("0.50", price(modify, "Noodle"));
        assertEquals("10.00", linePrice());
    }

    @Test
    public void pricedQuantityAndDynamicOptionsPriceTheItemAsTheScreenShowsThem() throws Exception {
        ModifyItem modify = modify("Wok Bowls", "Kung Pao Bowl");
        assertEquals("1.50", price(modify, "Extra Egg Roll"));
        tick(modify, "Extra Egg Roll");
        assertEquals("12.45", linePrice());

        choose(modify, "Extra Sauce Cup", "3x");  // 0.50 each
        assertEquals("13.95", linePrice());

        // Extra Meat costs 2.00 with a Regular, 3.00 with a Large (its name's %DYN PRICE rule)
        assertEquals("2.00", price(modify, "Extra Meat"));
        tick(modify, "Extra Meat");
        assertEquals("15.95", linePrice());
        choose(modify, "Size", "Large");
        assertEquals("3.00", price(modify, "Extra Meat"));
        assertEquals("18.95", linePrice());  // + 2.00 Large + 1.00 more meat
        choose(modify, "Size", "Regular");
        assertEquals("2.00", price(modify, "Extra Meat"));
        assertEquals("15.95", linePrice());

        tick(modify, "Extra Egg Roll");
        modify.findViewById(R.id.modify_item_Add_to_order).performClick();
        assertEquals("[Kung Pao Bowl x1 14.45 ]", ordered().toString());
    }
}
