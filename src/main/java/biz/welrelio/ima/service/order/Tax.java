/*
 * Computes order tax from rates keyed by tax category id. updateTaxCategories replaces the rate
 * map, and updateTax sums tax over the ordered items. After each sum, the one static listener
 * shared by every instance receives the formatted total on the UI thread.
 */
package biz.welrelio.ima.service.order;

import android.util.SparseArray;

import biz.welrelio.ima.objects.ioms_native_objects.TaxObject;
import biz.welrelio.ima.service.menu.OrderSummaryItem;
import biz.welrelio.ima.utils.DecimalFormatter;
import biz.welrelio.ima.utils.threading.UiThreadGuard;

import java.util.ArrayList;

public class Tax {
    private OrderedItemList order;
    private double taxTotal;
    private SparseArray<TaxObject> taxMap;

    public Tax(OrderedItemList _order) {
        taxMap = new SparseArray<>();
        order = _order;
    }

    public String toString() {
        return "Tax [order=" + order + ", taxTotal=" + taxTotal + ", taxMap="
                + taxMap + "]";
    }

    /**
     * Each item adds rate% of (price plus options) times quantity. Rate 8, price 10 plus options
     * 2, quantity 3 gives 8 × 0.01 × 12 × 3 = 2.88. An item with no mapped category or a null
     * value throws, and the swallowed exception skips it.
     */
    public void updateTax() {
        taxTotal = 0;
        for (OrderSummaryItem item : order.getOrderedItemsList()) {
            try {
                int taxId = item.taxCategoryId;
                TaxObject taxObject = taxMap.get(taxId);
                taxTotal += taxObject.taxRate * 0.01 * (item.itemPrice + item.getPriceOfOptions()) * item.quantity;
            } catch (Exception e) {
            }
        }
        if (listener != null) {
            UiThreadGuard.post(new Runnable() {
                @Override
                public void run() {
                    listener.onTaxChange(DecimalFormatter.format(taxTotal));
                }
            });

        }
    }

    public void updateTaxCategories(ArrayList<TaxObject> _taxCategories)
            throws TaxException {
        // Empty input throws before the map is cleared, so the old rates stay in place.
        if (_taxCategories == null || _taxCategories.size() == 0) {
            throw new TaxException("TaxRates empty");
        }
        taxMap.clear();
        // Categories with a null id are skipped. A repeated id replaces the earlier entry.
        for (TaxObject taxObject : _taxCategories) {
            if (taxObject.taxCategoryId != null)
                try {
                    taxMap.put(taxObject.taxCategoryId, taxObject);
                } catch (Exception e) {
                    throw new TaxException("TaxRates data error");
                }
        }

    }

    public double valueOfTax() {
        return taxTotal;
    }

    /**
     * Static, so one listener serves every Tax instance. While it is null, updateTax posts
     * nothing.
     */
    private static TaxListener listener;
    public static void setActivityListener(TaxListener _listener) {
       listener = _listener;
    }



}
