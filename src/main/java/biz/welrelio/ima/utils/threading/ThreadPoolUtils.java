/*
 * Submits tasks to one shared cached thread pool, keeping each Future so removePendingtasks can
 * cancel them.
 */
package biz.welrelio.ima.utils.threading;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ThreadPoolUtils
{
	private static ExecutorService threadPool
	= Executors.newCachedThreadPool();

	private static ArrayList<Future<?>> taskList = new ArrayList<Future<?>>();

	public static void post(final Runnable task)
	{
		// After shutdown, posted tasks are dropped without error.
		if(!threadPool.isShutdown() && !threadPool.isTerminated())
		{
			Future<?> taskPointer = threadPool.submit(task);

			taskList.add(taskPointer);
		}
	}

	public static void removePendingtasks()
	{
		for( Future f : taskList )
		{
			try
			{
				// false lets already-running tasks finish; only unstarted ones are cancelled.
				f.cancel(false);
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
		}
	}
}
