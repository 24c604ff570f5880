package biz.welrelio.ima.activities.confirmOrder;

/**
 * How an item edit is applied.
 */
public enum ModifyItemMode
{
	ENTER_AND_EXIT,
	LIVE
}
