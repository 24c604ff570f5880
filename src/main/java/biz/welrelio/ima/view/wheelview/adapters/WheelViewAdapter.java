package biz.welrelio.ima.view.wheelview.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * View-based wheel data source; convertView may be reused to build the returned row.
 */
public interface WheelViewAdapter {
    public View getItem(int index, View convertView, ViewGroup parent);
    /**
     * Supplies the filler view drawn where no real item exists.
     */
    public View getEmptyItem(View convertView, ViewGroup parent);
    int getItemsCount();
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister this observer from the datasource.
     * observer.onChanged() will not be called anymore in case of
     * dataset changed event.
     * @param observer the object to be un-registered.
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
