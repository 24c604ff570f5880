/*
 * Turns each remote SOAP payment operation into a Java method: it builds a request envelope, posts
 * it over HTTP with ksoap2, and converts the named result element into a typed response object.
 * Each synchronous operation hands an anonymous IWcfMethod to execute. execute calls
 * CreateSoapEnvelope, then sendRequest, then either throws on a SoapFault or passes the body to
 * ProcessResult, which relies on getResult. Each ...Async twin runs its synchronous partner inside
 * an AsyncTask built by executeAsync and reports progress through the IServiceEvents callback. The
 * url, timeOut, httpHeaders and enableLogging fields are read again on every call, so a change
 * affects only requests that start afterwards.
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
 * Holds only the connection settings that all operations share. execute builds a new transport and
 * envelope for every call, so no request state is kept between calls and no cleanup is needed
 * after one.
 */
public class ServiceSoap12
{
    /**
     * execute copies this onto transport.debug before each request. ksoap2 then keeps the raw
     * request and response text on that transport object, which exists only for that one call.
     */
    public boolean enableLogging;

    /**
     * This list is passed unchanged to transport.call on every request of every operation. It
     * stays null until a caller assigns it. The same list is read from AsyncTask background
     * threads, so changing it while an async call is running races with that call.
     */
    public List<HeaderProperty> httpHeaders;

    /**
     * Default endpoint that createTransport reads at each call. The two longer constructors
     * replace it, and the field is package-visible, so code in the same package can also change it
     * between calls.
     */
    String url = "https://api.authorize.net/soap/v1/Service.asmx";
    /**
     * Transport timeout in milliseconds: 60000 is 60 seconds. createTransport passes it straight
     * to HttpTransportSE, and only the three-argument constructor overrides it.
     */
    int timeOut = 60000;

    /**
     * Receives Starting before and Completed after every async operation. It is null after the
     * no-argument constructor, so any ...Async method then throws NullPointerException in
     * onPreExecute.
     */
    IServiceEvents callback;

    /**
     * Keeps the default endpoint and timeout and sets no callback, so an instance built this way
     * suits the synchronous operations only.
     */
    public ServiceSoap12()
    {
    }

    /// Constructor
    public ServiceSoap12(IServiceEvents callback)
    {
        // Only the callback is set here. The endpoint and the 60000 ms timeout keep their field
        // defaults.
        this.callback = callback;
    }

    /// Constructor
    public ServiceSoap12(IServiceEvents callback, String url)
    {
        this.callback = callback;
        // The endpoint is taken from the caller, while the timeout stays at its 60000 ms default.
        // A null url is stored as given and surfaces only when createTransport builds the
        // transport.
        this.url = url;
    }

    /// Constructor
    public ServiceSoap12(IServiceEvents callback, String url, int timeOut)
    {
        this.callback = callback;
        this.url = url;
        // Every setting comes from the caller. timeOut is in milliseconds, like the default, so
        // passing 30 means 30 ms, not 30 seconds.
        this.timeOut = timeOut;
    }

    /// Creates the HTTP transport
    protected Transport createTransport()
    {
        // execute calls this once per operation, so every request gets its own HttpTransportSE
        // built from the current url and timeOut. A subclass can override it to supply another
        // Transport, and the rest of the request path stays the same.
        return new HttpTransportSE(url,timeOut);
    }

    /// Created Custom Envelopes
    protected ExtendedSoapSerializationEnvelope createEnvelope()
    {
        // Every CreateSoapEnvelope starts from a new envelope, so type mappings and response
        // bodies from one call never carry into the next. A subclass can override this to give
        // every operation a customised envelope.
        return new ExtendedSoapSerializationEnvelope();
    }

    /// Sends Soap Requests
    protected void sendRequest(String methodName,ExtendedSoapSerializationEnvelope envelope,Transport transport) throws Exception
    {
        // methodName carries the full SOAP action URI that each operation passes to execute, not
        // the bare operation name. ksoap2's call serialises the envelope, posts it with
        // httpHeaders, and parses the reply into envelope.bodyIn. Network, timeout and parse
        // errors are thrown from here and pass up through execute unchanged.
        transport.call(methodName, envelope, httpHeaders);
    }

    /// Parses Results
    Object getResult(Class destObj,SoapObject source,String resultName,ExtendedSoapSerializationEnvelope __envelope) throws Exception
    {
        // The result is looked up two ways. First as a child property of source named resultName,
        // then as source itself when the body's own element has that name. If neither matches,
        // null is returned without any exception. Example for IsAlive: if the body holds a child
        // IsAliveResult, that child goes to __envelope.get with ANetApiResponseType.class. If the
        // body element is itself named IsAliveResult, the whole body is converted instead.
        Object retObj = null;
        if (source.hasProperty(resultName))
        {
            // getProperty is reached only after hasProperty confirmed the name, so it cannot fail
            // on an unknown property here.
            Object j = source.getProperty(resultName);
            // A present but empty result element can come back as null. In that case retObj stays
            // null instead of null being passed to the envelope's converter.
            if (j!=null)
            {
                // The raw property, which may be a SoapObject or a primitive wrapper, is handed to
                // the envelope to be turned into an instance of destObj.
                retObj = __envelope.get(j,destObj);
            }
        }
        else if (source.getName().equals(resultName))
        {
            // Covers responses where the body element is itself the result element. The whole
            // SoapObject is then converted, not one of its children.
            retObj = __envelope.get(source,destObj);
        }

        // Callers cast this value directly. A null passes the cast without error, so every public
        // operation can return null when the expected result element is absent.
        return retObj;
    }

    /**
     * Sends an empty request with no arguments and no type mappings, because nothing complex has
     * to be serialised. The reply is read from the IsAliveResult element.
     */
    public ANetApiResponseType IsAlive() throws Exception
    {
        // The second argument to execute becomes the SOAP action sent with the request. Every
        // operation forms it the same way: the service namespace string followed by the operation
        // name.
        return (ANetApiResponseType)this.execute(
            new IWcfMethod()
            {
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
                {
                    // Every envelope is built through createEnvelope and never directly, so a
                    // subclass that overrides createEnvelope affects this operation too.
                    ExtendedSoapSerializationEnvelope __envelope = createEnvelope();

                    // The request element's namespace and local name must match the operation
                    // exactly. The service identifies the operation from this element, together
                    // with the SOAP action.
                    SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/","IsAlive");
                    // The SoapObject becomes the body to be written out. Any properties added to
                    // it afterwards are still sent, because the envelope keeps a reference and
                    // serialises only during sendRequest.
                    __envelope.setOutputSoapObject(__soapReq);
                    return __envelope;
                }

                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,SoapObject __result) throws Exception
                {
                    // The result element name is always the operation name plus "Result". A
                    // misspelt name here makes getResult return null, and the caller gets null
                    // instead of an error.
                    return (ANetApiResponseType)getResult(ANetApiResponseType.class,__result,"IsAliveResult",__envelope);
                }
            },"https://api.authorize.net/soap/v1/IsAlive");
    }

    /**
     * Returns an AsyncTask that has already been started. The typed response does not come back
     * through the returned task. It reaches callback.Completed inside an OperationResult, together
     * with any exception.
     */
    public AsyncTask IsAliveAsync()
    {
        return this.executeAsync(
                new Functions.IFunc<ANetApiResponseType>()
                {
                    public ANetApiResponseType Func() throws Exception
                    {
                        // Runs on the AsyncTask background thread, so the blocking network call
                        // stays off the thread that started it. Any exception is caught in
                        // executeAsync's doInBackground and never reaches this caller.
                        return IsAlive();
                    }
                });
    }

    /**
     * Sends only the merchant credentials, so it exercises authentication alone. The service's
     * answer arrives in the AuthenticateTestResult element.
     */
    public ANetApiResponseType AuthenticateTest(final MerchantAuthenticationType merchantAuthentication) throws Exception
    {
        return (ANetApiResponseType)this.execute(
            new IWcfMethod()
            {
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
                {
                    ExtendedSoapSerializationEnvelope __envelope = createEnvelope();

                    // Registers which Java class the merchantAuthentication element in the service
                    // namespace maps to, so the envelope can write it out. new
                    // MerchantAuthenticationType().getClass() yields the same class object as
                    // MerchantAuthenticationType.class, but it needs a public no-argument
                    // constructor to compile.
                    __envelope.addMapping("https://api.authorize.net/soap/v1/","merchantAuthentication",new MerchantAuthenticationType().getClass());

                    SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/","AuthenticateTest");
                    __envelope.setOutputSoapObject(__soapReq);
                    // Each argument travels as a PropertyInfo. Its namespace and name become the
                    // XML element, and its type tells the serialiser how to marshal the value.
                    PropertyInfo __merchantAuthenticationPI = new PropertyInfo();
                    __merchantAuthenticationPI.namespace = "https://api.authorize.net/soap/v1/";
                    __merchantAuthenticationPI.name = "merchantAuthentication";
                    __merchantAuthenticationPI.type = MerchantAuthenticationType.class;
                    // Only a reference to merchantAuthentication is stored. Serialisation happens
                    // later, in sendRequest, so changing the object before the request is written
                    // changes what is sent. This matters most for the async variant, whose request
                    // runs on another thread.
                    __merchantAuthenticationPI.setValue(merchantAuthentication);
                    // Elements appear in the request body in the order addProperty is called. Keep
                    // that order matching the operation's parameter order when adding or moving
                    // arguments.
                    __soapReq.addProperty(__merchantAuthenticationPI);
                    return __envelope;
                }

                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,SoapObject __result) throws Exception
                {
                    return (ANetApiResponseType)getResult(ANetApiResponseType.class,__result,"AuthenticateTestResult",__envelope);
                }
            },"https://api.authorize.net/soap/v1/AuthenticateTest");
    }

    /**
     * The final parameters are captured by the anonymous IFunc and read only when the background
     * thread runs. The callback therefore sees the credentials as they are at that moment, not at
     * the time of the call.
     */
    public AsyncTask AuthenticateTestAsync(final MerchantAuthenticationType merchantAuthentication)
    {
        return this.executeAsync(
                new Functions.IFunc<ANetApiResponseType>()
                {
                    public ANetApiResponseType Func() throws Exception
                    {
                        return AuthenticateTest(merchantAuthentication);
                    }
                });
    }

    /**
     * Takes two complex arguments, credentials and the subscription, and registers both with the
     * envelope before adding them. The reply is read as ARBCreateSubscriptionResponseType.
     */
    public ARBCreateSubscriptionResponseType ARBCreateSubscription(final MerchantAuthenticationType merchantAuthentication, final ARBSubscriptionType subscription) throws Exception
    {
        return (ARBCreateSubscriptionResponseType)this.execute(
            new IWcfMethod()
            {
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
                {
                    ExtendedSoapSerializationEnvelope __envelope = createEnvelope();

                    __envelope.addMapping("https://api.authorize.net/soap/v1/","merchantAuthentication",new MerchantAuthenticationType().getClass());
                    // Each complex argument needs both an addMapping entry and a PropertyInfo.
                    // Adding a new complex parameter with only one of the two leaves its element
                    // unmapped for the serialiser.
                    __envelope.addMapping("https://api.authorize.net/soap/v1/","subscription",new ARBSubscriptionType().getClass());

                    SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/","ARBCreateSubscription");
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __merchantAuthenticationPI = new PropertyInfo();
                    __merchantAuthenticationPI.namespace = "https://api.authorize.net/soap/v1/";
                    __merchantAuthenticationPI.name = "merchantAuthentication";
                    __merchantAuthenticationPI.type = MerchantAuthenticationType.class;
                    __merchantAuthenticationPI.setValue(merchantAuthentication);
                    __soapReq.addProperty(__merchantAuthenticationPI);
                    PropertyInfo __subscriptionPI = new PropertyInfo();
                    __subscriptionPI.namespace = "https://api.authorize.net/soap/v1/";
                    __subscriptionPI.name = "subscription";
                    // The subscription is declared with its concrete class as type. Together with
                    // the mapping above, this lets the envelope write its fields as nested
                    // elements.
                    __subscriptionPI.type = ARBSubscriptionType.class;
                    __subscriptionPI.setValue(subscription);
                    __soapReq.addProperty(__subscriptionPI);
                    return __envelope;
                }

                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception
                {
                    return (ARBCreateSubscriptionResponseType)getResult(ARBCreateSubscriptionResponseType.class,__result,"ARBCreateSubscriptionResult",__envelope);
                }
            },"https://api.authorize.net/soap/v1/ARBCreateSubscription");
    }

    /**
     * Forwards both arguments unchanged to ARBCreateSubscription on a background thread. The
     * response or exception reaches callback.Completed in an OperationResult.
     */
    public AsyncTask ARBCreateSubscriptionAsync(final MerchantAuthenticationType merchantAuthentication, final ARBSubscriptionType subscription)
    {
        return this.executeAsync(
                new Functions.IFunc<ARBCreateSubscriptionResponseType>()
                {
                    public ARBCreateSubscriptionResponseType Func() throws Exception
                    {
                        return ARBCreateSubscription(merchantAuthentication, subscription);
                    }
                });
    }

    /**
     * Updates a subscription identified by subscriptionId. The three elements are sent in this
     * order: credentials, id, subscription. The id is a boxed Long, so it may be null when passed
     * in.
     */
    public ARBUpdateSubscriptionResponseType ARBUpdateSubscription(final MerchantAuthenticationType merchantAuthentication, final Long subscriptionId, final ARBSubscriptionType subscription) throws Exception
    {
        return (ARBUpdateSubscriptionResponseType)this.execute(
            new IWcfMethod()
            {
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
                {
                    ExtendedSoapSerializationEnvelope __envelope = createEnvelope();

                    // The id needs no mapping because it is sent as a simple long value. Only the
                    // two complex types are registered.
                    __envelope.addMapping("https://api.authorize.net/soap/v1/","merchantAuthentication",new MerchantAuthenticationType().getClass());
                    __envelope.addMapping("https://api.authorize.net/soap/v1/","subscription",new ARBSubscriptionType().getClass());

                    SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/","ARBUpdateSubscription");
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __merchantAuthenticationPI = new PropertyInfo();
                    __merchantAuthenticationPI.namespace = "https://api.authorize.net/soap/v1/";
                    __merchantAuthenticationPI.name = "merchantAuthentication";
                    __merchantAuthenticationPI.type = MerchantAuthenticationType.class;
                    __merchantAuthenticationPI.setValue(merchantAuthentication);
                    __soapReq.addProperty(__merchantAuthenticationPI);
                    PropertyInfo __subscriptionIdPI = new PropertyInfo();
                    __subscriptionIdPI.namespace = "https://api.authorize.net/soap/v1/";
                    __subscriptionIdPI.name = "subscriptionId";
                    // LONG_CLASS makes ksoap2 write the id as a simple long element instead of a
                    // complex object. All the numeric id parameters in this class use the same
                    // type.
                    __subscriptionIdPI.type = PropertyInfo.LONG_CLASS;
                    __subscriptionIdPI.setValue(subscriptionId);
                    __soapReq.addProperty(__subscriptionIdPI);
                    PropertyInfo __subscriptionPI = new PropertyInfo();
                    __subscriptionPI.namespace = "https://api.authorize.net/soap/v1/";
                    __subscriptionPI.name = "subscription";
                    __subscriptionPI.type = ARBSubscriptionType.class;
                    __subscriptionPI.setValue(subscription);
                    __soapReq.addProperty(__subscriptionPI);
                    return __envelope;
                }

                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception
                {
                    return (ARBUpdateSubscriptionResponseType)getResult(ARBUpdateSubscriptionResponseType.class,__result,"ARBUpdateSubscriptionResult",__envelope);
                }
            },"https://api.authorize.net/soap/v1/ARBUpdateSubscription");
    }

    public AsyncTask ARBUpdateSubscriptionAsync(final MerchantAuthenticationType merchantAuthentication, final Long subscriptionId, final ARBSubscriptionType subscription)
    {
        return this.executeAsync(
                new Functions.IFunc<ARBUpdateSubscriptionResponseType>()
                {
                    public ARBUpdateSubscriptionResponseType Func() throws Exception
                    {
                        // The same three arguments, captured as final locals, are passed straight
                        // through to the synchronous update.
                        return ARBUpdateSubscription(merchantAuthentication, subscriptionId, subscription);
                    }
                });
    }

    /**
     * Cancels the subscription with the given id. The request carries credentials and
     * subscriptionId only, so only the credentials type is mapped.
     */
    public ARBCancelSubscriptionResponseType ARBCancelSubscription(final MerchantAuthenticationType merchantAuthentication, final Long subscriptionId) throws Exception
    {
        return (ARBCancelSubscriptionResponseType)this.execute(
            new IWcfMethod()
            {
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
                {
                    ExtendedSoapSerializationEnvelope __envelope = createEnvelope();

                    __envelope.addMapping("https://api.authorize.net/soap/v1/","merchantAuthentication",new MerchantAuthenticationType().getClass());

                    SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/","ARBCancelSubscription");
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __merchantAuthenticationPI = new PropertyInfo();
                    __merchantAuthenticationPI.namespace = "https://api.authorize.net/soap/v1/";
                    __merchantAuthenticationPI.name = "merchantAuthentication";
                    __merchantAuthenticationPI.type = MerchantAuthenticationType.class;
                    __merchantAuthenticationPI.setValue(merchantAuthentication);
                    __soapReq.addProperty(__merchantAuthenticationPI);
                    PropertyInfo __subscriptionIdPI = new PropertyInfo();
                    __subscriptionIdPI.namespace = "https://api.authorize.net/soap/v1/";
                    __subscriptionIdPI.name = "subscriptionId";
                    __subscriptionIdPI.type = PropertyInfo.LONG_CLASS;
                    __subscriptionIdPI.setValue(subscriptionId);
                    // Second and last element of the cancel request. The service expects no
                    // further arguments for this operation.
                    __soapReq.addProperty(__subscriptionIdPI);
                    return __envelope;
                }

                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception
                {
                    return (ARBCancelSubscriptionResponseType)getResult(ARBCancelSubscriptionResponseType.class,__result,"ARBCancelSubscriptionResult",__envelope);
                }
            },"https://api.authorize.net/soap/v1/ARBCancelSubscription");
    }

    /**
     * The task runs ARBCancelSubscription once. A failure does not retry: it ends up in
     * OperationResult.Exception and is delivered through Completed.
     */
    public AsyncTask ARBCancelSubscriptionAsync(final MerchantAuthenticationType merchantAuthentication, final Long subscriptionId)
    {
        return this.executeAsync(
                new Functions.IFunc<ARBCancelSubscriptionResponseType>()
                {
                    public ARBCancelSubscriptionResponseType Func() throws Exception
                    {
                        return ARBCancelSubscription(merchantAuthentication, subscriptionId);
                    }
                });
    }

    /**
     * Same request shape as the cancel operation, credentials plus subscriptionId, but sent under
     * a different element name and SOAP action. The reply is read from
     * ARBGetSubscriptionStatusResult.
     */
    public ARBGetSubscriptionStatusResponseType ARBGetSubscriptionStatus(final MerchantAuthenticationType merchantAuthentication, final Long subscriptionId) throws Exception
    {
        return (ARBGetSubscriptionStatusResponseType)this.execute(
            new IWcfMethod()
            {
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
                {
                    ExtendedSoapSerializationEnvelope __envelope = createEnvelope();

                    __envelope.addMapping("https://api.authorize.net/soap/v1/","merchantAuthentication",new MerchantAuthenticationType().getClass());

                    SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/","ARBGetSubscriptionStatus");
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __merchantAuthenticationPI = new PropertyInfo();
                    __merchantAuthenticationPI.namespace = "https://api.authorize.net/soap/v1/";
                    __merchantAuthenticationPI.name = "merchantAuthentication";
                    __merchantAuthenticationPI.type = MerchantAuthenticationType.class;
                    __merchantAuthenticationPI.setValue(merchantAuthentication);
                    __soapReq.addProperty(__merchantAuthenticationPI);
                    PropertyInfo __subscriptionIdPI = new PropertyInfo();
                    __subscriptionIdPI.namespace = "https://api.authorize.net/soap/v1/";
                    __subscriptionIdPI.name = "subscriptionId";
                    __subscriptionIdPI.type = PropertyInfo.LONG_CLASS;
                    __subscriptionIdPI.setValue(subscriptionId);
                    __soapReq.addProperty(__subscriptionIdPI);
                    return __envelope;
                }

                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception
                {
                    // A response missing ARBGetSubscriptionStatusResult yields null here, so
                    // callers should check for null before reading the status.
                    return (ARBGetSubscriptionStatusResponseType)getResult(ARBGetSubscriptionStatusResponseType.class,__result,"ARBGetSubscriptionStatusResult",__envelope);
                }
            },"https://api.authorize.net/soap/v1/ARBGetSubscriptionStatus");
    }

    /**
     * Same as the other async wrappers: the status type arrives in callback.Completed, and the
     * returned task only allows the run to be tracked or cancelled.
     */
    public AsyncTask ARBGetSubscriptionStatusAsync(final MerchantAuthenticationType merchantAuthentication, final Long subscriptionId)
    {
        return this.executeAsync(
                new Functions.IFunc<ARBGetSubscriptionStatusResponseType>()
                {
                    public ARBGetSubscriptionStatusResponseType Func() throws Exception
                    {
                        return ARBGetSubscriptionStatus(merchantAuthentication, subscriptionId);
                    }
                });
    }

    /**
     * Creates a customer profile from profile. validationMode is sent as text rather than as an
     * enum type. A null validationMode throws NullPointerException while the envelope is being
     * built, before any request is sent.
     */
    public CreateCustomerProfileResponseType CreateCustomerProfile(final MerchantAuthenticationType merchantAuthentication, final CustomerProfileType profile, final Enums.ValidationModeEnum validationMode) throws Exception
    {
        return (CreateCustomerProfileResponseType)this.execute(
            new IWcfMethod()
            {
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
                {
                    ExtendedSoapSerializationEnvelope __envelope = createEnvelope();

                    __envelope.addMapping("https://api.authorize.net/soap/v1/","merchantAuthentication",new MerchantAuthenticationType().getClass());
                    // The profile is mapped, but validationMode is not, because it goes out as a
                    // string property.
                    __envelope.addMapping("https://api.authorize.net/soap/v1/","profile",new CustomerProfileType().getClass());

                    SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/","CreateCustomerProfile");
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __merchantAuthenticationPI = new PropertyInfo();
                    __merchantAuthenticationPI.namespace = "https://api.authorize.net/soap/v1/";
                    __merchantAuthenticationPI.name = "merchantAuthentication";
                    __merchantAuthenticationPI.type = MerchantAuthenticationType.class;
                    __merchantAuthenticationPI.setValue(merchantAuthentication);
                    __soapReq.addProperty(__merchantAuthenticationPI);
                    PropertyInfo __profilePI = new PropertyInfo();
                    __profilePI.namespace = "https://api.authorize.net/soap/v1/";
                    __profilePI.name = "profile";
                    __profilePI.type = CustomerProfileType.class;
                    __profilePI.setValue(profile);
                    __soapReq.addProperty(__profilePI);
                    PropertyInfo __validationModePI = new PropertyInfo();
                    __validationModePI.namespace = "https://api.authorize.net/soap/v1/";
                    __validationModePI.name = "validationMode";
                    // STRING_CLASS with the value of validationMode.toString() means the service
                    // receives exactly what the enum's toString returns. Any change to that method
                    // changes the wire value.
                    __validationModePI.type = PropertyInfo.STRING_CLASS;
                    __validationModePI.setValue(validationMode.toString());
                    __soapReq.addProperty(__validationModePI);
                    return __envelope;
                }

                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception
                {
                    return (CreateCustomerProfileResponseType)getResult(CreateCustomerProfileResponseType.class,__result,"CreateCustomerProfileResult",__envelope);
                }
            },"https://api.authorize.net/soap/v1/CreateCustomerProfile");
    }

    /**
     * Because validationMode.toString() runs inside the background Func, a null enum here surfaces
     * as an exception in OperationResult, not at the call site.
     */
    public AsyncTask CreateCustomerProfileAsync(final MerchantAuthenticationType merchantAuthentication, final CustomerProfileType profile, final Enums.ValidationModeEnum validationMode)
    {
        return this.executeAsync(
                new Functions.IFunc<CreateCustomerProfileResponseType>()
                {
                    public CreateCustomerProfileResponseType Func() throws Exception
                    {
                        return CreateCustomerProfile(merchantAuthentication, profile, validationMode);
                    }
                });
    }

    /**
     * Adds a payment profile under an existing customer profile. The four elements go out in this
     * order: credentials, customerProfileId, paymentProfile, validationMode. Only the credentials
     * and payment profile types are mapped.
     */
    public CreateCustomerPaymentProfileResponseType CreateCustomerPaymentProfile(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId, final CustomerPaymentProfileType paymentProfile, final Enums.ValidationModeEnum validationMode) throws Exception
    {
        return (CreateCustomerPaymentProfileResponseType)this.execute(
            new IWcfMethod()
            {
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
                {
                    ExtendedSoapSerializationEnvelope __envelope = createEnvelope();

                    __envelope.addMapping("https://api.authorize.net/soap/v1/","merchantAuthentication",new MerchantAuthenticationType().getClass());
                    __envelope.addMapping("https://api.authorize.net/soap/v1/","paymentProfile",new CustomerPaymentProfileType().getClass());

                    SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/","CreateCustomerPaymentProfile");
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __merchantAuthenticationPI = new PropertyInfo();
                    __merchantAuthenticationPI.namespace = "https://api.authorize.net/soap/v1/";
                    __merchantAuthenticationPI.name = "merchantAuthentication";
                    __merchantAuthenticationPI.type = MerchantAuthenticationType.class;
                    __merchantAuthenticationPI.setValue(merchantAuthentication);
                    __soapReq.addProperty(__merchantAuthenticationPI);
                    // The parent profile id is added before the payment profile itself, following
                    // the parameter order of the operation.
                    PropertyInfo __customerProfileIdPI = new PropertyInfo();
                    __customerProfileIdPI.namespace = "https://api.authorize.net/soap/v1/";
                    __customerProfileIdPI.name = "customerProfileId";
                    __customerProfileIdPI.type = PropertyInfo.LONG_CLASS;
                    __customerProfileIdPI.setValue(customerProfileId);
                    __soapReq.addProperty(__customerProfileIdPI);
                    PropertyInfo __paymentProfilePI = new PropertyInfo();
                    __paymentProfilePI.namespace = "https://api.authorize.net/soap/v1/";
                    __paymentProfilePI.name = "paymentProfile";
                    __paymentProfilePI.type = CustomerPaymentProfileType.class;
                    __paymentProfilePI.setValue(paymentProfile);
                    __soapReq.addProperty(__paymentProfilePI);
                    PropertyInfo __validationModePI = new PropertyInfo();
                    __validationModePI.namespace = "https://api.authorize.net/soap/v1/";
                    __validationModePI.name = "validationMode";
                    __validationModePI.type = PropertyInfo.STRING_CLASS;
                    // As in CreateCustomerProfile, the enum is converted to text here, and a null
                    // value fails before sending.
                    __validationModePI.setValue(validationMode.toString());
                    __soapReq.addProperty(__validationModePI);
                    return __envelope;
                }

                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception
                {
                    return (CreateCustomerPaymentProfileResponseType)getResult(CreateCustomerPaymentProfileResponseType.class,__result,"CreateCustomerPaymentProfileResult",__envelope);
                }
            },"https://api.authorize.net/soap/v1/CreateCustomerPaymentProfile");
    }

    /**
     * Four arguments are captured and forwarded. The callback's Completed receives either a
     * CreateCustomerPaymentProfileResponseType or the exception from any stage of the request.
     */
    public AsyncTask CreateCustomerPaymentProfileAsync(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId, final CustomerPaymentProfileType paymentProfile, final Enums.ValidationModeEnum validationMode)
    {
        return this.executeAsync(
                new Functions.IFunc<CreateCustomerPaymentProfileResponseType>()
                {
                    public CreateCustomerPaymentProfileResponseType Func() throws Exception
                    {
                        return CreateCustomerPaymentProfile(merchantAuthentication, customerProfileId, paymentProfile, validationMode);
                    }
                });
    }

    /**
     * Adds a shipping address under the customer profile given by customerProfileId. The address
     * is a complex value and is registered under the element name "address".
     */
    public CreateCustomerShippingAddressResponseType CreateCustomerShippingAddress(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId, final CustomerAddressType address) throws Exception
    {
        return (CreateCustomerShippingAddressResponseType)this.execute(
            new IWcfMethod()
            {
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
                {
                    ExtendedSoapSerializationEnvelope __envelope = createEnvelope();

                    __envelope.addMapping("https://api.authorize.net/soap/v1/","merchantAuthentication",new MerchantAuthenticationType().getClass());
                    // The mapping key is the element name "address", which must equal the
                    // PropertyInfo name set below for the two to correspond.
                    __envelope.addMapping("https://api.authorize.net/soap/v1/","address",new CustomerAddressType().getClass());

                    SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/","CreateCustomerShippingAddress");
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __merchantAuthenticationPI = new PropertyInfo();
                    __merchantAuthenticationPI.namespace = "https://api.authorize.net/soap/v1/";
                    __merchantAuthenticationPI.name = "merchantAuthentication";
                    __merchantAuthenticationPI.type = MerchantAuthenticationType.class;
                    __merchantAuthenticationPI.setValue(merchantAuthentication);
                    __soapReq.addProperty(__merchantAuthenticationPI);
                    PropertyInfo __customerProfileIdPI = new PropertyInfo();
                    __customerProfileIdPI.namespace = "https://api.authorize.net/soap/v1/";
                    __customerProfileIdPI.name = "customerProfileId";
                    __customerProfileIdPI.type = PropertyInfo.LONG_CLASS;
                    __customerProfileIdPI.setValue(customerProfileId);
                    __soapReq.addProperty(__customerProfileIdPI);
                    PropertyInfo __addressPI = new PropertyInfo();
                    __addressPI.namespace = "https://api.authorize.net/soap/v1/";
                    __addressPI.name = "address";
                    __addressPI.type = CustomerAddressType.class;
                    __addressPI.setValue(address);
                    __soapReq.addProperty(__addressPI);
                    return __envelope;
                }

                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception
                {
                    return (CreateCustomerShippingAddressResponseType)getResult(CreateCustomerShippingAddressResponseType.class,__result,"CreateCustomerShippingAddressResult",__envelope);
                }
            },"https://api.authorize.net/soap/v1/CreateCustomerShippingAddress");
    }

    /**
     * Passes the profile id and address straight through to CreateCustomerShippingAddress on the
     * background thread.
     */
    public AsyncTask CreateCustomerShippingAddressAsync(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId, final CustomerAddressType address)
    {
        return this.executeAsync(
                new Functions.IFunc<CreateCustomerShippingAddressResponseType>()
                {
                    public CreateCustomerShippingAddressResponseType Func() throws Exception
                    {
                        return CreateCustomerShippingAddress(merchantAuthentication, customerProfileId, address);
                    }
                });
    }

    /**
     * Reads one customer profile by id. Only credentials are mapped. The returned profile comes
     * from converting the GetCustomerProfileResult element.
     */
    public GetCustomerProfileResponseType GetCustomerProfile(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId) throws Exception
    {
        return (GetCustomerProfileResponseType)this.execute(
            new IWcfMethod()
            {
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
                {
                    ExtendedSoapSerializationEnvelope __envelope = createEnvelope();

                    __envelope.addMapping("https://api.authorize.net/soap/v1/","merchantAuthentication",new MerchantAuthenticationType().getClass());

                    SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/","GetCustomerProfile");
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __merchantAuthenticationPI = new PropertyInfo();
                    __merchantAuthenticationPI.namespace = "https://api.authorize.net/soap/v1/";
                    __merchantAuthenticationPI.name = "merchantAuthentication";
                    __merchantAuthenticationPI.type = MerchantAuthenticationType.class;
                    __merchantAuthenticationPI.setValue(merchantAuthentication);
                    __soapReq.addProperty(__merchantAuthenticationPI);
                    PropertyInfo __customerProfileIdPI = new PropertyInfo();
                    __customerProfileIdPI.namespace = "https://api.authorize.net/soap/v1/";
                    __customerProfileIdPI.name = "customerProfileId";
                    __customerProfileIdPI.type = PropertyInfo.LONG_CLASS;
                    __customerProfileIdPI.setValue(customerProfileId);
                    __soapReq.addProperty(__customerProfileIdPI);
                    return __envelope;
                }

                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception
                {
                    // Response classes such as GetCustomerProfileResponseType are not registered
                    // with addMapping in this method. Turning the result into that class is left
                    // entirely to the envelope's get method.
                    return (GetCustomerProfileResponseType)getResult(GetCustomerProfileResponseType.class,__result,"GetCustomerProfileResult",__envelope);
                }
            },"https://api.authorize.net/soap/v1/GetCustomerProfile");
    }

    /**
     * Fetches the profile off the calling thread. The outcome goes to callback.Completed, never to
     * the returned task's result.
     */
    public AsyncTask GetCustomerProfileAsync(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId)
    {
        return this.executeAsync(
                new Functions.IFunc<GetCustomerProfileResponseType>()
                {
                    public GetCustomerProfileResponseType Func() throws Exception
                    {
                        return GetCustomerProfile(merchantAuthentication, customerProfileId);
                    }
                });
    }

    /**
     * Reads one payment profile. The service needs both ids, the parent customerProfileId first
     * and then customerPaymentProfileId.
     */
    public GetCustomerPaymentProfileResponseType GetCustomerPaymentProfile(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId, final Long customerPaymentProfileId) throws Exception
    {
        return (GetCustomerPaymentProfileResponseType)this.execute(
            new IWcfMethod()
            {
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
                {
                    ExtendedSoapSerializationEnvelope __envelope = createEnvelope();

                    __envelope.addMapping("https://api.authorize.net/soap/v1/","merchantAuthentication",new MerchantAuthenticationType().getClass());

                    SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/","GetCustomerPaymentProfile");
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __merchantAuthenticationPI = new PropertyInfo();
                    __merchantAuthenticationPI.namespace = "https://api.authorize.net/soap/v1/";
                    __merchantAuthenticationPI.name = "merchantAuthentication";
                    __merchantAuthenticationPI.type = MerchantAuthenticationType.class;
                    __merchantAuthenticationPI.setValue(merchantAuthentication);
                    __soapReq.addProperty(__merchantAuthenticationPI);
                    PropertyInfo __customerProfileIdPI = new PropertyInfo();
                    __customerProfileIdPI.namespace = "https://api.authorize.net/soap/v1/";
                    __customerProfileIdPI.name = "customerProfileId";
                    __customerProfileIdPI.type = PropertyInfo.LONG_CLASS;
                    __customerProfileIdPI.setValue(customerProfileId);
                    __soapReq.addProperty(__customerProfileIdPI);
                    PropertyInfo __customerPaymentProfileIdPI = new PropertyInfo();
                    __customerPaymentProfileIdPI.namespace = "https://api.authorize.net/soap/v1/";
                    __customerPaymentProfileIdPI.name = "customerPaymentProfileId";
                    __customerPaymentProfileIdPI.type = PropertyInfo.LONG_CLASS;
                    // Both ids use LONG_CLASS. Swapping the two setValue arguments would still
                    // compile, but it would send each id under the other's element name.
                    __customerPaymentProfileIdPI.setValue(customerPaymentProfileId);
                    __soapReq.addProperty(__customerPaymentProfileIdPI);
                    return __envelope;
                }

                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception
                {
                    return (GetCustomerPaymentProfileResponseType)getResult(GetCustomerPaymentProfileResponseType.class,__result,"GetCustomerPaymentProfileResult",__envelope);
                }
            },"https://api.authorize.net/soap/v1/GetCustomerPaymentProfile");
    }

    /**
     * Captures both ids as final values for the background call.
     */
    public AsyncTask GetCustomerPaymentProfileAsync(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId, final Long customerPaymentProfileId)
    {
        return this.executeAsync(
                new Functions.IFunc<GetCustomerPaymentProfileResponseType>()
                {
                    public GetCustomerPaymentProfileResponseType Func() throws Exception
                    {
                        return GetCustomerPaymentProfile(merchantAuthentication, customerProfileId, customerPaymentProfileId);
                    }
                });
    }

    /**
     * Reads a single shipping address, identified by the customer profile id and the address id,
     * in that element order.
     */
    public GetCustomerShippingAddressResponseType GetCustomerShippingAddress(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId, final Long customerAddressId) throws Exception
    {
        return (GetCustomerShippingAddressResponseType)this.execute(
            new IWcfMethod()
            {
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
                {
                    ExtendedSoapSerializationEnvelope __envelope = createEnvelope();

                    __envelope.addMapping("https://api.authorize.net/soap/v1/","merchantAuthentication",new MerchantAuthenticationType().getClass());

                    SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/","GetCustomerShippingAddress");
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __merchantAuthenticationPI = new PropertyInfo();
                    __merchantAuthenticationPI.namespace = "https://api.authorize.net/soap/v1/";
                    __merchantAuthenticationPI.name = "merchantAuthentication";
                    __merchantAuthenticationPI.type = MerchantAuthenticationType.class;
                    __merchantAuthenticationPI.setValue(merchantAuthentication);
                    __soapReq.addProperty(__merchantAuthenticationPI);
                    PropertyInfo __customerProfileIdPI = new PropertyInfo();
                    __customerProfileIdPI.namespace = "https://api.authorize.net/soap/v1/";
                    __customerProfileIdPI.name = "customerProfileId";
                    __customerProfileIdPI.type = PropertyInfo.LONG_CLASS;
                    __customerProfileIdPI.setValue(customerProfileId);
                    __soapReq.addProperty(__customerProfileIdPI);
                    PropertyInfo __customerAddressIdPI = new PropertyInfo();
                    __customerAddressIdPI.namespace = "https://api.authorize.net/soap/v1/";
                    __customerAddressIdPI.name = "customerAddressId";
                    __customerAddressIdPI.type = PropertyInfo.LONG_CLASS;
                    // customerAddressId is the last element of the request. The name here must
                    // match the service's element name exactly, because ksoap2 writes it verbatim.
                    __customerAddressIdPI.setValue(customerAddressId);
                    __soapReq.addProperty(__customerAddressIdPI);
                    return __envelope;
                }

                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception
                {
                    return (GetCustomerShippingAddressResponseType)getResult(GetCustomerShippingAddressResponseType.class,__result,"GetCustomerShippingAddressResult",__envelope);
                }
            },"https://api.authorize.net/soap/v1/GetCustomerShippingAddress");
    }

    /**
     * Same forwarding pattern: three arguments are passed unchanged to the synchronous
     * GetCustomerShippingAddress.
     */
    public AsyncTask GetCustomerShippingAddressAsync(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId, final Long customerAddressId)
    {
        return this.executeAsync(
                new Functions.IFunc<GetCustomerShippingAddressResponseType>()
                {
                    public GetCustomerShippingAddressResponseType Func() throws Exception
                    {
                        return GetCustomerShippingAddress(merchantAuthentication, customerProfileId, customerAddressId);
                    }
                });
    }

    /**
     * Deletes the customer profile with the given id. The request shape is identical to
     * GetCustomerProfile; only the element name, SOAP action and result element differ.
     */
    public DeleteCustomerProfileResponseType DeleteCustomerProfile(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId) throws Exception
    {
        return (DeleteCustomerProfileResponseType)this.execute(
            new IWcfMethod()
            {
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
                {
                    ExtendedSoapSerializationEnvelope __envelope = createEnvelope();

                    __envelope.addMapping("https://api.authorize.net/soap/v1/","merchantAuthentication",new MerchantAuthenticationType().getClass());

                    // The operation name is the only thing that distinguishes this request from
                    // the profile lookup, so it must be exact.
                    SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/","DeleteCustomerProfile");
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __merchantAuthenticationPI = new PropertyInfo();
                    __merchantAuthenticationPI.namespace = "https://api.authorize.net/soap/v1/";
                    __merchantAuthenticationPI.name = "merchantAuthentication";
                    __merchantAuthenticationPI.type = MerchantAuthenticationType.class;
                    __merchantAuthenticationPI.setValue(merchantAuthentication);
                    __soapReq.addProperty(__merchantAuthenticationPI);
                    PropertyInfo __customerProfileIdPI = new PropertyInfo();
                    __customerProfileIdPI.namespace = "https://api.authorize.net/soap/v1/";
                    __customerProfileIdPI.name = "customerProfileId";
                    __customerProfileIdPI.type = PropertyInfo.LONG_CLASS;
                    __customerProfileIdPI.setValue(customerProfileId);
                    __soapReq.addProperty(__customerProfileIdPI);
                    return __envelope;
                }

                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception
                {
                    return (DeleteCustomerProfileResponseType)getResult(DeleteCustomerProfileResponseType.class,__result,"DeleteCustomerProfileResult",__envelope);
                }
            },"https://api.authorize.net/soap/v1/DeleteCustomerProfile");
    }

    /**
     * An exception thrown while deleting reaches the caller only as OperationResult.Exception
     * inside callback.Completed.
     */
    public AsyncTask DeleteCustomerProfileAsync(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId)
    {
        return this.executeAsync(
                new Functions.IFunc<DeleteCustomerProfileResponseType>()
                {
                    public DeleteCustomerProfileResponseType Func() throws Exception
                    {
                        return DeleteCustomerProfile(merchantAuthentication, customerProfileId);
                    }
                });
    }

    /**
     * Deletes one payment profile, addressed by the customer profile id and then the payment
     * profile id.
     */
    public DeleteCustomerPaymentProfileResponseType DeleteCustomerPaymentProfile(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId, final Long customerPaymentProfileId) throws Exception
    {
        return (DeleteCustomerPaymentProfileResponseType)this.execute(
            new IWcfMethod()
            {
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
                {
                    ExtendedSoapSerializationEnvelope __envelope = createEnvelope();

                    __envelope.addMapping("https://api.authorize.net/soap/v1/","merchantAuthentication",new MerchantAuthenticationType().getClass());

                    SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/","DeleteCustomerPaymentProfile");
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __merchantAuthenticationPI = new PropertyInfo();
                    __merchantAuthenticationPI.namespace = "https://api.authorize.net/soap/v1/";
                    __merchantAuthenticationPI.name = "merchantAuthentication";
                    __merchantAuthenticationPI.type = MerchantAuthenticationType.class;
                    __merchantAuthenticationPI.setValue(merchantAuthentication);
                    __soapReq.addProperty(__merchantAuthenticationPI);
                    PropertyInfo __customerProfileIdPI = new PropertyInfo();
                    __customerProfileIdPI.namespace = "https://api.authorize.net/soap/v1/";
                    __customerProfileIdPI.name = "customerProfileId";
                    __customerProfileIdPI.type = PropertyInfo.LONG_CLASS;
                    __customerProfileIdPI.setValue(customerProfileId);
                    __soapReq.addProperty(__customerProfileIdPI);
                    PropertyInfo __customerPaymentProfileIdPI = new PropertyInfo();
                    __customerPaymentProfileIdPI.namespace = "https://api.authorize.net/soap/v1/";
                    __customerPaymentProfileIdPI.name = "customerPaymentProfileId";
                    __customerPaymentProfileIdPI.type = PropertyInfo.LONG_CLASS;
                    __customerPaymentProfileIdPI.setValue(customerPaymentProfileId);
                    __soapReq.addProperty(__customerPaymentProfileIdPI);
                    return __envelope;
                }

                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception
                {
                    // The result element name follows the same pattern: operation name plus
                    // "Result".
                    return (DeleteCustomerPaymentProfileResponseType)getResult(DeleteCustomerPaymentProfileResponseType.class,__result,"DeleteCustomerPaymentProfileResult",__envelope);
                }
            },"https://api.authorize.net/soap/v1/DeleteCustomerPaymentProfile");
    }

    /**
     * Captures both ids and the credentials for the background delete.
     */
    public AsyncTask DeleteCustomerPaymentProfileAsync(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId, final Long customerPaymentProfileId)
    {
        return this.executeAsync(
                new Functions.IFunc<DeleteCustomerPaymentProfileResponseType>()
                {
                    public DeleteCustomerPaymentProfileResponseType Func() throws Exception
                    {
                        return DeleteCustomerPaymentProfile(merchantAuthentication, customerProfileId, customerPaymentProfileId);
                    }
                });
    }

    /**
     * Deletes one shipping address, addressed by the customer profile id and the address id. The
     * request is built the same way as GetCustomerShippingAddress.
     */
    public DeleteCustomerShippingAddressResponseType DeleteCustomerShippingAddress(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId, final Long customerAddressId) throws Exception
    {
        return (DeleteCustomerShippingAddressResponseType)this.execute(
            new IWcfMethod()
            {
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
                {
                    ExtendedSoapSerializationEnvelope __envelope = createEnvelope();

                    __envelope.addMapping("https://api.authorize.net/soap/v1/","merchantAuthentication",new MerchantAuthenticationType().getClass());

                    SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/","DeleteCustomerShippingAddress");
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __merchantAuthenticationPI = new PropertyInfo();
                    __merchantAuthenticationPI.namespace = "https://api.authorize.net/soap/v1/";
                    __merchantAuthenticationPI.name = "merchantAuthentication";
                    __merchantAuthenticationPI.type = MerchantAuthenticationType.class;
                    __merchantAuthenticationPI.setValue(merchantAuthentication);
                    __soapReq.addProperty(__merchantAuthenticationPI);
                    PropertyInfo __customerProfileIdPI = new PropertyInfo();
                    __customerProfileIdPI.namespace = "https://api.authorize.net/soap/v1/";
                    __customerProfileIdPI.name = "customerProfileId";
                    __customerProfileIdPI.type = PropertyInfo.LONG_CLASS;
                    __customerProfileIdPI.setValue(customerProfileId);
                    __soapReq.addProperty(__customerProfileIdPI);
                    PropertyInfo __customerAddressIdPI = new PropertyInfo();
                    __customerAddressIdPI.namespace = "https://api.authorize.net/soap/v1/";
                    __customerAddressIdPI.name = "customerAddressId";
                    __customerAddressIdPI.type = PropertyInfo.LONG_CLASS;
                    __customerAddressIdPI.setValue(customerAddressId);
                    __soapReq.addProperty(__customerAddressIdPI);
                    return __envelope;
                }

                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception
                {
                    return (DeleteCustomerShippingAddressResponseType)getResult(DeleteCustomerShippingAddressResponseType.class,__result,"DeleteCustomerShippingAddressResult",__envelope);
                }
            },"https://api.authorize.net/soap/v1/DeleteCustomerShippingAddress");
    }

    /**
     * Forwards the three arguments to DeleteCustomerShippingAddress inside the AsyncTask.
     */
    public AsyncTask DeleteCustomerShippingAddressAsync(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId, final Long customerAddressId)
    {
        return this.executeAsync(
                new Functions.IFunc<DeleteCustomerShippingAddressResponseType>()
                {
                    public DeleteCustomerShippingAddressResponseType Func() throws Exception
                    {
                        return DeleteCustomerShippingAddress(merchantAuthentication, customerProfileId, customerAddressId);
                    }
                });
    }

    /**
     * Sends a profile-based transaction together with a free-form extraOptions string. Only
     * credentials and the transaction type are mapped, because extraOptions is sent as plain text.
     */
    public CreateCustomerProfileTransactionResponseType CreateCustomerProfileTransaction(final MerchantAuthenticationType merchantAuthentication, final ProfileTransactionType transaction, final String extraOptions) throws Exception
    {
        return (CreateCustomerProfileTransactionResponseType)this.execute(
            new IWcfMethod()
            {
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
                {
                    ExtendedSoapSerializationEnvelope __envelope = createEnvelope();

                    __envelope.addMapping("https://api.authorize.net/soap/v1/","merchantAuthentication",new MerchantAuthenticationType().getClass());
                    // The transaction object is mapped under the element name "transaction",
                    // matching its PropertyInfo below.
                    __envelope.addMapping("https://api.authorize.net/soap/v1/","transaction",new ProfileTransactionType().getClass());

                    SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/","CreateCustomerProfileTransaction");
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __merchantAuthenticationPI = new PropertyInfo();
                    __merchantAuthenticationPI.namespace = "https://api.authorize.net/soap/v1/";
                    __merchantAuthenticationPI.name = "merchantAuthentication";
                    __merchantAuthenticationPI.type = MerchantAuthenticationType.class;
                    __merchantAuthenticationPI.setValue(merchantAuthentication);
                    __soapReq.addProperty(__merchantAuthenticationPI);
                    PropertyInfo __transactionPI = new PropertyInfo();
                    __transactionPI.namespace = "https://api.authorize.net/soap/v1/";
                    __transactionPI.name = "transaction";
                    __transactionPI.type = ProfileTransactionType.class;
                    __transactionPI.setValue(transaction);
                    __soapReq.addProperty(__transactionPI);
                    PropertyInfo __extraOptionsPI = new PropertyInfo();
                    __extraOptionsPI.namespace = "https://api.authorize.net/soap/v1/";
                    __extraOptionsPI.name = "extraOptions";
                    __extraOptionsPI.type = PropertyInfo.STRING_CLASS;
                    // extraOptions is stored exactly as given, including a null value. Unlike
                    // validationMode, no method is called on it here, so a null does not throw
                    // during envelope building.
                    __extraOptionsPI.setValue(extraOptions);
                    __soapReq.addProperty(__extraOptionsPI);
                    return __envelope;
                }

                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception
                {
                    return (CreateCustomerProfileTransactionResponseType)getResult(CreateCustomerProfileTransactionResponseType.class,__result,"CreateCustomerProfileTransactionResult",__envelope);
                }
            },"https://api.authorize.net/soap/v1/CreateCustomerProfileTransaction");
    }

    /**
     * All three arguments, including the possibly null extraOptions, are captured and passed
     * through unchanged.
     */
    public AsyncTask CreateCustomerProfileTransactionAsync(final MerchantAuthenticationType merchantAuthentication, final ProfileTransactionType transaction, final String extraOptions)
    {
        return this.executeAsync(
                new Functions.IFunc<CreateCustomerProfileTransactionResponseType>()
                {
                    public CreateCustomerProfileTransactionResponseType Func() throws Exception
                    {
                        return CreateCustomerProfileTransaction(merchantAuthentication, transaction, extraOptions);
                    }
                });
    }

    /**
     * Asks the service to validate a stored payment profile. It sends six elements in order:
     * credentials, three Long ids, cardCode as text, and validationMode as text. Only the
     * credentials type needs a mapping.
     */
    public ValidateCustomerPaymentProfileResponseType ValidateCustomerPaymentProfile(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId, final Long customerPaymentProfileId, final Long customerShippingAddressId, final String cardCode, final Enums.ValidationModeEnum validationMode) throws Exception
    {
        return (ValidateCustomerPaymentProfileResponseType)this.execute(
            new IWcfMethod()
            {
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
                {
                    ExtendedSoapSerializationEnvelope __envelope = createEnvelope();

                    __envelope.addMapping("https://api.authorize.net/soap/v1/","merchantAuthentication",new MerchantAuthenticationType().getClass());

                    SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/","ValidateCustomerPaymentProfile");
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __merchantAuthenticationPI = new PropertyInfo();
                    __merchantAuthenticationPI.namespace = "https://api.authorize.net/soap/v1/";
                    __merchantAuthenticationPI.name = "merchantAuthentication";
                    __merchantAuthenticationPI.type = MerchantAuthenticationType.class;
                    __merchantAuthenticationPI.setValue(merchantAuthentication);
                    __soapReq.addProperty(__merchantAuthenticationPI);
                    PropertyInfo __customerProfileIdPI = new PropertyInfo();
                    __customerProfileIdPI.namespace = "https://api.authorize.net/soap/v1/";
                    __customerProfileIdPI.name = "customerProfileId";
                    __customerProfileIdPI.type = PropertyInfo.LONG_CLASS;
                    __customerProfileIdPI.setValue(customerProfileId);
                    __soapReq.addProperty(__customerProfileIdPI);
                    PropertyInfo __customerPaymentProfileIdPI = new PropertyInfo();
                    __customerPaymentProfileIdPI.namespace = "https://api.authorize.net/soap/v1/";
                    __customerPaymentProfileIdPI.name = "customerPaymentProfileId";
                    __customerPaymentProfileIdPI.type = PropertyInfo.LONG_CLASS;
                    __customerPaymentProfileIdPI.setValue(customerPaymentProfileId);
                    __soapReq.addProperty(__customerPaymentProfileIdPI);
                    PropertyInfo __customerShippingAddressIdPI = new PropertyInfo();
                    __customerShippingAddressIdPI.namespace = "https://api.authorize.net/soap/v1/";
                    __customerShippingAddressIdPI.name = "customerShippingAddressId";
                    __customerShippingAddressIdPI.type = PropertyInfo.LONG_CLASS;
                    // The shipping address id travels as a long like the other ids, and it is
                    // added after the payment profile id to keep the operation's parameter order.
                    __customerShippingAddressIdPI.setValue(customerShippingAddressId);
                    __soapReq.addProperty(__customerShippingAddressIdPI);
                    PropertyInfo __cardCodePI = new PropertyInfo();
                    __cardCodePI.namespace = "https://api.authorize.net/soap/v1/";
                    __cardCodePI.name = "cardCode";
                    __cardCodePI.type = PropertyInfo.STRING_CLASS;
                    // cardCode is a plain string value and is stored without conversion.
                    // validationMode, by contrast, is converted with toString below.
                    __cardCodePI.setValue(cardCode);
                    __soapReq.addProperty(__cardCodePI);
                    PropertyInfo __validationModePI = new PropertyInfo();
                    __validationModePI.namespace = "https://api.authorize.net/soap/v1/";
                    __validationModePI.name = "validationMode";
                    __validationModePI.type = PropertyInfo.STRING_CLASS;
                    // The last element. Again, a null validationMode makes toString throw before
                    // the request is sent.
                    __validationModePI.setValue(validationMode.toString());
                    __soapReq.addProperty(__validationModePI);
                    return __envelope;
                }

                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception
                {
                    return (ValidateCustomerPaymentProfileResponseType)getResult(ValidateCustomerPaymentProfileResponseType.class,__result,"ValidateCustomerPaymentProfileResult",__envelope);
                }
            },"https://api.authorize.net/soap/v1/ValidateCustomerPaymentProfile");
    }

    /**
     * The six captured arguments are read on the background thread. Later changes by the caller to
     * cardCode's variable do not matter, because the captured values are final.
     */
    public AsyncTask ValidateCustomerPaymentProfileAsync(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId, final Long customerPaymentProfileId, final Long customerShippingAddressId, final String cardCode, final Enums.ValidationModeEnum validationMode)
    {
        return this.executeAsync(
                new Functions.IFunc<ValidateCustomerPaymentProfileResponseType>()
                {
                    public ValidateCustomerPaymentProfileResponseType Func() throws Exception
                    {
                        return ValidateCustomerPaymentProfile(merchantAuthentication, customerProfileId, customerPaymentProfileId, customerShippingAddressId, cardCode, validationMode);
                    }
                });
    }

    /**
     * Requests the list of customer profile ids. The request carries nothing but the credentials.
     */
    public GetCustomerProfileIdsResponseType GetCustomerProfileIds(final MerchantAuthenticationType merchantAuthentication) throws Exception
    {
        return (GetCustomerProfileIdsResponseType)this.execute(
            new IWcfMethod()
            {
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
                {
                    ExtendedSoapSerializationEnvelope __envelope = createEnvelope();

                    __envelope.addMapping("https://api.authorize.net/soap/v1/","merchantAuthentication",new MerchantAuthenticationType().getClass());

                    SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/","GetCustomerProfileIds");
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __merchantAuthenticationPI = new PropertyInfo();
                    __merchantAuthenticationPI.namespace = "https://api.authorize.net/soap/v1/";
                    __merchantAuthenticationPI.name = "merchantAuthentication";
                    __merchantAuthenticationPI.type = MerchantAuthenticationType.class;
                    __merchantAuthenticationPI.setValue(merchantAuthentication);
                    __soapReq.addProperty(__merchantAuthenticationPI);
                    return __envelope;
                }

                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception
                {
                    return (GetCustomerProfileIdsResponseType)getResult(GetCustomerProfileIdsResponseType.class,__result,"GetCustomerProfileIdsResult",__envelope);
                }
            },"https://api.authorize.net/soap/v1/GetCustomerProfileIds");
    }

    /**
     * Retrieves the id list on a background thread and reports it through the callback.
     */
    public AsyncTask GetCustomerProfileIdsAsync(final MerchantAuthenticationType merchantAuthentication)
    {
        return this.executeAsync(
                new Functions.IFunc<GetCustomerProfileIdsResponseType>()
                {
                    public GetCustomerProfileIdsResponseType Func() throws Exception
                    {
                        return GetCustomerProfileIds(merchantAuthentication);
                    }
                });
    }

    /**
     * Requests a hosted profile page for a customer, passing a settings collection. The settings
     * are both mapped as ArrayOfSettingType and declared with VECTOR_CLASS, so the envelope treats
     * them as a repeated list.
     */
    public GetHostedProfilePageResponseType GetHostedProfilePage(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId, final ArrayOfSettingType hostedProfileSettings) throws Exception
    {
        return (GetHostedProfilePageResponseType)this.execute(
            new IWcfMethod()
            {
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
                {
                    ExtendedSoapSerializationEnvelope __envelope = createEnvelope();

                    __envelope.addMapping("https://api.authorize.net/soap/v1/","merchantAuthentication",new MerchantAuthenticationType().getClass());
                    // The settings collection gets its own mapping under "hostedProfileSettings",
                    // the same name as its PropertyInfo below.
                    __envelope.addMapping("https://api.authorize.net/soap/v1/","hostedProfileSettings",new ArrayOfSettingType().getClass());

                    SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/","GetHostedProfilePage");
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __merchantAuthenticationPI = new PropertyInfo();
                    __merchantAuthenticationPI.namespace = "https://api.authorize.net/soap/v1/";
                    __merchantAuthenticationPI.name = "merchantAuthentication";
                    __merchantAuthenticationPI.type = MerchantAuthenticationType.class;
                    __merchantAuthenticationPI.setValue(merchantAuthentication);
                    __soapReq.addProperty(__merchantAuthenticationPI);
                    PropertyInfo __customerProfileIdPI = new PropertyInfo();
                    __customerProfileIdPI.namespace = "https://api.authorize.net/soap/v1/";
                    __customerProfileIdPI.name = "customerProfileId";
                    __customerProfileIdPI.type = PropertyInfo.LONG_CLASS;
                    __customerProfileIdPI.setValue(customerProfileId);
                    __soapReq.addProperty(__customerProfileIdPI);
                    PropertyInfo __hostedProfileSettingsPI = new PropertyInfo();
                    __hostedProfileSettingsPI.namespace = "https://api.authorize.net/soap/v1/";
                    __hostedProfileSettingsPI.name = "hostedProfileSettings";
                    // VECTOR_CLASS tells ksoap2 to serialise the value as a sequence of items. The
                    // ArrayOfSettingType passed in must therefore be usable as such a list by the
                    // envelope.
                    __hostedProfileSettingsPI.type = PropertyInfo.VECTOR_CLASS;
                    __hostedProfileSettingsPI.setValue(hostedProfileSettings);
                    __soapReq.addProperty(__hostedProfileSettingsPI);
                    return __envelope;
                }

                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception
                {
                    return (GetHostedProfilePageResponseType)getResult(GetHostedProfilePageResponseType.class,__result,"GetHostedProfilePageResult",__envelope);
                }
            },"https://api.authorize.net/soap/v1/GetHostedProfilePage");
    }

    /**
     * Captures the settings object by reference. Changing it before the background thread
     * serialises the request changes what is sent.
     */
    public AsyncTask GetHostedProfilePageAsync(final MerchantAuthenticationType merchantAuthentication, final Long customerProfileId, final ArrayOfSettingType hostedProfileSettings)
    {
        return this.executeAsync(
                new Functions.IFunc<GetHostedProfilePageResponseType>()
                {
                    public GetHostedProfilePageResponseType Func() throws Exception
                    {
                        return GetHostedProfilePage(merchantAuthentication, customerProfileId, hostedProfileSettings);
                    }
                });
    }

    /**
     * Looks up one transaction. transId is sent as a string, unlike the Long ids used by the
     * profile operations.
     */
    public GetTransactionDetailsResponseType GetTransactionDetails(final MerchantAuthenticationType merchantAuthentication, final String transId) throws Exception
    {
        return (GetTransactionDetailsResponseType)this.execute(
            new IWcfMethod()
            {
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
                {
                    ExtendedSoapSerializationEnvelope __envelope = createEnvelope();

                    __envelope.addMapping("https://api.authorize.net/soap/v1/","merchantAuthentication",new MerchantAuthenticationType().getClass());

                    SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/","GetTransactionDetails");
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __merchantAuthenticationPI = new PropertyInfo();
                    __merchantAuthenticationPI.namespace = "https://api.authorize.net/soap/v1/";
                    __merchantAuthenticationPI.name = "merchantAuthentication";
                    __merchantAuthenticationPI.type = MerchantAuthenticationType.class;
                    __merchantAuthenticationPI.setValue(merchantAuthentication);
                    __soapReq.addProperty(__merchantAuthenticationPI);
                    PropertyInfo __transIdPI = new PropertyInfo();
                    __transIdPI.namespace = "https://api.authorize.net/soap/v1/";
                    __transIdPI.name = "transId";
                    // STRING_CLASS here means transId reaches the service exactly as given, with
                    // no numeric formatting.
                    __transIdPI.type = PropertyInfo.STRING_CLASS;
                    __transIdPI.setValue(transId);
                    __soapReq.addProperty(__transIdPI);
                    return __envelope;
                }

                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception
                {
                    return (GetTransactionDetailsResponseType)getResult(GetTransactionDetailsResponseType.class,__result,"GetTransactionDetailsResult",__envelope);
                }
            },"https://api.authorize.net/soap/v1/GetTransactionDetails");
    }

    /**
     * The transaction details reach the callback in an OperationResult. A missing result element
     * gives a null Result and no exception.
     */
    public AsyncTask GetTransactionDetailsAsync(final MerchantAuthenticationType merchantAuthentication, final String transId)
    {
        return this.executeAsync(
                new Functions.IFunc<GetTransactionDetailsResponseType>()
                {
                    public GetTransactionDetailsResponseType Func() throws Exception
                    {
                        return GetTransactionDetails(merchantAuthentication, transId);
                    }
                });
    }

    /**
     * Takes a request object that carries the query, instead of separate scalar arguments, and
     * maps it under the element name "request".
     */
    public GetSettledBatchListResponseType GetSettledBatchList(final MerchantAuthenticationType merchantAuthentication, final GetSettledBatchListRequestType request) throws Exception
    {
        return (GetSettledBatchListResponseType)this.execute(
            new IWcfMethod()
            {
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
                {
                    ExtendedSoapSerializationEnvelope __envelope = createEnvelope();

                    __envelope.addMapping("https://api.authorize.net/soap/v1/","merchantAuthentication",new MerchantAuthenticationType().getClass());
                    // Several operations use the element name "request" with different classes.
                    // Each registration lives only in this call's envelope, so they do not
                    // conflict with one another.
                    __envelope.addMapping("https://api.authorize.net/soap/v1/","request",new GetSettledBatchListRequestType().getClass());

                    SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/","GetSettledBatchList");
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __merchantAuthenticationPI = new PropertyInfo();
                    __merchantAuthenticationPI.namespace = "https://api.authorize.net/soap/v1/";
                    __merchantAuthenticationPI.name = "merchantAuthentication";
                    __merchantAuthenticationPI.type = MerchantAuthenticationType.class;
                    __merchantAuthenticationPI.setValue(merchantAuthentication);
                    __soapReq.addProperty(__merchantAuthenticationPI);
                    PropertyInfo __requestPI = new PropertyInfo();
                    __requestPI.namespace = "https://api.authorize.net/soap/v1/";
                    __requestPI.name = "request";
                    __requestPI.type = GetSettledBatchListRequestType.class;
                    __requestPI.setValue(request);
                    __soapReq.addProperty(__requestPI);
                    return __envelope;
                }

                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception
                {
                    return (GetSettledBatchListResponseType)getResult(GetSettledBatchListResponseType.class,__result,"GetSettledBatchListResult",__envelope);
                }
            },"https://api.authorize.net/soap/v1/GetSettledBatchList");
    }

    /**
     * Runs GetSettledBatchList once on the background thread and reports the outcome through
     * callback.Completed.
     */
    public AsyncTask GetSettledBatchListAsync(final MerchantAuthenticationType merchantAuthentication, final GetSettledBatchListRequestType request)
    {
        return this.executeAsync(
                new Functions.IFunc<GetSettledBatchListResponseType>()
                {
                    public GetSettledBatchListResponseType Func() throws Exception
                    {
                        return GetSettledBatchList(merchantAuthentication, request);
                    }
                });
    }

    /**
     * The same request-object pattern as GetSettledBatchList, with GetBatchStatisticsRequestType
     * mapped under "request".
     */
    public GetBatchStatisticsResponseType GetBatchStatistics(final MerchantAuthenticationType merchantAuthentication, final GetBatchStatisticsRequestType request) throws Exception
    {
        return (GetBatchStatisticsResponseType)this.execute(
            new IWcfMethod()
            {
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
                {
                    ExtendedSoapSerializationEnvelope __envelope = createEnvelope();

                    __envelope.addMapping("https://api.authorize.net/soap/v1/","merchantAuthentication",new MerchantAuthenticationType().getClass());
                    __envelope.addMapping("https://api.authorize.net/soap/v1/","request",new GetBatchStatisticsRequestType().getClass());

                    SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/","GetBatchStatistics");
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __merchantAuthenticationPI = new PropertyInfo();
                    __merchantAuthenticationPI.namespace = "https://api.authorize.net/soap/v1/";
                    __merchantAuthenticationPI.name = "merchantAuthentication";
                    __merchantAuthenticationPI.type = MerchantAuthenticationType.class;
                    __merchantAuthenticationPI.setValue(merchantAuthentication);
                    __soapReq.addProperty(__merchantAuthenticationPI);
                    PropertyInfo __requestPI = new PropertyInfo();
                    __requestPI.namespace = "https://api.authorize.net/soap/v1/";
                    __requestPI.name = "request";
                    __requestPI.type = GetBatchStatisticsRequestType.class;
                    __requestPI.setValue(request);
                    __soapReq.addProperty(__requestPI);
                    return __envelope;
                }

                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception
                {
                    return (GetBatchStatisticsResponseType)getResult(GetBatchStatisticsResponseType.class,__result,"GetBatchStatisticsResult",__envelope);
                }
            },"https://api.authorize.net/soap/v1/GetBatchStatistics");
    }

    /**
     * Forwards the credentials and the request object to the synchronous call.
     */
    public AsyncTask GetBatchStatisticsAsync(final MerchantAuthenticationType merchantAuthentication, final GetBatchStatisticsRequestType request)
    {
        return this.executeAsync(
                new Functions.IFunc<GetBatchStatisticsResponseType>()
                {
                    public GetBatchStatisticsResponseType Func() throws Exception
                    {
                        return GetBatchStatistics(merchantAuthentication, request);
                    }
                });
    }

    /**
     * The same request-object pattern, with GetTransactionListRequestType; the reply is read from
     * GetTransactionListResult.
     */
    public GetTransactionListResponseType GetTransactionList(final MerchantAuthenticationType merchantAuthentication, final GetTransactionListRequestType request) throws Exception
    {
        return (GetTransactionListResponseType)this.execute(
            new IWcfMethod()
            {
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
                {
                    ExtendedSoapSerializationEnvelope __envelope = createEnvelope();

                    __envelope.addMapping("https://api.authorize.net/soap/v1/","merchantAuthentication",new MerchantAuthenticationType().getClass());
                    __envelope.addMapping("https://api.authorize.net/soap/v1/","request",new GetTransactionListRequestType().getClass());

                    SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/","GetTransactionList");
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __merchantAuthenticationPI = new PropertyInfo();
                    __merchantAuthenticationPI.namespace = "https://api.authorize.net/soap/v1/";
                    __merchantAuthenticationPI.name = "merchantAuthentication";
                    __merchantAuthenticationPI.type = MerchantAuthenticationType.class;
                    __merchantAuthenticationPI.setValue(merchantAuthentication);
                    __soapReq.addProperty(__merchantAuthenticationPI);
                    PropertyInfo __requestPI = new PropertyInfo();
                    __requestPI.namespace = "https://api.authorize.net/soap/v1/";
                    __requestPI.name = "request";
                    __requestPI.type = GetTransactionListRequestType.class;
                    __requestPI.setValue(request);
                    __soapReq.addProperty(__requestPI);
                    return __envelope;
                }

                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception
                {
                    return (GetTransactionListResponseType)getResult(GetTransactionListResponseType.class,__result,"GetTransactionListResult",__envelope);
                }
            },"https://api.authorize.net/soap/v1/GetTransactionList");
    }

    /**
     * Background wrapper for GetTransactionList; the outcome reaches callback.Completed.
     */
    public AsyncTask GetTransactionListAsync(final MerchantAuthenticationType merchantAuthentication, final GetTransactionListRequestType request)
    {
        return this.executeAsync(
                new Functions.IFunc<GetTransactionListResponseType>()
                {
                    public GetTransactionListResponseType Func() throws Exception
                    {
                        return GetTransactionList(merchantAuthentication, request);
                    }
                });
    }

    /**
     * The same pattern again, for the list of unsettled transactions; the reply is read from
     * GetUnsettledTransactionListResult.
     */
    public GetUnsettledTransactionListResponseType GetUnsettledTransactionList(final MerchantAuthenticationType merchantAuthentication, final GetUnsettledTransactionListRequestType request) throws Exception
    {
        return (GetUnsettledTransactionListResponseType)this.execute(
            new IWcfMethod()
            {
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
                {
                    ExtendedSoapSerializationEnvelope __envelope = createEnvelope();

                    __envelope.addMapping("https://api.authorize.net/soap/v1/","merchantAuthentication",new MerchantAuthenticationType().getClass());
                    __envelope.addMapping("https://api.authorize.net/soap/v1/","request",new GetUnsettledTransactionListRequestType().getClass());

                    SoapObject __soapReq = new SoapObject("https://api.authorize.net/soap/v1/","GetUnsettledTransactionList");
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __merchantAuthenticationPI = new PropertyInfo();
                    __merchantAuthenticationPI.namespace = "https://api.authorize.net/soap/v1/";
                    __merchantAuthenticationPI.name = "merchantAuthentication";
                    __merchantAuthenticationPI.type = MerchantAuthenticationType.class;
                    __merchantAuthenticationPI.setValue(merchantAuthentication);
                    __soapReq.addProperty(__merchantAuthenticationPI);
                    PropertyInfo __requestPI = new PropertyInfo();
                    __requestPI.namespace = "https://api.authorize.net/soap/v1/";
                    __requestPI.name = "request";
                    __requestPI.type = GetUnsettledTransactionListRequestType.class;
                    __requestPI.setValue(request);
                    __soapReq.addProperty(__requestPI);
                    return __envelope;
                }

                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception
                {
                    return (GetUnsettledTransactionListResponseType)getResult(GetUnsettledTransactionListResponseType.class,__result,"GetUnsettledTransactionListResult",__envelope);
                }
            },"https://api.authorize.net/soap/v1/GetUnsettledTransactionList");
    }

    /**
     * Background wrapper for GetUnsettledTransactionList, the last of the async operations.
     */
    public AsyncTask GetUnsettledTransactionListAsync(final MerchantAuthenticationType merchantAuthentication, final GetUnsettledTransactionListRequestType request)
    {
        return this.executeAsync(
                new Functions.IFunc<GetUnsettledTransactionListResponseType>()
                {
                    public GetUnsettledTransactionListResponseType Func() throws Exception
                    {
                        return GetUnsettledTransactionList(merchantAuthentication, request);
                    }
                });
    }

    /**
     * Shared request pipeline for every operation. It creates the transport, builds the envelope,
     * sends the request, then checks the body. A SoapFault body becomes a thrown exception; any
     * other body is cast to SoapObject and handed to ProcessResult. Each step depends on the one
     * before it, because bodyIn is filled only by sendRequest.
     */
    protected Object execute(IWcfMethod wcfMethod,String methodName) throws Exception
    {
        Transport httpTransport = createTransport();
        // Set before sending, so the logging choice applies to this request. Changing
        // enableLogging afterwards has no effect on a transport already built.
        httpTransport.debug = enableLogging;
        // Envelope construction runs after the transport exists but before any network work.
        // Exceptions thrown while building, such as a null enum, therefore stop the call before
        // anything is sent.
        ExtendedSoapSerializationEnvelope __envelope = wcfMethod.CreateSoapEnvelope();
        // Blocks the calling thread until the response is parsed or the transport gives up. This
        // is why the ...Async wrappers run it on a background thread.
        sendRequest(methodName, __envelope, httpTransport);
        // ksoap2 stores the parsed response body here. For a service fault it holds a SoapFault
        // instead of a SoapObject.
        Object bodyIn = __envelope.bodyIn;
        // The fault check must come before the SoapObject cast. A SoapFault body would otherwise
        // fail the cast and surface as ClassCastException instead of a message from the service.
        if (bodyIn instanceof SoapFault)
        {
            SoapFault exception = (SoapFault) bodyIn;
            // The converted exception is thrown, so execute returns no value for a fault. The
            // async wrappers then deliver it as OperationResult.Exception.
            throw convertToException(exception, __envelope);
        }

        SoapObject __result = (SoapObject)bodyIn;
        // ProcessResult is the operation-specific step. It picks the result element and converts
        // it through getResult.
        return wcfMethod.ProcessResult(__envelope, __result);
    }

    /**
     * Builds an AsyncTask that calls func once on a background thread. It wraps the return value
     * or the exception in an OperationResult and hands that to the callback. The task is started
     * before it is returned. AsyncTask expects execute to be called on the main thread, so the
     * ...Async methods should be called there.
     */
    protected <T> AsyncTask executeAsync(final Functions.IFunc<T> func)
    {
        return new AsyncTask<Void, Void, OperationResult<T>>()
        {
            @Override
            protected void onPreExecute()
            {
                // Runs on the main thread before the background work starts, so the callback can
                // update the UI. It needs a non-null callback.
                callback.Starting();
            }

            @Override
            protected OperationResult<T> doInBackground(Void... params)
            {
                // A new OperationResult is created for each run. Exactly one of Result or
                // Exception gets set, and the other keeps its default value.
                OperationResult<T> result = new OperationResult<T>();

                try
                {
                    // The synchronous operation runs here on the background thread, including the
                    // blocking network request.
                    result.Result = func.Func();
                }
                catch(Exception ex)
                {
                    // Every exception is caught, so doInBackground always returns a result. The
                    // stack trace is printed, and then the exception is handed on rather than
                    // swallowed.
                    ex.printStackTrace();
                    result.Exception = ex;
                }
                return result;
            }

            @Override
            protected void onPostExecute(OperationResult<T> result)
            {
                // Runs on the main thread after doInBackground returns, and delivers either the
                // response or the exception to the callback.
                callback.Completed(result);
            }

        }.execute();
    }

    Exception convertToException(SoapFault fault, ExtendedSoapSerializationEnvelope __envelope)
    {
        // Only the fault's faultstring becomes the exception message. Other fault fields are not
        // copied, so callers can tell faults apart only by that text.
        return new Exception(fault.faultstring);
    }

    /**
     * The contract between each public operation and execute. CreateSoapEnvelope builds the
     * request before sending, and ProcessResult reads the parsed body afterwards.
     */
    interface IWcfMethod
    {
        /**
         * Must return an envelope with its output SoapObject already set, because execute sends
         * whatever this returns.
         */
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception;

        /**
         * Called only for bodies that are not faults, and it receives the same envelope that was
         * sent, so conversion can use its mappings.
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception;
    }
}
