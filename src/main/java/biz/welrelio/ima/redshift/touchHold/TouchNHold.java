/*
 * Turns touches on one view into callbacks on a TouchAndHoldInterface. A tap calls onClick. A long
 * press opens a voice session through onHold. Lifting the finger ends the session through
 * onRelease, and if it is still open after 20 seconds a timer ends it through onTimeout. The
 * view's touch listener feeds every event to a GestureDetector. The listener, the gesture
 * callbacks and the timer thread share the state field, which lets only one session be open at a
 * time.
 */
package biz.welrelio.ima.redshift.touchHold;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.utils.threading.UiThreadGuard;

import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

/**
 * The class handles the tap and hold listener for the voice order button.
 */
public class TouchNHold {

	private GestureDetector gDetector;

	/**
	 * Holds the timeout of the open session; onTouch cancels it on release, so it must be set
	 * whenever state is VOICE_ORDER.
	 */
	private Timer timer;
	private static final long TWENTY_SECONDS = 20000;
	private static final long QUARTER_SECOND = 200;

	/**
	 * UNTOUCHED is the only state from which a long press may open a session.
	 */
	private TapTouchState state = TapTouchState.UNTOUCHED;

	private float lastY = 0.0f;
	private static float max_y;
	private static final int minYChange = 7;
	private static boolean maxYSet = false;

	/**
	 * Static, so every instance shares it; the fixed key "Parent" means each onTouchListener call
	 * replaces the previous entry rather than adding one.
	 */
	private static TreeMap<String, Runnable> cancelVoiceMap = new TreeMap<String, Runnable>();

	// listener for the voice order button click
	@SuppressLint("ClickableViewAccessibility")
	public void onTouchListener(final TouchAndHoldInterface touchTap, final View view) {
		gDetector = new GestureDetector(view.getContext(), new GestureDetector.OnGestureListener() {

			@Override
			// handles what to do when an click occurs on the button
			public boolean onSingleTapUp(MotionEvent e) {
				// Returning true makes onTouch return at once, so the release branch below never
				// runs for a tap.
				touchTap.onClick();
				return true;
			}

			@Override
			public void onShowPress(MotionEvent e) {

			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				return false;
			}

			@Override
			public void onLongPress(MotionEvent e) {
				
				// State machine to make sure only one voice recording session
				// at a time.
				if (MasterMenu.isVoiceEnabled() && state == TapTouchState.UNTOUCHED) {
					// sends an event to the menu to start voice recording
					touchTap.onHold();
					state = TapTouchState.VOICE_ORDER;

					// A new Timer per session; its task fires on the Timer's own thread 20000 ms
					// after the long press unless cancelled first.
					timer = new Timer();
					timer.schedule(timeOutTask(), TWENTY_SECONDS);

				}
			}

			protected TimerTask timeOutTask() {
				return new TimerTask() {
					@Override
					public void run() {
						// The check skips the timeout when a release has already ended the session
						// and reset the state.
						if (state == TapTouchState.VOICE_ORDER) {
							state = TapTouchState.PROCESSED;
							// the timeout callback must run on the UI thread
							UiThreadGuard.post(new Runnable() {
								public void run() {
									touchTap.onTimeout();
								}
							});
							// Resetting to UNTOUCHED lets the next long press open a new session;
							// PROCESSED lasts only between these lines.
							timer = new Timer();
							state = TapTouchState.UNTOUCHED;
						}
					}
				};
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				return false;
			}

			@Override
			public boolean onDown(MotionEvent e) {
				return false;
			}
		});

		cancelVoiceMap.put("Parent", new Runnable() {

			@Override
			public void run() {

				if (MasterMenu.isVoiceEnabled()) {
				}
			}
		});

		view.setOnTouchListener(new View.OnTouchListener() {
			// if an event occurs
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				Log.v("Touch event", event.toString());

				if (MasterMenu.isVoiceEnabled()) {

					// A long press is reported by the detector's callback rather than by this
					// return value, so the up or cancel that ends a held press arrives in the
					// branch below.
					if (gDetector.onTouchEvent(event)) {
						return true;

					}
					// if the user lets up at any time during the recording
					// process, we want to finish the
					// recording and go to voice confirmation screen.
					else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
						// An up with no open session does nothing more here.
						if (state == TapTouchState.VOICE_ORDER) {
							timer.cancel();
							touchTap.onRelease();
							state = TapTouchState.UNTOUCHED;
							return true;
						}
					}

				} else {
					// Taps still reach onClick while voice is off, and onLongPress checks the
					// voice flag itself, so no session opens.
					gDetector.onTouchEvent(event);
				}

				// the event is always consumed
				return true;
			}

		});
	}

	/**
	 * Sets SCROLLING and returns true when the finger moved more than minYChange pixels from the
	 * first recorded Y, or lies below the view's height or above its top. lastY is only set while
	 * it is 0, so the baseline stays fixed; for example lastY 100 and viewY 92 gives 8 > 7, which
	 * is true.
	 */
	private boolean largeMove(final MotionEvent event, final View v) {
		float viewY = event.getY(0);
		float maxViewY = v.getHeight();

		Log.v("TouchNHold:viewY", String.valueOf(viewY));
		Log.v("TouchNHold:bottomY", String.valueOf(maxViewY));
		Log.v("TouchNHold:topY", String.valueOf(v.getTop()));

		// if the user drags passed the boundaries

		if (lastY == 0) {
			lastY = viewY;
		}

		if (Math.abs((int) (lastY - viewY)) > minYChange) {
			state = TapTouchState.SCROLLING;
			return true;
		}

		if ((viewY > maxViewY)) {
			state = TapTouchState.SCROLLING;
			return true;
		} else if ((viewY < v.getTop())) {
			state = TapTouchState.SCROLLING;
			return true;
		}
		return false;
	}

	/**
	 * Runs every registered runnable on the calling thread.
	 */
	public static void actionUp() {
		for (Runnable r : cancelVoiceMap.values()) {
			r.run();
		}
	}

	private enum TapTouchState {
		UNTOUCHED, DISGAURD_VOICE_ORDER, VOICE_ORDER, SCROLLING, PROCESSED;
	}

}
