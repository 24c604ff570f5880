/*
 * Moves menu items and past orders into the current order. openEditItemDialog passes the chosen
 * item and a save callback to ModifyItemFromMenu through its static members and then starts that
 * screen, so both are in place before it opens. When the callback saves, or when a past sub-order
 * is copied, each accepted item goes into the order together with its display line in the shared
 * adaptor list. The order adaptor is then refreshed and a brief custom "Added" toast appears.
 */
package biz.welrelio.ima.activities.shared;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import biz.welrelio.ima.activities.confirmOrder.ModifyItemMode;
import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.activities.modifyItem.EditItemInterface;
import biz.welrelio.ima.activities.modifyItem.ModifyItemFromMenu;
import biz.welrelio.ima.objects.ioms_native_objects.Options;
import biz.welrelio.ima.objects.modelClasses.OrderedItems;
import biz.welrelio.ima.objects.modelClasses.SubOrders;
import biz.welrelio.ima.objects.smartyStreets_native_objects.PastOrderNotFoundException;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.menu.OrderSummaryItem;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.iqos_swipe.R;

import java.util.ArrayList;

public class ExpListOrderManager
{
	
	public void openEditItemDialog(Context _context,  OrderSummaryItem currentOrdSummaryItem, View v)
	{
		
		
		// The item goes into a static slot on the edit screen, so a later call replaces the item
		// from any earlier one.
		ModifyItemFromMenu.updateitemBeingEdited(currentOrdSummaryItem);
		
		
		// ModifyItemFromMenu.postrun is a static field; assigning it before startActivity puts it
		// in place when that screen starts, replacing any earlier callback.
		ModifyItemFromMenu.postrun = getPostExecutInterface(currentOrdSummaryItem, v, _context);
			
		_context.startActivity(new Intent(_context, ModifyItemFromMenu.class));
		
	}
	
	/**
	 * Builds a LIVE-mode callback that captures the row's item, view and context for use after the
	 * edit screen saves.
	 */
	private EditItemInterface getPostExecutInterface(final OrderSummaryItem itemToAddToOrderSummaryList, final View v, final Context context) 
	{
		
		return new EditItemInterface()
		{
			// On save the dialog's quantity overwrites the edited item's before the item is
			// offered to the order; the toast shows even if the order refuses the item.
			@Override
			public void dialogSaveBtnPressed(int theModifiedQuantity, double optionPrice, OrderSummaryItem itemBeingEdited) throws BadInputException 
			{
				itemBeingEdited.quantity = theModifiedQuantity;//set the quantity
				Log.v("ExpListOrderAdapter", "dialogSaveBtnPressed itemBeingEdited=" + itemBeingEdited.itemName + " optionPrice=" + optionPrice);
				
				
				// The display name is added only when the order took the item, so the two lists
				// stay in step when the item cannot be copied into the order.
				if (OrderService.addToOrder(itemBeingEdited))
					ClientFacade.getState().getOrderedItemState().order_displayNames_forAdaptor.add(itemBeingEdited.getLayoutOfItem());//add to the orderSummary mini list
				// Comments are copied onto the row's original item whether or not the order
				// accepted the edited one.
				itemToAddToOrderSummaryList.comments = itemBeingEdited.comments;
				
				
				OrderService.notifyDataSetChanged();//inform apdator of change
				showVisualIndicationThat_ItemWasAdded(v,context);
			}
			@Override
			public ModifyItemMode getMode() {
				return ModifyItemMode.LIVE;
			}

			// Cancelling returns null and changes nothing in the order.
			@Override
			public String dialogCancelBtnPressed() {
				
				return null;		
				}
		};
	}

	/**
	 * Shows a short custom toast reading Added, centred vertically, then cuts it off early.
	 */
	protected void showVisualIndicationThat_ItemWasAdded(View currentView, Context _context) 
	{
	
		LayoutInflater inflater = (LayoutInflater)_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout1 = inflater.inflate(R.layout.custom_toast_visual_indicator_layout,
		                               (ViewGroup) currentView.findViewById(R.id.custom_toast_visual_indicator_id));

		TextView text = (TextView) layout1.findViewById(R.id.textToShow);
		text.setText("Added");

		final Toast toast = new Toast(_context.getApplicationContext());
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);

		toast.setView(layout1);
		toast.show();
		
		Runnable cancelation = new Runnable() {
		     @Override
		     public void run() {
		          toast.cancel();
		     }
		};
		// Cancelled after 500 ms through the shared UI handler, before LENGTH_SHORT would end it;
		// the handler must be non-null by then.
		MasterMenu.uiHandler.postDelayed(cancelation, 500);
	}

	/**
	 * Copies each ordered item of a past sub-order, with its options, into the current order; a
	 * null sub-order or item list returns without a toast.
	 */
	public void addPastOrder(SubOrders subOrderToAdd, Context _context, View v) 
	{
		if(subOrderToAdd == null || subOrderToAdd.orderedItems == null){return;}
		
		for(OrderedItems pastOrderedItem : subOrderToAdd.orderedItems)
		{
			// Each item has its own try, so a failure is logged and skipped and the later items
			// are still copied.
			try 
			{
				OrderSummaryItem currentOrdSummaryItem = new OrderSummaryItem(pastOrderedItem);
				addOptionsToPastOrders(currentOrdSummaryItem,pastOrderedItem);
				
				// The history-style display line is added only when the order list accepted the
				// item, so both lists keep the same length.
				if (OrderService.getOrderedItems().add(currentOrdSummaryItem))
					ClientFacade.getState().getOrderedItemState().order_displayNames_forAdaptor.add(currentOrdSummaryItem.getHistoryLayoutOfItem());//add to the orderSummary mini list
			
				OrderService.notifyDataSetChanged();//inform apdator of change
				
			} catch (PastOrderNotFoundException e) {
				e.printStackTrace(); 
			} catch (BadInputException e) {
				e.printStackTrace();				
			}
		}
		
		// Shown once after the loop, even when every item failed or the list was empty.
		showVisualIndicationThat_ItemWasAdded(v,_context);
		
	}

	/**
	 * Replays every past option onto the new item by option id and selected value id; the first
	 * option that throws BadInputException stops the loop and makes addPastOrder skip the whole
	 * item.
	 */
	private void addOptionsToPastOrders(OrderSummaryItem currentOrdSummaryItem, OrderedItems pastOrderedItem) throws BadInputException 
	{
		ArrayList<Options> optionArray = new ArrayList<Options>();
		for(Options pastOrderedItemOption : pastOrderedItem.getOptions())
		{
		
			currentOrdSummaryItem.add_option(pastOrderedItemOption.getOptionId(),pastOrderedItemOption.getSelectedValueId(),null, true);
			optionArray.add(pastOrderedItemOption);
		}
	}
}
