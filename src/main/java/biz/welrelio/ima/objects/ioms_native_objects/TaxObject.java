/*
 * Groups a tax category's rate with a fixed delivery fee, a geofence area and a meal factor, all
 * as public fields.
 */
package biz.welrelio.ima.objects.ioms_native_objects;

public class TaxObject {

    public Integer id;
    public Integer taxCategoryId;
    public String taxCategoryName;
    public Double taxRate;
    public Double fixedDeliveryFee;
    public Integer geofenceAreaId;
    public String geofenceAreaName;
    public Double mealFactor;
    
    
	/**
	 * Prints every field except geofenceAreaId.
	 */
	@Override
	public String toString() {
		return "TaxObject [id=" + id + ", taxCategoryId=" + taxCategoryId
				+ ", taxCategoryName=" + taxCategoryName + ", taxRate="
				+ taxRate + ", fixedDeliveryFee=" + fixedDeliveryFee
				+ ", geofenceAreaName=" + geofenceAreaName + ", mealFactor="
				+ mealFactor + "]";
	}
    
    
}
