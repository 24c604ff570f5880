/*
 * Shows a restaurant's street line in a TextView and opens a maps query for the full location when
 * the view is tapped. The tap turns the text red, and a task posted 200 ms later through
 * MasterMenu.uiHandler starts a view intent. If no app can handle the intent, the task shows an
 * info message, and it then turns the text black again.
 */
package biz.welrelio.ima.activities.shared;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.utils.DisplayMessage;

import java.util.Locale;

public class RestaurantLocationManager {
    private TextView locationAddressTv;

    public RestaurantLocationManager(TextView addressView, final String location, final Context context) throws BadInputException {
        locationAddressTv = addressView;
        // A null location leaves the view untouched and without a click listener.
        if (location != null) {
            // Only the text before the first comma is shown: "12 Main St, Springfield" shows "12
            // Main St".
            locationAddressTv.setText(location.split(",")[0]);
            locationAddressTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    locationAddressTv.setTextColor(Color.RED);
                    MasterMenu.uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String uri = String.format(Locale.getDefault(), "http://maps.google.co.in/maps?q=" + location);
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                            try {
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                try {
                                    Intent unrestrictedIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                                    context.startActivity(unrestrictedIntent);
                                } catch (ActivityNotFoundException exception) {
                                    DisplayMessage message = new DisplayMessage();
                                    message.infoMessage(context, "Maps App", "You will need to install a maps application to view this location's map.");
                                }
                            }
                            // Reached on every path, including after the info message, so the red
                            // highlight is cleared.
                            locationAddressTv.setTextColor(Color.BLACK);
                        }
                    }, 200);
                }
            });
        }
    }
}
