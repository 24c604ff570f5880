package biz.welrelio.ima.view.wheelview;

/**
 * Supplies a wheel's item count, item text and maximum length.
 */
public interface WheelAdapter {
    public int getItemsCount();

    public String getItem(int index);

    public int getMaximumLength();
}
