/*
 * Builds and drives one menu option's row while an ordered item is being modified. setOptionLayout
 * picks a required, free or priced layout, then adds a price label and, for non-required options,
 * a checkbox plus an OptionQuantityManager whose overridden hooks route to addOptionValues,
 * updateOptionPrice and setBackground. A spinner of option values is added for options that have
 * values. Spinner and checkbox events end in updateOptionPrice, which edits the OrderSummaryItem's
 * option list. Availability and price callbacks enable or disable the checkbox, the quantity
 * control or single spinner values. They act only on widgets that setOptionLayout has already
 * created, so it must run first.
 */
package biz.welrelio.ima.service.modifyOption.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.objects.ioms_native_objects.ItemOptionValues;
import biz.welrelio.ima.objects.ioms_native_objects.MenuItemOptions;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.menu.OrderSummaryItem;
import biz.welrelio.ima.service.modifyOption.DynamicOptionListener;
import biz.welrelio.ima.service.modifyOption.OptionQuantityManager;
import biz.welrelio.ima.service.modifyOption.OptionSelectionInterface;
import biz.welrelio.ima.service.modifyOption.OptionSpinnerItemModel;
import biz.welrelio.ima.service.modifyOption.OptionVIewListener;
import biz.welrelio.ima.service.modifyOption.OrderOptionValueArray;
import biz.welrelio.ima.service.modifyOption.PriceTextView;
import biz.welrelio.ima.service.modifyOption.exceptions.PricePerItemValueNotSetException;
import biz.welrelio.ima.service.operationalNotes.OperationalNote_Service;
import biz.welrelio.iqos_swipe.R;

public  class ModifyOptionView implements OptionVIewListener, DynamicOptionListener
{
	/**
	 * Sentinel kept in selectedValue while the title row is chosen; onNothingSelected and the
	 * checkbox listener compare against it with equals.
	 */
	private static final String SPINNER_NOT_SELECTED = "No OpTiOn SeLeCtEd";

	/**
	 * Id of the spacer view; addQuantitySpinner passes it on for grouped options.
	 */
	private int idForSpacing;
	private MenuItemOptions menuOptionModel;
	private OrderSummaryItem orderedItemModel;
	private CheckBox selectOption;
	private OrderOptionValueArray optionValueArray;
	private OptionValueAdaptor optionValueAdapter;
	private Spinner optionSpinner;
	/**
	 * Set to this in the constructor and handed to updatePriceByValuePosition, so price updates
	 * for a chosen value come back to this view.
	 */
	protected OptionVIewListener listener;
	private boolean selected;
	private PriceTextView priceMangager;
	private OptionQuantityManager optionQuantityManager;
	/**
	 * Id of the last value picked in the spinner; it stays null if no value was ever chosen and is
	 * used both when adding and when removing the option.
	 */
	private Integer valueId;
	private String selectedValue;
	private OptionSelectionInterface selectionInterface;
	/**
	 * Fixed id of the invisible label in the priced layout; idForLayout starts one above it at 16.
	 */
	protected static final int ID_FOR_EA_LAYOUT = 15;
	/**
	 * Each spacer, checkbox or quantity manager takes the next id. For a grouped priced option the
	 * spacer gets 16, the checkbox 17 and the quantity manager 18.
	 */
	private int idForLayout = (ID_FOR_EA_LAYOUT + 1);

	public ModifyOptionView(MenuItemOptions _model, OrderSummaryItem itemBeingEdited) throws BadInputException
	{
		listener = this;
		// Registers this view in the shared client state under its option id, before the model
		// fields are assigned.
		ClientFacade.getState().dynamicOptionViewMap.put(_model.getOptionId(), this);
		menuOptionModel = _model;
		orderedItemModel = itemBeingEdited;

	}
	
	
	/**
	 * Branch order matters: a required option always gets the required layout, whatever its price.
	 * isFree runs before the price comparison, so a null price is handled there and is never
	 * unboxed. An option priced at -0.01 or below matches no branch and gets only the spacer.
	 */
	public RelativeLayout setOptionLayout(Context parent) throws BadInputException{
		RelativeLayout optionLayout = new RelativeLayout(parent);
		optionLayout = addSpacingForCategorizedOptions(optionLayout, parent);
		if(isRequired())
		{//required options show a required marker instead of a price
			// Required options get no checkbox and no quantity manager, so updateOptionPrice later
			// uses a quantity of 1 for them.
			optionLayout = makeLayoutRequired(optionLayout, parent);
			// An id of -1 makes addOptionValues pin the spinner to the parent's left edge, because
			// no checkbox sits to its left.
			addOptionValues(parent, -1, optionLayout);

		}else if(isFree()){	//check if option is free
			makeLayoutCost(optionLayout, parent);
			// Replaces the price string that makeLayoutCost just set.
			priceMangager.makeFree();
			// The checkbox must exist before addQuantitySpinner, which passes it to the quantity
			// manager.
			selectOption = getCheckboxByOptionType(parent);
			getQuantitySpinner(parent);
			addQuantitySpinner(parent, optionLayout);

		}
		else if(menuOptionModel.getOptionPrice() > 0.0){	//option with a price
			makeLayoutCost(optionLayout, parent);
			selectOption = getCheckboxByOptionType(parent);
			getQuantitySpinner(parent);
			addQuantitySpinner(parent, optionLayout);

		}
		return optionLayout;
	}

	/**
	 * A non-null group id always means addSpacingForCategorizedOptions has set idForSpacing, so
	 * the spacer id is valid here.
	 */
	private void addQuantitySpinner(Context parent, RelativeLayout optionLayout) throws BadInputException
	{
		if(menuOptionModel.getOptionGroupId()!=null){
			optionQuantityManager.addQuantitySpinnerWithParams(optionLayout, parent, selectOption, idForSpacing);
		}
		else
			optionQuantityManager.addQuantitySpinnerWithoutParams(optionLayout, parent, selectOption);
	}


	/**
	 * A null required flag counts as not required.
	 */
	private boolean isRequired()
	{
		return (menuOptionModel.getRequired() != null && menuOptionModel.getRequired());
	}


	/**
	 * A null price or one strictly between -0.01 and 0.01 counts as free. For example, 0.004 is
	 * free, while 2.50 and -0.02 are not.
	 */
	private boolean isFree()
	{
		boolean isFree = true;
		if(menuOptionModel.getOptionPrice()!= null)
		{
			if(menuOptionModel.getOptionPrice() >= 0.01)
				isFree = false;
			else if(menuOptionModel.getOptionPrice() <= -0.01)
				isFree = false;
		}
		return isFree;
	}


	/**
	 * Only options in a group get a 60 by 2 px spacer. Its id comes from the shared idForLayout
	 * counter.
	 */
	private RelativeLayout addSpacingForCategorizedOptions(RelativeLayout optionLayout, Context parent){
		if(menuOptionModel.getOptionGroupId()!=null){
			Space padding = new Space(parent);
			padding.setId(idForLayout++);
			idForSpacing = padding.getId();
			ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(60, 2);
			padding.setLayoutParams(params);
			optionLayout.addView(padding);
		}
		return optionLayout;
	}
	
	
	
	/**
	 * With values, builds a 450 px wide spinner placed right of the control with the given id, or
	 * at the parent's left edge when id is -1. Without values, it shows only the display name as
	 * plain text.
	 */
	private void addOptionValues(Context parent, int id, RelativeLayout optionLayout) throws BadInputException{
		TextView value;
		RelativeLayout.LayoutParams paramsForTextView;
		if(menuOptionModel.getOptionValues()!=null && menuOptionModel.getOptionValues().length > 0){
			optionSpinner = new Spinner(parent);
			optionValueArray = new OrderOptionValueArray(menuOptionModel.getOptionValues(), menuOptionModel.getOptionDisplayName());
			// Row 0 cannot be selected when the array has a title, so the user can't choose the
			// title from the dropdown.
			optionValueAdapter = new OptionValueAdaptor(parent, R.layout.multi_line_spinner_dropdown_item, optionValueArray){
				@Override
				public boolean isEnabled(int position)
				{
					return !(position == 0 && optionValueArray.hasTitle) && super.isEnabled(position);
				}
			};
			optionSpinner.setAdapter(optionValueAdapter);
			// Preselects the value already stored on the order for this option. A result of 0
			// leaves the spinner on its first row.
			int index = optionValueArray.getIndexFromValue(orderedItemModel.getOptionValue(menuOptionModel.getOptionId()));
			if(index != 0 && optionSpinner!=null)
				optionSpinner.setSelection(index);
			
			// The listener is attached only after the preselection above.
			optionSpinner.setOnItemSelectedListener(getOptionSelection(optionValueArray));
			if(id!=-1){
				paramsForTextView = new RelativeLayout.LayoutParams(450, RelativeLayout.LayoutParams.WRAP_CONTENT);
				paramsForTextView.addRule(RelativeLayout.RIGHT_OF, id);
			}
			else{
				paramsForTextView = new RelativeLayout.LayoutParams(450, RelativeLayout.LayoutParams.WRAP_CONTENT);
				paramsForTextView.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			}
			// The price label is the right-hand bound.
			paramsForTextView.addRule(RelativeLayout.LEFT_OF, PriceTextView.PRICE_ID);
			optionLayout.addView(optionSpinner, paramsForTextView);
		}
		else{
			value = new TextView(parent);
			value.setText(menuOptionModel.getOptionDisplayName());
			paramsForTextView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			paramsForTextView.addRule(RelativeLayout.RIGHT_OF, id);
			optionLayout.addView(value, paramsForTextView);
		}
	}
		
	/**
	 * Sends each spinner choice to the required or optional handler. A BadInputException is logged
	 * as an operational note with code 4000 and is not rethrown.
	 */
	private AdapterView.OnItemSelectedListener getOptionSelection(final OrderOptionValueArray spinnerArray)
	{
		return new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				try{
					if(isRequired())
					{
						performRequiedSelection(position);
					}else{
						performOptionalSelection(position);
					}
				} catch (BadInputException e)
				{
					OperationalNote_Service.postNote(4000,"Missing Option name or Option Id");
					e.printStackTrace();
				}
			} 
			
			// Choosing the title unchecks the box. The checkbox listener then also sets the
			// quantity to 0, calls updateOptionPrice(false) again and clears selected.
			private void performOptionalSelection(int position) throws BadInputException
			{
				if(wasTitleSelected(position))
				{
					unselectOption();
					if(selectOption!=null)
					{
						selectOption.setChecked(false);
					}
				}
				else
				{
					selectOption(position);
				}
			}


			// For required options, choosing the title restores the required marker in place of a
			// price.
			private void performRequiedSelection(int indexOfOption) throws BadInputException
			{
				if(wasTitleSelected(indexOfOption))
				{
					unselectOption();
					priceMangager.makeRequied();
				}
				else
				{
					selectOption(indexOfOption);
				}
			}


			// position-1 maps a spinner row to the model's value array, taking row 0 as the title.
			// For example, row 3 gives value index 2.
			private void selectOption(int position) throws BadInputException
			{
				selected = true;
				selectedValue = spinnerArray.get(position).getOptionValueName();
				valueId = menuOptionModel.getOptionValues()[position-1].getId();
				// The label shows the value's price; updateOptionPrice then adds the option to the
				// order, priced from the menu.
				menuOptionModel.updatePriceByValuePosition(position, listener);
				updateOptionPrice(true);
				
			}


			// Stores the sentinel so that a later checkbox check opens the spinner instead of
			// adding the option with no value.
			private void unselectOption() throws BadInputException
			{
				selectedValue = SPINNER_NOT_SELECTED;
				selected = false;
				updateOptionPrice(false);
			}


			private boolean wasTitleSelected(int position)
			{
				return (position == 0 && spinnerArray.hasTitle);
			}

			// Acts only if the last choice was the title row. It then unchecks the box and removes
			// the option from the order.
			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{
				try
				{
					if(selectedValue.equals(SPINNER_NOT_SELECTED))
					{
						if(selectOption!=null){
							selectOption.setChecked(false);
						}
						updateOptionPrice(false);
					}
				} catch (BadInputException e)
				{
					OperationalNote_Service.postNote(4000,"Option name or id is not set");
					e.printStackTrace();			}
			}
		};
	}
	
	/**
	 * The price label sits left of an empty, invisible label pinned to the right edge. That label
	 * keeps its 8 px right padding in the layout, so the price stays inset from the edge.
	 */
	private void makeLayoutCost(RelativeLayout optionLayout, Context parent){
		priceMangager = new PriceTextView(parent);
		priceMangager.setText(menuOptionModel.getPriceString());
		TextView ea = new TextView(parent);
		ea.setId(ID_FOR_EA_LAYOUT);
		ea.setText("");
		ea.setPadding(0, 0, 8, 0);
		ea.setTextSize(10);
		ea.setVisibility(TextView.INVISIBLE);
		RelativeLayout.LayoutParams paramsForea = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		paramsForea.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		RelativeLayout.LayoutParams paramsForTextView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		paramsForTextView.addRule(RelativeLayout.LEFT_OF, ID_FOR_EA_LAYOUT);
		optionLayout.addView(ea, paramsForea);
		optionLayout.addView(priceMangager.getTextView(), paramsForTextView);
		
	}
	
	/**
	 * Required layout: the price label shows the required marker and is pinned straight to the
	 * right edge, with no invisible spacer label.
	 */
	private RelativeLayout makeLayoutRequired(RelativeLayout optionLayout, Context parent){
		priceMangager = new PriceTextView(parent);
		priceMangager.makeRequied();
		RelativeLayout.LayoutParams paramsForTextView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		paramsForTextView.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		optionLayout.addView(priceMangager.getTextView(), paramsForTextView);
		
		return optionLayout;
	}
	
	/**
	 * Takes the next layout id. The overridden hooks let the quantity manager add the value
	 * spinner, update the order and clear a spinner's background through this view.
	 */
	private void getQuantitySpinner(Context parent) throws BadInputException{
		optionQuantityManager = new OptionQuantityManager(parent, idForLayout++, menuOptionModel.getMultiQuantityAllowed(),
								menuOptionModel.getOptionId(), menuOptionModel.getMinQuantity(), menuOptionModel.getMaxQuantity(), orderedItemModel)
		{
			@Override
			protected void addValues(Context parent, int id, RelativeLayout optionLayout) throws BadInputException
			{
				addOptionValues(parent, id, optionLayout);
			}

			@Override
			protected void updatePrice(boolean upatedPrice) throws BadInputException
			{
				updateOptionPrice(upatedPrice);
			}

			@Override
			protected Spinner setBack(Spinner spinner)
			{
				return setBackground(spinner);
			}
		};
	}
	
	/**
	 * Reads the quantity from the manager, or uses 1 when none exists, as for required options.
	 * Adding first clears the option's current entry, then adds it with the current valueId.
	 */
	public void updateOptionPrice(boolean optionAdded) throws BadInputException
	{
		Integer kuantity;
		if(optionQuantityManager != null){
			kuantity = optionQuantityManager.getOptionQuantity();
		}else kuantity = 1;

		if(optionAdded)
		{
			orderedItemModel.remove_option(menuOptionModel.getOptionId());
			try
			{
				// A null quantity or one of 1 or less uses the single-unit overload. A quantity of
				// 3 passes 3 explicitly.
				if(kuantity != null && kuantity > 1){
					orderedItemModel.add_option(menuOptionModel.getOptionId(), valueId,kuantity, menuOptionModel.isBinary());
				}
				else
					orderedItemModel.add_option(menuOptionModel.getOptionId(), valueId, menuOptionModel.isBinary());
			} catch (BadInputException e)
			{
				// A failure while adding is only printed, so callers never see it. The option then
				// stays removed from the order.
				e.printStackTrace();
			}
		}
		else
			orderedItemModel.remove_option(menuOptionModel.getOptionId(), valueId);
	}
	
	/**
	 * View.setBackground needs API 16. Passing null removes the spinner's default background.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private Spinner setBackground(Spinner multiQuantitySpinner){
		multiQuantitySpinner.setBackground(null);
		return multiQuantitySpinner;
	}
	
	/**
	 * Each checkbox takes the next layout id. Checking it sets the quantity to 1; unchecking it
	 * sets the quantity to 0, removes the option and clears selected.
	 */
	private CheckBox getCheckboxByOptionType(final Context c) throws BadInputException
	{
		CheckBox optionBox = new CheckBox(c);
		optionBox.setId(idForLayout++);
		boolean onOrOff = true;
		if(onOrOff){
			optionBox.setClickable(true);
			// The checked state comes from the order before the listener is attached, so restoring
			// it does not change the order.
			optionBox.setChecked(orderedItemModel.containsOption(menuOptionModel.getOptionId()));
			optionBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {  
	    		@Override
	    		public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) 
	    		{
	    			try
					{
	    				if(isChecked){
							optionQuantityManager.setOptionQuantity(1);
	    					// If the title is still showing, the spinner opens so a value is
	    					// picked first. Otherwise, including before any spinner choice, the
	    					// option is added at once.
	    					if(selectedValue!=null && selectedValue.equals(SPINNER_NOT_SELECTED) && optionSpinner!=null){
	    						optionSpinner.performClick();
	    					}else
								updateOptionPrice(true);
	    				}else{
							optionQuantityManager.setOptionQuantity(0);
							updateOptionPrice(false);
	    					selected = false;
	    				}
					} catch (BadInputException e)
					{
						OperationalNote_Service.postNote(4000, "An Option is missing an id or display name");
						e.printStackTrace();
					}
	    		}
	    	}); 
		}
		else
			optionBox.setClickable(false);
		optionBox.setPadding(30, 0, 10, 0);
		return optionBox;
	}

	
	/**
	 * Always true for non-required options. A required option counts only after a non-title value
	 * is chosen.
	 */
	public boolean requirementFilled(){
		return selected || !isRequired();
	}
	
	/**
	 * Returns the price of the first value whose name matches exactly, or 0.0 when none matches.
	 */
	public Double getPrice(String value){
		for(ItemOptionValues valueObject : menuOptionModel.getOptionValues()){
			if(valueObject.getName().equals(value)){
	    		return valueObject.getPrice();
			}
		}
		return 0.0;
	}


	/**
	 * Needs a quantity manager, which only non-required layouts create.
	 */
	public void setQuantitySelection(int position)
	{
		optionQuantityManager.setSelectionAtIndex(position);
	}


	public void setQuantityEnabled(boolean enabled)
	{
		optionQuantityManager.setEnabled(enabled);
	}
	
	/**
	 * Unlike displayPriceInUI, a missing per-item price is posted as an operational note and not
	 * only printed.
	 */
	public void displayPrice(Double price)
	{
		if(priceMangager!=null){
			try{
				priceMangager.setPrice(price);
			}catch(PricePerItemValueNotSetException e){
				OperationalNote_Service.postNote(4000,e.getMessage());
			}
		}		
	}


	private void removeCheckBox()
	{
		if(selectOption!=null)
		{
			selectOption.setChecked(false);
			selectOption.setEnabled(false);
		}
	}


	@Override
	public void displayPriceInUI(Double price)
	{
		try
		{
			if(priceMangager!=null)
				priceMangager.setPrice(price);
		} catch (PricePerItemValueNotSetException e)
		{
			e.printStackTrace();
		}
	}


	/**
	 * Only options without multi-quantity lose the checkbox. Unchecking it fires its listener,
	 * which removes the option from the order. The optionId argument is ignored.
	 */
	@Override
	public void makeUnavailable(Integer optionId)
	{
		if(menuOptionModel.getMultiQuantityAllowed() == null || !menuOptionModel.getMultiQuantityAllowed()){
			removeCheckBox();
		}
	}


	@Override
	public void makeAvaliable(Integer optionId)
	{
		// Options with values re-enable the quantity control, which only exists when several units
		// are allowed. The others re-enable the checkbox, which only exists for non-required options.
		if (menuOptionModel.getOptionValues()!=null && menuOptionModel.getOptionValues().length > 0){
			if(optionQuantityManager!=null && menuOptionModel.getMultiQuantityAllowed()!=null && menuOptionModel.getMultiQuantityAllowed())
				setQuantityEnabled(true);
		}
		else if(selectOption!=null)
			selectOption.setEnabled(true);
	}

	/**
	 * Updates both the label and the order's price map for the given option, so the stored price
	 * follows what is shown.
	 */
	@Override
	public void updateUiPrice(Double price, Integer optionsToChange)
	{
		try
		{
			if(priceMangager!=null)
				priceMangager.setPrice(price);
			orderedItemModel.getSelectedOptions().getPriceMap().updateOptionPrice(optionsToChange, price);
		} catch (PricePerItemValueNotSetException e)
		{
			e.printStackTrace();
		}
	}
	@Override
	public void updateUiValues()
	{
	}


	/**
	 * Disables the first spinner entry with this value id and redraws the list. It does nothing if
	 * no spinner was built, and the list is redrawn even when no entry matches.
	 */
	@Override
	public void makeOptionValueUnavailable(Integer valueId)
	{
		if(optionValueArray == null || optionValueAdapter == null)
			return;
		for(OptionSpinnerItemModel optionValue: optionValueArray){
			if(valueId.equals(optionValue.getId())){
				optionValue.setEnabled(false);
				break;
			}
		}
		optionValueAdapter.notifyDataSetChanged();

	}


	/**
	 * Mirrors makeOptionValueUnavailable but re-enables the entry.
	 */
	@Override
	public void makeOptionValueAvailable(Integer valueId)
	{
		if(optionValueArray == null || optionValueAdapter == null)
			return;
		for(OptionSpinnerItemModel optionValue: optionValueArray){
			if(valueId.equals(optionValue.getId())){
				optionValue.setEnabled(true);
				break;
			}
		}
		optionValueAdapter.notifyDataSetChanged();
	}


	/**
	 * Changes the price shown for one value in the dropdown; the closed spinner shows names only.
	 */
	@Override
	public void displayPriceInUI(Double price, Integer valueId)
	{
		if(optionValueArray == null || optionValueAdapter == null)
			return;
		for(OptionSpinnerItemModel optionValue: optionValueArray){
			if(valueId.equals(optionValue.getId())){
				optionValue.setOptionValueprice(price);
				break;
			}
		}
		optionValueAdapter.notifyDataSetChanged();
	}


	@Override
	public void makeOptionUnavailable(Integer optionId)
	{
		makeUnavailable(optionId);
	}


	@Override
	public void makeOptionAvailable()
	{
		// Passes 0 because makeAvaliable does not read its argument.
		makeAvaliable(0);
	}


	/**
	 * This and the two methods below forward the value-level callbacks to the matching
	 * option-value methods.
	 */
	@Override
	public void makeValueAvaliable(Integer suValue)
	{
		makeOptionValueAvailable(suValue);
	}


	@Override
	public void updateValueUiPrice(Double optionPrice, Integer suValue)
	{
		displayPriceInUI(optionPrice, suValue);
	}


	@Override
	public void makeValueUnavailable(Integer suValue)
	{
		makeOptionValueUnavailable(suValue);
	}
}
