/*
 * Maps quantities to spinner labels in insertion order, starting with 0 labelled "0x" and followed
 * by min through max inclusive; positions and quantities convert through that key order.
 */
package biz.welrelio.ima.service.modifyOption;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class OrderOptionQuantityArray extends LinkedHashMap<Integer, String>{


	private static final long serialVersionUID = 2868327055132178070L;

	public OrderOptionQuantityArray(Integer minQuantity, Integer maxQuantity) {
		put(0,"0x");
		// Example: min 2 and max 4 give keys 0,2,3,4. A min of 0 re-puts key 0 with the same label
		// and keeps its first position.
		for (int i = minQuantity; i < maxQuantity+1; i++) {
			put(i,i+"x");
		}
		
	}

	public ArrayList<String> getListForAdaptor() {
		ArrayList<String> result = new ArrayList<String>();
		for (Integer quantity : keySet()) {
			result.add(get(quantity));
		}
		
		return result;
	}
	
	private ArrayList<Integer> getListOfQuantities() {
		ArrayList<Integer> result = new ArrayList<Integer>();
		for (Integer quantity : keySet()) {
			result.add(quantity);
		}
		
		return result;
	}
	

	public int getQuantityFromPosition(int pos) {
		return getListOfQuantities().get(pos);
	}
	
	/**
	 * Returns -1 when the quantity is not a key.
	 */
	public int getSelectedIndex(Integer quantity) {
		return getListOfQuantities().indexOf(quantity);
	}
	
	
}
