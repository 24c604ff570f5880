package biz.welrelio.ima.redshift;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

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
                SystemClock.sleep(10);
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

    @Test
    public void explore() throws Exception {
        microphone();
        SpeechStandIn.recognise("", "Large", "", "Szechuan", "", "Chicken", "Pineapple");
        Activity main = mainMenu();
        OrderService.clear();
        ExpandableListView menu = (ExpandableListView) main.findViewById(R.id.lvExp);
        AppRun.waitFor("menu list", () -> menu.getChildCount() > 0);
        System.out.println("---- main:\n" + AppRun.visibleTexts(main.getWindow().getDecorView()));
        View row = menu.getChildAt(0);
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        System.out.println("---- recording " + biz.welrelio.ima.service.clientFacade.ClientFacade.getVoiceOrderService().redshift.isRecording);
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        System.out.println("---- up " + ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("---- recording " + biz.welrelio.ima.service.clientFacade.ClientFacade.getVoiceOrderService().redshift.isRecording);
        AppRun.waitFor("an item", () -> OrderService.getItemCount() > 0);
        AppRun.waitFor("idle", () -> true);
        System.out.println("---- cart: " + OrderService.getOrderedItems().getOrderedItemsList());
        System.out.println("---- audio: " + SpeechStandIn.lastAudioBytes);
        System.out.println("---- next: " + shadowOf(main).getNextStartedActivity());
        System.out.println("---- next: " + shadowOf(main).getNextStartedActivity());
        System.out.println("---- dialog: " + ShadowDialog.getLatestDialog());
    }
}
