/* Small replacement of the ksoap2 library, written for this project (only what its SOAP clients use). */
package org.ksoap2.serialization;

import java.util.Hashtable;

/** An object that the envelope writes (and reads) property by property, by index. */
public interface KvmSerializable {
    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    /** Fills info with the name, namespace and type of the property at index. */
    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
