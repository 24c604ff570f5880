/*
 * A checked exception whose getMessage always returns one fixed sentence.
 */
package biz.welrelio.ima.objects.smartyStreets_native_objects;

public class PastOrderNotFoundException extends Exception{

	public PastOrderNotFoundException(){
		
	}
	
	@Override
	public String getMessage() {
		return "The past ordered item id is not currently available on this menu";
	}
}
