/*
 * Tracks whether an order total meets minimumOrder, or conditionalMinOrder while status is
 * conditional.
 */
package biz.welrelio.ima.service.clientFacade.state;

public class MinimumOrderState
{
  public double minimumOrder = 0.0D;
  public MinimumOrderStatus status = MinimumOrderStatus.INVALID_AMOUNT;
  public Double conditionalMinOrder;
  public String conditionalGeoArea;
  
  public String toString()
  {
    return "MinimumOrderState [minimumOrder=" + this.minimumOrder + ", status=" + this.status + "]";
  }
  
  public void updateState(double total)
  {
    // A conditional status stays conditional and needs a non-null conditionalMinOrder; any other
    // status, NO_MINIMUM_ORDER included, becomes VALID_AMOUNT or INVALID_AMOUNT, e.g. minimum 10.0
    // with total 9.99 gives INVALID_AMOUNT.
    if ((this.status == MinimumOrderStatus.CONDITIONAL_INVALID) || (this.status == MinimumOrderStatus.CONDITIONAL_VALID)) {
      if (total < this.conditionalMinOrder.doubleValue()) {
        this.status = MinimumOrderStatus.CONDITIONAL_INVALID;
      } else {
        this.status = MinimumOrderStatus.CONDITIONAL_VALID;
      }
    } else if (total < this.minimumOrder) {
      this.status = MinimumOrderStatus.INVALID_AMOUNT;
    } else {
      this.status = MinimumOrderStatus.VALID_AMOUNT;
    }
  }
}
