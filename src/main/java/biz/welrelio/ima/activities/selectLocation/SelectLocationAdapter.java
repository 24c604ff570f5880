/*
 * Backs a list of nearby locations, building one row per entry with its logo, name, address,
 * distance, venue, order icon and special marker. Row logos come from the shared Ioms.icon bitmap
 * cache when present and are otherwise loaded by Picasso. The lazily built static
 * specialItemManager is shared by every adapter instance and decides for each row whether its
 * special icon shows. A static helper can also fetch and decode a bitmap directly over HTTP.
 */
package biz.welrelio.ima.activities.selectLocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import biz.welrelio.ima.objects.ioms_native_objects.Ioms;
import biz.welrelio.ima.objects.ioms_native_objects.NearByIoms;
import biz.welrelio.ima.utils.IomsUrlUtils;
import biz.welrelio.iqos_swipe.R;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class SelectLocationAdapter extends BaseAdapter {
	private Context context;
	private List<Ioms> items;
	/**
	 * Taken from the list size once in the constructor, so later changes to the list do not change
	 * getCount.
	 */
	private int numItems = 0;
	public static SpecialItemManager specialItemManager;

	public SelectLocationAdapter(List<Ioms> items, Context context) {
		this.items = items;
		this.context = context;
		numItems = items.size();
	}

	@Override
	public int getCount() {
		return numItems;
	}

	@Override
	public NearByIoms getItem(int position) {
		// The element is returned as NearByIoms, so list entries are used through that type.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every position reports id 0.
		return 0;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View converView, final ViewGroup parent) {
		Ioms item = items.get(position);
		final RelativeLayout itemLayout = (RelativeLayout) LayoutInflater
		.from(context).inflate(R.layout.select_location_item, parent, false);

		final ImageView logo = (ImageView) itemLayout
		.findViewById(R.id.selectLocationAdaptorcustomLogo);

		TextView name = (TextView) itemLayout.findViewById(R.id.locationName);

		TextView address = (TextView) itemLayout.findViewById(R.id.txtAddress);
		TextView distance = (TextView) itemLayout
		.findViewById(R.id.locationDistance);
		ImageView orderIcon = (ImageView) itemLayout.findViewById(R.id.locationOrder);
		final TextView locationVenue = (TextView) itemLayout
		.findViewById(R.id.locationVenue);

		// A cached bitmap for this URL is used directly; otherwise Picasso loads it, and a null
		// URL leaves the logo empty.
		if (!Ioms.icon.containsKey(item.iconUrl)) {
			if (item.iconUrl != null){
				Picasso.with(context).load(Uri.parse(item.iconUrl)).into(logo);
			}
		} else {
			logo.setImageBitmap(Ioms.icon.get(item.iconUrl));
		}

		// An empty connection string hides the order icon while keeping its space in the layout;
		// getConnection must not return null here.
		if (item.getConnection().equals("")) {
			orderIcon.setVisibility(View.INVISIBLE);
		} else {
			orderIcon.setVisibility(View.VISIBLE);
		}

		// Created on first use and kept in a static field, so all rows and adapters share the same
		// show and hide behaviour.
		if (specialItemManager == null){
			specialItemManager = new SpecialItemManager() {
				@Override
				protected void onItemSpecial(SpecialsIcon special){
					special.showSpecialIcon();
				}

				@Override
				protected void onItemNotSpecial(SpecialsIcon special){
					special.hideSpecialIcon();
				}
			};
		}

		SpecialsIcon special = new SpecialsIcon() {
			@Override
			// here I return the ImageView, this MUST be done for the specialItemMandaer to work
			protected ImageView getImageView(){ return (ImageView) itemLayout.findViewById(R.id.locationSpecial); }
		};

		// this line decides if the item is special: special items show the special icon, others hide it
		specialItemManager.setDisplaySetting(special, item);

		name.setText(item.getRestaurant());
		address.setText(item.getSimpleDisplayAddress());
		
		// Delivery-only mode removes the distance view from the layout; otherwise a distance of
		// 250 is shown as "250 m".
		if (LocationFilterManager.supportedDistibution == SuportDistroEnum.ONLY_DELIVERY){
			distance.setVisibility(View.GONE);
		} else{
			distance.setText("" + item.getDistance() + " m");
		}
		locationVenue.setText(item.getVenuString());

		return itemLayout;
	}

	/**
	 * Creates a bitmap from a URL. If URL is not complete returns null.
	 * 
	 * @param item
	 *            url of image that should be retrieved
	 * @return the decoded bitmap, or null
	 */
	private static Bitmap getBitmapFromUrl(String item) {
		Bitmap myBitmap = null;
		// No connection is made unless the address passes the check, so rejected addresses give
		// null.
		if (IomsUrlUtils.addressIsPerfect(item)) {
			URL url;
			try {
				url = new URL(item);
				HttpURLConnection connection = (HttpURLConnection) url
				.openConnection();
				connection.setDoInput(true);
				connection.connect();
				InputStream input = connection.getInputStream();
				// Returns null when the stream cannot be decoded, and an IOException is swallowed,
				// so callers must handle null.
				myBitmap = BitmapFactory.decodeStream(input);
			} catch (IOException e) {
			}
		}
		return myBitmap;
	}
}
