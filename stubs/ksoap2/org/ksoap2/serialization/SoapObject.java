/* Small replacement of the ksoap2 library, written for this project (only what its SOAP clients use). */
package org.ksoap2.serialization;

import java.util.Hashtable;
import java.util.Vector;

/** A complex (or empty) element: a namespace, a name and an ordered list of named properties. */
public class SoapObject extends AttributeContainer implements KvmSerializable {
    protected String namespace;
    protected String name;
    protected Vector<PropertyInfo> properties = new Vector<PropertyInfo>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public SoapObject addProperty(PropertyInfo info) {
        properties.addElement(info);
        return this;
    }

    public SoapObject addProperty(String name, Object value) {
        return addProperty(null, name, value);
    }

    public SoapObject addProperty(String namespace, String name, Object value) {
        PropertyInfo info = new PropertyInfo();
        info.namespace = namespace;
        info.name = name;
        info.type = value == null ? PropertyInfo.OBJECT_CLASS : value.getClass();
        info.setValue(value);
        return addProperty(info);
    }

    private PropertyInfo find(String name) {
        for (PropertyInfo p : properties) {
            if (name.equals(p.name))
                return p;
        }
        return null;
    }

    public boolean hasProperty(String name) {
        return find(name) != null;
    }

    /** Value of the first property with this name; a missing one is an error. */
    public Object getProperty(String name) {
        PropertyInfo p = find(name);
        if (p == null)
            throw new RuntimeException("illegal property: " + name);
        return p.getValue();
    }

    public Object getProperty(int index) {
        return properties.elementAt(index).getValue();
    }

    public int getPropertyCount() {
        return properties.size();
    }

    public void getPropertyInfo(int index, PropertyInfo info) {
        PropertyInfo p = properties.elementAt(index);
        info.name = p.name;
        info.namespace = p.namespace;
        info.type = p.type;
        info.flags = p.flags;
        info.elementType = p.elementType;
        info.multiRef = p.multiRef;
        info.setValue(p.getValue());
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        getPropertyInfo(index, info);
    }

    public void setProperty(int index, Object value) {
        properties.elementAt(index).setValue(value);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(name).append('{');
        for (PropertyInfo p : properties)
            sb.append(p.name).append('=').append(p.getValue()).append("; ");
        return sb.append('}').toString();
    }
}
