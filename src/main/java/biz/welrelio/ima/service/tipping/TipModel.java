/*
 * Holds the tip for the current order and whether it meets the venue's minimum. The constructor
 * reads the settings once, turning nulls into defaults and scaling percentages above 1 down to
 * fractions. The tip is stored as a dollar amount, and its percentage is worked out when needed
 * from OrderService's subtotal. The copy constructor, clear, updateTipValue, updateByPercent and
 * changeOrderSize each recompute status through evaluateTipState. updateTipValue also pushes
 * dollars, cents and percent to the registered TipUpdateListener.
 */
package biz.welrelio.ima.service.tipping;

import biz.welrelio.ima.activities.confirmOrder.TipUpdateListener;
import biz.welrelio.ima.activities.confirmOrder.TipUpdateType;
import biz.welrelio.ima.objects.modelClasses.TippingSettings;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.ima.utils.DecimalFormatter;

import java.text.NumberFormat;

public class TipModel {

     /**
      * The field is public and also has synchronized accessors. updateTipValue reads it directly,
      * without locking.
      */
     public    TipUpdateListener listener;

    public synchronized TipStatus getStatus() {
        return status;
    }

    public synchronized void setStatus(TipStatus status) {
        this.status = status;
    }

    public synchronized Boolean getTippingEnabled() {
        return tippingEnabled;
    }

    public synchronized void setTippingEnabled(Boolean tippingEnabled) {
        this.tippingEnabled = tippingEnabled;
    }

    public synchronized TipUpdateListener getListener() {
        return listener;
    }

    public synchronized void setListener(TipUpdateListener listener) {
        this.listener = listener;
    }

    public synchronized double getDefaultPercentage() {
        return defaultPercentage;
    }

    public synchronized void setDefaultPercentage(double defaultPercentage) {
        this.defaultPercentage = defaultPercentage;
    }

    public synchronized Double getDeliveryMinimumTipPercentage() {
        return deliveryMinimumTipPercentage;
    }

    public synchronized void setDeliveryMinimumTipPercentage(
            Double deliveryMinimumTipPercentage) {
        this.deliveryMinimumTipPercentage = deliveryMinimumTipPercentage;
    }

    public synchronized Double getPickupMinimumTipPercentage() {
        return pickupMinimumTipPercentage;
    }

    public synchronized void setPickupMinimumTipPercentage(
            Double pickupMinimumTipPercentage) {
        this.pickupMinimumTipPercentage = pickupMinimumTipPercentage;
    }

    public synchronized Boolean getDeliveryAutoDefault() {
        return deliveryAutoDefault;
    }

    public synchronized void setDeliveryAutoDefault(Boolean deliveryAutoDefault) {
        this.deliveryAutoDefault = deliveryAutoDefault;
    }

    public synchronized Boolean getPickupAutoDefault() {
        return pickupAutoDefault;
    }

    public synchronized void setPickupAutoDefault(Boolean pickupAutoDefault) {
        this.pickupAutoDefault = pickupAutoDefault;
    }

    private 	Boolean tippingEnabled;
    /**
     * The tip in dollars. Every percentage this class reports is derived from it.
     */
    private 	double value;
    private double defaultPercentage;
    private TipStatus status;
    /**
     * After construction these hold fractions, for example 0.15 for 15%, and 0.0 when the setting
     * is unset.
     */
    public 		Double deliveryMinimumTipPercentage;
    public 		Double pickupMinimumTipPercentage;
    private		Boolean deliveryAutoDefault;
    private		Boolean pickupAutoDefault;

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "TipModel [tippingEnabled=" + tippingEnabled + ", listener="
                + listener + ", value=" + value + ", defaultPercentage="
                + defaultPercentage + ", status=" + status
                + ", deliveryMinimumTipPercentage="
                + deliveryMinimumTipPercentage
                + ", pickupMinimumTipPercentage="
                + pickupMinimumTipPercentage + ", deliveryAutoDefault="
                + deliveryAutoDefault + ", pickupAutoDefault="
                + pickupAutoDefault + "]";
    }

    public TipModel(TippingSettings tippingSettings) {
        this.value=0.00;
        this.tippingEnabled = tippingSettings.getTippingEnabled();
        this.defaultPercentage = tippingSettings.getTipPercentage();
        this.deliveryMinimumTipPercentage = tippingSettings.getDeliveryMinimumTipPercentage();
        this.pickupMinimumTipPercentage = tippingSettings.getPickupMinimumTipPercentage();
        this.deliveryAutoDefault = tippingSettings.getDeliveryAutoPupulate();
        this.pickupAutoDefault = tippingSettings.getPickupAutoPupulate();

        // A missing enabled flag counts as enabled.
        if(tippingEnabled == null) {
            tippingEnabled = true;
        }

        if(deliveryMinimumTipPercentage == null) {
            deliveryMinimumTipPercentage = 0.0;
        }
        else if(deliveryMinimumTipPercentage > 1.0) {
            deliveryMinimumTipPercentage = deliveryMinimumTipPercentage/100.0;
        }

        if(pickupMinimumTipPercentage == null) {
            pickupMinimumTipPercentage = 0.0;
        }
        else if(pickupMinimumTipPercentage > 1.0) {
            pickupMinimumTipPercentage = pickupMinimumTipPercentage/100.0;
        }

        if(pickupAutoDefault == null) {
            pickupAutoDefault = false;
        }
        if(deliveryAutoDefault == null) {
            deliveryAutoDefault  = false;
        }

        // Setting status here reads ClientFacade's distro manager and OrderService's subtotal, so
        // both are consulted during construction.
        evaluateTipState();

    }

    private void evaluateTipState() {
        // Comparing the Boolean with false unboxes it. The first constructor guarantees it is
        // non-null, while the copy constructor takes it as it is.
        if(tippingEnabled == false) {
            status = TipStatus.DISABLED;
        }
        else {
            double percent = findPercentage();
            // The percent is on a 0 to 100 scale and the minimum is a fraction, hence the
            // multiplication by 100. For example, a $4 tip on a $20 subtotal gives 20, which meets
            // a 0.15 minimum (15), so status is VALID. A $2 tip gives 10, so status is INVALID.
            if(ClientFacade.getState().getDistroManager().isDelivery()) {
                // A minimum within 0.001 of zero accepts any tip. This includes a zero subtotal,
                // where a zero tip gives a NaN percent and every comparison fails.
                if(percent >= deliveryMinimumTipPercentage*100 || hasNoMinimum(deliveryMinimumTipPercentage) ) {
                    status = TipStatus.VALID;
                }
                else {
                    status = TipStatus.INVALID;
                }
            }
            else {
                if(percent >= pickupMinimumTipPercentage*100 || hasNoMinimum(pickupMinimumTipPercentage)) {
                    status = TipStatus.VALID;
                }
                else {
                    status = TipStatus.INVALID;
                }
            }
        }




    }

    /**
     * Uses a tolerance instead of exact equality on a double. It unboxes the argument, which the
     * first constructor makes non-null.
     */
    private boolean hasNoMinimum(Double minTipPercent) {
        return  minTipPercent > -.001 && minTipPercent < .001;
    }

    /**
     * Copies every field except listener, so the copy notifies no one until setListener is called.
     * Status is then recomputed against the current order and delivery mode.
     */
    public TipModel(TipModel tipState) {
        this.value = tipState.value;
        this.defaultPercentage = tipState.defaultPercentage;
        this.status = tipState.status;
        this.deliveryMinimumTipPercentage = tipState.deliveryMinimumTipPercentage;
        this.pickupMinimumTipPercentage = tipState.pickupMinimumTipPercentage;
        this.deliveryAutoDefault= tipState.deliveryAutoDefault;
        this.pickupAutoDefault  = tipState.pickupAutoDefault;
        this.tippingEnabled = tipState.tippingEnabled;
        evaluateTipState();
    }

    /**
     * Clears the tip field
     * */
    public void	clear(){
        // Resets the amount without notifying the listener, unlike updateTipValue.
        value=0;
        evaluateTipState();
    }


    /**
     * Gets the value of the tip respectful of the current state
     *
     * @return the value
     */
    public double	getValue(){
        return value;
    }

    /**
     * Update the tip value and notify observers
     *
     * @param tipValue the tip expressed in dollars (2 decimal places)
     * @param upType Informs how the tip was updated (used to decide which observers to notify)
     */
    public void	updateTipValue(double tipValue, TipUpdateType upType){
        value=tipValue;
        double percent = findPercentage();
        // Splits the amount into dollars and cents rounded to the nearest cent, so 7.35 gives 7
        // dollars and 35 cents, and 12.999 gives 13 dollars and 0 cents.
        int dollars = (int) tipValue;
        double dubDollar = (double) dollars;
        double change = tipValue - dubDollar;
        int cents = (int) Math.round(100*change);
        if (cents == 100) {
            dollars++;
            cents = 0;
        }
        if(listener != null) {

            // upType names the field the user just edited, and that field is not sent back.
            // PERCENT refreshes only the amount, TIP_VALUE refreshes only the percent, and any
            // other type refreshes both.
            if(upType != TipUpdateType.PERCENT) {
                // The cast truncates, so 14.9% is shown as 14.
                listener.updatePercent( (int) percent);
            }
            if(upType != TipUpdateType.TIP_VALUE) {
                listener.updateTip(dollars, cents);
            }
        }

        evaluateTipState();
    }


    public  double findPercentage() {
        // Returns a percent on a 0 to 100 scale; for example, $5 on a $20 subtotal gives 25. A
        // zero subtotal gives Infinity for a positive tip and NaN for a zero tip.
        double orderTotal = OrderService.getOrderSubTotal();
        return (value/orderTotal) * 100;
    }

    /**
     * Determines if the tip should be applied.
     *
     * @return true, if none should be applied, because tip was set to 0 or left unset
     */
    public  boolean isZero() {
        // A tip smaller than a tenth of a cent either way counts as none.
        return value < .001 && value > -.001;
    }


    public  void updateByPercent(double tipPercent){
        double orderSubtotal = OrderService.getOrderSubTotal();
        // tipPercent is on a 0 to 100 scale, so 20 on a $50 subtotal sets value to 10.
        this.value = (tipPercent/100) * orderSubtotal;
        // Passing PERCENT means only the amount is sent to the listener, since the user supplied
        // the percent.
        updateTipValue(value, TipUpdateType.PERCENT);
        evaluateTipState();
    }


    public  void	changeOrderSize(double orderTotal, boolean isDelivery){
        // Keeps the dollar amount and sends the listener the percent it now represents against
        // OrderService's subtotal. For example, $5 goes from 25% to 20% when the subtotal rises
        // from $20 to $25.
        updateTipValue(value, TipUpdateType.TIP_VALUE);
        evaluateTipState();
    }

    /**
     * @param isDelivery Whether or not the current order is delivery
     * @return error message from minimum tip not met
     */

    public String getInvalidErrorMessage(boolean isDelivery){
        // The stored fraction is formatted as a percent, for example 0.15 gives 15%.
        if(isDelivery){
            return MasterMenu.name
                    + " requires a minimum tip of "
                    + NumberFormat.getPercentInstance().format(deliveryMinimumTipPercentage);
        }
        else {
            return MasterMenu.name
                    + " requires a minimum tip of "
                    + NumberFormat.getPercentInstance().format(pickupMinimumTipPercentage);
        }

    }



    public  String getTipText(){
        return DecimalFormatter.format(value) ;
    }
    public String getTipPercent(){
        NumberFormat percentFormatter = NumberFormat.getPercentInstance();
        // Divides by 100 because the percent formatter multiplies by 100. The default percent
        // instance shows no decimals, so 25 is displayed as 25%.
        return percentFormatter.format(findPercentage()/100);
    }
}
