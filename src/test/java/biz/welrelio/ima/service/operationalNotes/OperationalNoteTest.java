/*
 * Checks OperationalNote_Service against the venue's IOMS on the local server, after opening the
 * main menu so that a transaction id exists. An accepted note shows up as the server's last stored
 * note, carrying its type, message and MasterMenu.transactionId. While the server refuses notes,
 * postNote returns "" and the note goes into the "Operation_Note_Queue" string set of
 * SelectLocation.storedSettings. Advancing the main looper's clock by 100 minutes resends the
 * queue and then removes the key.
 */
package biz.welrelio.ima.service.operationalNotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import biz.welrelio.ima.activities.selectLocation.SelectLocation;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.stubs.IomsStandIn;
import biz.welrelio.testing.AppRun;

/** Operational notes go to the venue's IOMS; a refused one is queued and posted again later. */
@RunWith(RobolectricTestRunner.class)
public class OperationalNoteTest {

    @Test
    public void aNoteIsPostedAndARefusedOneIsQueuedAndPostedAgain() throws Exception {
        IomsStandIn ioms = AppRun.server().ioms.get("ioms1");
        // Cleared because this static flag can carry over from another test in the same JVM.
        SelectLocation.backWasPressed = false;
        AppRun.openMainMenu(AppRun.ORGANIZATION);

        // postNote returns a non-empty string for a note the server accepted.
        assertFalse(OperationalNote_Service.postNote(1000, "first note").isEmpty());
        JsonObject posted = ioms.notes.get(ioms.notes.size() - 1);
        assertEquals(1000, posted.get("noteType").getAsInt());
        assertEquals("first note", posted.get("message").getAsString());
        assertEquals(MasterMenu.transactionId, posted.get("transactionId").getAsString());

        int before = ioms.notes.size();
        ioms.refuseNotes = true;
        try {
            // A refused note makes postNote return "" and leaves the server's note count
            // unchanged.
            assertEquals("", OperationalNote_Service.postNote(4000, "refused note"));
        } finally {
            ioms.refuseNotes = false;
        }
        assertEquals(before, ioms.notes.size());
        // The queued entry is text that contains the refused message; that whole text is sent
        // later as a new note's message.
        String queued = SelectLocation.storedSettings.getStringSet("Operation_Note_Queue", null).iterator().next();
        assertTrue(queued.contains("refused note"));

        // the queue is posted again later (100 minutes), each entry as the message of a new note, off the UI
        // thread: a slow server does not hold the UI
        ioms.noteDelayMillis = 3000;
        try {
            long start = System.currentTimeMillis();
            // idleFor moves Robolectric's clock ahead 100 minutes; the wall-clock time stays under
            // 2000 ms although each note takes 3000 ms on the server, so the resend does not run
            // on the main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(100));
            assertTrue(System.currentTimeMillis() - start < 2000);
            AppRun.waitFor("the queued note", () -> ioms.notes.subList(before, ioms.notes.size()).stream()
                    .anyMatch(note -> queued.equals(note.get("message").getAsString())));
        } finally {
            ioms.noteDelayMillis = 0;
        }
        // Once the resend succeeds, the queue key is removed from the settings entirely.
        assertTrue(SelectLocation.storedSettings.getStringSet("Operation_Note_Queue", null) == null);
    }
}
