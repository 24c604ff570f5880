/*
 * Holds per-build client settings: organisation, endpoint, API key, default GPS position, contact
 * rules, future-order and checkout-wizard modes, supported locations, distribution scope, menu
 * layout, voice ordering URL and location sort order. Setters are protected, so outside this
 * package values are set through CustomSettingsBuilder, or arrive filled in by Gson in
 * CustomSettingsController. Getters are public and synchronized; the setters take no lock.
 * getIomsReqest packs the connection fields into a request object.
 */
package biz.welrelio.ima.service.customBuild;

import biz.welrelio.ima.objects.MenuExpandedSettingEnum;
import biz.welrelio.ima.objects.communicationClasses.GetIomsRequest;
import biz.welrelio.ima.objects.smartyStreets_native_objects.LocationEntryMap;
import biz.welrelio.ima.service.order.checkoutWizard.CheckoutWizardMode;

import org.eclipse.jdt.annotation.NonNull;

public class CustomSettings {

	/**
	 * The five string fields below start null; getters return null for any value not set.
	 */
	private String mOrgName;
	private String mLatitude;
	private String mLongitude;
	private String mIccUrl;
	private String mApiKey;
	/**
	 * Defaults below apply when the builder leaves a setting untouched.
	 */
	private DistroRequirmentEnum mContactRequirments = DistroRequirmentEnum.BOTH_REQUIRED;
	private FutureOrderEnum mFutureOrderEnumSetting = FutureOrderEnum.HIDE_IN_MENU;
	private CheckoutWizardMode mCheckoutWizardSetting = CheckoutWizardMode.NONE;
	private LocationEntryMap mSuportedLocations = new LocationEntryMap();
	/**
	 * No default, so getmMenuExpandedSetting returns null unless set.
	 */
	private MenuExpandedSettingEnum mMenuExpandedSetting;
	private SuportedDistribution mSupportedDistroSetting = SuportedDistribution.ALL;
	/**
	 * Defaults to an empty string rather than null.
	 */
	private String mVoiceOrderingURL="";
	private LocationSorting locationSorting = LocationSorting.BY_DISTANCE;

	public synchronized SuportedDistribution getmSupportedDistroSetting() {
		return mSupportedDistroSetting;
	}

	public synchronized String getmIccUrl() {
		return mIccUrl;
	}
	
	public synchronized String getmApiKey() {
		return mApiKey;
	}

	protected synchronized void setLocationSorting(LocationSorting locationSorting) {
		this.locationSorting = locationSorting;
	}

	public synchronized LocationSorting getLocationSorting() {
		return locationSorting;
	}

	public synchronized String getmOrgName() {
		return mOrgName;
	}

	public synchronized String getmLatitude() {
		return mLatitude;
	}

	public synchronized String getmLongitude() {
		return mLongitude;
	}
	
	public synchronized String getVoiceOrderingURL() {
		return mVoiceOrderingURL;
	}

	public synchronized DistroRequirmentEnum getmContactRequirments() {
		return mContactRequirments;
	}

	public synchronized FutureOrderEnum getmFutureOrderEnumSetting() {
		return mFutureOrderEnumSetting;
	}

	public synchronized CheckoutWizardMode getmCheckoutWizardSetting() {
		return mCheckoutWizardSetting;
	}

	public synchronized LocationEntryMap getmSuportedLocations() {
		return mSuportedLocations;
	}

	/**
	 * The NonNull annotation informs Eclipse null analysis only; nothing rejects null at run time.
	 */
	protected void setIccUrl(@NonNull String mIccUrl) {
		this.mIccUrl = mIccUrl;
	}
	
	protected void setApiKey(String apiKey) {
		this.mApiKey = apiKey;
	}

	protected void setVoiceOrderingURL(String mVoiceOrderingURL) {
		this.mVoiceOrderingURL = mVoiceOrderingURL;
	}

	protected void setOrganizationName(String organizationName) {
		this.mOrgName = organizationName;
	}

	/**
	 * Latitude and longitude are always set together, as strings.
	 */
	protected void setDefaultGps(String latitude, String longitude) {
		this.mLatitude = latitude;
		this.mLongitude = longitude;
	}

	protected void setContactRequirements(DistroRequirmentEnum contactRequirment) {
		this.mContactRequirments = contactRequirment;
	}

	protected void setFutureOrderSettings(FutureOrderEnum futureOrderSetting) {
		this.mFutureOrderEnumSetting = futureOrderSetting;
	}

	protected void setWizardSetting(CheckoutWizardMode wizardSetting) {
		this.mCheckoutWizardSetting = wizardSetting;
	}

	protected void setSupportedLocations(LocationEntryMap suportedLocations) {
		this.mSuportedLocations = suportedLocations;
	}

	protected void setSupportedDistributionSetting(
			SuportedDistribution suportedDistribution) {
		this.mSupportedDistroSetting = suportedDistribution;
	}

	protected void setMenuExpandedSetting(MenuExpandedSettingEnum menuSetting) {
		this.mMenuExpandedSetting = menuSetting;
	}

	public synchronized MenuExpandedSettingEnum getmMenuExpandedSetting() {
		return mMenuExpandedSetting;
	}

	/**
	 * Builds a new request on every call from the current URL, organisation name, API key,
	 * latitude and longitude, in that order; unset fields are passed as null.
	 */
	public GetIomsRequest getIomsReqest() {
		return new GetIomsRequest(mIccUrl, mOrgName,  mApiKey, mLatitude,
				mLongitude);
	}
}
