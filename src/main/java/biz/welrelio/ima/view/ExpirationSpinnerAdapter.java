/*
 * Spinner adapter for expiration choices that draws the entries "Year" and "Month" on a silver
 * background with text appearance 1, and every other entry on white with appearance 0. getView and
 * getDropDownView apply the same styling, so the closed spinner and its open list look alike.
 */
package biz.welrelio.ima.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import biz.welrelio.iqos_swipe.R;

import java.util.List;

public class ExpirationSpinnerAdapter extends ArrayAdapter<String>
{
	private List<String> items;

	public ExpirationSpinnerAdapter(Context context, int textViewResourceId, List<String> objects)
	{
		super(context, textViewResourceId, objects);
		// Keeps the list passed to the superclass; both view methods read labels from it by
		// position.
		items = objects;
	}

	@Override
	public View getView (int position, View convertView, ViewGroup parent)
	{
		// Inflates a fresh row only when there is no recycled view to reuse.
		if (convertView == null)
		{
			convertView = View.inflate(parent.getContext(), R.layout.expiration_spinner_entry, null);
		}

		TextView text = (TextView)convertView.findViewById(R.id.expSpinnerTitle);
		text.setTextColor(Color.BLACK);

		// Every branch resets text, appearance and background because a recycled view may still
		// carry the other style.
		if ((items.get(position).equals("Year")) || (items.get(position).equals("Month")))
		{
			text.setText(items.get(position));
			text.setBackgroundResource(R.drawable.silver_button);
			text.setTextAppearance(getContext(), 1);
		}
		else
		{
			text.setText(items.get(position));
			text.setTextAppearance(getContext(), 0);
			text.setBackgroundColor(Color.WHITE);	
		}
		
		return convertView;
	};
	
	@Override
	public View getDropDownView (int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = View.inflate(parent.getContext(), R.layout.expiration_spinner_entry, null);
		}

		TextView text = (TextView)convertView.findViewById(R.id.expSpinnerTitle);
		text.setTextColor(Color.BLACK);

		if ((items.get(position).equals("Year")) || (items.get(position).equals("Month")))
		{
			text.setText(items.get(position));
			text.setBackgroundResource(R.drawable.silver_button);
			text.setTextAppearance(getContext(), 1);
		}
		
		else
		{
			text.setText(items.get(position));
			text.setTextAppearance(getContext(), 0);
			text.setBackgroundColor(Color.WHITE);	
		}
				
		return convertView;
	};
}
