/*
 * Keeps every loaded menu and, on demand, derives and caches the subset available at the state's
 * selected time. The cache stays until resetAvailableMenus or clear drops it, so callers must
 * reset it after changing the list or the time.
 */
package biz.welrelio.ima.service.menu;

import android.util.SparseArray;

import biz.welrelio.ima.objects.ioms_native_objects.Menus;
import biz.welrelio.ima.service.clientFacade.ClientFacade;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;

public class AvailableMenus extends ArrayList<Menus>
{
	private static final long		serialVersionUID	= -5515559547139237637L;
	/**
	 * Lazily built cache of the available subset; null means it has not been computed yet.
	 */
	private AvailableMenus	currentMenus		= null;

	public SparseArray<HashSet<Integer>> getCurrentItemsForUpdates()
	{
		SparseArray<HashSet<Integer>> result = new SparseArray<HashSet<Integer>>();
		for (Menus menu : this)
		{
			HashSet<Integer> itemIdsForGivenMenu = new HashSet<Integer>();
			for (ArrayList<OrderSummaryItem> list : menu.gettheMenuSortedByCategory().values())
			{
				for (OrderSummaryItem item : list)
				{
					itemIdsForGivenMenu.add(item.getItemId());
				}
			}
			// A repeated menuId replaces the item set stored for the earlier menu.
			result.put(menu.menuId, itemIdsForGivenMenu);
		}
		return result;
	}

	/**
	 * Gets the available menus.
	 * 
	 * @return the available menus
	 */
	public AvailableMenus getAvailableMenus()
	{
		// A cached subset is returned as is, even if the selected time has changed since.
		if (currentMenus == null)
		{
			currentMenus = new AvailableMenus();
			Calendar menuCalendar = ClientFacade.getState().getTimeData().getSelectedTime();
			for (Menus menu : this)
			{
				if (menu.isAvailableNow(menuCalendar))
				{
					currentMenus.add(menu);
				}
			}
		}
		return currentMenus;
	}

	/**
	 * Clear the Available Menu and this the backing list
	 */
	@Override
	public void clear()
	{
		// The cache is dropped first so it cannot outlive the menus it came from.
		resetAvailableMenus();
		super.clear();
	}

	/**
	 * Checks if is mixed availability.
	 * 
	 * @return true, if is mixed availability
	 */
	public boolean isMixedAvailability()
	{
		AvailableMenus currentMenus = getAvailableMenus();
		// With 3 menus, 1 available gives true, while 0 or 3 available gives false.
		return currentMenus.size() != 0 && currentMenus.size() != size();
	}

	/**
	 * Reset available menus.
	 */
	public void resetAvailableMenus()
	{
		if (currentMenus != null)
		{
			currentMenus.clear();
			currentMenus = null;
		}
	}
}
