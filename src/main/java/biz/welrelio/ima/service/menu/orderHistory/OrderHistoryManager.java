/*
 * Loads the past orders stored in SQLite, keeps those from the current menu's location whose items
 * are still offered, and turns them into display rows. All state is static and shared between
 * instances: the raw JSON entries, the full parsed history, the filtered and reversed history, the
 * row objects, and an item-id map filled by addMenuItem. preparePastOrders has to run first,
 * because reset, removal and lookups use the database handle and arrays it sets. Removal keeps the
 * JSON list, both histories, the activity list and the database in step.
 */
package biz.welrelio.ima.service.menu.orderHistory;

import android.content.Context;
import android.util.SparseArray;

import biz.welrelio.ima.activities.mainMenu.MainActivity;
import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.objects.communicationClasses.GetMenuResponse;
import biz.welrelio.ima.objects.ioms_native_objects.MenuItemOptions;
import biz.welrelio.ima.objects.ioms_native_objects.Options;
import biz.welrelio.ima.objects.modelClasses.ItemOfMenu;
import biz.welrelio.ima.objects.modelClasses.OrderedItems;
import biz.welrelio.ima.objects.modelClasses.SubOrders;
import biz.welrelio.ima.objects.smartyStreets_native_objects.PastOrderNotFoundException;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.menu.MenuItemsNotLoadedException;
import biz.welrelio.ima.service.menu.OrderSummaryItem;
import biz.welrelio.ima.sqlDb.SQLiteDbOrderHistory;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.commons.lang3.ArrayUtils;

public class OrderHistoryManager {
	/**
	 * Filtered, reversed history that display positions index into.
	 */
	private static SubOrders[] objectHistory;
	/**
	 * Full parsed history; its indexes line up with jsonHistory.
	 */
	private static SubOrders[] allHistory;
	private static ArrayList<OrderSummaryItem> historyObjects =  new ArrayList<OrderSummaryItem>();
	/**
	 * Filled by addMenuItem and read by getItemByItemId and getHistoryObjects.
	 */
	private static SparseArray<ItemOfMenu> keyMap = new SparseArray<ItemOfMenu>();
	private static SQLiteDbOrderHistory historyDb;
	/**
	 * Raw stored entries; deleteEntry receives one of these strings.
	 */
	private static ArrayList<String> jsonHistory;

	public void preparePastOrders(Context context, GetMenuResponse menuObject_fromIoms) throws BadInputException {
		// A null menu response leaves all state untouched.
		if(menuObject_fromIoms != null)
		{

			historyDb = new SQLiteDbOrderHistory(context);
			// Any failure while loading is printed and swallowed, so fields not yet reassigned
			// keep their old values; the database is closed either way.
			try {
				historyDb.open();
				jsonHistory = historyDb.getData();
				allHistory = historyDb.getHistory(jsonHistory);
				// Filtering replaces orderedItems on the same SubOrders objects that allHistory
				// holds, which is what lets removal find them again in allHistory.
				objectHistory = filterHistory(allHistory,menuObject_fromIoms);
				// Reverses only the filtered array in place; allHistory keeps its stored order.
				ArrayUtils.reverse(objectHistory);
				historyObjects = getHistoryObjects(objectHistory);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				historyDb.close();
			}
			ArrayList<String> orderHistoryList = new ArrayList<String>();
			// The placeholder row is recognized by its exact text from getHistoryObjects.
			if (getHistoryUi().size() == 1 && getHistoryUi().get(0).itemName
					.equals( "Past orders are currently unavailable.")) {
				orderHistoryList.clear();
				orderHistoryList.add("Past orders are currently unavailable.");
			} else {
				orderHistoryList.clear();
				for (int i = 0; i < getHistoryUi().size(); ++i) {
					if ( getHistoryUi().get(0).itemName.equals(
						"Past orders are currently unavailable.")) {
						getHistoryUi().set(0, getHistoryUi()
							.get(i));
						orderHistoryList.set(0, getHistoryUi().get(i).getHistoryLayoutOfItem());
					} else {
						orderHistoryList.add(getHistoryUi().get(i).getHistoryLayoutOfItem());
					}
				}
			}
		}
	}
	
	
	/**
	 * Keeps only the past orders from the current location, and within them only
	 * the items that are currently available.
	 * @throws MenuItemsNotLoadedException 
	 */
	private SubOrders[] filterHistory(SubOrders[] history, GetMenuResponse menuObject_fromIoms) throws MenuItemsNotLoadedException {
		ArrayList<SubOrders> result = new ArrayList<SubOrders>();
		// Ids of the items currently on the menu; throws MenuItemsNotLoadedException if the menu
		// is not loaded.
		TreeSet<Integer> avalableItemId = MasterMenu.getCurrentItems();
		for(SubOrders pastSubOrder : history)
		{
			// Orders from any other location are dropped whole.
			if(pastSubOrder.sameLocation(menuObject_fromIoms.location))
			{
				ArrayList<OrderedItems> pastOrderToDisplayToUser = new ArrayList<OrderedItems>();
				for( OrderedItems item : pastSubOrder.orderedItems)
				{
					if(avalableItemId.contains(item.getItemId()))
						pastOrderToDisplayToUser.add(item);
				}
				// Replacing ordered items with only the items to display to the user
				pastSubOrder.orderedItems = pastOrderToDisplayToUser.toArray(new OrderedItems[pastOrderToDisplayToUser.size()]);
				// Make sure to not display order with no items to the user.
				if(pastSubOrder.orderedItems.length != 0)
					result.add(pastSubOrder);
			}
		}
		return result.toArray(new SubOrders[result.size()]);
	}

	/**
	 * Clears both the stored history and the rows; errors, including a handle never set by
	 * preparePastOrders, are ignored.
	 */
	public void resetOrderHistory() {
		try {
			historyDb.open();
			historyDb.clearOrderHistory();
			getHistoryUi().clear();
		} catch (Exception e) {
			// Failures are ignored
		} finally {
			if (historyDb != null) {
				historyDb.close();
			}
		}
	}

	public void removerFromOrderHistory(int position) {
		// Convert the list position into an index into the displayed history
		position = position - 3;
		try {
			historyDb.open();
			// ArrayUtils.indexOf compares with equals and finds the same SubOrders in the full
			// history, giving the index shared with jsonHistory.
			int storedIndex = ArrayUtils.indexOf(allHistory, objectHistory[position]);
			String orderToRemove = jsonHistory.get(storedIndex);
			jsonHistory.remove(storedIndex);
			allHistory = ArrayUtils.remove(allHistory, storedIndex);
			objectHistory = ArrayUtils.remove(objectHistory, position);
			// The activity's list is indexed like objectHistory, so it is cut at the same
			// position.
			MainActivity.getOrderHistoryList().remove(position);
			historyDb.deleteEntry(orderToRemove);
		} catch (Exception e) {
			// Failures are ignored
		} finally {
			if (historyDb != null) {
				historyDb.close();
			}
		}
	}

	public ArrayList<OrderSummaryItem> getHistoryUi() {
		return historyObjects;
	}

	public boolean hasEntryAt(int childPosition) {
		// True when childPosition is at most the length; with 2 entries, positions 1 and 2 pass
		// and 3 fails.
		return (objectHistory != null && objectHistory.length > childPosition - 1);
	}

	public SubOrders getPastOrderAt(int i) {
		// Returns null for a negative or too-large index, or when history is not loaded.
		return (objectHistory != null && i > -1 && i < objectHistory.length) ? objectHistory[i] : null;
	}

	/**
	 * Builds one row per sub-order, named "#", the order number, ", ", the date and then each
	 * item's name and price, using the shared MasterMenu.stringBuilder, which is cleared for each
	 * sub-order. Sub-orders that are null or have no date give no row; if no rows result, a single
	 * placeholder row is returned.
	 */
	private ArrayList<OrderSummaryItem> getHistoryObjects(SubOrders[] pastOrders) throws BadInputException {
		Double tempPrice = 0.0;
		Double tempOptionPrice = 0.0;
		OrderSummaryItem pastItem = new OrderSummaryItem();
		ArrayList<OrderSummaryItem> uiOrderHistory = new ArrayList<OrderSummaryItem>();
		for (SubOrders pastSuborder : pastOrders) {
			if (pastSuborder != null && pastSuborder.date != null) {
				MasterMenu.stringBuilder.delete(0, MasterMenu.stringBuilder.length());
				MasterMenu.stringBuilder.append("#");
				MasterMenu.stringBuilder.append(pastSuborder.orderNumber);
				MasterMenu.stringBuilder.append(", ");
				MasterMenu.stringBuilder.append(pastSuborder.date);
				for (OrderedItems pastOrderedItem : pastSuborder.orderedItems) {
					
					Integer tempId = pastOrderedItem.getItemId();
					// Copies the current menu item for this id, so names and prices are today's
					// values, not those at order time.
					pastItem = new OrderSummaryItem(keyMap.get(tempId));
					// Maps each option id to its price, rebuilt for every item.
					Map<Integer, Double> priceOfOptionMap = new TreeMap<Integer, Double>();
					
					if (pastItem != null) {
						MasterMenu.stringBuilder.append(pastItem.itemName);
						MasterMenu.stringBuilder.append(", ");
						MasterMenu.stringBuilder.append(pastItem.itemPrice);
						if (pastItem.optionObject != null && pastOrderedItem.getOptions() != null) {// we
																									// want
																									// to
																									// compute
																									// the
																									// modifier
																									// prices
							for (MenuItemOptions pastOption : pastItem.optionObject)
								 priceOfOptionMap.put(pastOption.getOptionId(),pastOption.getOptionPrice());

							// Each past option is re-added to the copy; an id missing from the
							// price map fails on unboxing, and that option is printed and skipped.
							for (Options pastOption : pastOrderedItem.getOptions()){
								try {
									tempOptionPrice = tempOptionPrice + priceOfOptionMap.get(pastOption.getOptionId());
									pastItem.add_option(pastOption.getOptionId(), pastOption.getSelectedValueId(), pastOption.getQuantity(),false);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					}
				}
				OrderSummaryItem theOrderSummaryItemObjectToAdd = new OrderSummaryItem();
				theOrderSummaryItemObjectToAdd.itemName = MasterMenu.stringBuilder.toString();
				theOrderSummaryItemObjectToAdd.itemPrice = tempPrice;
				uiOrderHistory.add(theOrderSummaryItemObjectToAdd);
			} else {

				MasterMenu.stringBuilder.delete(0, MasterMenu.stringBuilder.length());
			}
			// Running totals restart for each sub-order.
			tempPrice = 0.0;
			tempOptionPrice = 0.0;
		}
		if (uiOrderHistory.isEmpty()) {
			uiOrderHistory = new ArrayList<OrderSummaryItem>();
			OrderSummaryItem theEmptyOrderSummaryItemObjectToAdd = new OrderSummaryItem();
			theEmptyOrderSummaryItemObjectToAdd.itemName = "Past orders are currently unavailable.";
			uiOrderHistory.add(theEmptyOrderSummaryItemObjectToAdd);
		}
		return uiOrderHistory;
	}
	public static ItemOfMenu getItemByItemId(Integer itemId) throws PastOrderNotFoundException {
		// An unknown id throws PastOrderNotFoundException instead of returning null.
		ItemOfMenu result = keyMap.get(itemId);
		if(result == null)
		{
			throw new PastOrderNotFoundException();
		}
		return keyMap.get(itemId);
	}
	public static void addMenuItem(ItemOfMenu menuItem) {
		// SparseArray.append replaces the earlier entry when an id repeats.
		keyMap.append(menuItem.getItemId(), menuItem);
	}

}
