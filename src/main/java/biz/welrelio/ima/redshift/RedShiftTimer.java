package biz.welrelio.ima.redshift;

import android.os.Handler;
import android.os.Looper;

/**
 * Ensures that user has selected speak for a certain amount of time
 * 
 * Will also release recording if user stays on speak for too long
 *
 */
public class RedShiftTimer {

	/**
	 * Holds shorter than this are discarded.
	 */
	private static final long HALF_SECOND = 500;
	/**
	 * Recording is force-stopped after this long.
	 */
	private static final long THIRTY_SECONDS = 30000;

	/**
	 * The state is static, so all instances share one timer. A new start replaces the listener of
	 * the previous one.
	 */
	private static RedShiftTimer_Interface serviceInterface;
	/**
	 * Callbacks run on the main thread.
	 */
	private static Handler redShiftHandler = new Handler(Looper.getMainLooper());
	private static boolean recordingIsValid;

	private static Runnable beforeHalfSecond = new Runnable() {

		@Override
		public void run() {

			recordingIsValid = true; // only set once half a second has passed since recording started
		}
	};

	private static Runnable afterThirtySeconds = new Runnable() {

		@Override
		public void run() {

			serviceInterface.onStopRecording();
		}
	};

	public void startRecording(RedShiftTimer_Interface redShiftTimer_Interface) {

		serviceInterface = redShiftTimer_Interface;
		// Reset first, so a press released before 500 ms reads as invalid.
		recordingIsValid = false;

		redShiftHandler.postDelayed(beforeHalfSecond, HALF_SECOND);
		redShiftHandler.postDelayed(afterThirtySeconds, THIRTY_SECONDS);
	}

	public void stopRecording() {

		// Removing both callbacks stops a stale 30-second stop from firing on a later recording.
		redShiftHandler.removeCallbacks(beforeHalfSecond);
		redShiftHandler.removeCallbacks(afterThirtySeconds);
	}

	/**
	 * Forces recording to stop then notifies if this recording should be saved or destroyed<br>
	 * <br>
	 * 
	 * @return true if the recording should be kept
	 *         <p>
	 *         false if the recording should be discarded
	 */
	public boolean keepRecording() {

		stopRecording();

		return recordingIsValid;
	}

}
