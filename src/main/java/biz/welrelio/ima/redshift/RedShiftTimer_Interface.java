package biz.welrelio.ima.redshift;

/**
 * Interface between service and RedShiftTimer
 */
public interface RedShiftTimer_Interface {

	public void onStopRecording();
}
