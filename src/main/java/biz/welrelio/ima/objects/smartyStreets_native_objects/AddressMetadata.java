/*
 * Holds the metadata block of an address-verification JSON reply, mapped by Gson from snake_case
 * keys onto camelCase fields. It mixes strings, boxed doubles and a boxed Boolean. Every type is a
 * wrapper, so a key absent from the JSON leaves null rather than 0 or false. Each field has a
 * getter, a setter, and a with-method that writes the field on this same instance and returns it
 * for chaining. The object keeps no other state and checks no values; whatever Gson or a caller
 * puts in is returned unchanged.
 */
package biz.welrelio.ima.objects.smartyStreets_native_objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressMetadata {

    @SerializedName("record_type")
    @Expose
    private String recordType;
    @SerializedName("zip_type")
    @Expose
    private String zipType;
    @SerializedName("county_fips")
    @Expose
    private String countyFips;
    @SerializedName("county_name")
    @Expose
    private String countyName;
    @SerializedName("carrier_route")
    @Expose
    private String carrierRoute;
    @SerializedName("congressional_district")
    @Expose
    private String congressionalDistrict;
    @Expose
    private String rdi;
    @SerializedName("elot_sequence")
    @Expose
    private String elotSequence;
    @SerializedName("elot_sort")
    @Expose
    private String elotSort;
    /**
     * A boxed Double, so a missing latitude reads back as null. Unboxing it into a primitive
     * double, as in double lat = getLatitude(), then throws a NullPointerException, so check for
     * null first.
     */
    @Expose
    private Double latitude;
    @Expose
    private Double longitude;
    @Expose
    private String precision;
    /**
     * Kept as the raw string from the reply; nothing here parses it into a time-zone object.
     */
    @SerializedName("time_zone")
    @Expose
    private String timeZone;
    /**
     * A Double rather than an integer, so a fractional offset such as -3.5 hours is kept exactly
     * instead of being cut to -3.
     */
    @SerializedName("utc_offset")
    @Expose
    private Double utcOffset;
    /**
     * A boxed Boolean with three states: true, false, or null when the key is absent. A plain if
     * (getDst()) throws on null, so compare with Boolean.TRUE.equals(getDst()) when the key may be
     * missing.
     */
    @Expose
    private Boolean dst;

    /**
     * 
     * @return
     *     The recordType
     */
    public String getRecordType() {
        return recordType;
    }

    /**
     * 
     * @param recordType
     *     The record_type
     */
    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    /**
     * Sets the field on this object and returns it. For example, new
     * AddressMetadata().withLatitude(1.0).withLongitude(2.0) builds one instance with both
     * coordinates set.
     */
    public AddressMetadata withRecordType(String recordType) {
        this.recordType = recordType;
        return this;
    }

    /**
     * 
     * @return
     *     The zipType
     */
    public String getZipType() {
        return zipType;
    }

    /**
     * 
     * @param zipType
     *     The zip_type
     */
    public void setZipType(String zipType) {
        this.zipType = zipType;
    }

    public AddressMetadata withZipType(String zipType) {
        this.zipType = zipType;
        return this;
    }

    /**
     * 
     * @return
     *     The countyFips
     */
    public String getCountyFips() {
        return countyFips;
    }

    /**
     * 
     * @param countyFips
     *     The county_fips
     */
    public void setCountyFips(String countyFips) {
        this.countyFips = countyFips;
    }

    public AddressMetadata withCountyFips(String countyFips) {
        this.countyFips = countyFips;
        return this;
    }

    /**
     * 
     * @return
     *     The countyName
     */
    public String getCountyName() {
        return countyName;
    }

    /**
     * 
     * @param countyName
     *     The county_name
     */
    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public AddressMetadata withCountyName(String countyName) {
        this.countyName = countyName;
        return this;
    }

    /**
     * 
     * @return
     *     The carrierRoute
     */
    public String getCarrierRoute() {
        return carrierRoute;
    }

    /**
     * 
     * @param carrierRoute
     *     The carrier_route
     */
    public void setCarrierRoute(String carrierRoute) {
        this.carrierRoute = carrierRoute;
    }

    public AddressMetadata withCarrierRoute(String carrierRoute) {
        this.carrierRoute = carrierRoute;
        return this;
    }

    /**
     * 
     * @return
     *     The congressionalDistrict
     */
    public String getCongressionalDistrict() {
        return congressionalDistrict;
    }

    /**
     * 
     * @param congressionalDistrict
     *     The congressional_district
     */
    public void setCongressionalDistrict(String congressionalDistrict) {
        this.congressionalDistrict = congressionalDistrict;
    }

    public AddressMetadata withCongressionalDistrict(String congressionalDistrict) {
        this.congressionalDistrict = congressionalDistrict;
        return this;
    }

    /**
     * 
     * @return
     *     The rdi
     */
    public String getRdi() {
        return rdi;
    }

    /**
     * 
     * @param rdi
     *     The rdi
     */
    public void setRdi(String rdi) {
        this.rdi = rdi;
    }

    public AddressMetadata withRdi(String rdi) {
        this.rdi = rdi;
        return this;
    }

    /**
     * 
     * @return
     *     The elotSequence
     */
    public String getElotSequence() {
        return elotSequence;
    }

    /**
     * 
     * @param elotSequence
     *     The elot_sequence
     */
    public void setElotSequence(String elotSequence) {
        this.elotSequence = elotSequence;
    }

    public AddressMetadata withElotSequence(String elotSequence) {
        this.elotSequence = elotSequence;
        return this;
    }

    /**
     * 
     * @return
     *     The elotSort
     */
    public String getElotSort() {
        return elotSort;
    }

    /**
     * 
     * @param elotSort
     *     The elot_sort
     */
    public void setElotSort(String elotSort) {
        this.elotSort = elotSort;
    }

    public AddressMetadata withElotSort(String elotSort) {
        this.elotSort = elotSort;
        return this;
    }

    /**
     * 
     * @return
     *     The latitude
     */
    public Double getLatitude() {
        return latitude;
    }

    /**
     * 
     * @param latitude
     *     The latitude
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /**
     * Takes the boxed type, so passing null clears the latitude instead of failing.
     */
    public AddressMetadata withLatitude(Double latitude) {
        this.latitude = latitude;
        return this;
    }

    /**
     * 
     * @return
     *     The longitude
     */
    public Double getLongitude() {
        return longitude;
    }

    /**
     * 
     * @param longitude
     *     The longitude
     */
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public AddressMetadata withLongitude(Double longitude) {
        this.longitude = longitude;
        return this;
    }

    /**
     * 
     * @return
     *     The precision
     */
    public String getPrecision() {
        return precision;
    }

    /**
     * 
     * @param precision
     *     The precision
     */
    public void setPrecision(String precision) {
        this.precision = precision;
    }

    public AddressMetadata withPrecision(String precision) {
        this.precision = precision;
        return this;
    }

    /**
     * 
     * @return
     *     The timeZone
     */
    public String getTimeZone() {
        return timeZone;
    }

    /**
     * 
     * @param timeZone
     *     The time_zone
     */
    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public AddressMetadata withTimeZone(String timeZone) {
        this.timeZone = timeZone;
        return this;
    }

    /**
     * 
     * @return
     *     The utcOffset
     */
    public Double getUtcOffset() {
        return utcOffset;
    }

    /**
     * 
     * @param utcOffset
     *     The utc_offset
     */
    public void setUtcOffset(Double utcOffset) {
        this.utcOffset = utcOffset;
    }

    public AddressMetadata withUtcOffset(Double utcOffset) {
        this.utcOffset = utcOffset;
        return this;
    }

    /**
     * 
     * @return
     *     The dst
     */
    public Boolean getDst() {
        return dst;
    }

    /**
     * 
     * @param dst
     *     The dst
     */
    public void setDst(Boolean dst) {
        this.dst = dst;
    }

    /**
     * Like every with-method here, this returns this instance and not a copy, so any other
     * reference to the same object sees the change.
     */
    public AddressMetadata withDst(Boolean dst) {
        this.dst = dst;
        return this;
    }

}
