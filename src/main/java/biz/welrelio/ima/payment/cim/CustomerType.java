/*
 * Holds a personal or business customer's type, id, email, phone, fax, driver's license and tax
 * id, and converts between a ksoap2 SoapObject and these fields. It extends AttributeContainer
 * directly, so its seven properties are numbered from zero with no superclass offset. The envelope
 * constructor fills a field only when its element is present, taking text from a SoapPrimitive or
 * a value that already has the field's type. Other fields keep their defaults. getProperty,
 * getPropertyCount and getPropertyInfo share one index order: type, id, email, phone, fax,
 * license, tax id.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 *
 * Class: CustomerType
 * Description of a personal customer or a business customer with its contact details,
 * driver's license and tax id.
 */

public class CustomerType extends AttributeContainer implements KvmSerializable, Serializable {

	private static final long serialVersionUID = 4876821906167216390L;
    /**
     * Defaults to individual, so a reply with no type element still leaves individual here.
     */
    public Enums.CustomerTypeEnum type = Enums.CustomerTypeEnum.individual;
    public String id;
    public String email;
	public String phoneNumber;
	public String faxNumber;
	public DriversLicenseType driversLicense;
	public String taxId;

	public CustomerType() {
		super();
	}

	public CustomerType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope) {
		if (inObj == null)
			return;
		// The cast assumes the container is a SoapObject; any other AttributeContainer throws
		// ClassCastException.
		SoapObject soapObject = (SoapObject) inObj;
		if (soapObject.hasProperty("type")) {
			Object obj = soapObject.getProperty("type");
			// A primitive's text goes through Enums.CustomerTypeEnum.fromString. A value that is
			// already the enum is kept as is.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				if (j != null && j.toString() != null)
					type = Enums.CustomerTypeEnum.fromString(j.toString());
			} else if (obj != null && obj instanceof Enums.CustomerTypeEnum) {
				type = (Enums.CustomerTypeEnum) obj;
			}
		}
		if (soapObject.hasProperty("id")) {
			Object obj = soapObject.getProperty("id");
			// Each string field follows the same pattern: primitive text or an existing String is
			// copied, and any other value leaves the field null.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				if (j != null && j.toString() != null)
					id = j.toString();
			} else if (obj != null && obj instanceof String) {
				id = (String) obj;
			}
		}
		if (soapObject.hasProperty("email")) {
			Object obj = soapObject.getProperty("email");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				if (j != null && j.toString() != null)
					email = j.toString();
			} else if (obj != null && obj instanceof String) {
				email = (String) obj;
			}
		}
		if (soapObject.hasProperty("phoneNumber")) {
			Object obj = soapObject.getProperty("phoneNumber");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				if (j != null && j.toString() != null)
					phoneNumber = j.toString();
			} else if (obj != null && obj instanceof String) {
				phoneNumber = (String) obj;
			}
		}
		if (soapObject.hasProperty("faxNumber")) {
			Object obj = soapObject.getProperty("faxNumber");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				if (j != null && j.toString() != null)
					faxNumber = j.toString();
			} else if (obj != null && obj instanceof String) {
				faxNumber = (String) obj;
			}
		}
		if (soapObject.hasProperty("driversLicense")) {
			Object dl = soapObject.getProperty("driversLicense");
			// The license is a complex element, so the envelope builds the DriversLicenseType
			// instead of reading text.
			driversLicense = (DriversLicenseType) __envelope.get(dl, DriversLicenseType.class);
		}
		if (soapObject.hasProperty("taxId")) {
			Object obj = soapObject.getProperty("taxId");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				if (j != null && j.toString() != null)
					taxId = j.toString();
			} else if (obj != null && obj instanceof String) {
				taxId = (String) obj;
			}
		}
	}


	@Override
	public Object getProperty(int arg0) {

		// The type is sent in its string form, which matches the STRING_CLASS declared for index
		// 0. Indices past 6 return null.
		return arg0 == 0 ? type.toString() : arg0 == 1 ? id : arg0 == 2 ? email : arg0 == 3 ? phoneNumber : arg0 == 4 ? faxNumber : arg0 == 5 ? driversLicense : arg0 == 6 ? taxId : null;
	}

	@Override
	public int getPropertyCount() {

		// Must equal the number of indices handled in getProperty and getPropertyInfo, here 0
		// through 6.
		return 7;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		if (index == 0) {
			// Declared as a string rather than the enum because getProperty returns
			// type.toString().
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "type";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
		if (index == 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "id";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
		if (index == 2) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "email";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
		if (index == 3) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "phoneNumber";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
		if (index == 4) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "faxNumber";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
		if (index == 5) {
			// The only complex type among the seven, so the serializer writes it as a nested
			// element.
			info.type = DriversLicenseType.class;
			info.name = "driversLicense";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
		if (index == 6) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "taxId";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}
}
