package biz.welrelio.ima.activities.shared;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import biz.welrelio.ima.activities.mainMenu.MainActivity;
import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.objects.MenuExpandedSettingEnum;
import biz.welrelio.ima.objects.ioms_native_objects.Menus;
import biz.welrelio.ima.objects.modelClasses.ItemOfMenu;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.menu.MenuItemMap;
import biz.welrelio.ima.service.menu.OrderSummaryItem;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.iqos_swipe.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class SectionFragment extends Fragment {

    // Fragment arguments representing the menu number for the current Fragment
    public static final String ARG_MENU_NUMBER = "section_number";

    // key telling whether there is only one menu
    public static final String THERE_IS_ONLY_ONE_MENU = "only_one_menu";

    // maps the text displayed for each item in the ListView to its OrderSummaryItem
    private static MenuItemMap menuItemMap = new MenuItemMap();

    private View rootView; // the root view of the current fragment

    // Constructor
    public SectionFragment() {
    }

    // Builds the expandable menu list for the menu at this fragment's swipe index
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is returned in every case, so a failure below leaves an empty list
        // screen instead of a crash.
        rootView = inflater.inflate(R.layout.fragment_menu_swiper, container, false); // initialize the view from XML

        // The swipe index selects both the menu and the slot in MainActivity's per-menu lists.
        int menuHorizontalSwipeIndex = getArguments().getInt(ARG_MENU_NUMBER);

        // With no menus the fragment shows only the bare layout.
        if (ClientFacade.getState().getAvailableMenus() == null || ClientFacade.getState().getAvailableMenus().size() == 0) {
            // something went wrong
        } else {
            try {

                Menus theMenu = ClientFacade.getState().getAvailableMenus().get(menuHorizontalSwipeIndex);
                LinkedHashMap<String, ArrayList<OrderSummaryItem>> theMenuSortedByCategory = theMenu.gettheMenuSortedByCategory();

                // For an invalid menu id, the map returned by the menu is cleared in place. A
                // single placeholder header then stands in for all categories.
                if (MainActivity.menuIdIsInvalid(theMenu)) {

                    theMenuSortedByCategory.clear();
                    theMenuSortedByCategory.put("Menu unavailable. Select a future time to view orderable items.", new ArrayList<OrderSummaryItem>());
                }

                // preparing list data

                // Every shown item is found by its text, also when this page's lists below were
                // built earlier for another menu.
                for (ArrayList<OrderSummaryItem> itemsOfCategory : theMenuSortedByCategory.values())
                    for (OrderSummaryItem item : itemsOfCategory)
                        menuItemMap.put(item.getItemNormalLayout(), item, theMenu.menuId);

                // if the current swiper is empty
                if (MainActivity.listDataHeader.size() <= menuHorizontalSwipeIndex || MainActivity.listDataHeader.get(menuHorizontalSwipeIndex).isEmpty()) {

                    // add empty lists to hold stuff when it's created
                    while (MainActivity.listDataHeader.size() <= menuHorizontalSwipeIndex)
                        MainActivity.listDataHeader.add(new ArrayList<>());
                    // The lists are padded up to this index, so fragments may be built in any
                    // order. A later visit to an already filled index skips the rebuild.
                    while (MainActivity.listDataHeaderAndChildren.size() <= menuHorizontalSwipeIndex)
                        MainActivity.listDataHeaderAndChildren.add(new HashMap<>());

                    // This tracks the position of nameOfCategory in listDataHeader, so the get()
                    // below returns the header just added.
                    int theCategoryIndex = 0;

                    // loop on all CATEGORIES
                    if (theMenuSortedByCategory != null && theMenuSortedByCategory.keySet() != null) {
                        for (String nameOfCategory : theMenuSortedByCategory.keySet()) {

                            ArrayList<String> menuItemsForCurrentCategory = new ArrayList<String>();

                            // add header value for current category
                            MainActivity.listDataHeader.get(menuHorizontalSwipeIndex).add(nameOfCategory);

                            // add each item within the current category to ArrayList<String>
                            for (ItemOfMenu itemWithinCategory : theMenuSortedByCategory.get(nameOfCategory)) {

                                // The display text is the lookup key for isSpecial and
                                // getItemFromText. Two items with the same text map to whichever
                                // was put last.
                                String itemToAddToUI = itemWithinCategory.getItemNormalLayout();
                                menuItemsForCurrentCategory.add(itemToAddToUI); //add it to the user-visible menu
                            }

                            //create hashmap containing header info (category) and the ArrayList of menuItems for each category
                            MainActivity.listDataHeaderAndChildren.get(menuHorizontalSwipeIndex).put(
                                    // key: current category from list of headers
                                    MainActivity.listDataHeader.get(menuHorizontalSwipeIndex).get(theCategoryIndex),
                                    // value: ArrayList of all menu items within the current category
                                    menuItemsForCurrentCategory);

                            theCategoryIndex++;
                        }
                    }
                }

                // get the listview inside the fragment view
                MainActivity.expListView = (ExpandableListView) rootView.findViewById(R.id.lvExp);
                // Tag 2 marks which list model this view uses.
                MainActivity.expListView.setTag(2); // tag with the right ListView model

                // The adapter is fed from the menu's listed categories and items, not from the
                // lists built above.
                List<String> menuCategories = ClientFacade.getState().getAvailableMenus().get(menuHorizontalSwipeIndex).getListedMenuCategories();
                HashMap<String, List<String>> menuItems = ClientFacade.getState().getAvailableMenus().get(menuHorizontalSwipeIndex).getListedMenuItems();

                //set the adapter
                OrderService.expListAdapter = new ExpandableListAdapter(rootView.getContext(), menuCategories, menuItems, MainActivity.expListView);
                MainActivity.expListView.setAdapter(OrderService.expListAdapter);

                // Expanding group 0 of an empty list throws. That error is caught so the view
                // still returns.
                if (ClientFacade.getState().customSettings.getmMenuExpandedSetting() == MenuExpandedSettingEnum.EXPAND_FIRST) {
                    try {
                        MainActivity.expListView.expandGroup(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (ClientFacade.getState().customSettings.getmMenuExpandedSetting() == MenuExpandedSettingEnum.EXPAND_ALL) {
                    try {
                        // The group count comes from the category map. A mismatch with the
                        // adapter's group count throws, and that throw is caught.
                        for (int i = 0; i < theMenuSortedByCategory.size(); i++) {
                            MainActivity.expListView.expandGroup(i);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            } catch (Exception e) {
                // Any failure is logged and the layout built so far is returned.
                e.printStackTrace();
            }
        }



        return rootView;
    }

    private void prepareFullMenuListData(Menus theMenu, int theMenuHorizontalSwipeIndex) {

    }


    public static boolean isSpecial(String childText) {
        return menuItemMap.get(childText).isSpecial();
    }

    public static OrderSummaryItem getItemFromText(String childText) throws BadInputException {
        return menuItemMap.getItem(childText);
    }


}
