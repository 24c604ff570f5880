/*
 * Aggregates one customer's distribution details: a contact profile, a street address model, arena
 * seat details and free-form details, plus the chosen delivery destination. loadProfile and
 * saveProfile move all four between stored settings and objects as Gson JSON under fixed keys.
 * loadProfile must therefore run before the address and detail accessors, which dereference those
 * objects. The destination string decides which detail object isVerified checks and which zip code
 * get9zip returns.
 */
package biz.welrelio.ima.service.distribution;

import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.distribution.model.DeliveryAddressModel;
import biz.welrelio.ima.service.menu.MasterMenu;

public class DistributionObject {

	/**
	 * Null until loadProfile or setAddressFields assigns it; the address pass-through getters
	 * dereference it.
	 */
	private DeliveryAddressModel addressModel;
	/**
	 * Public, and read directly by ArenaFields to fill the arena inputs.
	 */
	public DeliveryDetailsArena arenaFields;
	private DeliveryDetailsFreeForm freeFormFields;
	/**
	 * Compared against the exact strings "Street Address" and "Arena Seat". Any other value,
	 * including null, selects free-form handling.
	 */
	private String deliveryDestination;
	private OrderContactProfile orderContactProfile;

	/**
	 * Keys under which each profile is stored. NO_PROFILE_FOUND is the default passed to the
	 * settings lookup to mark a missing entry.
	 */
	private static final String PICKUP_PROFILE= "pickup";
	private static final String ADDRESS_PROFILE= "address";
	private static final String ARENA_PROFILE= "Arena";
	private static final String FREE_FORM_PROFILE= "freeForm";
	private static final String NO_PROFILE_FOUND = "noProfileFound";

	public synchronized DeliveryAddressModel getAddressModel() {
		return addressModel;
	}

	public synchronized void setAddressModel(DeliveryAddressModel addressModel) {
		this.addressModel = addressModel;
	}

	public synchronized DeliveryDetailsArena getArenaFields() {
		return arenaFields;
	}

	public synchronized void setArenaFields(DeliveryDetailsArena arenaFields) {
		this.arenaFields = arenaFields;
	}

	public synchronized DeliveryDetailsFreeForm getFreeFormFields() {
		return freeFormFields;
	}

	public synchronized void setFreeFormFields(DeliveryDetailsFreeForm freeFormFields) {
		this.freeFormFields = freeFormFields;
	}

	public synchronized OrderContactProfile getOrderContactProfile() {
		return orderContactProfile;
	}

	public synchronized void setOrderContactProfile(OrderContactProfile pickupProfile) {
		this.orderContactProfile = pickupProfile;
	}

	/**
	 * Returns the pickup key, under which the order contact profile is stored.
	 */
	public static synchronized String getOrderContactProfileString() {
		return PICKUP_PROFILE;
	}

	public static synchronized String getAddressProfile() {
		return ADDRESS_PROFILE;
	}

	public static synchronized String getArenaProfile() {
		return ARENA_PROFILE;
	}

	public static synchronized String getFreeFormProfile() {
		return FREE_FORM_PROFILE;
	}

	public static synchronized String getNoProfileFound() {
		return NO_PROFILE_FOUND;
	}

	/**
	 * A null interface makes every profile start empty instead of being read from storage.
	 */
	public void loadProfile(DistroService_interface interfaceToActivity){
		String rawPickup,rawAddress=null,rawArena=null,rawFreeForm=null;
		if(interfaceToActivity!=null){
			rawPickup=interfaceToActivity.getFromStoredSettings(PICKUP_PROFILE,NO_PROFILE_FOUND); 
			rawAddress=interfaceToActivity.getFromStoredSettings(ADDRESS_PROFILE,NO_PROFILE_FOUND); 
			rawArena=interfaceToActivity.getFromStoredSettings(ARENA_PROFILE,NO_PROFILE_FOUND); 
			rawFreeForm=interfaceToActivity.getFromStoredSettings(FREE_FORM_PROFILE,NO_PROFILE_FOUND);
		}else{
			rawPickup=NO_PROFILE_FOUND;
			rawAddress=NO_PROFILE_FOUND;
			rawArena=NO_PROFILE_FOUND;
			rawFreeForm=NO_PROFILE_FOUND;
		}

		// A stored value equal to the marker itself is also treated as absent.
		if(rawPickup.equals(NO_PROFILE_FOUND)){
			orderContactProfile=new OrderContactProfile();
		}else{
			orderContactProfile=MasterMenu.gson.fromJson(rawPickup, OrderContactProfile.class);
		}

		if(rawAddress.equals(NO_PROFILE_FOUND)){
			setAddressFields(new DeliveryAddressModel());
		}else{
			setAddressFields(MasterMenu.gson.fromJson(rawAddress, DeliveryAddressModel.class));
		}

		if(rawArena.equals(NO_PROFILE_FOUND)){
			arenaFields=new DeliveryDetailsArena();
		}else{
			// Gson builds the object through its default constructor, so fields missing from the
			// JSON keep their "" initial values.
			arenaFields=MasterMenu.gson.fromJson(rawArena, DeliveryDetailsArena.class);
		}

		if(rawFreeForm.equals(NO_PROFILE_FOUND)){
			freeFormFields=new DeliveryDetailsFreeForm();
		}else{
			freeFormFields=MasterMenu.gson.fromJson(rawFreeForm, DeliveryDetailsFreeForm.class);
		}
	}

	/**
	 * Each object is serialised and stored under the same key loadProfile reads, so a save
	 * followed by a load restores all four. The interface must be non-null here.
	 */
	public void saveProfile(DistroService_interface interfaceToActivity){

		String rawPickup=MasterMenu.gson.toJson(orderContactProfile);
		String rawAddress=MasterMenu.gson.toJson(getAddressFields());
		String rawArena=MasterMenu.gson.toJson(arenaFields);
		String rawFreeForm=MasterMenu.gson.toJson(freeFormFields);
		interfaceToActivity.storeValuesInStorredSettings(PICKUP_PROFILE, rawPickup);
		interfaceToActivity.storeValuesInStorredSettings(ADDRESS_PROFILE, rawAddress);
		interfaceToActivity.storeValuesInStorredSettings(ARENA_PROFILE, rawArena);
		interfaceToActivity.storeValuesInStorredSettings(FREE_FORM_PROFILE, rawFreeForm);
	}

	/**
	 * True only before loadProfile runs or after a null profile is set, since loadProfile always
	 * assigns one.
	 */
	public boolean noPickupProfile(){
		return orderContactProfile==null;
	}

	public String getNameForAddress(){
		return getAddressFields().getDelivDetailsNameStr();
	}

	public String getAddress1(){
		return getAddressFields().getDelivDetailsAddressLine_1_Str();
	}

	public String getAddress2(){
		return getAddressFields().getDelivDetailsAddressLine_2_str();
	}

	/**
	 * For street addresses, the model derives a nine-digit zip from the given zipcode. Otherwise
	 * the menu's zipcode is returned and the argument is ignored.
	 */
	public String get9zip(String deliveryZipcode){
		if(isStreetAddress()){
			return getAddressFields().get9DigitZipCode(deliveryZipcode);
		}else{
			return MasterMenu.zipcode;
		}
	}

	public String getArenaForIoms(){
		return arenaFields.formatForIOMS();
	}

	public String getAddressForIoms(){
		return getAddressFields().formatForIOMS();
	}

	public String getFreeFormForIoms(){
		return freeFormFields.formatForIOMS();
	}

	public String getCity(){
		return getAddressFields().getDelivDetailsCityStr();
	}

	@Override
	public String toString() {
		return "DistributionObject [addressModel=" + addressModel + ", arenaFields="
				+ arenaFields + ", freeFormFields=" + freeFormFields + ", pickupProfile=" + orderContactProfile + "]";
	}

	/**
	 * Name and phone go to the contact profile of the distribution data held by ClientFacade's
	 * state, which may be a different object from this one. Only the details are written to this
	 * object's fields.
	 */
	public void setFreeFormFields(String name,String details,String phone){
		ClientFacade.getState().getDistroData().getOrderContactProfile().setCustomerName(name);
		freeFormFields.details=details;
		ClientFacade.getState().getDistroData().getOrderContactProfile().setCustomerPhone(phone);
	}

	public String getFreeFormName(){
		return ClientFacade.getState().getDistroData().getOrderContactProfile().getCustomerName();
	}

	public String getFreeFormDetails(){
		return freeFormFields.details;
	}

	public String getFreeFormPhone(){
		return ClientFacade.getState().getDistroData().getOrderContactProfile().getCustomerPhone();
	}

	public String getAddressState() {
		return getAddressFields().getDelivDetailsStateStr();
	}

	public String getAddressZipCode() {
		return getAddressFields().getDelivDetailsZipcodeStr();
	}

	/**
	 * Requires addressModel to be set, for example by loadProfile.
	 */
	public void setAddressFields(String name,String add1,String add2, String city,String state,String zip,String phone) {
		addressModel.setFields(name,add1,add2,city,state,zip,phone);
	}

	public String getAddressName() {
		return getAddressFields().getDelivDetailsNameStr();
	}

	public String getZip(){
		return getAddressFields().getDelivDetailsZipcodeStr();
	}

	public String getAddressPhone(){
		return getAddressFields().getDelivDetailsPhone();
	}

	/**
	 * Returns an empty string instead of failing when no address model is set.
	 */
	public String getSumerizedAddress() {
		DeliveryAddressModel address=getAddressFields();
		String result="";
		if(address!=null){
			result=address.getSummarizedAddress();
		}else{
			result="";
		}
		return result;
	}

	public String get9zip() {
		return getAddressFields().get9DigitZipCode();
	}

	public DeliveryAddressModel getAddressFields() {
		return addressModel;
	}

	public void setAddressFields(DeliveryAddressModel addressFields) {
		this.addressModel = addressFields;
	}

	public String getDeliveryDestination() {
		return deliveryDestination;
	}

	/**
	 * Protected, so only this package or subclasses can choose the destination.
	 */
	protected synchronized void setDeliveryDestination(String deliveryDestination) {
		this.deliveryDestination = deliveryDestination;
	}

	public boolean isStreetAddress(){
		return deliveryDestination!=null&&deliveryDestination.equals("Street Address");
	}

	public boolean isArenaSeat(){
		return deliveryDestination!=null&&deliveryDestination.equals("Arena Seat");
	}

	/**
	 * Example: destination "Arena Seat" with row and section filled but seat empty yields false. A
	 * null destination checks the free-form details.
	 */
	public boolean isVerified() {
		boolean result;
		if(isStreetAddress()){
			result=addressModel.isVerified();
		}else if(isArenaSeat()){
			result=arenaFields.isVerified();
		}else{
			result=freeFormFields.isVerified();
		}
		return result;
	}

}
