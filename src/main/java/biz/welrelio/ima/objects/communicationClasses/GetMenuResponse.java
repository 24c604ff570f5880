/*
 * Holds one store's menu payload in public fields whose Gson @SerializedName keys tie each field
 * to a JSON key, so a Gson parse fills them by key. The no-argument constructor leaves everything
 * null for that parse to fill, while the one-string constructor builds a response that carries
 * only error text. equals and hashCode both cover every instance field, arrays element by element,
 * so two responses are equal only when every value matches. compare looks at nothing but the
 * menus: it turns each side into JSON through MasterMenu.gson and reports whether the two strings
 * differ.
 */
package biz.welrelio.ima.objects.communicationClasses;

import biz.welrelio.ima.objects.ioms_native_objects.DynamicBranding;
import biz.welrelio.ima.objects.ioms_native_objects.IomsOptionGroups;
import biz.welrelio.ima.objects.ioms_native_objects.TaxObject;
import biz.welrelio.ima.objects.modelClasses.ContactInformation;
import biz.welrelio.ima.objects.modelClasses.IomsMenus;
import biz.welrelio.ima.objects.modelClasses.PaymentTypes;
import biz.welrelio.ima.objects.modelClasses.TippingSettings;
import biz.welrelio.ima.redshift.VoiceOrdering;
import biz.welrelio.ima.service.menu.MasterMenu;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.Comparator;

/**
 * As a Comparator this only detects a change in menus: the result is -1 when the serialized menus
 * differ and 0 otherwise, never positive, so only a zero or nonzero test on it carries meaning.
 */
public class GetMenuResponse implements Comparator<GetMenuResponse>{
	/**
	 * Plain int codes 0, 1 and 2; no field or method of this class reads them, so each value
	 * matters only to code that compares against it.
	 */
	public static final int ALL_ITEMS_IN_RANGE = 0;
	public static final int OUT_OF_RANGE_PROMPT_USER = 1;
	public static final int OUT_OF_RANGE_AUTO_PULL = 2;
	
	/**
	 * Each annotation repeats the field's own name as the JSON key, so a field can be renamed in
	 * Java without changing the wire format as long as its annotation string stays the same;
	 * editing the string instead changes which key is read.
	 */
	@SerializedName("brand")
	public String brand;
	@SerializedName("city")
	public String city;
	@SerializedName("contactInformation")
	public ContactInformation contactInformation;
	/**
	 * Boolean and Double fields are boxed, so a key missing from the JSON leaves them null rather
	 * than false or 0.0; unboxing one directly, as in if (deliveryCapable), then throws
	 * NullPointerException.
	 */
	@SerializedName("deliveryCapable")
	public Boolean deliveryCapable;
	@SerializedName("deliveryDeliveryLabel")
	public String deliveryDeliveryLabel;
	@SerializedName("deliveryDestination")
	public String deliveryDestination;
	@SerializedName("deliveryFee")
	public Double deliveryFee;
	@SerializedName("deliveryPickupLabel")
	public String deliveryPickupLabel;
	/**
	 * deliveryRates and taxRates share the TaxObject type but are separate arrays; both go through
	 * Arrays.equals and Arrays.hashCode, so element order and each TaxObject's own equals decide
	 * equality.
	 */
	@SerializedName("deliveryRates")
	public TaxObject[] deliveryRates;
	@SerializedName("dynamicBranding")
	public DynamicBranding dynamicBranding;
	@SerializedName("enableLocation")
	public Boolean enableLocation;
	@SerializedName("largeOrderAmount")
	public Double largeOrderAmount;
	/**
	 * Lead times, maximumOrderTime and operatingHours are kept as the raw JSON strings; nothing in
	 * this class parses them, so any format check has to happen where they are read.
	 */
	@SerializedName("largeOrderMinimumLeadTime")
	public String largeOrderMinimumLeadTime;
	@SerializedName("location")
	public String location;
	@SerializedName("locationCoordinates")
	public String locationCoordinates;
	@SerializedName("maximumOrderTime")
	public String maximumOrderTime;
	/**
	 * menus is the only field that compare reads, so a difference in any other field never changes
	 * its result.
	 */
	@SerializedName("menus")
	public IomsMenus[] menus;
	@SerializedName("name")
	public String name;
	@SerializedName("open")
	public Boolean open;
	@SerializedName("operatingHours")
	public String operatingHours;
	@SerializedName("optionGroups")
	public IomsOptionGroups[] optionGroups;
	@SerializedName("organization")
	public String organization;
	@SerializedName("paymentTypes")
	public PaymentTypes[] paymentTypes;
	@SerializedName("smallOrderAmount")
	public Double smallOrderAmount;
	@SerializedName("smallOrderMinimumLeadTime")
	public String smallOrderMinimumLeadTime;
	@SerializedName("state")
	public String state;
	/**
	 * taxRate is a single Double beside the taxRates array; the two are independent fields, and
	 * setting one does not fill in the other.
	 */
	@SerializedName("taxRate")
	public Double taxRate;
	@SerializedName("taxRates")
	public TaxObject[] taxRates;
	@SerializedName("tippingSettings")
	public TippingSettings tippingSettings;
	@SerializedName("voiceEnabled")
	public Boolean voiceEnabled;
	@SerializedName("voiceOrdering")
	public VoiceOrdering voiceOrdering;
	@SerializedName("zipcode")
	public String zipcode;
	@SerializedName("minimumOrder")
	public Double minimumOrder;
	@SerializedName("transactionId")
	public String transactionId;
	public String error;
	/**
	 * Arrays go through Arrays.toString so their elements print instead of an identity hash;
	 * nested objects rely on their own toString, and null fields print as "null".
	 */
	@Override
	public String toString() {
		return "GetMenuResponse [brand=" + brand + ", city=" + city
				+ ", contactInformation=" + contactInformation
				+ ", deliveryCapable=" + deliveryCapable
				+ ", deliveryDeliveryLabel=" + deliveryDeliveryLabel
				+ ", deliveryDestination=" + deliveryDestination
				+ ", deliveryFee=" + deliveryFee + ", deliveryPickupLabel="
				+ deliveryPickupLabel + ", deliveryRates="
				+ Arrays.toString(deliveryRates) + ", dynamicBranding="
				+ dynamicBranding + ", enableLocation=" + enableLocation
				+ ", largeOrderAmount=" + largeOrderAmount
				+ ", largeOrderMinimumLeadTime=" + largeOrderMinimumLeadTime
				+ ", location=" + location + ", locationCoordinates="
				+ locationCoordinates + ", maximumOrderTime="
				+ maximumOrderTime + ", menus=" + Arrays.toString(menus)
				+ ", name=" + name + ", open=" + open + ", operatingHours="
				+ operatingHours + ", optionGroups="
				+ Arrays.toString(optionGroups) + ", organization="
				+ organization + ", paymentTypes="
				+ Arrays.toString(paymentTypes) + ", smallOrderAmount="
				+ smallOrderAmount + ", smallOrderMinimumLeadTime="
				+ smallOrderMinimumLeadTime + ", state=" + state + ", taxRate="
				+ taxRate + ", taxRates=" + Arrays.toString(taxRates)
				+ ", tippingSettings=" + tippingSettings + ", voiceEnabled="
				+ voiceEnabled + ", voiceOrdering=" + voiceOrdering
				+ ", zipcode=" + zipcode + ", minimumOrder=" + minimumOrder
				+ ", transactionId=" + transactionId + ", error=" + error
				+ "]";
	}
	
	/**
	 * Keeps the given string as error and nothing else; e.g. new GetMenuResponse("timeout") has
	 * error "timeout" and every other field null, so it equals only another response with that
	 * same error and all else null.
	 */
	public GetMenuResponse(String menuStringFromIoms){
		super();
		error = menuStringFromIoms;
	}
	
	/**
	 * Leaves every field null; Gson uses an available no-argument constructor when it creates an
	 * instance to populate.
	 */
	public GetMenuResponse(){
		super();
	}
	
	/**
	 * Folds fields in with the 31-multiplier pattern, each null field adding 0; e.g. brand "a"
	 * (hash 97) and city null give 31*1+97 = 128, then 31*128+0 = 3968 before the next field.
	 * Every field tested in equals is mixed in here as well, which keeps equal objects hashing
	 * alike, so a field added to one method must be added to the other. int overflow simply wraps.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((brand == null) ? 0 : brand.hashCode());
		result = prime * result + ((city == null) ? 0 : city.hashCode());
		result = prime * result
				+ ((contactInformation == null) ? 0 : contactInformation.hashCode());
		result = prime * result
				+ ((deliveryCapable == null) ? 0 : deliveryCapable.hashCode());
		result = prime
				* result
				+ ((deliveryDeliveryLabel == null) ? 0 : deliveryDeliveryLabel
						.hashCode());
		result = prime
				* result
				+ ((deliveryDestination == null) ? 0 : deliveryDestination
						.hashCode());
		result = prime * result
				+ ((deliveryFee == null) ? 0 : deliveryFee.hashCode());
		result = prime
				* result
				+ ((deliveryPickupLabel == null) ? 0 : deliveryPickupLabel
						.hashCode());
		// Arrays.hashCode combines element hashes in order and returns 0 for a null array,
		// matching Arrays.equals, which treats a null array as equal only to another null.
		result = prime * result + Arrays.hashCode(deliveryRates);
		result = prime * result
				+ ((dynamicBranding == null) ? 0 : dynamicBranding.hashCode());
		result = prime * result
				+ ((enableLocation == null) ? 0 : enableLocation.hashCode());
		result = prime * result + ((error == null) ? 0 : error.hashCode());
		result = prime * result
				+ ((largeOrderAmount == null) ? 0 : largeOrderAmount.hashCode());
		result = prime
				* result
				+ ((largeOrderMinimumLeadTime == null) ? 0
						: largeOrderMinimumLeadTime.hashCode());
		result = prime * result
				+ ((location == null) ? 0 : location.hashCode());
		result = prime * result
				+ ((locationCoordinates == null) ? 0 : locationCoordinates.hashCode());
		result = prime * result
				+ ((maximumOrderTime == null) ? 0 : maximumOrderTime.hashCode());
		result = prime * result
				+ ((minimumOrder == null) ? 0 : minimumOrder.hashCode());
		result = prime * result + Arrays.hashCode(menus);
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((open == null) ? 0 : open.hashCode());
		result = prime
				* result
				+ ((operatingHours == null) ? 0 : operatingHours.hashCode());
		result = prime * result + Arrays.hashCode(optionGroups);
		result = prime * result
				+ ((organization == null) ? 0 : organization.hashCode());
		result = prime * result + Arrays.hashCode(paymentTypes);
		result = prime
				* result
				+ ((smallOrderAmount == null) ? 0 : smallOrderAmount.hashCode());
		result = prime
				* result
				+ ((smallOrderMinimumLeadTime == null) ? 0
						: smallOrderMinimumLeadTime.hashCode());
		result = prime * result + ((state == null) ? 0 : state.hashCode());
		result = prime * result + ((taxRate == null) ? 0 : taxRate.hashCode());
		result = prime * result + Arrays.hashCode(taxRates);
		result = prime * result 
				+ ((tippingSettings == null) ? 0
						: tippingSettings.hashCode());
		result = prime * result
				+ ((transactionId == null) ? 0 : transactionId.hashCode());
		result = prime * result
				+ ((voiceEnabled == null) ? 0 : voiceEnabled.hashCode());
		result = prime * result
				+ ((voiceOrdering == null) ? 0 : voiceOrdering.hashCode());
		result = prime * result + ((zipcode == null) ? 0 : zipcode.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		// Identity and null checks run first as shortcuts; getClass rather than instanceof means
		// an instance of a subclass never equals a plain GetMenuResponse.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		GetMenuResponse other = (GetMenuResponse) obj;
		// Each field follows one pattern: null matches only null, otherwise the field's own equals
		// decides; the method returns false at the first mismatch, so the order of checks affects
		// speed, not the result.
		if (brand == null) {
			if (other.brand != null)
				return false;
		} else if (!brand.equals(other.brand))
			return false;
		if (city == null) {
			if (other.city != null)
				return false;
		} else if (!city.equals(other.city))
			return false;
		if (contactInformation == null) {
			if (other.contactInformation != null)
				return false;
		} else if (!contactInformation.equals(other.contactInformation))
			return false;
		if (deliveryCapable == null) {
			if (other.deliveryCapable != null)
				return false;
		} else if (!deliveryCapable.equals(other.deliveryCapable))
			return false;
		if (deliveryDeliveryLabel == null) {
			if (other.deliveryDeliveryLabel != null)
				return false;
		} else if (!deliveryDeliveryLabel.equals(other.deliveryDeliveryLabel))
			return false;
		if (deliveryDestination == null) {
			if (other.deliveryDestination != null)
				return false;
		} else if (!deliveryDestination.equals(other.deliveryDestination))
			return false;
		// Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ, unlike
		// ==.
		if (deliveryFee == null) {
			if (other.deliveryFee != null)
				return false;
		} else if (!deliveryFee.equals(other.deliveryFee))
			return false;
		if (deliveryPickupLabel == null) {
			if (other.deliveryPickupLabel != null)
				return false;
		} else if (!deliveryPickupLabel.equals(other.deliveryPickupLabel))
			return false;
		if (!Arrays.equals(deliveryRates, other.deliveryRates))
			return false;
		if (dynamicBranding == null) {
			if (other.dynamicBranding != null)
				return false;
		} else if (!dynamicBranding.equals(other.dynamicBranding))
			return false;
		// A null Boolean and Boolean.FALSE count as different, so an omitted flag and an explicit
		// false make two responses unequal.
		if (enableLocation == null) {
			if (other.enableLocation != null)
				return false;
		} else if (!enableLocation.equals(other.enableLocation))
			return false;
		if (error == null) {
			if (other.error != null)
				return false;
		} else if (!error.equals(other.error))
			return false;
		if (largeOrderAmount == null) {
			if (other.largeOrderAmount != null)
				return false;
		} else if (!largeOrderAmount.equals(other.largeOrderAmount))
			return false;
		if (largeOrderMinimumLeadTime == null) {
			if (other.largeOrderMinimumLeadTime != null)
				return false;
		} else if (!largeOrderMinimumLeadTime
				.equals(other.largeOrderMinimumLeadTime))
			return false;
		if (location == null) {
			if (other.location != null)
				return false;
		} else if (!location.equals(other.location))
			return false;
		if (locationCoordinates == null) {
			if (other.locationCoordinates != null)
				return false;
		} else if (!locationCoordinates.equals(other.locationCoordinates))
			return false;
		if (maximumOrderTime == null) {
			if (other.maximumOrderTime != null)
				return false;
		} else if (!maximumOrderTime.equals(other.maximumOrderTime))
			return false;
		if (minimumOrder == null) {
			if (other.minimumOrder != null)
				return false;
		} else if (!minimumOrder.equals(other.minimumOrder))
			return false;
		// Arrays.equals checks length and then each element pair with equals, so the same menus in
		// a different order make the responses unequal.
		if (!Arrays.equals(menus, other.menus))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (open == null) {
			if (other.open != null)
				return false;
		} else if (!open.equals(other.open))
			return false;
		if (operatingHours == null) {
			if (other.operatingHours != null)
				return false;
		} else if (!operatingHours.equals(other.operatingHours))
			return false;
		if (!Arrays.equals(optionGroups, other.optionGroups))
			return false;
		if (organization == null) {
			if (other.organization != null)
				return false;
		} else if (!organization.equals(other.organization))
			return false;
		if (!Arrays.equals(paymentTypes, other.paymentTypes))
			return false;
		if (smallOrderAmount == null) {
			if (other.smallOrderAmount != null)
				return false;
		} else if (!smallOrderAmount.equals(other.smallOrderAmount))
			return false;
		if (smallOrderMinimumLeadTime == null) {
			if (other.smallOrderMinimumLeadTime != null)
				return false;
		} else if (!smallOrderMinimumLeadTime
				.equals(other.smallOrderMinimumLeadTime))
			return false;
		if (state == null) {
			if (other.state != null)
				return false;
		} else if (!state.equals(other.state))
			return false;
		if (taxRate == null) {
			if (other.taxRate != null)
				return false;
		} else if (!taxRate.equals(other.taxRate))
			return false;
		if (!Arrays.equals(taxRates, other.taxRates))
			return false;
		if (tippingSettings == null) {
			if (other.tippingSettings != null)
				return false;
		} else if (!tippingSettings.equals(other.tippingSettings))
			return false;
		if (transactionId == null) {
			if (other.transactionId != null)
				return false;
		} else if (!transactionId.equals(other.transactionId))
			return false;
		if (voiceEnabled == null) {
			if (other.voiceEnabled != null)
				return false;
		} else if (!voiceEnabled.equals(other.voiceEnabled))
			return false;
		if (voiceOrdering == null) {
			if (other.voiceOrdering != null)
				return false;
		} else if (!voiceOrdering.equals(other.voiceOrdering))
			return false;
		if (zipcode == null) {
			if (other.zipcode != null)
				return false;
		} else if (!zipcode.equals(other.zipcode))
			return false;
		// Reached only when every field matched.
		return true;
	}
	@Override
	public int compare(GetMenuResponse leftSide, GetMenuResponse rightSide) {
		// Only the menus arrays are read; two responses with different names, hours or rates still
		// compare as 0 when their menus serialize alike. A null leftSide or rightSide throws
		// NullPointerException here.
		IomsMenus[] leftMenus = leftSide.menus;
		IomsMenus[] rightMenus = rightSide.menus;
		// Serializing both sides compares menus by their JSON text through MasterMenu.gson rather
		// than by IomsMenus.equals, so element order within each array changes the strings.
		String leftString = MasterMenu.gson.toJson(leftMenus);
		String rightString = MasterMenu.gson.toJson(rightMenus);
		// Any text difference gives -1 whichever side it favors, so compare(a, b) and compare(b,
		// a) both return -1 when the menus differ.
		if(!leftString.equals(rightString))
			return -1;
		else
			return 0;
	}
	
}
