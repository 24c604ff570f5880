/*
 * A no-argument callback that OrderedItemState runs on each order size change.
 */
package biz.welrelio.ima.service.clientFacade.state;

public abstract interface OrderUpdateListener
{
  public abstract void update();
}
