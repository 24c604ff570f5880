/*
 * Checked exception with no state of its own; the menu reload catches it from MasterMenu.loadMenu.
 */
package biz.welrelio.ima.service.menu;

public class MenuDataCorruptionException extends Exception{
}
