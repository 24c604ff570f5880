package biz.welrelio.ima.payment.mercury;

import java.lang.reflect.Constructor;

import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * SOAP 1.1 envelope of the HRR client. Marshallers are registered here, before any call, so Double,
 * BigDecimal and Date values serialize.
 */
public class HRRExtendedSoapSerializationEnvelope extends SoapSerializationEnvelope {

	public HRRExtendedSoapSerializationEnvelope() {
		super(SoapSerializationEnvelope.VER11);
		// With implicit types, no xsi:type attributes are written on the request elements.
		implicitTypes = true;
		new MarshalFloat().register(this);
		new HRRMarshalDate().register(this);
	}

	/**
	 * Builds the typed object through its (Object, envelope) constructor. A null source, a missing
	 * constructor or a constructor exception gives null.
	 */
	public Object get(Object soapObject, Class target) {
		if (soapObject == null)
			return null;
		try {
			// getConstructor needs the exact parameter types, so a constructor declared with a
			// supertype of the envelope is not found and null is returned.
			Constructor constructor = target.getConstructor(Object.class, HRRExtendedSoapSerializationEnvelope.class);
			return constructor.newInstance(soapObject, this);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
