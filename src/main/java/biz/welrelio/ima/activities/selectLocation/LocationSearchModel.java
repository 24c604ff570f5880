/*
 * Carries the service, category and search text that LocationFilterManager.filter reads. All three
 * default to the empty string, which filter treats as no restriction in its summary for service
 * and category, and as no quoted search text.
 */
package biz.welrelio.ima.activities.selectLocation;

public class LocationSearchModel {
    @Override
    public String toString() {
        return "LocationSearchModel [service=" + service + ", category=" + category + ", SearchString=" + SearchString
                + "]";
    }

    /**
     * A null set through any setter makes filter throw a NullPointerException on its equals
     * checks.
     */
    private String service ="";
    private String category ="";
    private String SearchString="";

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getSearchString() {
        return SearchString;
    }

    public void setSearchString(String searchString) {
        SearchString = searchString;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
