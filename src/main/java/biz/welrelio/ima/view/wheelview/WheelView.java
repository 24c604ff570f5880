package biz.welrelio.ima.view.wheelview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import biz.welrelio.ima.view.wheelview.adapters.WheelViewAdapter;

import java.util.ArrayList;

/**
 * A vertical wheel of items: the current item sits in the marked middle row, a drag turns the
 * wheel and on release it settles on the nearest item. Every turn, by hand or by an animated
 * setCurrentItem, is reported to the scrolling listeners as one started/finished pair.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;
    private static final int ITEM_HEIGHT_DP = 40;
    private static final int SETTLE_MILLIS = 200;

    private WheelViewAdapter viewAdapter;
    private ArrayList<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private int currentItem;
    /** The item shown in the middle row; fractional while the wheel turns. */
    private float position;
    private boolean scrolling;
    private float lastTouchY;
    private ValueAnimator animator;
    /** One item view, reused for every row drawn. */
    private View itemView;
    private int itemHeight;
    private Paint middleRowPaint = new Paint();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Truncated to whole pixels: 40 dp at density 2.75 gives 110 px, at 1.5 gives 60 px.
        itemHeight = (int) (ITEM_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        // A translucent tint (alpha 0x33 of 0xFF, about 20%), so the middle item shows through.
        middleRowPaint.setColor(0x332AADD4);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // A view reused from the old adapter may not suit the new one, so the first draw asks for
        // a fresh one.
        itemView = null;
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * The index is kept within the items. Without animation the wheel only shows the item (a
     * running turn is finished first); with it, the wheel turns there as if by hand.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = getItemsCount();
        // With no items nothing changes and no listener is called.
        if (count == 0) {
            return;
        }
        // Clamped: with 5 items, 7 becomes 4 and -1 becomes 0.
        index = Math.max(0, Math.min(index, count - 1));
        if (animated) {
            // Listeners hear of the start before currentItem changes, so onScrollingStarted still
            // reads the old item.
            startScrolling();
            currentItem = index;
            // Starts from the drawn position, so an interrupted turn continues from where the
            // wheel stands.
            settleOn(index);
        } else {
            if (animator != null) {
                // end() runs the finish handler at once, which reports the turn's end and sets
                // position to the old target; position is set after it so the new index wins.
                animator.end();
            }
            currentItem = index;
            position = index;
            invalidate();
        }
    }

    private int getItemsCount() {
        return viewAdapter != null ? viewAdapter.getItemsCount() : 0;
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            // Iterates a copy so a listener may add or remove listeners while being called.
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /**
     * Turns to the item, then reports the end of the turn. A turn that a new one replaces ends
     * without a report, so each started turn is finished once.
     */
    private void settleOn(final int index) {
        // Listeners are removed before cancel, whose end callback would otherwise report the turn
        // finished and clear scrolling; the new settle reports it once.
        stopAnimation();
        // Always 200 ms, however far the wheel has to turn.
        animator = ValueAnimator.ofFloat(position, index);
        animator.setDuration(SETTLE_MILLIS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                position = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                // Snaps to the exact index; the last animated value may fall just short.
                position = index;
                invalidate();
                // Cleared before the listeners run, so a listener that starts an animated
                // setCurrentItem begins a new reported turn.
                scrolling = false;
                for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                    listener.onScrollingFinished(WheelView.this);
                }
            }
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled or empty wheels leave the touches to the parent.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch during a settle stops it without a report; scrolling stays true, so the
                // turn goes on without a second start report.
                stopAnimation();
                startScrolling();
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up brings the following items into the middle.
                position += (lastTouchY - event.getY()) / itemHeight;
                // The wheel cannot be dragged past its ends: with 5 items the position stays
                // within 0 to 4.
                position = Math.max(0, Math.min(position, getItemsCount() - 1));
                lastTouchY = event.getY();
                // Rounds half up: 2.5 selects item 3. Listeners are not told until the turn
                // finishes.
                currentItem = Math.round(position);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture settles like a release.
                settleOn(currentItem);
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Two rows wide and five rows high when unconstrained: 220 × 550 px at an item height of
        // 110.
        setMeasuredDimension(resolveSize(itemHeight * 2, widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The middle row is centred: a height of 550 and items of 110 put its top at 220.
        int middleTop = (getHeight() - itemHeight) / 2;
        canvas.drawRect(0, middleTop, getWidth(), middleTop + itemHeight, middleRowPaint);
        // Starts one row above the visible ones so rows partly in view while turning are drawn: at
        // position 7.4 the loop covers items 4 to 11.
        int first = (int) Math.floor(position) - VISIBLE_ITEMS / 2 - 1;
        for (int i = Math.max(first, 0); i < Math.min(first + VISIBLE_ITEMS + 3, getItemsCount()); i++) {
            // The one item view is handed back to the adapter as convertView; there is no parent.
            itemView = viewAdapter.getItem(i, itemView, null);
            // Measured and laid out for every row, since its text changes with each item.
            itemView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            itemView.layout(0, 0, getWidth(), itemHeight);
            canvas.save();
            // Item i sits (i - position) rows below the middle: item 8 at position 7.4 is 0.6 of a
            // row down.
            canvas.translate(0, middleTop + (i - position) * itemHeight);
            itemView.draw(canvas);
            canvas.restore();
        }
    }
}
