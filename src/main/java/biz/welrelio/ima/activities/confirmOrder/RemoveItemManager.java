/*
 * Asks for confirmation before removing an ordered item or clearing the whole order, then changes
 * OrderService and refreshes the screen. removeItem chooses the wording by quantity, and the
 * confirm button's listener removes the entry, updates totals and reports an empty order.
 * Subclasses supply the two refresh hooks, while clearOrder instead casts its context to
 * ConfirmOrder.
 */
package biz.welrelio.ima.activities.confirmOrder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import biz.welrelio.ima.service.menu.OrderSummaryItem;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.ima.utils.DecimalFormatter;

public abstract class RemoveItemManager {

    /**
     * A null listener means the button just closes the dialog.
     */
    private static final DialogInterface.OnClickListener DO_NOTHING = null;
    private AlertDialog.Builder alertDialogBuilder;

    private void showRemoveSingleItemDialog(int itemToRemoveIndex, OrderSummaryItem currentlySelectedItem, Context context) {
        String itemName = currentlySelectedItem.itemName;
        // itemPrice is the per-unit price, matching the "each" in the message.
        String formattedPrice = DecimalFormatter.format(currentlySelectedItem.itemPrice);
        alertDialogBuilder = new AlertDialog.Builder(context);
        // The confirming action sits in the negative slot and the refusal in the positive slot.
        alertDialogBuilder.setTitle("Do you want to remove this?")
                .setMessage(itemName + "\n\nThey're only $" + formattedPrice + " each!")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setNegativeButton("Yes", getClickToRemoveListener(itemToRemoveIndex))
                .setPositiveButton("No", DO_NOTHING).show();
    }

    private void showRemoveMultipleItemsDialog(int itemToRemoveIndex, OrderSummaryItem currentlySelectedItem, Context context) {
        // For example, quantity 3 and name "Taco" give "You're about to remove 3 Tacos".
        String quantityText = String.valueOf(currentlySelectedItem.quantity);
        String itemName = currentlySelectedItem.itemName;
        alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle("Mulitple Items")
                .setMessage("You're about to remove " + quantityText + " " + itemName + "s")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setNegativeButton("REMOVE", getClickToRemoveListener(itemToRemoveIndex))
                .setPositiveButton("Cancel", DO_NOTHING).show();
    }

    /**
     * Returns a listener to remove an item at the given index.
     */
    private DialogInterface.OnClickListener getClickToRemoveListener(final int itemToRemoveIndex) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Removes by the index captured when the dialog was built, not by the item object
                // shown in it.
                OrderService.getOrderedItems().remove(itemToRemoveIndex);
                updateTotalUI();
                // When the last item is removed, totals are refreshed a second time and then the
                // empty-order view is shown.
                if (OrderService.getOrderedItems().getOrderedItemsList().isEmpty()) {
                    updateTotalUI();
                    displayEmptyOrder();
                }
            }
        };
    }

    protected abstract void updateTotalUI();

    protected abstract void displayEmptyOrder();

    public void removeItem(int itemPosition, Context context) {
        final int itemToRemoveIndex = itemPosition;
        final OrderSummaryItem currentlySelectedItem = OrderService.getOrderedItems().getOrderedItemsList().get(itemToRemoveIndex);
        // A quantity of 2 or more gets the multiple-items wording; 1 or less gets the single-item
        // wording with the price.
        if (currentlySelectedItem.quantity > 1) {
            showRemoveMultipleItemsDialog(itemPosition, currentlySelectedItem, context);
        } else {
            showRemoveSingleItemDialog(itemPosition, currentlySelectedItem, context);
        }
    }

    public void clearOrder(Context context) {
        alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle("ClearOrder").setMessage("Are you sure you would like to clear your order? ")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setNegativeButton("Clear", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OrderService.clear();
                        // Pressing Clear requires the context to be a ConfirmOrder; any other
                        // context throws ClassCastException here after the order is already
                        // cleared.
                        ConfirmOrder activity = (ConfirmOrder) context;
                        activity.updateOrderTotalUI();                    }
                })
                .setPositiveButton("Cancel", DO_NOTHING).show();
    }

}
