/*
 * Opens the modify screen for one item on the All Day Menu page and checks its option rows, their
 * prices and the price the cart will get. Option rows in layoutForAddOns are found by their label
 * text or by their spinner's first entry. Helpers pick spinner entries or tick checkboxes, then
 * run the main looper so the listeners have updated the prices. linePrice reads the static
 * itemBeingEdited by reflection, so the running price can be checked before Add; ordered() reads
 * the cart afterwards.
 */
package biz.welrelio.ima.activities.modifyItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import biz.welrelio.ima.service.menu.OrderSummaryItem;
import biz.welrelio.ima.service.modifyOption.PriceTextView;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.iqos_swipe.R;
import biz.welrelio.testing.AppRun;

/** Modifying an item, from the main menu's FULL MENU; the option rules: required, priced, quantity, dynamic. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class ModifyItemTest {

    /** Venue screen, WokLin, FULL MENU, the All Day Menu page: taps Add on the item. */
    private static ModifyItem modify(String item) throws Exception {
        // Only the list that is shown is used, which is the current page. Expanding every group
        // and laying out at 4000 px tall makes every item row exist, so the item can be found by
        // its text.
        ActivityController<? extends Activity> pages = AppRun.fullMenu(AppRun.openMainMenu(AppRun.ORGANIZATION));
        ExpandableListView menu = AppRun.find(pages.get().getWindow().getDecorView(), ExpandableListView.class, View::isShown);
        for (int g = 0; g < menu.getExpandableListAdapter().getGroupCount(); g++) {
            menu.expandGroup(g);
        }
        AppRun.layout(pages.get().getWindow().getDecorView(), 4000);
        ((View) AppRun.find(menu, TextView.class, t -> t.getText().toString().startsWith(item + "\n")).getParent())
                .findViewById(R.id.btnAddItemToOrder).performClick();
        // AppRun.open runs the activity that the Add click asked to start.
        return (ModifyItem) AppRun.open(pages.get()).get();
    }

    /** The row of the option: named by its text (optional options) or by its spinner's title (the others). */
    private static ViewGroup option(ModifyItem modify, String name) {
        ViewGroup options = (ViewGroup) modify.findViewById(R.id.layoutForAddOns);
        for (int i = 0; i < options.getChildCount(); i++) {
            View row = options.getChildAt(i);
            // Optional options show their name as an exact text. The others carry it as entry 0 of
            // their spinner, which is also what that spinner shows while nothing is chosen.
            if (AppRun.find(row, TextView.class, t -> t.getText().toString().equals(name)) != null
                    || AppRun.find(row, Spinner.class, s -> name.equals(s.getAdapter().getItem(0))) != null) {
                return (ViewGroup) row;
            }
        }
        // Throws instead of returning null, so a misspelled option fails with its name.
        throw new AssertionError("no option " + name);
    }

    /** Picks the entry of the option's value or quantity spinner, as the dropdown does. */
    private static void choose(ModifyItem modify, String option, String entry) {
        Spinner spinner = AppRun.find(option(modify, option), Spinner.class, s -> true);
        // There is no break, so if an entry appears twice the last one is selected. If the entry
        // is not there, the selection stays as it was.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (entry.equals(spinner.getAdapter().getItem(i))) {
                spinner.setSelection(i);
            }
        }
        // The spinner's selection listener runs from the main looper, so the looper is idled
        // before any price is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tick(ModifyItem modify, String option) {
        AppRun.find(option(modify, option), CheckBox.class, c -> true).performClick();
    }

    private static String price(ModifyItem modify, String option) {
        return ((TextView) option(modify, option).findViewById(PriceTextView.PRICE_ID)).getText().toString();
    }

    /** What the cart will show for the item being edited (its price with the chosen options). */
    private static String linePrice() throws Exception {
        java.lang.reflect.Field item = ModifyItem.class.getDeclaredField("itemBeingEdited");
        item.setAccessible(true);
        // The field is static, so get takes null. The value is the item the screen is building,
        // not a cart line.
        return ((OrderSummaryItem) item.get(null)).getDisplayPrice();
    }

    private static List<String> ordered() {
        List<String> lines = new ArrayList<>();
        for (OrderSummaryItem item : OrderService.getOrderedItems().getOrderedItemsList()) {
            // Comments are added even when empty, which leaves a trailing space, as in "Kung Pao
            // Bowl x1 14.45 ".
            lines.add(item.itemName + " x" + item.quantity + " " + item.getDisplayPrice() + " " + item.comments);
        }
        return lines;
    }

    @Test
    public void modifyScreenAddsTheItemWithItsOptionsNotesAndQuantity() throws Exception {
        ModifyItem modify = modify("Kung Pao Bowl");
        assertEquals("Kung Pao Bowl", ((TextView) modify.findViewById(R.id.modItem_itemHeader)).getText().toString());
        assertEquals("10.95", ((TextView) modify.findViewById(R.id.modItem_itemPrice)).getText().toString());
        assertEquals("Regular", AppRun.find(option(modify, "Size"), Spinner.class, s -> true).getSelectedItem());
        assertEquals("Chicken", AppRun.find(option(modify, "Protein"), Spinner.class, s -> true).getSelectedItem());
        assertNotNull(AppRun.find(modify.findViewById(R.id.layoutForAddOns), TextView.class, t -> t.getText().toString().equals("Add-ons")));

        choose(modify, "Protein", "Shrimp");
        tick(modify, "Fried Egg");
        ((EditText) modify.findViewById(R.id.modItem_notesEditer)).setText("no peanuts");
        modify.findViewById(R.id.modItem_increaseBtn).performClick();
        assertEquals("2", ((TextView) modify.findViewById(R.id.modItem_itemQuantityNumber)).getText().toString());
        modify.findViewById(R.id.modify_item_Add_to_order).performClick();

        // After Add the screen finishes itself and shows the "Added" toast.
        assertTrue(modify.isFinishing());
        assertEquals("Added", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textToShow)).getText().toString());
        // two of a kind become two lines of one: 10.95 + 2.00 shrimp + 1.25 egg
        assertEquals("[Kung Pao Bowl x1 14.20 no peanuts, Kung Pao Bowl x1 14.20 no peanuts]", ordered().toString());
    }

    @Test
    public void aRequiredOptionWithoutADefaultKeepsSaveOffUntilItIsChosen() throws Exception {
        ModifyItem modify = modify("Lo Mein");
        View save = modify.findViewById(R.id.modify_item_Add_to_order);
        assertEquals("Noodle", AppRun.find(option(modify, "Noodle"), Spinner.class, s -> true).getSelectedItem());
        // Until a value is picked, the spinner shows its title and the price text reads REQUIRED.
        // Save stays disabled in that state.
        assertEquals("REQUIRED", price(modify, "Noodle"));
        assertFalse(save.isEnabled());

        choose(modify, "Noodle", "Rice Noodles");
        assertTrue(save.isEnabled());
        assertEquals("0.50", price(modify, "Noodle"));
        // Picking Rice Noodles adds 0.50, which brings the line price to 10.00.
        assertEquals("10.00", linePrice());
    }

    @Test
    public void pricedQuantityAndDynamicOptionsPriceTheItemAsTheScreenShowsThem() throws Exception {
        ModifyItem modify = modify("Kung Pao Bowl");
        assertEquals("1.50", price(modify, "Extra Egg Roll"));
        tick(modify, "Extra Egg Roll");
        // 10.95 + 1.50 for the egg roll = 12.45.
        assertEquals("12.45", linePrice());

        choose(modify, "Extra Sauce Cup", "3x");  // 0.50 each
        // The quantity option multiplies: 3 × 0.50 = 1.50, so the line price becomes 12.45 + 1.50
        // = 13.95.
        assertEquals("13.95", linePrice());

        // Extra Meat costs 2.00 with a Regular, 3.00 with a Large (its name's %DYN PRICE rule)
        assertEquals("2.00", price(modify, "Extra Meat"));
        tick(modify, "Extra Meat");
        // 13.95 + 2.00 for the meat at Regular = 15.95.
        assertEquals("15.95", linePrice());
        choose(modify, "Size", "Large");
        assertEquals("3.00", price(modify, "Extra Meat"));
        assertEquals("18.95", linePrice());  // + 2.00 Large + 1.00 more meat
        choose(modify, "Size", "Regular");
        assertEquals("2.00", price(modify, "Extra Meat"));
        assertEquals("15.95", linePrice());

        // Unticking the egg roll takes off its 1.50, so the cart line is 15.95 − 1.50 = 14.45.
        tick(modify, "Extra Egg Roll");
        modify.findViewById(R.id.modify_item_Add_to_order).performClick();
        assertEquals("[Kung Pao Bowl x1 14.45 ]", ordered().toString());
    }
}
