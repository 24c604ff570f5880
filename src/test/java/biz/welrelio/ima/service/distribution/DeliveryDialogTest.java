/*
 * Exercises the checkout's pickup and delivery dialog end to end under Robolectric. AppRun builds
 * a checkout with items in the cart, and the helpers open the dialog, choose delivery, type fields
 * and save. Tests poll with AppRun.waitFor and flush the main looper with idle, because address
 * checks, geocoding and fee updates finish asynchronously. Results are read from the checkout
 * screen's fee, tax, total and minimum-order views, from ClientFacade's shared state and stored
 * preferences, and from the orders the server records, so that shown and charged totals can be
 * compared. Menu JSON changed on the server is put back in finally blocks, and the @After resets
 * the session-wide minimum-order status.
 */
package biz.welrelio.ima.service.distribution;

import static biz.welrelio.testing.AppRun.idle;
import static biz.welrelio.testing.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.clientFacade.state.MinimumOrderStatus;
import biz.welrelio.iqos_swipe.R;
import biz.welrelio.stubs.IomsStandIn;
import biz.welrelio.testing.AppRun;

/**
 * The pickup/delivery dialog and address validation, from the checkout screen as the app opens
 * them, against the stand-ins (address check, reverse geocoder, IOMS tax by zip).
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryDialogTest {

    /**
     * The checkout under test, reassigned by each test and several times in
     * requiredFieldsPerDestinationType as new checkouts open.
     */
    private Activity checkout;

    /** A conditional minimum stays with the session (a launch keeps it): back to a new process's. */
    @After
    public void noConditionalMinimum() {
        ClientFacade.getState().minimumOrderState.status = MinimumOrderStatus.INVALID_AMOUNT;
    }

    @Test
    public void deliveryToStreetAddress() throws Exception {
        // Four drinks make a 14.00 subtotal, the base of both the 5 % fee part and the 8 % tax
        // asserted below.
        checkout = AppRun.checkoutWith(AppRun.ORGANIZATION, 0, "Thai Iced Tea", 4);
        Dialog dialog = chooseDelivery(checkout);
        saveAddress(dialog, "150 North Main Street", "Bountiful", "84010");
        // The dialog closes only after the address check accepts the address, so its closing marks
        // success.
        AppRun.waitFor("the address validated", () -> !dialog.isShowing());
        // Flushes the main looper so the checkout views show the new fee and tax before they are
        // read.
        idle();

        // The distribution data now holds the ZIP+4 that the address check returned, not the five
        // digits that were typed.
        assertEquals("84010-5801", ClientFacade.getState().getDistroData().get9zip());
        assertEquals("Delivery", text(checkout, R.id.conf_distro));
        assertEquals("2.70", text(checkout, R.id.conf_deliveryFee)); // 2.00 + 5 % of 14.00
        assertEquals("1.12", text(checkout, R.id.tax_confirmOrder_TV)); // the zone's 8 % for beverages
        // Reads the saved address from the app's preferences, with "" when absent; the stored
        // string doubles as the failure message.
        String stored = RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getString("address", "");
        assertTrue(stored, stored.contains("150 North Main Street"));

        // the prior address is offered once; kept, it fills the dialog
        AlertDialog prompt = (AlertDialog) openDialog(checkout);
        // The prompt that comes before the dialog names the previous street line.
        assertTrue(AppRun.visibleTexts(prompt.getWindow().getDecorView()).contains("150 North Main Street"));
        // The negative button keeps the prior address, so the dialog that opens next is filled
        // with it.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Dialog kept = ShadowDialog.getLatestDialog();
        assertEquals("150 North Main Street", text(kept, R.id.distro_address_line_1));
        kept.findViewById(R.id.distro_cancel).performClick();
        idle();
        // The prompt is offered only once: opening again goes straight to the plain dialog, not an
        // AlertDialog.
        Dialog again = openDialog(checkout);
        assertFalse(again instanceof AlertDialog);
        again.findViewById(R.id.distro_cancel).performClick();
        idle();
        // the stand-in charges what the screen shows
        tipTwentyPercent(checkout);
        String shown = totals(checkout);
        // The shown tax, fee and total must equal what the server stored for the placed order,
        // formatted to two decimals.
        assertEquals(shown, totals(placeCashOrder(checkout, "ioms1")));
    }

    @Test
    public void useMyLocationFillsTheAddress() throws Exception {
        checkout = openCheckout(0);
        Dialog dialog = chooseDelivery(checkout);
        // The provided-location button stays hidden for this venue; only the use-my-location
        // button is used.
        assertEquals(View.GONE, dialog.findViewById(R.id.distro_providedLocationButton).getVisibility());

        // Each setGps call feeds a new fix, and the next use-my-location click geocodes it into
        // the address fields.
        setGps(40.885566, -111.891742);
        dialog.findViewById(R.id.distro_useMyLocation).performClick();
        idle();
        assertEquals("455 S 500 W|Bountiful|UT|84010", address(dialog));

        // no postcode from the geocoder: the special-location table
        setGps(39.19, -106.82);
        dialog.findViewById(R.id.distro_useMyLocation).performClick();
        idle();
        // The geocoder gives no postcode here, so the city and zip come from the special-location
        // table.
        assertEquals("455 S 500 W|Aspen|CO|81611", address(dialog));
        setGps(39.235, -106.85);  // Starwood, inside the Aspen area
        dialog.findViewById(R.id.distro_useMyLocation).performClick();
        idle();
        assertEquals("455 S 500 W|Starwood|CO|81611", address(dialog));
    }

    @Test
    public void requiredFieldsPerDestinationType() throws Exception {
        checkout = openCheckout(0);
        Dialog street = chooseDelivery(checkout);
        street.findViewById(R.id.distro_save).performClick();
        // Zip is checked but is absent from the expected string: an empty zip gets no field error
        // on this save, while the other five fields do.
        assertEquals("name phone line1 city state", missing(street, R.id.distro_addressNameET, "name", R.id.distro_addressPhoneET, "phone",
                R.id.distro_address_line_1, "line1", R.id.distro_address_city, "city", R.id.distro_address_state, "state",
                R.id.distro_address_zip, "zip"));
        // A save with errors keeps the dialog open.
        assertTrue(street.isShowing());

        // Tab 1's first venue takes arena seating, so the dialog shows section, row and seat
        // fields instead of a street address.
        checkout = openCheckout(1);
        Dialog arena = chooseDelivery(checkout);
        arena.findViewById(R.id.distro_save).performClick();
        assertEquals("name phone section row seat", missing(arena, R.id.distro_arenaNameET, "name", R.id.distro_arenaPhone, "phone",
                R.id.distro_arenaSection, "section", R.id.distro_arenaRow, "row", R.id.distro_arenaSeat, "seat"));
        type(arena, R.id.distro_arenaNameET, "Ann Lee");
        type(arena, R.id.distro_arenaPhone, "8015550100");
        type(arena, R.id.distro_arenaSection, "104");
        type(arena, R.id.distro_arenaRow, "F");
        type(arena, R.id.distro_arenaSeat, "12");
        save(arena);
        assertFalse(arena.isShowing());
        // The seat details become a three-line delivery address string.
        assertEquals("Section: 104\nRow: F\nSeat: 12", DistroService.getDeliveryAddressString());
        tipTwentyPercent(checkout);
        String shown = totals(checkout); // the menu's fee: no address was checked
        assertEquals(shown, totals(placeCashOrder(checkout, "ioms2")));

        // The server's menu JSON is changed in place so the next checkout asks for a free-form
        // location; finally restores Street Address for the tests that follow.
        JsonObject menu = AppRun.server().ioms.get("ioms1").menu;
        menu.addProperty("deliveryDestination", "Front Desk");
        try {
            checkout = openCheckout(0);
            Dialog freeForm = chooseDelivery(checkout);
            freeForm.findViewById(R.id.distro_save).performClick();
            assertEquals("details name phone", missing(freeForm, R.id.distro_freeFormLocation, "details",
                    R.id.distro_freeFormNameET, "name", R.id.distro_freeFormPhoneET, "phone"));
            // With the three required free-form fields filled, the save below closes the dialog.
            type(freeForm, R.id.distro_freeFormLocation, "Room 12");
            type(freeForm, R.id.distro_freeFormNameET, "Ann Lee");
            type(freeForm, R.id.distro_freeFormPhoneET, "8015550100");
            save(freeForm);
            assertFalse(freeForm.isShowing());
            // opened again, the dialog shows the saved details
            assertEquals("Room 12", text(chooseDelivery(checkout), R.id.distro_freeFormLocation));
        } finally {
            menu.addProperty("deliveryDestination", "Street Address");
        }
    }

    @Test
    public void addressNotServedUnknownOrWithConditionalMinimum() throws Exception {
        checkout = openCheckout(0);
        Dialog dialog = chooseDelivery(checkout);
        // The fee view reports the outcome of each address check while the dialog stays open.
        TextView fee = dialog.findViewById(R.id.distro_delivery_fee);

        saveAddress(dialog, "1650 S Main St", "Salt Lake City", "84115");
        AppRun.waitFor("not served", () -> fee.getText().toString().contains("deliver"));
        // A served area that excludes this address gives a message naming the organisation, and
        // the dialog stays open.
        assertEquals("WokLin doesn't deliver\nto this Address.", fee.getText().toString());
        assertTrue(dialog.isShowing());

        saveAddress(dialog, "999 Nowhere Ln", "Bountiful", "84010");
        // An address the check cannot find gives the unable-to-find message instead of a fee.
        AppRun.waitFor("unknown", () -> fee.getText().toString().startsWith("We are unable"));
        assertTrue(dialog.isShowing());

        saveAddress(dialog, "250 N Main St", "Centerville", "84014");
        AppRun.waitFor("the address validated", () -> !dialog.isShowing());
        idle();
        // This address is accepted with a 3.50 fee and an extended-distance minimum of 50.00; the
        // cart's 13.50 is below it, so Place Order is disabled.
        assertEquals("3.50", text(checkout, R.id.conf_deliveryFee));
        assertEquals("Deliveries to Centerville are subject to an extended distance minimum order amount of $50.00",
                text(checkout, R.id.confMinOrderError));
        assertFalse(checkout.findViewById(R.id.btnPlaceOrder).isEnabled());
    }

    @Test
    public void anAddressCheckOutOfReachKeepsTheTypedZip() throws Exception {
        checkout = openCheckout(0);
        Dialog dialog = chooseDelivery(checkout);
        // Points the address check at a path the server does not serve, so the check cannot
        // complete.
        System.setProperty("ima.smartystreets.url", AppRun.server().base + "none/street-address");
        saveAddress(dialog, "455 S 500 W", "Bountiful", "84010");
        AppRun.waitFor("the address taken", () -> !dialog.isShowing());
        // With no answer from the check, the typed zip is kept and "-0000" is appended to it.
        assertEquals("455 S 500 W|Bountiful|UT|84010-0000", address(dialog));
    }

    @Test
    public void anOrderTimeWhoseMenuCannotBeReadIsReported() throws Exception {
        checkout = openCheckout(0);
        Dialog dialog = chooseDelivery(checkout);
        JsonObject menu = AppRun.server().ioms.get("ioms1").menu;
        // Removes the menu's "menus" entry so saving an order time cannot read it; finally puts
        // the same element back.
        JsonElement menus = menu.remove("menus");
        try {
            // The first delivery save opens the order-time picker instead of saving.
            dialog.findViewById(R.id.distro_save).performClick();
            idle();
            dialog.findViewById(R.id.distro_soonestTime).performClick();
            dialog.findViewById(R.id.distro_saveDate).performClick();
            // Choosing the soonest time and saving then fails, and the toast reports it.
            AppRun.waitFor("the message", () -> "Your time setting could not be saved. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            menu.add("menus", menus);
        }
    }

    /** The checkout of the tab's first venue with 13.50 of Egg Rolls (over the 10.00 minimum). */
    public static Activity openCheckout(int tab) throws Exception {
        // Three of Egg Rolls (2) at 4.50 each make 13.50.
        return AppRun.checkoutWith(AppRun.ORGANIZATION, tab, "Egg Rolls (2)", 3);
    }

    /** A delivery takes a tip of 10 % at least, and saving the dialog reloads the menu's tip settings (tip 0). */
    public static void tipTwentyPercent(Activity checkout) {
        checkout.findViewById(R.id.conf_addTip_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.simpleTip20).performClick();
        idle();
    }

    /** Place Order, cash in the payment dialog, Place Order again: the order that the stand-in stored. */
    public static IomsStandIn.Order placeCashOrder(Activity checkout, String ioms) throws IOException {
        // The new order is found by position: this relies on the map iterating in insertion order,
        // so the entry at index before is the one this call adds.
        Map<Integer, IomsStandIn.Order> orders = AppRun.server().ioms.get(ioms).orders;
        int before = orders.size();
        // Fails early if checkout would block the order, for example below a minimum.
        assertTrue(checkout.findViewById(R.id.btnPlaceOrder).isEnabled());
        checkout.findViewById(R.id.btnPlaceOrder).performClick();
        idle();
        Dialog payment = ShadowDialog.getLatestDialog();
        // Cash is chosen in the payment dialog before Place Order is pressed again to submit.
        payment.findViewById(R.id.paySetCashRadio).performClick();
        payment.findViewById(R.id.paySetOk).performClick();
        idle();
        checkout.findViewById(R.id.btnPlaceOrder).performClick();
        // Waits for the order-number screen to be started, then opens it so the order's flow
        // completes.
        AppRun.waitFor("the order number screen", () -> shadowOf(checkout).peekNextStartedActivity() != null);
        AppRun.follow(checkout);
        return new ArrayList<>(orders.values()).get(before);
    }

    /** Tax, delivery fee and total as the checkout screen shows them, or as the stand-in stored them. */
    private static String totals(Activity checkout) {
        // Tax, fee and total joined by single spaces, in the same shape as the stored-order
        // overload below.
        return text(checkout, R.id.tax_confirmOrder_TV) + " " + text(checkout, R.id.conf_deliveryFee) + " " + text(checkout, R.id.total_confirmOrder_TV);
    }

    private static String totals(IomsStandIn.Order order) {
        // Locale.US keeps the decimal point, matching the screen's text whatever the JVM's default
        // locale is.
        return String.format(Locale.US, "%.2f %.2f %.2f", order.tax, order.deliveryFee, order.total);
    }

    /**
     * Returns the latest dialog, which may be the prior-address prompt (an AlertDialog) rather
     * than the delivery dialog itself.
     */
    public static Dialog openDialog(Activity checkout) {
        checkout.findViewById(R.id.conf_order_delivery).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    public static Dialog chooseDelivery(Activity checkout) {
        Dialog dialog = openDialog(checkout);
        // Selecting the delivery radio shows the destination fields that the tests fill.
        dialog.findViewById(R.id.distro_delivery_radio).performClick();
        idle();
        return dialog;
    }

    public static void saveAddress(Dialog dialog, String line1, String city, String zip) {
        // Name, phone and state are fixed; only the street line, city and zip vary between
        // callers.
        type(dialog, R.id.distro_addressNameET, "Ann Lee");
        type(dialog, R.id.distro_addressPhoneET, "8015550100");
        type(dialog, R.id.distro_address_line_1, line1);
        type(dialog, R.id.distro_address_city, city);
        type(dialog, R.id.distro_address_state, "UT");
        type(dialog, R.id.distro_address_zip, zip);
        save(dialog);
    }

    /** Save; the first delivery save of a dialog asks for the order time (ASAP) before it saves. */
    private static void save(Dialog dialog) {
        dialog.findViewById(R.id.distro_save).performClick();
        idle();
        View saveTime = dialog.findViewById(R.id.distro_saveDate);
        // The date save button is visible only when the first save opened the order-time picker.
        if (saveTime.getVisibility() == View.VISIBLE) {
            dialog.findViewById(R.id.distro_soonestTime).performClick();
            saveTime.performClick();
            // Saving the time hides the picker only after it finishes, so the test polls before
            // saving again.
            AppRun.waitFor("the order time", () -> saveTime.getVisibility() != View.VISIBLE);
            dialog.findViewById(R.id.distro_save).performClick();
        }
        idle();
    }

    /** The names of the fields (id, name pairs) that show an error, space separated. */
    private static String missing(Dialog dialog, Object... fields) {
        // fields alternates an Integer view id with its name; for (idA, "name", idB, "phone") with
        // only idB in error, the result is "phone".
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            if (((EditText) dialog.findViewById((Integer) fields[i])).getError() != null) {
                out.append(out.length() > 0 ? " " : "").append(fields[i + 1]);
            }
        }
        return out.toString();
    }

    private static String address(Dialog dialog) {
        return text(dialog, R.id.distro_address_line_1) + "|" + text(dialog, R.id.distro_address_city) + "|"
                + text(dialog, R.id.distro_address_state) + "|" + text(dialog, R.id.distro_address_zip);
    }

    public static void setGps(double lat, double lon) {
        // Grants location permission, enables the GPS provider and feeds it a fix stamped with the
        // current time.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }
}
