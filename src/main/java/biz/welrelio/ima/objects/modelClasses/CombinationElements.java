/*
 * Holds one element of a combination: two integer ids, a classification string, a position and an
 * array of menu-item entries. Every getter and setter here is synchronized on the instance, so a
 * single read or write made on one thread is seen by others.
 */
package biz.welrelio.ima.objects.modelClasses;

public class CombinationElements {
	
	private Integer combinationElementId;
	private Integer id;
	private String elementClassification;
	private Integer combinationElementPosition;
	/**
	 * The getter returns this array reference itself and the setter stores the caller's array, so
	 * changes to its slots are shared and are not covered by the instance lock.
	 */
	private CombinationMenuItems[] combinationMenuItems;
	public synchronized Integer getCombinationElementId() {
		return combinationElementId;
	}
	public synchronized void setCombinationElementId(Integer combinationElementId) {
		this.combinationElementId = combinationElementId;
	}
	public synchronized Integer getId() {
		return id;
	}
	public synchronized void setId(Integer id) {
		this.id = id;
	}
	public synchronized String getElementClassification() {
		return elementClassification;
	}
	public synchronized void setElementClassification(String elementClassification) {
		this.elementClassification = elementClassification;
	}
	public synchronized Integer getCombinationElementPosition() {
		return combinationElementPosition;
	}
	public synchronized void setCombinationElementPosition(Integer combinationElementPosition) {
		this.combinationElementPosition = combinationElementPosition;
	}
	public synchronized CombinationMenuItems[] getCombinationMenuItems() {
		return combinationMenuItems;
	}
	public synchronized void setCombinationMenuItems(CombinationMenuItems[] combinationMenuItems) {
		this.combinationMenuItems = combinationMenuItems;
	}

	
}
