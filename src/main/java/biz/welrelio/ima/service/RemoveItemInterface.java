/*
 * Declares three no-argument callbacks that return nothing.
 */
package biz.welrelio.ima.service;

public interface RemoveItemInterface  {
	public void changeTime();
	public void removeItems();
	public void orderIsGood();
}
