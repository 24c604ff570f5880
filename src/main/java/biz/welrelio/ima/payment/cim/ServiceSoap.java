/*
 * Turns each method call into a SOAP request to a remote service and returns the reply as a typed
 * response object, using ksoap2 for serialization and HTTP. Each synchronous method passes an
 * anonymous IWcfMethod to execute. execute creates a fresh transport, has the IWcfMethod build an
 * envelope with the request element and its ordered parameters, and sends it through sendRequest.
 * A SoapFault reply becomes a thrown exception; any other body goes back to the IWcfMethod, which
 * uses getResult to deserialize the named result element. Each Async variant wraps its synchronous
 * twin in a Functions.IFunc and runs it on an AsyncTask through executeAsync, which reports start
 * and finish through the callback field.
 */
package biz.welrelio.ima.payment.cim;

import android.os.AsyncTask;

import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.Transport;

/**
 * An instance is not tied to one request. The fields url, timeOut, httpHeaders and enableLogging
 * are read again on every call, so changing them affects only later requests. Code in the same
 * package or a subclass can replace the transport, the envelope or the send step through the
 * protected factory methods.
 */
public class ServiceSoap {

    /**
     * Receives Starting before and Completed after each asynchronous call. Only executeAsync reads
     * it, so it may stay null when only the synchronous methods are used.
     */
    IServiceEvents callback;

    /**
     * Leaves callback null and keeps the default url and timeOut. This suits the synchronous
     * methods only, because executeAsync calls callback.Starting without a null check and would
     * throw NullPointerException.
     */
    public ServiceSoap()
    {
    }

    /**
     * Keeps the default endpoint and the 60000 millisecond timeout, and stores the listener that
     * executeAsync notifies.
     */
    public ServiceSoap(IServiceEvents callback)
    {
        this.callback = callback;
    }
        
    /**
     * Replaces the endpoint that createTransport posts to, while the timeout stays at 60000
     * milliseconds.
     */
    public ServiceSoap(IServiceEvents callback, String url)
    {
        this.callback = callback;
        this.url = url;
    }

    /**
     * timeOut is given to HttpTransportSE in milliseconds, so a value of 30000 limits each HTTP
     * exchange to thirty seconds.
     */
    public ServiceSoap(IServiceEvents callback, String url, int timeOut)
    {
        this.callback = callback;
        this.url = url;
        this.timeOut = timeOut;
    }
    

    /**
     * Copied onto the transport's debug flag at the start of execute. It defaults to false.
     */
    public boolean enableLogging;


    
	/**
	 * The endpoint that every transport built by createTransport posts to. It is package-visible,
	 * so code outside the package sets it only through a constructor.
	 */
	String url = "https://api.authorize.net/soap/v1/Service.asmx";

	/**
	 * In milliseconds: 60000 is one minute per HTTP exchange.
	 */
	int timeOut = 60000;
	
	/**
	 * Extra HTTP headers passed unchanged to every transport.call. The list is read when a request
	 * is sent, not when it is queued. An Async call whose worker thread has not yet reached
	 * sendRequest therefore sees any later change to this list.
	 */
	public List<HeaderProperty> httpHeaders;

    /**
     * Builds a new transport for every request, so a changed url or timeOut takes effect on the
     * next call. The transport is never shared between concurrent Async calls.
     */
    protected Transport createTransport()
    {
    	return new HttpTransportSE(url, timeOut);
    }

    /**
     * Each request gets its own envelope, so type mappings registered by one operation never carry
     * over to another.
     */
    protected ExtendedSoapSerializationEnvelope createEnvelope() {
        return new ExtendedSoapSerializationEnvelope();
    }

    /**
     * Performs the blocking HTTP exchange. methodName is the SOAP action string. When the call
     * returns, the envelope's bodyIn holds either the parsed response or a SoapFault. Android
     * rejects network calls on the main thread, so the Async variants run this on an AsyncTask
     * worker thread instead.
     */
    protected void sendRequest(String methodName, ExtendedSoapSerializationEnvelope envelope, Transport transport) throws Exception {

    	// With debug on, ksoap2 transports keep the raw request and response text in requestDump
    	// and responseDump, which can be inspected after the call.
    	transport.debug = true;
    	// Serializes the envelope, posts it with the shared headers, and parses the reply back
    	// into the same envelope. Network, timeout and XML parse errors are thrown out of execute
    	// to the caller.
    	transport.call(methodName, envelope, httpHeaders);
    }

    /**
     * Pulls the typed result out of a response SoapObject, accepting two shapes. In the first, the
     * response holds a child named resultName; in the second, the response element itself is named
     * resultName. For IsAlive, a body IsAliveResponse with a child IsAliveResult takes the first
     * branch, and a body named IsAliveResult takes the second. Any other shape returns null.
     */
    Object getResult(Class<?> destObj, SoapObject source, String resultName, ExtendedSoapSerializationEnvelope __envelope) throws Exception {
    	
    	Object __retObj = null;

        // The child lookup is tried first, so a response that both has a child named resultName
        // and carries that name itself is read from the child.
        if(source.hasProperty(resultName))
        {
            Object j = (Object)source.getProperty(resultName);
            // A child that is present but holds a null value yields null, not a conversion
            // attempt.
            if(j!=null)
            {
                // The envelope converts the raw child into an instance of destObj. Each caller
                // then casts the result to its own response type, so destObj and that cast must
                // name the same class.
                __retObj = __envelope.get(j, destObj);
            }
        }
        else if(source.getName().equals(resultName))
        {
            // Fallback for replies whose body element is already the result, so the whole
            // SoapObject is converted.
            __retObj = __envelope.get(source, destObj);
        }
      
        // Null here means neither shape matched, and callers receive null rather than an
        // exception.
        return __retObj;
    }
    
    /**
     * Sends a request with no parameters, so no type mappings are registered. The result is read
     * from the IsAliveResult element.
     */
    public ANetApiResponseType IsAlive() throws Exception {
        // execute drives the two callbacks: CreateSoapEnvelope runs before the HTTP call, and
        // ProcessResult runs after a reply that is not a fault. The trailing string is the SOAP
        // action, formed as the service namespace followed by the operation name.
        return (ANetApiResponseType)execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();

                // The element name must equal the service operation name. The namespace is the
                // same one used for every parameter and mapping in this class.
                SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/", "IsAlive");
                __envelope.setOutputSoapObject(__soapReq);

                return __envelope;
            }
            // Runs only when bodyIn is not a SoapFault, so __result here is the response body
            // element.
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception {
                return (ANetApiResponseType)getResult(ANetApiResponseType.class, (SoapObject)__result, "IsAliveResult", __envelope);
            }
        }, "https://api.authorize.net/soap/v1/IsAlive");
    }

    
    /**
     * Starts the call at once on an AsyncTask and returns that task. The response or exception
     * reaches callback.Completed, not the return value.
     */
    public AsyncTask IsAliveAsync() {
        return executeAsync(new Functions.IFunc<ANetApiResponseType>(){ 
            @Override
            public ANetApiResponseType Func() throws Exception {
                return IsAlive();
            }
        });
    }

    
    /**
     * Sends a single complex parameter, the merchant credentials, and reads the reply from
     * AuthenticateTestResult.
     */
    public ANetApiResponseType AuthenticateTest(final MerchantAuthenticationType merchantAuthentication) throws Exception {
        return (ANetApiResponseType)execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                // addMapping binds the merchantAuthentication element in the service namespace to
                // MerchantAuthenticationType, so the serializer knows how to write that object.
                // The request element is then created on the same line.
                __envelope.addMapping("https://api.authorize.net/soap/v1/", "merchantAuthentication", new MerchantAuthenticationType().getClass());                SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/", "AuthenticateTest");
                __envelope.setOutputSoapObject(__soapReq);

                
                // Each PropertyInfo describes one child element of the request. Its namespace,
                // name and type are set before addProperty so the value is written under the
                // mapped class.
                PropertyInfo __info = new PropertyInfo();
                __info.namespace = "https://api.authorize.net/soap/v1/";
                __info.name = "merchantAuthentication";
                __info.type = MerchantAuthenticationType.class;
                __info.setValue(merchantAuthentication);
                __soapReq.addProperty(__info);


                return __envelope;
            }
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception {
                return (ANetApiResponseType)getResult(ANetApiResponseType.class, (SoapObject)__result, "AuthenticateTestResult", __envelope);
            }
        }, "https://api.authorize.net/soap/v1/AuthenticateTest");
    }

    
    /**
     * The parameter is captured as final so the background Func can pass it on to AuthenticateTest
     * when the task runs.
     */
    public AsyncTask AuthenticateTestAsync(final MerchantAuthenticationType merchantAuthentication) {
        return executeAsync(new Functions.IFunc<ANetApiResponseType>(){ 
            @Override
            public ANetApiResponseType Func() throws Exception {
                return AuthenticateTest(merchantAuthentication);
            }
        });
    }

    
    /**
     * Sends the credentials followed by a subscription object. Both are complex types, so each
     * gets its own mapping, and the reply is read from ARBCreateSubscriptionResult.
     */
    public ARBCreateSubscriptionResponseType ARBCreateSubscription(final MerchantAuthenticationType merchantAuthentication, final ARBSubscriptionType subscription) throws Exception {
        return (ARBCreateSubscriptionResponseType)execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                __envelope.addMapping("https://api.authorize.net/soap/v1/", "merchantAuthentication", new MerchantAuthenticationType().getClass());
                // The second mapping covers the subscription element. Without it, the envelope
                // would have no registered class for that element name.
                __envelope.addMapping("https://api.authorize.net/soap/v1/", "subscription", new ARBSubscriptionType().getClass());                SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/", "ARBCreateSubscription");
                __envelope.setOutputSoapObject(__soapReq);

                
                PropertyInfo __info = new PropertyInfo();
                __info.namespace = "https://api.authorize.net/soap/v1/";
                __info.name = "merchantAuthentication";
                __info.type = MerchantAuthenticationType.class;
                __info.setValue(merchantAuthentication);
                __soapReq.addProperty(__info);

                // SoapObject keeps properties in insertion order, so subscription is written after
                // merchantAuthentication in the request body.
                PropertyInfo __info1 = new PropertyInfo();
                __info1.namespace = "https://api.authorize.net/soap/v1/";
                __info1.name = "subscription";
                __info1.type = ARBSubscriptionType.class;
                __info1.setValue(subscription);
                __soapReq.addProperty(__info1);


                return __envelope;
            }
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception {
                return (ARBCreateSubscriptionResponseType)getResult(ARBCreateSubscriptionResponseType.class, (SoapObject)__result, "ARBCreateSubscriptionResult", __envelope);
            }
        }, "https://api.authorize.net/soap/v1/ARBCreateSubscription");
    }

    
    /**
     * Captures both arguments and runs ARBCreateSubscription on a worker thread. Any thrown
     * exception is delivered inside the OperationResult instead of reaching the caller.
     */
    public AsyncTask ARBCreateSubscriptionAsync(final MerchantAuthenticationType merchantAuthentication, final ARBSubscriptionType subscription) {
        return executeAsync(new Functions.IFunc<ARBCreateSubscriptionResponseType>(){ 
            @Override
            public ARBCreateSubscriptionResponseType Func() throws Exception {
                return ARBCreateSubscription(merchantAuthentication, subscription);
            }
        });
    }

    
    /**
     * Sends credentials, a numeric subscription id and the updated subscription, and reads
     * ARBUpdateSubscriptionResult. Only the two complex types get mappings, because the id travels
     * as a simple long value.
     */
    public ARBUpdateSubscriptionResponseType ARBUpdateSubscription(final MerchantAuthenticationType merchantAuthentication, final Long subscriptionId, final ARBSubscriptionType subscription) throws Exception {
        return (ARBUpdateSubscriptionResponseType)execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                __envelope.addMapping("https://api.authorize.net/soap/v1/", "merchantAuthentication", new MerchantAuthenticationType().getClass());
                __envelope.addMapping("https://api.authorize.net/soap/v1/", "subscription", new ARBSubscriptionType().getClass());                SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/", "ARBUpdateSubscription");
                __envelope.setOutputSoapObject(__soapReq);

                
                PropertyInfo __info = new PropertyInfo();
                __info.namespace = "https://api.authorize.net/soap/v1/";
                __info.name = "merchantAuthentication";
                __info.type = MerchantAuthenticationType.class;
                __info.setValue(merchantAuthentication);
                __soapReq.addProperty(__info);

                PropertyInfo __info1 = new PropertyInfo();
                __info1.namespace = "https://api.authorize.net/soap/v1/";
                __info1.name = "subscriptionId";
                // LONG_CLASS tells ksoap2 to write the boxed Long as a plain long value instead of
                // looking up a class mapping.
                __info1.type = PropertyInfo.LONG_CLASS;
                __info1.setValue(subscriptionId);
                __soapReq.addProperty(__info1);

                // This is added third, so the request order is credentials, id, then subscription.
                PropertyInfo __info2 = new PropertyInfo();
                __info2.namespace = "https://api.authorize.net/soap/v1/";
                __info2.name = "subscription";
                __info2.type = ARBSubscriptionType.class;
                __info2.setValue(subscription);
                __soapReq.addProperty(__info2);


                return __envelope;
            }
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception {
                return (ARBUpdateSubscriptionResponseType)getResult(ARBUpdateSubscriptionResponseType.class, (SoapObject)__result, "ARBUpdateSubscriptionResult", __envelope);
            }
        }, "https://api.authorize.net/soap/v1/ARBUpdateSubscription");
    }

    
    /**
     * Same background pattern as the other Async methods, with all three arguments captured for
     * ARBUpdateSubscription.
     */
    public AsyncTask ARBUpdateSubscriptionAsync(final MerchantAuthenticationType merchantAuthentication, final Long subscriptionId, final ARBSubscriptionType subscription) {
        return executeAsync(new Functions.IFunc<ARBUpdateSubscriptionResponseType>(){ 
            @Override
            public ARBUpdateSubscriptionResponseType Func() throws Exception {
                return ARBUpdateSubscription(merchantAuthentication, subscriptionId, subscription);
            }
        });
    }

    
    /**
     * Sends credentials and the id of the subscription to cancel, and reads
     * ARBCancelSubscriptionResult. Only the credentials need a mapping.
     */
    public ARBCancelSubscriptionResponseType ARBCancelSubscription(final MerchantAuthenticationType merchantAuthentication, final Long subscriptionId) throws Exception {
        return (ARBCancelSubscriptionResponseType)execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                __envelope.addMapping("https://api.authorize.net/soap/v1/", "merchantAuthentication", new MerchantAuthenticationType().getClass());                SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/", "ARBCancelSubscription");
                __envelope.setOutputSoapObject(__soapReq);

                
                PropertyInfo __info = new PropertyInfo();
                __info.namespace = "https://api.authorize.net/soap/v1/";
                __info.name = "merchantAuthentication";
                __info.type = MerchantAuthenticationType.class;
                __info.setValue(merchantAuthentication);
                __soapReq.addProperty(__info);

                // The id is the second and last child of the request, written as a long.
                PropertyInfo __info1 = new PropertyInfo();
                __info1.namespace = "https://api.authorize.net/soap/v1/";
                __info1.name = "subscriptionId";
                __info1.type = PropertyInfo.LONG_CLASS;
                __info1.setValue(subscriptionId);
                __soapReq.addProperty(__info1);


                return __envelope;
            }
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception {
                return (ARBCancelSubscriptionResponseType)getResult(ARBCancelSubscriptionResponseType.class, (SoapObject)__result, "ARBCancelSubscriptionResult", __envelope);
            }
        }, "https://api.authorize.net/soap/v1/ARBCancelSubscription");
    }

    
    /**
     * Runs ARBCancelSubscription in the background, and the response arrives through
     * callback.Completed.
     */
    public AsyncTask ARBCancelSubscriptionAsync(final MerchantAuthenticationType merchantAuthentication, final Long subscriptionId) {
        return executeAsync(new Functions.IFunc<ARBCancelSubscriptionResponseType>(){ 
            @Override
            public ARBCancelSubscriptionResponseType Func() throws Exception {
                return ARBCancelSubscription(merchantAuthentication, subscriptionId);
            }
        });
    }

    
    /**
     * Same request shape as ARBCancelSubscription, credentials plus a long subscription id, but
     * sent as ARBGetSubscriptionStatus. The reply is read from ARBGetSubscriptionStatusResult.
     */
    public ARBGetSubscriptionStatusResponseType ARBGetSubscriptionStatus(final MerchantAuthenticationType merchantAuthentication, final Long subscriptionId) throws Exception {
        return (ARBGetSubscriptionStatusResponseType)execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                __envelope.addMapping("https://api.authorize.net/soap/v1/", "merchantAuthentication", new MerchantAuthenticationType().getClass());                SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/", "ARBGetSubscriptionStatus");
                __envelope.setOutputSoapObject(__soapReq);

                
                PropertyInfo __info = new PropertyInfo();
                __info.namespace = "https://api.authorize.net/soap/v1/";
                __info.name = "merchantAuthentication";
                __info.type = MerchantAuthenticationType.class;
                __info.setValue(merchantAuthentication);
                __soapReq.addProperty(__info);

                // The subscription id goes under the element name subscriptionId, matching the
                // other subscription operations.
                PropertyInfo __info1 = new PropertyInfo();
                __info1.namespace = "https://api.authorize.net/soap/v1/";
                __info1.name = "subscriptionId";
                __info1.type = PropertyInfo.LONG_CLASS;
                __info1.setValue(subscriptionId);
                __soapReq.addProperty(__info1);


                return __envelope;
            }
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception {
                return (ARBGetSubscriptionStatusResponseType)getResult(ARBGetSubscriptionStatusResponseType.class, (SoapObject)__result, "ARBGetSubscriptionStatusResult", __envelope);
            }
        }, "https://api.authorize.net/soap/v1/ARBGetSubscriptionStatus");
    }

    
    /**
     * Background wrapper for ARBGetSubscriptionStatus.
     */
    public AsyncTask ARBGetSubscriptionStatusAsync(final MerchantAuthenticationType merchantAuthentication, final Long subscriptionId) {
        return executeAsync(new Functions.IFunc<ARBGetSubscriptionStatusResponseType>(){ 
            @Override
            public ARBGetSubscriptionStatusResponseType Func() throws Exception {
                return ARBGetSubscriptionStatus(merchantAuthentication, subscriptionId);
            }
        });
    }

    
    /**
     * Sends credentials, a new customer profile and a validation mode, and reads
     * CreateCustomerProfileResult. The mode is an enum on the Java side but travels as text.
     */
    public CreateCustomerProfileResponseType CreateCustomerProfile(final MerchantAuthenticationType merchantAuthentication, final CustomerProfileType profile, final Enums.ValidationModeEnum validationMode) throws Exception {
        return (CreateCustomerProfileResponseType)execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                __envelope.addMapping("https://api.authorize.net/soap/v1/", "merchantAuthentication", new MerchantAuthenticationType().getClass());
                // Only the profile object and the credentials need mappings. validationMode is
                // converted to a string, so it needs no mapping.
                __envelope.addMapping("https://api.authorize.net/soap/v1/", "profile", new CustomerProfileType().getClass());                SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/", "CreateCustomerProfile");
                __envelope.setOutputSoapObject(__soapReq);

                
                PropertyInfo __info = new PropertyInfo();
                __info.namespace = "https://api.authorize.net/soap/v1/";
                __info.name = "merchantAuthentication";
                __info.type = MerchantAuthenticationType.class;
                __info.setValue(merchantAuthentication);
                __soapReq.addProperty(__info);

                PropertyInfo __info1 = new PropertyInfo();
                __info1.namespace = "https://api.authorize.net/soap/v1/";
                __info1.name = "profile";
                __info1.type = CustomerProfileType.class;
                __info1.setValue(profile);
                __soapReq.addProperty(__info1);

                PropertyInfo __info2 = new PropertyInfo();
                __info2.namespace = "https://api.authorize.net/soap/v1/";
                __info2.name = "validationMode";
                __info2.type = PropertyInfo.STRING_CLASS;
                // The enum is sent as its toString text. A null validationMode throws
                // NullPointerException here, while the envelope is being built and before any HTTP
                // request is made.
                __info2.setValue(validationMode.toString());
                __soapReq.addProperty(__info2);


                return __envelope;
            }
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception {
                return (CreateCustomerProfileResponseType)getResult(CreateCustomerProfileResponseType.class, (SoapObject)__result, "CreateCustomerProfileResult", __envelope);
            }
        }, "https://api.authorize.net/soap/v1/CreateCustomerProfile");
    }

    
    /**
     * A NullPointerException from a null validationMode surfaces here inside the OperationResult,
     * because the whole call runs inside the task's try block.
     */
    public AsyncTask CreateCustomerProfileAsync(final MerchantAuthenticationType merchantAuthentication, final CustomerProfileType profile, final Enums.ValidationModeEnum validationMode) {
        return executeAsync(new Functions.IFunc<CreateCustomerProfileResponseType>(){ 
            @Override
            public CreateCustomerProfileResponseType Func() throws Exception {
                return CreateCustomerProfile(merchantAuthentication, profile, validationMode);
            }
        });
    }

    
    /**
     * Sends four children in order: credentials, the owning customer profile id, the new payment
     * profile and the validation mode as text. The reply is read from
     * CreateCustomerPaymentProfileResult.
     */
    public CreateCustomerPaymentProfileResponseType CreateCustomerPaymentProfile(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId, final CustomerPaymentProfileType paymentProfile, final Enums.ValidationModeEnum validationMode) throws Exception {
        return (CreateCustomerPaymentProfileResponseType)execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                __envelope.addMapping("https://api.authorize.net/soap/v1/", "merchantAuthentication", new MerchantAuthenticationType().getClass());
                // The payment profile element is mapped to CustomerPaymentProfileType.
                // customerProfileId needs no mapping because it is a long.
                __envelope.addMapping("https://api.authorize.net/soap/v1/", "paymentProfile", new CustomerPaymentProfileType().getClass());                SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/", "CreateCustomerPaymentProfile");
                __envelope.setOutputSoapObject(__soapReq);

                
                PropertyInfo __info = new PropertyInfo();
                __info.namespace = "https://api.authorize.net/soap/v1/";
                __info.name = "merchantAuthentication";
                __info.type = MerchantAuthenticationType.class;
                __info.setValue(merchantAuthentication);
                __soapReq.addProperty(__info);

                PropertyInfo __info1 = new PropertyInfo();
                __info1.namespace = "https://api.authorize.net/soap/v1/";
                // Identifies the existing customer profile that the new payment profile is
                // attached to.
                __info1.name = "customerProfileId";
                __info1.type = PropertyInfo.LONG_CLASS;
                __info1.setValue(customerProfileId);
                __soapReq.addProperty(__info1);

                PropertyInfo __info2 = new PropertyInfo();
                __info2.namespace = "https://api.authorize.net/soap/v1/";
                __info2.name = "paymentProfile";
                __info2.type = CustomerPaymentProfileType.class;
                __info2.setValue(paymentProfile);
                __soapReq.addProperty(__info2);

                PropertyInfo __info3 = new PropertyInfo();
                __info3.namespace = "https://api.authorize.net/soap/v1/";
                __info3.name = "validationMode";
                __info3.type = PropertyInfo.STRING_CLASS;
                // The same enum-to-text conversion as in CreateCustomerProfile, so a null mode
                // fails before the request is sent.
                __info3.setValue(validationMode.toString());
                __soapReq.addProperty(__info3);


                return __envelope;
            }
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception {
                return (CreateCustomerPaymentProfileResponseType)getResult(CreateCustomerPaymentProfileResponseType.class, (SoapObject)__result, "CreateCustomerPaymentProfileResult", __envelope);
            }
        }, "https://api.authorize.net/soap/v1/CreateCustomerPaymentProfile");
    }

    
    /**
     * Captures all four arguments for CreateCustomerPaymentProfile on the worker thread.
     */
    public AsyncTask CreateCustomerPaymentProfileAsync(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId, final CustomerPaymentProfileType paymentProfile, final Enums.ValidationModeEnum validationMode) {
        return executeAsync(new Functions.IFunc<CreateCustomerPaymentProfileResponseType>(){ 
            @Override
            public CreateCustomerPaymentProfileResponseType Func() throws Exception {
                return CreateCustomerPaymentProfile(merchantAuthentication, customerProfileId, paymentProfile, validationMode);
            }
        });
    }

    
    /**
     * Sends credentials, the owning profile id and an address object, and reads
     * CreateCustomerShippingAddressResult.
     */
    public CreateCustomerShippingAddressResponseType CreateCustomerShippingAddress(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId, final CustomerAddressType address) throws Exception {
        return (CreateCustomerShippingAddressResponseType)execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                __envelope.addMapping("https://api.authorize.net/soap/v1/", "merchantAuthentication", new MerchantAuthenticationType().getClass());
                // The address element is mapped to CustomerAddressType, alongside the credentials
                // mapping.
                __envelope.addMapping("https://api.authorize.net/soap/v1/", "address", new CustomerAddressType().getClass());                SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/", "CreateCustomerShippingAddress");
                __envelope.setOutputSoapObject(__soapReq);

                
                PropertyInfo __info = new PropertyInfo();
                __info.namespace = "https://api.authorize.net/soap/v1/";
                __info.name = "merchantAuthentication";
                __info.type = MerchantAuthenticationType.class;
                __info.setValue(merchantAuthentication);
                __soapReq.addProperty(__info);

                PropertyInfo __info1 = new PropertyInfo();
                __info1.namespace = "https://api.authorize.net/soap/v1/";
                __info1.name = "customerProfileId";
                __info1.type = PropertyInfo.LONG_CLASS;
                __info1.setValue(customerProfileId);
                __soapReq.addProperty(__info1);

                // The address is written last, after the long profile id.
                PropertyInfo __info2 = new PropertyInfo();
                __info2.namespace = "https://api.authorize.net/soap/v1/";
                __info2.name = "address";
                __info2.type = CustomerAddressType.class;
                __info2.setValue(address);
                __soapReq.addProperty(__info2);


                return __envelope;
            }
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception {
                return (CreateCustomerShippingAddressResponseType)getResult(CreateCustomerShippingAddressResponseType.class, (SoapObject)__result, "CreateCustomerShippingAddressResult", __envelope);
            }
        }, "https://api.authorize.net/soap/v1/CreateCustomerShippingAddress");
    }

    
    /**
     * Background wrapper for CreateCustomerShippingAddress.
     */
    public AsyncTask CreateCustomerShippingAddressAsync(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId, final CustomerAddressType address) {
        return executeAsync(new Functions.IFunc<CreateCustomerShippingAddressResponseType>(){ 
            @Override
            public CreateCustomerShippingAddressResponseType Func() throws Exception {
                return CreateCustomerShippingAddress(merchantAuthentication, customerProfileId, address);
            }
        });
    }

    
    /**
     * Sends credentials and one long profile id, and reads GetCustomerProfileResult into
     * GetCustomerProfileResponseType.
     */
    public GetCustomerProfileResponseType GetCustomerProfile(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId) throws Exception {
        return (GetCustomerProfileResponseType)execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                __envelope.addMapping("https://api.authorize.net/soap/v1/", "merchantAuthentication", new MerchantAuthenticationType().getClass());                SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/", "GetCustomerProfile");
                __envelope.setOutputSoapObject(__soapReq);

                
                PropertyInfo __info = new PropertyInfo();
                __info.namespace = "https://api.authorize.net/soap/v1/";
                __info.name = "merchantAuthentication";
                __info.type = MerchantAuthenticationType.class;
                __info.setValue(merchantAuthentication);
                __soapReq.addProperty(__info);

                // The profile id is the only lookup key in this request.
                PropertyInfo __info1 = new PropertyInfo();
                __info1.namespace = "https://api.authorize.net/soap/v1/";
                __info1.name = "customerProfileId";
                __info1.type = PropertyInfo.LONG_CLASS;
                __info1.setValue(customerProfileId);
                __soapReq.addProperty(__info1);


                return __envelope;
            }
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception {
                return (GetCustomerProfileResponseType)getResult(GetCustomerProfileResponseType.class, (SoapObject)__result, "GetCustomerProfileResult", __envelope);
            }
        }, "https://api.authorize.net/soap/v1/GetCustomerProfile");
    }

    
    /**
     * Background wrapper for GetCustomerProfile.
     */
    public AsyncTask GetCustomerProfileAsync(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId) {
        return executeAsync(new Functions.IFunc<GetCustomerProfileResponseType>(){ 
            @Override
            public GetCustomerProfileResponseType Func() throws Exception {
                return GetCustomerProfile(merchantAuthentication, customerProfileId);
            }
        });
    }

    
    /**
     * Looks up one payment profile by two longs, first the customer profile id and then the
     * payment profile id, and reads GetCustomerPaymentProfileResult.
     */
    public GetCustomerPaymentProfileResponseType GetCustomerPaymentProfile(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId, final Long customerPaymentProfileId) throws Exception {
        return (GetCustomerPaymentProfileResponseType)execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                __envelope.addMapping("https://api.authorize.net/soap/v1/", "merchantAuthentication", new MerchantAuthenticationType().getClass());                SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/", "GetCustomerPaymentProfile");
                __envelope.setOutputSoapObject(__soapReq);

                
                PropertyInfo __info = new PropertyInfo();
                __info.namespace = "https://api.authorize.net/soap/v1/";
                __info.name = "merchantAuthentication";
                __info.type = MerchantAuthenticationType.class;
                __info.setValue(merchantAuthentication);
                __soapReq.addProperty(__info);

                PropertyInfo __info1 = new PropertyInfo();
                __info1.namespace = "https://api.authorize.net/soap/v1/";
                __info1.name = "customerProfileId";
                __info1.type = PropertyInfo.LONG_CLASS;
                __info1.setValue(customerProfileId);
                __soapReq.addProperty(__info1);

                // The payment profile id is written after the customer profile id, so the two Long
                // arguments must not be swapped; both have the same Java type, so the compiler
                // will not catch a swap.
                PropertyInfo __info2 = new PropertyInfo();
                __info2.namespace = "https://api.authorize.net/soap/v1/";
                __info2.name = "customerPaymentProfileId";
                __info2.type = PropertyInfo.LONG_CLASS;
                __info2.setValue(customerPaymentProfileId);
                __soapReq.addProperty(__info2);


                return __envelope;
            }
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception {
                return (GetCustomerPaymentProfileResponseType)getResult(GetCustomerPaymentProfileResponseType.class, (SoapObject)__result, "GetCustomerPaymentProfileResult", __envelope);
            }
        }, "https://api.authorize.net/soap/v1/GetCustomerPaymentProfile");
    }

    
    /**
     * Background wrapper for GetCustomerPaymentProfile, keeping the argument order of the
     * synchronous method.
     */
    public AsyncTask GetCustomerPaymentProfileAsync(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId, final Long customerPaymentProfileId) {
        return executeAsync(new Functions.IFunc<GetCustomerPaymentProfileResponseType>(){ 
            @Override
            public GetCustomerPaymentProfileResponseType Func() throws Exception {
                return GetCustomerPaymentProfile(merchantAuthentication, customerProfileId, customerPaymentProfileId);
            }
        });
    }

    
    /**
     * Looks up a shipping address by customer profile id and address id, both longs, and reads
     * GetCustomerShippingAddressResult.
     */
    public GetCustomerShippingAddressResponseType GetCustomerShippingAddress(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId, final Long customerAddressId) throws Exception {
        return (GetCustomerShippingAddressResponseType)execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                __envelope.addMapping("https://api.authorize.net/soap/v1/", "merchantAuthentication", new MerchantAuthenticationType().getClass());                SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/", "GetCustomerShippingAddress");
                __envelope.setOutputSoapObject(__soapReq);

                
                PropertyInfo __info = new PropertyInfo();
                __info.namespace = "https://api.authorize.net/soap/v1/";
                __info.name = "merchantAuthentication";
                __info.type = MerchantAuthenticationType.class;
                __info.setValue(merchantAuthentication);
                __soapReq.addProperty(__info);

                PropertyInfo __info1 = new PropertyInfo();
                __info1.namespace = "https://api.authorize.net/soap/v1/";
                __info1.name = "customerProfileId";
                __info1.type = PropertyInfo.LONG_CLASS;
                __info1.setValue(customerProfileId);
                __soapReq.addProperty(__info1);

                PropertyInfo __info2 = new PropertyInfo();
                __info2.namespace = "https://api.authorize.net/soap/v1/";
                // The element is named customerAddressId here, while
                // ValidateCustomerPaymentProfile uses customerShippingAddressId for its address
                // id.
                __info2.name = "customerAddressId";
                __info2.type = PropertyInfo.LONG_CLASS;
                __info2.setValue(customerAddressId);
                __soapReq.addProperty(__info2);


                return __envelope;
            }
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception {
                return (GetCustomerShippingAddressResponseType)getResult(GetCustomerShippingAddressResponseType.class, (SoapObject)__result, "GetCustomerShippingAddressResult", __envelope);
            }
        }, "https://api.authorize.net/soap/v1/GetCustomerShippingAddress");
    }

    
    /**
     * Background wrapper for GetCustomerShippingAddress.
     */
    public AsyncTask GetCustomerShippingAddressAsync(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId, final Long customerAddressId) {
        return executeAsync(new Functions.IFunc<GetCustomerShippingAddressResponseType>(){ 
            @Override
            public GetCustomerShippingAddressResponseType Func() throws Exception {
                return GetCustomerShippingAddress(merchantAuthentication, customerProfileId, customerAddressId);
            }
        });
    }

    
    /**
     * Sends credentials and a profile id under the DeleteCustomerProfile operation, and reads
     * DeleteCustomerProfileResult.
     */
    public DeleteCustomerProfileResponseType DeleteCustomerProfile(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId) throws Exception {
        return (DeleteCustomerProfileResponseType)execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                __envelope.addMapping("https://api.authorize.net/soap/v1/", "merchantAuthentication", new MerchantAuthenticationType().getClass());                SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/", "DeleteCustomerProfile");
                __envelope.setOutputSoapObject(__soapReq);

                
                PropertyInfo __info = new PropertyInfo();
                __info.namespace = "https://api.authorize.net/soap/v1/";
                __info.name = "merchantAuthentication";
                __info.type = MerchantAuthenticationType.class;
                __info.setValue(merchantAuthentication);
                __soapReq.addProperty(__info);

                PropertyInfo __info1 = new PropertyInfo();
                __info1.namespace = "https://api.authorize.net/soap/v1/";
                __info1.name = "customerProfileId";
                __info1.type = PropertyInfo.LONG_CLASS;
                __info1.setValue(customerProfileId);
                __soapReq.addProperty(__info1);


                return __envelope;
            }
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception {
                return (DeleteCustomerProfileResponseType)getResult(DeleteCustomerProfileResponseType.class, (SoapObject)__result, "DeleteCustomerProfileResult", __envelope);
            }
        }, "https://api.authorize.net/soap/v1/DeleteCustomerProfile");
    }

    
    /**
     * Background wrapper for DeleteCustomerProfile. The outcome is known only once
     * callback.Completed fires.
     */
    public AsyncTask DeleteCustomerProfileAsync(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId) {
        return executeAsync(new Functions.IFunc<DeleteCustomerProfileResponseType>(){ 
            @Override
            public DeleteCustomerProfileResponseType Func() throws Exception {
                return DeleteCustomerProfile(merchantAuthentication, customerProfileId);
            }
        });
    }

    
    /**
     * Same two-id request shape as GetCustomerPaymentProfile, sent as
     * DeleteCustomerPaymentProfile, with the reply read from DeleteCustomerPaymentProfileResult.
     */
    public DeleteCustomerPaymentProfileResponseType DeleteCustomerPaymentProfile(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId, final Long customerPaymentProfileId) throws Exception {
        return (DeleteCustomerPaymentProfileResponseType)execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                __envelope.addMapping("https://api.authorize.net/soap/v1/", "merchantAuthentication", new MerchantAuthenticationType().getClass());                SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/", "DeleteCustomerPaymentProfile");
                __envelope.setOutputSoapObject(__soapReq);

                
                PropertyInfo __info = new PropertyInfo();
                __info.namespace = "https://api.authorize.net/soap/v1/";
                __info.name = "merchantAuthentication";
                __info.type = MerchantAuthenticationType.class;
                __info.setValue(merchantAuthentication);
                __soapReq.addProperty(__info);

                PropertyInfo __info1 = new PropertyInfo();
                __info1.namespace = "https://api.authorize.net/soap/v1/";
                __info1.name = "customerProfileId";
                __info1.type = PropertyInfo.LONG_CLASS;
                __info1.setValue(customerProfileId);
                __soapReq.addProperty(__info1);

                PropertyInfo __info2 = new PropertyInfo();
                __info2.namespace = "https://api.authorize.net/soap/v1/";
                __info2.name = "customerPaymentProfileId";
                __info2.type = PropertyInfo.LONG_CLASS;
                __info2.setValue(customerPaymentProfileId);
                __soapReq.addProperty(__info2);


                return __envelope;
            }
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception {
                return (DeleteCustomerPaymentProfileResponseType)getResult(DeleteCustomerPaymentProfileResponseType.class, (SoapObject)__result, "DeleteCustomerPaymentProfileResult", __envelope);
            }
        }, "https://api.authorize.net/soap/v1/DeleteCustomerPaymentProfile");
    }

    
    /**
     * Background wrapper for DeleteCustomerPaymentProfile.
     */
    public AsyncTask DeleteCustomerPaymentProfileAsync(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId, final Long customerPaymentProfileId) {
        return executeAsync(new Functions.IFunc<DeleteCustomerPaymentProfileResponseType>(){ 
            @Override
            public DeleteCustomerPaymentProfileResponseType Func() throws Exception {
                return DeleteCustomerPaymentProfile(merchantAuthentication, customerProfileId, customerPaymentProfileId);
            }
        });
    }

    
    /**
     * Same two-id request shape as GetCustomerShippingAddress, sent as
     * DeleteCustomerShippingAddress, with the reply read from DeleteCustomerShippingAddressResult.
     */
    public DeleteCustomerShippingAddressResponseType DeleteCustomerShippingAddress(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId, final Long customerAddressId) throws Exception {
        return (DeleteCustomerShippingAddressResponseType)execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                __envelope.addMapping("https://api.authorize.net/soap/v1/", "merchantAuthentication", new MerchantAuthenticationType().getClass());                SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/", "DeleteCustomerShippingAddress");
                __envelope.setOutputSoapObject(__soapReq);

                
                PropertyInfo __info = new PropertyInfo();
                __info.namespace = "https://api.authorize.net/soap/v1/";
                __info.name = "merchantAuthentication";
                __info.type = MerchantAuthenticationType.class;
                __info.setValue(merchantAuthentication);
                __soapReq.addProperty(__info);

                PropertyInfo __info1 = new PropertyInfo();
                __info1.namespace = "https://api.authorize.net/soap/v1/";
                __info1.name = "customerProfileId";
                __info1.type = PropertyInfo.LONG_CLASS;
                __info1.setValue(customerProfileId);
                __soapReq.addProperty(__info1);

                PropertyInfo __info2 = new PropertyInfo();
                __info2.namespace = "https://api.authorize.net/soap/v1/";
                __info2.name = "customerAddressId";
                __info2.type = PropertyInfo.LONG_CLASS;
                __info2.setValue(customerAddressId);
                __soapReq.addProperty(__info2);


                return __envelope;
            }
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception {
                return (DeleteCustomerShippingAddressResponseType)getResult(DeleteCustomerShippingAddressResponseType.class, (SoapObject)__result, "DeleteCustomerShippingAddressResult", __envelope);
            }
        }, "https://api.authorize.net/soap/v1/DeleteCustomerShippingAddress");
    }

    
    /**
     * Background wrapper for DeleteCustomerShippingAddress.
     */
    public AsyncTask DeleteCustomerShippingAddressAsync(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId, final Long customerAddressId) {
        return executeAsync(new Functions.IFunc<DeleteCustomerShippingAddressResponseType>(){ 
            @Override
            public DeleteCustomerShippingAddressResponseType Func() throws Exception {
                return DeleteCustomerShippingAddress(merchantAuthentication, customerProfileId, customerAddressId);
            }
        });
    }

    
    /**
     * Sends credentials, a transaction object and a free-form options string, and reads
     * CreateCustomerProfileTransactionResult.
     */
    public CreateCustomerProfileTransactionResponseType CreateCustomerProfileTransaction(final MerchantAuthenticationType merchantAuthentication, final ProfileTransactionType transaction, final String extraOptions) throws Exception {
        return (CreateCustomerProfileTransactionResponseType)execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                __envelope.addMapping("https://api.authorize.net/soap/v1/", "merchantAuthentication", new MerchantAuthenticationType().getClass());
                // The transaction element is mapped to ProfileTransactionType. extraOptions is a
                // plain string and needs no mapping.
                __envelope.addMapping("https://api.authorize.net/soap/v1/", "transaction", new ProfileTransactionType().getClass());                SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/", "CreateCustomerProfileTransaction");
                __envelope.setOutputSoapObject(__soapReq);

                
                PropertyInfo __info = new PropertyInfo();
                __info.namespace = "https://api.authorize.net/soap/v1/";
                __info.name = "merchantAuthentication";
                __info.type = MerchantAuthenticationType.class;
                __info.setValue(merchantAuthentication);
                __soapReq.addProperty(__info);

                PropertyInfo __info1 = new PropertyInfo();
                __info1.namespace = "https://api.authorize.net/soap/v1/";
                __info1.name = "transaction";
                __info1.type = ProfileTransactionType.class;
                __info1.setValue(transaction);
                __soapReq.addProperty(__info1);

                PropertyInfo __info2 = new PropertyInfo();
                __info2.namespace = "https://api.authorize.net/soap/v1/";
                __info2.name = "extraOptions";
                __info2.type = PropertyInfo.STRING_CLASS;
                // extraOptions is passed through as given, without the toString call used for enum
                // parameters.
                __info2.setValue(extraOptions);
                __soapReq.addProperty(__info2);


                return __envelope;
            }
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception {
                return (CreateCustomerProfileTransactionResponseType)getResult(CreateCustomerProfileTransactionResponseType.class, (SoapObject)__result, "CreateCustomerProfileTransactionResult", __envelope);
            }
        }, "https://api.authorize.net/soap/v1/CreateCustomerProfileTransaction");
    }

    
    /**
     * Background wrapper for CreateCustomerProfileTransaction.
     */
    public AsyncTask CreateCustomerProfileTransactionAsync(final MerchantAuthenticationType merchantAuthentication, final ProfileTransactionType transaction, final String extraOptions) {
        return executeAsync(new Functions.IFunc<CreateCustomerProfileTransactionResponseType>(){ 
            @Override
            public CreateCustomerProfileTransactionResponseType Func() throws Exception {
                return CreateCustomerProfileTransaction(merchantAuthentication, transaction, extraOptions);
            }
        });
    }

    
    /**
     * Builds the largest request in the class, with six children in this order: credentials,
     * profile id, payment profile id, shipping address id, card code and validation mode. The
     * reply is read from ValidateCustomerPaymentProfileResult.
     */
    public ValidateCustomerPaymentProfileResponseType ValidateCustomerPaymentProfile(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId, final Long customerPaymentProfileId, final Long customerShippingAddressId, final String cardCode, final Enums.ValidationModeEnum validationMode) throws Exception {
        return (ValidateCustomerPaymentProfileResponseType)execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                // Only the credentials are a complex type. The three ids are longs and the last
                // two values are strings.
                __envelope.addMapping("https://api.authorize.net/soap/v1/", "merchantAuthentication", new MerchantAuthenticationType().getClass());                SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/", "ValidateCustomerPaymentProfile");
                __envelope.setOutputSoapObject(__soapReq);

                
                PropertyInfo __info = new PropertyInfo();
                __info.namespace = "https://api.authorize.net/soap/v1/";
                __info.name = "merchantAuthentication";
                __info.type = MerchantAuthenticationType.class;
                __info.setValue(merchantAuthentication);
                __soapReq.addProperty(__info);

                PropertyInfo __info1 = new PropertyInfo();
                __info1.namespace = "https://api.authorize.net/soap/v1/";
                __info1.name = "customerProfileId";
                __info1.type = PropertyInfo.LONG_CLASS;
                __info1.setValue(customerProfileId);
                __soapReq.addProperty(__info1);

                PropertyInfo __info2 = new PropertyInfo();
                __info2.namespace = "https://api.authorize.net/soap/v1/";
                __info2.name = "customerPaymentProfileId";
                __info2.type = PropertyInfo.LONG_CLASS;
                __info2.setValue(customerPaymentProfileId);
                __soapReq.addProperty(__info2);

                // The third long id follows the other two, so all three Long arguments must be
                // passed in declaration order.
                PropertyInfo __info3 = new PropertyInfo();
                __info3.namespace = "https://api.authorize.net/soap/v1/";
                __info3.name = "customerShippingAddressId";
                __info3.type = PropertyInfo.LONG_CLASS;
                __info3.setValue(customerShippingAddressId);
                __soapReq.addProperty(__info3);

                PropertyInfo __info4 = new PropertyInfo();
                __info4.namespace = "https://api.authorize.net/soap/v1/";
                __info4.name = "cardCode";
                __info4.type = PropertyInfo.STRING_CLASS;
                // cardCode is sent as a string as given.
                __info4.setValue(cardCode);
                __soapReq.addProperty(__info4);

                PropertyInfo __info5 = new PropertyInfo();
                __info5.namespace = "https://api.authorize.net/soap/v1/";
                __info5.name = "validationMode";
                __info5.type = PropertyInfo.STRING_CLASS;
                // validationMode is converted to text with toString, so a null mode throws before
                // any network activity.
                __info5.setValue(validationMode.toString());
                __soapReq.addProperty(__info5);


                return __envelope;
            }
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception {
                return (ValidateCustomerPaymentProfileResponseType)getResult(ValidateCustomerPaymentProfileResponseType.class, (SoapObject)__result, "ValidateCustomerPaymentProfileResult", __envelope);
            }
        }, "https://api.authorize.net/soap/v1/ValidateCustomerPaymentProfile");
    }

    
    /**
     * Captures all six arguments and runs ValidateCustomerPaymentProfile in the background.
     */
    public AsyncTask ValidateCustomerPaymentProfileAsync(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId, final Long customerPaymentProfileId, final Long customerShippingAddressId, final String cardCode, final Enums.ValidationModeEnum validationMode) {
        return executeAsync(new Functions.IFunc<ValidateCustomerPaymentProfileResponseType>(){ 
            @Override
            public ValidateCustomerPaymentProfileResponseType Func() throws Exception {
                return ValidateCustomerPaymentProfile(merchantAuthentication, customerProfileId, customerPaymentProfileId, customerShippingAddressId, cardCode, validationMode);
            }
        });
    }

    
    /**
     * Sends the credentials alone and reads GetCustomerProfileIdsResult.
     */
    public GetCustomerProfileIdsResponseType GetCustomerProfileIds(final MerchantAuthenticationType merchantAuthentication) throws Exception {
        return (GetCustomerProfileIdsResponseType)execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                __envelope.addMapping("https://api.authorize.net/soap/v1/", "merchantAuthentication", new MerchantAuthenticationType().getClass());                SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/", "GetCustomerProfileIds");
                __envelope.setOutputSoapObject(__soapReq);

                
                PropertyInfo __info = new PropertyInfo();
                __info.namespace = "https://api.authorize.net/soap/v1/";
                __info.name = "merchantAuthentication";
                __info.type = MerchantAuthenticationType.class;
                __info.setValue(merchantAuthentication);
                __soapReq.addProperty(__info);


                return __envelope;
            }
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception {
                return (GetCustomerProfileIdsResponseType)getResult(GetCustomerProfileIdsResponseType.class, (SoapObject)__result, "GetCustomerProfileIdsResult", __envelope);
            }
        }, "https://api.authorize.net/soap/v1/GetCustomerProfileIds");
    }

    
    /**
     * Background wrapper for GetCustomerProfileIds.
     */
    public AsyncTask GetCustomerProfileIdsAsync(final MerchantAuthenticationType merchantAuthentication) {
        return executeAsync(new Functions.IFunc<GetCustomerProfileIdsResponseType>(){ 
            @Override
            public GetCustomerProfileIdsResponseType Func() throws Exception {
                return GetCustomerProfileIds(merchantAuthentication);
            }
        });
    }

    
    /**
     * Sends credentials, a profile id and a settings list, and reads GetHostedProfilePageResult.
     */
    public GetHostedProfilePageResponseType GetHostedProfilePage(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId, final ArrayOfSettingType hostedProfileSettings) throws Exception {
        return (GetHostedProfilePageResponseType)execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                __envelope.addMapping("https://api.authorize.net/soap/v1/", "merchantAuthentication", new MerchantAuthenticationType().getClass());
                // The settings element is mapped to ArrayOfSettingType so the envelope can write
                // the list object.
                __envelope.addMapping("https://api.authorize.net/soap/v1/", "hostedProfileSettings", new ArrayOfSettingType().getClass());                SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/", "GetHostedProfilePage");
                __envelope.setOutputSoapObject(__soapReq);

                
                PropertyInfo __info = new PropertyInfo();
                __info.namespace = "https://api.authorize.net/soap/v1/";
                __info.name = "merchantAuthentication";
                __info.type = MerchantAuthenticationType.class;
                __info.setValue(merchantAuthentication);
                __soapReq.addProperty(__info);

                PropertyInfo __info1 = new PropertyInfo();
                __info1.namespace = "https://api.authorize.net/soap/v1/";
                __info1.name = "customerProfileId";
                __info1.type = PropertyInfo.LONG_CLASS;
                __info1.setValue(customerProfileId);
                __soapReq.addProperty(__info1);

                PropertyInfo __info2 = new PropertyInfo();
                __info2.namespace = "https://api.authorize.net/soap/v1/";
                __info2.name = "hostedProfileSettings";
                // VECTOR_CLASS marks the value as a list-typed element rather than a single
                // object.
                __info2.type = PropertyInfo.VECTOR_CLASS;
                __info2.setValue(hostedProfileSettings);
                __soapReq.addProperty(__info2);


                return __envelope;
            }
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception {
                return (GetHostedProfilePageResponseType)getResult(GetHostedProfilePageResponseType.class, (SoapObject)__result, "GetHostedProfilePageResult", __envelope);
            }
        }, "https://api.authorize.net/soap/v1/GetHostedProfilePage");
    }

    
    /**
     * Background wrapper for GetHostedProfilePage.
     */
    public AsyncTask GetHostedProfilePageAsync(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId, final ArrayOfSettingType hostedProfileSettings) {
        return executeAsync(new Functions.IFunc<GetHostedProfilePageResponseType>(){ 
            @Override
            public GetHostedProfilePageResponseType Func() throws Exception {
                return GetHostedProfilePage(merchantAuthentication, customerProfileId, hostedProfileSettings);
            }
        });
    }

    
		/**
		 * Sends credentials and a transaction id, and reads GetTransactionDetailsResult. Unlike
		 * the profile ids elsewhere in the class, this id is a String.
		 */
		public GetTransactionDetailsResponseType GetTransactionDetails(final MerchantAuthenticationType merchantAuthentication, final String transId) throws Exception {
			return (GetTransactionDetailsResponseType)execute(new IWcfMethod() {
				public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
					__envelope.addMapping("https://api.authorize.net/soap/v1/", "merchantAuthentication", new MerchantAuthenticationType().getClass());                SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/", "GetTransactionDetails");
					__envelope.setOutputSoapObject(__soapReq);

					
					PropertyInfo __info = new PropertyInfo();
					__info.namespace = "https://api.authorize.net/soap/v1/";
					__info.name = "merchantAuthentication";
					__info.type = MerchantAuthenticationType.class;
					__info.setValue(merchantAuthentication);
					__soapReq.addProperty(__info);

					PropertyInfo __info1 = new PropertyInfo();
					__info1.namespace = "https://api.authorize.net/soap/v1/";
					__info1.name = "transId";
					// STRING_CLASS matches the String parameter, so the id is written as text
					// exactly as given.
					__info1.type = PropertyInfo.STRING_CLASS;
					__info1.setValue(transId);
					__soapReq.addProperty(__info1);


					return __envelope;
				}
				public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception {
					return (GetTransactionDetailsResponseType)getResult(GetTransactionDetailsResponseType.class, (SoapObject)__result, "GetTransactionDetailsResult", __envelope);
				}
			}, "https://api.authorize.net/soap/v1/GetTransactionDetails");
		}

		
		/**
		 * Background wrapper for GetTransactionDetails.
		 */
		public AsyncTask GetTransactionDetailsAsync(final MerchantAuthenticationType merchantAuthentication, final String transId) {
			return executeAsync(new Functions.IFunc<GetTransactionDetailsResponseType>(){ 
				@Override
				public GetTransactionDetailsResponseType Func() throws Exception {
					return GetTransactionDetails(merchantAuthentication, transId);
				}
			});
		}

		
		/**
		 * Sends credentials plus a request object that carries the query fields, and reads
		 * GetSettledBatchListResult.
		 */
		public GetSettledBatchListResponseType GetSettledBatchList(final MerchantAuthenticationType merchantAuthentication, final GetSettledBatchListRequestType request) throws Exception {
			return (GetSettledBatchListResponseType)execute(new IWcfMethod() {
				public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
					__envelope.addMapping("https://api.authorize.net/soap/v1/", "merchantAuthentication", new MerchantAuthenticationType().getClass());
					// The request element is mapped per operation. The four reporting methods all
					// use the name request, each with a different class, which works because each
					// call has its own envelope.
					__envelope.addMapping("https://api.authorize.net/soap/v1/", "request", new GetSettledBatchListRequestType().getClass());                SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/", "GetSettledBatchList");
					__envelope.setOutputSoapObject(__soapReq);

					
					PropertyInfo __info = new PropertyInfo();
					__info.namespace = "https://api.authorize.net/soap/v1/";
					__info.name = "merchantAuthentication";
					__info.type = MerchantAuthenticationType.class;
					__info.setValue(merchantAuthentication);
					__soapReq.addProperty(__info);

					PropertyInfo __info1 = new PropertyInfo();
					__info1.namespace = "https://api.authorize.net/soap/v1/";
					__info1.name = "request";
					__info1.type = GetSettledBatchListRequestType.class;
					__info1.setValue(request);
					__soapReq.addProperty(__info1);


					return __envelope;
				}
				public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception {
					return (GetSettledBatchListResponseType)getResult(GetSettledBatchListResponseType.class, (SoapObject)__result, "GetSettledBatchListResult", __envelope);
				}
			}, "https://api.authorize.net/soap/v1/GetSettledBatchList");
		}

		
		/**
		 * Background wrapper for GetSettledBatchList.
		 */
		public AsyncTask GetSettledBatchListAsync(final MerchantAuthenticationType merchantAuthentication, final GetSettledBatchListRequestType request) {
			return executeAsync(new Functions.IFunc<GetSettledBatchListResponseType>(){ 
				@Override
				public GetSettledBatchListResponseType Func() throws Exception {
					return GetSettledBatchList(merchantAuthentication, request);
				}
			});
		}

		
		/**
		 * Same two-part shape as GetSettledBatchList, with a GetBatchStatisticsRequestType under
		 * the name request. The reply is read from GetBatchStatisticsResult.
		 */
		public GetBatchStatisticsResponseType GetBatchStatistics(final MerchantAuthenticationType merchantAuthentication, final GetBatchStatisticsRequestType request) throws Exception {
			return (GetBatchStatisticsResponseType)execute(new IWcfMethod() {
				public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
					__envelope.addMapping("https://api.authorize.net/soap/v1/", "merchantAuthentication", new MerchantAuthenticationType().getClass());
					__envelope.addMapping("https://api.authorize.net/soap/v1/", "request", new GetBatchStatisticsRequestType().getClass());                SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/", "GetBatchStatistics");
					__envelope.setOutputSoapObject(__soapReq);

					
					PropertyInfo __info = new PropertyInfo();
					__info.namespace = "https://api.authorize.net/soap/v1/";
					__info.name = "merchantAuthentication";
					__info.type = MerchantAuthenticationType.class;
					__info.setValue(merchantAuthentication);
					__soapReq.addProperty(__info);

					PropertyInfo __info1 = new PropertyInfo();
					__info1.namespace = "https://api.authorize.net/soap/v1/";
					__info1.name = "request";
					__info1.type = GetBatchStatisticsRequestType.class;
					__info1.setValue(request);
					__soapReq.addProperty(__info1);


					return __envelope;
				}
				public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception {
					return (GetBatchStatisticsResponseType)getResult(GetBatchStatisticsResponseType.class, (SoapObject)__result, "GetBatchStatisticsResult", __envelope);
				}
			}, "https://api.authorize.net/soap/v1/GetBatchStatistics");
		}

		
		/**
		 * Background wrapper for GetBatchStatistics.
		 */
		public AsyncTask GetBatchStatisticsAsync(final MerchantAuthenticationType merchantAuthentication, final GetBatchStatisticsRequestType request) {
			return executeAsync(new Functions.IFunc<GetBatchStatisticsResponseType>(){ 
				@Override
				public GetBatchStatisticsResponseType Func() throws Exception {
					return GetBatchStatistics(merchantAuthentication, request);
				}
			});
		}

		
		/**
		 * Sends credentials and a GetTransactionListRequestType under the name request, and reads
		 * GetTransactionListResult.
		 */
		public GetTransactionListResponseType GetTransactionList(final MerchantAuthenticationType merchantAuthentication, final GetTransactionListRequestType request) throws Exception {
			return (GetTransactionListResponseType)execute(new IWcfMethod() {
				public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
					__envelope.addMapping("https://api.authorize.net/soap/v1/", "merchantAuthentication", new MerchantAuthenticationType().getClass());
					__envelope.addMapping("https://api.authorize.net/soap/v1/", "request", new GetTransactionListRequestType().getClass());                SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/", "GetTransactionList");
					__envelope.setOutputSoapObject(__soapReq);

					
					PropertyInfo __info = new PropertyInfo();
					__info.namespace = "https://api.authorize.net/soap/v1/";
					__info.name = "merchantAuthentication";
					__info.type = MerchantAuthenticationType.class;
					__info.setValue(merchantAuthentication);
					__soapReq.addProperty(__info);

					PropertyInfo __info1 = new PropertyInfo();
					__info1.namespace = "https://api.authorize.net/soap/v1/";
					__info1.name = "request";
					__info1.type = GetTransactionListRequestType.class;
					__info1.setValue(request);
					__soapReq.addProperty(__info1);


					return __envelope;
				}
				public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception {
					return (GetTransactionListResponseType)getResult(GetTransactionListResponseType.class, (SoapObject)__result, "GetTransactionListResult", __envelope);
				}
			}, "https://api.authorize.net/soap/v1/GetTransactionList");
		}

		
		/**
		 * Background wrapper for GetTransactionList.
		 */
		public AsyncTask GetTransactionListAsync(final MerchantAuthenticationType merchantAuthentication, final GetTransactionListRequestType request) {
			return executeAsync(new Functions.IFunc<GetTransactionListResponseType>(){ 
				@Override
				public GetTransactionListResponseType Func() throws Exception {
					return GetTransactionList(merchantAuthentication, request);
				}
			});
		}

		
		/**
		 * Sends credentials and a GetUnsettledTransactionListRequestType under the name request,
		 * and reads GetUnsettledTransactionListResult.
		 */
		public GetUnsettledTransactionListResponseType GetUnsettledTransactionList(final MerchantAuthenticationType merchantAuthentication, final GetUnsettledTransactionListRequestType request) throws Exception {
			return (GetUnsettledTransactionListResponseType)execute(new IWcfMethod() {
				public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
					__envelope.addMapping("https://api.authorize.net/soap/v1/", "merchantAuthentication", new MerchantAuthenticationType().getClass());
					__envelope.addMapping("https://api.authorize.net/soap/v1/", "request", new GetUnsettledTransactionListRequestType().getClass());                SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/", "GetUnsettledTransactionList");
					__envelope.setOutputSoapObject(__soapReq);

					
					PropertyInfo __info = new PropertyInfo();
					__info.namespace = "https://api.authorize.net/soap/v1/";
					__info.name = "merchantAuthentication";
					__info.type = MerchantAuthenticationType.class;
					__info.setValue(merchantAuthentication);
					__soapReq.addProperty(__info);

					PropertyInfo __info1 = new PropertyInfo();
					__info1.namespace = "https://api.authorize.net/soap/v1/";
					__info1.name = "request";
					__info1.type = GetUnsettledTransactionListRequestType.class;
					__info1.setValue(request);
					__soapReq.addProperty(__info1);


					return __envelope;
				}
				public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception {
					return (GetUnsettledTransactionListResponseType)getResult(GetUnsettledTransactionListResponseType.class, (SoapObject)__result, "GetUnsettledTransactionListResult", __envelope);
				}
			}, "https://api.authorize.net/soap/v1/GetUnsettledTransactionList");
		}

		
		/**
		 * Background wrapper for GetUnsettledTransactionList.
		 */
		public AsyncTask GetUnsettledTransactionListAsync(final MerchantAuthenticationType merchantAuthentication, final GetUnsettledTransactionListRequestType request) {
			return executeAsync(new Functions.IFunc<GetUnsettledTransactionListResponseType>(){ 
				@Override
				public GetUnsettledTransactionListResponseType Func() throws Exception {
					return GetUnsettledTransactionList(merchantAuthentication, request);
				}
			});
		}


    /**
     * Runs one request from start to finish on the calling thread. It creates the transport, asks
     * wcfMethod for the envelope, sends it, and then either throws for a fault or returns what
     * wcfMethod.ProcessResult extracts. Exceptions from envelope building, transport or parsing
     * are not caught here, so they reach the caller or the AsyncTask's try block.
     */
    protected Object execute(IWcfMethod wcfMethod, String methodName) throws Exception
    {
    	Transport __httpTransport = createTransport();
    	
    	__httpTransport.debug = this.enableLogging;
    	// The envelope is built after the transport exists, so an exception thrown while building
    	// it, such as a null enum, leaves the created transport unused.
    	ExtendedSoapSerializationEnvelope __envelope = wcfMethod.CreateSoapEnvelope();

        // Blocks until the reply is parsed or the timeout expires.
        sendRequest(methodName, __envelope, __httpTransport);
        
        // The transport stores the parsed reply body in bodyIn, which may be the response element
        // or a SoapFault.
        Object __retObj = __envelope.bodyIn;
        if (__retObj instanceof SoapFault)
        {
        	SoapFault __fault = (SoapFault)__retObj;
            // The fault becomes an ordinary exception carrying the fault string, so callers handle
            // service faults and transport failures the same way.
            Exception __result = convertToException(__fault, __envelope);
            throw __result;
        }
        else
        {
        	// Any body that is not a fault is treated as the response element for ProcessResult.
        	SoapObject __result = (SoapObject)__retObj;
            __retObj = wcfMethod.ProcessResult(__envelope, __result);
        }
        
        // Returns whatever getResult produced, which can be null when the expected result element
        // is absent.
        return __retObj;
    }
    
    /**
     * Runs func on a background thread and reports through callback. Starting fires on the thread
     * that calls this method, before the work begins. Completed fires on the main thread with an
     * OperationResult holding either the value or the exception. The task is started before it is
     * returned.
     */
    protected <T> AsyncTask executeAsync(final Functions.IFunc<T> func) {    	
		// The task takes no input or progress values, and its result type wraps both success and
		// failure.
		AsyncTask task = new AsyncTask<Void, Void, OperationResult<T>>() {
			
			@Override
			protected void onPreExecute() {
				
				// callback must be non-null at this point, or the task fails before its background
				// work is scheduled.
				callback.Starting();
			}
			
			
			  @Override
			  protected OperationResult<T> doInBackground(Void... params) { 
				  
				  // A fresh holder per run, so Result and Exception start empty and exactly one of
				  // them is set below.
				  OperationResult<T> result = new OperationResult<T>();
		            try {
		                
		            	// func already returns T, so this cast changes nothing at run time.
		            	result.Result = (T)func.Func();
		            } catch (Exception ex) {
		            	
		            	// The stack trace is printed to standard error and the exception is kept
		            	// for the callback, so nothing is thrown across the thread boundary.
		            	ex.printStackTrace();
		                // On failure Result stays null, so receivers should check Exception before
		                // reading Result.
		                result.Exception = ex;
		            }
		            return result;
			  }
			  
			  @Override 
			  protected void onPostExecute(OperationResult<T> result) {
				  
				  // Runs on the main thread after doInBackground returns, so the listener can
				  // update the UI directly.
				  callback.Completed(result);
			  }
		}.execute();
		

		 // The raw AsyncTask is returned already executing, so callers can keep it to check its
		 // status or cancel it.
		 return task;
    }

    /**
     * The contract each operation supplies to execute. CreateSoapEnvelope builds the request
     * before sending, and ProcessResult turns a non-fault body into the typed response.
     */
    interface IWcfMethod
    {
        /**
         * Must return an envelope whose output object is set, because sendRequest serializes
         * whatever the envelope holds.
         */
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception;
        /**
         * Receives the same envelope that was sent, so conversions can use the type mappings
         * registered while building it.
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception;
    }

	/**
	 * Only the fault string is kept. The envelope parameter is not read, and fault code and detail
	 * are dropped.
	 */
	Exception convertToException(SoapFault fault, ExtendedSoapSerializationEnvelope envelope) {
		return new Exception(fault.faultstring);
	}
	
    
	// Sends a GetCustomerProfile request, passing transId as the customer profile id.
	public GetCustomerProfileResponseType GetCustomerProfileTransaction(final MerchantAuthenticationType merchant, final Long transId) throws Exception {
	        // Uses the GetCustomerProfile SOAP action and result element, so its response is
	        // parsed exactly like GetCustomerProfile.
	        return (GetCustomerProfileResponseType)execute(new IWcfMethod() {
	            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
	                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	                __envelope.addMapping("https://api.authorize.net/soap/v1/", "merchantAuthentication", new MerchantAuthenticationType().getClass());                SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/", "GetCustomerProfile");
	                __envelope.setOutputSoapObject(__soapReq);

	                
	                PropertyInfo __info = new PropertyInfo();
	                __info.namespace = "https://api.authorize.net/soap/v1/";
	                __info.name = "merchantAuthentication";
	                __info.type = MerchantAuthenticationType.class;
	                __info.setValue(merchant);
	                __soapReq.addProperty(__info);

	                PropertyInfo __info1 = new PropertyInfo();
	                __info1.namespace = "https://api.authorize.net/soap/v1/";
	                __info1.name = "customerProfileId";
	                __info1.type = PropertyInfo.LONG_CLASS;
	                // The value sent as customerProfileId is whatever the caller passes as
	                // transId, written as a long.
	                __info1.setValue(transId);
	                __soapReq.addProperty(__info1);


	                return __envelope;
	            }
	            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception {
	                return (GetCustomerProfileResponseType)getResult(GetCustomerProfileResponseType.class, (SoapObject)__result, "GetCustomerProfileResult", __envelope);
	            }
	        }, "https://api.authorize.net/soap/v1/GetCustomerProfile");
	    }


}
