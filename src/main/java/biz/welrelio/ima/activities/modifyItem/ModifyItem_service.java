/*
 * Splits an edited order line into single-quantity lines when its new quantity is below seven, and
 * otherwise keeps it as one line carrying the full count. saveItems picks the path from the item's
 * current quantity. expandOutput adds quantity minus one clones to OrderService's ordered items,
 * then sets the original to one. viewShowing is a static flag that is true while an instance is
 * resumed and false after it pauses.
 */
package biz.welrelio.ima.activities.modifyItem;

import android.app.Activity;

import biz.welrelio.ima.service.menu.OrderSummaryItem;
import biz.welrelio.ima.service.order.OrderService;

public class ModifyItem_service extends Activity {
	private static final int SKIP_OVER_FIRST_ONE = 1;
	private static final int ONE_ITEM = 1;
	private static final int MAX_ITEMS_BEFORE_NO_EXPANDED = 7;
	protected static boolean viewShowing;

	@Override
	protected void onResume() {
		viewShowing = true;
		super.onResume();
	}

	@Override
	protected void onPause() {
		viewShowing = false;
		super.onPause();
	}

	public static void saveItems(OrderSummaryItem currentLineItemBeingEdited,
			int originalQuantity) {
		int newQuantity = currentLineItemBeingEdited.quantity;
		// For example, a quantity of 3 adds two clones and sets the original to 1, giving three
		// lines of one each. A quantity of 7 or more changes nothing but the quantity. A quantity
		// of 0 or below adds no clones but still sets the quantity to 1.
		if(newQuantity < MAX_ITEMS_BEFORE_NO_EXPANDED){
			expandOutput(newQuantity,originalQuantity, currentLineItemBeingEdited);
		}else if(newQuantity >= MAX_ITEMS_BEFORE_NO_EXPANDED){
			  compressOutput(newQuantity,originalQuantity, currentLineItemBeingEdited);
		}
	}

	private static void compressOutput(int newQuantity,
			int originalQuantity, OrderSummaryItem currentLineItemBeingEdited) {
		currentLineItemBeingEdited.quantity = newQuantity;
	}

	private static void expandOutput(int newQuantity,
			int originalQuantity, OrderSummaryItem currentLineItemBeingEdited) {
		for(int i = SKIP_OVER_FIRST_ONE; i < newQuantity; i++){
			cloneOrderedItem(currentLineItemBeingEdited);
		}
		currentLineItemBeingEdited.quantity = ONE_ITEM;
	}

	public static void cloneOrderedItem(OrderSummaryItem currentLineItemBeingEdited) {
		OrderSummaryItem clonedItem;
		try {
			// Each clone is added with quantity one. If cloning is unsupported, the stack trace is
			// printed and nothing is added.
			clonedItem = currentLineItemBeingEdited.clone();
			clonedItem.quantity = ONE_ITEM;
			OrderService.getOrderedItems().add(clonedItem);
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
	}
}
