/*
 * Adapts an OrderOptionValueArray to a spinner, overriding the ArrayAdapter's own list: count,
 * item names, positions and ids all come from the array. Each row is inflated by its type as
 * either a value row or a title row. The closed spinner shows only the value name, while dropdown
 * rows also show a price.
 */
package biz.welrelio.ima.service.modifyOption.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import biz.welrelio.ima.service.modifyOption.OrderOptionValueArray;
import biz.welrelio.ima.utils.DecimalFormatter;
import biz.welrelio.iqos_swipe.R;

import java.util.List;

public class OptionValueAdaptor extends ArrayAdapter<String>
{
	private OrderOptionValueArray data;
	
	/**
	 * Only the constructor taking an OrderOptionValueArray sets data, which every override below
	 * reads.
	 */
	public OptionValueAdaptor(Context context, int resource, int textViewResourceId, List<String> objects)
	{
		super(context, resource, textViewResourceId, objects);
	}
	public OptionValueAdaptor(Context parent, int resource, OrderOptionValueArray spinnerArray)
	{
		super(parent, resource);
		data = spinnerArray;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		return getViewByPosition(position, convertView, false); //last argument is isExpanded 
	}

	/**
	 * Returns the index of the first entry whose name equals item, or -1 if none does.
	 */
	@Override
	public int getPosition(String item)
	{
		for(int i=0;i<data.size();i++){
			if(data.get(i).getOptionValueName().equals(item))
				return i;
		}
		return -1;
	}

	/**
	 * Inflates a fresh view on every call instead of reusing convertView. Types other than ITEM
	 * and TITLE return convertView unchanged.
	 */
	private View getViewByPosition(int position, View convertView, boolean isExpanded)
	{
		View view = convertView;
		switch(data.get(position).getType()){
		case ITEM: view = LayoutInflater.from(getContext()).inflate(R.layout.value_spinner_item, null);
				   TextView itemName = (TextView) view.findViewById(R.id.valSpin_item);
				   TextView itemPrice = (TextView) view.findViewById(R.id.valSpin_price);
				   itemName.setText(data.get(position).getOptionValueName());
				   // Only dropdown rows show a price. A null price hides the label, and a price
				   // formatted as "0.00" leaves the label's text unset.
				   if(isExpanded)
				   {
					   Double price = data.get(position).getOptionValueprice();
					   if(price != null){
						   String priceStr = DecimalFormatter.format(price);
						   if(!priceStr.equals("0.00")){
							   itemPrice.setText(priceStr);
						   }
					   }else itemPrice.setVisibility(View.INVISIBLE);

				   }
				   
				   break;

		case TITLE: view = LayoutInflater.from(getContext()).inflate(R.layout.option_value_spinner_title, null);
		   
					TextView title = (TextView) view.findViewById(R.id.optValSpin_title);
					title.setText(data.get(position).getOptionValueName());
					break;
		default:
		}
		return view;
	}
	@Override
	public int getCount()
	{
		return data.size();
	}
	@Override
	public String getItem(int position)
	{
		return data.get(position).getOptionValueName();
	}
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		return getViewByPosition(position, convertView, true);
	}

	@Override
	public long getItemId(int position)
	{
		// The row position also serves as its id.
		return position;
	}

}
