/*
 * Wraps a fixed-width TextView that shows an option's price or a REQUIRED label. setPrice formats
 * the price with DecimalFormatter and hides the view when the result is "0.00". makeFree hides the
 * view, while setText and makeRequied show the given text. The last price passed to setPrice is
 * kept for getPrice.
 */
package biz.welrelio.ima.service.modifyOption;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import biz.welrelio.ima.service.modifyOption.exceptions.PricePerItemValueNotSetException;
import biz.welrelio.ima.utils.DecimalFormatter;

public class PriceTextView {
	/**
	 * Every instance uses this id, so several price views in one layout share it.
	 */
	public static final int PRICE_ID=800;
	private static final int width =220;
	private TextView requiredTV;
	private Double price;

	public PriceTextView(Context parent) {
		requiredTV = new TextView(parent);
		requiredTV.setId(PRICE_ID);
		requiredTV.setPadding(7,0,0,0);
		requiredTV.setGravity(Gravity.END);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width,ViewGroup.LayoutParams.WRAP_CONTENT);
		requiredTV.setLayoutParams(params);
	}

	public void makeFree(){
		requiredTV.setVisibility(View.GONE);
	}

	public void setPrice(Double pricePerItem) throws PricePerItemValueNotSetException {
		requiredTV.setVisibility(View.VISIBLE);
		// Visibility is set before the null check, so a null price leaves the view visible with
		// its earlier text.
		if(pricePerItem==null){
			throw new PricePerItemValueNotSetException();
		}else{
			price=pricePerItem;
			String priceStr = DecimalFormatter.format(pricePerItem);
			// Hiding still keeps the stored price, so getPrice returns the zero value.
			if(priceStr.equals("0.00")){
				requiredTV.setVisibility(View.GONE);
			}
			else{
				requiredTV.setText(priceStr);
				requiredTV.setPadding(7,0,0,0);
				requiredTV.setWidth(width);
			}
		}
	}

	public void setText(String priceString) {
		requiredTV.setVisibility(View.VISIBLE);
		requiredTV.setText(priceString);
		requiredTV.setPadding(7,0,0,0);
		requiredTV.setWidth(width);
	}
	
	public View getTextView(){
		return requiredTV;
	}

	public void makeRequied() {
		requiredTV.setVisibility(View.VISIBLE);
		requiredTV.setText("REQUIRED");
		requiredTV.setPadding(7,0,0,0);
		requiredTV.setWidth(width);
	}

	public Double getPrice() {
		return price;
	}
}
