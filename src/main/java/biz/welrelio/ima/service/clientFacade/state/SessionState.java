/*
 * Holds the mutable state of one ordering session: the current screen, the chosen location and its
 * data, menus and options, ordered items, tax, fees, tip, payment and checkout progress. Most
 * fields are reached through synchronized getters and setters that lock this object, so one
 * reference is read or swapped at a time. The objects they return are shared and not guarded by
 * that lock. A few fields are public and bypass the accessors. Fields start with fresh default
 * objects, so most getters return non-null before any setter runs; paymentState,
 * checkoutWizardState, distroManager and customSettings start null.
 */
package biz.welrelio.ima.service.clientFacade.state;

import biz.welrelio.ima.activities.confirmOrder.OrderTimeoutDialog;
import biz.welrelio.ima.activities.selectLocation.LocationSearchModel;
import biz.welrelio.ima.dynamic_options_2.DynamOptionMap;
import biz.welrelio.ima.objects.ioms_native_objects.DynamicBranding;
import biz.welrelio.ima.objects.ioms_native_objects.Ioms;
import biz.welrelio.ima.objects.modelClasses.TippingSettings;
import biz.welrelio.ima.service.customBuild.CustomSettings;
import biz.welrelio.ima.service.distribution.DistributionManager;
import biz.welrelio.ima.service.distribution.DistributionObject;
import biz.welrelio.ima.service.menu.AvailableMenus;
import biz.welrelio.ima.service.menu.MasterMenuOptionMap;
import biz.welrelio.ima.service.modifyOption.DynamicOptionListener;
import biz.welrelio.ima.service.order.DeliveryFee;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.ima.service.order.Tax;
import biz.welrelio.ima.service.order.checkoutWizard.CheckoutWizardModel;
import biz.welrelio.ima.service.orderTime.TimeDataModel;
import biz.welrelio.ima.service.tipping.TipModel;

import java.util.TreeMap;

public class SessionState {

	/**
	 * Every new session starts on the location selection screen.
	 */
	private ViewState viewState = ViewState.SELECT_LOCATION;
	public LocationSearchModel locationModel = new LocationSearchModel();
	private PaymentState paymentState;
	private CheckoutWizardModel checkoutWizardState;

	/**
	 * Reads deliveryFee, which is declared further down but is still initialised when the object
	 * is built, so this never sees null unless null is set.
	 */
	public synchronized DeliveryFee getDeliveryFee() {
		return deliveryFee;
	}

	public synchronized void setDeliveryFee(DeliveryFee deliveryFee) {
		this.deliveryFee = deliveryFee;
	}

	/**
	 * This has not been thread safe coded.
	 */
	public TreeMap<Integer, DynamicOptionListener> dynamicOptionViewMap = new TreeMap<Integer, DynamicOptionListener>();
	private DeliveryFee deliveryFee = new DeliveryFee();

	/**
	 * Starts DORMANT and changes only through the synchronized setter below.
	 */
	private OrderTimeoutDialog.OrderTimoutDialogState orderTimeoutDialogState = OrderTimeoutDialog.OrderTimoutDialogState.DORMANT;

	public synchronized OrderTimeoutDialog.OrderTimoutDialogState getOrderTimeoutDialogState() {
		return orderTimeoutDialogState;
	}

	public synchronized void setOrderTimeoutDialogState(
			OrderTimeoutDialog.OrderTimoutDialogState orderTimeoutDialogState) {
		this.orderTimeoutDialogState = orderTimeoutDialogState;
	}

	/**
	 * Volatile lets unsynchronized reads see the latest value, while the accessors also lock this
	 * object.
	 */
	private volatile OrderService.OrderStateEnum orderCheckoutstate = OrderService.OrderStateEnum.BUILDING_ORDER;
	public TipModel tipState = new TipModel(new TippingSettings());
	public MinimumOrderState minimumOrderState = new MinimumOrderState();
	public DynamicBranding dynamBran = new DynamicBranding();
	private Ioms locationIoms = new Ioms();
	private DistributionObject distroData = new DistributionObject();
	private DistributionManager distroManager;
	private OrderedItemState orderedItemState = new OrderedItemState();
	/**
	 * Relies on orderedItemState on the line above already being set, since field initialisers run
	 * in textual order; moving this line above it would throw a NullPointerException. Tax receives
	 * the item collection of the first OrderedItemState only, and setOrderedItemState does not
	 * rebuild tax.
	 */
	public Tax tax = new Tax(this.getOrderedItemState().getOrderedItems());
	public DynamOptionMap dynamicOption = new DynamOptionMap();
	private AvailableMenus menus = new AvailableMenus();
	private MasterMenuOptionMap optionMap = new MasterMenuOptionMap();
	private TimeDataModel timeData = new TimeDataModel();
	public CustomSettings customSettings;

	/**
	 * Reads the same field as getOrderCheckoutState further down; the two differ only in
	 * capitalisation.
	 */
	public synchronized OrderService.OrderStateEnum getOrderCheckoutstate() {
		return orderCheckoutstate;
	}

	/**
	 * Writes the same field as setOrderCheckoutState further down; either call has the same
	 * effect.
	 */
	public synchronized void setOrderCheckoutstate(
			OrderService.OrderStateEnum orderCheckoutstate) {
		this.orderCheckoutstate = orderCheckoutstate;
	}

	public synchronized void setCheckoutWizardState(CheckoutWizardModel checkoutWizardState) {
		this.checkoutWizardState = checkoutWizardState;
	}

	public synchronized OrderedItemState getOrderedItemState() {
		return orderedItemState;
	}

	public synchronized void setOrderedItemState(
			OrderedItemState orderedItemState) {
		this.orderedItemState = orderedItemState;
	}

	public synchronized DistributionManager getDistroManager() {
		return distroManager;
	}

	public synchronized Ioms getLocationIoms() {
		return locationIoms;
	}

	public synchronized void setLocationIoms(Ioms locationIoms) {
		this.locationIoms = locationIoms;
	}

	public synchronized void setDistroManager(DistributionManager distroManager) {
		this.distroManager = distroManager;
	}

	public synchronized DistributionObject getDistroData() {
		return distroData;
	}

	public synchronized void setDistroData(DistributionObject distroData) {
		this.distroData = distroData;
	}

	/**
	 * Same field as getOrderCheckoutstate above.
	 */
	public synchronized OrderService.OrderStateEnum getOrderCheckoutState() {
		return orderCheckoutstate;
	}

	/**
	 * Same field as setOrderCheckoutstate above.
	 */
	public synchronized void setOrderCheckoutState(OrderService.OrderStateEnum state) {
		this.orderCheckoutstate = state;
	}

	public synchronized ViewState getViewState() {
		return viewState;
	}

	public synchronized void setViewState(ViewState viewState) {
		this.viewState = viewState;
	}

	@Override
	public String toString() {
		return "SessionState [viewState=" + viewState + ", paymentState="
				+ paymentState + ", checkoutWizardState="
				+ checkoutWizardState + ", orderCheckoutstate="
				+ orderCheckoutstate + ", tipState=" + tipState
				+ ", locationIoms=" + locationIoms + ", distroData="
				+ distroData + ", distroManager=" + distroManager
				+ ", orderedItemState=" + orderedItemState
				+ ", dynamicMap=" + ", menus="+ menus 
				+  ", optionMap="+ optionMap+ "]";
	}

	/**
	 * Unlike most accessors in this class, this pair is not synchronized, so it does not take the
	 * lock the other accessors use.
	 */
	public PaymentState getPaymentState() {
		return paymentState;
	}

	public void setPaymentState(PaymentState paymentState) {
		this.paymentState = paymentState;
	}

	/**
	 * Not synchronized, while setCheckoutWizardState is.
	 */
	public CheckoutWizardModel getCheckoutWizardState() {
		return checkoutWizardState;
	}

	/**
	 * Not synchronized; tipState is also public, so callers may bypass this setter.
	 */
	public void setTipState(TipModel tipModel) {
		tipState = tipModel;
	}

	public TipModel getTipState() {
		return tipState;
	}

	public synchronized TimeDataModel getTimeData() {
		return timeData;
	}

	public synchronized void setTimeData(TimeDataModel timeData) {
		this.timeData = timeData;
	}

	/**
	 * Returns the result of asking the stored menus object, not the stored object itself as
	 * getMenus does.
	 */
	public synchronized AvailableMenus getAvailableMenus() {
		return menus.getAvailableMenus();
	}
	public synchronized AvailableMenus getMenus() {
		return menus;
	}

	public synchronized void setMenus(AvailableMenus menus) {
		this.menus = menus;
	}

	public synchronized MasterMenuOptionMap getOptionMap() {
		return optionMap;
	}

	public synchronized void setOptionMap(MasterMenuOptionMap optionMap) {
		this.optionMap = optionMap;
	}


	

}
