/*
 * Periodically reloads menus in the background and drops cart items no longer offered. startTimer
 * schedules a self-rescheduling task on a one-thread executor; each run first queues its next run
 * after findUpdateTime minutes, then reloads either the menus for the chosen future order time or
 * the current menu, and finally removes, on the main thread, ordered items absent from the
 * refreshed menus. All fields are static, so the timer, stored menu time ranges and update-alert
 * flag are shared by every subclass instance. Subclasses supply the UI refresh, the Context and
 * the stored settings the reload uses.
 */
package biz.welrelio.ima.service.menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.objects.communicationClasses.GetMenuResponse;
import biz.welrelio.ima.objects.modelClasses.IomsMenus;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.ima.utils.DisplayMessage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class MenuUpdateManager {
	private static  ScheduledExecutorService  autoUpdateTimer;
	private static final int THREAD_POOL_DEFAULT_SIZE = 1;
	/**
	 * Set and cleared by onShowUpdateMessage and onDismissUpdateMessage; isMessageRequired reports
	 * its negation so the update alert is not shown twice.
	 */
	private static boolean  menusUpdatedAlertIsVisible ;
	private static boolean  timerStarted = false ;
	private final static TimeUnit TIME_UNIT = TimeUnit.MINUTES;
	private static DisplayMessage menuUpdateMessage = new DisplayMessage();
	/**
	 * Filled by findUpdateTime with each loaded menu's validity range; areItemsInCurrentMenu reads
	 * it.
	 */
	private static MenuTimeRangMap integerTimerangeMap = new MenuTimeRangMap();
	
	public void startTimer() {

		timerStarted = true;
		Integer timeToUpdate = MenuUpdateManager.findUpdateTime();
		final Runnable task = new TimerTask(){
			@Override
			public void run() {
				try {
					Integer timeToUpdate = MenuUpdateManager.findUpdateTime();
					// Rescheduling comes before the reload, so an exception from the reload,
					// caught below and ignored, does not stop later runs.
					autoUpdateTimer.schedule(this, timeToUpdate, TIME_UNIT);
					reloadMenus();
				} 
				catch (Exception e) {
				}
			}
			private void reloadMenus() throws Exception {
				boolean futureTimeSelected = OrderService.orderTimeSelected();
				// A chosen future order time reloads menus for that time instead of the current
				// menu; items out of that time's menus are left for checkout to report.
				if(futureTimeSelected)
					MasterMenu.pullMenuAtFutureTime(new FutureOrderInterface() {
						@Override
						public void whenItemsAreInvalid(ArrayList<OrderSummaryItem> noLongerAvailableItems, GetMenuResponse updatedMenuLists) {}
						@Override
						public void whenOrderIsValid() {}
					});
				else{
					// The Context and settings come from the subclass at run time, on the executor
					// thread.
					final Context currentActivity = getContext();
					final SharedPreferences storedSettings = getStoredSettings();
					try {
						MasterMenu.loadMenu(currentActivity , ClientFacade.getState().getLocationIoms() , storedSettings, new MasterMenuInterface() {
							@Override
							public void onMenuLoadedSuccessfully() {}
							@Override
							public void onMenuLoadFailed(String error) {}
						});
					} catch (MenuDataCorruptionException e) {
						e.printStackTrace();
					} catch (BadInputException e) {
						e.printStackTrace();
					}
				}
				// Items are dropped on the main thread, where the cart views are told of it, and the
				// UI is refreshed only when items were actually removed.
				MasterMenu.uiHandler.post(new Runnable(){
					@Override
					public void run() {
						int originalSize = OrderService.getItemCount();
						removeInvalidItemsFromOrder();
						int updatedSize = OrderService.getItemCount();
						if( originalSize != updatedSize ) {
							updateUI();
						}
					}});
			}
			private void removeInvalidItemsFromOrder() {
				try{
					// Keyed by menu id; each set holds the item ids the refreshed menus accept.
					SparseArray<HashSet<Integer>> refreshedMenuValidCurrentItemsMap = ClientFacade.getState().getMenus().getCurrentItemsForUpdates();
					// Runs over a copy, so removing from the order does not end the loop.
					for(OrderSummaryItem itemInOrder : new ArrayList<OrderSummaryItem>(OrderService.getOrderedItems().getOrderedItemsList())){
						Integer orderedItemItemId = itemInOrder.getItemId();
						Integer orderedItemMenuId = itemInOrder.getMenuId();
						// An item is removed when its menu has no entry at all or its menu's set
						// lacks its item id; for example, item 12 on menu 3 stays only if the set
						// under 3 contains 12.
						if( refreshedMenuValidCurrentItemsMap.get(orderedItemMenuId) == null || ! refreshedMenuValidCurrentItemsMap.get(orderedItemMenuId).contains(orderedItemItemId)){
							// The index is looked up again in the live list because the loop walks
							// a copy.
							int removalIndex = OrderService.getOrderedItems().getOrderedItemsList().indexOf(itemInOrder);
							OrderService.getOrderedItems().remove(removalIndex);
						}
					}
				} catch (Exception e) {}
			}
		};
		// Each call builds a fresh single-thread executor and stores it in the static field that
		// the task reschedules onto and disableTimer shuts down.
		autoUpdateTimer = Executors.newScheduledThreadPool(THREAD_POOL_DEFAULT_SIZE);
		autoUpdateTimer.schedule(task, timeToUpdate, TIME_UNIT);	
	}

	/**
	 * Registers the validity range of each loaded menu and returns the number of
	 * minutes until the next update, at most 15.
	 */
	public static Integer findUpdateTime() {
		// Starts from a 15-minute cap; a menu expiring in 6 minutes lowers the result to 6, and
		// with no menus loaded 15 is returned. A zero or negative result makes the executor run
		// the task at once.
		Integer lowestTimeToUpdate = 15 ; 
		if(ClientFacade.getState().getMenus() != null && ClientFacade.getState().getMenus().size() > 0 ){
			for(IomsMenus menu : ClientFacade.getState().getMenus()){
				integerTimerangeMap.addEntry(menu.menuId, menu.menuValidityTimeRange);
				int minutesToExpiration = menu.menuValidityTimeRange.getMinutesToExpiration(Calendar.getInstance());
				if( minutesToExpiration < lowestTimeToUpdate ){
					lowestTimeToUpdate = minutesToExpiration; 
				}
			}
		}
		return lowestTimeToUpdate;
	}
	

	boolean areItemsInCurrentMenu(FutureOrderInterface futureInterface){
		return integerTimerangeMap.areItemsInCurrentMenu(futureInterface);
	}
	public void disableTimer(){
		timerStarted = false;
		if(autoUpdateTimer != null){
			// shutdownNow also cancels the queued next run, which ends the self-rescheduling
			// chain.
			autoUpdateTimer.shutdownNow();
		}
	}
	public boolean isMessageRequired() {
		return ! menusUpdatedAlertIsVisible;
	}
	public boolean timerStarted() {
		return timerStarted;
	}
	protected abstract void updateUI();
	protected abstract Context getContext();
	protected abstract SharedPreferences getStoredSettings();

	public void onShowUpdateMessage() {
		menusUpdatedAlertIsVisible = true;
	}

	public void onDismissUpdateMessage() {
		menusUpdatedAlertIsVisible = false;
	}


}
