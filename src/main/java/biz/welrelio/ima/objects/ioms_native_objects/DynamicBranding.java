/*
 * Holds a location's branding as deserialized by Gson: color strings, main menu labels, and ten
 * image references, one per screen density for the cover and the logo. @SerializedName maps the
 * hyphenated JSON keys to these fields. Static fields hold the decoded cover and logo bitmaps and
 * derived color strings shared across the process, and SetConstants copies colors from one
 * instance into them. Static synchronized accessors lock the class while instance ones lock the
 * object, so the two groups never exclude each other, and the later plain accessors take no lock
 * at all.
 */
package biz.welrelio.ima.objects.ioms_native_objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.annotations.SerializedName;

public class DynamicBranding {
	/**
	 * Gson skips static fields by default, so these four stay null until SetConstants or their
	 * setters assign them.
	 */
	public static String MENU_CATEGORIES_EXPANDABLE_LIST_ADAPTOR_LINE;
	public static String MODIFY_ITEM_TITLES;
	public static String MODIFY_ITEM_TITLES_TEXT;
	public static String MODIFY_ITEM_SAVE_BUTTON;

	/**
	 * These bitmaps are static and so are excluded from deserialization; they are filled from
	 * outside through the synchronized static setters.
	 */
	private static Bitmap coverPhoto;
	private static Bitmap logoPicture;

	/**
	 * Colors are plain strings. SetConstants reads categoryDividerColor and organizationColor, and
	 * several getters below read these same fields under a second name.
	 */
	private String categoryDividerColor;
	private String organizationColor;
	private String locationDominantColor;
	private String titleStripColor;
	private String titleStripTextColor;
	private String backgroundHomeScreenColor;

	private String mainMenuPlaceOrder;
	private String mainMenuUsual;
	/**
	 * These two are public, so they can be written directly as well as through their setters.
	 */
	public String mainMenuPastOrders;
	public String mainMenuOperationHours;
	private String mainMenuFavorites;

	/**
	 * Hyphenated JSON keys are not legal Java names, so each density field gets its key here. A
	 * key absent from the JSON leaves the field null.
	 */
	@SerializedName("cover-hdpi")
	private ImageElement coverhdpi;

	@SerializedName("cover-ldpi")
	private ImageElement coverldpi;

	@SerializedName("cover-mdpi")
	private ImageElement covermdpi;

	@SerializedName("cover-xhdpi")
	private ImageElement coverxhdpi;

	@SerializedName("cover-xxhdpi")
	private ImageElement coverxxhdpi;

	@SerializedName("logo-hdpi")
	private ImageElement logohdpi;

	@SerializedName("logo-ldpi")
	private ImageElement logoldpi;

	@SerializedName("logo-mdpi")
	private ImageElement logomdpi;

	@SerializedName("logo-xhdpi")
	private ImageElement logoxhdpi;

	@SerializedName("logo-xxhdpi")
	private ImageElement logoxxhdpi;


	@Override
	public String toString() {
		// Lists all 21 instance fields but none of the statics. ImageElement defines no toString,
		// so the image fields print as a class name and hash.
		return "DynamicBranding [backgroundHomeScreenColor=" + backgroundHomeScreenColor + ", categoryDividerColor=" + categoryDividerColor + ", coverhdpi=" + coverhdpi
				+ ", coverldpi=" + coverldpi + ", covermdpi=" + covermdpi + ", coverxhdpi=" + coverxhdpi + ", coverxxhdpi=" + coverxxhdpi + ", locationDominantColor="
				+ locationDominantColor + ", logohdpi=" + logohdpi + ", logoldpi=" + logoldpi + ", logomdpi=" + logomdpi + ", logoxhdpi=" + logoxhdpi + ", logoxxhdpi="
				+ logoxxhdpi + ", mainMenuFavorites=" + mainMenuFavorites + ", mainMenuOperationHours=" + mainMenuOperationHours + ", mainMenuPastOrders=" + mainMenuPastOrders
				+ ", mainMenuPlaceOrder=" + mainMenuPlaceOrder + ", mainMenuUsual=" + mainMenuUsual + ", organizationColor=" + organizationColor + ", titleStripColor="
				+ titleStripColor + ", titleStripTextColor=" + titleStripTextColor + "]";
	}

	/**
	 * Locks on DynamicBranding.class, so a bitmap set on one thread is seen by another thread
	 * reading through this getter.
	 */
	public synchronized static Bitmap getCoverPhoto() {
		return coverPhoto;
	}

	public synchronized static void setCoverPhoto(Bitmap coverPhoto) {
		DynamicBranding.coverPhoto = coverPhoto;
	}

	public synchronized static Bitmap getLogoPicture() {
		return logoPicture;
	}

	public synchronized static void setLogoPicture(Bitmap logoPicture) {
		DynamicBranding.logoPicture = logoPicture;
	}

	/**
	 * Uses the same class lock; direct access to the public static field skips it.
	 */
	public synchronized static String getMENU_CATEGORIES_EXPANDABLE_LIST_ADAPTOR_LINE() {
		return MENU_CATEGORIES_EXPANDABLE_LIST_ADAPTOR_LINE;
	}

	public synchronized static void setMENU_CATEGORIES_EXPANDABLE_LIST_ADAPTOR_LINE(String MENU_CATEGORIES_EXPANDABLE_LIST_ADAPTOR_LINE) {
		DynamicBranding.MENU_CATEGORIES_EXPANDABLE_LIST_ADAPTOR_LINE = MENU_CATEGORIES_EXPANDABLE_LIST_ADAPTOR_LINE;
	}

	public synchronized static String getMODIFY_ITEM_SAVE_BUTTON() {
		return MODIFY_ITEM_SAVE_BUTTON;
	}

	public synchronized static void setMODIFY_ITEM_SAVE_BUTTON(String MODIFY_ITEM_SAVE_BUTTON) {
		DynamicBranding.MODIFY_ITEM_SAVE_BUTTON = MODIFY_ITEM_SAVE_BUTTON;
	}

	public synchronized static String getMODIFY_ITEM_TITLES() {
		return MODIFY_ITEM_TITLES;
	}

	public synchronized static void setMODIFY_ITEM_TITLES(String MODIFY_ITEM_TITLES) {
		DynamicBranding.MODIFY_ITEM_TITLES = MODIFY_ITEM_TITLES;
	}

	public synchronized static String getMODIFY_ITEM_TITLES_TEXT() {
		return MODIFY_ITEM_TITLES_TEXT;
	}

	public synchronized static void setMODIFY_ITEM_TITLES_TEXT(String MODIFY_ITEM_TITLES_TEXT) {
		DynamicBranding.MODIFY_ITEM_TITLES_TEXT = MODIFY_ITEM_TITLES_TEXT;
	}

	/**
	 * Instance accessors lock this object, which is a different monitor from the one the static
	 * accessors use.
	 */
	public synchronized String getCategoryDividerColor() {
		return categoryDividerColor;
	}

	public synchronized void setCategoryDividerColor(String categoryDividerColor) {
		this.categoryDividerColor = categoryDividerColor;
	}

	public synchronized ImageElement getCoverhdpi() {
		return coverhdpi;
	}

	public synchronized void setCoverhdpi(ImageElement coverhdpi) {
		this.coverhdpi = coverhdpi;
	}

	public synchronized ImageElement getCoverldpi() {
		return coverldpi;
	}

	public synchronized void setCoverldpi(ImageElement coverldpi) {
		this.coverldpi = coverldpi;
	}

	public synchronized ImageElement getCovermdpi() {
		return covermdpi;
	}

	public synchronized void setCovermdpi(ImageElement covermdpi) {
		this.covermdpi = covermdpi;
	}

	public synchronized ImageElement getCoverxhdpi() {
		return coverxhdpi;
	}

	public synchronized void setCoverxhdpi(ImageElement coverxhdpi) {
		this.coverxhdpi = coverxhdpi;
	}

	public synchronized ImageElement getCoverxxhdpi() {
		return coverxxhdpi;
	}

	public synchronized void setCoverxxhdpi(ImageElement coverxxhdpi) {
		this.coverxxhdpi = coverxxhdpi;
	}

	public synchronized String getLocationDominantColor() {
		return locationDominantColor;
	}

	public synchronized void setLocationDominantColor(String locationDominantColor) {
		this.locationDominantColor = locationDominantColor;
	}

	public synchronized ImageElement getLogohdpi() {
		return logohdpi;
	}

	public synchronized void setLogohdpi(ImageElement logohdpi) {
		this.logohdpi = logohdpi;
	}

	public synchronized ImageElement getLogoldpi() {
		return logoldpi;
	}

	public synchronized void setLogoldpi(ImageElement logoldpi) {
		this.logoldpi = logoldpi;
	}

	public synchronized ImageElement getLogomdpi() {
		return logomdpi;
	}

	public synchronized void setLogomdpi(ImageElement logomdpi) {
		this.logomdpi = logomdpi;
	}

	public synchronized ImageElement getLogoxhdpi() {
		return logoxhdpi;
	}

	public synchronized void setLogoxhdpi(ImageElement logoxhdpi) {
		this.logoxhdpi = logoxhdpi;
	}

	public synchronized ImageElement getLogoxxhdpi() {
		return logoxxhdpi;
	}

	public synchronized void setLogoxxhdpi(ImageElement logoxxhdpi) {
		this.logoxxhdpi = logoxxhdpi;
	}

	public synchronized String getTitleStripColor() {
		return titleStripColor;
	}

	public synchronized void setTitleStripColor(String titleStripColor) {
		this.titleStripColor = titleStripColor;
	}

	public synchronized String getTitleStripTextColor() {
		return titleStripTextColor;
	}

	public synchronized void setTitleStripTextColor(String titleStripTextColor) {
		this.titleStripTextColor = titleStripTextColor;
	}

	/**
	 * This is used to set the main menu images
	 *
	 * @param imageHeader
	 * @param i
	 */
	public static ImageView formatImageHeader(ImageView imageHeader, int i) {

		// The int is passed to setImageResource, so it must be a drawable resource id. The view is
		// then made visible and returned.
		imageHeader.setImageResource(i);
		imageHeader.setVisibility(View.VISIBLE);

		return imageHeader;
	}

	/**
	 * This is used to set the main menu texts
	 *
	 * @param textHeader
	 * @param string
	 */
	public static TextView formatTextHeader(TextView textHeader, String string) {
		// The size 28 uses the scaled-pixel unit that the single-argument setTextSize applies.
		textHeader.setVisibility(View.VISIBLE);
		textHeader.setTypeface(Typeface.DEFAULT_BOLD);
		textHeader.setText(string);
		textHeader.setTextSize(28);

		// Returns textHeader so callers can chain on the result.
		return textHeader;
	}

	/**
	 * Must run after the instance is deserialized; before then the four statics are null. The list
	 * line and the item titles both take the category divider color, the titles text is fixed
	 * white, and the save button takes the organization color. It writes the fields directly
	 * rather than through the synchronized setters, and a null branding throws
	 * NullPointerException.
	 */
	public static void SetConstants(DynamicBranding branding) {
		MENU_CATEGORIES_EXPANDABLE_LIST_ADAPTOR_LINE = branding.getCategory_divider();
		MODIFY_ITEM_TITLES = branding.getCategory_divider();
		MODIFY_ITEM_TITLES_TEXT = "#FFFFFF";
		MODIFY_ITEM_SAVE_BUTTON = branding.getOrganizationColor();

	}

	/**
	 * Check this to make sure the cover photo and logo picture is setup
	 *
	 * @param trying_image
	 * @param logo_element
	 * @return
	 */
	public boolean check_database_entry(Bitmap trying_image, ImageElement logo_element) {
		// Returns true only when both arguments are non-null. It does not inspect the bitmap's
		// pixels or the element's URL or checksum, and it reads no field of this instance.
		if (trying_image == null || logo_element == null) {
			return false;
		}
		return true;
	}

	public String getBackgroundHomeScreenColor() {
		return backgroundHomeScreenColor;
	}

	/**
	 * Reads the same field as getCategoryDividerColor, but without the lock.
	 */
	public String getCategory_divider() {
		return categoryDividerColor;
	}

	/**
	 * Returns the same field as getLocationDominantColor.
	 */
	public String getLocation_dominant() {
		return locationDominantColor;
	}

	public String getMainMenuFavorites() {
		return mainMenuFavorites;
	}

	public String getMainMenuOperationHours() {
		return mainMenuOperationHours;
	}

	public String getMainMenuPastOrders() {
		return mainMenuPastOrders;
	}

	public String getMainMenuPlaceOrder() {
		return mainMenuPlaceOrder;
	}

	public String getMainMenuUsual() {
		return mainMenuUsual;
	}

	public String getOrganizationColor() {
		return organizationColor;
	}

	/**
	 * Reads titleStripColor; the next getter reads titleStripTextColor.
	 */
	public String getPager_title_strip() {
		return titleStripColor;
	}

	public String getText_color_pager_title_strip() {
		return titleStripTextColor;
	}

	/**
	 * Performs only a null check, so an element with a null URL or checksum still counts as
	 * usable.
	 */
	public boolean isImageUsable(ImageElement coverElement) {
		if (coverElement == null) {
			return false;
		} else
			return true;

	}

	/**
	 * These setters take no lock, unlike the synchronized setters above that write some of the
	 * same fields.
	 */
	public void setBackgroundHomeScreenColor(String backgroundHomeScreenColor) {
		this.backgroundHomeScreenColor = backgroundHomeScreenColor;
	}

	/**
	 * Writes categoryDividerColor, the field that SetConstants copies into two statics.
	 */
	public void setCategory_divider(String category_divider) {
		this.categoryDividerColor = category_divider;
	}

	public void setLocation_dominant(String location_dominant) {
		this.locationDominantColor = location_dominant;
	}

	public void setMainMenuFavorites(String mainMenuFavorites) {
		this.mainMenuFavorites = mainMenuFavorites;
	}

	public void setMainMenuOperationHours(String mainMenuOperationHours) {
		this.mainMenuOperationHours = mainMenuOperationHours;
	}

	public void setMainMenuPastOrders(String mainMenuPastOrders) {
		this.mainMenuPastOrders = mainMenuPastOrders;
	}

	public void setMainMenuPlaceOrder(String mainMenuPlaceOrder) {
		this.mainMenuPlaceOrder = mainMenuPlaceOrder;
	}

	public void setMainMenuUsual(String mainMenuUsual) {
		this.mainMenuUsual = mainMenuUsual;
	}

	public void setOrganizationColor(String organizationColor) {
		this.organizationColor = organizationColor;
	}

	/**
	 * Writes titleStripColor.
	 */
	public void setPager_title_strip(String pager_title_strip) {
		this.titleStripColor = pager_title_strip;
	}

	public void setText_color_pager_title_strip(String text_color_pager_title_strip) {
		this.titleStripTextColor = text_color_pager_title_strip;
	}

}
