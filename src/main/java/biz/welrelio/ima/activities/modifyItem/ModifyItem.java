/*
 * Edits one order item in place: the quantity buttons and option views change the shared item
 * directly, notes are copied in only on save, and cancel or back restore the quantity and the copy
 * taken at open time. The item and the postrun callback are static, as are several views, so
 * updateitemBeingEdited and postrun must be set before the activity starts, because onCreate reads
 * both straight away. onCreate takes the snapshot, binds views in initUi, then styles the screen,
 * fills it and builds option rows before wiring the buttons. In ENTER_AND_EXIT mode the screen
 * stays hidden and saves itself one second after each resume.
 */
package biz.welrelio.ima.activities.modifyItem;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import biz.welrelio.ima.activities.confirmOrder.ModifyItemMode;
import biz.welrelio.ima.activities.confirmOrder.RemoveItemManager;
import biz.welrelio.ima.dynamic_options_2.DynamOptionMap;
import biz.welrelio.ima.dynamic_options_2.DynamicOptionTableBuilder;
import biz.welrelio.ima.objects.ioms_native_objects.DynamicBranding;
import biz.welrelio.ima.objects.ioms_native_objects.MenuItemOptionList;
import biz.welrelio.ima.objects.ioms_native_objects.MenuItemOptions;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.menu.OrderSummaryItem;
import biz.welrelio.ima.service.modifyOption.interfaces.DynamicOptionPriceInterface;
import biz.welrelio.ima.service.modifyOption.interfaces.RequieredOptionInterface;
import biz.welrelio.ima.service.modifyOption.view.ModifyOptionView;
import biz.welrelio.ima.service.operationalNotes.OperationalNote_Service;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.ima.utils.DecimalFormatter;
import biz.welrelio.ima.utils.DisplayMessage;
import biz.welrelio.iqos_swipe.R;

import java.util.ArrayList;
import java.util.Set;
import java.util.TimerTask;

public class ModifyItem extends ModifyItem_service {

    private TextView specialDescriptionText;
    private TextView specialBannerTextView;

    private TextView headerItemNameTextView;
    private TextView headerItemPriceTextView;
    private TextView currentQuantityString;
    private TextView descriptionOfItem;
    /**
     * Static, like the buttons and add-on layout below, so each screen's initUi rebinds them and
     * they point at the views of the screen that opened last.
     */
    private static EditText notesEditText;


    private static Button incrementQuantityBtn;
    private static Button decrementQuantityBtn;
    private static LinearLayout layoutForAddOns;

    /**
     * Edited in place: quantity and option changes land on the shared order item at once, and
     * cancel (or back) puts the copy taken at open time, itemBeforeEdit, back in its cart row.
     */
    private static OrderSummaryItem itemBeingEdited, itemBeforeEdit;

    private static Button cancelButton;
    private static Button saveItemButton;
    protected  static Button removeButton;

    private TextView textThatSaysQuantity;
    private TextView notesTV;
    private TextView textThatSaysAddOns;
    private TextView loadingText;
    /**
     * Set from the item in onCreate before any button is wired; cancel restores it, and saveItems
     * receives it alongside the edited item.
     */
    protected static int originalQuantity;
    protected static int theNewQuantity;

    private View div1;
    private View div2;
    private View div3;
    private View div4;

    /**
     * Options of the item grouped by option set id; stays null unless prepareAvailableOptions
     * finds at least one option pointer on the item.
     */
    private OptionsByCategory optionsByCategory;

    /**
     * onCreate, initUi and onResume call getMode on this without a null check, so it has to be set
     * before the screen starts; save and cancel do allow it to be null.
     */
    public static EditItemInterface postrun;
    /**
     * Lets the anonymous listeners and the notes prompt pass this activity as their Context.
     */
    private ModifyItem context;

    private ModifyItemVailMessage vailService;

    /**
     * Passed unchanged to dialogSaveBtnPressed; nothing in this class assigns it after its initial
     * 0.
     */
    private double currentSingleOptionPrice = 0;

    private TimerTask pendingSave;

    /**
     * Returns the shared static theNewQuantity, not itemBeingEdited.quantity, which is the value
     * the quantity buttons change.
     */
    public int getValue(){
        return theNewQuantity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be chosen before super.onCreate and setContentView inflate any views,
        // so the mode check comes first; in this mode the window is translucent and hidden.
        if(postrun.getMode() == ModifyItemMode.ENTER_AND_EXIT){
            setTheme(android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            setVisible(false);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_item_layout);

        // Taken before any listener exists, so it is the quantity as opened: open at 2, press plus
        // twice, then cancel, and the item goes from 4 back to 2.
        originalQuantity = itemBeingEdited.quantity;
        try {
            itemBeforeEdit = itemBeingEdited.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        itemBeingEdited.loadRequiredOptions();

        context = this;
        // initUi must run first because dynamicBranding, specialsLogic,
        // loadPreviouslySelectedNotes and prepareAvailableOptions all read the view fields it
        // binds.
        initUi();
        dynamicBranding();
        specialsLogic();
        loadPreviouslySelectedNotes();
        prepareAvailableOptions();


        //Service Initialized Here

        vailService = new ModifyItemVailMessage() {
            @Override
            protected void promptUserAboutCallingRestaurant() {
                DisplayMessage message = new DisplayMessage();
                message.infoMessage(context,"Useful Tip","For special orders, you may also call us directly at: " +MasterMenu.getContactInformation().getTelephone());
            }
        };

        incrementQuantityBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                incrimentQuantity();
            }
        });

        decrementQuantityBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                decrimentQuantity();
            }
        });

        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeItem();
            }
        });


        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
               cancelItemEdit(postrun);
            }
        });

        saveItemButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                // If saveItems throws, finish and the postrun callback are skipped, the trace is
                // printed, and the screen stays open.
                try {
                    saveItemChanges(postrun);
                } catch (BadInputException e) {
                    e.printStackTrace();
                }
            }
        });




    }

    /**
     * The lowest quantity is 1: at 1 the press is ignored, at 3 it becomes 2, and the new value
     * goes straight onto the shared item.
     */
    private void decrimentQuantity(){
        if (itemBeingEdited.quantity != 1){
            itemBeingEdited.quantity = itemBeingEdited.quantity -1;
            currentQuantityString.setText(String.valueOf(itemBeingEdited.quantity));
        }
    }
    /**
     * No upper limit; each press adds one to the shared item and redraws the number.
     */
    private void incrimentQuantity(){
        itemBeingEdited.quantity = itemBeingEdited.quantity +1;
        currentQuantityString.setText(String.valueOf(itemBeingEdited.quantity));
    }


    /**
     * Restores the quantity, and a cart row as it was before the edit; notes typed into the field
     * are not written back, because comments are set only on save.
     */
    protected void cancelItemEdit(EditItemInterface postrun){
        // Removed first, so a queued auto-save cannot run after the restore and save the edited
        // state.
        if (pendingSave != null) MasterMenu.uiHandler.removeCallbacks(pendingSave);
        itemBeingEdited.quantity = originalQuantity;
        // The row is found with indexOf, so by equals on the cart list; when the result is -1 only
        // the quantity is reset and no row is replaced.
        int row = OrderService.getOrderedItems().getOrderedItemsList().indexOf(itemBeingEdited);
        if (row > -1) OrderService.changeOrderAt(row, itemBeforeEdit);
        // finish comes before the callback, in the same order as saveItemChanges.
        finish();
        if(postrun != null)postrun.dialogCancelBtnPressed();

    }

    /**
     * Back goes through the same restore path as the cancel button rather than simply finishing.
     */
    @Override
    public void onBackPressed() {
        cancelItemEdit(postrun);
    }

    /**
     * The row index is found by equals, as in cancel, and RemoveItemManager gets this activity as
     * its Context.
     */
    protected void removeItem() {
        //all we need to do is remove it :)
        int itemPosition = OrderService.getOrderedItems().getOrderedItemsList().indexOf(itemBeingEdited);
             // The screen closes once the removal is confirmed; closing it at once would take the
             // confirm dialog with it.
             new RemoveItemManager() {
                @Override
                protected void updateTotalUI() {
                    finish();
                }

                // Does nothing, so an emptied order gets no special handling on this screen.
                @Override
                protected void displayEmptyOrder() {

                }
            }.removeItem(itemPosition, context);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Hides any keyboard the notes field raised, on every resume.
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(notesEditText.getWindowToken(), 0);
        if(postrun.getMode() == ModifyItemMode.ENTER_AND_EXIT){
            Log.v("Modify Item","Visited");
                // The TimerTask is used only as a Runnable: it is posted to the UI handler, not
                // scheduled on a Timer.
                TimerTask delay = new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            // The hidden screen takes no input first, so this saves the item with
                            // its loaded notes and its quantity as opened.
                            saveItemChanges(postrun);
                        } catch (BadInputException e) {
                            e.printStackTrace();
                        }
                    }
                };
            // Runs on every resume in this mode; a save still pending from before is replaced, and
            // onPause and cancel remove it.
            if (pendingSave != null) MasterMenu.uiHandler.removeCallbacks(pendingSave);
            pendingSave = delay;
            // 1000 ms: leaving the screen within a second removes it in onPause, and the next
            // onResume posts a fresh one.
            MasterMenu.uiHandler.postDelayed(delay,1000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the ENTER_AND_EXIT save from firing while the screen is paused.
        if (pendingSave != null) MasterMenu.uiHandler.removeCallbacks(pendingSave);
    }

    /**
     * Writes the notes into the item, hands the item and the open-time quantity to saveItems,
     * closes, then reports the final quantity, the option price field and the item to postrun.
     */
    protected void saveItemChanges(EditItemInterface postrun) throws BadInputException {
        Log.v("Modify Item","saveItemChanges entry");
                   //Move this outside of this class
        itemBeingEdited.comments =  notesEditText.getText().toString();
        saveItems(itemBeingEdited,originalQuantity);
        finish();
        if (postrun != null){

            postrun.dialogSaveBtnPressed(itemBeingEdited.quantity,currentSingleOptionPrice,itemBeingEdited);
        }

    }



    /**
     * Builds one view per option of the item under its option set heading, and collects the option
     * rules into a DynamOptionMap stored in the shared client state.
     */
    private void prepareAvailableOptions(){

        // Set before the option views are built; the item calls back to grey out and disable save
        // while a required option is missing, and to re-enable it once all are chosen.
        itemBeingEdited.setRequiredOptionInterface(new RequieredOptionInterface() {
            @Override
            public void needRequiredOptions() {
                saveItemButton.setEnabled(false);
                saveItemButton.setTextColor(Color.parseColor("#C4C4C4"));
            }
            @Override
            public void haveAllRequiredOptions() {
                saveItemButton.setEnabled(true);
                saveItemButton.setTextColor(Color.parseColor("#2aadd4"));
            }
        });
            // An item with no option pointers gets no option rows or headings, and no new dynamic
            // option map is stored.
            if (itemBeingEdited.menuItemOptionList != null && itemBeingEdited.menuItemOptionList.length > 0) {

                //this block of class is for setting up the modify item number scheame
                optionsByCategory = new OptionsByCategory();

                for (MenuItemOptionList optionPointer : itemBeingEdited.menuItemOptionList){
                    try{
                        // Each pointer is looked up by optionId in the shared option map; a failed
                        // lookup or insert posts note 4000, and the loop goes on with the next
                        // pointer.
                        optionsByCategory.insert(ClientFacade.getState().getOptionMap().get(optionPointer.optionId));
                    }catch (Exception e){
                        OperationalNote_Service.postNote(4000,"Error in building option view "+e.getMessage()+" Item being built : "+itemBeingEdited.toString());
                        e.printStackTrace();
                    }
                }

                DynamicOptionTableBuilder builder = new DynamicOptionTableBuilder() ;


                for(Integer optionSetId : optionsByCategory.keySet()){
                    TextView tv = new TextView(this);
                    // Option sets with an id of 0 or below get no heading and no black rule, so
                    // their rows follow straight on from whatever was added before.
                    if (optionSetId > 0){
                        tv.setText(MasterMenu.getOptionGroupAt(optionSetId));
                        tv.setTextSize(18);
                        tv.setTypeface(Typeface.DEFAULT_BOLD);
                        layoutForAddOns.addView(tv);



                        // A one-pixel full-width black rule under the set's heading.
                        View line = new View(this);
                        line.setBackgroundColor(Color.BLACK);
                        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, 1);
                        layoutForAddOns.addView(line,lineParams);


                    }


                    for(MenuItemOptions option : optionsByCategory.get(optionSetId)){
                        try {
                            // The rule and the view are built in separate try blocks, so an option
                            // whose rule is rejected still gets its view, and the reverse.
                            builder.appendOptionRule(option.getOptionName(), itemBeingEdited.menuItemOptionList);
                        } catch (BadInputException e) {
                            e.printStackTrace();
                        }
                        try {
                            ModifyOptionView optionView = new ModifyOptionView(option,itemBeingEdited);
                            // Next we need to actually add the option to the list
                            // This will add the option to the view and show a list of every option
                            option.setListener(optionView);
                            RelativeLayout theOptionWrapperLayout = optionView.setOptionLayout(this);
                            // A null layout means nothing is shown for this option, and no divider
                            // is added for it either.
                            if  (theOptionWrapperLayout != null) {
                                View dividerLine = new View(this);
                                LinearLayout.LayoutParams paramsForDividerLine = new
                                        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                                dividerLine.setLayoutParams(paramsForDividerLine);
                                // A one-pixel light grey divider after each option row.
                                dividerLine.setBackgroundColor(Color.LTGRAY);

                                layoutForAddOns.addView(theOptionWrapperLayout);
                                layoutForAddOns.addView(dividerLine);
                            }
                        } catch (BadInputException e1) {
                            e1.printStackTrace();
                        }
                    }

                }
                // Replaces the shared dynamicOption with the rules collected above; the result of
                // build is cast to DynamOptionMap.
                ClientFacade.getState().dynamicOption = (DynamOptionMap) builder.build();


            }

    }


    /**
     * Returns an adapter that forwards each price and availability callback, keyed by option id
     * and value id, to the matching optionsByCategory method.
     */
    private DynamicOptionPriceInterface getDynamicPricing(){
        return new DynamicOptionPriceInterface() {
            @Override
            public void updateUiPrice(Double Price, Integer optionId) throws BadInputException {
                optionsByCategory.updateOption(optionId, Price);

            }

            @Override
            public void makeUnavailable(Integer optionId) {
                optionsByCategory.makeOptionUnavailable(optionId);
            }

            @Override
            public void makeAvaliable(Integer optionId) {
                optionsByCategory.makeOptionAvailable(optionId);
            }

            @Override
            public void makeValueUnavaliable(Integer optionId, Integer valueId) {
                optionsByCategory.makeValueUnaval(optionId,valueId);
            }

            @Override
            public void makeValueAvaliable(Integer optionId, Integer valueId) {
                optionsByCategory.makeValueAval(optionId,valueId);
            }

            @Override
            public void updateValueUiPrice(Double price, Integer optionId, Integer valueId) {
                optionsByCategory.updateOptionValue(price, optionId, valueId);
            }
        };
    }
    public void loadPreviouslySelectedNotes(){
        // When the item has no comments, the field is left as the layout inflated it.
        if(itemBeingEdited.comments != null){
            notesEditText.setText(itemBeingEdited.comments);
        }
    }

    private void specialsLogic(){
        // Special items show their title banner and description; for any other item both views are
        // set to GONE and take no space.
        if(itemBeingEdited.isSpecial()){
            specialBannerTextView.setVisibility(View.VISIBLE);
            specialBannerTextView.setText(itemBeingEdited.specialTitle);
            specialDescriptionText.setVisibility(View.VISIBLE);
            specialDescriptionText.setText(itemBeingEdited.specialDescription);
        }
        else{
            specialBannerTextView.setVisibility(View.GONE);
            specialDescriptionText.setVisibility(View.GONE);
        }
    }
    /**
     * Binds every view field from modify_item_layout and fills the header, price, quantity and
     * description from the item; it needs setContentView to have run first.
     */
    public void initUi(){
        Double itemPrice = itemBeingEdited.itemPrice;
        String theFormattedItemPrice = DecimalFormatter.format(itemPrice);

        headerItemNameTextView = (TextView) findViewById(R.id.modItem_itemHeader);
        assert headerItemNameTextView != null;
        headerItemNameTextView.setText(itemBeingEdited.itemName);

        headerItemPriceTextView = (TextView) findViewById(R.id.modItem_itemPrice);
            headerItemPriceTextView.setText(theFormattedItemPrice);


        currentQuantityString = (TextView) findViewById(R.id.modItem_itemQuantityNumber);
            currentQuantityString.setText(String.valueOf(itemBeingEdited.quantity));

        descriptionOfItem = (TextView) findViewById(R.id.modItem_itemDetails);
            descriptionOfItem.setText(itemBeingEdited.get_descriptionOfItem());

        incrementQuantityBtn = (Button) findViewById(R.id.modItem_increaseBtn);
        decrementQuantityBtn = (Button) findViewById(R.id.modItem_decreaseBtn);

        notesEditText = (EditText) findViewById(R.id.modItem_notesEditer);

        layoutForAddOns = (LinearLayout) findViewById(R.id.layoutForAddOns);

        specialBannerTextView =  (TextView) findViewById(R.id.modItem_specialTitle);
        specialDescriptionText = (TextView) findViewById(R.id.modItem_specialDetails);

        textThatSaysQuantity = (TextView) findViewById(R.id.modItem_itemQuantityTitle);
        notesTV =  (TextView) findViewById(R.id.modItem_notesTitle);
        textThatSaysAddOns = (TextView) findViewById(R.id.modItem_optionsTitle);

        saveItemButton = (Button) findViewById(R.id.modify_item_Add_to_order);
        cancelButton = (Button) findViewById(R.id.modify_item_Cancel);
        removeButton = (Button) findViewById(R.id.modify_item_Remove);
        loadingText = (TextView) findViewById(R.id.modifyItemLoading);


        div1 = findViewById(R.id.modItem_div1);
        div2 = findViewById(R.id.modItem_div2);
        div3 = findViewById(R.id.modItem_div3);
        div4 = findViewById(R.id.modItem_div4);

        // Each change to the notes reports the item to vailService, which keys items by hash code,
        // so typing many characters still counts this item once.
        notesEditText.addTextChangedListener(new TextWatcher() {


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // vailService is still null while loadPreviouslySelectedNotes fills the field
                // during onCreate, so loading stored notes is not counted.
                if(vailService != null && itemBeingEdited != null)
                    vailService.checkItem(itemBeingEdited);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // In the hidden mode only the loading text shows; each input and divider is INVISIBLE, so
        // it keeps its space, until the delayed save closes the screen.
        if(postrun.getMode() == ModifyItemMode.ENTER_AND_EXIT){
            headerItemNameTextView.setVisibility(View.INVISIBLE);
            headerItemPriceTextView.setVisibility(View.INVISIBLE);
            currentQuantityString.setVisibility(View.INVISIBLE);
            descriptionOfItem.setVisibility(View.INVISIBLE);
            incrementQuantityBtn.setVisibility(View.INVISIBLE);
            decrementQuantityBtn.setVisibility(View.INVISIBLE);
            notesEditText.setVisibility(View.INVISIBLE);
            layoutForAddOns.setVisibility(View.INVISIBLE);
            specialBannerTextView.setVisibility(View.INVISIBLE);
            specialDescriptionText.setVisibility(View.INVISIBLE);
            textThatSaysQuantity.setVisibility(View.INVISIBLE);
            notesTV.setVisibility(View.INVISIBLE);
            textThatSaysAddOns.setVisibility(View.INVISIBLE);
            saveItemButton.setVisibility(View.INVISIBLE);
            cancelButton.setVisibility(View.INVISIBLE);
            removeButton.setVisibility(View.INVISIBLE);
            div1.setVisibility(View.INVISIBLE);
            div2.setVisibility(View.INVISIBLE);
            div3.setVisibility(View.INVISIBLE);
            div4.setVisibility(View.INVISIBLE);
            loadingText.setVisibility(View.VISIBLE);


        }

    }


    private void dynamicBranding(){
        // dynamBran only gates the recolouring; the colours come from DynamicBranding's static
        // fields, and Color.parseColor throws IllegalArgumentException on any string it cannot
        // parse.
        if(ClientFacade.getState().dynamBran != null) {
            String titleStrip = DynamicBranding.MODIFY_ITEM_TITLES;
            String titleStripText = DynamicBranding.MODIFY_ITEM_TITLES_TEXT;
            specialBannerTextView.setBackgroundColor(Color.parseColor(titleStrip));
            specialBannerTextView.setTextColor(Color.parseColor(titleStripText));
            headerItemNameTextView.setBackgroundColor(Color.parseColor(titleStrip));
            headerItemNameTextView.setTextColor(Color.parseColor(titleStripText));
            headerItemPriceTextView.setBackgroundColor(Color.parseColor(titleStrip));
            headerItemPriceTextView.setTextColor(Color.parseColor(titleStripText));
            textThatSaysQuantity.setBackgroundColor(Color.parseColor(titleStrip));
            textThatSaysQuantity.setTextColor(Color.parseColor(titleStripText));
            notesTV.setBackgroundColor(Color.parseColor(titleStrip));
            notesTV.setTextColor(Color.parseColor(titleStripText));
            textThatSaysAddOns.setBackgroundColor(Color.parseColor(titleStrip));
            textThatSaysAddOns.setTextColor(Color.parseColor(titleStripText));
        }
    }

    //Functions for handling dynamic options
    public boolean moreThanOneOptionAvalable(ArrayList<String> optionValues){
        // True for two or more values; an empty or single-value list gives false.
        if (optionValues.size() > 1) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * True if every id in optionIds is in placedOptionId; extra ids in placedOptionId are
     * ignored, and an empty first set gives true.
     */
    public boolean setsMatch(Set<Integer> optionIds, Set<Integer> placedOptionId){
        // For example {1, 3} against {1, 2, 5}: 1 is found, 3 is not, so the result is false.
        for(Integer i : optionIds){
            if(placedOptionId.contains(i)){
                continue;
            }
            else return false;
        }
        return true;
    }


    /**
     *  Static var manipulation Class to access the current option edit
     */
    public static void updateitemBeingEdited(OrderSummaryItem currentOrdSummaryItem){
        // Must be called before the screen starts, because onCreate reads the quantity of this
        // item and clones it straight away.
        itemBeingEdited = currentOrdSummaryItem;
    }

    /**
     * Reads viewShowing, a static flag that is not declared in this class.
     */
    public static boolean isShowing(){
        return viewShowing;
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

            // Only the first row gets the bold italic hint style; other rows keep whatever
            // typeface the returned view already has.
            View view = super.getView(position, convertView, parent);
            if (position == 0)
            {
                TextView tv = (TextView) view;
                tv.setTypeface(null, Typeface.BOLD_ITALIC);
            }
            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent)
        {
            // Drop-down rows reuse the closed spinner's view; every row is set to 100 pixels high,
            // and rows after the first are reset to a normal typeface so a reused row does not
            // keep the hint style.
            View row = super.getView(position, convertView, parent);
            if (position == 0)
            {
                TextView tv = (TextView) row;
                tv.setTypeface(null, Typeface.BOLD_ITALIC);
                ViewGroup.LayoutParams params = row.getLayoutParams();
                params.height = (100);
                row.setLayoutParams(params);
            } else
            {
                TextView tv = (TextView) row;
                tv.setTypeface(null, Typeface.NORMAL);
                ViewGroup.LayoutParams params = row.getLayoutParams();
                params.height = (100);
                row.setLayoutParams(params);
            }
            return row;
        }
    }

}
