/*
 * Builds one short, vertically centered toast from a custom layout with a fixed "Refreshed!" text
 * and a green refresh icon, and shows it on demand, cancelling it half a second later through the
 * shared UI handler in MasterMenu. The toast is built once, in the constructor, so getViewGroup is
 * called while the subclass is still being constructed and supplies the root passed to the
 * inflater.
 */
package biz.welrelio.ima.activities.selectLocation;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.iqos_swipe.R;

public abstract class ToastManager
{
    private Toast toast;

    public ToastManager(Context context)
    {
        formToast(context);
    }

    private void formToast(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View layout = inflater.inflate(R.layout.custom_toast_visual_indicator_layout, getViewGroup());

        TextView toastText = (TextView) layout.findViewById(R.id.textToShow);
        toastText.setText("Refreshed!");

        ImageView image = (ImageView) layout.findViewById(R.id.theIconGraphic);
        image.setImageResource(R.drawable.green_refresh);

        this.toast = new Toast(context);
        this.toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        this.toast.setDuration(Toast.LENGTH_SHORT);
        this.toast.setView(layout);
    }

    /**
     * Every call reuses the same Toast object built in the constructor.
     */
    public void toastRefreshMessage()
    {
        this.toast.show();

        // The delayed cancel cuts the display to 500 ms, shorter than LENGTH_SHORT would keep it
        // on screen.
        MasterMenu.uiHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                toast.cancel();
            }
        }, 500L);
    }

    // root view group used when inflating the toast layout
    protected abstract ViewGroup getViewGroup();
}
