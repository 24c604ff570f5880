package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Wraps a single transaction element: profileTransAuthCapture, which the envelope builds as a
 * ProfileTransAuthCaptureType, or profileTransVoid (written only).
 */
public class ProfileTransactionType extends AttributeContainer implements
		KvmSerializable,Serializable {


	private static final long serialVersionUID = 9093212615439387312L;

	public ProfileTransAuthCaptureType profileTransAuthCapture;

	public ProfileTransVoidType profileTransVoid;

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
	 * Index 0 maps to the auth capture and index 5 to the void; every other index returns null.
	 */
	public Object getProperty(int propertyIndex) {
		if (propertyIndex == 0) {
			return profileTransAuthCapture;
		}
		if (propertyIndex == 5) {
			return profileTransVoid;
		}
		return null;
	}

	public int getPropertyCount() {
		return 6;
	}

	public void getPropertyInfo(int propertyIndex, Hashtable arg1,
			PropertyInfo info) {
		// The transaction is a choice: only the element that is set gets a name, and other indices
		// leave info unchanged, so they are not written.
		if (propertyIndex == 0 && profileTransAuthCapture != null) {
			info.type = ProfileTransAuthCaptureType.class;
			info.name = "profileTransAuthCapture";
			info.namespace= "https://api.authorize.net/soap/v1/";
		}
		if (propertyIndex == 5 && profileTransVoid != null) {
			info.type = ProfileTransVoidType.class;
			info.name = "profileTransVoid";
			info.namespace= "https://api.authorize.net/soap/v1/";
		}
	}

	/**
	 * Writes by index are ignored.
	 */
	public void setProperty(int index, Object value) {

	}
}
