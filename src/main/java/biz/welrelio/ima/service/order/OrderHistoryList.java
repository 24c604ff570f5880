/*
 * Builds display strings for past orders: a header followed by each history item's name, or one
 * placeholder line when there are none. The result is kept in data, and the other methods edit or
 * inspect that same list.
 */
package biz.welrelio.ima.service.order;

import android.animation.ObjectAnimator;
import android.view.View;

import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.menu.OrderSummaryItem;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryList {

    private List<String> data;

    public void toastPastOrderEmpty(View view) {
        ObjectAnimator fader = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.5f,1f});
        fader.start();
    }

    public List<String> getUiRepresentation() {
        List<String> result = new ArrayList<String>();
        result.add("These are orders you have placed in the past.\nSelect any order to add it to your cart");
        if(MasterMenu.getHistoryUi() !=null) {
            for(OrderSummaryItem item : MasterMenu.getHistoryUi()) {
                result.add(item.itemName);
            }
        }
        // A size of 1 means only the header was added, so the placeholder replaces it.
        if(result.size() == 1) {
            result.clear();
            result.add("Past orders are currently unavailable.");
        }
        data = result;
        return result;
    }

    /**
     * data is set only by getUiRepresentation, so that must be called first. The check compares
     * the first entry with the placeholder text.
     */
    public boolean hasPastOrders() {
        return !data.get(0).toString().equals("Past orders are currently unavailable.");
    }

    public void clear() {
        data.clear();
        data.add("Past orders are currently unavailable.");
    }

    /**
     * Re-adding the placeholder when the list empties keeps data.get(0) valid for hasPastOrders.
     */
    public void remove(int adjustedPosition) {
        data.remove(adjustedPosition);
        if (data.size() == 0) {
            data.add("Past orders are currently unavailable.");
        }
    }
}
