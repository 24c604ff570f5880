/*
 * Plain holder for an order item, its options keyed by name, and an existence flag.
 */
package biz.welrelio.ima.redshift;

import biz.welrelio.ima.objects.ioms_native_objects.MenuItemOptions;
import biz.welrelio.ima.service.menu.OrderSummaryItem;

import java.util.HashMap;

public class RedShiftMenuItem {

	public OrderSummaryItem baseItem;
	public HashMap<String, MenuItemOptions> availableOptions;
	public Boolean itemExists;
	
}
