/*
 * Tracks whether the current order is empty, pickup or delivery, and which of the two modes are
 * enabled. setDistroAvailability and the enable setters fill the two flags. setToDelivery and
 * setToPickup refuse a mode the flags exclude. changeFromEmpty picks a starting state from the
 * item count and the flags, and defers to the subclass's setToDefault when both modes are open.
 * Subclasses supply changeOrder and setRadioButtonsByState to react to cart totals and drive the
 * radio buttons.
 */
package biz.welrelio.ima.service.distribution;

import biz.welrelio.ima.objects.ioms_native_objects.Ioms;

public abstract  class DistributionManager {

    public static enum DistroStateEnum {
        EMPTY_ORDER, PICKUP, DELIVERY
    }

    /**
     * Starts as EMPTY_ORDER; subclasses may write it directly.
     */
    protected DistroStateEnum state = DistroStateEnum.EMPTY_ORDER;
    private boolean deliveryDetailsAreSet;
    private boolean deliveryAddressConfirmed=false;

    public synchronized DistroStateEnum getState() {
        return state;
    }

    public synchronized void setState(DistroStateEnum state) {
        this.state = state;
    }

    public synchronized boolean isDeliveryDetailsAreSet() {
        return deliveryDetailsAreSet;
    }

    public synchronized void setDeliveryDetailsAreSet(boolean _deliveryDetailsAreSet) {
        this.deliveryDetailsAreSet = _deliveryDetailsAreSet;
    }

    /**
     * Defaults to true while pickupEnabled defaults to false, so a fresh manager counts as
     * delivery-only until the flags are set.
     */
    protected boolean deliveryEnabled=true;

    public synchronized boolean isDeliveryEnabled() {
        return deliveryEnabled;
    }

    public synchronized void setDeliveryEnabled(boolean deliveryEnabled) {
        this.deliveryEnabled = deliveryEnabled;
    }

    @Override
    public String toString() {
        return "DistributionManager [state=" + state + ", deliveryDetailsAreSet=" + deliveryDetailsAreSet + ", deliveryEnabled="
                + deliveryEnabled + ", pickupEnabled=" + pickupEnabled + "]";
    }

    /**
     * Needs both the DELIVERY state and the flag, so clearing the flag later makes this false
     * without changing state.
     */
    public boolean isDelivery() {
        return deliveryEnabled && state == DistroStateEnum.DELIVERY;
    }

    public void setToCleared() {
        state = DistroStateEnum.EMPTY_ORDER;
    }

    /**
     * Does nothing when only pickup is enabled. For example, pickupEnabled true and
     * deliveryEnabled false leaves state as it was.
     */
    public void setToDelivery() {
        if(!isPickupOnly()) {
            state = DistroStateEnum.DELIVERY;
        }
    }

    public void setToPickup() {
        if(!isDeliveryOnly()) {
            state = DistroStateEnum.PICKUP;
        }
    }

    public boolean isEmpty() {
        return state == DistroStateEnum.EMPTY_ORDER;
    }

    public abstract void setRadioButtonsByState(final DistroRadioButtonView radioButtonView, final double total, final int itemCount);

    /**
     * The order of checks matters: an empty cart clears the state even when only one mode is
     * enabled.
     */
    protected void changeFromEmpty(int itemsInCart) {
        if (itemsInCart == 0) {
            setToCleared();
        } else if (isDeliveryOnly()) {
            setToDelivery();
        }else if(isPickupOnly()){
            setToPickup();
        } else{
            setToDefault();
        }
    }

    public abstract void setToDefault();

    private boolean isPickupOnly() {
        return pickupEnabled&&!deliveryEnabled;
    }

    private boolean pickupEnabled;

    public synchronized boolean isPickupEnabled() {
        return pickupEnabled;
    }

    public synchronized void setPickupEnabled(boolean pickupEnabled) {
        this.pickupEnabled = pickupEnabled;
    }

    public abstract void changeOrder(double cartTotal, int itemsInCart);

    public boolean isdeliveryEnabled() {
        return deliveryEnabled;
    }

    public boolean isDeliveryOnly() {
        return deliveryEnabled && !pickupEnabled;
    }

    /**
     * A null Boolean counts as false.
     */
    public void setDeliveryEnabled(Boolean deliveryCapable) {
        if(deliveryCapable!=null) {
            deliveryEnabled = deliveryCapable.booleanValue();
        }else {
            deliveryEnabled = false;
        }
    }

    /**
     * Matching is by substring with either capital, and a service that names both words counts
     * as both. Flags are only ever set to true here, never cleared, so earlier settings
     * remain.
     */
    public void setDistroAvailability(Ioms selectedIoms) {

        // Example: on a fresh manager, services ["Curbside Pickup"] set pickupEnabled while
        // deliveryEnabled keeps its default true, so changeFromEmpty reaches setToDefault.
        for(String service:selectedIoms.services){
            if(service.contains("pickup")||service.contains("Pickup")){
                pickupEnabled=true;
            }
            if(service.contains("delivery")||service.contains("Delivery")){
                deliveryEnabled=true;
            }
        }
    }

    /**
     * Overrides whatever setDistroAvailability set.
     */
    public void setToDeliveryOnly() {
        pickupEnabled=false;
        deliveryEnabled=true;
    }

    /**
     * Kept apart from the state and not included in toString.
     */
    public boolean addressConfirmed(){
        return deliveryAddressConfirmed;
    }

    public void setAddressConfirmed(boolean confirmation){
        deliveryAddressConfirmed=confirmation;
    }
}
