/*
 * Holds the items of the current order and recomputes the item count and the price total from
 * scratch on every change. Each add or remove then resets OrderService to BUILDING_ORDER,
 * refreshes its data, tells DistroService the new total and size, and posts onOrdeSizeChanged for
 * the subclass on the UI thread. The total and count getters also recompute on every call, so they
 * never depend on a notification having run.
 */
package biz.welrelio.ima.service.order;

import android.util.Log;

import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.distribution.DistroService;
import biz.welrelio.ima.service.menu.OrderSummaryItem;
import biz.welrelio.ima.service.orderTime.PriceChangeTimeInterface;
import biz.welrelio.ima.utils.threading.UiThreadGuard;

import java.util.ArrayList;
import java.util.TreeSet;

public abstract class OrderedItemList {

    private static final long serialVersionUID = 4542838412462912925L;
    /**
     * Cached results of getTotalForThisOrder. They are current only right after it runs.
     */
    private double totalForThisOrder = 0.0;
    private int itemsInOrder = 0;
    private ArrayList<OrderSummaryItem> orderedItemsList = new ArrayList<OrderSummaryItem>();
    public static PriceChangeTimeInterface priceTimeInterface;

    /**
     * Returns the live list, so changes made through it skip the totals and every notification.
     */
    public synchronized ArrayList<OrderSummaryItem> getOrderedItemsList() {
        return orderedItemsList;
    }

    public synchronized void setOrderedItemsList(ArrayList<OrderSummaryItem> orderedItemsList) {
        this.orderedItemsList = orderedItemsList;
    }

    /**
     * Adds a copy of the item to the order cart and refreshes the totals and listeners; returns
     * false when the item cannot be copied.
     */
    public boolean add(OrderSummaryItem object) {
        boolean result = false;
        try {
            // A copy is stored, not the caller's object. If copying throws, nothing is added, the
            // notifications still run and false is returned.
            result = orderedItemsList.add(new OrderSummaryItem(object));
        } catch (BadInputException e) {
            e.printStackTrace();
        }

        addItemLogic();
        return result;
    }

    private void addItemLogic() {
        // Totals are computed first so the notifications below see the new total.
        getTotalForThisOrder();
        OrderService.setState(OrderService.OrderStateEnum.BUILDING_ORDER);
        OrderService.notifyDataSetChanged();
        // The count is captured now. The total is read when the runnable actually runs.
        final int orderCount = orderedItemsList.size();
        UiThreadGuard.post(new Runnable() {
            @Override
            public void run() {
                onOrdeSizeChanged(totalForThisOrder, orderCount);
            }
        });
        DistroService.orderSizeChanged(totalForThisOrder, orderedItemsList.size());
    }

    public OrderSummaryItem remove(int index) {
        // An out-of-range index throws from ArrayList before any notification is sent.
        OrderSummaryItem result = orderedItemsList.remove(index);
        removeItemLogic();
        return result;

    }

    private void removeItemLogic() {
        getTotalForThisOrder();
        OrderService.setState(OrderService.OrderStateEnum.BUILDING_ORDER);
        DistroService.orderSizeChanged(totalForThisOrder, orderedItemsList.size());
        OrderService.notifyDataSetChanged();
        final int orderCount = orderedItemsList.size();
        UiThreadGuard.post(new Runnable() {
            @Override
            public void run() {
                onOrdeSizeChanged(totalForThisOrder, orderCount);
            }
        });
    }

    /**
     * The list is emptied before the listener is posted, so it is told a count of 0. It runs later
     * on the UI thread and reads totalForThisOrder, which is already 0.
     */
    public void clear() {
        // Unlike removal, clearing calls orderCleared, and it neither changes OrderService state
        // nor refreshes its data.
        DistroService.orderCleared();
        if (ClientFacade.getState().getOrderedItemState().order_displayNames_forAdaptor != null)
            ClientFacade.getState().getOrderedItemState().order_displayNames_forAdaptor.clear();
        totalForThisOrder = 0;
        itemsInOrder = 0;
        orderedItemsList.clear();
        final int orderCount = orderedItemsList.size();
        UiThreadGuard.post(new Runnable() {
            @Override
            public void run() {
                onOrdeSizeChanged(totalForThisOrder, orderCount);
            }
        });
    }

    public String toString() {
        return "OrderedItemList [totalForThisOrder=" + totalForThisOrder
                + ", itemsInOrder=" + itemsInOrder + ", orderedItemsList="
                + orderedItemsList + "]";
    }

    public boolean remove(Object object) {
        // Matches by equals and sends notifications even when nothing was removed.
        boolean result = orderedItemsList.remove(object);
        removeItemLogic();

        return result;
    }

    /**
     * Items with a null price or quantity add nothing to the total or the count. Unit price
     * includes options: price 8.50, options 1.50 and quantity 2 add 20.00 to the total and 2 to
     * the count.
     */
    private double getTotalForThisOrder() {
        Log.v("OrderedItemList", "getTotalForThisOrder entry");
        Double total = 0.0;
        int itemkount = 0;
        for (OrderSummaryItem orderSummaryItem : orderedItemsList) {
            if (orderSummaryItem.itemPrice != null
                    && orderSummaryItem.quantity != null) {

                Log.v("OrderedItemList", "getTotalForThisOrder item="
                        + orderSummaryItem.itemName + " price="
                        + orderSummaryItem.itemPrice);

                Double price = orderSummaryItem.itemPrice
                        + orderSummaryItem.getPriceOfOptions();

                total += orderSummaryItem.quantity * price;
                itemkount += orderSummaryItem.quantity;
            }
        }

        totalForThisOrder = total;
        itemsInOrder = itemkount;
        return total;
    }


    /**
     * Recomputed on every call, so the result reflects the list as it is now.
     */
    public double getTotalForOrder() {
        getTotalForThisOrder();
        return totalForThisOrder;
    }

    public int getItemCount() {
        getTotalForThisOrder();
        return itemsInOrder;
    }

    /***
     * @return a set containing all the menu ids of the order item list
     */
    public TreeSet<Integer> getUniqueMenuIds() {
        // A TreeSet returns the ids in ascending order without duplicates. Null ids, and items
        // whose getMenuId throws, are skipped.
        TreeSet<Integer> menuIds = new TreeSet<>();
        for (OrderSummaryItem item : this.orderedItemsList) {
            try {
                Integer menuId = item.getMenuId();
                if (item.getMenuId() != null) {
                    menuIds.add(menuId);
                }
            } catch (Exception e) {
            }

        }
        return menuIds;
    }

    /**
     * Runs on the UI thread after every add, remove and clear, with the order total and item
     * count.
     */
    protected abstract void onOrdeSizeChanged(double totalForOrder, int orderCount);

}
