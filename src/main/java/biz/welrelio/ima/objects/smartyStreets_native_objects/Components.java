/*
 * Holds the separate parts of a standardized address, such as the number, street, city, state and
 * postal codes, as Gson reads them from the components block of a JSON reply. Every field is a
 * String, even those that look numeric. Each field has a getter, a setter, and a with-method that
 * sets the field on this instance and returns it. The class does no validation or formatting, and
 * keys missing from the JSON leave their fields null.
 */
package biz.welrelio.ima.objects.smartyStreets_native_objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Components {

    /**
     * A String and not a number, so values with letters or leading zeros pass through unchanged.
     */
    @SerializedName("primary_number")
    @Expose
    private String primaryNumber;
    @SerializedName("street_name")
    @Expose
    private String streetName;
    @SerializedName("street_suffix")
    @Expose
    private String streetSuffix;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("state_abbreviation")
    @Expose
    private String stateAbbreviation;
    @Expose
    private String zipcode;
    /**
     * Stored apart from zipcode; a full nine-digit code has to be joined by the caller, for
     * example zipcode + "-" + plus4Code.
     */
    @SerializedName("plus4_code")
    @Expose
    private String plus4Code;
    @SerializedName("delivery_point")
    @Expose
    private String deliveryPoint;
    /**
     * Stored as a separate string from deliveryPoint; nothing here combines the two or checks
     * them.
     */
    @SerializedName("delivery_point_check_digit")
    @Expose
    private String deliveryPointCheckDigit;

    /**
     * 
     * @return
     *     The primaryNumber
     */
    public String getPrimaryNumber() {
        return primaryNumber;
    }

    /**
     * 
     * @param primaryNumber
     *     The primary_number
     */
    public void setPrimaryNumber(String primaryNumber) {
        this.primaryNumber = primaryNumber;
    }

    /**
     * Sets the field on this object and returns it, so withStreetName(s).withCityName(c) fills
     * both fields on one instance.
     */
    public Components withPrimaryNumber(String primaryNumber) {
        this.primaryNumber = primaryNumber;
        return this;
    }

    /**
     * 
     * @return
     *     The streetName
     */
    public String getStreetName() {
        return streetName;
    }

    /**
     * 
     * @param streetName
     *     The street_name
     */
    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public Components withStreetName(String streetName) {
        this.streetName = streetName;
        return this;
    }

    /**
     * 
     * @return
     *     The streetSuffix
     */
    public String getStreetSuffix() {
        return streetSuffix;
    }

    /**
     * 
     * @param streetSuffix
     *     The street_suffix
     */
    public void setStreetSuffix(String streetSuffix) {
        this.streetSuffix = streetSuffix;
    }

    public Components withStreetSuffix(String streetSuffix) {
        this.streetSuffix = streetSuffix;
        return this;
    }

    /**
     * 
     * @return
     *     The cityName
     */
    public String getCityName() {
        return cityName;
    }

    /**
     * 
     * @param cityName
     *     The city_name
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Components withCityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    /**
     * 
     * @return
     *     The stateAbbreviation
     */
    public String getStateAbbreviation() {
        return stateAbbreviation;
    }

    /**
     * 
     * @param stateAbbreviation
     *     The state_abbreviation
     */
    public void setStateAbbreviation(String stateAbbreviation) {
        this.stateAbbreviation = stateAbbreviation;
    }

    public Components withStateAbbreviation(String stateAbbreviation) {
        this.stateAbbreviation = stateAbbreviation;
        return this;
    }

    /**
     * 
     * @return
     *     The zipcode
     */
    public String getZipcode() {
        return zipcode;
    }

    /**
     * 
     * @param zipcode
     *     The zipcode
     */
    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public Components withZipcode(String zipcode) {
        this.zipcode = zipcode;
        return this;
    }

    /**
     * 
     * @return
     *     The plus4Code
     */
    public String getPlus4Code() {
        return plus4Code;
    }

    /**
     * 
     * @param plus4Code
     *     The plus4_code
     */
    public void setPlus4Code(String plus4Code) {
        this.plus4Code = plus4Code;
    }

    public Components withPlus4Code(String plus4Code) {
        this.plus4Code = plus4Code;
        return this;
    }

    /**
     * 
     * @return
     *     The deliveryPoint
     */
    public String getDeliveryPoint() {
        return deliveryPoint;
    }

    /**
     * 
     * @param deliveryPoint
     *     The delivery_point
     */
    public void setDeliveryPoint(String deliveryPoint) {
        this.deliveryPoint = deliveryPoint;
    }

    public Components withDeliveryPoint(String deliveryPoint) {
        this.deliveryPoint = deliveryPoint;
        return this;
    }

    /**
     * 
     * @return
     *     The deliveryPointCheckDigit
     */
    public String getDeliveryPointCheckDigit() {
        return deliveryPointCheckDigit;
    }

    /**
     * 
     * @param deliveryPointCheckDigit
     *     The delivery_point_check_digit
     */
    public void setDeliveryPointCheckDigit(String deliveryPointCheckDigit) {
        this.deliveryPointCheckDigit = deliveryPointCheckDigit;
    }

    /**
     * Like the other with-methods, this changes this instance rather than making a new one.
     */
    public Components withDeliveryPointCheckDigit(String deliveryPointCheckDigit) {
        this.deliveryPointCheckDigit = deliveryPointCheckDigit;
        return this;
    }

}
