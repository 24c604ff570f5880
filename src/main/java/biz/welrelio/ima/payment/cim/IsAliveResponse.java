/*
 * Holds the reply to an IsAlive call, whose result is the general ANetApiResponseType rather than
 * an operation-specific type. The constructor finds the IsAliveResult child in a parsed SoapObject
 * and has the envelope convert it, and the property methods expose it at index 0 for ksoap2.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * The response object from an IsAlive request
 *
 */
public class IsAliveResponse extends AttributeContainer implements KvmSerializable, Serializable  {
	private static final long serialVersionUID = 3244322914100523252L;

	/**
	 * Null when the reply had no IsAliveResult child or the constructor got null.
	 */
	public ANetApiResponseType IsAliveResult;

	/**
	 * Default Constructor
	 */
	public IsAliveResponse() {
	}

	@SuppressWarnings("unused")
	public IsAliveResponse(AttributeContainer o, ExtendedSoapSerializationEnvelope envelope){
		if (o == null)
			return;
		// A container that is not a SoapObject fails this cast with ClassCastException.
		SoapObject soapObject = (SoapObject)o;
		if (soapObject.hasProperty("IsAliveResult")){
			Object obj = soapObject.getProperty("IsAliveResult");
			this.IsAliveResult = (ANetApiResponseType)envelope.get(obj, ANetApiResponseType.class);
			return;
		}
		return;
	}

	@Override
	public Object getProperty(int propertyIndex) {
		if(propertyIndex==0)
		{
			return this.IsAliveResult;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void getPropertyInfo(int propertyIndex,
			@SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		if(propertyIndex==0)
		{
			info.type = ANetApiResponseType.class;
			info.name = "IsAliveResult";
			info.namespace= "https://api.authorize.net/soap/v1/"; 
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}
}
