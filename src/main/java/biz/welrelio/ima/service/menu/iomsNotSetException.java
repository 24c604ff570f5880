/*
 * Checked exception with a fixed message about a missing ioms instance.
 */
package biz.welrelio.ima.service.menu;

public class iomsNotSetException extends Exception {

	@Override
	public String getMessage(){
		return "The Menu has not loaded an instance of ioms";
	}
}
