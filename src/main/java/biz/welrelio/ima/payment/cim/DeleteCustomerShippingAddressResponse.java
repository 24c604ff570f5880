/*
 * Wraps the SOAP response element for deleting a customer shipping address, holding its single
 * result child. The envelope builds it reflectively through the (AttributeContainer, envelope)
 * constructor, and ksoap2 reads it back through the index-based KvmSerializable methods, where
 * index 0 is the only property.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class DeleteCustomerShippingAddressResponse extends AttributeContainer implements KvmSerializable, Serializable {
	public DeleteCustomerShippingAddressResponse(){
	}
	
	/**
	 * A non-null inObj must be a SoapObject. A null input, or a missing
	 * DeleteCustomerShippingAddressResult child, leaves the field null rather than failing.
	 */
	public DeleteCustomerShippingAddressResponse(AttributeContainer inObj,ExtendedSoapSerializationEnvelope envelope) {
		if (inObj != null)
		{
			SoapObject soapObject=(SoapObject)inObj;
			if (soapObject.hasProperty("DeleteCustomerShippingAddressResult"))
			{
				Object obj = soapObject.getProperty("DeleteCustomerShippingAddressResult");
			
				// envelope.get may build a registered subclass in place of the requested type, or
				// return null if construction fails.
				DeleteCustomerShippingAddressResult =(DeleteCustomerShippingAddressResponseType)envelope.get(obj,DeleteCustomerShippingAddressResponseType.class);
			}
		}
	}

	private static final long serialVersionUID = -5495606464279571977L;
	public DeleteCustomerShippingAddressResponseType DeleteCustomerShippingAddressResult;

	@Override
	public Object getProperty(int propertyIndex) {
		if(propertyIndex==0)
		{
			return DeleteCustomerShippingAddressResult;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		// Only index 0 is described, matching getPropertyCount; any other index leaves info
		// unchanged.
		if(propertyIndex==0)
		{
			info.type = DeleteCustomerShippingAddressResponseType.class;
			info.name = "DeleteCustomerShippingAddressResult";
			info.namespace= "https://api.authorize.net/soap/v1/";
		}
	}

	@Override
	public void setProperty(int index, Object arg1) {
		
	}
}
