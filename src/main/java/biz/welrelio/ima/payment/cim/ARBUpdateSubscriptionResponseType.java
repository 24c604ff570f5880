/*
 * Adds no fields of its own to ANetApiResponseType. Construction, property lookup, count and type
 * info all pass straight to the parent, so this type has exactly the parent's properties at the
 * same indices.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class ARBUpdateSubscriptionResponseType extends ANetApiResponseType implements KvmSerializable, Serializable
{
	private static final long serialVersionUID = 7956988933708291393L;

	public ARBUpdateSubscriptionResponseType(){}
	
	public ARBUpdateSubscriptionResponseType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope)
	{
		super(inObj, __envelope);
	}
	
	@Override
	public Object getProperty(int propertyIndex) 
	{
		return super.getProperty(propertyIndex);
	}

	@Override
	public int getPropertyCount() 
	{
		// Adding 0 keeps the count equal to the parent's. Any field added here would take indices
		// after the parent's last one, and all four methods would need to handle it.
		return super.getPropertyCount() + 0;
	}

	@Override
	@SuppressWarnings("rawtypes")
    public void getPropertyInfo(int propertyIndex, Hashtable __table, PropertyInfo propertyInfo) 
    { 
		super.getPropertyInfo(propertyIndex, __table, propertyInfo);
	}

	@Override
	public void setProperty(int arg0, Object arg1)
	{
	}

}
