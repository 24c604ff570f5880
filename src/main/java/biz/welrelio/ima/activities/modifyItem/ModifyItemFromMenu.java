/*
 * Runs the ModifyItem edit screen with the remove action hidden: once the parent's initUi has
 * bound and filled every view, the remove button is taken out of the layout. Save, cancel,
 * quantity and the shared static item all come unchanged from ModifyItem.
 */
package biz.welrelio.ima.activities.modifyItem;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import biz.welrelio.iqos_swipe.R;

import java.util.ArrayList;
import java.util.Set;

public class ModifyItemFromMenu extends ModifyItem {

    /**
     * Hides the inherited static removeButton; both end up holding the view with id
     * modify_item_Remove, so the parent's click listener sits on the view hidden here.
     */
    private Button removeButton;

    @Override
    public int getValue(){
        return theNewQuantity;
    }

    @Override
    public void initUi(){
        // The parent runs first so the view exists; GONE also replaces the INVISIBLE the parent
        // sets in ENTER_AND_EXIT mode and frees the button's space.
        super.initUi();
        removeButton = (Button) findViewById(R.id.modify_item_Remove);

        removeButton.setVisibility(View.GONE);

    }


    @Override
    public void saveItemChanges(EditItemInterface postrun) throws BadInputException {
        super.saveItemChanges(postrun);
    }

    @Override
    public boolean setsMatch(Set<Integer> optionIds, Set<Integer> placedOptionId){
        for(Integer i : optionIds){
            if(placedOptionId.contains(i)){
                continue;
            }
            else return false;
        }
        return true;
    }

    /**
     * This class makes the first text view is a hint but when selected everything else is regular text.
     */
    public class SpinnerSortAdapter extends ArrayAdapter<String>
    {

        public SpinnerSortAdapter(Context context, int textViewResourceId,
                               ArrayList<String> values)
        {
            super(context, textViewResourceId, values);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View view = super.getView(position, convertView, parent);
            if (position == 0)
            {
                TextView tv = (TextView) view;
                // Typeface is written out in full because this file does not import it.
                tv.setTypeface(null, android.graphics.Typeface.BOLD_ITALIC);
            }
            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent)
        {
            View row = super.getView(position, convertView, parent);
            if (position == 0)
            {
                TextView tv = (TextView) row;
                tv.setTypeface(null, android.graphics.Typeface.BOLD_ITALIC);
                ViewGroup.LayoutParams params = row.getLayoutParams();
                params.height = (100);
                row.setLayoutParams(params);
            } else
            {
                TextView tv = (TextView) row;
                tv.setTypeface(null, android.graphics.Typeface.NORMAL);
                ViewGroup.LayoutParams params = row.getLayoutParams();
                params.height = (100);
                row.setLayoutParams(params);
            }
            return row;
        }
    }

}
