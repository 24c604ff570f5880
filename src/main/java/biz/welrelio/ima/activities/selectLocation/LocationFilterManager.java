/*
 * Holds the loaded location list, sorts it by name or by distance, filters it by service, category
 * and search text, and derives the spinner choice lists from the result. loadIomsData sorts the
 * incoming list, resets both the unfiltered and the filtered lists, and rebuilds the choices.
 * filter then narrows basicFilteredIOMS through Ioms.isAll, rebuilds the choices again and builds
 * a "Showing: ..." summary. refreshCategoriesServices reads ClientFacade state to decide whether
 * "All" is offered as a service, and records whether delivery or pickup services were seen.
 */
package biz.welrelio.ima.activities.selectLocation;

import biz.welrelio.ima.objects.ioms_native_objects.Ioms;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.customBuild.LocationSorting;
import biz.welrelio.ima.service.customBuild.SuportedDistribution;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.TreeMap;
import java.util.TreeSet;

public class LocationFilterManager {

    private boolean deliveryEnabled;
    private boolean pickupEnabled;

    private ArrayList<Ioms> unfilteredIoms = new ArrayList<>();
    private ArrayList<Ioms> basicFilteredIOMS = new ArrayList<>();

    /**
     * Sorted, duplicate-free accumulators for category and service names. Only loadIomsData clears
     * them, so after filter the choice lists still hold names gathered from the full list.
     */
    private TreeSet<String> uniqueCat = new TreeSet<>();
    private TreeSet<String> uniqueServ = new TreeSet<>();

    private ArrayList<String> services = new ArrayList<>();
    private ArrayList<String> categories = new ArrayList<>();

    private String filterText="All";

    public static SuportDistroEnum supportedDistibution;

    public LocationFilterManager() {

    }

    @Override
    public String toString() {
        return "LocationFilterManager [unfilteredIoms=" + unfilteredIoms + ", basicFilteredIOMS=" + basicFilteredIOMS
                + ", uniqueCat=" + uniqueCat + ", uniqueServ=" + uniqueServ + ", services=" + services + ", categories="
                + categories + ", deliveryEnabled=" + deliveryEnabled + ", pickupEnabled=" + pickupEnabled
                + ", filterText=" + filterText + "]";
    }

    /**
     * IOMSnotLoadedException is thrown only after the summary text is stored, so filterText
     * reflects the request even when no data is loaded.
     */
    public void filter(LocationSearchModel model) throws IOMSnotLoadedException {
        String category = model.getCategory();
        String service = model.getService();
        CharSequence s = model.getSearchString();

        //Build filter description
        StringBuilder builder = new StringBuilder();
        builder.append("Showing: ");
        int strikes = 0;
        // The placeholders "Cuisine", "Location" and "All" that refreshCategoriesServices puts at
        // the head of the choice lists count as no selection here. For example, category "Pizza",
        // service "All" and search "ab" give "Showing: Pizza 'ab'".
        if (!category.equals("") && !category.equals("All") && !category.equals("Cuisine")) {
            builder.append(category);
            builder.append(" ");
            strikes++;
        }
        if (!service.equals("") && !service.equals("All") && !service.equals("Location")) {
            builder.append(service);
            builder.append(" ");
            strikes++;
        }
        if (strikes == 0) {
            builder.append("All");
            builder.append(" ");
        }
        if (!s.equals("")) {

            builder.append("'");
            builder.append(s);
            builder.append("'");
        }

        setFilterText(builder.toString());

        if (unfilteredIoms == null) {
            throw new IOMSnotLoadedException();
        }

        // The same list object is cleared and refilled, so a list obtained earlier from
        // getFilteredIOMS sees the new contents. loadIomsData instead replaces it with a new list.
        basicFilteredIOMS.clear();

        for (Ioms ioms : unfilteredIoms) {
            if (ioms.isAll(service, category, s)) {
                basicFilteredIOMS.add(ioms);
            }
        }

        refreshCategoriesServices();
    }

    /**
     * Sorting relies on TreeMap key order. For a sort setting other than name or distance, key is
     * never assigned, so it starts empty and the padding loop gives "", " ", "  " and so on, which
     * keeps the input order.
     */
    void loadIomsData(ArrayList<Ioms> iomslist) {

        ArrayList<Ioms> finalResponse = new ArrayList<>();
        String key = "";
        TreeMap<String, Ioms> iomsSorter = new TreeMap<String, Ioms>();

        LocationSorting sortMethod = ClientFacade.getState().customSettings.getLocationSorting();

        DecimalFormat df = new DecimalFormat("000000000.00");

        for (Ioms ioms : iomslist) {

            // A distance that does not parse as a double throws NumberFormatException out of
            // loadIomsData.
            if (sortMethod == LocationSorting.BY_NAME) {
                /*Sort locations by name*/
                key =
                        ioms.getRestaurant();

            } else if (sortMethod == LocationSorting.BY_DISTANCE) {

                /*Sort locations by distance*/

                if (ioms.isActive == true) {
                    //  This flag is used to place the currently active IOMS at
                    // at the top of the location list
                    key = "1";
                } else {
                    // The active location gets key "1", which sorts ahead of every "2" key.
                    // Distance is zero-padded to a fixed width with two decimals, so 3.5 gives key
                    // "2000000003.50" and text order is distance order.
                    key = "2" +
                            df.format(Double.parseDouble(ioms.getDistance()));
                }
            }

            // Equal keys get trailing spaces until they are unique, so no location is dropped. Two
            // locations named "Cafe" become "Cafe" and "Cafe ", and the later one sorts after the
            // earlier.
            while (iomsSorter.containsKey(key)) {
                key += " ";
            }

            iomsSorter.put(key, ioms);

        }

        for (String iomsKey : iomsSorter.keySet()) {

            Ioms ioms = iomsSorter.get(iomsKey);
            finalResponse.add(ioms);

        }

        // The choices are rebuilt from this data only, not kept from an earlier search.
        uniqueCat.clear();
        uniqueServ.clear();
        this.unfilteredIoms = finalResponse;
        // The filtered list starts as a copy of the full sorted list, so getFilteredIOMS returns
        // every location until filter is called.
        this.basicFilteredIOMS = new ArrayList<>(unfilteredIoms);
        refreshCategoriesServices();
    }

    public ArrayList<Ioms> getFilteredIOMS() {
        return basicFilteredIOMS;
    }

    /**
     * Returns the live list that refreshCategoriesServices clears and refills, not a copy.
     */
    public ArrayList<String> getCategories() {
        return categories;
    }

    public ArrayList<String> getServices() {
        return services;
    }

    public boolean hasOneIOMS() {
        return (unfilteredIoms != null && unfilteredIoms.size() == 1);
    }

    public boolean hasNoIoms() {
        return (unfilteredIoms.size() == 0);
    }

    public ArrayList<Ioms> getUnfilterdIoms() {
        return unfilteredIoms;
    }

    /**
     * Each list starts with its placeholders. services gets "Location", plus "All" only when the
     * distribution setting is ALL; categories get "Cuisine" then "All". The sorted names follow.
     */
    private void refreshCategoriesServices() {

        categories.clear();
        services.clear();

        services.add("Location");
        deliveryEnabled = false;
        pickupEnabled = false;

        if (ClientFacade.getState().customSettings.getmSupportedDistroSetting() == SuportedDistribution.ALL) {
            services.add("All");
        }

        categories.add("Cuisine");
        categories.add("All");

        if (basicFilteredIOMS != null) {
            for (Ioms in : basicFilteredIOMS) {
                for (String serv : in.services) {
                    // Service names other than "Pickup" and "Delivery" lose every "Delivery" and
                    // then their first character, so "Delivery Ski" becomes "Ski". Any such name
                    // sets deliveryEnabled.
                    if (serv != null && !serv.equals("") && !serv.equals("Pickup") && !serv.equals("Delivery")) {
                        uniqueServ.add(serv.replace("Delivery", "").substring(1));
                        deliveryEnabled = true;
                    } else if (serv != null && serv.equals("Pickup")) {
                        pickupEnabled = true;
                    } else {
                        // pickupEnabled follows the last service entry that is "Pickup",
                        // "Delivery", empty or null across all locations, so "Pickup" followed by
                        // "Delivery" leaves it false.
                        pickupEnabled = false;
                    }
                }
                for (String cat : in.categories) {
                    uniqueCat.add(cat);
                }
            }
        }

        for (String serv : uniqueServ) {
            services.add(serv);
        }

        for (String cat : uniqueCat) {
            categories.add(cat);
        }
    }

    public String getFilterText() {
        return filterText;
    }

    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

}
