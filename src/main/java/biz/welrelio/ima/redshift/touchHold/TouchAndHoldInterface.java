/*
 * Declares seven no-argument void callbacks for touch-and-hold gesture stages, which each
 * implementing class must supply.
 */
package biz.welrelio.ima.redshift.touchHold;

public interface TouchAndHoldInterface {

	public abstract void onEarlyRelaese();

	public abstract void onRelease();

	public abstract void onHold();

	public abstract void onTimeout();

	public abstract void onClick();

	public abstract void onPressedDown();
	
	public abstract void onMotionEvent();

}
