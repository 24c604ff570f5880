/*
 * Turns the payment input field definitions into an Android view. Each field becomes a label plus
 * a text entry, fields on the same line number share a horizontal row, and the rows are stacked
 * vertically.
 */
package biz.welrelio.ima.objects.ioms_native_objects;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

public class PaymentTypes_values_inputFields {
	private PaymentTypes_values_inputFields_fields[] fields;
	
	public PaymentTypes_values_inputFields(){}
	
	/**
	 * fields must be non-null, and each field's line number and maximum length must be non-null,
	 * because both are unboxed to int.
	 */
	public LinearLayout getLayoutForInputFields(Context context){

		LinearLayout result = new LinearLayout(context);
		result.setOrientation(LinearLayout.VERTICAL);
		ArrayList<ArrayList<LinearLayout>> fieldTable = new ArrayList<>();
		
		for(PaymentTypes_values_inputFields_fields inputField:fields){
			
			// Sort each layout member into NxM table:
			LinearLayout layoutToAdd= new LinearLayout(context);
			int row = inputField.getFieldLineNumber(); 	// line numbers start at 1
			int width =inputField.getFieldEntryMaxLength()*5;  //estimate size of each character is 5 pixels wide
			String hint =inputField.getFieldEntryHint();
			String name = inputField.getFieldLabel();
			
			TextView label = new TextView(context);
			label.setText(name);
			EditText entry= new EditText(context);
			entry.setHint(hint);
			entry.setWidth(width);
			
			layoutToAdd.addView(label);
			layoutToAdd.addView(entry);
			
			if(fieldTable.size()<row){
				ArrayList<LinearLayout> arraylistToAdd = new ArrayList<>();
				arraylistToAdd.add(layoutToAdd);
				fieldTable.add(arraylistToAdd);
			}else{
				fieldTable.get(row - 1).add(layoutToAdd);
			}
		}
		// Rows are added in table order, and fields within a row keep the order in which they
		// appeared in fields.
		for(ArrayList<LinearLayout> layer : fieldTable){
			// Add each layer to the linearLayout being returned:
			LinearLayout layerLayout = new LinearLayout(context);
			layerLayout.setOrientation(LinearLayout.HORIZONTAL);
			
			for(LinearLayout layout : layer)
				layerLayout.addView(layout);
			
			result.addView(layerLayout);
		}
		return result;
	}
	
	@Override
	public String toString() {
		return "PaymentTypes_values_inputFields [fields=" + Arrays.toString(fields) + "]";
	}
	
	

}
