package biz.welrelio.ima.activities.selectLocation;

import biz.welrelio.ima.objects.ioms_native_objects.Ioms;

/**
 * Picks the icon handling from whether the Ioms has specials; subclasses decide what each case
 * looks like.
 */
public abstract class SpecialItemManager {

	/**
	 * this method takes the SpecialIcon , view control, an Ioms and sets the display.
	 * @param promotionalIcon
	 * @param selectedIoms
	 */
	public void setDisplaySetting(SpecialsIcon promotionalIcon, Ioms selectedIoms){
		// A null or empty specials array both count as no specials.
		if (selectedIoms.specials != null && selectedIoms.specials.length > 0) {
			
			onItemSpecial(promotionalIcon);
			
		} else {
			
			onItemNotSpecial(promotionalIcon);
			
		}
		
		
	}
	/**Called when the Ioms has no specials
	 * 
	 * @param promotionalIcon
	 */
	protected abstract void onItemNotSpecial(SpecialsIcon promotionalIcon);
	/**
	 * Called when the Ioms has specials
	 * @param promotionalIcon
	 */
	protected abstract void onItemSpecial(SpecialsIcon promotionalIcon);
	
	
}
