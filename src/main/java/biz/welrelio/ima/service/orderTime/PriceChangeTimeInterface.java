/*
 * Callback that receives the new display time after the order size changes.
 */
package biz.welrelio.ima.service.orderTime;

public interface PriceChangeTimeInterface {
	public void updateTimeDisplay(String displayTime);
}
