/*
 * Callback that receives an order type and a selected location, both as strings.
 */
package biz.welrelio.ima.objects.modelClasses;

public interface LocationViewListener {
	
	public void onLocationSelected(String orderType, String selectedLocation);

}
