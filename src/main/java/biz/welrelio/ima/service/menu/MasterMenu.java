/*
 * Holds the app-wide static menu state for the chosen venue and loads it from the menu server.
 * loadMenu stores the session location and checks its address in connect_to_ioms, then asks
 * IomsCore for the menu. On response, configureMenuData spreads the GetMenuResponse into shared
 * ClientFacade state (menus, option map, payment, minimum order, delivery rate, branding) and into
 * static fields here (transaction id, voice settings, hours). pullMenuAtFutureTime fetches the
 * menu for a future order time and, depending on whether every ordered item's menu id appears in
 * it, either loads it or reports the items on the UI thread. The other static methods forward
 * timer and order-history calls to their managers.
 */
package biz.welrelio.ima.service.menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.activities.modifyItem.ModifyItemVailMessage;
import biz.welrelio.ima.activities.selectLocation.SelectLocation_Service;
import biz.welrelio.ima.core.GetMenuListener;
import biz.welrelio.ima.core.IomsCore;
import biz.welrelio.ima.objects.communicationClasses.GetMenuResponse;
import biz.welrelio.ima.objects.ioms_native_objects.DynamicBranding;
import biz.welrelio.ima.objects.ioms_native_objects.Ioms;
import biz.welrelio.ima.objects.ioms_native_objects.ItemOptionValues;
import biz.welrelio.ima.objects.ioms_native_objects.MenuItemOptionList;
import biz.welrelio.ima.objects.ioms_native_objects.MenuItemOptions;
import biz.welrelio.ima.objects.ioms_native_objects.Menus;
import biz.welrelio.ima.objects.modelClasses.ContactInformation;
import biz.welrelio.ima.objects.modelClasses.IomsMenus;
import biz.welrelio.ima.objects.modelClasses.SubOrders;
import biz.welrelio.ima.redshift.VoiceOrdering;
import biz.welrelio.ima.restoperations.RestGateway;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.clientFacade.state.PaymentState;
import biz.welrelio.ima.service.menu.orderHistory.OrderHistoryManager;
import biz.welrelio.ima.service.operationalNotes.OperationalNote_Service;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.ima.sqlDb.SavedCardsDOA;
import biz.welrelio.ima.utils.GPSNullCoordinantsException;
import biz.welrelio.ima.utils.GPSTracker;
import biz.welrelio.ima.utils.IomsUrlUtils;
import biz.welrelio.ima.utils.threading.ThreadPoolUtils;
import biz.welrelio.ima.utils.threading.UiThreadGuard;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.TreeSet;

public class MasterMenu {

    public static String name;
    public static String brand;
    public static String location;
    public static String zipcode;

    /**
     * Read without null checks by the update manager callbacks, pullMenuAtFutureTime and
     * loadFutureMenu, so it must point at a live activity before any of them runs.
     */
    public static MasterMenuActivityInterface currentActivityInterface;
    private static OrderHistoryManager orderHistoryManager = new OrderHistoryManager();
    private static IomsCore iomsCore = new IomsCore();
    public final static Integer IN_MENU_SWIPER_SCREEN = 2;
    /**
     * The callbacks look up currentActivityInterface each time they run, so the manager always
     * talks to whichever activity is current then, not the one present when this class loaded.
     */
    private static MenuUpdateManager updateManager = new MenuUpdateManager() {
        @Override
        protected Context getContext() {
            return currentActivityInterface.getViewContext();
        }

        @Override
        protected SharedPreferences getStoredSettings() {
            return currentActivityInterface.getStoredSettings();
        }

        @Override
        protected void updateUI() {
            currentActivityInterface.notifyUpdatedMenu(updateManager.isMessageRequired());
        }
    };

    public static Gson gson = new Gson();
    public static Handler uiHandler = new Handler(Looper.getMainLooper());
    public static RestGateway rest = new RestGateway();

    /**
     * Order matters: the transaction id is updated first, menus and options are built before
     * delivery and order settings, and configureMenuItems may set voiceEnabled to false on the
     * response before setUpRedshift reads it. A BadInputException from menu building is logged and
     * posted as an operational note, so the rest still runs with whatever menus were added before
     * the throw. maxOrderTime keeps its previous value when the response has none.
     */
    static void configureMenuData(Context c, GetMenuResponse menuObject_fromIoms) throws iomsNotSetException {

        if(menuObject_fromIoms.maximumOrderTime!=null)
        {
            maxOrderTime = menuObject_fromIoms.maximumOrderTime;
        }
        // The tracker is created through UiThreadGuard; if that runs later, getGps keeps throwing
        // until it has run.
        UiThreadGuard.post(new Runnable() {
            @Override
            public void run() {
                gps = new GPSTracker(c);
            }
        });

        updateTrans(menuObject_fromIoms);


        ModifyItemVailMessage.clearSet();
        try {
            configureMenuItems(c, menuObject_fromIoms);
        } catch (BadInputException e) {
            OperationalNote_Service.postNote(4000,"Missing OptionId or Option name");
            e.printStackTrace();
        }
        setUpDeliveryDetails(menuObject_fromIoms);

        OrderService.configureMenuData(menuObject_fromIoms);
        // A missing minimum order is stored as 0.0.
        ClientFacade.getState().minimumOrderState.minimumOrder = menuObject_fromIoms.minimumOrder == null ? 0D : menuObject_fromIoms.minimumOrder.doubleValue();
        Log.i("MenuData Configured", "Loaded");


        if (menuObject_fromIoms.contactInformation != null) {
            setContactInformation(menuObject_fromIoms.contactInformation);
        }
        Log.i("Pickup Settings", "loaded");

        if (menuObject_fromIoms.dynamicBranding != null) {
            ClientFacade.getState().dynamBran = menuObject_fromIoms.dynamicBranding;
            DynamicBranding.SetConstants(menuObject_fromIoms.dynamicBranding);
        }

        if (menuObject_fromIoms.operatingHours != null) {
            menuOperatingHours = menuObject_fromIoms.operatingHours;
        } else {
            menuOperatingHours = "Hours of Operation are not available.";
        }


        setUpRedshift(menuObject_fromIoms);

        // Payment state is rebuilt from the response's payment types on every configure rather
        // than merged.
        ClientFacade.getState().setPaymentState(new PaymentState(menuObject_fromIoms.paymentTypes, c));
        optionGroups.prepareOptionGroups(menuObject_fromIoms.optionGroups);

    }
    /**
     * Computed only once, from the first context passed in; later calls never change it. Masking
     * screenLayout leaves one of the SCREENLAYOUT_SIZE_* constants.
     */
    public static void setUpScreenSize(Context c)
    {
        if(screenSize ==null)
            screenSize = c.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    }

    /**
     * voiceEnabled falls back to false when the response omits it, but voiceOrdering keeps its
     * previous value in that case.
     */
    private static void setUpRedshift(GetMenuResponse menuObject_fromIoms) {
        if (menuObject_fromIoms.voiceEnabled != null) {
            voiceEnabled = menuObject_fromIoms.voiceEnabled;
        } else {
            voiceEnabled = false;
        }

        if (menuObject_fromIoms.voiceOrdering != null) {
            voiceOrdering = menuObject_fromIoms.voiceOrdering;
        }
    }

    /**
     * Only the first delivery rate is applied. deliveryFee, name, brand, location and zipcode each
     * keep their earlier value when the response field is null.
     */
    private static void setUpDeliveryDetails(GetMenuResponse menuObject_fromIoms) {
        if (menuObject_fromIoms.deliveryRates != null && menuObject_fromIoms.deliveryRates.length > 0) {
            ClientFacade.getState().getDeliveryFee().updateDeliveryFee(menuObject_fromIoms.deliveryRates[0]);
        }

        if (menuObject_fromIoms.deliveryFee != null) {
            deliveryFee = menuObject_fromIoms.deliveryFee;
        }

        if(menuObject_fromIoms!=null && menuObject_fromIoms.name !=null)
            name = menuObject_fromIoms.name;

        if(menuObject_fromIoms!=null && menuObject_fromIoms.brand!=null)
            brand = menuObject_fromIoms.brand;

        if(menuObject_fromIoms!=null && menuObject_fromIoms.location!=null)
            location = menuObject_fromIoms.location;

        if(menuObject_fromIoms!=null && menuObject_fromIoms.zipcode!=null)
        {
            zipcode = menuObject_fromIoms.zipcode;
        }
    }

    /**
     * Menus and the option map are emptied (or the map created) before the emptiness check, so a
     * response with no menus leaves the session with no menus at all. Each menu's non-null options
     * are put in the option map by option id for later lookup, for example by
     * addRequiredDefaultOptions.
     */
    private static void configureMenuItems(Context context, GetMenuResponse menuObject_fromIoms) throws BadInputException {
        ClientFacade.getState().getMenus().clear();
        if (ClientFacade.getState().getOptionMap() != null) {
            ClientFacade.getState().getOptionMap().clear();
        } else {
            ClientFacade.getState().setOptionMap(new MasterMenuOptionMap());
        }

        if (menuObject_fromIoms.menus == null || menuObject_fromIoms.menus.length <= 0) {
            return;
        }

        for (IomsMenus menu : menuObject_fromIoms.menus) {
            Menus configuredMenu = new Menus(menu);
            if (menu.menuItemOptions != null && menu.menuItemOptions.length > 0) {
                for (MenuItemOptions menuOption : menu.menuItemOptions) {
                    if (menuOption != null) {
                        ClientFacade.getState().getOptionMap().put(menuOption.getOptionId(), menuOption);
                    }
                }

            }

            // The special menu is the menu whose id equals defaultSpecialtyMenuId. Neither it nor
            // the default item is reset at the start, so values from an earlier load survive when
            // nothing matches.
            if (menuObject_fromIoms.voiceOrdering!=null && menuObject_fromIoms.voiceOrdering.defaultSpecialtyMenuId != null && menu.menuId.equals(menuObject_fromIoms.voiceOrdering.defaultSpecialtyMenuId)) {
                redShift_specialMenu = configuredMenu;
            }

            // Reassigned for every menu in turn, so the value left is what setRedShiftDefaultItem
            // returned for the last menu.
            if (menuObject_fromIoms != null && menuObject_fromIoms.voiceOrdering != null && menuObject_fromIoms.voiceOrdering.defaultCustomItemId != null) {

                redshift_defaultItem = configuredMenu.gettheMenuSortedByCategory().setRedShiftDefaultItem(menuObject_fromIoms.voiceOrdering.defaultCustomItemId, configuredMenu.menuId);


            }

            ClientFacade.getState().getMenus().add(configuredMenu);
        }
        // Writing false into the response here is what makes setUpRedshift, run later in
        // configureMenuData, turn voice off.
        if (getRedshift_defaultItem() == null || redShift_specialMenu == null) {
            menuObject_fromIoms.voiceEnabled = false;
        }
    }

    /**
     * The future-date request returns its response directly, so this method waits for it. A null
     * or empty future time or a null view context throws BadInputException before any request is
     * made. The menu is loaded only when no ordered item is invalid; otherwise nothing is
     * configured and the caller receives the items and the fetched response on the UI thread.
     */
    public static void pullMenuAtFutureTime(final FutureOrderInterface futureInterface) throws Exception {


        String futureOrderDate = ClientFacade.getState().getTimeData().getFutureOrderUtcTime();
        if (futureOrderDate == null)
            throw new BadInputException("Future Order Date is null");
        if (futureOrderDate.isEmpty())
            throw new BadInputException("Future Order Date is empty");

        final Context currentContext = currentActivityInterface.getViewContext();
        if(currentContext == null)
            throw new BadInputException("currentActivityInterface.getViewContext() is null");

        final GetMenuResponse menuObject_fromIoms = iomsCore.GetIomsMenuForFutureDate(getServer().toString(), futureOrderDate);
        if(menuObject_fromIoms== null)
            throw new Exception("Menu Response from IOMS is null");

        final ArrayList<OrderSummaryItem> itemsToBeRemoved = getInvalidItems(menuObject_fromIoms, OrderService.getOrderedItems().getOrderedItemsList());
        if (itemsToBeRemoved.size() == 0) {
            loadFutureMenu(currentContext, menuObject_fromIoms);
            UiThreadGuard.post(new Runnable() {
                @Override
                public void run() {
                    futureInterface.whenOrderIsValid();
                }
            });
        } else {
            UiThreadGuard.post(new Runnable() {
                @Override
                public void run() {
                    futureInterface.whenItemsAreInvalid(itemsToBeRemoved, menuObject_fromIoms);
                }
            });

        }
    }

    /**
     * An ordered item counts as invalid when no non-null menu in the response has its menu id. For
     * example, with ordered items from menus 3 and 7 and response menus 3 and 5, only the item
     * from menu 7 is returned. An empty order gives an empty list.
     */
    private static ArrayList<OrderSummaryItem> getInvalidItems(GetMenuResponse menuObject_fromIoms, ArrayList<OrderSummaryItem> order_background_forBackEnd) {
        ArrayList<OrderSummaryItem> invalidItems = new ArrayList<OrderSummaryItem>();
        for (OrderSummaryItem orderedItem : order_background_forBackEnd) {
            boolean itemContained = false;
            for (IomsMenus menu : menuObject_fromIoms.menus) {
                if (menu != null && menu.menuId != null && menu.menuId == orderedItem.getMenuId()) {
                    itemContained = true;
                }
            }

            if (!itemContained) {
                invalidItems.add(orderedItem);
            }
        }
        return invalidItems;
    }


    /**
     * Past orders are prepared from the same response after configuring. A BadInputException there
     * is only logged, and the activity is still told about the update on the main looper.
     */
    public static void loadFutureMenu(Context c, GetMenuResponse menuObject_fromIoms) throws iomsNotSetException {
        configureMenuData(c, menuObject_fromIoms);
        try {
            orderHistoryManager.preparePastOrders(c, menuObject_fromIoms);
        } catch (BadInputException e) {
            e.printStackTrace();
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                currentActivityInterface.notifyUpdatedMenu(updateManager.isMessageRequired());
            }
        });
    }


    /**
     * Does nothing when any argument is null; the item id set is still cleared first. When
     * configureMenuData throws, the failure callback runs instead of the success callback.
     */
    public static void loadMenu(final Context context, Ioms storedLocation, SharedPreferences storedSettings, final MasterMenuInterface menuInterface) throws iomsNotSetException, MenuDataCorruptionException, BadInputException {
        currentItemMenuIds.clear();
        if(context==null||storedLocation==null||storedSettings==null||menuInterface==null)
            return;

        // Set to loading before the request and switched to IN_THE_MENU only in the success path;
        // on a failure this method leaves it at LOADING_LOCATION.
        SelectLocation_Service.state = SelectLocation_Service.SelectLocationStateEnum.LOADING_LOCATION;
        // The venue being loaded is the session's location; the refresh timer loads it again.
        ClientFacade.getState().setLocationIoms(storedLocation);

        Log.i("Menu Load", "SetLocation IOMS");
        // An invalid address makes connect_to_ioms throw iomsNotSetException here, synchronously,
        // before either callback can run.
        connect_to_ioms(storedLocation.getConnection(), new GetMenuListener() {

            @Override
            public void onError(String menuStringFromIoms) {
                menuInterface.onMenuLoadFailed(menuStringFromIoms);
            }

            @Override
            public void getMenuResponse(GetMenuResponse menuResponse) {
                try {
                    configureMenuData(context, menuResponse);
                } catch (iomsNotSetException e) {
                    e.printStackTrace();
                    menuInterface.onMenuLoadFailed(e.toString());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    menuInterface.onMenuLoadFailed(e.toString());
                    return;
                }
                // Saved cards are read on a pool thread and success is reported without waiting
                // for it, so available payments may not yet be identified when
                // onMenuLoadedSuccessfully runs.
                ThreadPoolUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        //here update the SQL cards

                        final SavedCardsDOA sqlCrudDbObj = new SavedCardsDOA(context);
                        //Query DB
                        OrderService.paymentSelecter.identifyAvailablePayments(sqlCrudDbObj, context);
                        Log.i("Menu Load", "Saved Cards pulled");

                    }
                });
                menuInterface.onMenuLoadedSuccessfully();
                SelectLocation_Service.state = SelectLocation_Service.SelectLocationStateEnum.IN_THE_MENU;

                Log.i("Menu Load", "Enter menus");
            }
        }, context);
        Log.i("Network request performed", "SetLocation IOMS");
    }

    /**
     * The address must pass addressIsPerfect. It is stored on the session location before the
     * request, because the request URL is read back through getServer.
     */
    private static void connect_to_ioms(String iomsAddress, GetMenuListener menuListener, Context context) throws iomsNotSetException {
        if (!IomsUrlUtils.addressIsPerfect(iomsAddress))
            throw new iomsNotSetException();

        ClientFacade.getState().getLocationIoms().setServer(new IomsUrl(iomsAddress));
        iomsCore.GetIomsMenu(getServer().toString(), menuListener, context);

    }


    /**
     * A copy is handed out so callers cannot change the stored default item. Null is returned when
     * no default exists or copying fails.
     */
    public static OrderSummaryItem getRedshift_defaultItem() {
        OrderSummaryItem result = null;
        try {
            if (redshift_defaultItem != null) {
                result = redshift_defaultItem.clone();
            }

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void startTimer() {
        updateManager.startTimer();
    }

    static public String transactionId;
    static public StringBuilder stringBuilder = new StringBuilder();

    /**
     * Returns the last five characters, for example "ABC123456" gives "23456", and an empty string
     * when no id is set. An id shorter than five characters makes substring throw.
     */
    public static String getShortTransactionId() {
        String result = "";
        if (transactionId != null) {
            result = transactionId.substring(transactionId.length() - 5);
        }
        return result;
    }

    /**
     * Nothing runs until setUpScreenSize has stored a size or when the interface is null. Sizes
     * other than small, normal and large, such as extra large, take the normal-screen branch.
     */
    public static void performBasedOnScreenSize(ScreenSizeInterface screenInterface) {
        if(screenSize!=null&& screenInterface!=null)
        {
            switch(screenSize)
            {
                case Configuration.SCREENLAYOUT_SIZE_SMALL:
                    screenInterface.onSmallScreen();
                    break;
                case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                    screenInterface.onNormalScreen();
                    break;
                case Configuration.SCREENLAYOUT_SIZE_LARGE:
                    screenInterface.onLargeScreen();
                    break;
                default:
                    screenInterface.onNormalScreen();
                    break;
            }
        }

    }

    /**
     * Requests the full menu from the current server only to refresh the transaction id. Errors
     * are ignored, and getServer throws first when no location is set.
     */
    public static void updateTransactionId(Context context) throws iomsNotSetException {
        connect_to_ioms(getServer().toString(), new GetMenuListener() {
            @Override
            public void onError(String menuStringFromIoms) {

            }

            @Override
            public void getMenuResponse(GetMenuResponse menuResponse) {
                updateTrans(menuResponse);
            }
        }, context);

    }

    /**
     * The id is replaced only when the response carries one and OrderService allows updates;
     * otherwise the previous id stays.
     */
    private static void updateTrans(GetMenuResponse menuObject_fromIoms) {
        if(menuObject_fromIoms!=null)
        {
            if (menuObject_fromIoms.transactionId != null) {
                if(OrderService.allowTransIdUpdate())
                    transactionId = menuObject_fromIoms.transactionId;
            }
        }
    }

    /**
     * Filled through addItemIdToSet and cleared at the start of loadMenu. Being a TreeSet, it
     * keeps ids in ascending order and drops duplicates.
     */
    private static TreeSet<Integer> currentItemMenuIds = new TreeSet<Integer>();

    private static Integer screenSize;
    private static Boolean voiceEnabled;
    public static Menus redShift_specialMenu;
    private static OrderSummaryItem redshift_defaultItem;
    private static GPSTracker gps;
    public static VoiceOrdering voiceOrdering;
    private static ContactInformation contactInformation;
    private static String maxOrderTime;
    public static String menuOperatingHours;
    private static OptionGroupMap optionGroups = new OptionGroupMap();
    public static Double deliveryFee;
    public static String distance;

    /**
     * getUsual, getPastOrders and getOperatingHours fall back to an empty string when branding or
     * its label is missing, while getPlaceOrder returns null in that case.
     */
    public static String getUsual() {
        return ClientFacade.getState().dynamBran != null && ClientFacade.getState().dynamBran.getMainMenuUsual() != null ? ClientFacade.getState().dynamBran.getMainMenuUsual() : "";
    }

    public static String getPastOrders() {
        return ClientFacade.getState().dynamBran != null && ClientFacade.getState().dynamBran.getMainMenuPastOrders() != null ? ClientFacade.getState().dynamBran.getMainMenuPastOrders() : "";
    }

    public static String getPlaceOrder() {
        return ClientFacade.getState().dynamBran != null && ClientFacade.getState().dynamBran.getMainMenuPlaceOrder() != null ? ClientFacade.getState().dynamBran.getMainMenuPlaceOrder() : null;
    }

    public static String getOperatingHours() {

        return ClientFacade.getState().dynamBran != null && ClientFacade.getState().dynamBran.getMainMenuOperationHours() != null ? ClientFacade.getState().dynamBran.getMainMenuOperationHours() : "";
    }

    public static void removeFromOrderHistory(int position) {
        orderHistoryManager.removerFromOrderHistory(position);
    }

    public static void resetOrderHistory() {
        orderHistoryManager.resetOrderHistory();
    }

    public static SubOrders getpastOrderAt(int i) {
        return orderHistoryManager.getPastOrderAt(i);
    }

    public static boolean orderHistoryHasEntry(int childPosition) {
        return orderHistoryManager.hasEntryAt(childPosition);
    }

    public static ArrayList<OrderSummaryItem> getHistoryUi() {
        return orderHistoryManager.getHistoryUi();
    }

    public static String getOptionGroupAt(Integer optionSetId) {
        return optionGroups.get(optionSetId);
    }

    /**
     * Reports false until a response has set the flag.
     */
    public static boolean isVoiceEnabled() {
        return voiceEnabled != null ? voiceEnabled : false;
    }

    public static boolean menuItemsAreOutOfCurrenMenuRange(FutureOrderInterface onEventListener) {
        // return true if there are items in the order that are not in the current menu
        return !updateManager.areItemsInCurrentMenu(onEventListener);
    }

    /**
     * Throws until the tracker created in configureMenuData or passed to setGps exists.
     */
    public static GPSTracker getGps() throws GPSNullCoordinantsException {
        if (gps == null)
            throw new GPSNullCoordinantsException();
        else
            return gps;
    }

    public static void setGps(GPSTracker gps) {
        MasterMenu.gps = gps;
    }

    /**
     * Throws when there is no session state or no location yet, that is, before loadMenu has
     * stored one.
     */
    public static IomsUrl getServer() throws iomsNotSetException {
        if (ClientFacade.getState() == null || ClientFacade.getState().getLocationIoms() == null)
            throw new iomsNotSetException();
        else
            return ClientFacade.getState().getLocationIoms().getServer();
    }

    public static void addItemIdToSet(Integer itemId) {
        currentItemMenuIds.add(itemId);
    }

    public static void disableTimer() {
        updateManager.disableTimer();
    }

    public static boolean timerStarted() {
        return updateManager.timerStarted();
    }

    public static void onDismissUpdateMessage() {
        updateManager.onDismissUpdateMessage();
    }

    public static void onShowUpdateMessage() {
        updateManager.onShowUpdateMessage();
    }

    public static ContactInformation getContactInformation() {
        return MasterMenu.contactInformation;
    }

    public static void setContactInformation(ContactInformation contactInformation) {
        MasterMenu.contactInformation = contactInformation;
    }

    /**
     * Returns the shared set itself, so changes made by callers alter MasterMenu's own copy.
     */
    public static TreeSet<Integer> getCurrentItems() throws MenuItemsNotLoadedException {
        if (currentItemMenuIds == null) {
            throw new MenuItemsNotLoadedException();
        }
        return currentItemMenuIds;
    }

    /**
     * A null menu list counts as empty.
     */
    public static boolean isEmpty() {
        return ClientFacade.getState().getMenus() == null || ClientFacade.getState().getMenus().size() == 0;
    }

    public static String getMaxOrderTime() {

        return maxOrderTime;
    }

    /**
     * For each option on the item that has not been selected yet, looks up the master option and,
     * only if it is marked required, adds every value flagged as default. For example, an
     * unselected required option with values A (default) and B gets A added. Any exception is
     * logged for that option only and the loop moves on to the next one.
     */
    public static void addRequiredDefaultOptions(OrderSummaryItem orderSummaryItem) {
        if(orderSummaryItem.menuItemOptionList!=null)
        {
            for (MenuItemOptionList option : orderSummaryItem.menuItemOptionList) {
                boolean optionSelected = orderSummaryItem.selectedOptions.selectedOptionData.containsKey(option.optionId);
                try {
                    if (!optionSelected) {
                        MenuItemOptions master = ClientFacade.getState().getOptionMap().get(option.optionId);
                        if (master != null&& master.getRequired()!=null&&master.getRequired()) {
                            for (ItemOptionValues optionValue : master.getOptionValues()) {
                                if (optionValue.getDefaultValue() != null && optionValue.getDefaultValue()) {
                                    try {
                                        orderSummaryItem.add_option(master.getOptionId(), optionValue.getId(), master.isBinary());
                                    } catch (BadInputException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
