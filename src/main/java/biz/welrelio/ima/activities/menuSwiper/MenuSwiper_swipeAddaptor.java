package biz.welrelio.ima.activities.menuSwiper;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import biz.welrelio.ima.activities.shared.SectionFragment;
import biz.welrelio.ima.service.clientFacade.ClientFacade;

/**
 * 
 * The decision of how to handle swipable menu sections depends on certain knowledge
 * related to the menus and the kind of sharedFragment you want to display.
 */
public class MenuSwiper_swipeAddaptor extends FragmentPagerAdapter {
	
	/** the fragment used to display individual menu  */
	private SectionFragment fragment;
	
	/** a switch to indicate that there is only one menu */
	private boolean thereIsOnlyOneMenu = false;

	public MenuSwiper_swipeAddaptor(FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getCount() {
		
		int count = 0;
		
		// A null menu list counts as zero pages.
		if(ClientFacade.getState().getAvailableMenus() != null)
			count = ClientFacade.getState().getAvailableMenus().size();
		
		else
			count = 0;
		
	
		// The flag follows the current count, so it is cleared when the count changes
		// from one.
		this.thereIsOnlyOneMenu = (count == 1);
		
		return count;
	}

	/**
	 * Every page is rebuilt when the data set changes, since the menus on offer follow the chosen
	 * time.
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public CharSequence getPageTitle(int position) {

		// Assumes the menu list is non-null and position is within getCount().
		String menuName = ClientFacade.getState().getAvailableMenus().get(position).menuName.toString();
		
		return menuName;

	}

	@Override
	public Fragment getItem(int position) {

		// Overwrites the field on every call, so it holds only the most recently created page.
		fragment = new SectionFragment();
		Bundle args = new Bundle();
		args.putInt(SectionFragment.ARG_MENU_NUMBER, position);
		// Reads the flag as last set by getCount(), which the pager is expected to call first.
		args.putBoolean(SectionFragment.THERE_IS_ONLY_ONE_MENU, thereIsOnlyOneMenu);
		fragment.setArguments(args);

		return fragment;

	}

}
