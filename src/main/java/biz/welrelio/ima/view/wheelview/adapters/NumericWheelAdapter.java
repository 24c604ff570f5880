package biz.welrelio.ima.view.wheelview.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel items for the numbers min to max, both included; item 0 is min. Subclasses change the
 * labels through getItemText.
 */
public class NumericWheelAdapter implements WheelViewAdapter {

    private Context context;
    private int minValue;
    private int maxValue;
    private DataSetObservable observers = new DataSetObservable();

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this.context = context;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /**
     * The label of an item, or null for an index outside the wheel.
     */
    public CharSequence getItemText(int index) {
        // Item 0 is min: with min 5, index 3 reads "8".
        return index >= 0 && index < getItemsCount() ? String.valueOf(minValue + index) : null;
    }

    @Override
    public int getItemsCount() {
        // Both ends count: 0 to 59 gives 60 items, and max equal to min - 1 gives an empty wheel.
        return maxValue - minValue + 1;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView view = getTextView(convertView);
        CharSequence text = getItemText(index);
        // An index outside the wheel shows an empty label rather than null text.
        view.setText(text != null ? text : "");
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView view = getTextView(convertView);
        view.setText("");
        return view;
    }

    private TextView getTextView(View convertView) {
        // Any TextView passed in is reused with its existing style; any other view is replaced.
        if (convertView instanceof TextView) {
            return (TextView) convertView;
        }
        TextView view = new TextView(context);
        // The wheel draws items itself, but a reused TextView needs layout params to change text.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setGravity(Gravity.CENTER);
        // Scaled sp, so the label follows the user's font size setting.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        return view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // This class never notifies them; its range is fixed at construction.
        observers.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.unregisterObserver(observer);
    }
}
