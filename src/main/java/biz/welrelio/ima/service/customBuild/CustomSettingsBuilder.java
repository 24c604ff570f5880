/*
 * Fluent builder that fills one CustomSettings through its package-level setters and hands it back
 * from build(). Each add method sets one value and returns this builder for chaining.
 */
package biz.welrelio.ima.service.customBuild;

import biz.welrelio.ima.objects.MenuExpandedSettingEnum;
import biz.welrelio.ima.objects.smartyStreets_native_objects.LocationEntryMap;
import biz.welrelio.ima.service.order.checkoutWizard.CheckoutWizardMode;

public class CustomSettingsBuilder  {

	/**
	 * One instance per builder: build returns this same object every time, so add calls made after
	 * build also change settings already handed out.
	 */
	private CustomSettings settings = new CustomSettings();
		public CustomSettingsBuilder addIccUrl(String iccUrl){
			settings.setIccUrl(iccUrl);
			return this;
		}
		public CustomSettingsBuilder addApiKey(String apiKey){
			settings.setApiKey(apiKey);
			return this;
		}
		public CustomSettingsBuilder addOrganizationName(String organizationName){
			settings.setOrganizationName(organizationName);
			return this;
		}
		/**
		 * Sets latitude and longitude together in one call.
		 */
		public CustomSettingsBuilder addDefaultGps(String latitude,String longitude){
			settings.setDefaultGps(latitude, longitude);
			return this;
		}
		public CustomSettingsBuilder addContactRequirement(DistroRequirmentEnum contactRequirment){
			settings.setContactRequirements(contactRequirment);
			return this;
		}
		public CustomSettingsBuilder addFutureOrderSetting(FutureOrderEnum futureOrderSetting){
			settings.setFutureOrderSettings(futureOrderSetting);
			return this;
		}
		public CustomSettingsBuilder addCheckoutWizardSettings(CheckoutWizardMode wizardSetting){
			settings.setWizardSetting(wizardSetting);
			return this;
		}
		public CustomSettingsBuilder addSupportedLocations( LocationEntryMap suportedLocations){
			settings.setSupportedLocations(suportedLocations);
			return this;
		}
		/**
		 * Despite the name, this stores whichever value is passed, ALL or SELECTED_ONLY.
		 */
		public CustomSettingsBuilder addAllSupportedDistributionSetting(SuportedDistribution suportedDistribution){
			settings.setSupportedDistributionSetting(suportedDistribution);
			return this;
		}
		public CustomSettingsBuilder addMenuExpandedSetting( MenuExpandedSettingEnum menuSetting){
			settings.setMenuExpandedSetting(menuSetting);
			return this;
		}
		public CustomSettingsBuilder  addVoiceOrderingURL(String voiceOrderingURL){
			settings.setVoiceOrderingURL(voiceOrderingURL);
			return this;
		}
		public CustomSettingsBuilder addLocationSorting(LocationSorting sorting){
			settings.setLocationSorting(sorting);
			return this;
		}
		/**
		 * Settings never added keep the defaults declared in CustomSettings, for example
		 * BOTH_REQUIRED contact rules and BY_DISTANCE sorting.
		 */
		public CustomSettings build(){
			return settings;
		}
		
		
	
}
