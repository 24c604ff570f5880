/*
 * Holds a single private menu item id and declares no accessors.
 */
package biz.welrelio.ima.objects.modelClasses;

public class CombinationMenuItems {
	
	private Integer menuItemId; 

}
