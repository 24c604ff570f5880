/* Small replacement of the ksoap2 library, written for this project (only what its SOAP clients use). */
package org.ksoap2.serialization;

/** Name, namespace, type and value of one property (or attribute) of a SOAP object. */
public class PropertyInfo {
    public static final Class OBJECT_CLASS = Object.class;
    public static final Class STRING_CLASS = String.class;
    public static final Class INTEGER_CLASS = Integer.class;
    public static final Class LONG_CLASS = Long.class;
    public static final Class BOOLEAN_CLASS = Boolean.class;
    public static final Class VECTOR_CLASS = java.util.Vector.class;
    public static final PropertyInfo OBJECT_TYPE = new PropertyInfo();
    public static final int TRANSIENT = 1;

    public String name;
    public String namespace;
    public Object type = OBJECT_CLASS;
    public int flags;
    public PropertyInfo elementType;
    public boolean multiRef;
    protected Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void clear() {
        name = null;
        namespace = null;
        type = OBJECT_CLASS;
        flags = 0;
        elementType = null;
        multiRef = false;
        value = null;
    }
}
