/*
 * Extends ProfileTransOrderType without adding fields. Construction, property lookup, count and
 * property info all delegate to the parent, so this type serializes with exactly the parent's
 * properties and indexes.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class ProfileTransAuthCaptureType extends ProfileTransOrderType implements KvmSerializable, Serializable 
{
	private static final long serialVersionUID = 4071288527306733392L;

	public ProfileTransAuthCaptureType()
	{
		super();
	}
	
	public ProfileTransAuthCaptureType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope)
	{
		super(inObj, envelope);
	}
	
	 public Object getProperty(int propertyIndex) 
	 {
	    return super.getProperty(propertyIndex);
	 }
	
	public int getPropertyCount() 
	{
		// Adding zero keeps the count equal to the parent's. A new field here would need its own
		// indexes after the parent's range.
		return super.getPropertyCount() + 0;
	}
	
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info)
	{
	    super.getPropertyInfo(propertyIndex, arg1, info);
	}
	
	public void setProperty(int arg0, Object arg1) 
	{
	
	}
}
