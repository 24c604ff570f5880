package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Wraps a single profileTransAuthCapture element, which the envelope builds as a
 * ProfileTransAuthCaptureType.
 */
public class ProfileTransactionType extends AttributeContainer implements
		KvmSerializable,Serializable {


	private static final long serialVersionUID = 9093212615439387312L;

	public ProfileTransAuthCaptureType profileTransAuthCapture;

	public ProfileTransactionType() {
		super();
	}

	public ProfileTransactionType(AttributeContainer object,
			ExtendedSoapSerializationEnvelope __envelope) {

		if (object != null) {
			SoapObject so = (SoapObject) object;
			if (so.hasProperty("profileTransAuthCapture")) {
				Object obj = so.getProperty("profileTransAuthCapture");
			
				profileTransAuthCapture = (ProfileTransAuthCaptureType) __envelope
						.get(obj, ProfileTransAuthCaptureType.class);
			}
		}

	}

	/**
	 * Only index 0 maps to a field, and every other index returns null.
	 */
	public Object getProperty(int propertyIndex) {
		if (propertyIndex == 0) {
			return profileTransAuthCapture;
		}
		return null;
	}

	public int getPropertyCount() {
		return 6;
	}

	public void getPropertyInfo(int propertyIndex, Hashtable arg1,
			PropertyInfo info) {
		// Other indices leave info unchanged.
		if (propertyIndex == 0) {
			info.type = ProfileTransAuthCaptureType.class;
			info.name = "profileTransAuthCapture";
			info.namespace= "https://api.authorize.net/soap/v1/";
		}
		
	}

	/**
	 * Writes by index are ignored.
	 */
	public void setProperty(int index, Object value) {

	}
}
