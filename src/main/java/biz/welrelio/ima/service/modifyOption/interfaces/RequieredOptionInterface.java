/*
 * Two no-argument callbacks: one for required options still missing, and one for when all are
 * present.
 */
package biz.welrelio.ima.service.modifyOption.interfaces;

public interface RequieredOptionInterface
{
	public void needRequiredOptions();

	public void haveAllRequiredOptions();
}
