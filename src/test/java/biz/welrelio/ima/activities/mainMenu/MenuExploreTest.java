package biz.welrelio.ima.activities.mainMenu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import biz.welrelio.testing.AppRun;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuExploreTest {

    static void shot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        System.out.println(System.currentTimeMillis()%100000 + " ---- screen " + name + ": " + a.getClass().getName());
        System.out.print(AppRun.visibleTexts(root));
        Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream f = new FileOutputStream("/tmp/menu-shots/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, f); }
    }

    static void collect(View v, java.util.List<android.widget.Spinner> sp, java.util.List<android.widget.CheckBox> cb) {
        if (v instanceof android.widget.Spinner) sp.add((android.widget.Spinner) v);
        if (v instanceof android.widget.CheckBox) cb.add((android.widget.CheckBox) v);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), sp, cb);
    }

    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    static android.widget.ExpandableListView pageList(View v, String firstGroup) {
        if (v instanceof android.widget.ExpandableListView) {
            android.widget.ExpandableListView l = (android.widget.ExpandableListView) v;
            if (l.getExpandableListAdapter() != null && l.getExpandableListAdapter().getGroupCount() > 0 && firstGroup.equals(l.getExpandableListAdapter().getGroup(0))) return l;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.ExpandableListView r = pageList(((android.view.ViewGroup) v).getChildAt(i), firstGroup);
                if (r != null) return r;
            }
        }
        return null;
    }

    static View findText(View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().startsWith(text)) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View r = findText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void explore() throws Exception {
        AppRun.pointAppAtServer(AppRun.ORGANIZATION, "40.885566", "-111.891742");
        System.out.println("T0 " + System.currentTimeMillis()%100000);
        Activity venues = AppRun.launch();
        System.out.println("T1 " + System.currentTimeMillis()%100000);
        ListView list = (ListView) venues.findViewById(biz.welrelio.iqos_swipe.R.id.listOfLocations);
        AppRun.waitFor("venues", () -> list.getCount() > 0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        AppRun.waitFor("main menu", () -> shadowOf(venues).peekNextStartedActivity() != null);
        System.out.println("T2 " + System.currentTimeMillis()%100000);
        Activity main = AppRun.follow(venues);
        System.out.println("T3 " + System.currentTimeMillis()%100000);
        AppRun.waitFor("idle", () -> true);
        shot(main, "main");
        android.widget.ExpandableListView lv = (android.widget.ExpandableListView) main.findViewById(biz.welrelio.iqos_swipe.R.id.lvExp);
        lv.performItemClick(lv.getChildAt(1), 1, lv.getItemIdAtPosition(1));
        AppRun.waitFor("swiper", () -> shadowOf(main).peekNextStartedActivity() != null);
        Activity swiper = AppRun.follow(main);
        AppRun.waitFor("idle", () -> true);
        shot(swiper, "swiper");
        android.widget.ExpandableListView page = pageList(swiper.getWindow().getDecorView(), "Appetizers");
        page.expandGroup(1);
        layout(swiper);
        View row = findText(page, "Kung Pao Bowl");
        System.out.println("row " + row);
        ((View) row.getParent()).findViewById(biz.welrelio.iqos_swipe.R.id.btnAddItemToOrder).performClick();
        Activity mod = AppRun.follow(swiper);
        AppRun.waitFor("idle", () -> true);
        shot(mod, "modify");
        android.view.ViewGroup addOns = (android.view.ViewGroup) mod.findViewById(biz.welrelio.iqos_swipe.R.id.layoutForAddOns);
        java.util.List<android.widget.Spinner> spinners = new java.util.ArrayList<>();
        java.util.List<android.widget.CheckBox> boxes = new java.util.ArrayList<>();
        collect(addOns, spinners, boxes);
        System.out.println("spinners " + spinners.size() + " boxes " + boxes.size());
        for (android.widget.Spinner sp : spinners) System.out.println("spinner " + sp.getSelectedItemPosition() + " of " + sp.getCount() + " " + sp.getSelectedItem());
        spinners.get(0).setSelection(2); // Large
        AppRun.waitFor("idle", () -> true);
        boxes.get(1).performClick(); // egg roll
        AppRun.waitFor("idle", () -> true);
        boxes.get(2).performClick(); // sauce
        spinners.get(3).setSelection(2); // 3x ?
        AppRun.waitFor("idle", () -> true);
        boxes.get(3).performClick(); // extra meat
        AppRun.waitFor("idle", () -> true);
        shot(mod, "modify2");
        biz.welrelio.ima.service.menu.OrderSummaryItem it = null;
        System.out.println("selected " + biz.welrelio.ima.activities.modifyItem.ModifyItemPeek.item().getSelectedOptions());
        mod.findViewById(biz.welrelio.iqos_swipe.R.id.modify_item_Add_to_order).performClick();
        AppRun.waitFor("idle", () -> true);
        for (biz.welrelio.ima.service.menu.OrderSummaryItem o : biz.welrelio.ima.service.order.OrderService.getOrderedItems().getOrderedItemsList())
            System.out.println("ordered " + o.itemName + " q" + o.quantity + " price " + o.getDisplayPrice() + " opts " + o.getSelectedOptions());
        System.out.println("subtotal " + biz.welrelio.ima.service.order.OrderService.getOrderSubTotal());
        layout(swiper);
        shot(swiper, "swiper2");
        System.out.println("time " + biz.welrelio.ima.service.clientFacade.ClientFacade.getState().getTimeData() + " svc " + biz.welrelio.ima.service.order.OrderService.getDateTimeService());
        swiper.findViewById(biz.welrelio.iqos_swipe.R.id.buttonLaterWithoutPicker).performClick();
        AppRun.waitFor("idle", () -> true);
        layout(swiper);
        shot(swiper, "later");
        android.widget.LinearLayout dp = (android.widget.LinearLayout) swiper.findViewById(biz.welrelio.iqos_swipe.R.id.datePickerNowLater);
        System.out.println("date container children " + dp.getChildCount() + " " + dp.getChildAt(0) + " " + (dp.getChildCount() > 1 ? dp.getChildAt(1) : null));
        java.util.Calendar tom = java.util.Calendar.getInstance(); tom.add(java.util.Calendar.DAY_OF_MONTH, 1);
        ((android.widget.DatePicker) dp.getChildAt(0)).updateDate(tom.get(java.util.Calendar.YEAR), tom.get(java.util.Calendar.MONTH), tom.get(java.util.Calendar.DAY_OF_MONTH));
        AppRun.waitFor("idle", () -> true);
        layout(swiper);
        android.widget.TimePicker tp = (android.widget.TimePicker) swiper.findViewById(biz.welrelio.iqos_swipe.R.id.timePickerNowLater);
        tp.setHour(12); tp.setMinute(0);
        AppRun.waitFor("idle", () -> true);
        System.out.println("time " + biz.welrelio.ima.service.clientFacade.ClientFacade.getState().getTimeData() + " svc " + biz.welrelio.ima.service.order.OrderService.getDateTimeService());
        layout(swiper);
        shot(swiper, "later2");
        swiper.findViewById(biz.welrelio.iqos_swipe.R.id.btnDateTimeNowLaterSave).performClick();
        AppRun.waitFor("idle", () -> true);
        layout(swiper);
        shot(swiper, "later3");
        System.out.println("time " + biz.welrelio.ima.service.clientFacade.ClientFacade.getState().getTimeData() + " svc " + biz.welrelio.ima.service.order.OrderService.getDateTimeService());
        System.out.println("available " + biz.welrelio.ima.service.clientFacade.ClientFacade.getState().getAvailableMenus().size());
        ((android.support.v4.view.ViewPager) swiper.findViewById(biz.welrelio.iqos_swipe.R.id.pager)).setCurrentItem(1);
        AppRun.waitFor("idle", () -> true);
        layout(swiper);
        android.widget.ExpandableListView lunch = pageList(swiper.getWindow().getDecorView(), "Lunch Combos");
        lunch.expandGroup(0);
        layout(swiper);
        ((View) findText(lunch, "Lunch Orange Chicken").getParent()).findViewById(biz.welrelio.iqos_swipe.R.id.btnAddItemToOrder).performClick();
        Activity mod2 = AppRun.follow(swiper);
        AppRun.waitFor("idle", () -> true);
        mod2.findViewById(biz.welrelio.iqos_swipe.R.id.modify_item_Add_to_order).performClick();
        AppRun.waitFor("idle", () -> true);
        for (biz.welrelio.ima.service.menu.OrderSummaryItem o : biz.welrelio.ima.service.order.OrderService.getOrderedItems().getOrderedItemsList())
            System.out.println("ordered " + o.itemName + " q" + o.quantity + " price " + o.getDisplayPrice());
        swiper.findViewById(biz.welrelio.iqos_swipe.R.id.buttonLaterWithoutPicker).performClick();
        AppRun.waitFor("idle", () -> true);
        tp.setHour(20); tp.setMinute(0);
        swiper.findViewById(biz.welrelio.iqos_swipe.R.id.btnDateTimeNowLaterSave).performClick();
        AppRun.waitFor("idle", () -> true);
        android.app.Dialog dlg = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("dialog " + dlg + " showing " + (dlg != null && dlg.isShowing()));
        if (dlg != null) { View dv = dlg.getWindow().getDecorView(); dv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST)); dv.layout(0,0,480,dv.getMeasuredHeight()); System.out.print(AppRun.visibleTexts(dv));
            Bitmap b = Bitmap.createBitmap(480, Math.max(1, dv.getMeasuredHeight()), Bitmap.Config.ARGB_8888); dv.draw(new Canvas(b)); try (FileOutputStream f = new FileOutputStream("/tmp/menu-shots/badtime.png")) { b.compress(Bitmap.CompressFormat.PNG, 100, f); }
            dlg.findViewById(biz.welrelio.iqos_swipe.R.id.timePickerItemsUnavalable_removeInvalidItems).performClick();
            AppRun.waitFor("idle", () -> true);
        }
        for (biz.welrelio.ima.service.menu.OrderSummaryItem o : biz.welrelio.ima.service.order.OrderService.getOrderedItems().getOrderedItemsList())
            System.out.println("after ordered " + o.itemName + " q" + o.quantity + " price " + o.getDisplayPrice());
        layout(swiper);
        shot(swiper, "after-bad");
        for (biz.welrelio.ima.objects.ioms_native_objects.Menus m : biz.welrelio.ima.service.clientFacade.ClientFacade.getState().getMenus()) System.out.println("menu " + m.menuName + " " + m.isAvailableNow(biz.welrelio.ima.service.clientFacade.ClientFacade.getState().getTimeData().getSelectedTime()));
        System.out.println("avail after " + biz.welrelio.ima.service.clientFacade.ClientFacade.getState().getAvailableMenus().size() + " adapter " + ((android.support.v4.view.ViewPager) swiper.findViewById(biz.welrelio.iqos_swipe.R.id.pager)).getAdapter().getCount() + " sel " + biz.welrelio.ima.service.clientFacade.ClientFacade.getState().getTimeData().getSelectedTime().getTime());
    }
}
