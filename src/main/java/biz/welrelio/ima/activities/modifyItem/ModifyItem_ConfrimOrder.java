/*
 * Runs the ModifyItem edit screen unchanged, with save, cancel and remove widened to public;
 * initUi binds the shared static remove button again after the parent has bound it.
 */
package biz.welrelio.ima.activities.modifyItem;

import android.widget.Button;

import biz.welrelio.iqos_swipe.R;

public class ModifyItem_ConfrimOrder extends ModifyItem {


    @Override
    public void saveItemChanges(EditItemInterface postrun) throws BadInputException {
        super.saveItemChanges(postrun);
    }

    @Override
    public void cancelItemEdit(EditItemInterface postrun) {
        super.cancelItemEdit(postrun);
    }

    @Override
    public void removeItem() {
        super.removeItem();
    }

    @Override
    public void initUi() {
        super.initUi();
        removeButton = (Button) findViewById(R.id.modify_item_Remove);
    }
}
