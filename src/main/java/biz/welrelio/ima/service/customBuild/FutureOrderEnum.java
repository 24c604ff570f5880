/*
 * Whether future-order options appear in the menu.
 */
package biz.welrelio.ima.service.customBuild;

public enum FutureOrderEnum {
	SHOW_IN_MENU,  
	HIDE_IN_MENU
}
