/*
 * Checked exception with only a no-argument constructor, so it carries no message or cause.
 */
package biz.welrelio.ima.service.distribution;

public class DestrobutionTypeNotSupportedException extends Exception{

	public DestrobutionTypeNotSupportedException(){
		
	}
	
}
