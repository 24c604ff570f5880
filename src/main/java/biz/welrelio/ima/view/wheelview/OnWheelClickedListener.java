package biz.welrelio.ima.view.wheelview;

/**
 * Callback that reports the index of a clicked wheel item.
 */
public interface OnWheelClickedListener {
    void onItemClicked(WheelView wheel, int itemIndex);
}
