/*
 * Client for a ksoap2 SOAP payment service. Each public operation packs its request into a
 * SoapObject inside a fresh envelope, posts it with a SOAPAction string, and turns the response
 * body into a typed object. Every synchronous call runs through execute, which builds a transport
 * from url and timeOut, sends the envelope with httpHeaders, logs the raw XML when enableLogging
 * is set, and turns a SOAP fault into an Exception. Each Async variant runs the synchronous call
 * on an AsyncTask and reports to the callback, Starting before the work and Completed with a
 * BMVOperationResult after. Only the configuration fields persist between calls; transports and
 * envelopes are created anew for each request.
 */
package biz.welrelio.ima.payment.mercury;

import android.os.AsyncTask;
import android.util.Log;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.HttpsTransportSE;
import org.ksoap2.transport.Transport;

public class BMVHCServiceSoap12 {

    /**
     * Receives Starting and Completed from every task built by executeAsync, which calls it
     * without a null check, so it must be set before any Async method is used.
     */
    BMVIServiceEvents callback;

    public BMVHCServiceSoap12(BMVIServiceEvents callback) {
        this.callback = callback;
    }

    public BMVHCServiceSoap12(BMVIServiceEvents callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    /**
     * timeOut is in milliseconds and goes unchanged to the transport; the shorter constructors
     * keep the field defaults of 60000 ms and the built-in endpoint.
     */
    public BMVHCServiceSoap12(BMVIServiceEvents callback, String url, int timeOut) {
        this.callback = callback;
        this.url = url;
        this.timeOut = timeOut;
    }

    public BMVHCServiceSoap12() {
    }

    /**
     * Endpoint used when no url is passed; createTransport parses it as a URI to choose between
     * the HTTPS and plain HTTP transports.
     */
    String url = "https://hc.mercurydev.net/hcws/hcservice.asmx";
    /**
     * Timeout in milliseconds given to every transport this client creates; 60000 ms is one
     * minute.
     */
    int timeOut = 60000;
    /**
     * When true, execute turns on the transport's debug mode and writes the request and response
     * XML to the Android log under the tags requestDump and responseDump.
     */
    public boolean enableLogging;

    /**
     * Extra HTTP headers sent with every call through sendRequest; stays null unless the caller
     * assigns a list.
     */
    public List<HeaderProperty> httpHeaders;

    /**
     * For an https scheme the URI is split into host, port and path for HttpsTransportSE, while
     * any other scheme passes the whole url string to HttpTransportSE. url must parse as a URI,
     * because a URISyntaxException is caught here and leaves the returned transport null.
     */
    protected Transport createTransport() {
        HttpTransportSE androidHttpTransport = null;
        try {
            URI uri = new URI(this.url);
            if (uri.getScheme().equalsIgnoreCase("https")) {
                androidHttpTransport = new HttpsTransportSE(uri.getHost(), uri.getPort(), uri.getPath(), this.timeOut);
            } else {
                androidHttpTransport = new org.ksoap2.transport.HttpTransportSE(this.url, this.timeOut);
            }
        } catch (URISyntaxException e) {
        }

        return androidHttpTransport;
    }

    /**
     * Protected, so a subclass can override it to change the envelope that every operation's
     * CreateSoapEnvelope starts from.
     */
    protected BMVExtendedSoapSerializationEnvelope createEnvelope() {
        BMVExtendedSoapSerializationEnvelope ret = new BMVExtendedSoapSerializationEnvelope();
        return ret;
    }

    /**
     * methodName is the SOAPAction value, the namespace joined with the operation name. The ksoap2
     * call blocks until the response is parsed into envelope.bodyIn, so the synchronous operations
     * must run off the Android main thread.
     */
    protected void sendRequest(String methodName, BMVExtendedSoapSerializationEnvelope envelope, Transport transport) throws Exception {
        transport.call(methodName, envelope, this.httpHeaders);
    }

    // Looks for the result either as a named child property or as the response element itself
    Object getResult(Class destObj, Object source, String resultName, BMVExtendedSoapSerializationEnvelope __envelope) throws Exception {
        // Stays null when no branch matches, so an unexpected response shape reaches the caller as
        // null rather than as an exception.
        Object retObj = null;
        // A primitive body counts only when its own element name equals resultName, for example a
        // bare InitializePaymentResult text element.
        if (source instanceof SoapPrimitive) {
            SoapPrimitive j = (SoapPrimitive) source;

            if (j.getName().equals(resultName)) {
                retObj = __envelope.get(source, destObj);

            }
        } else {
            // Any source that is not a SoapPrimitive is cast to SoapObject, which throws
            // ClassCastException for other types.
            SoapObject rootSoapObject = (SoapObject) source;
            // The named child is tried first: for a response element holding an
            // InitializePaymentResult child, that child goes to the envelope's get with destObj as
            // the target class.
            if (rootSoapObject.hasProperty(resultName)) {
                Object j = rootSoapObject.getProperty(resultName);
                if (j != null) {
                    retObj = __envelope.get(j, destObj);
                }
            }
            else if (rootSoapObject.getName().equals(resultName)) {
                retObj = __envelope.get(source, destObj);
            }
        }
        return retObj;
    }

    /**
     * Sends the request as a single child element named request and reads InitializePaymentResult
     * through getResult; a SOAP fault surfaces as an Exception carrying the fault string.
     */
    public BMVInitPaymentResponse InitializePayment(final BMVInitPaymentRequest request) throws Exception {

        // The anonymous BMVIWcfMethod supplies the two per-operation steps execute needs, building
        // the envelope before the send and reading bodyIn after it; the trailing string is the
        // SOAPAction.
        return (BMVInitPaymentResponse) this.execute(new BMVIWcfMethod() {

            @Override
            public BMVExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final BMVExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                // new BMVInitPaymentRequest().getClass() is the same as
                // BMVInitPaymentRequest.class; the mapping ties the request element and namespace
                // to that class for the envelope's serializer.
                __envelope.addMapping("http://www.mercurypay.com/", "request", new BMVInitPaymentRequest().getClass());

                SoapObject __soapReq = new SoapObject("http://www.mercurypay.com/", "InitializePayment");
                __envelope.setOutputSoapObject(__soapReq);
                PropertyInfo __info = null;
                __info = new PropertyInfo();
                __info.namespace = "http://www.mercurypay.com/";
                __info.name = "request";
                __info.type = BMVInitPaymentRequest.class;
                // A null request becomes SoapPrimitive.NullSkip, the ksoap2 marker for a property
                // the serializer leaves out, so the operation element goes out with no child.
                __info.setValue((request != null) ? request : SoapPrimitive.NullSkip);
                __soapReq.addProperty(__info);
                return __envelope;
            }

            @Override
            public Object ProcessResult(BMVExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
                // The cast accepts null, so a response lacking InitializePaymentResult returns
                // null instead of failing here.
                return (BMVInitPaymentResponse) getResult(BMVInitPaymentResponse.class, __result, "InitializePaymentResult", __envelope);
            }

        }, "http://www.mercurypay.com/InitializePayment");
    }

    /**
     * Runs InitializePayment on an AsyncTask worker thread; the response or the thrown exception
     * reaches callback.Completed inside a BMVOperationResult, and the task returned is already
     * started.
     */
    public AsyncTask InitializePaymentAsync(final BMVInitPaymentRequest request) {

        return executeAsync(new BMVFunctions.IFunc<BMVInitPaymentResponse>() {

            @Override
            public BMVInitPaymentResponse Func() throws Exception {
                return BMVHCServiceSoap12.this.InitializePayment(request);
            }

        });
    }

    /**
     * Same request and fault handling as InitializePayment, reading VerifyPaymentResult into a
     * BMVPaymentInfoResponse.
     */
    public BMVPaymentInfoResponse VerifyPayment(final BMVPaymentInfoRequest request) throws Exception {

        return (BMVPaymentInfoResponse) this.execute(new BMVIWcfMethod() {

            @Override
            public BMVExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final BMVExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                __envelope.addMapping("http://www.mercurypay.com/", "request", new BMVPaymentInfoRequest().getClass());

                SoapObject __soapReq = new SoapObject("http://www.mercurypay.com/", "VerifyPayment");
                __envelope.setOutputSoapObject(__soapReq);
                PropertyInfo __info = null;
                __info = new PropertyInfo();
                __info.namespace = "http://www.mercurypay.com/";
                __info.name = "request";
                __info.type = BMVPaymentInfoRequest.class;
                __info.setValue((request != null) ? request : SoapPrimitive.NullSkip);
                __soapReq.addProperty(__info);
                return __envelope;
            }

            @Override
            public Object ProcessResult(BMVExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
                return (BMVPaymentInfoResponse) getResult(BMVPaymentInfoResponse.class, __result, "VerifyPaymentResult", __envelope);
            }

        }, "http://www.mercurypay.com/VerifyPayment");
    }

    /**
     * Background form of VerifyPayment, reporting through the callback.
     */
    public AsyncTask VerifyPaymentAsync(final BMVPaymentInfoRequest request) {

        return executeAsync(new BMVFunctions.IFunc<BMVPaymentInfoResponse>() {

            @Override
            public BMVPaymentInfoResponse Func() throws Exception {
                return BMVHCServiceSoap12.this.VerifyPayment(request);
            }

        });
    }

    /**
     * Unlike the other operations, parses the integer AcknowledgePaymentResult itself instead of
     * going through getResult.
     */
    public Integer AcknowledgePayment(final BMVPaymentInfoRequest request) throws Exception {

        return (Integer) this.execute(new BMVIWcfMethod() {

            @Override
            public BMVExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final BMVExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                __envelope.addMapping("http://www.mercurypay.com/", "request", new BMVPaymentInfoRequest().getClass());

                SoapObject __soapReq = new SoapObject("http://www.mercurypay.com/", "AcknowledgePayment");
                __envelope.setOutputSoapObject(__soapReq);
                PropertyInfo __info = null;
                __info = new PropertyInfo();
                __info.namespace = "http://www.mercurypay.com/";
                __info.name = "request";
                __info.type = BMVPaymentInfoRequest.class;
                __info.setValue((request != null) ? request : SoapPrimitive.NullSkip);
                __soapReq.addProperty(__info);
                return __envelope;
            }

            @Override
            public Object ProcessResult(BMVExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
                Object retObj = null;
                Object j = ((SoapObject) __result).getProperty("AcknowledgePaymentResult");
                // Text is parsed as a decimal int, so "0" gives 0 and non-numeric text throws
                // NumberFormatException; an Integer already in the tree is used as is, and any
                // other value returns null.
                if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive t = (SoapPrimitive) j;
                    retObj = Integer.parseInt(t.toString());
                } else if (j != null && j instanceof Integer) {
                    retObj = (Integer) j;
                }
                return retObj;
            }

        }, "http://www.mercurypay.com/AcknowledgePayment");
    }

    public AsyncTask AcknowledgePaymentAsync(final BMVPaymentInfoRequest request) {

        return executeAsync(new BMVFunctions.IFunc<Integer>() {

            @Override
            public Integer Func() throws Exception {
                return BMVHCServiceSoap12.this.AcknowledgePayment(request);
            }

        });
    }

    /**
     * Same pattern as InitializePayment, reading InitializeCardInfoResult into a
     * BMVInitCardInfoResponse.
     */
    public BMVInitCardInfoResponse InitializeCardInfo(final BMVInitCardInfoRequest request) throws Exception {

        return (BMVInitCardInfoResponse) this.execute(new BMVIWcfMethod() {

            @Override
            public BMVExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final BMVExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                __envelope.addMapping("http://www.mercurypay.com/", "request", new BMVInitCardInfoRequest().getClass());

                SoapObject __soapReq = new SoapObject("http://www.mercurypay.com/", "InitializeCardInfo");
                __envelope.setOutputSoapObject(__soapReq);
                PropertyInfo __info = null;
                __info = new PropertyInfo();
                __info.namespace = "http://www.mercurypay.com/";
                __info.name = "request";
                __info.type = BMVInitCardInfoRequest.class;
                __info.setValue((request != null) ? request : SoapPrimitive.NullSkip);
                __soapReq.addProperty(__info);
                return __envelope;
            }

            @Override
            public Object ProcessResult(BMVExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
                return (BMVInitCardInfoResponse) getResult(BMVInitCardInfoResponse.class, __result, "InitializeCardInfoResult", __envelope);
            }

        }, "http://www.mercurypay.com/InitializeCardInfo");
    }

    public AsyncTask InitializeCardInfoAsync(final BMVInitCardInfoRequest request) {

        return executeAsync(new BMVFunctions.IFunc<BMVInitCardInfoResponse>() {

            @Override
            public BMVInitCardInfoResponse Func() throws Exception {
                return BMVHCServiceSoap12.this.InitializeCardInfo(request);
            }

        });
    }


    /**
     * Same pattern again, reading VerifyCardInfoResult into a BMVCardInfoResponse.
     */
    public BMVCardInfoResponse VerifyCardInfo(final BMVCardInfoRequest request) throws Exception {

        return (BMVCardInfoResponse) this.execute(new BMVIWcfMethod() {

            @Override
            public BMVExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final BMVExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                __envelope.addMapping("http://www.mercurypay.com/", "request", new BMVCardInfoRequest().getClass());

                SoapObject __soapReq = new SoapObject("http://www.mercurypay.com/", "VerifyCardInfo");
                __envelope.setOutputSoapObject(__soapReq);
                PropertyInfo __info = null;
                __info = new PropertyInfo();
                __info.namespace = "http://www.mercurypay.com/";
                __info.name = "request";
                __info.type = BMVCardInfoRequest.class;
                __info.setValue((request != null) ? request : SoapPrimitive.NullSkip);
                __soapReq.addProperty(__info);
                return __envelope;
            }

            @Override
            public Object ProcessResult(BMVExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
                return (BMVCardInfoResponse) getResult(BMVCardInfoResponse.class, __result, "VerifyCardInfoResult", __envelope);
            }

        }, "http://www.mercurypay.com/VerifyCardInfo");
    }

    public AsyncTask VerifyCardInfoAsync(final BMVCardInfoRequest request) {

        return executeAsync(new BMVFunctions.IFunc<BMVCardInfoResponse>() {

            @Override
            public BMVCardInfoResponse Func() throws Exception {
                return BMVHCServiceSoap12.this.VerifyCardInfo(request);
            }

        });
    }

    public String AcknowledgeCardInfo(final String request) throws Exception {
        return null;
    }

    public AsyncTask AcknowledgeCardInfoAsync(final String request) {

        return executeAsync(new BMVFunctions.IFunc<String>() {

            @Override
            public String Func() throws Exception {
                return BMVHCServiceSoap12.this.AcknowledgeCardInfo(request);
            }

        });
    }

    public String UploadCSS(final String request) throws Exception {
        return null;
    }

    public AsyncTask UploadCSSAsync(final String request) {

        return executeAsync(new BMVFunctions.IFunc<String>() {

            @Override
            public String Func() throws Exception {
                return BMVHCServiceSoap12.this.UploadCSS(request);
            }

        });
    }

    public String DownloadCSS(final String request) throws Exception {
        return null;
    }

    public AsyncTask DownloadCSSAsync(final String request) {

        return executeAsync(new BMVFunctions.IFunc<String>() {

            @Override
            public String Func() throws Exception {
                return BMVHCServiceSoap12.this.DownloadCSS(request);
            }

        });
    }

    public String RemoveCSS(final String request) throws Exception {
        return null;
    }

    public AsyncTask RemoveCSSAsync(final String request) {

        return executeAsync(new BMVFunctions.IFunc<String>() {

            @Override
            public String Func() throws Exception {
                return BMVHCServiceSoap12.this.RemoveCSS(request);
            }

        });
    }

    /**
     * CreateSoapEnvelope runs before the network call; ProcessResult runs only after a response
     * that is not a fault, and receives the same envelope together with its bodyIn.
     */
    interface BMVIWcfMethod {
        BMVExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception;

        Object ProcessResult(BMVExtendedSoapSerializationEnvelope __envelope, Object __result)
                throws Exception;
    }

    protected Object execute(BMVIWcfMethod wcfMethod, String methodName)
            throws Exception {
        Transport __httpTransport = this.createTransport();
        // debug must be set before the call, because the transport fills requestDump and
        // responseDump only while debug is on.
        __httpTransport.debug = this.enableLogging;
        BMVExtendedSoapSerializationEnvelope __envelope = wcfMethod.CreateSoapEnvelope();
        try {
            sendRequest(methodName, __envelope, __httpTransport);
        } finally {
            if (__httpTransport.debug) {
                if (__httpTransport.requestDump != null) {
                    Log.i("requestDump", __httpTransport.requestDump);
                }

                if (__httpTransport.responseDump != null) {
                    Log.i("responseDump", __httpTransport.responseDump);
                }
            }
        }
        // bodyIn holds the parsed body: a SoapFault when the server replied with a fault,
        // otherwise the response object handed to ProcessResult.
        Object __retObj = __envelope.bodyIn;
        if (__retObj instanceof SoapFault) {
            SoapFault __fault = (SoapFault) __retObj;
            throw convertToException(__fault, __envelope);
        } else {
            return wcfMethod.ProcessResult(__envelope, __retObj);
        }
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and doInBackground on a worker, so the
     * callback methods can touch the UI while func cannot.
     */
    protected <T> AsyncTask executeAsync(final BMVFunctions.IFunc<T> func) {
        return new AsyncTask<Void, Void, BMVOperationResult<T>>() {
            @Override
            protected void onPreExecute() {
                callback.Starting();
            }

            @Override
            protected BMVOperationResult<T> doInBackground(Void... arg0) {
                BMVOperationResult<T> result = new BMVOperationResult<T>();
                try {
                    // Any Exception from func, including SOAP faults converted by execute, is
                    // stored rather than rethrown, so Completed still runs after a failure and the
                    // caller checks Exception to tell the outcomes apart; MethodName and Tag are
                    // left unset here.
                    result.Result =  func.Func();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    result.Exception = ex;
                }
                return result;
            }

            @Override
            protected void onPostExecute(BMVOperationResult<T> result) {
                callback.Completed(result);
            }
        }.execute();
    }

    /**
     * Builds a plain Exception whose message is the fault's faultstring; the fault code and detail
     * are not carried over.
     */
    Exception convertToException(SoapFault fault, BMVExtendedSoapSerializationEnvelope envelope) {
        Exception ex = new Exception(fault.faultstring);
        return ex;
    }
}
