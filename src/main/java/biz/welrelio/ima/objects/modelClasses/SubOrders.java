/*
 * Groups ordered items with location strings, an order number, a date and a private address that
 * only setAddress can change. sameLocation tests another address against it.
 */
package biz.welrelio.ima.objects.modelClasses;

import java.util.Arrays;

public class SubOrders {
	
	
	public OrderedItems[] orderedItems;
	public String[] locationPlace;
	public Integer orderNumber;
	public String date;
	private String address;
 
	
	@Override
	public String toString() {
		return "SubOrders [orderedItems=" + Arrays.toString(orderedItems) + ", locationPlace="
				+ Arrays.toString(locationPlace) + ", orderNumber=" + orderNumber + ", date=" + date + ", address="
				+ address + "]";
	}
	
	
	
	public void setDate(String theNewDate) {
		this.date = theNewDate;
		
	}
	public void setAddress(String theNewAddress) {
		this.address = theNewAddress;
		
	}
	public boolean sameLocation(String theOtherAddress) {

		// Uses String.equals, so matching is exact and case-sensitive. It throws if setAddress was
		// never called or was given null.
		return this.address.equals(theOtherAddress);
	  
	}
}
