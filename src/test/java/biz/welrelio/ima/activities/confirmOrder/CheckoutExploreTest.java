package biz.welrelio.ima.activities.confirmOrder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import biz.welrelio.ima.activities.mainMenu.MainActivity;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.iqos_swipe.R;
import biz.welrelio.testing.AppRun;

@RunWith(RobolectricTestRunner.class)
public class CheckoutExploreTest {
    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }
    static ExpandableListView findExp(View v) {
        if (v instanceof ExpandableListView && v.isShown()) return (ExpandableListView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { ExpandableListView e = findExp(((ViewGroup) v).getChildAt(i)); if (e != null) return e; }
        return null;
    }
    static View findText(View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { View e = findText(((ViewGroup) v).getChildAt(i), text); if (e != null) return e; }
        return null;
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
        ExpandableListView exp = MainActivity.expListView;
        exp.performItemClick(exp.getChildAt(1), 1, 0);
        Activity swiper = AppRun.follow(main);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        layout(swiper);
        ExpandableListView menu = findExp(swiper.getWindow().getDecorView());
        menu.expandGroup(0);
        layout(swiper);
        View row = findText(menu, "Egg Rolls");
        System.out.println("row " + row);
        View parent = (View) row.getParent();
        while (parent.findViewById(R.id.btnAddItemToOrder) == null) parent = (View) parent.getParent();
        parent.findViewById(R.id.btnAddItemToOrder).performClick();
        Activity modify = AppRun.follow(swiper);
        ((android.widget.Button) modify.findViewById(R.id.modItem_increaseBtn)).performClick();
        ((android.widget.Button) modify.findViewById(R.id.modItem_increaseBtn)).performClick();
        System.out.println("---- " + modify.getClass() + "\n" + AppRun.visibleTexts(modify.getWindow().getDecorView()));
        modify.findViewById(R.id.modify_item_Add_to_order).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("cart " + OrderService.getOrderedItems().getOrderedItemsList());
        swiper.findViewById(R.id.cart_go_to_checkoutBtn).performClick();
        Activity conf = AppRun.follow(swiper);
        layout(conf);
        System.out.println("---- " + conf.getClass() + "\n" + AppRun.visibleTexts(conf.getWindow().getDecorView()));
        conf.findViewById(R.id.btnPlaceOrder).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("dialog " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d != null) System.out.println(AppRun.visibleTexts(d.getWindow().getDecorView()));
        ((android.widget.EditText) d.findViewById(R.id.distro_nameET)).setText("Pat");
        ((android.widget.EditText) d.findViewById(R.id.distro_contactNumberET)).setText("801-555-0100");
        d.findViewById(R.id.distro_save).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("state " + biz.welrelio.ima.service.clientFacade.ClientFacade.getState().getDistroManager() + " " + OrderService.getState());
        System.out.println("enabled " + conf.findViewById(R.id.btnPlaceOrder).isEnabled());
        conf.findViewById(R.id.btnPlaceOrder).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("dialog2 " + AppRun.visibleTexts(d.getWindow().getDecorView()));
        if (d.findViewById(R.id.paySetCashRadio) != null) {
            ((android.widget.RadioButton) d.findViewById(R.id.paySetCashRadio)).performClick();
            d.findViewById(R.id.paySetOk).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            System.out.println("payment " + biz.welrelio.ima.service.clientFacade.ClientFacade.getState().getPaymentState().getPaymentType());
            conf.findViewById(R.id.btnPlaceOrder).performClick();
            for (int i = 0; i < 100; i++) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(50); }
            System.out.println("state " + OrderService.getState() + " next " + shadowOf(conf).peekNextStartedActivity());
            d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            System.out.println("dialog3 " + AppRun.visibleTexts(d.getWindow().getDecorView()));
            System.out.println("orders " + AppRun.server().ioms.get("ioms1").orders.values().stream().map(o -> o.request.toString()).collect(java.util.stream.Collectors.toList()));
        }
    }
}
