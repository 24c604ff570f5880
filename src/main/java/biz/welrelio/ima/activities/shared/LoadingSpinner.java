/*
 * Wraps a dark-themed ProgressDialog that a screen shows with a title and message, updates and
 * dismisses. Taps outside never close it, but toastSpinner marks it cancelable.
 */
package biz.welrelio.ima.activities.shared;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

public class LoadingSpinner {
    private ProgressDialog progress;

    public LoadingSpinner(Context context) {
        if (context != null) {
            this.progress = new ProgressDialog(context, AlertDialog.THEME_HOLO_DARK);
            progress.setCanceledOnTouchOutside(false);
        } else {
            Log.e("LoadingSpinner.java", "Null COntext");
        }
    }

    public void toastSpinner(String title, String message) {
        try {
            progress.setTitle(title);
            progress.setMessage(message);
            progress.setCancelable(true);
            progress.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateMessage(String message) {
        progress.setMessage(message);
    }

    public void dismiss() {
        if (progress != null) {
            progress.dismiss();
        }
    }

    public void toastSpinner(String title, String message, Context context) {
        // Builds a dialog from the given context only when the constructor got a null one; this
        // dialog keeps the default theme and touch-outside behaviour.
        if (progress == null) {
            progress = new ProgressDialog(context);
        }
        toastSpinner(title, message);
    }

    public boolean isShowing() {
        return progress.isShowing();
    }
}
