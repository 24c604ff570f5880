/* Small replacement of the ksoap2 library, written for this project (only what its SOAP clients use). */
package org.ksoap2;

/** One HTTP header: sent with a call, or returned from it. */
public class HeaderProperty {
    private String key;
    private String value;

    public HeaderProperty(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
