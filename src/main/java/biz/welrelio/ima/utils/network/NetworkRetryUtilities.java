package biz.welrelio.ima.utils.network;

import android.app.AlertDialog;
import android.content.DialogInterface;

import biz.welrelio.ima.utils.threading.ThreadPoolUtils;
import biz.welrelio.ima.utils.threading.UiThreadGuard;

public class NetworkRetryUtilities
{
	/**
	 * Runs the task; if it fails, shows a dialog that lets the user abort or try again.
	 * @param task
	 */
	public static void performRepeatingTask( final NetworkRunnable task )
	{
		// The task runs on the calling thread; only the failure dialog is moved to the UI thread.
		boolean success = task.run();

		if( success )
		{
			task.onSuccess();
		}
		else
		{
			// The dialog is built on the UI thread because the caller may be a background thread.
			UiThreadGuard.post
			( 
				new Runnable()
				{
					@Override
					public void run() 
					{
						new AlertDialog.Builder(task.getContext())
						.setTitle("Network Issue")
						.setMessage("We are having trouble with the network.")
						.setIcon(android.R.drawable.ic_dialog_alert)
						.setPositiveButton("Cancel", new DialogInterface.OnClickListener() 
						{
							@Override
							public void onClick(DialogInterface dialog, int which) 
							{
								task.abort();
							}
						})
						.setNegativeButton ("Try Again",new DialogInterface.OnClickListener()
						{ 
							@Override
							public void onClick ( DialogInterface dialog, int which )
							{
								// Retrying runs on the app's thread pool so run() stays off
								// the UI thread; each failure shows a new dialog with
								// no retry limit.
								ThreadPoolUtils.post( new Runnable()
								{
									@Override
									public void run()
									{
										performRepeatingTask( task );
									}
								} );
							} 
						})
						.show();
					}
				}
			);
		}
	}
}
