package biz.welrelio.ima.redshift;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.menu.OrderSummaryItem;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.iqos_swipe.R;
import biz.welrelio.stubs.SpeechStandIn;
import biz.welrelio.testing.AppRun;

@RunWith(RobolectricTestRunner.class)
public class VoiceOrderTest {

    static Activity mainMenu() throws Exception {
        AppRun.pointAppAtServer(AppRun.ORGANIZATION, "40.885566", "-111.891742");
        Activity venues = AppRun.launch();
        ListView list = (ListView) venues.findViewById(R.id.listOfLocations);
        AppRun.waitFor("venues", () -> list.getCount() > 0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        AppRun.waitFor("main menu", () -> shadowOf(venues).peekNextStartedActivity() != null);
        return AppRun.follow(venues);
    }

    /** A microphone that hears a tone, about in real time. */
    static void microphone() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    data[offset + i] = (short) (8000 * Math.sin(i / 4.0));
                }
                try { Thread.sleep(10); } catch (InterruptedException e) { }
                return size;
            }
        });
    }

    static void hold(View view, long millis) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
    }

    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    static ExpandableListView pageList(View v, String firstGroup) {
        if (v instanceof ExpandableListView) {
            ExpandableListView l = (ExpandableListView) v;
            if (l.getExpandableListAdapter() != null && l.getExpandableListAdapter().getGroupCount() > 0 && firstGroup.equals(l.getExpandableListAdapter().getGroup(0))) return l;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ExpandableListView r = pageList(((ViewGroup) v).getChildAt(i), firstGroup);
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void explore() throws Exception {
        microphone();
        SpeechStandIn.recognise("Veggie Flatbread", "", "", "", "");
        com.google.gson.JsonObject menu = AppRun.server().ioms.get("ioms1").menu;
        com.google.gson.JsonArray menus = menu.getAsJsonArray("menus");
        menu.add("menus", new com.google.gson.JsonArray());
        Activity main;
        try {
            main = mainMenu();
        } finally {
            menu.add("menus", menus);
        }
        OrderService.clear();
        System.out.println("---- empty " + MasterMenu.isEmpty() + " voice " + MasterMenu.isVoiceEnabled());
        ExpandableListView lv = (ExpandableListView) main.findViewById(R.id.lvExp);
        AppRun.waitFor("menu list", () -> lv.getChildCount() > 0);
        hold(lv.getChildAt(0), 1500);
        AppRun.waitFor("the future dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.futureVoiceSave) != null);
        android.app.Dialog future = ShadowDialog.getLatestDialog();
        System.out.println("---- future " + AppRun.visibleTexts(future.getWindow().getDecorView()));
        android.widget.TimePicker picker = (android.widget.TimePicker) future.findViewById(R.id.futureVoiceTimePicker);
        java.util.Calendar later = java.util.Calendar.getInstance();
        later.add(java.util.Calendar.HOUR_OF_DAY, 2);
        picker.setHour(later.get(java.util.Calendar.HOUR_OF_DAY));
        AppRun.waitFor("idle", () -> true);
        System.out.println("---- future " + AppRun.visibleTexts(future.getWindow().getDecorView()));
        future.findViewById(R.id.futureVoiceSave).performClick();
        AppRun.waitFor("an item", () -> OrderService.getItemCount() > 0);
        AppRun.waitFor("idle", () -> true);
        System.out.println("---- cart: " + OrderService.getOrderedItems().getOrderedItemsList());
        System.out.println("---- next: " + shadowOf(main).getNextStartedActivity());
        System.out.println("---- next: " + shadowOf(main).getNextStartedActivity());
        System.out.println("---- showing: " + future.isShowing());
    }
}
