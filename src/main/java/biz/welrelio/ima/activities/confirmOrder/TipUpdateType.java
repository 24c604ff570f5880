/*
 * Marks whether a tip update was given as a percentage or as an amount.
 */
package biz.welrelio.ima.activities.confirmOrder;

public enum TipUpdateType {
	PERCENT, TIP_VALUE
}
