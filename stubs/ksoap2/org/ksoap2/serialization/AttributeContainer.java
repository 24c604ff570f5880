/* Small replacement of the ksoap2 library, written for this project (only what its SOAP clients use). */
package org.ksoap2.serialization;

import java.util.Vector;

/** Base of SOAP objects that carry XML attributes. */
public class AttributeContainer {
    protected Vector<PropertyInfo> attributes = new Vector<PropertyInfo>();

    public int getAttributeCount() {
        return attributes.size();
    }

    /** Copies name, namespace and value of the attribute at index into info. */
    public void getAttributeInfo(int index, PropertyInfo info) {
        PropertyInfo a = attributes.elementAt(index);
        info.name = a.name;
        info.namespace = a.namespace;
        info.setValue(a.getValue());
    }

    public Object getAttribute(int index) {
        return attributes.elementAt(index).getValue();
    }

    /** Value of the attribute with this name (any namespace), or null. */
    public Object getAttribute(String name) {
        return getAttribute(null, name);
    }

    /** Value of the attribute with this name in this namespace (null namespace: any), or null. */
    public Object getAttribute(String namespace, String name) {
        for (PropertyInfo a : attributes) {
            if (name.equals(a.name) && (namespace == null || namespace.equals(a.namespace)))
                return a.getValue();
        }
        return null;
    }

    public boolean hasAttribute(String name) {
        return getAttribute(name) != null;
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
