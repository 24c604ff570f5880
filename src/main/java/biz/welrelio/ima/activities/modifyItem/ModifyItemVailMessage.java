/*
 * Counts distinct edited items in a static set shared by every instance and, the moment the third
 * one arrives while enabled, calls the subclass prompt once; the state then stays AlreadyCalled
 * until clearSet empties the set and re-arms it.
 */
package biz.welrelio.ima.activities.modifyItem;

import biz.welrelio.ima.service.menu.OrderSummaryItem;

import java.util.TreeSet;

public abstract  class ModifyItemVailMessage{

    private static ModifyItemVailState state;
    private static TreeSet<Integer> itemsWithNotes;


    protected enum ModifyItemVailState{
        Disabled,
        Enabled,
        AlreadyCalled
    }

    static {
        state = ModifyItemVailState.Disabled;
        itemsWithNotes = new TreeSet<>();
    }

    public static void enableService(){
        state = ModifyItemVailState.Enabled;
    }

    private void notifyKitchenComment(Integer id){

        try{
            itemsWithNotes.add(id);
            // Fires only when the size becomes exactly 3; if the third item arrives while
            // Disabled, enabling later prompts nothing until clearSet.
            if(itemsWithNotes.size() == 3){
                if(state == ModifyItemVailState.Enabled){
                    promptUserAboutCallingRestaurant();
                    state = ModifyItemVailState.AlreadyCalled;
                }
            }
        }catch (Exception e){
        }

    }
    public static void clearSet(){
        itemsWithNotes.clear();
        if(state == ModifyItemVailState.AlreadyCalled)
            state = ModifyItemVailState.Enabled;

    }
    public void checkItem(OrderSummaryItem itemBeingEdited) {

        notifyKitchenComment(itemBeingEdited.hashCode());
    }

    //IS THE ALERT DIALOG TO INFORM THE USER TO CALL IN THE ORDER
    protected abstract void promptUserAboutCallingRestaurant();


}
