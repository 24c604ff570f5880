/*
 * Signals rejected input; getMessage returns the text passed to the one-string constructor,
 * otherwise the standard Throwable message.
 */
package biz.welrelio.ima.activities.modifyItem;

/**
 * 
 * Rudimentary exception class for easier dialog handling
 */
public class BadInputException extends Exception {
	
	private String message;

	public BadInputException (String msg){
		this.message = msg;
	}
	
	public BadInputException(){
		
	}
	
	@Override
	public String getMessage() {
		// Only the one-string constructor sets this field, so the other constructors fall back to
		// the superclass message, or to null from the no-argument one.
		return message == null ? super.getMessage() : message;
	}

	public BadInputException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public BadInputException(Throwable throwable) {
		super(throwable);
	}

}
