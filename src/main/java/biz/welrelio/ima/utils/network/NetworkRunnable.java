/*
 * run() reports success; the retry helper then calls onSuccess or abort.
 */
package biz.welrelio.ima.utils.network;

import android.content.Context;

public interface NetworkRunnable
{
	public boolean run();
	public void abort();
	public void onSuccess();

	public Context getContext();
}
