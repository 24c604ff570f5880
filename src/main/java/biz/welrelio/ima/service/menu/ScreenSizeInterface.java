/*
 * Callbacks for reacting to small, normal or large screens.
 */
package biz.welrelio.ima.service.menu;

public interface ScreenSizeInterface {
	public void onSmallScreen();
	public void onNormalScreen();
	public void onLargeScreen();
}
