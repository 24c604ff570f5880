package biz.welrelio.ima.view.wheelview;

/**
 * Callback that reports a wheel's old and new values when it changes.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
