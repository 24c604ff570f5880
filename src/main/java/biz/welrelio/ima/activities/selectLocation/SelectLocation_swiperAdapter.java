/*
 * Builds one page per record-type string, with the string as the page title and an empty Fragment
 * as its content. A null list gives zero pages.
 */
package biz.welrelio.ima.activities.selectLocation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class SelectLocation_swiperAdapter extends FragmentPagerAdapter {

	public static String selectedRecord;
	
	private ArrayList<String> recordTypes;
	
	public boolean thereIsOnlyOneMenu = false;


	public SelectLocation_swiperAdapter(FragmentManager fm, ArrayList<String> data) {
		super(fm);
		
		recordTypes = data;
		
	}

	@Override
	public int getCount() {
		// With a null list this returns 0, so getPageTitle is never called on it.
		return  recordTypes != null ? recordTypes.size() : 0;
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return recordTypes.get(position);
	}

	@Override
	public Fragment getItem(int position) {
		return new Fragment();
	}

}
