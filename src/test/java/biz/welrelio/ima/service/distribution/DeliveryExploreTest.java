package biz.welrelio.ima.service.distribution;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import biz.welrelio.ima.activities.modifyItem.ModifyItem_service;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.menu.OrderSummaryItem;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.iqos_swipe.R;
import biz.welrelio.testing.AppRun;

@RunWith(RobolectricTestRunner.class)
public class DeliveryExploreTest {
    static void type(Dialog d, int id, String text) {
        ((android.widget.EditText) d.findViewById(id)).setText(text);
    }

    @Test
    public void explore() throws Exception {
        AppRun.pointAppAtServer(AppRun.ORGANIZATION, "40.885566", "-111.891742");
        final Activity venues = AppRun.launch();
        final ListView list = (ListView) venues.findViewById(R.id.listOfLocations);
        AppRun.waitFor("venues", () -> list.getCount() > 0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        AppRun.waitFor("main", () -> shadowOf(venues).peekNextStartedActivity() != null);
        Activity main = AppRun.follow(venues);
        OrderSummaryItem item = ClientFacade.getState().getMenus().get(0).gettheMenuSortedByCategory().getByItemName("Egg Rolls (2)");
        System.out.println("item " + item);
        ModifyItem_service.saveItems(item, 1);
        ClientFacade.getState().getOrderedItemState().order_displayNames_forAdaptor.add(item.getLayoutOfItem());
        OrderService.addToOrder(item);
        OrderService.notifyDataSetChanged();
        main.findViewById(R.id.shoppingCartImageView).performClick();
        Activity confirm = AppRun.follow(main);
        System.out.println("---- " + confirm.getClass() + "\n" + AppRun.visibleTexts(confirm.getWindow().getDecorView()));
        confirm.findViewById(R.id.conf_order_delivery).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("---- dialog " + d + "\n" + (d == null ? "" : AppRun.visibleTexts(d.getWindow().getDecorView())));
        d.findViewById(R.id.distro_delivery_radio).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("---- delivery\n" + AppRun.visibleTexts(d.getWindow().getDecorView()));
        type(d, R.id.distro_addressNameET, "Ann Lee");
        type(d, R.id.distro_addressPhoneET, "8015550100");
        type(d, R.id.distro_address_line_1, "150 N Main St");
        type(d, R.id.distro_address_city, "Bountiful");
        type(d, R.id.distro_address_state, "UT");
        type(d, R.id.distro_address_zip, "84010");
        d.findViewById(R.id.distro_save).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("---- after save 1\n" + AppRun.visibleTexts(d.getWindow().getDecorView()));
        d.findViewById(R.id.distro_saveDate).performClick();
        AppRun.waitFor("time saved", () -> d.findViewById(R.id.distro_saveDate).getVisibility() != android.view.View.VISIBLE);
        System.out.println("---- after time\n" + AppRun.visibleTexts(d.getWindow().getDecorView()));
        d.findViewById(R.id.distro_save).performClick();
        AppRun.waitFor("dialog closed", () -> !d.isShowing());
        System.out.println("---- confirm\n" + AppRun.visibleTexts(confirm.getWindow().getDecorView()));
        System.out.println("zip9 " + ClientFacade.getState().getDistroData().get9zip());
    }
}
