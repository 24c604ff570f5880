package biz.welrelio.ima.service.menu;

import biz.welrelio.ima.objects.communicationClasses.GetMenuResponse;

/**
 * This holds fields for the main menu of the IOMS
 * Pulled from GetMenuResponse object
 */
public class MainMenuFields
{
	// Set only by loadData; read through the getters
	private String	operatingHours;
	private String	usual;
	private String	pastOrders;
	private String	placeOrder;
	
	/**
	 * Gets the usual string. This is a string for usual on the main menu
	 * 
	 * @return the usual
	 */
	synchronized public String getUsual()
	{
		return usual;
	}
	
	/**
	 * Gets the place order string. This is a string for place order on the main menu
	 * 
	 * @return the place order
	 */
	synchronized public String getPlaceOrder()
	{
		return placeOrder;
	}
	
	/**
	 * Gets the past orders string. This is a string for past orders on the main menu
	 * 
	 * @return the past orders
	 */
	synchronized public String getPastOrders()
	{
		return pastOrders;
	}
	
	/**
	 * Gets the operating hours string. This is a string for operating hours on the main menu
	 * 
	 * @return the operating hours
	 */
	synchronized public String getOperatingHours()
	{
		return operatingHours;
	}
	
	/**
	 * Load data.
	 * 
	 * @param menuObject_fromIoms the menu object from the ioms
	 */
	public void loadData(GetMenuResponse menuObject_fromIoms)
	{
		if (menuObject_fromIoms != null)
		{
			// operatingHours is read as a field while the others use getters; a null
			// dynamicBranding throws here.
			operatingHours = menuObject_fromIoms.dynamicBranding.mainMenuOperationHours;
			usual = menuObject_fromIoms.dynamicBranding.getMainMenuUsual();
			pastOrders = menuObject_fromIoms.dynamicBranding.getMainMenuPastOrders();
			placeOrder = menuObject_fromIoms.dynamicBranding.getMainMenuPlaceOrder();
		}
	}
}
