/*
 * Exception whose message is set by its only constructor; getMessage returns that string.
 */
package biz.welrelio.ima.activities.selectLocation;

public class SpecialsErrorExeption extends Exception{

	
	
	private java.lang.String _message = "Specials exception";

	public SpecialsErrorExeption(java.lang.String message) {
		_message = message;
	}

	@Override
	public String getMessage() {
		return _message ;
	}
	

}
