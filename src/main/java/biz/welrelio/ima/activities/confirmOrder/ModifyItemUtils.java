/*
 * Opens the cart item editor for the item at a given cart position. It hands the item to
 * ModifyItemFromMenu and installs a callback in its static postrun field before the activity
 * starts. The callback writes the saved item back into the cart, shows a toast on cancel and
 * reports the requested mode.
 */
package biz.welrelio.ima.activities.confirmOrder;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import biz.welrelio.ima.activities.modifyItem.EditItemInterface;
import biz.welrelio.ima.activities.modifyItem.ModifyItem;
import biz.welrelio.ima.activities.modifyItem.ModifyItemFromMenu;
import biz.welrelio.ima.activities.modifyItem.ModifyItem_ConfrimOrder;
import biz.welrelio.ima.service.menu.OrderSummaryItem;
import biz.welrelio.ima.service.operationalNotes.OperationalNote_Service;
import biz.welrelio.ima.service.order.OrderService;

public class ModifyItemUtils
{
	public static void modifyItemAt(int position, Activity activity, final ModifyItemMode mode)
	{
		// Only one editor opens at a time; while one is showing, a note is posted instead.
		if(!ModifyItem.isShowing())
		{
			// A position at or beyond the item count opens nothing and posts no note.
			if (position < OrderService.getItemCount())
			{
				final OrderSummaryItem currentlySelectedItem = OrderService.getOrderedItems().getOrderedItemsList().get(position);

				Intent editSelectedOrderItemIntent = new Intent(activity, ModifyItem_ConfrimOrder.class);
				ModifyItemFromMenu.updateitemBeingEdited(currentlySelectedItem);

				ModifyItemFromMenu.postrun = new EditItemInterface()
				{
					@Override
					public void dialogSaveBtnPressed(int theModifiedQuantity, double optionPrice, OrderSummaryItem itemBeingEdited)
					{
						// The dialog's quantity is set on the edited item even when the original
						// has left the cart and nothing is written back.
						itemBeingEdited.quantity  = theModifiedQuantity;
						// The saved item replaces the entry only if the original is still in the
						// cart, so an item removed meanwhile is not written back. The replacement
						// goes to the item's current position.
						int currentIndex = OrderService.getOrderedItems().getOrderedItemsList().indexOf(currentlySelectedItem);
						if (currentIndex >= 0)
						{ // If the item is still in the cart
							OrderService.getOrderedItems().getOrderedItemsList().set(currentIndex, itemBeingEdited); // replace the item
							OrderService.notifyDataSetChanged();
						}
					}

					@Override
					public String dialogCancelBtnPressed()
					{
						Toast.makeText(activity, "\nModify canceled.\n", Toast.LENGTH_SHORT).show();
						return null;
					}

                    @Override
                    public ModifyItemMode getMode()
                    {
                        return mode;
                    }
                };
				activity.startActivity(editSelectedOrderItemIntent);
			}
		}
		else
		{
			OperationalNote_Service.postNote(4000, "Attempt to modify cart item "+String.valueOf(position)+" with only " + OrderService.getItemCount() + " items in cart");
		}
	}
}
