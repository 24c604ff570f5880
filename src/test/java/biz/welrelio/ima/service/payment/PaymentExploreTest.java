package biz.welrelio.ima.service.payment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import biz.welrelio.testing.AppRun;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.menu.OrderSummaryItem;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.iqos_swipe.R;

@RunWith(RobolectricTestRunner.class)
public class PaymentExploreTest {
    @Test
    public void explore() throws Exception {
        AppRun.pointAppAtServer(AppRun.ORGANIZATION, "40.885566", "-111.891742");
        Activity venues = AppRun.launch();
        final ListView list = (ListView) venues.findViewById(R.id.listOfLocations);
        AppRun.waitFor("venues", () -> list.getCount() > 0);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        AppRun.waitFor("main menu", () -> shadowOf(venues).peekNextStartedActivity() != null);
        Activity main = AppRun.follow(venues);
        OrderSummaryItem item = ClientFacade.getState().getMenus().get(0).gettheMenuSortedByCategory().getByItemName("Egg Rolls (2)");
        item.quantity = 2;
        ClientFacade.getState().getOrderedItemState().order_displayNames_forAdaptor.add(item.getLayoutOfItem());
        OrderService.addToOrder(item);
        main.findViewById(R.id.shoppingCartImageView).performClick();
        Activity confirm = AppRun.follow(main);
        System.out.println(AppRun.visibleTexts(confirm.getWindow().getDecorView()));
        confirm.findViewById(R.id.conf_order_delivery).performClick();
        Dialog distro = ShadowDialog.getLatestDialog();
        System.out.println("distro: " + AppRun.visibleTexts(distro.getWindow().getDecorView()));
        ((EditText) distro.findViewById(R.id.distro_nameET)).setText("Pat Doe");
        ((EditText) distro.findViewById(R.id.distro_contactNumberET)).setText("8015550100");
        distro.findViewById(R.id.distro_save).performClick();
        AppRun.waitFor("idle", () -> true);
        confirm.findViewById(R.id.order_payment_options_btn).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        System.out.println("pay: " + AppRun.visibleTexts(pay.getWindow().getDecorView()));
        pay.findViewById(R.id.paySetCashRadio).performClick();
        pay.findViewById(R.id.paySetOk).performClick();
        System.out.println("after pay: " + AppRun.visibleTexts(confirm.getWindow().getDecorView()));
        confirm.findViewById(R.id.btnPlaceOrder).performClick();
        try {
            AppRun.waitFor("order number", () -> shadowOf(confirm).peekNextStartedActivity() != null);
            Activity number = AppRun.follow(confirm);
            System.out.println("number: " + AppRun.visibleTexts(number.getWindow().getDecorView()));
        } finally {
            System.out.println("state " + OrderService.getState() + " " + AppRun.server().ioms.get("ioms1").orders);
            Dialog last = ShadowDialog.getLatestDialog();
            System.out.println("last dialog: " + AppRun.visibleTexts(last.getWindow().getDecorView()));
        }
    }
}
