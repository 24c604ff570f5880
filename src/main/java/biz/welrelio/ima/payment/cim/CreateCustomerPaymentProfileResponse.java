/*
 * Response wrapper for the create-payment-profile call. It holds a single result property, which
 * the constructor fills from a received SoapObject by having the envelope convert it, and which
 * getProperty exposes at index 0 under the name and namespace declared in getPropertyInfo.
 * setProperty ignores writes.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class CreateCustomerPaymentProfileResponse extends AttributeContainer implements KvmSerializable,Serializable {

	private static final long serialVersionUID = -3157082058073158190L;

	public CreateCustomerPaymentProfileResponse() {
        super();
	} 

	public CreateCustomerPaymentProfileResponseType CreateCustomerPaymentProfileResult;

	 public CreateCustomerPaymentProfileResponse(AttributeContainer inObj,ExtendedSoapSerializationEnvelope __envelope) {
         super();
	
         // A null input leaves the result null, as it does when the property is missing.
         if (inObj == null)
         return; 
         SoapObject soapObject = (SoapObject)inObj;
         Object property = null;
			
         if (soapObject.hasProperty("CreateCustomerPaymentProfileResult"))
         {
        	 property = (Object)soapObject.getProperty("CreateCustomerPaymentProfileResult");
             CreateCustomerPaymentProfileResult = (CreateCustomerPaymentProfileResponseType)(__envelope.get(property, CreateCustomerPaymentProfileResponseType.class));
         }
     }
	 
	 @Override
		public Object getProperty(int propertyIndex) {
			// Any index other than 0 yields null.
			return propertyIndex == 0 ? CreateCustomerPaymentProfileResult : null;
					
		}
	 
	 public int getPropertyCount() {
	       return 1;
	}
	 
	public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
	       if (propertyIndex == 0)
	            {
	                    info.type = CreateCustomerPaymentProfileResponseType.class;
	                    info.name = "CreateCustomerPaymentProfileResult";
						info.namespace= "https://api.authorize.net/soap/v1/";
	            }           
		}

	@Override
	public void setProperty(int arg0, Object arg1) {
		
	}

}
