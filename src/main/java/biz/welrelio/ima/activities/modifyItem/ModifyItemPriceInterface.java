package biz.welrelio.ima.activities.modifyItem;

import biz.welrelio.ima.service.modifyOption.interfaces.DynamicOptionPriceInterface;

/**
 * This will use the dynamic option map which will be calculating the price of the option build the UI for ModifyItem :)
 */
public interface ModifyItemPriceInterface {
    /**
     * Changes the running option total by a signed amount; whoever implements this keeps the
     * total.
     */
    void subtractOptionAmount(double amount);
    void addOptionAmount(double amount);

    /* The following will build our new option price map */

    void onAddOption(Integer optionId, Integer parentId, Integer valueID, DynamicOptionPriceInterface optionListener, boolean changePriceOfParents);
    void onRemoveOption(Integer optionId, Integer parentId, Integer valueID);
    /**
     * Clears every selection under the given parent option.
     */
    void onResetOption(Integer parentId);




}
