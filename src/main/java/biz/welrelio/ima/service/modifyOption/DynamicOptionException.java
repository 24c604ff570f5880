/*
 * Checked exception raised while registering dynamic option price rules, for example when a rule
 * names an option that is missing from the client state's option map.
 */
package biz.welrelio.ima.service.modifyOption;

public class DynamicOptionException extends Exception {

	public DynamicOptionException() {
		super();
	}

	public DynamicOptionException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}
	
	

	/**
	 * @param detailMessage
	 */
	public DynamicOptionException(String detailMessage) {
		super(detailMessage);
	}

	/**
	 * @param throwable
	 */
	public DynamicOptionException(Throwable throwable) {
		super(throwable);
	}

}
