/*
 * Reports whether a dialog is showing; a null dialog counts as hidden.
 */
package biz.welrelio.ima.utils;

import android.app.Dialog;

public class DialogUtils
{
	public static boolean isShowing(Dialog dialog)
	{
		return dialog != null ? dialog.isShowing() : false;
	}
}
