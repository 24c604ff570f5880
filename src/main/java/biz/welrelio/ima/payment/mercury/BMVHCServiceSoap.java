/*
 * Calls a SOAP web service for payment and card-info operations through ksoap2 on Android. Each
 * public operation passes execute a BMVIWcfMethod whose CreateSoapEnvelope wraps the caller's
 * request in a single "request" property and whose ProcessResult maps the reply body to a typed
 * result. execute builds a fresh transport per call, sends the envelope under the operation's SOAP
 * action and turns a SoapFault body into an Exception. Each *Async variant runs its synchronous
 * twin on a background thread through executeAsync and reports to the callback. The endpoint is
 * static and shared; headers, logging flag and timeout belong to each instance.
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

@SuppressWarnings({ "unused", "fallthrough" })
public class BMVHCServiceSoap
{
    // Static, so every instance uses the same endpoint; the constructors that take a url write
    // this shared field, and the last such construction decides the endpoint even for instances
    // built before it.
    static String url = "https://hc.mercurydev.net/hcws/hcservice.asmx";
    // execute copies this to transport.debug; when true, the raw request and response XML are
    // logged after each call, including calls that throw.
    public boolean enableLogging;
    // Passed unchanged to every transport.call made through sendRequest.
    public List<HeaderProperty> httpHeaders;
    // Given to each new transport; ksoap2 reads it in milliseconds, so the default is 60 seconds.
    int timeOut = 60000;
    // Receives Starting and Completed from executeAsync; only the constructors taking a callback
    // set it, and the synchronous methods never touch it.
    BMVIServiceEvents callback;
    public BMVHCServiceSoap()
    {
    }

    // Keeps the static url and the 60-second default timeout.
    public BMVHCServiceSoap(BMVIServiceEvents cb)
    {
        callback = cb;
    }
    // Writing this.url here changes the static field, not a per-instance copy.
    public BMVHCServiceSoap(BMVIServiceEvents cb, String url)
    {
        callback = cb;
        this.url = url;
    }

    // The timeout is per instance, but the url is still the shared static field.
    public BMVHCServiceSoap(BMVIServiceEvents cb, String url, int timeOut)
    {
        callback = cb;
        this.url = url;
        this.timeOut = timeOut;
    }
    protected Transport createTransport()
    {
        Transport ret = null;
		try
        {
            URI uri = new URI(this.url);
            ret = uri.getScheme().equalsIgnoreCase("https") ?
                    new HttpsTransportSE(uri.getHost(), uri.getPort(), uri.getPath(), timeOut)
                    :
            new HttpTransportSE(this.url, timeOut)
            ;
        }
        catch(URISyntaxException ex)
        {}

        return ret;
    }
    // Factory hook called once per operation, so every request starts from a new, empty envelope.
    protected BMVExtendedSoapSerializationEnvelope createEnvelope()
    {
        BMVExtendedSoapSerializationEnvelope envelope = new BMVExtendedSoapSerializationEnvelope();
        return envelope;
    }
    // Blocks until the reply arrives; methodName is the SOAP action URI that execute receives from
    // each operation.
    protected void sendRequest(String methodName, BMVExtendedSoapSerializationEnvelope envelope, Transport transport) throws Exception
    {
        transport.call(methodName, envelope, httpHeaders);
    }
    // Three cases decide the result: a primitive body is converted only if its own name equals
    // resultName; an object body with a child named resultName converts that child, giving null
    // when the child is null; an object body with no such child is converted whole only if it is
    // itself named resultName. Anything else yields null, so a VerifyPayment body holding a child
    // named VerifyPaymentResult becomes a BMVPaymentInfoResponse built from that child.
    Object getResult(Class destObj, Object source, String resultName, BMVExtendedSoapSerializationEnvelope  __envelope) throws Exception
    {
        Object ret = null;
        if (source instanceof SoapPrimitive)
        {
            SoapPrimitive j =  (SoapPrimitive)source;
            if (j.getName().equals(resultName))
            {
                ret = __envelope.get(source, destObj);
            }
        }
        else
        {
            SoapObject j = (SoapObject) source;
            if (j.hasProperty(resultName))
            {
                Object j2 = j.getProperty(resultName);
                if (j2 != null)
                {
                    ret = __envelope.get(j2, destObj);
                }
            }
            else if (j.getName().equals(resultName))
            {
                ret = __envelope.get(source, destObj);
            }
        }
        return ret;
    }
    // Synchronous and network-bound, so it must not run on Android's main thread;
    // InitializePaymentAsync runs it in the background.
    public BMVInitPaymentResponse InitializePayment(final BMVInitPaymentRequest request) throws Exception
    {
        return (BMVInitPaymentResponse)this.execute(new BMVIWcfMethod()
        {
            public BMVExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                BMVExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                // Registers the request class under the "request" element name so the envelope
                // knows how to serialize it.
                __envelope.addMapping("http://www.mercurypay.com/", "request", new BMVInitPaymentRequest().getClass());
                final SoapObject __soapReq = new SoapObject("http://www.mercurypay.com/", "InitializePayment");
                __envelope.setOutputSoapObject(__soapReq);

                {
                    PropertyInfo __info = new PropertyInfo();
                    __info.namespace = "http://www.mercurypay.com/";
                    __info.name = "request";
                    __info.type = BMVInitPaymentRequest.class;
                    // A null request is replaced by SoapPrimitive.NullSkip instead of being set as
                    // null.
                    __info.setValue(request != null ? request : SoapPrimitive.NullSkip);
                    __soapReq.addProperty(__info);
                }

                return __envelope;
            }

            public Object ProcessResult(BMVExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception
            {
                // Unwraps InitializePaymentResult from the body; a reply without a matching
                // element returns null instead of throwing.
                return (BMVInitPaymentResponse)getResult(BMVInitPaymentResponse .class, __result, "InitializePaymentResult", __envelope);
            }

        }, "http://www.mercurypay.com/InitializePayment");
    }
    // The returned task is already running; the response or exception arrives in
    // callback.Completed, not through this return value.
    public AsyncTask InitializePaymentAsync(final BMVInitPaymentRequest request)
    {
        return this.executeAsync(new BMVFunctions.IFunc<BMVInitPaymentResponse>()
        {
            public BMVInitPaymentResponse Func() throws Exception
            {
                return InitializePayment(request);
            }
        });
    }
    // Same envelope shape as InitializePayment, with a BMVPaymentInfoRequest and the VerifyPayment
    // action.
    public BMVPaymentInfoResponse VerifyPayment(final BMVPaymentInfoRequest request) throws Exception
    {
        return (BMVPaymentInfoResponse)this.execute(new BMVIWcfMethod()
        {
            public BMVExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                BMVExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                __envelope.addMapping("http://www.mercurypay.com/", "request", new BMVPaymentInfoRequest().getClass());
                final SoapObject __soapReq = new SoapObject("http://www.mercurypay.com/", "VerifyPayment");
                __envelope.setOutputSoapObject(__soapReq);

                {
                    PropertyInfo __info = new PropertyInfo();
                    __info.namespace = "http://www.mercurypay.com/";
                    __info.name = "request";
                    __info.type = BMVPaymentInfoRequest.class;
                    __info.setValue(request != null ? request : SoapPrimitive.NullSkip);
                    __soapReq.addProperty(__info);
                }

                return __envelope;
            }

            public Object ProcessResult(BMVExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception
            {
                return (BMVPaymentInfoResponse)getResult(BMVPaymentInfoResponse .class, __result, "VerifyPaymentResult", __envelope);
            }

        }, "http://www.mercurypay.com/VerifyPayment");
    }
    // Result goes to callback.Completed wrapped in a BMVOperationResult.
    public AsyncTask VerifyPaymentAsync(final BMVPaymentInfoRequest request)
    {
        return this.executeAsync(new BMVFunctions.IFunc<BMVPaymentInfoResponse>()
        {
            public BMVPaymentInfoResponse Func() throws Exception
            {
                return VerifyPayment(request);
            }
        });
    }
    // Reuses BMVPaymentInfoRequest but reads an integer result instead of a response object.
    public Integer AcknowledgePayment(final BMVPaymentInfoRequest request) throws Exception
    {
        return (Integer)this.execute(new BMVIWcfMethod()
        {
            public BMVExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                BMVExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                __envelope.addMapping("http://www.mercurypay.com/", "request", new BMVPaymentInfoRequest().getClass());
                final SoapObject __soapReq = new SoapObject("http://www.mercurypay.com/", "AcknowledgePayment");
                __envelope.setOutputSoapObject(__soapReq);

                {
                    PropertyInfo __info = new PropertyInfo();
                    __info.namespace = "http://www.mercurypay.com/";
                    __info.name = "request";
                    __info.type = BMVPaymentInfoRequest.class;
                    __info.setValue(request != null ? request : SoapPrimitive.NullSkip);
                    __soapReq.addProperty(__info);
                }

                return __envelope;
            }

            public Object ProcessResult(BMVExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception
            {
                // Casts the body straight to SoapObject instead of using getResult. A primitive
                // child is parsed as text, so "3" becomes 3, while non-numeric text throws
                // NumberFormatException out of execute; an Integer child is kept, and a missing or
                // other child gives null.
                Object obj =  ((SoapObject) __result).getProperty("AcknowledgePaymentResult");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j =  (SoapPrimitive)obj;
                    obj = Integer.parseInt(j.toString());
                }
                else if ((obj != null) && (obj instanceof Integer))
                {
                    obj = (Integer) obj;
                }
                else
                {
                    obj = null;
                }
                return obj;
            }

        }, "http://www.mercurypay.com/AcknowledgePayment");
    }
    // Completed receives an Integer result, which may be null.
    public AsyncTask AcknowledgePaymentAsync(final BMVPaymentInfoRequest request)
    {
        return this.executeAsync(new BMVFunctions.IFunc<Integer>()
        {
            public Integer Func() throws Exception
            {
                return AcknowledgePayment(request);
            }
        });
    }
    // Same pattern, wrapping a BMVInitCardInfoRequest under the InitializeCardInfo action.
    public BMVInitCardInfoResponse InitializeCardInfo(final BMVInitCardInfoRequest request) throws Exception
    {
        return (BMVInitCardInfoResponse)this.execute(new BMVIWcfMethod()
        {
            public BMVExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                BMVExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                __envelope.addMapping("http://www.mercurypay.com/", "request", new BMVInitCardInfoRequest().getClass());
                final SoapObject __soapReq = new SoapObject("http://www.mercurypay.com/", "InitializeCardInfo");
                __envelope.setOutputSoapObject(__soapReq);

                {
                    PropertyInfo __info = new PropertyInfo();
                    __info.namespace = "http://www.mercurypay.com/";
                    __info.name = "request";
                    __info.type = BMVInitCardInfoRequest.class;
                    __info.setValue(request != null ? request : SoapPrimitive.NullSkip);
                    __soapReq.addProperty(__info);
                }

                return __envelope;
            }

            public Object ProcessResult(BMVExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception
            {
                return (BMVInitCardInfoResponse)getResult(BMVInitCardInfoResponse.class, __result, "InitializeCardInfoResult", __envelope);
            }

        }, "http://www.mercurypay.com/InitializeCardInfo");
    }
    // Delivers the BMVInitCardInfoResponse through callback.Completed.
    public AsyncTask InitializeCardInfoAsync(final BMVInitCardInfoRequest request)
    {
        return this.executeAsync(new BMVFunctions.IFunc<BMVInitCardInfoResponse>()
        {
            public BMVInitCardInfoResponse Func() throws Exception
            {
                return InitializeCardInfo(request);
            }
        });
    }
    // Same pattern, wrapping a BMVCardInfoRequest under the VerifyCardInfo action.
    public BMVCardInfoResponse VerifyCardInfo(final BMVCardInfoRequest request) throws Exception
    {
        return (BMVCardInfoResponse)this.execute(new BMVIWcfMethod()
        {
            public BMVExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                BMVExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                __envelope.addMapping("http://www.mercurypay.com/", "request", new BMVCardInfoRequest().getClass());
                final SoapObject __soapReq = new SoapObject("http://www.mercurypay.com/", "VerifyCardInfo");
                __envelope.setOutputSoapObject(__soapReq);

                {
                    PropertyInfo __info = new PropertyInfo();
                    __info.namespace = "http://www.mercurypay.com/";
                    __info.name = "request";
                    __info.type = BMVCardInfoRequest.class;
                    __info.setValue(request != null ? request : SoapPrimitive.NullSkip);
                    __soapReq.addProperty(__info);
                }

                return __envelope;
            }

            public Object ProcessResult(BMVExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception
            {
                return (BMVCardInfoResponse)getResult(BMVCardInfoResponse .class, __result, "VerifyCardInfoResult", __envelope);
            }

        }, "http://www.mercurypay.com/VerifyCardInfo");
    }
    // Delivers the BMVCardInfoResponse through callback.Completed.
    public AsyncTask VerifyCardInfoAsync(final BMVCardInfoRequest request)
    {
        return this.executeAsync(new BMVFunctions.IFunc<BMVCardInfoResponse>()
        {
            public BMVCardInfoResponse Func() throws Exception
            {
                return VerifyCardInfo(request);
            }
        });
    }
    public String AcknowledgeCardInfo(final String request) throws Exception
    {
        return null;
    }

    public AsyncTask AcknowledgeCardInfoAsync(final String request)
    {
        return this.executeAsync(new BMVFunctions.IFunc<String>()
        {
            public String Func() throws Exception
            {
                return AcknowledgeCardInfo(request);
            }
        });
    }

    public String UploadCSS(final String request) throws Exception
    {
        return null;
    }

    public AsyncTask UploadCSSAsync(final String request)
    {
        return this.executeAsync(new BMVFunctions.IFunc<String>()
        {
            public String Func() throws Exception
            {
                return UploadCSS(request);
            }
        });
    }

    public String DownloadCSS(final String request) throws Exception
    {
        return null;
    }

    public AsyncTask DownloadCSSAsync(final String request)
    {
        return this.executeAsync(new BMVFunctions.IFunc<String>()
        {
            public String Func() throws Exception
            {
                return DownloadCSS(request);
            }
        });
    }
    public String RemoveCSS(final String request) throws Exception
    {
        return null;
    }

    public AsyncTask RemoveCSSAsync(final String request)
    {
        return this.executeAsync(new BMVFunctions.IFunc<String>()
        {
            public String Func() throws Exception
            {
                return RemoveCSS(request);
            }
        });
    }

    // Order matters: the transport and its debug flag are set up before the envelope is sent so
    // the dumps are captured, and only after the call returns is bodyIn inspected. A transport
    // exception propagates to the caller after the finally block has logged the dumps.
    protected Object execute(final BMVIWcfMethod wcfMethod, String methodName) throws Exception
    {
        Transport __httpTransport = createTransport();
        // Must be set before the call; ksoap2 records requestDump and responseDump only while
        // debug is on.
        __httpTransport.debug = enableLogging;
        BMVExtendedSoapSerializationEnvelope __envelope = wcfMethod.CreateSoapEnvelope();
        try
        {
            sendRequest(methodName, __envelope, __httpTransport);
        }
        finally
        {
            // Runs on success and failure alike, so a failed call still logs whatever was
            // exchanged.
            if (__httpTransport.debug)
            {
                if (__httpTransport.requestDump != null) Log.i("requestDump", __httpTransport.requestDump);
                if (__httpTransport.responseDump != null) Log.i("responseDump", __httpTransport.responseDump);
            }
        }
        // ksoap2 stores the parsed reply body, or a SoapFault, in bodyIn.
        Object __retObj = __envelope.bodyIn;
        if (__retObj instanceof SoapFault)
        {
            SoapFault __fault = (SoapFault) __retObj;
            // Reported faults become exceptions here, so ProcessResult only ever sees non-fault
            // bodies.
            throw convertToException(__fault, __envelope);
        }
        else
        {
            return wcfMethod.ProcessResult(__envelope, __retObj);
        }
    }
    // Starts the task with execute(), which Android requires on the main thread; onPreExecute and
    // onPostExecute run there, and doInBackground runs on a worker thread. Every run ends in
    // exactly one Completed call carrying either Result or Exception.
    protected <T> AsyncTask executeAsync(final BMVFunctions.IFunc<T> func)
    {
        return new AsyncTask<Void, Void, BMVOperationResult<T>>()
        {
            @Override
            protected void onPreExecute()
            {
                callback.Starting();
            }

            protected BMVOperationResult<T> doInBackground(Void... params)
            {
                BMVOperationResult<T> result = new BMVOperationResult<>();
                try
                {
                    // Calls the synchronous operation, which blocks this worker thread until the
                    // reply or an error.
                    result.Result = func.Func();
                }
                catch(Exception ex)
                {
                    ex.printStackTrace();
                    // Exceptions are stored rather than rethrown, so they reach the callback
                    // instead of crashing the worker thread.
                    result.Exception = ex;
                }
                return result;
            }

            protected void onPostExecute(BMVOperationResult<T> result)
            {
                callback.Completed(result);
            }
        }.execute();
    }

    // Each operation supplies both halves: building its request envelope and turning the raw body
    // into its typed result.
    interface BMVIWcfMethod
    {

        BMVExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception;

        Object ProcessResult(BMVExtendedSoapSerializationEnvelope envelope, Object result) throws Exception;
    }

    // Keeps only the fault's faultstring as the message; fault code and detail are not copied into
    // the exception.
    Exception convertToException(SoapFault fault, BMVExtendedSoapSerializationEnvelope envelope)
    {
        return new Exception(fault.faultstring);
    }

}
