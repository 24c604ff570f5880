/* Small replacement of the ksoap2 library, written for this project (only what its SOAP clients use). */
package org.ksoap2.serialization;

import java.util.Vector;

/** Base of SOAP objects that carry XML attributes. */
public class AttributeContainer {
    protected Vector<PropertyInfo> attributes = new Vector<PropertyInfo>();

    /** Value of the attribute with this name in this namespace (null namespace: any), or null. */
    public Object getAttribute(String namespace, String name) {
        for (PropertyInfo a : attributes) {
            if (name.equals(a.name) && (namespace == null || namespace.equals(a.namespace)))
                return a.getValue();
        }
        return null;
    }

    public void addAttribute(String name, Object value) {
        addAttribute(null, name, value);
    }

    public void addAttribute(String namespace, String name, Object value) {
        PropertyInfo a = new PropertyInfo();
        a.namespace = namespace;
        a.name = name;
        a.type = value == null ? PropertyInfo.OBJECT_CLASS : value.getClass();
        a.setValue(value);
        attributes.addElement(a);
    }
}
