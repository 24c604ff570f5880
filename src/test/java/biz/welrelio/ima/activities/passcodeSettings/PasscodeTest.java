package biz.welrelio.ima.activities.passcodeSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import biz.welrelio.iqos_swipe.R;

/** The admin keypad: digits, backspace, OK and CANCEL, on the layout that aapt packaged. */
@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {

    private final StringBuilder typed = new StringBuilder();
    private boolean canceled;

    private AlertDialog open() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new Passcode().show(activity, "ADMIN CREDS", Passcode.HIDE_PROMPT, new Passcode.numPadInterface() {
            @Override
            public String numPadInputValue(String inputValue) {
                typed.append(inputValue);
                return null;
            }

            @Override
            public String numPadCanceled() {
                canceled = true;
                return null;
            }
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void okHandsTheTypedDigitsToTheListener() {
        AlertDialog dialog = open();
        dialog.findViewById(R.id.button6).performClick();
        dialog.findViewById(R.id.button5).performClick();
        dialog.findViewById(R.id.button9).performClick();
        dialog.findViewById(R.id.buttonBackspace).performClick();
        dialog.findViewById(R.id.button4).performClick();
        assertEquals("654", ((EditText) dialog.findViewById(R.id.promptValue)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("654", typed.toString());
    }

    @Test
    public void cancelReportsACancel() {
        AlertDialog dialog = open();
        dialog.findViewById(R.id.btnAddItemToOrder).performClick();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(canceled);
        assertEquals("", typed.toString());
    }
}
