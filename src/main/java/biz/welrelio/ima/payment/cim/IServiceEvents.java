package biz.welrelio.ima.payment.cim;

/**
 * Interface used to manage the interaction with Authorize.net services
 *
 */
public interface IServiceEvents {
	/**
	 * Prior to running the request
	 */
	public void Starting();
	/**
	 * After the request has run
	 * 
	 * @param result
	 */
	public void Completed(OperationResult result);
}
