package biz.welrelio.ima.service.distribution;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import biz.welrelio.ima.activities.modifyItem.ModifyItem_service;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.menu.OrderSummaryItem;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.iqos_swipe.R;
import biz.welrelio.testing.AppRun;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeliveryExploreTest {
    static void type(Dialog d, int id, String text) {
        ((android.widget.EditText) d.findViewById(id)).setText(text);
    }

    static void shot(View root, String name) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 480, root.getMeasuredHeight());
        Bitmap b = Bitmap.createBitmap(480, Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream f = new FileOutputStream("/tmp/delivery-" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
    }

    @Test
    public void explore() throws Exception {
        AppRun.pointAppAtServer(AppRun.ORGANIZATION, "40.885566", "-111.891742");
        System.setProperty("ima.gmaps.url", AppRun.server().base + "gmaps/geocode/json");
        final Activity venues = AppRun.launch();
        final ListView list = (ListView) venues.findViewById(R.id.listOfLocations);
        AppRun.waitFor("venues", () -> list.getCount() > 0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        AppRun.waitFor("main", () -> shadowOf(venues).peekNextStartedActivity() != null);
        Activity main = AppRun.follow(venues);
        OrderSummaryItem item = ClientFacade.getState().getMenus().get(0).gettheMenuSortedByCategory().getByItemName("Egg Rolls (2)");
        ModifyItem_service.saveItems(item, 1);
        ClientFacade.getState().getOrderedItemState().order_displayNames_forAdaptor.add(item.getLayoutOfItem());
        OrderService.addToOrder(item);
        OrderService.notifyDataSetChanged();
        main.findViewById(R.id.shoppingCartImageView).performClick();
        Activity confirm = AppRun.follow(main);
        confirm.findViewById(R.id.conf_order_delivery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.distro_delivery_radio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shot(d.getWindow().getDecorView(), "empty");
        type(d, R.id.distro_addressNameET, "Ann Lee");
        type(d, R.id.distro_addressPhoneET, "8015550100");
        type(d, R.id.distro_address_line_1, "250 N Main St");
        type(d, R.id.distro_address_city, "Centerville");
        type(d, R.id.distro_address_state, "UT");
        type(d, R.id.distro_address_zip, "84014");
        d.findViewById(R.id.distro_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shot(d.getWindow().getDecorView(), "time");
        d.findViewById(R.id.distro_changeDate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shot(d.getWindow().getDecorView(), "date");
        d.findViewById(R.id.distro_saveDate).performClick();
        AppRun.waitFor("time saved", () -> d.findViewById(R.id.distro_saveDate).getVisibility() != View.VISIBLE);
        d.findViewById(R.id.distro_save).performClick();
        AppRun.waitFor("dialog closed", () -> !d.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("---- confirm\n" + AppRun.visibleTexts(confirm.getWindow().getDecorView()));
        System.out.println("min " + ClientFacade.getState().minimumOrderState + " zip " + ClientFacade.getState().getDistroData().get9zip());
        shot(confirm.getWindow().getDecorView(), "confirm");
    }
}
