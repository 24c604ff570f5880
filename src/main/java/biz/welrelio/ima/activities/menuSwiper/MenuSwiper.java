/*
 * Shows the restaurant's menus as swipeable pages, with a bottom bar for choosing "now" or "later"
 * pickup, a sliding panel of time and date pickers, a cart drawer and voice-order callbacks.
 * onCreate sets the layout and runs initUi, which finds the views, applies optional branding and
 * wires every listener; onResume then points several static hooks on other classes back at this
 * activity and refreshes the cart. Picker changes go to OrderService with this activity as
 * listener, and results come back through the DateTimePicker_Interface methods, which show
 * messages or enable the save button. Saving goes through setMenuForSelectedTime, which resets the
 * available menus and the pager. The static flag hiddenPanelIsShowing tells the picker listeners
 * whether a change is a user's choice.
 */
package biz.welrelio.ima.activities.menuSwiper;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import biz.welrelio.ima.activities.confirmOrder.ConfirmOrder;
import biz.welrelio.ima.activities.confirmOrder.HostActivity;
import biz.welrelio.ima.activities.confirmOrder.ModifyItemMode;
import biz.welrelio.ima.activities.confirmOrder.ModifyItemUtils;
import biz.welrelio.ima.activities.confirmOrder.OrderCartList;
import biz.welrelio.ima.activities.mainMenu.MainActivity;
import biz.welrelio.ima.activities.mainMenu.RedShiftUnIntelligibleDialog;
import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.activities.redShift.RedShiftRecordInterface;
import biz.welrelio.ima.activities.shared.RestaurantLocationManager;
import biz.welrelio.ima.activities.shared.ShoppingCartView;
import biz.welrelio.ima.objects.communicationClasses.GetMenuResponse;
import biz.welrelio.ima.service.RemoveItemInterface;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.clientFacade.RedShiftModifyListener;
import biz.welrelio.ima.service.clientFacade.VoiceModifyFacade;
import biz.welrelio.ima.service.clientFacade.VoiceOrderFacade;
import biz.welrelio.ima.service.clientFacade.state.ViewState;
import biz.welrelio.ima.service.customBuild.FutureOrderEnum;
import biz.welrelio.ima.service.menu.FutureOrderInterface;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.menu.MasterMenuActivityInterface;
import biz.welrelio.ima.service.menu.OrderSummaryItem;
import biz.welrelio.ima.service.menu.iomsNotSetException;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.ima.service.order.OrderedItemList;
import biz.welrelio.ima.service.orderTime.DateTimePicker_Service;
import biz.welrelio.ima.service.orderTime.PriceChangeTimeInterface;
import biz.welrelio.ima.service.orderTime.customDatePicker.CustomDatePicker;
import biz.welrelio.ima.utils.DecimalFormatter;
import biz.welrelio.ima.utils.DisplayMessage;
import biz.welrelio.ima.utils.DynamicBrandingUtils;
import biz.welrelio.ima.view.main_menu.RedShiftActivity;
import biz.welrelio.iqos_swipe.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

/**
 * Many view fields are static, so each new instance's initUi overwrites them and the listeners and
 * posted runnables read whichever views were found last. Implements the date-time, host,
 * voice-modify, voice-record and future-order panel callbacks, and registers itself in static
 * slots on other classes.
 */
@SuppressLint("NewApi")
public class MenuSwiper extends FragmentActivity implements
        DateTimePicker_Service.DateTimePicker_Interface, HostActivity, RedShiftModifyListener, RedShiftRecordInterface, FutureOrderPanelInterface {

    /**
     * Set to the activity in onCreate and read by the anonymous callbacks, by MasterMenu's
     * getViewContext and by the voice runnables, so it always refers to the last MenuSwiper
     * created.
     */
    public static Context context;
    private static ShoppingCartView shoppingCart;
    private static RelativeLayout layoutHiddenPanelNowLater;
    private static Button laterBtn_withTimePicker;
    private static Button laterBtn_withoutTimePicker;
    private static Button nowBtn_withTimePicker;
    private Button nowBtn_withoutTimePicker;
    private static TextView pickupTime_TV;
    private static Button saveBtn_Time;
    private static Button soonestBtn_Time;
    /**
     * Set true only by the "later" bar button once the panel is filled, and set false by the "now"
     * buttons and by every setMenuForSelectedTime call. Both picker listeners return early while
     * it is false. Being static, it carries over between instances.
     */
    private static Boolean hiddenPanelIsShowing = false;
    private static Button backBtn;
    /**
     * Public and static; each initUi builds a new adaptor on this activity's support
     * FragmentManager and stores it here.
     */
    public static MenuSwiper_swipeAddaptor mSectionsPagerAdapter;
    private RestaurantLocationManager locactionAddress;
    private TimePicker pickup_Time_Picker;
    /**
     * Starts as a NativeDatePicker in initUi and is swapped for a CustomDatePicker on the same
     * layout if attaching the change listener throws.
     */
    private CustomeDatePickerInterface pickup_Date_Picker;
    private PagerTitleStrip pagerTitleStrip;
    private ImageView shoppingCartImage;
    private Button headerBackBtn;
    private ImageButton headerOptionsBtn;
    private Button changeDateTimeBtn_NowLater;
    private LinearLayout layoutPickupLaterTime;
    private RelativeLayout layoutforOrderTime;
    private LinearLayout layoutForOrderTimePicker;
    private ViewPager mViewPager;
    private ImageView companyLogo;
    private Target coverPhotoTarget;
    private View line_1;
    private View line_2;
    private View line_3;
    private RedShiftActivity recordDialog;
    private TextView orderingFor;
    /**
     * Tension 1; used only by bottomUpAnim, so only the panel's slide-up overshoots.
     */
    private OvershootInterpolator overshooter = new OvershootInterpolator(1);
    private TextView pickupTime_errorMessage;
    /**
     * Passed to OrderService.updateTime, updateDate and onOpenDateTimePicker, so their results
     * come back to the picker and message methods of this class.
     */
    protected DateTimePicker_Service.DateTimePicker_Interface dateTimeListener = this;
    private TextView drawerSubtotal;
    private TextView drawerTitle;
    private Button drawerGoToCheckout;
    private OrderCartList orderCartList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUi, because initUi looks up every view with
        // findViewById.
        setContentView(R.layout.menu_swiper);


        // Assigned before initUi, which hands context to RestaurantLocationManager and Picasso.
        context = this;

        initUi();

        // Registers this activity for voice-order callbacks (again on each resume, since the
        // field is static and checkout takes it) and, as checkout does, for voice changes of a
        // cart row.
        VoiceOrderFacade.listener = this;
        VoiceModifyFacade.modifyListionerList.put("Menu Swiper", this);

        // Three cases. With no available menus, a dialog is shown whose button opens the "later"
        // panel, and the order-time layouts are shown. With menus of mixed availability, the
        // layouts are shown without a dialog. Otherwise both are hidden.
        if (ClientFacade.getState().getAvailableMenus().size() == 0) {

            DisplayMessage message = new DisplayMessage();

            message.showNoMenusTryFuture(context, "No Menus Available", "Sorry, there are no menus available at this time", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // performClick runs the bar's "later" listener, which slides the picker panel
                    // up, fills the pickers and sets hiddenPanelIsShowing.
                    MenuSwiper.laterBtn_withoutTimePicker.performClick();

                }
            });
            showFutureOrderPanel();

        } else if (ClientFacade.getState().getMenus().isMixedAvailability()) {
            showFutureOrderPanel();
        } else {
            hideFutureOrderPanel();
        }

        // The record dialog exists only if voice was enabled when the activity was created;
        // startRecording uses it without checking.
        if (recordDialog == null && MasterMenu.isVoiceEnabled())
            recordDialog = new RedShiftActivity();

    }


    /**
     * Swaps which picker is visible, sliding one out and the other in. The button text names what
     * the next press will show: "CHANGE TIME" while the date picker is up, "CHANGE DATE" while the
     * time picker is up.
     */
    private void showOrHidePickers() {

        if (pickup_Time_Picker.getVisibility() == View.VISIBLE) {

            Animation exitToRight = AnimationUtils.loadAnimation(MenuSwiper.this, R.anim.push_from_left_out);

            pickup_Time_Picker.startAnimation(exitToRight);
            // Visibility changes at once while the animation started above still plays, so the
            // view vanishes from layout but slides out visually.
            pickup_Time_Picker.setVisibility(View.GONE);

            Animation enterFromLeft = AnimationUtils.loadAnimation(MenuSwiper.this, R.anim.push_from_left_in);
            pickup_Date_Picker.startAnimation(enterFromLeft);
            changeDateTimeBtn_NowLater.startAnimation(enterFromLeft);

            pickup_Date_Picker.setVisibility(View.VISIBLE);
            changeDateTimeBtn_NowLater.setText("CHANGE TIME");

        } else {
            Animation enterFromLeft = AnimationUtils.loadAnimation(MenuSwiper.this, R.anim.push_from_left_in);
            pickup_Time_Picker.startAnimation(enterFromLeft);
            changeDateTimeBtn_NowLater.startAnimation(enterFromLeft);

            pickup_Time_Picker.setVisibility(View.VISIBLE);
            Animation exitToTheRight = AnimationUtils.loadAnimation(MenuSwiper.this, R.anim.push_from_left_out);
            pickup_Date_Picker.startAnimation(exitToTheRight);

            pickup_Date_Picker.setVisibility(View.GONE);

            changeDateTimeBtn_NowLater.setText("CHANGE DATE");

        }
    }

    /**
     * Only animates; every caller sets the panel's visibility itself after this call.
     */
    private void bottomUpAnim(final View theView) {

        Animation bottomUp = AnimationUtils.loadAnimation(MenuSwiper.this, R.anim.bottom_up);
        bottomUp.setInterpolator(overshooter);

        theView.startAnimation(bottomUp);


    }

    private void bottomDownAnim(View theView) {

        Animation bottomDown = AnimationUtils.loadAnimation(MenuSwiper.this, R.anim.bottom_down);
        theView.startAnimation(bottomDown);
    }

    /**
     * When selected, the text is bold, shadowed and fully opaque. Otherwise it is normal weight
     * with no shadow and 0.8 alpha. The view is cast to TextView, which Button extends. Callers
     * use it in pairs so that one of "now" and "later" looks chosen.
     */
    private void applyStyleToText(View theView, Boolean applyStyle) {

        if (applyStyle) {

            ((TextView) theView).setTypeface(null, Typeface.BOLD);
            ((TextView) theView).setShadowLayer((float) 4.0, (float) 3.0, (float) 3.0, R.color.custom_location_dominant);
            ((TextView) theView).setAlpha(1);

        } else {
            ((TextView) theView).setTypeface(null, Typeface.NORMAL);
            ((TextView) theView).setShadowLayer((float) 0.0, (float) 0.0, (float) 0.0, 0);
            ((TextView) theView).setAlpha(0.8f);
        }

    }

    /**
     * Highlights the back button for 100 ms, then sets its colours again through a runnable posted
     * to MasterMenu.uiHandler.
     */
    public void flashBackgroundColor() {

        backBtn.setBackgroundColor(Color.parseColor("#33B5E5"));
        backBtn.setTextColor(Color.parseColor("#ffffff"));

        MasterMenu.uiHandler.postDelayed(new Runnable() {
            public void run() {
                backBtn.setBackgroundColor(Color.parseColor("#e1e1e1e1"));
                backBtn.setTextColor(Color.parseColor("#ffffff"));

            }
        }, 100);
    }

    /**
     * Called when the cart icon is tapped with an empty order. It starts a rotation of the icon,
     * then shows a centred short toast built from a custom layout with its icon hidden.
     */
    protected void showNoItemsInOrderToast(View currentView) {

        ObjectAnimator anim = ObjectAnimator.ofFloat(currentView, "rotation", 0, 35);

        anim.start();

        ObjectAnimator anim2 = ObjectAnimator.ofFloat(currentView, "rotation", 35, 0);

        anim2.start();

        LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        final View layout1 = inflater.inflate(R.layout.custom_toast_visual_indicator_layout, (ViewGroup) currentView.findViewById(R.id.custom_toast_visual_indicator_id));


        layout1.setBackgroundColor(Color.WHITE);


        ImageView icon = (ImageView) layout1.findViewById(R.id.theIconGraphic);

        icon.setVisibility(View.GONE);

        final TextView text = (TextView) layout1.findViewById(R.id.textToShow);

        text.setGravity(Gravity.CENTER);

        text.setText("There are no items\nin your order.");

        text.setTextColor(Color.BLACK);

        final Toast toast = new Toast(getBaseContext().getApplicationContext());


        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout1);
        toast.show();

        // After 2000 ms the toast view is moved to x = 1000 and the toast is cancelled.
        MasterMenu.uiHandler.postDelayed(new Runnable() {
            public void run() {
                ObjectAnimator.ofFloat(layout1, "x", 1000).start();
                toast.cancel();

            }
        }, 2000);


    }

    /**
     * super.onBackPressed is not called, so this activity is not finished here. Instead it opens
     * MainActivity with the left-push transition, while the header back button finishes instead.
     */
    @Override
    public void onBackPressed() {

        this.flashBackgroundColor();

        Intent mainActivityIntent = new Intent(MenuSwiper.this, MainActivity.class);
        startActivity(mainActivityIntent);
        overridePendingTransition(R.anim.push_from_left_in, R.anim.push_from_left_out);

    }

    /**
     * Repeats the wiring on each resume because the listeners it sets
     * (VoiceOrderFacade.listener, DateTimePicker_Service.view, MasterMenu.currentActivityInterface,
     * OrderedItemList.priceTimeInterface) are static and may have been replaced by another screen.
     */
    @Override
    protected void onResume() {

        super.onResume();

        VoiceOrderFacade.listener = this;

        // The cart badge and drawer list are rebuilt on every resume because the order can change
        // on other screens, such as ConfirmOrder.
        shoppingCart.refreshCart(OrderService.getItemCount());

        orderCartList.update();

        // DateTimePicker_Service.view is pointed back here before OrderService.prepareTime runs,
        // so anything prepareTime reports reaches this activity.
        this.setDateTimeInterface();

        OrderService.prepareTime(this);

        setMasterMenuInterface();

        setOrderTimePriceInterface();

        // Marks the shared client state as showing the menu swiper.
        ClientFacade.getState().setViewState(ViewState.MENU_SWIPER);

        refreshUi();

        // The date picker is hidden on each resume, so the panel reopens time-first, as the
        // "later" button sets it.
        pickup_Date_Picker.setVisibility(View.GONE);

    }

    /**
     * When OrderedItemList reports a new pickup time string, it is shown in the pickup label.
     */
    private void setOrderTimePriceInterface() {

        OrderedItemList.priceTimeInterface = new PriceChangeTimeInterface() {
            @Override
            public void updateTimeDisplay(String newTime) {
                pickupTime_TV.setVisibility(View.VISIBLE);
                pickupTime_TV.setText(newTime);
            }
        };

    }

    /**
     * Gives MasterMenu this activity's context, its private "MyPrefsFile" preferences and a
     * refresh hook. On a menu update the hook notifies OrderService, recounts the cart badge and
     * rewrites the drawer totals.
     */
    private void setMasterMenuInterface() {

        MasterMenu.currentActivityInterface = new MasterMenuActivityInterface() {

            @Override
            public Context getViewContext() {
                return context;
            }

            @Override
            public void notifyUpdatedMenu(boolean showView) {
                OrderService.notifyDataSetChanged();
                shoppingCart.refreshCart(OrderService.getItemCount());
                refreshUi();

            }

            @Override
            public SharedPreferences getStoredSettings() {
                return getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
            }

        };

    }

    /**
     * With the HIDE_IN_MENU setting the bottom time bar is hidden. Otherwise the bar and each of
     * its children are made visible. Since onResume runs after onCreate, this decides the bar's
     * visibility over hideFutureOrderPanel, while layoutforOrderTime keeps what onCreate set.
     */
    private void setDateTimeInterface() {

        DateTimePicker_Service.view = this;

        if (ClientFacade.getState().customSettings.getmFutureOrderEnumSetting() == FutureOrderEnum.HIDE_IN_MENU) {

            layoutForOrderTimePicker.setVisibility(View.GONE);

        } else {

            layoutForOrderTimePicker.setVisibility(View.VISIBLE);

            for (int i = 0; i < layoutForOrderTimePicker.getChildCount(); i++) {

                View view = layoutForOrderTimePicker.getChildAt(i);

                view.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Called by the date-time service to display a time. The set calls can fire onTimeChanged, and
     * the hiddenPanelIsShowing check there decides whether that counts. A null argument throws on
     * unboxing.
     */
    @Override
    public void updateTimePicker(Integer Hour, Integer Minute) {

        pickup_Time_Picker.setCurrentHour(Hour);
        pickup_Time_Picker.setCurrentMinute(Minute);

    }

    /**
     * Forwards the values unchanged to whichever picker is active. The listeners below pass
     * CalendarView's month, which is zero-based, to OrderService.
     */
    @Override
    public void updateDatePicker(Integer year,
                                 Integer month,
                                 Integer day) {

        pickup_Date_Picker.updateDate(year, month, day);

    }

    /**
     * Disables the save button, making it unclickable and faded to 0.2, and shows the message in
     * red. The green variant below disables save the same way, and only hideRedMessage enables it
     * again.
     */
    @Override
    public void showRedMessage(String message) {

        pickupTime_errorMessage.setVisibility(View.VISIBLE);

        saveBtn_Time.setClickable(false);
        saveBtn_Time.setAlpha(0.2f);
        pickupTime_errorMessage.setTextColor(Color.RED);
        pickupTime_errorMessage.setText(message);

    }

    @Override
    public void showGreenMessage(String message) {

        saveBtn_Time.setClickable(false);
        saveBtn_Time.setAlpha(0.2f);
        pickupTime_errorMessage.setVisibility(View.VISIBLE);
        pickupTime_errorMessage.setTextColor(Color.GREEN);
        pickupTime_errorMessage.setText(message);

    }

    @Override
    public void setPickupTimeDate(String pickupTime) {

        pickupTime_TV.setVisibility(View.VISIBLE);
        pickupTime_TV.setText(pickupTime);

    }

    @Override
    public void hideRedMessage() {

        saveBtn_Time.setClickable(true);
        saveBtn_Time.setAlpha(1);
        pickupTime_errorMessage.setVisibility(View.GONE);

    }

    /**
     * Styles "now" as chosen when setToLater is false and "later" when it is true, and hides the
     * pickup label. A null Boolean throws on unboxing.
     */
    @Override
    public void hideDateTimeView(Boolean setToLater) {

        applyStyleToText(nowBtn_withoutTimePicker, !setToLater);
        applyStyleToText(laterBtn_withoutTimePicker, setToLater);
        pickupTime_TV.setVisibility(View.GONE);

    }

    /**
     * Finds the views, builds the cart list, pager adaptor and cart badge, applies optional
     * branding and wires all click and picker listeners. It must run after setContentView and
     * before onResume, which uses orderCartList, shoppingCart and the pickers.
     */
    private void initUi() {

        // This list is refreshed in onResume and after a voice action.
        orderCartList = new OrderCartList(this, R.id.menu_cartList);

        pickup_Time_Picker = (TimePicker) findViewById(R.id.timePickerNowLater);

        // The native wrapper is tried first; the listener block at the end of initUi may replace
        // it.
        pickup_Date_Picker = new NativeDatePicker((LinearLayout) findViewById(R.id.datePickerNowLater));

        // Each time change hides the soft keyboard, using the pickup label's window token, before
        // the new time is handed to OrderService. Only changes made while the panel is open are
        // chosen times; the pickers also change when the code shows the saved time.
        pickup_Time_Picker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int chosenHour, int chosenMinutes) {

                // Skips changes made while the panel is closed, including those from
                // updateTimePicker.
                if (!hiddenPanelIsShowing)
                    return;

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                imm.hideSoftInputFromWindow(pickupTime_TV.getWindowToken(), 0);

                OrderService.updateTime(chosenHour, chosenMinutes, dateTimeListener);


            }

        });

        // Empties MainActivity's static header and child lists before the pager adaptor is
        // created.
        MainActivity.listDataHeader.clear();
        MainActivity.listDataHeaderAndChildren.clear();


        mSectionsPagerAdapter = new MenuSwiper_swipeAddaptor(getSupportFragmentManager());

        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.setAdapter(mSectionsPagerAdapter);


        backBtn = (Button) findViewById(R.id.btnBack);

        // Each getter looks its view up again through this activity's findViewById, not through a
        // stored reference.
        shoppingCart = new ShoppingCartView() {
            @Override
            public ImageView getShoppingCart() {

                return (ImageView) findViewById(R.id.shoppingCartImageView);
            }

            @Override
            public TextView getNumberInCart() {

                return (TextView) findViewById(R.id.tvNumberOfItems);
            }
        };

        try {
            // If BadInputException is thrown, the trace is printed and locactionAddress stays
            // null.
            locactionAddress = new RestaurantLocationManager((TextView) findViewById(R.id.textViewAddressUnderLogo), MasterMenu.location, context);

        } catch (BadInputException e) {
            e.printStackTrace();
        }

        pickupTime_TV = (TextView) findViewById(R.id.textViewPickupLaterTime);
        shoppingCartImage = (ImageView) findViewById(R.id.shoppingCartImageView);
        headerBackBtn = (Button) findViewById(R.id.btnBack);
        headerOptionsBtn = (ImageButton) findViewById(R.id.btnOptions);
        layoutforOrderTime = (RelativeLayout) findViewById(R.id.layoutAnimatedOrderLater2);
        layoutHiddenPanelNowLater = (RelativeLayout) findViewById(R.id.hiddenPanelNowLater);
        layoutForOrderTimePicker = (LinearLayout) findViewById(R.id.layoutForPickupTimePicker);
        nowBtn_withoutTimePicker = (Button) findViewById(R.id.buttonNowWithoutPicker);
        nowBtn_withTimePicker = (Button) findViewById(R.id.buttonNowWithPicker);
        laterBtn_withoutTimePicker = (Button) findViewById(R.id.buttonLaterWithoutPicker);
        laterBtn_withTimePicker = (Button) findViewById(R.id.buttonLaterWithPicker);
        saveBtn_Time = (Button) findViewById(R.id.btnDateTimeNowLaterSave);
        soonestBtn_Time = (Button) findViewById(R.id.btnDateTimeNowLaterCancel);
        changeDateTimeBtn_NowLater = (Button) findViewById(R.id.buttonChangeDateTimeNowLater);
        orderingFor = (TextView) findViewById(R.id.textViewOrderingFor1);

        // Overrides the XML layout params so the pager fills the space between the header and the
        // bottom time bar.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.header);
        params.addRule(RelativeLayout.ABOVE, R.id.layoutForPickupTimePicker);
        mViewPager.setLayoutParams(params);
        companyLogo = (ImageView) findViewById(R.id.companyLogo);
        pagerTitleStrip = (PagerTitleStrip) findViewById(R.id.pager_title_strip);
        line_1 = findViewById(R.id.menuSwiper_line1);
        line_2 = findViewById(R.id.menuSwiper_line2);
        line_3 = findViewById(R.id.menuSwiper_line3);
        pickupTime_errorMessage = (TextView) findViewById(R.id.menuswiper_dateTime_errorText);
        drawerSubtotal = (TextView) findViewById(R.id.cart_subtotal);
        drawerTitle = (TextView) findViewById(R.id.menu_cartTitle);
        // Final because the cart icon's click listener captures it to open the drawer.
        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.my_drawer_layout);
        drawerGoToCheckout = (Button) findViewById(R.id.cart_go_to_checkoutBtn);

        // The drawer's checkout button opens ConfirmOrder with the push-from-top transition.
        drawerGoToCheckout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ConfirmOrder.class));
                overridePendingTransition(R.anim.push_from_top_in, R.anim.push_from_top_out);

            }
        });

        // INVISIBLE keeps the options button's space in the header while hiding it.
        headerOptionsBtn.setVisibility(View.INVISIBLE);

        headerBackBtn.setVisibility(View.VISIBLE);

        // Branding runs only when the shared state holds dynamic branding; otherwise the layout's
        // own colours and images stay.
        if (ClientFacade.getState().dynamBran != null) {

            String pager_title_stripText = ClientFacade.getState().dynamBran.getText_color_pager_title_strip();
            String pager_title_strip = ClientFacade.getState().dynamBran.getPager_title_strip();
            String categoryDivider = ClientFacade.getState().dynamBran.getCategory_divider();


            try {
                // The logo drawable shows while loading and again if the load fails.
                Picasso
                        .with(context)
                        .load(Uri.parse(LogoImageUtils
                                .getLogoPath()))
                        .placeholder(R.drawable.logo)
                        .error(R.drawable.logo)
                        .into(companyLogo);

                // Kept in a field because Picasso holds Target instances only weakly; a local
                // target could be collected before the cover photo arrives. Only a successful load
                // changes the pager background.
                coverPhotoTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap cover_photo, Picasso.LoadedFrom loadedFrom) {
                        BitmapDrawable coverImage = new BitmapDrawable(getResources(), cover_photo);
                        // setBackground exists from API 16 (JELLY_BEAN); older versions use the
                        // deprecated setBackgroundDrawable.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            mViewPager.setBackground(coverImage);

                        } else {
                            //noinspection deprecation
                            mViewPager.setBackgroundDrawable(coverImage);
                        }

                    }

                    @Override
                    public void onBitmapFailed(Drawable drawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable drawable) {

                    }
                };

                Picasso
                        .with(context)
                        .load(Uri.parse(CoverPhotoUtils
                                .getCoverPhotoPath()))
                        .error(R.drawable.cover_photo)
                        .into(coverPhotoTarget);
            } catch (iomsNotSetException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }


            mViewPager.setScaleX((float) 1.0);
            mViewPager.setScaleY((float) 1.0);

            // Each colour is applied only if DynamicBrandingUtils.perfectColor accepts it; a
            // rejected string leaves those views unchanged instead of reaching Color.parseColor.
            if (DynamicBrandingUtils.perfectColor(categoryDivider)) {
                line_1.setBackgroundColor(Color.parseColor(categoryDivider));
                line_2.setBackgroundColor(Color.parseColor(categoryDivider));
                line_3.setBackgroundColor(Color.parseColor(categoryDivider));
            }

            if (DynamicBrandingUtils.perfectColor(pager_title_stripText)) {
                pagerTitleStrip.setTextColor(Color.parseColor(pager_title_stripText));
                nowBtn_withoutTimePicker.setTextColor(Color.parseColor(pager_title_stripText));
                laterBtn_withoutTimePicker.setTextColor(Color.parseColor(pager_title_stripText));
                laterBtn_withTimePicker.setTextColor(Color.parseColor(pager_title_stripText));
                nowBtn_withTimePicker.setTextColor(Color.parseColor(pager_title_stripText));
                orderingFor.setTextColor(Color.parseColor(pager_title_stripText));

            }

            if (DynamicBrandingUtils.perfectColor(pager_title_strip)) {

                pagerTitleStrip.setBackgroundColor(Color.parseColor(pager_title_strip));
                layoutforOrderTime.setBackgroundColor(Color.parseColor(pager_title_strip));
                pickupTime_TV.setBackgroundColor(Color.parseColor(pager_title_strip));
                layoutForOrderTimePicker.setBackgroundColor(Color.parseColor(pager_title_strip));
            }

        }

        // headerBackBtn and backBtn are found from the same id, R.id.btnBack, so the listener set
        // on backBtn below replaces this one; both flash, finish and slide left.
        headerBackBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                flashBackgroundColor();

                finish();

                overridePendingTransition(R.anim.push_from_left_in, R.anim.push_from_left_out);

            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                flashBackgroundColor();

                finish();

                overridePendingTransition(R.anim.push_from_left_in, R.anim.push_from_left_out);

            }
        });

        // An empty order gives the "no items" toast; otherwise the cart drawer opens from the
        // right edge.
        shoppingCartImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (OrderService.getOrderedItems().getOrderedItemsList().isEmpty()) {

                    showNoItemsInOrderToast(v);

                } else {

                    drawer.openDrawer(Gravity.RIGHT);

                }

            }
        });

        // Choosing "now" from the bar sets pickup to now and saves it.
        nowBtn_withoutTimePicker.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                applyStyleToText(nowBtn_withoutTimePicker, true);
                applyStyleToText(laterBtn_withoutTimePicker, false);
                pickupTime_TV.setVisibility(View.GONE);

                OrderService.setPickupTImeToNow();

                setMenuForSelectedTime();

                hiddenPanelIsShowing = false;
            }
        });

        // Closes the panel, shows the bar, sets pickup to now and saves. setMenuForSelectedTime
        // leaves the time picker shown, and showOrHidePickers then switches it, so after this
        // click the date picker is visible and the button reads "CHANGE TIME".
        nowBtn_withTimePicker.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                bottomDownAnim(layoutHiddenPanelNowLater);

                layoutHiddenPanelNowLater.setVisibility(View.GONE);
                layoutForOrderTimePicker.setVisibility(View.VISIBLE);
                pickupTime_TV.setVisibility(View.GONE);
                applyStyleToText(nowBtn_withoutTimePicker, true);
                applyStyleToText(laterBtn_withoutTimePicker, false);
                OrderService.setPickupTImeToNow();
                setMenuForSelectedTime();

                showOrHidePickers();

                hiddenPanelIsShowing = false;

            }
        });

        // Opens the panel for a later pickup: it slides up, the bar is hidden and the panel's own
        // buttons are styled.
        laterBtn_withoutTimePicker.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                bottomUpAnim(layoutHiddenPanelNowLater);

                layoutHiddenPanelNowLater.setVisibility(View.VISIBLE);
                layoutForOrderTimePicker.setVisibility(View.GONE);

                applyStyleToText(laterBtn_withTimePicker, true);
                applyStyleToText(nowBtn_withTimePicker, false);

                // OrderService fills the pickers through dateTimeListener before the flag is set
                // below, so any change events this causes are ignored by the picker listeners.
                OrderService.onOpenDateTimePicker(dateTimeListener);

                pickup_Time_Picker.setVisibility(View.VISIBLE);
                pickup_Date_Picker.setVisibility(View.GONE);
                changeDateTimeBtn_NowLater.setText("CHANGE DATE");

                // Set last, so only later changes count as chosen times.
                hiddenPanelIsShowing = true;
            }
        });

        laterBtn_withTimePicker.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        saveBtn_Time.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setMenuForSelectedTime();
            }
        });

        // Asks the date-time service for the soonest time given the order total, then saves.
        // performClick calls the save listener directly, even while a red or green message has
        // made the save button unclickable.
        soonestBtn_Time.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                OrderService.getDateTimeService().soonestTime(OrderService.getOrderedItems().getTotalForOrder());
                saveBtn_Time.performClick();
            }
        });

        // Toggles between the time and date pickers.
        changeDateTimeBtn_NowLater.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showOrHidePickers();
            }
        });

        // Fall back to the custom date picker if the native one cannot take the listener
        try {
            // Date changes count only while the panel is open, as with the time picker.
            pickup_Date_Picker.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
                public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {

                    if (hiddenPanelIsShowing)
                        OrderService.updateDate(year, month, dayOfMonth, dateTimeListener);

                }
            });
        } catch (Exception e) {

            e.printStackTrace();
            // The replacement is built on the same layout, given MasterMenu.getMaxOrderTime(), and
            // receives a listener with the same body.
            pickup_Date_Picker = new CustomDatePicker((LinearLayout) findViewById(R.id.datePickerNowLater), MasterMenu.getMaxOrderTime());
            pickup_Date_Picker.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
                public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {

                    if (hiddenPanelIsShowing)
                        OrderService.updateDate(year, month, dayOfMonth, dateTimeListener);

                }
            });
        }

    }

    /**
     * Hands the chosen time to DateTimePicker_Service and resets the pickers to their default
     * "time first" state. The callbacks can run later, but the panel-closing and restyling steps
     * below run on every call, even if saving throws, since the exception is only printed. They
     * style "Later" when a time was chosen, "Now" otherwise, and leave the bottom time bar visible.
     */
    private void setMenuForSelectedTime() {

        try {
            // Invalid items raise the bad-time dialog with getBadTimeInterface's callbacks. A
            // valid order closes the panel time-first and writes the shared state's display time
            // into the pickup label.
            DateTimePicker_Service.saveTimeSelection(new FutureOrderInterface() {

                @Override
                public void whenItemsAreInvalid(ArrayList<OrderSummaryItem> invalidOrderItems, GetMenuResponse newMenu) {

                    OrderService.ShowBadTimeDialog(context, invalidOrderItems, getBadTimeInterface());

                }

                @Override
                public void whenOrderIsValid() {

                    bottomDownAnim(layoutHiddenPanelNowLater);
                    layoutHiddenPanelNowLater.setVisibility(View.GONE);

                    pickup_Time_Picker.setVisibility(View.VISIBLE);
                    pickup_Date_Picker.setVisibility(View.GONE);

                    layoutForOrderTimePicker.setVisibility(View.VISIBLE);

                    pickupTime_TV.setText(ClientFacade.getState().getTimeData().getDisplayTime());

                }
            }, context);
        } catch (Exception e) {
            e.printStackTrace();
        }


        bottomDownAnim(layoutHiddenPanelNowLater);

        layoutHiddenPanelNowLater.setVisibility(View.GONE);

        layoutForOrderTimePicker.setVisibility(View.VISIBLE);

        pickupTime_TV.setVisibility(OrderService.orderTimeSelected() ? View.VISIBLE : View.GONE);

        applyStyleToText(nowBtn_withoutTimePicker, !OrderService.orderTimeSelected());

        applyStyleToText(laterBtn_withoutTimePicker, OrderService.orderTimeSelected());

        pickup_Time_Picker.setVisibility(View.VISIBLE);
        pickup_Date_Picker.setVisibility(View.GONE);
        changeDateTimeBtn_NowLater.setText("CHANGE DATE");

        // After the time changes, the available menus are recomputed and the pager adaptor is
        // notified, so the pages match the new time.
        ClientFacade.getState().getMenus().resetAvailableMenus();

        mViewPager.getAdapter().notifyDataSetChanged();
        mViewPager.invalidate();

        try {
            // A failure refreshing OrderService's list adaptor is printed and does not stop the
            // reset.
            OrderService.expListAdapter.notifyDataSetChanged();
        } catch (Exception e) {

            e.printStackTrace();
        }

        // Cleared last, after the pickers have been reset.
        hiddenPanelIsShowing = false;
    }

    /**
     * Callbacks for the bad-time dialog. removeItems returns the panel to its closed,
     * time-picker-first layout and refreshes the cart views, and changeTime opens it again;
     * orderIsGood leaves the screen as it is.
     */
    private RemoveItemInterface getBadTimeInterface() {

        return new RemoveItemInterface() {

            @Override
            public void removeItems() {

                bottomDownAnim(layoutHiddenPanelNowLater);
                layoutHiddenPanelNowLater.setVisibility(View.GONE);

                pickup_Time_Picker.setVisibility(View.VISIBLE);
                pickup_Date_Picker.setVisibility(View.GONE);

                layoutForOrderTimePicker.setVisibility(View.VISIBLE);

                shoppingCart.refreshCart(OrderService.getItemCount());
                refreshUi();
            }

            @Override
            public void orderIsGood() {
            }

            @Override
            public void changeTime() {
                // Reopens the panel through the bar's "later" listener, which refills the pickers
                // and sets hiddenPanelIsShowing again.
                laterBtn_withoutTimePicker.performClick();
            }
        };
    }


    @Override
    public void updateActivityUi() {

        refreshUi();

    }

    /**
     * Writes the drawer subtotal, with a "$" prefix and DecimalFormatter's formatting, and the
     * title with the item count; three items give "Your Order (3)".
     */
    private void refreshUi() {

        drawerSubtotal.setText("$" + DecimalFormatter.format(OrderService.getOrderSubTotal()));

        drawerTitle.setText("Your Order (" + OrderService.getOrderedItems().getItemCount() + ")");

    }

    @Override
    public Activity getActivity() {

        return this;
    }

    /**
     * recordDialog is non-null only if voice was enabled in onCreate.
     */
    @Override
    public void startRecording() {
        recordDialog.show(this, this);

    }

    /**
     * Closes the record dialog and shows the loading spinner toast while the recording is
     * processed.
     */
    @Override
    public void stopRecordStartLoad() {
        RedShiftActivity.dismiss();
        RedShiftActivity.toastSpinner(context);
    }

    /**
     * Runs on the UI handler. It closes the voice dialog and spinner, shows the changed cart in the
     * drawer, opens ConfirmOrder and modifies the last ordered item. The index is size - 1, so the
     * list must not be empty at that point.
     */
    @Override
    public void voiceActionComplete() {

        Runnable myRunnable = new Runnable() {
            public void run() {

                RedShiftActivity.spinner.dismiss();
                RedShiftActivity.dismiss();
                orderCartList.update();
                refreshUi();

                context.startActivity(new Intent(context, ConfirmOrder.class));


                ModifyItemUtils.modifyItemAt(ClientFacade.getState().getOrderedItemState()
                        .getOrderedItems()
                        .getOrderedItemsList()
                        .size() - 1, MenuSwiper.this, ModifyItemMode.ENTER_AND_EXIT
                );
            }
        };

        MasterMenu.uiHandler.post(myRunnable);

    }

    /**
     * Only the dismissals are posted to the UI handler; the unintelligible-speech prompt is shown
     * directly on the calling thread, right after the post. The spinner is checked for null before
     * it is dismissed.
     */
    @Override
    public void abortVoiceAction() {

        Runnable myRunnable = new Runnable() {

            public void run() {

                if (RedShiftActivity.spinner != null) {
                    RedShiftActivity.spinner.dismiss();
                }
                RedShiftActivity.dismiss();


            }
        };

        MasterMenu.uiHandler.post(myRunnable);

        RedShiftUnIntelligibleDialog.promptDialog(this);


    }

    /**
     * Closing the voice dialog stops the voice order service's recording.
     */
    @Override
    public void onDismiss() {
        ClientFacade.getVoiceOrderService().stopRecording();
    }

    /**
     * Shows both order-time layouts; onCreate calls this when no menus are available or
     * availability is mixed.
     */
    @Override
    public void showFutureOrderPanel() {
        layoutforOrderTime.setVisibility(View.VISIBLE);
        layoutForOrderTimePicker.setVisibility(View.VISIBLE);
    }

    /**
     * Hides both order-time layouts, though setDateTimeInterface on resume can show the bottom bar
     * again.
     */
    @Override
    public void hideFutureOrderPanel() {
        layoutforOrderTime.setVisibility(View.GONE);
        layoutForOrderTimePicker.setVisibility(View.GONE);
    }

}
