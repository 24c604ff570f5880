/*
 * Represents one candidate address from an address-verification JSON reply. Gson builds it
 * together with three nested objects: the address components, the metadata and the analysis. A
 * single parse therefore fills the whole tree, with each nested object created from its own JSON
 * sub-object. Scalar fields hold the index values, two formatted address lines and a barcode
 * string. Each field has a getter, a setter, and a with-method that sets it on this instance and
 * returns the instance for chaining.
 */
package biz.welrelio.ima.objects.smartyStreets_native_objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressObject {

    /**
     * Both index fields are boxed Integers, so they read back as null when the key is absent
     * rather than 0.
     */
    @SerializedName("input_index")
    @Expose
    private Integer inputIndex;
    @SerializedName("candidate_index")
    @Expose
    private Integer candidateIndex;
    @SerializedName("delivery_line_1")
    @Expose
    private String deliveryLine1;
    @SerializedName("last_line")
    @Expose
    private String lastLine;
    @SerializedName("delivery_point_barcode")
    @Expose
    private String deliveryPointBarcode;
    @Expose
    private Components components;
    @Expose
    private AddressMetadata metadata;
    @Expose
    private AddressAnalysis analysis;

    /**
     * 
     * @return
     *     The inputIndex
     */
    public Integer getInputIndex() {
        return inputIndex;
    }

    /**
     * 
     * @param inputIndex
     *     The input_index
     */
    public void setInputIndex(Integer inputIndex) {
        this.inputIndex = inputIndex;
    }

    public AddressObject withInputIndex(Integer inputIndex) {
        this.inputIndex = inputIndex;
        return this;
    }

    /**
     * 
     * @return
     *     The candidateIndex
     */
    public Integer getCandidateIndex() {
        return candidateIndex;
    }

    /**
     * 
     * @param candidateIndex
     *     The candidate_index
     */
    public void setCandidateIndex(Integer candidateIndex) {
        this.candidateIndex = candidateIndex;
    }

    public AddressObject withCandidateIndex(Integer candidateIndex) {
        this.candidateIndex = candidateIndex;
        return this;
    }

    /**
     * 
     * @return
     *     The deliveryLine1
     */
    public String getDeliveryLine1() {
        return deliveryLine1;
    }

    /**
     * 
     * @param deliveryLine1
     *     The delivery_line_1
     */
    public void setDeliveryLine1(String deliveryLine1) {
        this.deliveryLine1 = deliveryLine1;
    }

    public AddressObject withDeliveryLine1(String deliveryLine1) {
        this.deliveryLine1 = deliveryLine1;
        return this;
    }

    /**
     * 
     * @return
     *     The lastLine
     */
    public String getLastLine() {
        return lastLine;
    }

    /**
     * 
     * @param lastLine
     *     The last_line
     */
    public void setLastLine(String lastLine) {
        this.lastLine = lastLine;
    }

    public AddressObject withLastLine(String lastLine) {
        this.lastLine = lastLine;
        return this;
    }

    /**
     * 
     * @return
     *     The deliveryPointBarcode
     */
    public String getDeliveryPointBarcode() {
        return deliveryPointBarcode;
    }

    /**
     * 
     * @param deliveryPointBarcode
     *     The delivery_point_barcode
     */
    public void setDeliveryPointBarcode(String deliveryPointBarcode) {
        this.deliveryPointBarcode = deliveryPointBarcode;
    }

    public AddressObject withDeliveryPointBarcode(String deliveryPointBarcode) {
        this.deliveryPointBarcode = deliveryPointBarcode;
        return this;
    }

    /**
     * 
     * @return
     *     The components
     */
    public Components getComponents() {
        return components;
    }

    /**
     * 
     * @param components
     *     The components
     */
    public void setComponents(Components components) {
        this.components = components;
    }

    /**
     * Replaces the whole nested reference; the fields of the old and new Components are not
     * merged.
     */
    public AddressObject withComponents(Components components) {
        this.components = components;
        return this;
    }

    /**
     * 
     * @return
     *     The metadata
     */
    public AddressMetadata getMetadata() {
        return metadata;
    }

    /**
     * 
     * @param metadata
     *     The metadata
     */
    public void setMetadata(AddressMetadata metadata) {
        this.metadata = metadata;
    }

    public AddressObject withMetadata(AddressMetadata metadata) {
        this.metadata = metadata;
        return this;
    }

    /**
     * 
     * @return
     *     The analysis
     */
    public AddressAnalysis getAnalysis() {
        // May return null when the reply has no analysis block, so a chained call such as
        // getAnalysis().getDpvMatchCode() needs a null check first.
        return analysis;
    }

    /**
     * 
     * @param analysis
     *     The analysis
     */
    public void setAnalysis(AddressAnalysis analysis) {
        this.analysis = analysis;
    }

    /**
     * Returns this instance, so the three nested with-calls can be chained to assemble a complete
     * record in one expression.
     */
    public AddressObject withAnalysis(AddressAnalysis analysis) {
        this.analysis = analysis;
        return this;
    }

}
