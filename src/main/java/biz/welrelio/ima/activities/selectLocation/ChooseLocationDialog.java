/*
 * Presents an untitled dialog with two buttons. Each button reports a fixed pair of coordinate
 * strings to a LocationViewListener and then closes the dialog. The Dialog is built once in the
 * constructor. Each showView call looks up the buttons again, attaches listeners bound to the new
 * viewListener, and posts the show call through UiThreadGuard.post.
 */
package biz.welrelio.ima.activities.selectLocation;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import biz.welrelio.ima.objects.modelClasses.LocationViewListener;
import biz.welrelio.ima.service.clientFacade.ChooseLocationListener;
import biz.welrelio.ima.utils.threading.UiThreadGuard;
import biz.welrelio.iqos_swipe.R;

public class ChooseLocationDialog implements ChooseLocationListener {

    private Dialog chooseLocationDialog;
    private Button vailButton, aspenButton;

    /**
     * Back presses and outside taps are disabled, so within this class only the two buttons
     * dismiss the dialog.
     */
    public ChooseLocationDialog(Context context) {

        chooseLocationDialog = new Dialog(context);
        chooseLocationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        chooseLocationDialog.setContentView(R.layout.no_gps_dialog_layout);
        chooseLocationDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        chooseLocationDialog.setCancelable(false);
        chooseLocationDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void showView(final LocationViewListener viewListener) {

        initUiComponents();
        setOnClickListeners(viewListener);

        UiThreadGuard.post(new Runnable() {
            @Override
            public void run() {
                chooseLocationDialog.show();
            }
        });

    }

    private void setOnClickListeners(final LocationViewListener viewListener) {

        aspenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified before the dialog is dismissed.
                viewListener.onLocationSelected("39.205566", "-106.857589");

                chooseLocationDialog.dismiss();
            }
        });

        vailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewListener.onLocationSelected("39.643111", "-106.376380");
                chooseLocationDialog.dismiss();
            }
        });

    }

    /**
     * Buttons are looked up on every showView. Because setOnClickListener replaces rather than
     * adds, repeated calls leave only the latest viewListener attached.
     */
    private void initUiComponents() {
        aspenButton = (Button) chooseLocationDialog.findViewById(R.id.noGps_Aspen);
        vailButton = (Button) chooseLocationDialog.findViewById(R.id.noGps_Vail);
    }
}
