/*
 * Manages the ordered items of one checkout and turns them into a placed, paid order. The items,
 * the tax, the delivery fee, the tip and the checkout state all live in ClientFacade.getState(),
 * so every caller and thread reads the same values. processOrder runs on a pool thread: it checks
 * payment and distribution, then calls placeOrder. placeOrder schedules a TimerTask on a shared
 * Timer that posts a NewOrderRequest, or polls the review endpoint after a timeout, while a second
 * pool task waits for a final state. Date/time, distribution and tipping work is delegated to
 * replaceable static service instances that configureMenuData loads from a menu response.
 */
package biz.welrelio.ima.service.order;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import biz.welrelio.ima.activities.confirmOrder.ConfirmOrderInterface;
import biz.welrelio.ima.activities.confirmOrder.HostActivity;
import biz.welrelio.ima.activities.confirmOrder.Order_Addaptor;
import biz.welrelio.ima.activities.menuSwiper.MenuSwiper;
import biz.welrelio.ima.activities.modifyItem.ModifyItem;
import biz.welrelio.ima.activities.settings.DebugSettings;
import biz.welrelio.ima.activities.shared.ExpandableListAdapter;
import biz.welrelio.ima.core.IomsOrderCore;
import biz.welrelio.ima.core.SuccessfulOrderListener;
import biz.welrelio.ima.objects.communicationClasses.GetMenuResponse;
import biz.welrelio.ima.objects.communicationClasses.NewOrderRequest;
import biz.welrelio.ima.objects.communicationClasses.NewOrderResponse;
import biz.welrelio.ima.objects.communicationClasses.PostPaymentDetailsRequest;
import biz.welrelio.ima.objects.communicationClasses.PostPaymentDetailsResponse;
import biz.welrelio.ima.objects.ioms_native_objects.TaxObject;
import biz.welrelio.ima.objects.modelClasses.PaymentTypes;
import biz.welrelio.ima.service.RemoveItemInterface;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.distribution.DistributionObject;
import biz.welrelio.ima.service.distribution.DistroRadioButtonView;
import biz.welrelio.ima.service.distribution.DistroService;
import biz.welrelio.ima.service.distribution.FreeFormFields;
import biz.welrelio.ima.service.menu.FutureOrderInterface;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.menu.OrderSummaryItem;
import biz.welrelio.ima.service.menu.iomsNotSetException;
import biz.welrelio.ima.service.modifyOption.interfaces.RequieredOptionInterface;
import biz.welrelio.ima.service.operationalNotes.OperationalNote_Service;
import biz.welrelio.ima.service.order.checkoutWizard.CheckoutWizardModel;
import biz.welrelio.ima.service.orderTime.DateTimePicker_Service;
import biz.welrelio.ima.service.payment.ConfirmOrderPaymentInterface;
import biz.welrelio.ima.service.payment.PaySelect_Service;
import biz.welrelio.ima.service.payment.PaymentResponseObject;
import biz.welrelio.ima.service.payment.PaymentToOrder_interface;
import biz.welrelio.ima.service.tipping.TipModel;
import biz.welrelio.ima.service.tipping.TipNotSetException;
import biz.welrelio.ima.service.tipping.TippingException;
import biz.welrelio.ima.service.tipping.TippingService;
import biz.welrelio.ima.utils.DecimalFormatter;
import biz.welrelio.ima.utils.DisplayMessage;
import biz.welrelio.ima.utils.GPSNullCoordinantsException;
import biz.welrelio.ima.utils.GPSTracker;
import biz.welrelio.ima.utils.threading.ThreadPoolUtils;
import biz.welrelio.ima.utils.threading.UiThreadGuard;

import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.TreeSet;

public class OrderService
{
	/**
	 * Replaced on every placeOrder call, so its startTimer reschedules the task with that call's
	 * payment type.
	 */
	protected static OrderVerificationService orderVerificationService;
	public static boolean contactMeWithOrderIssues;
	public static DistributionObject distribution_object;
	public static ExpandableListAdapter expListAdapter;
	private static Order_Addaptor orderSummaryAdaptor;
	/**
	 * Written into NewOrderRequest.distributionType by setPickupDeliveryLabel, depending on
	 * whether delivery is selected.
	 */
	static final String DISTRIBUTION_TYPE_PICKUP  = "PickUp";
	static final String DISTRIBUTION_TYPE_DELIVERY = "Delivery";
	/**
	 * searchForUpdateAfterTimeout prefixes this with MasterMenu.getServer() and appends
	 * MasterMenu.transactionId.
	 */
	protected static final String	ORDER_REVIEW_SUB_URL					 = "ioms/api/order/review/?transactionId=";
	static IomsOrderCore iomsOrderCore= new IomsOrderCore();
	/**
	 * Set from orderId when a post succeeds or a poll returns one; the no-argument cancelOrder
	 * sends this value, which stays null until such a response arrives.
	 */
	protected static String orderNumber;
	public static PaySelect_Service paymentSelecter = new PaySelect_Service();
	static ConfirmOrderInterface confirmOrderInterface;
	static NewOrderResponse iomsOrderResponse;
	/**
	 * One Timer serves every placement, so placement tasks run one after another on its single
	 * background thread.
	 */
	private static Timer timer = new Timer();
	//transaction ids that orders have already been posted for
	private static TreeSet<String> transactionIds = new TreeSet<>();
	
	/**
	 * Each value gets notifyItemLacksRequiredOptions from checkOrderForRequired; the keys only
	 * decide the iteration order.
	 */
	public static TreeMap<String, OrderServiceListener> orderService = new TreeMap<String, OrderServiceListener>();
	
	/**
	 * Both labels start empty and are replaced only when a menu response carries a non-null label.
	 */
	private static String labelForPickup = "";
	private static String labelForDelivery ="";
	private static TippingService tipService = new TippingService();
	private static DateTimePicker_Service dateTimeService = new DateTimePicker_Service();
	private static DistroService distroService = new DistroService();
	private static CheckoutWizardModel wizardModel = new CheckoutWizardModel();

	public static CheckoutWizardModel getCheckoutWizardModel()
	{
		return wizardModel;
	}

	public static synchronized DateTimePicker_Service getDateTimeService()
	{
		return dateTimeService;
	}

	public static synchronized void setDateTimeService(DateTimePicker_Service dateTimeService)
	{
		OrderService.dateTimeService = dateTimeService;
	}
	
	public static synchronized DistroService getDistroService()
	{
		return distroService;
	}

	/**
	 * A null argument is swapped for a new DistroService, so the delegating methods below always
	 * have an instance to call.
	 */
	public static synchronized void setDistroService(DistroService distroService)
	{
		OrderService.distroService = distroService;
		if (OrderService.distroService == null)
		{
			OrderService.distroService = new DistroService();
			
		}
		
	}
	
	/**
	 * placeOrder does not post the order itself. It installs a verification service, starts
	 * placeOrderTask on the timer, and blocks a pool thread in a loop until the state leaves
	 * VERIFIED_DISTROBUTION and ORDER_TIMED_OUT. The listener then runs on that pool thread, not
	 * on the UI thread, and receives whatever response is stored at that moment.
	 */
	public static void placeOrder(final DisplayMessage messages, final PaymentTypes paymentType , final SuccessfulOrderListener successfulOrderListener) {
		
		
		orderVerificationService = new OrderVerificationService() {
			
			@Override
			public void startTimer(NewOrderResponse iomsOrderResponse, ConfirmOrderInterface confirmOrderInterface) {
				
				// locationUpdateInterval is in seconds. For example, 5 schedules the next attempt
				// after 5 * 1000 = 5000 ms, and a missing interval retries after 1000 ms.
				if (iomsOrderResponse.locationUpdateInterval != null)
				{
					timer.schedule(placeOrderTask(paymentType), iomsOrderResponse.locationUpdateInterval * 1000);
				}else
				{
					timer.schedule(placeOrderTask(paymentType), 1000);
				}
				
			}
			
			@Override
			public void setOrderState(OrderStateEnum error) {
				// The state is stored in the shared ClientFacade state, so the waiting loop below
				// sees every change the verification service makes.
				setState(error);
				
			}
			
			@Override
			public OrderStateEnum getOrderState() {
			
				return OrderService.getState();
			}
		};
		
		
		ThreadPoolUtils.post(new Runnable() {
			
			@Override
			public void run() {
			
				// A delay of 0 runs the first attempt as soon as the timer thread is free. If the
				// state is not yet VERIFIED_DISTROBUTION, the task does nothing and the loop exits
				// at once.
				timer.schedule(placeOrderTask(paymentType), 0);
				
				// wait while the order is sent or polled after a timeout; the wait ends when it is
				// verified, has failed or was cancelled by the user
				while (OrderService.getState() == OrderStateEnum.VERIFIED_DISTROBUTION
						|| OrderService.getState() == OrderStateEnum.ORDER_TIMED_OUT)
				{
				}
				// This is reached when placement ends in ORDER_VERIFIED, ERROR or any state
				// outside the two waiting states.
				successfulOrderListener.onSuccessfullOrderPlaced(getIomsOrderResponse());
				
			}
		});
		
	}

	/**
	 * Each call builds a new one-shot task. A task decides what to do from the state when it runs,
	 * not when it was scheduled, so a rescheduled task after a timeout polls instead of posting
	 * again.
	 */
	private static TimerTask placeOrderTask(final PaymentTypes paymentType) {
	
		return new TimerTask() {
		
			@Override
			public void run() {
			
				// Every exception here goes through placementFailed, which sets ERROR; without
				// that, the waiting loop in placeOrder would never end.
				if (OrderService.getState() == OrderStateEnum.ORDER_TIMED_OUT)
				{
					try
					{
						Log.i("Order Service", "Search For updates");
						searchForUpdateAfterTimeout(); 
					} catch (iomsNotSetException e)
					{
						placementFailed(e);
					} catch (PlaceOrderException e) {
						
						placementFailed(e);
					} catch (RuntimeException e) {
						placementFailed(e);
					}
				}
				else if (OrderService.getState() == OrderStateEnum.VERIFIED_DISTROBUTION)
				{
					GPSTracker gps;
					try
					{
						// When MasterMenu has no coordinates, a tracker built on the activity
						// context is used instead; the exception is only logged.
						gps = MasterMenu.getGps();
					} catch (GPSNullCoordinantsException e)
					{
						gps = new GPSTracker(confirmOrderInterface.getActivityContext());
						e.printStackTrace();
					}
					
					try {
						// The request combines the ordered items, a debug coordinate override from
						// preferences, the delivery address, the back-end date, the current tip
						// value, the pickup name, the payment id, the distribution data and the
						// tracker.
						NewOrderRequest orderObject = new NewOrderRequest(getOrderedItems().getOrderedItemsList(),
								confirmOrderInterface.getActivityContext(), gpsOverride(confirmOrderInterface.getActivityContext()
								.getSharedPreferences(
										"MyPrefsFile",
										Context.MODE_PRIVATE)), 
										DistroService.getDeliveryAddressString(),
										ClientFacade.getState().getTimeData().getFullBackEndDate(),
										Double.valueOf(ClientFacade.getState().tipState.getValue()),
										PaySelect_Service.getNameForPickup(),
										paymentType.getId(),
										ClientFacade.getState().getDistroData().get9zip(),
										gps);
						
						// The distribution type must be set before posting, as the request
						// constructor does not receive it.
						orderObject = setPickupDeliveryLabel(orderObject);
						// The GPSTracker is passed where postOrder expects a Context, so
						// GPSTracker is a Context type.
						postOrder(getIomsOrderResponse(), iomsOrderCore, orderObject, new SuccessfulOrderListener() {
							
							@Override
							public void onSuccessfullOrderPlaced(NewOrderResponse response) {
								
								// The new response is stored first, because verifyOrderResponse
								// and the waiting loop both read it through getIomsOrderResponse.
								setIomsOrderResponse(response);
								// the order that a cancel from the timeout dialog refers to
								if (response.orderId != null) orderNumber = String.valueOf(response.orderId);
								try
								{
									orderVerificationService.verifyOrderResponse(getIomsOrderResponse(), confirmOrderInterface);
									
									
								} catch (PlaceOrderException e)
								{
									placementFailed(e);
								}
							}
						}, gps);
					} catch (PlaceOrderException | RuntimeException e)
					{
						placementFailed(e);
					}
				}
			}
			
			// The poll is skipped while the state is BUILDING_ORDER. Only a body containing
			// "transactionId" is parsed, and its status is merged into the stored response rather
			// than replacing it. Malformed JSON is only logged.
			private void searchForUpdateAfterTimeout()
					throws iomsNotSetException, PlaceOrderException {
				try {
					if (OrderService.getState() != OrderStateEnum.BUILDING_ORDER)
					{
						String response = MasterMenu.rest.GET(MasterMenu.getServer()
								+ ORDER_REVIEW_SUB_URL + MasterMenu.transactionId);
						if (response != null && response.contains("transactionId")) {
							NewOrderResponse responseObject = MasterMenu.gson.fromJson(response,
									NewOrderResponse.class);
							
							getIomsOrderResponse().updateStatus(responseObject);
							
							if (responseObject.orderId != null) {
								orderNumber = String.valueOf(responseObject.orderId);
							}
						}
					}
				} catch (JsonSyntaxException e) {
					
					e.printStackTrace();
				}

				// Verification runs even when the poll produced nothing, so the stored response
				// still decides the next state.
				orderVerificationService.verifyOrderResponse(iomsOrderResponse,
						confirmOrderInterface);
			}
		};
	}

	/**
	 * Ends the placement with the failure shown to the user, so the wait in placeOrder ends and
	 * the shared timer lives on.
	 */
	private static void placementFailed(final Exception e)
	{
		e.printStackTrace();
		// ERROR is set before the UI callback is posted, so the waiting loop can end without
		// waiting for the UI thread.
		setState(OrderStateEnum.ERROR);
		UiThreadGuard.post(new Runnable() {
			
			@Override
			public void run() {
				confirmOrderInterface.onOrderVerificationError(e.getMessage());
			}
		});
	}

	/**
	 * Returns {latitude, longitude} only when the preference "autoOrManualGpsCoords" is false and
	 * both debug values are non-null. The preference defaults to true, so a missing setting gives
	 * null, meaning no override. Any exception while reading also gives null.
	 */
	static String[] gpsOverride(SharedPreferences storedSettings) {
		String[] gpsOverride = null;
		try {
			
			Boolean gpsOn = storedSettings.getBoolean(
					"autoOrManualGpsCoords", true);
			
			if (!gpsOn) {
				final String overrideLat = DebugSettings.getDebugRequest().getLatitude();
				final String overrideLon = DebugSettings.getDebugRequest().getLongitude();

				if (overrideLat != null && overrideLon != null) gpsOverride = new String[] { overrideLat, overrideLon };
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return gpsOverride;
	}

	/**
	 * Mutates the given request and returns the same object.
	 */
	static NewOrderRequest setPickupDeliveryLabel(NewOrderRequest orderObject) {
		
		if (distroService.deliverySelected())
		{
			orderObject.distributionType = DISTRIBUTION_TYPE_DELIVERY;
		}else
		{
			orderObject.distributionType = DISTRIBUTION_TYPE_PICKUP ;
		}
		
		return orderObject;
	}
	
	static void postOrder(NewOrderResponse iomsOrderResponse, IomsOrderCore iomsOrderCore, NewOrderRequest orderObject ,
			final SuccessfulOrderListener successfulOrderListener, Context context) {
		try {
			// The transaction id is recorded before the post is attempted, so orderHasBeenPlaced
			// reports it even if placement then fails.
			if (MasterMenu.transactionId != null)
			{
				transactionIds.add(MasterMenu.transactionId);
			}
			
			iomsOrderCore.place_order(orderObject, successfulOrderListener, context);
		} catch (Exception e) {
			placementFailed(e);
		}
	}

	/**
	 * Removes each ordered item that equals an entry of the given list, matched by contains, and
	 * then refreshes the menu pager. Indices are removed from the highest down so that earlier
	 * removals do not shift later ones. For example, with matches at 1 and 3, index 3 goes first;
	 * removing 1 first would move the item at 3 to 2.
	 */
	public static void removeItemsFromOrderOutOfPickupTimeRange(ArrayList<OrderSummaryItem> listOfItemsToRemove) {
		ArrayList<Integer> itemsToRemove = new ArrayList<>();
		int size = getOrderedItems().getOrderedItemsList().size();
		for (int i = 0; i < size; i++)
		{
			OrderSummaryItem orderedItem = getOrderedItems().getOrderedItemsList().get(i);
			
			if (listOfItemsToRemove.contains(orderedItem))
			{
				itemsToRemove.add(i);
			}
		}
		
		Collections.sort((itemsToRemove));
		
		int sizeOfIndexToRemove = itemsToRemove.size();
		for (int i = sizeOfIndexToRemove - 1; i >= 0; i--)
		{
			removeInvalidItem(itemsToRemove, i);
			
		}
		notifyDataSetChanged();
	}
	
	
	
	/**
	 * i is a position in the index list, not an item position; the item position is read from that
	 * list.
	 */
	private static void removeInvalidItem(ArrayList<Integer> itemsToRemove, int i)
	{
		int indexToRemove = itemsToRemove.get(i);
		
		getOrderedItems().remove(indexToRemove);
	}
	
	/**
	 * Runs on the UI thread and refreshes the pager only when MenuSwiper has one; any failure is
	 * logged.
	 */
	public static void notifyDataSetChanged()
	{
		UiThreadGuard.post(new Runnable() {
			
			@Override
			public void run() {
				try
				{
					if (MenuSwiper.mSectionsPagerAdapter != null) {
						MenuSwiper.mSectionsPagerAdapter.notifyDataSetChanged();
						
					}
				} catch (Exception e)
				{
					e.printStackTrace();
				}
				
			}
		});
	}

	/**
	 * A failed pull of the future menu is thrown to the caller, as neither callback runs then.
	 */
	public static void placeOrderIfItemsValid(double orderSize, final RemoveItemInterface removeInterface, final Context context) throws Exception {
		
		
		try {
			// A valid order goes to removeInterface.orderIsGood. Invalid items open the bad-time
			// dialog, which receives the same interface.
			MasterMenu.pullMenuAtFutureTime(new FutureOrderInterface() {
				
				@Override
				public void whenOrderIsValid() {
					removeInterface.orderIsGood();
					
				}
				
				@Override
				public void whenItemsAreInvalid(ArrayList<OrderSummaryItem> invalidItems,
						GetMenuResponse futureMenu) {
					
					dateTimeService.ShowBadTimeDialog(context, invalidItems, removeInterface);
					
				}
			});
		} catch (Exception e1) {
			e1.printStackTrace();
			throw e1;
		}
	
	}
	
	/**
	 * stringTotal holds the formatted grand total from this moment and is not refreshed when the
	 * order changes later.
	 */
	public static void setTotalAmount() {
		
		stringTotal = DecimalFormatter.format(getGrandTotal());
	}

	public static String stringTotal;

	public static void processOrder(final ConfirmOrderPaymentInterface confOrdPayment) 
	{
		// All checkout steps run on a pool thread; each UI update is posted separately.
		ThreadPoolUtils.post(new Runnable() {
		
			@Override
			public void run() 
			{
				UiThreadGuard.post(new Runnable() {
					
					@Override
					public void run() {
						
						confirmOrderInterface.toastSpinner("Please Wait...", "Placing Order");
						
					}
				});
				
				// The state is reread in the second check below, so placement goes ahead in the
				// same run only when this block has left the state at VERIFIED_DISTROBUTION.
				if (OrderService.getState() == OrderStateEnum.BUILDING_ORDER || OrderService.getState() == OrderStateEnum.VERIFYING_DISTRIBUTION)
				{
					UiThreadGuard.post(new Runnable() {
						
						@Override
						public void run() {
							
							confirmOrderInterface.updateSpinnerMessage("Checking for required contact information\nfor pickup or delivery");
							
						}
					});
					// Distribution details are verified only once a payment type with an id is
					// selected; otherwise the state stays as it is.
					if (OrderService.paymentFieldsFilled(ClientFacade.getState().getPaymentState().getSelectedPayment(), confirmOrderInterface))
					{
						DistroService.verifyDistributionDetails(confirmOrderInterface);
					}
					
				}
				
				if (OrderService.getState() == OrderStateEnum.VERIFIED_DISTROBUTION)
				{
					UiThreadGuard.post(new Runnable() {
						
						@Override
						public void run() {
							confirmOrderInterface.updateSpinnerMessage("Approving Order");
						}
					});
					
					OrderService.placeOrder(new DisplayMessage(), PaySelect_Service.getPayment(), new SuccessfulOrderListener() {
						
						@Override
						public void onSuccessfullOrderPlaced(NewOrderResponse response) 
						{
							
							// Runs on the pool thread that waited in placeOrder.
							OrderService.setIomsOrderResponse(response);
							
							if (OrderService.getState() == OrderStateEnum.ORDER_TIMED_OUT)
							{
								UiThreadGuard.post(new Runnable() {
									
									@Override
									public void run() {
										confirmOrderInterface.onOrderVerificationTimeout("342");
										
									}
								});
							}
							//now check if the order is valid
							if (OrderService.getState()== OrderStateEnum.ORDER_VERIFIED)
							{
							
								UiThreadGuard.post(new Runnable() {
									
									@Override
									public void run() {
										confirmOrderInterface.updateSpinnerMessage("Verifying Payment");
										paymentSelecter.useSelectedPayment(confirmOrderInterface,  OrderService.getIomsOrderResponse(), ClientFacade.getState().getPaymentState(), confOrdPayment);
										OrderService.setState(OrderStateEnum.VERIFY_PAYMENT);
									}
								});
							}
							
						}
					});
				}
			
			}
		});
		
	}

	/**
	 * A null type or a null id gives false. The error is shown only when both an interface and
	 * MasterMenu.uiHandler exist, but the result is false either way.
	 */
	static boolean paymentFieldsFilled(PaymentTypes paymentType, final ConfirmOrderInterface confirmOrderInterface2) {
		boolean result = true;
		
		if (paymentType == null || paymentType.getId() == null)
		{
			if (confirmOrderInterface2 != null && MasterMenu.uiHandler != null)
			{
				UiThreadGuard.post(new Runnable() {
					
					@Override
					public void run() {
						confirmOrderInterface2.onPaymentError("Please select a method of payment");
						
					}
				});
			}
		
			result = false;
		}
		
		
		return result;
	}


	
	/**
	 * The request runs on a pool thread and reports nothing back; failures are only logged.
	 */
	public static void cancelOrder(final String orderNumber) 
	{
		ThreadPoolUtils.post(new Runnable() {
			
			@Override
			public void run() {
				try {
					MasterMenu.rest.cancelOrder(orderNumber);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * The state is kept in ClientFacade's shared state, so the pool, timer and UI threads all read
	 * it from the same place.
	 */
	public static OrderStateEnum getState() {
		
		return ClientFacade.getState().getOrderCheckoutState();
	}
	
	public static void setState(OrderStateEnum state) {
		
		ClientFacade.getState().setOrderCheckoutState(state);
	}

	public static void cancelOrder() 
	{
		cancelOrder(orderNumber);
	}

	/**
	 * Loads the tax rates, tip settings, location data, delivery fee and labels from a menu
	 * response. A tax error is posted as an operational note and loading goes on. The delivery fee
	 * read first is always replaced: it uses the menu fee or 0, and only the first delivery rate.
	 * Future ordering is set up last.
	 */
	public static void configureMenuData(GetMenuResponse menuObject_fromIoms) 
	{
		DeliveryFee deliveryFee1 = ClientFacade.getState().getDeliveryFee();
		
		if (menuObject_fromIoms.taxRates!= null)
		{
			ArrayList<TaxObject> taxArray = new ArrayList<>();
			
			for (TaxObject taxRate: menuObject_fromIoms.taxRates)
			{
				taxArray.add(taxRate);
			}
			try
			{
				setTaxRateMap(taxArray);
			} catch (TaxException e)
			{
				OperationalNote_Service.postNote(4000, "Tax Data exception thrown :" + e.getMessage());
				e.printStackTrace();
			}
			
		}
		tipService.loadSettings(menuObject_fromIoms);
		distroService.loadLocationData(menuObject_fromIoms);
		
		if (menuObject_fromIoms.deliveryFee != null)
		{
			deliveryFee1 = new DeliveryFee(menuObject_fromIoms.deliveryFee, getOrderedItems(), distroService);
		}else
		{
			deliveryFee1 = new DeliveryFee(0d, getOrderedItems(), distroService);
		}
		
		if (menuObject_fromIoms.deliveryRates != null && menuObject_fromIoms.deliveryRates.length > 0)
		{
			deliveryFee1.updateDynamicFeeConstants(menuObject_fromIoms.deliveryRates[0]);
		}
		ClientFacade.getState().setDeliveryFee(deliveryFee1);
		
		if (menuObject_fromIoms.deliveryDeliveryLabel != null) labelForDelivery = menuObject_fromIoms.deliveryDeliveryLabel;
		if (menuObject_fromIoms.deliveryPickupLabel != null) labelForPickup = menuObject_fromIoms.deliveryPickupLabel;

		
		
		dateTimeService.setUpFutureOrdering(menuObject_fromIoms, ClientFacade.getState().getTimeData());
		
	}
	
	public static void setTaxRateMap(ArrayList<TaxObject> taxRates) throws TaxException {
		
		ClientFacade.getState().tax.updateTaxCategories(taxRates);
		
	}

	/**
	 * After the add, the tax is recomputed and the tip service gets the new subtotal and delivery
	 * choice. Tip errors are only logged, and the result of add is returned.
	 */
	public static boolean addToOrder(OrderSummaryItem item) 
	{
		boolean added = getOrderedItems().add(item);
		
		ClientFacade.getState().tax.updateTax();
		
		try {
			tipService.notifyOrderSizeChange(getOrderSubTotal(), deliverySelected());
		} catch (TipNotSetException e) {
			
			e.printStackTrace();
		} catch (TippingException e) {
			
			e.printStackTrace();
		}
		return added;
	}

	public static synchronized  TippingService getTipService()
	{
		return tipService;
	}

	public static synchronized void setTipService(TippingService tipService)
	{
		OrderService.tipService = tipService;
	}

	public static double getOrderSubTotal() 
	{
		return getOrderedItems().getTotalForOrder();
	}

	/**
	 * The item is replaced in place; unlike addToOrder, the tax and tip are not refreshed here.
	 */
	public static void changeOrderAt(int itemPosition, OrderSummaryItem modifiedItem) {
		getOrderedItems().getOrderedItemsList().set(itemPosition, modifiedItem);
		
	}

	public static OrderedItemList getOrderedItems()
	{
		return ClientFacade.getState().getOrderedItemState().getOrderedItems();
	}

	/**
	 * Clears the items, the tip, the recomputed tax and the checkout wizard; the date/time and
	 * distribution settings are kept.
	 */
	public static void clear()
	{
		getOrderedItems().clear();
		
		try {
			tipService.clear();
		} catch (TippingException e) {
		
			e.printStackTrace();
		}
		ClientFacade.getState().tax.updateTax();
		
		wizardModel.reset();
	}

	/**
	 * Recomputes the tax first, then adds the subtotal, tax, delivery fee and tip. For example,
	 * 20.00 + 1.60 + 3.00 + 4.00 = 28.60. A null tipState counts as 0; the delivery fee must
	 * already be set.
	 */
	public static Double getGrandTotal() 
	{ 
		ClientFacade.getState().tax.updateTax();
		DeliveryFee deliveryFee = ClientFacade.getState().getDeliveryFee();
		
		double orderSubTotal = getOrderSubTotal();
		double tax = ClientFacade.getState().tax.valueOfTax();
		double taxedSubTotal = orderSubTotal + tax;
		double tipValue = 0d;
		
		if (ClientFacade.getState().tipState != null)
		{
			tipValue = ClientFacade.getState().tipState.getValue();
		}
		
		return taxedSubTotal + deliveryFee.getValue() + tipValue;
	}

	/**
	 * "0" is returned when the tip service cannot compute a percentage.
	 */
	public static String getTipPercentege()
	{
		String tipPercentage;
		try {
			tipPercentage = tipService.getTipPercentage(getOrderSubTotal());
		} catch (TippingException e) {
			
			e.printStackTrace();
			tipPercentage = "0";
		}
		
		return tipPercentage;
	}

	public static String getDeliveryFee() 
	{
		String deliveryFeeString = "" ;
		
		DeliveryFee deliveryFee = ClientFacade.getState().getDeliveryFee();
		
		deliveryFeeString = "Delivery Fee: $" + deliveryFee.getDelivery_fee_string();
		return deliveryFeeString;
		
	}

	/**
	 * The transaction id may change only before placement starts or after a failure, never while
	 * an order is in flight.
	 */
	public static boolean allowTransIdUpdate()
	{
		return getState() == OrderStateEnum.BUILDING_ORDER || getState() == OrderStateEnum.ERROR;
	}
	
	public static boolean isEmpty() 
	{
		
		return getOrderedItems().getOrderedItemsList().isEmpty();
	}

	public static int getItemCount()
	{
		return getOrderedItems().getItemCount();
	}
	
	public static Bundle prepareBundleForOrderNumber(NewOrderResponse iomsOrderResponse2) 
	{
		return iomsOrderCore.prepareBundle(iomsOrderResponse2);
	}

	public static void updateDb(Context context, Integer orderId, String location)
	{
		iomsOrderCore.updateDb(context, orderId, location);
	}

	public static PostPaymentDetailsResponse postPaymentDetails(PostPaymentDetailsRequest orderVerification) 
	{
		return 	iomsOrderCore.postPaymentDetails(orderVerification);	
	}

	/**
	 * True only when the organisation name ends with "1.5" and the current transactionId was
	 * recorded by postOrder.
	 */
	public static boolean orderHasBeenPlaced()
	{
		boolean flag = false;


		if (ClientFacade.getState().customSettings.getmOrgName().endsWith("1.5") && MasterMenu.transactionId!= null)
		{
			flag =	transactionIds.contains(MasterMenu.transactionId);	
		}
		
		return flag;
	}
	
	public static void resetDateTime()
	{
		dateTimeService.reset_pickup_details();
	}

	/**
	 * A null interface or service is thrown and caught at once, so the method just logs and
	 * returns without preparing the time.
	 */
	public static void prepareTime(DateTimePicker_Service.DateTimePicker_Interface dateTimeInterface) 
	{
		try
		{
		
			if (dateTimeInterface== null)
			{
				Log.e("OrderService.java", dateTimeService.toString());
				throw new Exception("dateTimeInterface is null");
			}else if (dateTimeService== null)
			{
				throw new Exception("Date Time Picker service is null");
			}
		
			
			DeliveryFee deliveryFee = ClientFacade.getState().getDeliveryFee();
			
			
			dateTimeService.prepareTime(deliveryFee.getValue(), dateTimeInterface, ClientFacade.getState().getTimeData());
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}

	/**
	 * The current subtotal goes along with the chosen time.
	 */
	public static void updateTime(int selectedHour, int selectedMinute, DateTimePicker_Service.DateTimePicker_Interface onDateTimeSet)
	{
		
			
			dateTimeService.updateTime(selectedHour, selectedMinute, getOrderSubTotal(), onDateTimeSet);
			
			
		
		
	}

	public static void setPickupTImeToNow()
	{
		
			dateTimeService.setOrderForNow(getOrderSubTotal());
		
		
	}
	
	public static void onOpenDateTimePicker(DateTimePicker_Service.DateTimePicker_Interface dateTimeInterface) {
		
		
		dateTimeService.onOpenDateTimePicker(dateTimeInterface);
		
	}

	public static void ShowBadTimeDialog(Context context, ArrayList<OrderSummaryItem> invalidItems,
			RemoveItemInterface badTimeInterface)
	{
		
		
			dateTimeService.ShowBadTimeDialog(context, invalidItems, badTimeInterface);
			
			
		
		
	}

	public static void updateDate(int selectedYear, int selectedMonth, int selectedDay, DateTimePicker_Service.DateTimePicker_Interface timeInterface) {
		
		dateTimeService.updateDate(selectedYear, selectedMonth, selectedDay, getOrderSubTotal(), timeInterface);
		
	}

	public static void onEnterConfirmOrder(PaymentToOrder_interface dateTimeConfOrder) {
		
		dateTimeService.onEnterConfirmOrder(getOrderSubTotal(), dateTimeConfOrder);
		
	}

	public static boolean orderTimeSelected() {
		
		return dateTimeService.orderTimeSelected();
	}

	public static boolean deliverySelected() {
		
		return distroService.deliverySelected();
	}

	public static boolean deliveryDetailsSetPreviously() {
		
		return distroService.deliveryDetailsSetPreviously();
	}

	public static void saveDeliverySettings() {
		
		distroService.saveDeliverySettings();
	}

	public static void setToPickup()
	{
		
		distroService.setToPickup();
		
		
	}

	public static void setToDelivery() {
		
		
		distroService.setToDelivery();
	}

	public static boolean deliveryIsDisabled()
	{
		return distroService.deliveryIsDisabled();
	}

	/**
	 * The radio buttons are configured with the current subtotal and item count.
	 */
	public static void setRadioButtons(DistroRadioButtonView radioButtons)
	{
		distroService.setRadioButtons(radioButtons, getOrderSubTotal(), getItemCount());
		
	}

	public static void setFreeFormFields(FreeFormFields freeFormFields)
	{
		EditText freeFormName = freeFormFields.getFreeFormName();
		EditText freeFormDetails = freeFormFields.getFreeFormDetails();
		EditText freeFormPhone = freeFormFields.getFreeFormPhone();
		
		
		distroService.SetFreeFormFields(freeFormName, freeFormDetails, freeFormPhone);
		
	}

	public static void saveContactInformation(String pickupName, String pickupPhone)
	{
		distroService.updateContactInformation(pickupName, pickupPhone);
		
		
	}
	
	public static void setOrderListAdapter(HostActivity context)
	{
		// The adapter is given the list returned by getOrderedItemsList at this moment.
		setOrderSummaryAdaptor(new Order_Addaptor(getOrderedItems().getOrderedItemsList(), context));
		
	}

	public static TipModel getSavedTip() throws TippingException {
		
		return tipService.getTip();
	}

	public static String getLabelForDelivery()
	{
		return labelForDelivery;
	}

	public static void setLabelForDelivery(String labelForDelivery)
	{
		OrderService.labelForDelivery = labelForDelivery;
	}

	public static String getLabelForPickup() {
		
		return labelForPickup;
	}

	public static void setLabelForPickup(String labelForPickup)
	{
		OrderService.labelForPickup = labelForPickup;
	}

	public static ConfirmOrderInterface getConfirmOrderInterface()
	{
		return confirmOrderInterface;
	}

	public static void setConfirmOrderInterface(ConfirmOrderInterface confirmOrderInterface)
	{
		OrderService.confirmOrderInterface = confirmOrderInterface;
	}
	
	public static Order_Addaptor getOrderSummaryAdaptor()
	{
		return orderSummaryAdaptor;
	}

	public static void setOrderSummaryAdaptor(Order_Addaptor orderSummaryAdaptor)
	{
		OrderService.orderSummaryAdaptor = orderSummaryAdaptor;
	}

	/**
	 * Attaches a callback to each item that captures the item's position when it is attached. When
	 * an item reports missing options and ModifyItem is not showing, every registered listener is
	 * told on the UI thread. When ModifyItem is showing, the report is only logged.
	 */
	public static void checkOrderForRequired() 
	{
		int i = 0;
		
		for (final OrderSummaryItem orderedItem : getOrderedItems().getOrderedItemsList())
		{
			final int index = i;
			
			orderedItem.setRequiredOptionInterface(new RequieredOptionInterface() {
				
				@Override
				public void needRequiredOptions() 
				{
					
					if (!ModifyItem.isShowing())
					{
						
						UiThreadGuard.post(new Runnable() {
							
							@Override
							public void run()
							{
								
								for (OrderServiceListener listener: orderService.values())
								{
									listener.notifyItemLacksRequiredOptions(index, null, orderedItem);
									// This runs once for each listener, so the pager is refreshed
									// that many times.
									notifyDataSetChanged();
								}
							}
						});
					}else{
						try {
							throw new Exception("Modify Item veiw already showing");
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void haveAllRequiredOptions() {
					
					//doNothing
				}
			});
			
			i++;
		}
		
	}

	
	/**
	 * A null response is logged with a stack trace but is still returned as null.
	 */
	public static NewOrderResponse getIomsOrderResponse()
	{
		if (iomsOrderResponse== null) 
		{
			try {
				throw new Exception("iomsOrderResponse is null");
			} catch (Exception e) {
				
				e.printStackTrace();
			}
		}
		
		return iomsOrderResponse;
	}


	public static void setIomsOrderResponse(NewOrderResponse iomsOrderResponse) {
		OrderService.iomsOrderResponse = iomsOrderResponse;
	}

	/**
	 * On success, builds the payment details from the masked card, the authorization id, the
	 * transaction id and the stored order's id and total. It posts them on the caller's thread,
	 * then reports the outcome on the UI thread.
	 */
	public static void verifyPayment(final ConfirmOrderPaymentInterface confirmOrderPaymentInterface,
			final PaymentResponseObject paymentResponse) 
	{
		if (paymentResponse.isSuccessful())
		{
			Log.i("Payment Checkout", "Payment Verified");
			PostPaymentDetailsRequest orderVerification = new PostPaymentDetailsRequest();

			orderVerification.setAuth_card(paymentResponse.getMaskedCardId());
			orderVerification.setAuth_number(paymentResponse.getAuthorizationId());
			orderVerification.setAuth_transactionId(paymentResponse.getTransactionId());
			orderVerification.setComments("");
			orderVerification.setOrderId(String.valueOf(iomsOrderResponse.orderId));
			orderVerification.setPaymentAmount(iomsOrderResponse.getOrderTotalAmount());
			
			
			PostPaymentDetailsResponse iomsOrderPaymentResponse = 
					OrderService.postPaymentDetails(orderVerification);
			
			// Only an accepted payment shows the order number; a refused one leads to the abort
			// below.
			if (iomsOrderPaymentResponse.isAcceptedPayment())
			{
				UiThreadGuard.post(new Runnable() 
				{
					public void run() 
					{
						confirmOrderPaymentInterface.showOrderNumber(OrderService.iomsOrderResponse);
					}
				});
				
			}else
			{
				UiThreadGuard.post(new Runnable() 
				{
					public void run() 
					{
						// The card is charged but the order is refused: aborting it voids the payment.
						confirmOrderInterface.onOrderAborted(String.valueOf(iomsOrderResponse.orderId));
						confirmOrderPaymentInterface.showError("Payment Error", "The Restaurant has rejected the payment");
					}
				});
			}
			
		}else
		{
			UiThreadGuard.post(new Runnable() 
			{
				public void run() 
				{
					// The order stays unpaid: it is aborted, so checkout can start again with another card.
					confirmOrderInterface.onOrderAborted(String.valueOf(iomsOrderResponse.orderId));
					confirmOrderPaymentInterface.showError("Payment Error", paymentResponse.getDisplayErrorToUser());
				}
			});
		}
		
	}
	
	 /**
	  * The checkout states. The placement loop waits through VERIFIED_DISTROBUTION and ORDER_TIMED_OUT.
	  */
	 public enum OrderStateEnum
	    {
	        /**
	         * The review poll is skipped in this state, and allowTransIdUpdate is true here and in
	         * ERROR.
	         */
	        BUILDING_ORDER,
	        VERIFYING_DISTRIBUTION,
	        VERIFIED_DISTROBUTION,
	        VERIFY_ORDER,
	        ORDER_VERIFIED,
	        ORDER_TIMED_OUT,
	        VERIFY_PAYMENT,
	        FINALIZE_ORDER,
	        /**
	         * Set by placementFailed; it ends the placement wait and allows a new transaction id.
	         */
	        ERROR,
	        CHECKOUT_WIZARD
	    }

}
