/*
 * A SOAP 1.1 serialization envelope that extends ksoap2's writer and reader with typed
 * deserialization and object references. On output, writeProperty emits xsi:nil for nulls and
 * Id/Ref attributes for objects marked IReferenceObject. It also adds an xsi:type taken from the
 * classNames registry when the runtime class differs from the declared one. On input, the
 * generated types call get, which resolves Ref attributes against referencesTable, swaps in the
 * registered class for the element's namespace and name, and invokes that class's
 * (AttributeContainer, envelope) constructor. Both reference tables belong to one envelope
 * instance, so ids only have meaning within it.
 */
package biz.welrelio.ima.payment.cim;

import android.annotation.SuppressLint;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.io.KXmlParser;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

/**
 * The annotation silences the lint warning for the String.format calls below, which use the
 * default locale.
 */
@SuppressLint("DefaultLocale")
public class ExtendedSoapSerializationEnvelope extends SoapSerializationEnvelope  {
	
	public ExtendedSoapSerializationEnvelope () {
		super(SoapSerializationEnvelope.VER11);
		// With implicitTypes true, writeProperty adds xsi:type only when the runtime class differs
		// from the declared one; see the condition there.
		implicitTypes = true;
		new MarshalGuid().register(this);
		new MarshalDateTime().register(this);
		new MarshalFloat().register(this); 
	}
	
	private static final String TYPE_LABEL = "type";
	protected static final int QNAME_NAMESPACE = 0;
	/**
	 * Namespace of the Id and Ref attributes that writeProperty writes and get reads.
	 */
	private final String MsNs = "http://schemas.microsoft.com/2003/10/Serialization/";
	
	/**
	 * Marker interface: an implementing object gets an Id attribute on its first write and a Ref
	 * to that Id on later writes through the same envelope.
	 */
	public interface IReferenceObject{
		
	}
	
	/**
	 * Maps each written object to its assigned Id. HashMap lookup uses equals and hashCode, so two
	 * equal objects share one Id.
	 */
	HashMap<Object,String> reverseReferencesTable = new HashMap<Object,String>();
	/**
	 * Maps ids to deserialized objects. It is filled through Add and read by get when an element
	 * carries a Ref attribute.
	 */
	HashMap<String,Object> referencesTable = new HashMap<String,Object>();
	
	// maps "namespace^^typeName" to the class that deserializes it
	static HashMap<String, Class> classNames = new HashMap<String, Class>();
	
	static {
		 // Each entry lets get build the registered class for an element with that namespace and
		 // name, and lets writeProperty emit that name as xsi:type. A class listed here needs a
		 // public (AttributeContainer, envelope) constructor for get to use it.
		 classNames.put("https://api.authorize.net/soap/v1/^^CreditCardType", CreditCardType.class);
		 classNames.put("https://api.authorize.net/soap/v1/^^DriversLicenseType", DriversLicenseType.class);
		 classNames.put("https://api.authorize.net/soap/v1/^^ARBCreateSubscriptionResponseType", ARBCreateSubscriptionResponseType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^ARBUpdateSubscriptionResponseType", ARBUpdateSubscriptionResponseType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^ARBCancelSubscriptionResponseType", ARBCancelSubscriptionResponseType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^ARBGetSubscriptionStatusResponseType", ARBGetSubscriptionStatusResponseType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^CustomerProfileType", CustomerProfileType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^CustomerPaymentProfileType", CustomerPaymentProfileType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^CustomerAddressType", CustomerAddressType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^CreateCustomerProfileResponseType", CreateCustomerProfileResponseType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^CreateCustomerPaymentProfileResponseType", CreateCustomerPaymentProfileResponseType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^CreateCustomerShippingAddressResponseType", CreateCustomerShippingAddressResponseType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^GetCustomerProfileResponseType", GetCustomerProfileResponseType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^CustomerProfileMaskedType", CustomerProfileMaskedType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^CustomerProfileExType", CustomerProfileExType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^CustomerPaymentProfileMaskedType", CustomerPaymentProfileMaskedType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^DriversLicenseMaskedType", DriversLicenseMaskedType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^CustomerAddressExType", CustomerAddressExType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^GetCustomerPaymentProfileResponseType", GetCustomerPaymentProfileResponseType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^GetCustomerShippingAddressResponseType", GetCustomerShippingAddressResponseType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^CustomerPaymentProfileExType", CustomerPaymentProfileExType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^DeleteCustomerProfileResponseType", DeleteCustomerProfileResponseType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^DeleteCustomerPaymentProfileResponseType", DeleteCustomerPaymentProfileResponseType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^DeleteCustomerShippingAddressResponseType", DeleteCustomerShippingAddressResponseType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^ProfileTransRefundType", ProfileTransRefundType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^ProfileTransPriorAuthCaptureType", ProfileTransPriorAuthCaptureType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^ProfileTransOrderType", ProfileTransOrderType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^OrderExType", OrderExType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^ProfileTransAuthOnlyType", ProfileTransAuthOnlyType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^ProfileTransCaptureOnlyType", ProfileTransCaptureOnlyType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^ProfileTransAuthCaptureType", ProfileTransAuthCaptureType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^CreateCustomerProfileTransactionResponseType", CreateCustomerProfileTransactionResponseType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^ValidateCustomerPaymentProfileResponseType", ValidateCustomerPaymentProfileResponseType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^GetCustomerProfileIdsResponseType", GetCustomerProfileIdsResponseType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^GetHostedProfilePageResponseType", GetHostedProfilePageResponseType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^GetTransactionDetailsResponseType", GetTransactionDetailsResponseType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^GetSettledBatchListResponseType", GetSettledBatchListResponseType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^GetBatchStatisticsResponseType", GetBatchStatisticsResponseType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^GetTransactionListResponseType", GetTransactionListResponseType.class); 
		 classNames.put("https://api.authorize.net/soap/v1/^^GetUnsettledTransactionListResponseType", GetUnsettledTransactionListResponseType.class); 
	}
	
	 @Override
	 protected void writeProperty(XmlSerializer writer, Object obj, PropertyInfo type) throws IOException {
		 // A null value is written as an xsi:nil attribute with no content.
		 if (obj == null) {
			writer.attribute(xsi, "nil", "true");
		 }
		 else if(reverseReferencesTable.containsKey(obj))
		 {
			 // already written once: emit a reference to the earlier Id
			 String ref = reverseReferencesTable.get(obj);
			 // No element content follows the Ref, so the reader has to resolve the reference to
			 // recover the object.
			 writer.attribute(MsNs, "Ref",  ref );
		 }
		 else
		 {
			 if(obj instanceof IReferenceObject)
			 {
				 // Ids are numbered from the table size, so the first marked object gets "i1" and
				 // the second "i2".
				 String ref = String.format("i%d", reverseReferencesTable.size() + 1 );
				 reverseReferencesTable.put(obj,ref);
				 writer.attribute(MsNs, "Id", ref);
			 }
			 // With a null type, getInfo looks the instance up in ksoap2's mappings. The fourth
			 // slot of its result is what writeElement later receives as the marshal.
			 Object[] qName = getInfo(null, obj);
			 // Multi-reference properties, and entries whose third slot is set, are handed
			 // unchanged to the base ksoap2 writer.
			 if (type.multiRef || qName[2] != null) {
				 super.writeProperty(writer, obj, type);
				 return;
			 }
			 		
			 // Because && binds tighter than ||, with implicitTypes true the type attribute is
			 // added only when the runtime class differs from the declared type, the value is not
			 // a Vector, and the declared type is not String. For example, a CustomerAddressExType
			 // value in a property declared as CustomerAddressType gets one.
			 if (!implicitTypes || obj.getClass()!=type.type && !(obj instanceof Vector) && type.type!=String.class) {
				 String key = Helper.getKeyByValue(classNames, obj.getClass());
				 if(key != null)
				 {
					 // The registry key "namespace^^name" splits into the namespace, whose prefix
					 // getPrefix creates if needed, and the type name. For the example above this
					 // gives xsi:type="prefix:CustomerAddressExType".
					 String[] splits = key.split("\\^\\^");
					 String prefix  = writer.getPrefix(splits[0],true);
					 writer.attribute(xsi, TYPE_LABEL, prefix +":" +splits[1]);
				 }
				 else
				 {
					 // An unregistered class falls back to the property's declared namespace and
					 // the Java simple class name.
					 String prefix = writer.getPrefix(type.namespace,true);
					 writer.attribute(xsi, TYPE_LABEL, prefix +":" +obj.getClass().getSimpleName());	
				 }
							    
			    
			 }
			 	 
			 writeElement(writer,obj,type,qName[3]);
		 }
	 }
	 
	 /**
	  * Only the first child element of the fault detail is converted; null comes back if
	  * conversion fails.
	  */
	 public SoapObject GetExceptionDetail(Element detailElement)
	 {
		 Element errorElement = detailElement.getElement(0);
		 return GetSoapObject(errorElement);
	 }
	 
	 /**
	  * Converts a kdom element into a SoapObject by writing it to a string and re-parsing it with
	  * ksoap2's reader. Any exception is printed and yields null.
	  */
	 public SoapObject GetSoapObject(Element detailElement)
	 {
		 SoapObject res = null;
		 try
		 {
			 XmlSerializer xmlSerializer=XmlPullParserFactory.newInstance().newSerializer();
			 StringWriter stringWriter = new StringWriter (); 
			 xmlSerializer.setOutput(stringWriter);
			 detailElement.write(xmlSerializer);
			 xmlSerializer.flush();
			 
			 XmlPullParser xpp = new KXmlParser();
			 // Namespace processing has to be on so that readSerializable sees namespaced element
			 // names.
			 xpp.setFeature(KXmlParser.FEATURE_PROCESS_NAMESPACES, true);
			 xpp.setInput(new StringReader ( stringWriter.toString()));
			 // Moves the parser onto the element's start tag, where readSerializable expects to
			 // begin.
			 xpp.nextTag();
			 // The result keeps the source element's namespace and name, which get later uses as
			 // the classNames lookup key.
			 res = new SoapObject(detailElement.getNamespace(), detailElement.getName());
			 readSerializable(xpp, res);
		 }
		 catch (Exception e) {
			e.printStackTrace();
			res = null;
		 }
		 	 
		 return res;
	 }
	 
	 /**
	  * If the first child is text, the result is a SoapPrimitive holding that text; otherwise the
	  * header is parsed as a structured SoapObject.
	  */
	 public Object GetHeader(Element headerElement)
	 {
		 Object result ;
		 if(headerElement.getText(0) != null)
			 result = new SoapPrimitive(headerElement.getNamespace(), headerElement.getName(), headerElement.getText(0).toString()); 
		 else
			 result = GetSoapObject(headerElement);
		 
		 return result;
	 }
	 
	 /**
	  * The first object stored under an id wins, and later calls with the same id are ignored.
	  */
	 public void Add(String id, Object obj)
	 {
		 if(!referencesTable.containsKey(id))
		 {
			 referencesTable.put(id, obj);
		 }
	 }
	 
	 /**
	  * Builds an instance of target, or of a registered subclass, from a parsed SOAP value by
	  * reflection. A null input yields null. Any failure, such as a missing constructor or a wrong
	  * cast, also yields null after printing the stack trace.
	  */
	 public Object get(Object soapObject, Class target)
	 {
		 Object result;
		 if(soapObject == null)
		 {
			 result = null;
		 }
		 else 
		 {
			 try
			 {
				 Constructor constructor;
				 // Vectors use a (Vector, envelope) constructor instead, and skip both the
				 // reference and the registry lookups.
				 if(soapObject instanceof Vector)
				 {	
					 constructor = target.getConstructor(new Class[] {Vector.class,
			                    ExtendedSoapSerializationEnvelope.class});
					 result = constructor.newInstance(soapObject,this); 
				 }
				 else
				 {
					 Object refId = Helper.getAttribute((AttributeContainer)soapObject,"Ref", MsNs);
					 // A Ref attribute returns the object stored under that id with Add, or null
					 // if none was stored; no new instance is built.
					 if(refId != null)
					 {
						 String ref = (String)refId;
						 result = referencesTable.get(ref);
					 }
					 else
					 {
						 if(soapObject instanceof SoapObject)
						 {
							 // For example, an element named CustomerAddressExType in the API
							 // namespace gives the key "namespace^^CustomerAddressExType", and a
							 // registered match replaces the caller's target class.
							 String key = String.format("%s^^%s", ((SoapObject)soapObject).getNamespace(),  ((SoapObject)soapObject).getName());
							 if(classNames.containsKey(key))
							 {
								 target = classNames.get(key);
							 }
						 }
						 
						 constructor = target.getConstructor(new Class[] {AttributeContainer.class,
			                    ExtendedSoapSerializationEnvelope.class});
						 result = constructor.newInstance(soapObject,this); 
					 }
				 }
				 
			 }
			 catch (Exception e) {
					e.printStackTrace();
					result = null;
			 }
		 }
		 return result;
	 }
}
