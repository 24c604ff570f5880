/*
 * Outcomes of a minimum-order check, plain or conditional, plus no minimum.
 */
package biz.welrelio.ima.service.clientFacade.state;

public enum MinimumOrderStatus
{
  VALID_AMOUNT,  INVALID_AMOUNT,  CONDITIONAL_INVALID,  NO_MINIMUM_ORDER,  CONDITIONAL_VALID;
  
  private MinimumOrderStatus() {}
}
