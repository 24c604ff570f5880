/*
 * Groups fixed strings shared across the app: names for screens, resources and the preferences
 * file, and the messages for an empty favorites, usual-items or past-orders list. Every string
 * member is static final, so code reads it as UiConstants.NAME without an instance.
 */
package biz.welrelio.ima.objects;

/**
 * Provides an easy way to reference constants
 */
public class UiConstants {

	//names used for accessing resources and preferences
	public static final String CONFIRM_ORDER = "ConfirmOrder";
	public static final String MAIN_SCREEN = "MainActivity";
	public static final String MENU_SWIPER = "MenuSwiper";
	public static final String CHECKOUT_SCREENS = "CheckoutScreens";
	public static final String MODIFY_ITEM = "ModifyItem";
	public static final String MODIFY_ITEM_FROM_MENU = "ModifyItemFromMenu";
	public static final String ORDER_NUMBER = "OrderNumber";
	public static final String SETTINGS_SCREENS = "Settings";
	public static final String PREFS_FILE_NAME = "MyPrefsFile";
	
	//no records string messages
	public static final String NO_FAVORITES = "What do you love? Add it here.";
	public static final String NO_USUAL_ITEMS = "We've only just met. We'll add your suggestions as we get to know you better.";
	public static final String NO_PAST_ORDERS = "Past orders are currently unavailable.";
	
	/**
	 * Unlike the strings above, this field is neither final nor set here, so it stays null until
	 * some code assigns it.
	 */
	public static UiConstants uiConstants;
}
