/*
 * Holds the message text of a single order error.
 */
package biz.welrelio.ima.objects.ioms_native_objects;

public class OrderErrors {
	
	public String message;

}
