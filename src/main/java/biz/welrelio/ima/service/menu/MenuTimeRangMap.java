package biz.welrelio.ima.service.menu;

import biz.welrelio.ima.objects.modelClasses.MenuValidityTimeRange;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.orderTime.DateTimePicker_Service;

import java.util.HashMap;

/**
 * Validity time range of each menu, keyed by menu id.
 */
public class MenuTimeRangMap extends HashMap<Integer, MenuTimeRangMap.MenuTimeRange> {
	private static final long serialVersionUID = -2644653836440220397L;

	/**
	 * True only when menus are loaded, at least one range is stored and none has expired; the
	 * listener is told only in that case. The stored ranges may be those of menus loaded earlier,
	 * so with no menu loaded now the menu is always pulled.
	 */
	boolean areItemsInCurrentMenu(FutureOrderInterface onEventListener){
		if(size() != 0 && !MasterMenu.isEmpty()) {
			for(Integer menuId : keySet()){
				MenuTimeRange menuTimeRange = new MenuTimeRange(get(menuId));
				if(menuTimeRange.expired() ){
					return false;
				}
			}
			onEventListener.whenOrderIsValid();
			return true;
		}
		return false;
	}
	public void addEntry(Integer menuId,
				MenuValidityTimeRange menuValidityTimeRange ) {
		put(menuId, new MenuTimeRange(menuValidityTimeRange) );
	}


	public class MenuTimeRange extends  MenuValidityTimeRange {
		private Integer endMinute, endHour, startHour, startMinute;	
		/**
		 * Times must be "H:mm" style text; for example "09:30" gives hour 9 and minute 30. Text
		 * without a colon throws.
		 */
		public MenuTimeRange(MenuValidityTimeRange menuValidityTimeRange) {
			this.startTime = menuValidityTimeRange.startTime;
			this.endTime = menuValidityTimeRange.endTime;
			String[] startArray = startTime.split(":");
			String[] endArray = endTime.split(":");
			endMinute = Integer.valueOf(endArray[1]);
			endHour = Integer.valueOf(endArray[0]);
			startMinute = Integer.valueOf(startArray[1]);
			startHour = Integer.valueOf(startArray[0]);
		}
		/**
		 * Checks against the time held in the global state, not the device clock.
		 */
		public boolean expired(){
			return ! new DateTimePicker_Service().isInTimeRange(startHour, 
					startMinute, endHour, endMinute, ClientFacade.getState().getTimeData());
		}

	}
}
