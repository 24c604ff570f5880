/*
 * Holds the analysis block of an address-verification JSON reply that Gson fills by matching each
 * field to its JSON key. Each field has three accessors that touch the same storage: a getter, a
 * setter, and a with-method that sets the field and returns this instance so calls can be chained.
 * All values are strings, and any key missing from the JSON leaves its field null.
 */
package biz.welrelio.ima.objects.smartyStreets_native_objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressAnalysis {

    @SerializedName("dpv_match_code")
    @Expose
    private String dpvMatchCode;
    @SerializedName("dpv_footnotes")
    @Expose
    private String dpvFootnotes;
    @SerializedName("dpv_cmra")
    @Expose
    private String dpvCmra;
    @SerializedName("dpv_vacant")
    @Expose
    private String dpvVacant;
    @Expose
    private String active;
    @Expose
    private String footnotes;

    /**
     * 
     * @return
     *     The dpvMatchCode
     */
    public String getDpvMatchCode() {
        return dpvMatchCode;
    }

    /**
     * 
     * @param dpvMatchCode
     *     The dpv_match_code
     */
    public void setDpvMatchCode(String dpvMatchCode) {
        this.dpvMatchCode = dpvMatchCode;
    }

    /**
     * Changes this object rather than making a copy, then returns it. For example,
     * withDpvMatchCode(a).withDpvVacant(b) sets both fields on one instance.
     */
    public AddressAnalysis withDpvMatchCode(String dpvMatchCode) {
        this.dpvMatchCode = dpvMatchCode;
        return this;
    }

    /**
     * 
     * @return
     *     The dpvFootnotes
     */
    public String getDpvFootnotes() {
        return dpvFootnotes;
    }

    /**
     * 
     * @param dpvFootnotes
     *     The dpv_footnotes
     */
    public void setDpvFootnotes(String dpvFootnotes) {
        this.dpvFootnotes = dpvFootnotes;
    }

    public AddressAnalysis withDpvFootnotes(String dpvFootnotes) {
        this.dpvFootnotes = dpvFootnotes;
        return this;
    }

    /**
     * 
     * @return
     *     The dpvCmra
     */
    public String getDpvCmra() {
        return dpvCmra;
    }

    /**
     * 
     * @param dpvCmra
     *     The dpv_cmra
     */
    public void setDpvCmra(String dpvCmra) {
        this.dpvCmra = dpvCmra;
    }

    public AddressAnalysis withDpvCmra(String dpvCmra) {
        this.dpvCmra = dpvCmra;
        return this;
    }

    /**
     * 
     * @return
     *     The dpvVacant
     */
    public String getDpvVacant() {
        return dpvVacant;
    }

    /**
     * 
     * @param dpvVacant
     *     The dpv_vacant
     */
    public void setDpvVacant(String dpvVacant) {
        this.dpvVacant = dpvVacant;
    }

    public AddressAnalysis withDpvVacant(String dpvVacant) {
        this.dpvVacant = dpvVacant;
        return this;
    }

    /**
     * 
     * @return
     *     The active
     */
    public String getActive() {
        return active;
    }

    /**
     * 
     * @param active
     *     The active
     */
    public void setActive(String active) {
        this.active = active;
    }

    public AddressAnalysis withActive(String active) {
        this.active = active;
        return this;
    }

    /**
     * 
     * @return
     *     The footnotes
     */
    public String getFootnotes() {
        return footnotes;
    }

    /**
     * 
     * @param footnotes
     *     The footnotes
     */
    public void setFootnotes(String footnotes) {
        this.footnotes = footnotes;
    }

    /**
     * The last with-method in the chain still returns the same instance, so the result can be
     * assigned or passed on directly.
     */
    public AddressAnalysis withFootnotes(String footnotes) {
        this.footnotes = footnotes;
        return this;
    }

}
