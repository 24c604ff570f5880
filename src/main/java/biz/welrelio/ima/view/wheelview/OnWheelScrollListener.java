package biz.welrelio.ima.view.wheelview;

/**
 * Callbacks for the start and end of a wheel's scrolling.
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);
    void onScrollingFinished(WheelView wheel);
}
