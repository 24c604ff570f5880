/* Small replacement of the ksoap2 library, written for this project (only what its SOAP clients use). */
package org.ksoap2.serialization;

/** A leaf element of a reply: its namespace, name and text. */
public class SoapPrimitive extends AttributeContainer {
    /** As a property value: the property is not written at all. */
    public static final SoapPrimitive NullSkip = new SoapPrimitive(null, null, null);
    /** As a property value: the property is written as an xsi:nil element. */
    public static final SoapPrimitive NullNilElement = new SoapPrimitive(null, null, null);

    String namespace;
    String name;
    Object value;

    public SoapPrimitive(String namespace, String name, Object value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return value == null ? null : value.toString();
    }
}
