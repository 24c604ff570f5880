/*
 * Holds the current order's item list and the display names shown for it, and reacts when that
 * list reports a size change. The hook then calls update on every listener in the static
 * orderUpdatListeners, refreshes the session's minimum-order status with the new total and passes
 * that total to the date-time service, in this order. Field getters and setters synchronize on
 * this object; a list passed to setOrderedItems brings only its own size-change behavior.
 */
package biz.welrelio.ima.service.clientFacade.state;

import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.ima.service.order.OrderedItemList;

import java.util.ArrayList;
import java.util.TreeMap;

public class OrderedItemState
{
  public static TreeMap<String, OrderUpdateListener> orderUpdatListeners = new TreeMap();
  public ArrayList<String> order_displayNames_forAdaptor = new ArrayList();
  private OrderedItemList orderedItems = new OrderedItemList()
  {
    protected void onOrdeSizeChanged(double totalForThisOrder, int orderCount)
    {
      OrderedItemState.this.notifyOrderedItemsAdaptor();
      // Uses whatever session state ClientFacade holds at the moment of the change.
      ClientFacade.getState().minimumOrderState.updateState(totalForThisOrder);
      OrderService.getDateTimeService().onChangeOrder(totalForThisOrder, this.priceTimeInterface, ClientFacade.getState().getTimeData());
    }
  };
  
  public synchronized ArrayList<String> getOrder_displayNames_forAdaptor()
  {
    return order_displayNames_forAdaptor;
  }
  
  protected void notifyOrderedItemsAdaptor()
  {
    for (OrderUpdateListener listener : orderUpdatListeners.values()) {
      listener.update();
    }
  }
  
  public synchronized void setOrder_displayNames_forAdaptor(ArrayList<String> order_displayNames_forAdaptor)
  {
    this.order_displayNames_forAdaptor = order_displayNames_forAdaptor;
  }
  
  public synchronized OrderedItemList getOrderedItems()
  {
    return orderedItems;
  }
  
  public synchronized void setOrderedItems(OrderedItemList orderedItems)
  {
    this.orderedItems = orderedItems;
  }
  
  public String toString()
  {
    return "OrderedItemState [order_displayNames_forAdaptor=" + this.order_displayNames_forAdaptor + ", orderedItems=" + this.orderedItems + "]";
  }
}
