/*
 * Builds and shows a non-cancelable dialog with a location's hours, address, specials, venue
 * categories, phone number, name and logo. displayHoursOfOperationDialog inflates the layout and
 * then calls initUiComponents first, because it stores the view references in static fields that
 * the later steps read. Those later steps are specials, text, the done button and the logo. The
 * logo is downloaded on a pool thread and applied through MasterMenu.uiHandler, and downloaded
 * bitmaps are cached in the shared Ioms.icon map keyed by URL.
 */
package biz.welrelio.ima.activities.hoursOfOpertation;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.activities.shared.RestaurantLocationManager;
import biz.welrelio.ima.objects.ioms_native_objects.Ioms;
import biz.welrelio.ima.objects.ioms_native_objects.SpecialsObject;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.utils.threading.ThreadPoolUtils;
import biz.welrelio.iqos_swipe.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HoursOfOperationDialog {

    /**
     * These static fields hold the views of the most recently shown dialog only; opening another
     * dialog overwrites them, so a logo load still pending from an earlier dialog lands in the
     * newest logo view.
     */
    private static LinearLayout specialsLayout;
    private static Button doneBtn;
    private static TextView hoursTv, phone, venues, textViewHeaderHoursOfOp;
    private static RestaurantLocationManager addressLocation;
    static ImageView logo;

    public static void displayHoursOfOperationDialog(String address, String hoursOfOperation, final Context context, Ioms ioms){
        final Dialog hoursOfOperationDialog = new Dialog(context);
        hoursOfOperationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        hoursOfOperationDialog.setContentView(R.layout.hours_of_operation);
        hoursOfOperationDialog.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With both flags off, the back key and outside touches do nothing, so the done button is
        // the only way to dismiss the dialog.
        hoursOfOperationDialog.setCancelable(false);
        hoursOfOperationDialog.setCanceledOnTouchOutside(false);
        // The order matters: every step after this one dereferences the static view fields
        // assigned in initUiComponents, and show() comes last so the dialog appears already
        // filled.
        initUiComponents(hoursOfOperationDialog, address);
        addSpecials(ioms, context);
        uiComponents_setText(address, hoursOfOperation, ioms);
        uiComponents_setOnClickListener(context, hoursOfOperationDialog);
        setBitmap(ioms);
        hoursOfOperationDialog.show();
    }

    /**
     * A null ioms leaves whatever image the layout defines, because the method returns before
     * fetching anything.
     */
    private static void setBitmap(final Ioms ioms) {
        if(ioms == null){
            return;
        }
        // The download runs off the main thread because Android forbids network I/O there; the
        // result is handed back through MasterMenu.uiHandler to touch the view. A null result
        // leaves the current logo unchanged; that covers a null URL, an IOException or undecodable
        // data.
        ThreadPoolUtils.post(new Runnable() {
            @Override
            public void run() {
                final Bitmap image = getBitmapFromUrl(ioms.iconUrl);

                MasterMenu.uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(image != null){
                            logo.setImageBitmap(image);
                        }
                    }
                });
            }
        });

    }

    private static void addSpecials(Ioms ioms, Context context) {
        if(ioms == null || ioms.specials == null){
            return;
        }

        // Ids start at 1 and grow by three per special: the first special's icon, title and
        // description get 1, 2 and 3, and the second's get 4, 5 and 6. The RIGHT_OF and BELOW
        // rules below resolve against these ids inside each row's RelativeLayout.
        int id = 1;
        for(SpecialsObject special : ioms.specials){
            String title = special.title;
            String description = special.description;

            final RelativeLayout layout = new RelativeLayout(context);
            final TextView titleTV = new TextView(context);

            final ImageView image = new ImageView(context);
            image.setImageResource(R.drawable.hours_special);
            // Sizes and paddings here are raw pixels, so the 90 by 90 icon does not scale with
            // screen density.
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(90,90);
            image.setLayoutParams(layoutParams);
            image.setPadding(10,5,10,5);
            image.setId(id);
            id++;

            titleTV.setText(title);
            titleTV.setTypeface(Typeface.DEFAULT_BOLD);
            titleTV.setId(id);
            titleTV.setPadding(10,3,10,0);
            id++;

            TextView descriptionTV = new TextView(context);
            descriptionTV.setText(description);
            descriptionTV.setPadding(10,3,10,3);
            descriptionTV.setId(id);
            id++;

            View divider = new View(context);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);

            divider.setLayoutParams(params);
            divider.setBackgroundColor(0xFF000000);

            RelativeLayout.LayoutParams trp = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The title goes right of the icon, and the description goes right of the icon and
            // below the title, giving an icon-left, two-line-text row.
            trp.addRule(RelativeLayout.RIGHT_OF, image.getId());




            RelativeLayout.LayoutParams drp = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            drp.addRule(RelativeLayout.RIGHT_OF, image.getId());
            drp.addRule(RelativeLayout.BELOW, titleTV.getId());



            layout.addView(image);
            layout.addView(titleTV, trp);
            layout.addView(descriptionTV, drp);

            layout.addView(divider);
            // Each special becomes its own row appended to specialsLayout, in the order of
            // ioms.specials.
            specialsLayout.addView(layout);
        }
    }

    private static void uiComponents_setOnClickListener(final Context context, final Dialog hoursOfOperationDialog) {

        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hoursOfOperationDialog.dismiss();
            }
        });

    }

    /**
     * The venues, phone and header are all set inside the null check on hoursOfOperation, so a
     * null hours string leaves every text view at its layout default; the address argument is not
     * read here.
     */
    private static void uiComponents_setText(String address, String hoursOfOperation, Ioms ioms) {
        //hours
        if(hoursOfOperation != null) {
            // The chain drops the space after line breaks and moves each weekday after Monday onto
            // its own line. It pads some colons so the names line up, and turns a zero-padded hour
            // into a space-padded one. For example, "Tuesday: 09:00" becomes "\nTuesday  : 9:00".
            hoursOfOperation = hoursOfOperation
                    .replace("\n ", "\n")
                    .replace("Monday:", "Monday:")
                    .replace("Tuesday:", "\nTuesday  :")
                    .replace("Wednesday", "\nWednesday")
                    .replace("Thursday:", "\nThursday :")
                    .replace("Friday:", "\nFriday:")
                    .replace("Saturday:", "\nSaturday :")
                    .replace("Sunday:", "\nSunday:")
                    .replace("01:", " 1:")
                    .replace("02:", " 2:")
                    .replace("03:", " 3:")
                    .replace("04:", " 4:")
                    .replace("05:", " 5:")
                    .replace("06:", " 6:")
                    .replace("07:", " 7:")
                    .replace("08:", " 8:")
                    .replace("09:", " 9:");
            hoursTv.setText(hoursOfOperation);

            //venues
            MasterMenu.stringBuilder.delete(0, MasterMenu.stringBuilder.length());
            // The shared MasterMenu.stringBuilder is cleared first because it is reused across
            // callers. Each category is prefixed with ", ", so ["Bar", "Grill"] builds ", Bar,
            // Grill", and the substring below trims it to "Bar, Grill". No categories gives an
            // empty venue text.
            if (ioms != null && ioms.categories != null) {
                for (String category : ioms.categories) {
                    MasterMenu.stringBuilder.append(", ");
                    MasterMenu.stringBuilder.append(category);
                }
            }
            String categories = MasterMenu.stringBuilder.toString();
            if (categories.contains(",")) {
                categories = categories.substring(2);
            }

            venues.setText(categories);


            // If there is no contact information or no telephone, the phone view keeps its layout
            // text.
            if (MasterMenu.getContactInformation() != null) {
                if (MasterMenu.getContactInformation().getTelephone() != null) {
                    phone.setText(MasterMenu.getContactInformation().getTelephone());
                }
            }

            textViewHeaderHoursOfOp.setText(MasterMenu.name);
        }
    }

    private static void initUiComponents(Dialog hoursOfOperationDialog, String address) {
        try {
            // A BadInputException only prints a stack trace; the view lookups below still run, so
            // the dialog shows without the address handling.
            addressLocation = new RestaurantLocationManager((TextView)hoursOfOperationDialog.findViewById(R.id.hoursAddress), address, hoursOfOperationDialog.getContext());
        } catch (BadInputException e) {
            e.printStackTrace();
        }
        specialsLayout = (LinearLayout)hoursOfOperationDialog.findViewById(R.id.specialsLayout);
        phone = (TextView)hoursOfOperationDialog.findViewById(R.id.hoursPhone);
        hoursTv = (TextView)hoursOfOperationDialog.findViewById(R.id.textViewHoursOfOperation);
        doneBtn = (Button)hoursOfOperationDialog.findViewById(R.id.btnDoneHoursOfOp);
        venues = (TextView)hoursOfOperationDialog.findViewById(R.id.hoursVenue);
        textViewHeaderHoursOfOp = (TextView)hoursOfOperationDialog.findViewById(R.id.textViewHeaderHoursOfOp);
        logo = (ImageView) hoursOfOperationDialog.findViewById(R.id.hoursLogo);

    }

    /**
     * This blocks on network I/O, so it must run off the main thread, as setBitmap does. It
     * returns null for a null URL, on an IOException, or when BitmapFactory cannot decode the
     * stream. Otherwise it returns the decoded bitmap and stores it in Ioms.icon under the URL.
     */
    static Bitmap getBitmapFromUrl(String iconUrl) {
        Bitmap bitmap = null;

        if(check_getBitmapFromUrl(iconUrl)){
            //if the icon is already in the map then return that icon Bitmap,
            //if not then download it, cache it and return it.

            if (Ioms.icon.containsKey(iconUrl) == false){
                try {
                    URL url = new URL(iconUrl);
                    HttpURLConnection connection = (HttpURLConnection) url
                            .openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    bitmap = BitmapFactory.decodeStream(input);
                    Ioms.icon.put(iconUrl, bitmap);
                } catch (IOException ignored) {

                }
            }else{
                // On a cache hit, the stored bitmap is returned without any network access.
                bitmap = Ioms.icon.get(iconUrl);
            }

        }
        return bitmap;
    }

    /** returns true if the input is not null
     *
     * @param iconUrl the input to check
     * @return true if the input is not null
     */
    public static boolean check_getBitmapFromUrl(String iconUrl) {
        if(iconUrl != null){
            return true;
        }else{
            return false;
        }
    }
}
