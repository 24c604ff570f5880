/*
 * Carries a typed result, an exception and a free tag object together.
 */
package biz.welrelio.ima.payment.cim;

public class OperationResult<T> 
{
	public Exception Exception;
	public T Result;
	public Object Tag;
}
