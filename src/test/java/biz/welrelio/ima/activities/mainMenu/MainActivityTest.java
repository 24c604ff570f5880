/*
 * Walks the main menu of the default organisation on a fixed screen size. It checks the rows and
 * built-in images, then the cart with an empty order and with one item, the address map intent,
 * the full menu, and the back-press prompt. Starts are observed through started(), which consumes
 * Robolectric's pending intents so each check sees only new ones.
 */
package biz.welrelio.ima.activities.mainMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import biz.welrelio.ima.activities.confirmOrder.ConfirmOrder;
import biz.welrelio.ima.activities.menuSwiper.MenuSwiper;
import biz.welrelio.ima.activities.selectLocation.SelectLocation;
import biz.welrelio.iqos_swipe.R;
import biz.welrelio.testing.AppRun;

/** The main menu of the picked restaurant. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class MainActivityTest {

    /**
     * getNextStartedActivity removes the intent it returns, so a second call reports only a later
     * start. Returns null when nothing is pending.
     */
    private static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Explicit intents give the activity's class name; implicit ones, such as a map, give
        // their action and data.
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " " + next.getData();
    }

    @Test
    public void mainMenuShowsItsRowsImagesCartAndAddressAndAsksBeforeLeaving() throws Exception {
        Activity main = AppRun.openMainMenu(AppRun.ORGANIZATION);
        // visibleTexts joins the visible row texts, each followed by a newline.
        assertEquals("The Usual\nFull Menu\nHours of Operation\n", AppRun.visibleTexts(main.findViewById(R.id.lvExp)));
        // the logo and cover are asked of the IOMS host over https; here the built-in ones show
        assertEquals(R.drawable.logo, shadowOf(((ImageView) main.findViewById(R.id.companyLogo)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.cover_photo, shadowOf(((ImageView) main.findViewById(R.id.foodPicture)).getDrawable()).getCreatedFromResId());

        main.findViewById(R.id.shoppingCartImageView).performClick();
        assertEquals("There are no items\nin your order.", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textToShow)).getText().toString());
        // An empty order only shows the toast; nothing is started.
        assertEquals(null, started(main));

        TextView address = (TextView) main.findViewById(R.id.textViewAddressUnderLogo);
        assertEquals("155 N Main St", address.getText().toString());
        address.performClick();
        // The map start is posted with a delay, so the looper runs forward 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        String maps = started(main);
        assertTrue(maps, maps.startsWith(Intent.ACTION_VIEW) && maps.contains("155 N Main St"));

        ActivityController<? extends Activity> pages = AppRun.fullMenu(main);
        assertTrue(pages.get() instanceof MenuSwiper);

        // with something in the order the cart goes to checkout
        AppRun.addItem(pages, "Egg Rolls (2)", 1);
        // Back from the menu pages starts a new main menu, which is followed so the cart click
        // below runs on it.
        pages.get().onBackPressed();
        main = AppRun.follow(pages.get());
        main.findViewById(R.id.shoppingCartImageView).performClick();
        assertEquals(ConfirmOrder.class.getName(), started(main));

        // Back does not leave at once: it asks first, and nothing starts until the prompt is
        // answered.
        main.onBackPressed();
        AlertDialog leave = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Select new location?", String.valueOf(shadowOf(leave).getTitle()));
        assertEquals(null, started(main));
        leave.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();  // "OK"
        // The button's start is posted, so the looper is idled before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SelectLocation.class.getName(), started(main));
    }
}
