/*
 * Base class that builds an optional quantity spinner for one option and places it, with the
 * option's check box and its values, into a RelativeLayout. The spinner exists only when multiple
 * quantities are allowed. It lists "0x" plus the min to max range and starts at the ordered item's
 * stored quantity when that quantity can be found. Choosing an entry stores the quantity, then
 * calls updatePrice with true for a non-zero quantity and false for zero. Subclasses supply
 * updatePrice, the value views through addValues, and setBack, whose returned spinner is the one
 * kept.
 */
package biz.welrelio.ima.service.modifyOption;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.service.menu.OrderSummaryItem;

public abstract class OptionQuantityManager {
	
	private Spinner quantitySpinner;
	private int optionQuantity;
	
	public OptionQuantityManager(Context parent, int idForLayout, Boolean multiQuantityAllowed, Integer optionId, Integer minQuantity, Integer maxQuantity, OrderSummaryItem orderedItemModel) {
		quantitySpinner= new Spinner(parent);
		quantitySpinner.setId(idForLayout);
		ArrayAdapter<String> quantityAdapter;
		OrderOptionQuantityArray quantityArray;
		// -1 means no stored quantity was found, so the spinner's default selection is left
		// untouched.
		int index=-1;
		if(multiQuantityAllowed != null && multiQuantityAllowed){
			quantityArray = new OrderOptionQuantityArray(minQuantity, maxQuantity);
			quantityAdapter =
					new ArrayAdapter<String>(parent,
							android.R.layout.simple_spinner_item, quantityArray.getListForAdaptor());
			quantitySpinner.setAdapter(quantityAdapter);

			// Any failure while reading the ordered quantity, such as a missing option, is
			// swallowed and leaves index at -1.
			try{
				index= quantityArray.getSelectedIndex(orderedItemModel.getOption(optionId).getQuantity());
			}catch(Exception e){
				//TODO log else where
			}
			if(index !=-1 && quantitySpinner != null)
				quantitySpinner.setSelection(index);
			quantitySpinner.setOnItemSelectedListener(getQuantityselection(quantityArray));
			// setBack receives the spinner with its adapter, selection and listener already set.
			quantitySpinner = setBack(quantitySpinner);
		}else{
			// A null spinner makes later layout code place the values directly to the right of the
			// check box.
			quantitySpinner=null;
		}
	}
	
	
	/**
	 * The check box sits right of the spacing view, the spinner right of the check box and the
	 * values right of the spinner.
	 */
	public void addQuantitySpinnerWithParams(RelativeLayout optionLayout, Context parent, CheckBox selectOption, int idForSpacing) throws BadInputException{
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, idForSpacing);
		// The check box is added here, so it must not already have a parent view.
		optionLayout.addView(selectOption, params);
		addSpinnerAndValues(optionLayout, parent, selectOption);
	}

	protected abstract void addValues(Context parent, int valuesId,RelativeLayout optionLayout) throws BadInputException;

	public void addQuantitySpinnerWithoutParams(RelativeLayout optionLayout, Context parent, CheckBox selectOption) throws BadInputException{
	
		optionLayout.addView(selectOption);
		addSpinnerAndValues(optionLayout, parent, selectOption);
	}

	// The quantity spinner sits right of the check box and the values right of the spinner.
	private void addSpinnerAndValues(RelativeLayout optionLayout, Context parent, CheckBox selectOption) throws BadInputException{
		if(quantitySpinner != null ){
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.RIGHT_OF, selectOption.getId());
			optionLayout.addView(quantitySpinner, params);
		}
		// Values anchor to the spinner's id when a spinner exists, otherwise to the check box's
		// id.
		addValues(parent, quantitySpinner != null ? quantitySpinner.getId() : selectOption.getId(), optionLayout);
	}

	/**
	 * Requires a spinner, that is, multiQuantityAllowed was true at construction; setEnabled has
	 * the same precondition.
	 */
	public void setSelectionAtIndex(int position) {
		quantitySpinner.setSelection(position);
	}

	public void setEnabled(boolean enabled) {
		quantitySpinner.setEnabled(enabled);
	}
	private AdapterView.OnItemSelectedListener getQuantityselection(final OrderOptionQuantityArray quantityArray) {
	    return new AdapterView.OnItemSelectedListener() {
	    	@Override  
	    	public void onItemSelected(AdapterView<?> av, View arg1, int pos,
	    			long arg3) {
	    		
	    		try {
					// The position maps to a quantity through key order: with min 1 and max 3 the
					// keys are 0,1,2,3, so position 2 gives quantity 2.
					setOptionQuantity(quantityArray.getQuantityFromPosition(pos));
					if(getOptionQuantity() != 0){
						updatePrice(true);
					}else{
						updatePrice(false);

					}
				} catch (BadInputException e) {
					// A failed price update is only printed, and the stored quantity stays
					// changed.
					e.printStackTrace();
				}
	        }

	        @Override
	        public void onNothingSelected(AdapterView<?> arg0) {
	        }

	    };

	}

	protected abstract void updatePrice(boolean flag) throws BadInputException;
	
	protected abstract Spinner setBack(Spinner item);

	public int getOptionQuantity() {
		return optionQuantity;
	}

	public void setOptionQuantity(int optionQuantity) {
		this.optionQuantity = optionQuantity;
	}
}
