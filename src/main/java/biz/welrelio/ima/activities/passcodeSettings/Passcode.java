/*
 * Shows a numeric keypad inside an AlertDialog and reports the typed digits to a caller-supplied
 * numPadInterface. show inflates the passcode layout, stores its views in static fields, and wires
 * each digit key to appendNumber, the clear key to a reset of value and display, and backspace to
 * removePreviousNumber. value accumulates the digits while the EditText displays them. OK
 * dismisses the dialog and passes value to numPadInputValue; CANCEL dismisses it and calls
 * numPadCanceled. Because the view fields are static, a later show on any instance replaces the
 * views that earlier listeners write to.
 */
package biz.welrelio.ima.activities.passcodeSettings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import biz.welrelio.iqos_swipe.R;

public class Passcode extends Activity {

    /**
     * Set to this in show so that the OK listener, whose own this is the listener object, can read
     * this instance's value.
     */
    private Passcode thePasscodeObj;
    /**
     * Raw digits typed so far. It is reset to empty on each show and by the clear key, and it is
     * what the OK button hands to numPadInputValue.
     */
    private String value = "";
    private String addl_text = "";

    /**
     * The flag values are meant to be added together: HIDE_INPUT + HIDE_PROMPT = 3 sets both bits
     * that show decodes.
     */
    public static int NOFLAGS = 0;
    public static int HIDE_INPUT = 1;
    public static int HIDE_PROMPT = 2;
    private int flag_hideInput = 0;
    private int flag_hidePrompt = 0;

    public String getValue() {
        return value;
    }

    public void setAdditionalText(String inTxt) {
        addl_text = inTxt;
    }

    /**
     * These fields are static, so every Passcode instance shares one set of views. Each show call
     * replaces them, and listeners from earlier dialogs then act on the newest views.
     */
    static EditText promptValue;
    static TextView prompt;

    static Button btn1;
    static Button btn2;
    static Button btn3;
    static Button btn4;
    static Button btn5;
    static Button btn6;
    static Button btn7;
    static Button btn8;
    static Button btn9;
    static Button btn0;
    static Button clearBtn;
    static ImageButton backspaceBtn;
    static Float amountDue;

    @SuppressLint("InflateParams")
    public void show(Activity activity, String promptString, int inFlags, final numPadInterface postrun) {

        thePasscodeObj = this;

        // Bit 0 of inFlags goes to flag_hideInput and bit 1 to flag_hidePrompt. For example, 3
        // gives 1 and 1, and 2 gives 0 and 1.
        flag_hideInput = inFlags % 2;
        flag_hidePrompt = (inFlags / 2) % 2;

        AlertDialog.Builder popupDialog = new AlertDialog.Builder(activity);

        if (flag_hidePrompt == 0) {
            // ONLY SHOW TITLE IF NOT SET TO HIDE
            popupDialog.setTitle(promptString);
        }

        // allow popup to have numpad version
        LayoutInflater inflater = activity.getLayoutInflater();
        View theInflatedView = inflater
                .inflate(R.layout.passcode, null, false);
        prompt = (TextView) theInflatedView.findViewById(R.id.promptText);
        // promptString fills both the title and the body text. A null promptString makes the
        // equals check below throw a NullPointerException.
        setAdditionalText(promptString);
        prompt.setText(addl_text);
        // An empty prompt removes the text view from the layout entirely instead of leaving blank
        // space.
        if (addl_text.equals("")) {
            prompt.setVisibility(View.GONE);
        }

        promptValue = (EditText) theInflatedView.findViewById(R.id.promptValue);
        flag_hideInput = NOFLAGS;

        // clear out the field contents so a retry starts empty
        value = "";
        promptValue.setText(""); // clear out existing text
        btn1 = (Button) theInflatedView.findViewById(R.id.btnAddItemToOrder);
        btn2 = (Button) theInflatedView.findViewById(R.id.btnAddFavorite);
        btn3 = (Button) theInflatedView.findViewById(R.id.futureVoiceSwitchView);
        btn4 = (Button) theInflatedView.findViewById(R.id.button4);
        btn5 = (Button) theInflatedView.findViewById(R.id.button5);
        btn6 = (Button) theInflatedView.findViewById(R.id.button6);
        btn7 = (Button) theInflatedView.findViewById(R.id.button7);
        btn8 = (Button) theInflatedView.findViewById(R.id.button8);
        btn9 = (Button) theInflatedView.findViewById(R.id.button9);
        btn0 = (Button) theInflatedView.findViewById(R.id.button0);
        clearBtn = (Button) theInflatedView.findViewById(R.id.buttonClear);
        backspaceBtn = (ImageButton) theInflatedView.findViewById(R.id.buttonBackspace);

        // Clear resets both the stored digits and the display, keeping the two in step.
        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value = "";
                promptValue.setText("");
            }
        });
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendNumber("1");
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendNumber("2");
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendNumber("3");
            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendNumber("4");
            }
        });
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendNumber("5");
            }
        });
        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendNumber("6");
            }
        });
        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendNumber("7");
            }
        });
        btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendNumber("8");
            }
        });
        btn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendNumber("9");
            }
        });
        btn0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendNumber("0");
            }
        });
        backspaceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard is needed because removePreviousNumber replaces the range length-1 to
                // length, which would start at -1 on an empty field.
                if (promptValue.getText().length() != 0) {
                    removePreviousNumber();
                }
            }
        });
        popupDialog.setView(theInflatedView);
        // The dialog is dismissed before the callback runs. The String the callback returns is not
        // used here.
        popupDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int someInt) {

                dialog.dismiss();
                postrun.numPadInputValue(thePasscodeObj.getValue());
            }

        });

        // Cancel reports only through numPadCanceled and never passes the typed value.
        popupDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int someInt) {
                dialog.dismiss();
                postrun.numPadCanceled();
            }
        });
        popupDialog.show();

    }

    /**
     * Callback pair that show requires: numPadInputValue receives the entered digits on OK, and
     * numPadCanceled is called on cancel.
     */
    public interface numPadInterface {
        abstract String numPadInputValue(String inputValue);

        abstract String numPadCanceled();
    }

    /**
     * Appends the digit to value. The display shows either the digit or, when flag_hideInput is 1,
     * an asterisk. For example, typing 4 then 2 leaves value as "42".
     */
    void appendNumber(String incomingNum) {

        String value = this.value;
        this.value = value + incomingNum;

        if (flag_hideInput == 1) {
            promptValue.setText(promptValue.getText() + "*");
        } else {
            promptValue.setText(promptValue.getText() + incomingNum);
        }
    }

    /**
     * Deletes the last displayed character, then copies the remaining displayed text back into
     * value, so value is taken from the EditText rather than trimmed on its own. For example,
     * "427" becomes "42".
     */
    void removePreviousNumber() {
        promptValue.getText().replace(promptValue.length() - 1, promptValue.length(), "");
        value = promptValue.getText().toString();
        promptValue.setText(value);
    }

}
