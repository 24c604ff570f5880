/*
 * Checked exception with no fields, message or constructors of its own.
 */
package biz.welrelio.ima.service.menu;

public class MenuItemsNotLoadedException extends Exception{
}
