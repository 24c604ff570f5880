/* Small replacement of the ksoap2 library, written for this project (only what its SOAP clients use). */
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.Hashtable;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Writes bodyOut (a SoapObject of KvmSerializable / simple values) and reads the reply into
 * SoapObject / SoapPrimitive trees: an element with child elements, or an empty one, becomes a
 * SoapObject; an element with only text becomes a SoapPrimitive; xsi:nil="true" gives a null value.
 * An element with an xsi:type that has a Marshal is read by that Marshal.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
    protected static final int QNAME_TYPE = 1;
    protected static final int QNAME_NAMESPACE = 0;
    protected static final int QNAME_MARSHAL = 3;
    private static final Marshal DEFAULT_MARSHAL = new DM();

    /** When true, xsi:type is written only where a value's class differs from the declared type. */
    public boolean implicitTypes;
    protected Hashtable properties = new Hashtable();
    /** class name -> {namespace, type name, null, marshal} */
    protected Hashtable<String, Object[]> classToQName = new Hashtable<String, Object[]>();
    /** "namespace^^type name" -> marshal, for reading */
    protected Hashtable<String, Marshal> qNameToMarshal = new Hashtable<String, Marshal>();

    public SoapSerializationEnvelope(int version) {
        super(version);
        DEFAULT_MARSHAL.register(this);
    }

    public void addMapping(String namespace, String name, Class clazz) {
        addMapping(namespace, name, clazz, null);
    }

    public void addMapping(String namespace, String name, Class clazz, Marshal marshal) {
        classToQName.put(clazz.getName(), new Object[] {namespace, name, null, marshal});
        if (marshal != null && marshal != DEFAULT_MARSHAL) // built-in types are read as SoapPrimitive
            qNameToMarshal.put(namespace + "^^" + name, marshal);
    }

    /** {namespace, type name, null, marshal} of a type (a Class, SoapObject or SoapPrimitive) or of an instance. */
    public Object[] getInfo(Object type, Object instance) {
        if (type == null)
            type = instance instanceof SoapObject || instance instanceof SoapPrimitive ? instance : instance.getClass();
        if (type instanceof SoapObject)
            return new Object[] {((SoapObject) type).getNamespace(), ((SoapObject) type).getName(), null, null};
        if (type instanceof SoapPrimitive)
            return new Object[] {((SoapPrimitive) type).getNamespace(), ((SoapPrimitive) type).getName(), null, DEFAULT_MARSHAL};
        if (type instanceof Class) {
            Object[] qName = classToQName.get(((Class) type).getName());
            if (qName != null)
                return qName;
        }
        return new Object[] {xsd, "anyType", null, null};
    }

    // ---- writing

    public void writeBody(XmlSerializer writer) throws IOException {
        if (bodyOut == null)
            return;
        Object[] qName = getInfo(null, bodyOut);
        writer.startTag((String) qName[QNAME_NAMESPACE], (String) qName[QNAME_TYPE]);
        writeElement(writer, bodyOut, null, qName[QNAME_MARSHAL]);
        writer.endTag((String) qName[QNAME_NAMESPACE], (String) qName[QNAME_TYPE]);
    }

    /** Writes each property as an element; NullSkip values and properties with no name and no value are left out. */
    public void writeObjectBody(XmlSerializer writer, KvmSerializable obj) throws IOException {
        PropertyInfo info = new PropertyInfo();
        for (int i = 0; i < obj.getPropertyCount(); i++) {
            info.clear();
            Object value = obj.getProperty(i);
            obj.getPropertyInfo(i, properties, info);
            if (value == SoapPrimitive.NullSkip || (info.flags & PropertyInfo.TRANSIENT) != 0
                    || (info.name == null && value == null))
                continue;
            String namespace = info.namespace;
            String name = info.name;
            if (name == null && value instanceof SoapObject) {
                namespace = ((SoapObject) value).getNamespace();
                name = ((SoapObject) value).getName();
            }
            writer.startTag(namespace, name);
            writeProperty(writer, value, info);
            writer.endTag(namespace, name);
        }
    }

    /** Writes the attributes and content of one property element (its tags are written by the caller). */
    protected void writeProperty(XmlSerializer writer, Object obj, PropertyInfo type) throws IOException {
        if (obj == null) {
            writer.attribute(xsi, "nil", "true");
            return;
        }
        Object[] qName = getInfo(null, obj);
        if (!implicitTypes || obj.getClass() != type.type) {
            String prefix = writer.getPrefix((String) qName[QNAME_NAMESPACE], true);
            writer.attribute(xsi, "type", prefix + ":" + qName[QNAME_TYPE]);
        }
        writeElement(writer, obj, type, qName[QNAME_MARSHAL]);
    }

    protected void writeElement(XmlSerializer writer, Object element, PropertyInfo type, Object marshal) throws IOException {
        if (element == SoapPrimitive.NullNilElement)
            writer.attribute(xsi, "nil", "true");
        else if (marshal != null)
            ((Marshal) marshal).writeInstance(writer, element);
        else if (element instanceof KvmSerializable)
            writeObjectBody(writer, (KvmSerializable) element);
        else
            throw new RuntimeException("Cannot serialize: " + element);
    }

    // ---- reading

    public void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        bodyIn = null;
        parser.nextTag();
        if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("Fault")
                && env.equals(parser.getNamespace())) {
            // Every fault is read as SoapFault, SOAP 1.2 ones too; ksoap2 reads a SOAP 1.2 fault
            // as SoapFault12.
            SoapFault fault = new SoapFault();
            fault.parse(parser);
            bodyIn = fault;
            parser.nextTag();
            return;
        }
        // href/id references are not resolved here, unlike ksoap2, which links multiRef elements
        // to the elements that point at them by id.
        while (parser.getEventType() == XmlPullParser.START_TAG) {
            Object o = read(parser);
            if (bodyIn == null)
                bodyIn = o;
            parser.nextTag();
        }
    }

    /** Reads the child elements of the current start tag into obj, up to the matching end tag. */
    protected void readSerializable(XmlPullParser parser, SoapObject obj) throws IOException, XmlPullParserException {
        readAttributes(parser, obj);
        while (parser.nextTag() != XmlPullParser.END_TAG)
            obj.addProperty(parser.getNamespace(), parser.getName(), read(parser));
    }

    /** Reads the element at the current start tag; ends on its end tag. */
    protected Object read(XmlPullParser parser) throws IOException, XmlPullParserException {
        String nil = parser.getAttributeValue(xsi, "nil");
        if ("true".equals(nil) || "1".equals(nil)) {
            skip(parser);
            return null;
        }
        String namespace = parser.getNamespace();
        String name = parser.getName();
        String type = parser.getAttributeValue(xsi, "type");
        if (type != null) {
            int cut = type.indexOf(':');
            name = type.substring(cut + 1);
            namespace = parser.getNamespace(cut == -1 ? "" : type.substring(0, cut));
            Marshal marshal = qNameToMarshal.get(namespace + "^^" + name);
            if (marshal != null)
                return marshal.readInstance(parser, namespace, name, PropertyInfo.OBJECT_TYPE);
        }
        SoapObject so = new SoapObject(namespace, name);
        readAttributes(parser, so);
        String elementNamespace = parser.getNamespace();
        String elementName = parser.getName();
        StringBuilder text = new StringBuilder();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.START_TAG)
                so.addProperty(parser.getNamespace(), parser.getName(), read(parser));
            else
                text.append(parser.getText());
        }
        if (so.getPropertyCount() > 0 || text.length() == 0)
            return so;
        SoapPrimitive primitive = new SoapPrimitive(elementNamespace, elementName, text.toString());
        primitive.attributes = so.attributes;
        return primitive;
    }

    private void readAttributes(XmlPullParser parser, AttributeContainer obj) {
        for (int i = 0; i < parser.getAttributeCount(); i++)
            obj.addAttribute(parser.getAttributeNamespace(i), parser.getAttributeName(i), parser.getAttributeValue(i));
    }

    /** Marshal of the built-in simple types. */
    static class DM implements Marshal {
        public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected)
                throws IOException, XmlPullParserException {
            String text = parser.nextText();
            return "int".equals(name) ? (Object) Integer.valueOf(text) : "long".equals(name) ? (Object) Long.valueOf(text)
                    : "boolean".equals(name) ? (Object) Boolean.valueOf(text) : text;
        }

        public void writeInstance(XmlSerializer writer, Object instance) throws IOException {
            writer.text(instance.toString());
        }

        public void register(SoapSerializationEnvelope envelope) {
            envelope.addMapping(envelope.xsd, "int", PropertyInfo.INTEGER_CLASS, this);
            envelope.addMapping(envelope.xsd, "long", PropertyInfo.LONG_CLASS, this);
            envelope.addMapping(envelope.xsd, "string", PropertyInfo.STRING_CLASS, this);
            envelope.addMapping(envelope.xsd, "boolean", PropertyInfo.BOOLEAN_CLASS, this);
        }
    }
}
