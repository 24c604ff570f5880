package biz.welrelio.ima.activities.menuSwiper;

/**
 * 
 * Breaks the dependency between the future order panels and the shared section fragments
 */
public interface FutureOrderPanelInterface {

	/**
	 * Lets section fragments toggle the panel without depending on a concrete activity.
	 */
	void showFutureOrderPanel();
	
	void hideFutureOrderPanel();
}
