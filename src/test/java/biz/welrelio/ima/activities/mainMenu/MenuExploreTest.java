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
    }
}
