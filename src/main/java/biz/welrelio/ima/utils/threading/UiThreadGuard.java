package biz.welrelio.ima.utils.threading;

import android.os.Handler;
import android.os.Looper;

public class UiThreadGuard
{
	/**
	 * Bound to the main looper explicitly, so the class may be first used from any thread.
	 */
	private static Handler uiHandler = new Handler(Looper.getMainLooper());

	/**
	 * Queues the task on the main looper and returns at once, also when called on the UI thread, so
	 * a caller never waits for it. Tasks run in posting order, in the same queue as the posts of
	 * MasterMenu.uiHandler.
	 */
	public static void post(final Runnable task)
	{
		uiHandler.post(task);
	}
}
