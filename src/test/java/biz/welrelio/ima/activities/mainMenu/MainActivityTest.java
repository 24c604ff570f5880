package biz.welrelio.ima.activities.mainMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import biz.welrelio.ima.activities.confirmOrder.ConfirmOrder;
import biz.welrelio.ima.activities.selectLocation.SelectLocation;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.menu.OrderSummaryItem;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.iqos_swipe.R;
import biz.welrelio.testing.AppRun;

/** J10 the main menu of the picked restaurant. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class MainActivityTest {

    private static Activity mainMenu() throws Exception {
        Activity main = AppRun.openMainMenu(AppRun.ORGANIZATION);
        AppRun.waitFor("the screen", () -> true);
        return main;
    }

    private static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " " + next.getData();
    }

    @Test
    public void mainMenuShowsItsRowsImagesCartAndAddressAndAsksBeforeLeaving() throws Exception {
        Activity main = mainMenu();
        assertEquals("The Usual\nFull Menu\nHours of Operation\n", AppRun.visibleTexts(main.findViewById(R.id.lvExp)));
        // the logo and cover are asked of the IOMS host over https; here the built-in ones show
        assertEquals(R.drawable.logo, shadowOf(((ImageView) main.findViewById(R.id.companyLogo)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.cover_photo, shadowOf(((ImageView) main.findViewById(R.id.foodPicture)).getDrawable()).getCreatedFromResId());

        main.findViewById(R.id.shoppingCartImageView).performClick();
        assertEquals("There are no items\nin your order.", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textToShow)).getText().toString());
        assertEquals(null, started(main));

        TextView address = (TextView) main.findViewById(R.id.textViewAddressUnderLogo);
        assertEquals("155 N Main St", address.getText().toString());
        address.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        String maps = started(main);
        assertTrue(maps, maps.startsWith(Intent.ACTION_VIEW) && maps.contains("155 N Main St"));

        ExpandableListView rows = (ExpandableListView) main.findViewById(R.id.lvExp);
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        assertEquals("biz.welrelio.ima.activities.menuSwiper.MenuSwiper", started(main));

        // with something in the order the cart goes to checkout
        OrderSummaryItem eggRolls = ClientFacade.getState().getMenus().get(0).gettheMenuSortedByCategory().getByItemName("Egg Rolls (2)");
        OrderService.addToOrder(eggRolls);
        main.findViewById(R.id.shoppingCartImageView).performClick();
        assertEquals(ConfirmOrder.class.getName(), started(main));

        main.onBackPressed();
        AlertDialog leave = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Select new location?", String.valueOf(shadowOf(leave).getTitle()));
        assertEquals(null, started(main));
        leave.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();  // "OK"
        AppRun.waitFor("the venue screen", () -> true);
        assertEquals(SelectLocation.class.getName(), started(main));
    }
}
