package biz.welrelio.ima.objects.ioms_native_objects;

/*********
 * Holds the id of a menu item option.
 */
public class MenuItemOptionList {
	/**
	 * Integer rather than int, so the id can be null.
	 */
	public Integer optionId;
}
