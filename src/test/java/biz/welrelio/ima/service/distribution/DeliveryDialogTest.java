package biz.welrelio.ima.service.distribution;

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
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import biz.welrelio.ima.activities.modifyItem.ModifyItem_service;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.clientFacade.state.MinimumOrderStatus;
import biz.welrelio.ima.service.menu.OrderSummaryItem;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.iqos_swipe.R;
import biz.welrelio.testing.AppRun;

/**
 * J18 pickup/delivery dialog and J19 address validation, from the checkout screen as the app opens
 * them, against the stand-ins (address check, reverse geocoder, IOMS tax by zip).
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryDialogTest {

    private Activity checkout;

    @Before
    public void pointAppAtServer() throws IOException {
        AppRun.pointAppAtServer(AppRun.ORGANIZATION, "40.885566", "-111.891742");
        System.setProperty("ima.gmaps.url", AppRun.server().base + "gmaps/geocode/json");
    }

    @After
    public void emptyCart() {
        OrderService.getOrderedItems().clear();
        ClientFacade.getState().minimumOrderState.status = MinimumOrderStatus.INVALID_AMOUNT;
    }

    @Test
    public void deliveryToStreetAddress() throws Exception {
        checkout = openCheckout(0);
        Dialog dialog = chooseDelivery(checkout);
        saveAddress(dialog, "150 North Main Street", "Bountiful", "84010");
        AppRun.waitFor("the address validated", () -> !dialog.isShowing());
        idle();

        assertEquals("84010-5801", ClientFacade.getState().getDistroData().get9zip());
        assertEquals("Delivery", text(checkout, R.id.conf_distro));
        assertEquals("2.23", text(checkout, R.id.conf_deliveryFee)); // 2.00 + 5 % of 4.50
        assertEquals("0.33", text(checkout, R.id.tax_confirmOrder_TV));
        String stored = RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getString("address", "");
        assertTrue(stored, stored.contains("150 North Main Street"));

        // the prior address is offered once; kept, it fills the dialog
        AlertDialog prompt = (AlertDialog) openDialog(checkout);
        assertTrue(AppRun.visibleTexts(prompt.getWindow().getDecorView()).contains("150 North Main Street"));
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Dialog kept = ShadowDialog.getLatestDialog();
        assertEquals("150 North Main Street", text(kept, R.id.distro_address_line_1));
        kept.findViewById(R.id.distro_cancel).performClick();
        idle();
        assertFalse(openDialog(checkout) instanceof AlertDialog);
    }

    @Test
    public void useMyLocationFillsTheAddress() throws Exception {
        checkout = openCheckout(0);
        Dialog dialog = chooseDelivery(checkout);
        assertEquals(View.GONE, dialog.findViewById(R.id.distro_providedLocationButton).getVisibility());

        setGps(40.885566, -111.891742);
        dialog.findViewById(R.id.distro_useMyLocation).performClick();
        idle();
        assertEquals("455 S 500 W|Bountiful|UT|84010", address(dialog));

        // no postcode from the geocoder: the special-location table
        setGps(39.19, -106.82);
        dialog.findViewById(R.id.distro_useMyLocation).performClick();
        idle();
        assertEquals("455 S 500 W|Aspen|CO|81611", address(dialog));
    }

    @Test
    public void requiredFieldsPerDestinationType() throws Exception {
        checkout = openCheckout(0);
        Dialog street = chooseDelivery(checkout);
        street.findViewById(R.id.distro_save).performClick();
        assertEquals("name phone line1 city state", missing(street, R.id.distro_addressNameET, "name", R.id.distro_addressPhoneET, "phone",
                R.id.distro_address_line_1, "line1", R.id.distro_address_city, "city", R.id.distro_address_state, "state",
                R.id.distro_address_zip, "zip"));
        assertTrue(street.isShowing());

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
        assertEquals("Section: 104\nRow: F\nSeat: 12", DistroService.getDeliveryAddressString());

        JsonObject menu = AppRun.server().ioms.get("ioms1").menu;
        menu.addProperty("deliveryDestination", "Front Desk");
        try {
            checkout = openCheckout(0);
            Dialog freeForm = chooseDelivery(checkout);
            freeForm.findViewById(R.id.distro_save).performClick();
            assertEquals("details name phone", missing(freeForm, R.id.distro_freeFormLocation, "details",
                    R.id.distro_freeFormNameET, "name", R.id.distro_freeFormPhoneET, "phone"));
        } finally {
            menu.addProperty("deliveryDestination", "Street Address");
        }
    }

    @Test
    public void addressNotServedUnknownOrWithConditionalMinimum() throws Exception {
        checkout = openCheckout(0);
        Dialog dialog = chooseDelivery(checkout);
        TextView fee = dialog.findViewById(R.id.distro_delivery_fee);

        saveAddress(dialog, "1650 S Main St", "Salt Lake City", "84115");
        AppRun.waitFor("not served", () -> fee.getText().toString().contains("deliver"));
        assertEquals("WokLin doesn't deliver\nto this Address.", fee.getText().toString());
        assertTrue(dialog.isShowing());

        saveAddress(dialog, "999 Nowhere Ln", "Bountiful", "84010");
        AppRun.waitFor("unknown", () -> fee.getText().toString().startsWith("We are unable"));
        assertTrue(dialog.isShowing());

        saveAddress(dialog, "250 N Main St", "Centerville", "84014");
        AppRun.waitFor("the address validated", () -> !dialog.isShowing());
        idle();
        assertEquals("3.50", text(checkout, R.id.conf_deliveryFee));
        assertEquals("Deliveries to Centerville are subject to an extended distance minimum order amount of $50.00",
                text(checkout, R.id.confMinOrderError));
        assertFalse(checkout.findViewById(R.id.btnPlaceOrder).isEnabled());
    }

    /** Picks the venue of the tab as the app does, puts Egg Rolls in the cart as ModifyItem's save does, opens the checkout. */
    public static Activity openCheckout(int tab) throws Exception {
        Activity venues = AppRun.launch();
        ListView list = venues.findViewById(R.id.listOfLocations);
        AppRun.waitFor("the venues", () -> list.getCount() > 0);
        if (tab > 0) {
            ((ViewPager) venues.findViewById(R.id.selectLocationPager)).setCurrentItem(tab);
            idle();
        }
        list.performItemClick(list.getChildAt(0), 0, 0);
        AppRun.waitFor("the main menu", () -> shadowOf(venues).peekNextStartedActivity() != null);
        Activity main = AppRun.follow(venues);
        OrderService.getOrderedItems().clear();
        OrderSummaryItem item = ClientFacade.getState().getMenus().get(0).gettheMenuSortedByCategory().getByItemName("Egg Rolls (2)");
        ModifyItem_service.saveItems(item, 1);
        ClientFacade.getState().getOrderedItemState().order_displayNames_forAdaptor.add(item.getLayoutOfItem());
        OrderService.addToOrder(item);
        idle();
        main.findViewById(R.id.shoppingCartImageView).performClick();
        return AppRun.follow(main);
    }

    public static Dialog openDialog(Activity checkout) {
        checkout.findViewById(R.id.conf_order_delivery).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    public static Dialog chooseDelivery(Activity checkout) {
        Dialog dialog = openDialog(checkout);
        dialog.findViewById(R.id.distro_delivery_radio).performClick();
        idle();
        return dialog;
    }

    public static void saveAddress(Dialog dialog, String line1, String city, String zip) {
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
        if (saveTime.getVisibility() == View.VISIBLE) {
            dialog.findViewById(R.id.distro_soonestTime).performClick();
            saveTime.performClick();
            AppRun.waitFor("the order time", () -> saveTime.getVisibility() != View.VISIBLE);
            dialog.findViewById(R.id.distro_save).performClick();
        }
        idle();
    }

    /** The names of the fields (id, name pairs) that show an error, space separated. */
    private static String missing(Dialog dialog, Object... fields) {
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

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
