/*
 * Sends token-based credit operations to a SOAP web service through ksoap2 and turns each reply
 * into a typed HRRCreditResponse. Each implemented operation hands execute an anonymous
 * HRRIWcfMethod. That object builds the request envelope and later pulls the named result out of
 * the reply through getResult. execute makes a fresh transport from url and timeOut and sends the
 * call under the operation's SOAP action. It logs the raw dumps when enableLogging is set and
 * throws on a SOAP fault. The Async variants run the same blocking call inside an AsyncTask that
 * reports to callback.
 */
package biz.welrelio.ima.payment.mercury;

import android.os.AsyncTask;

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

public class HRRTransactionServiceSoap 
{

	/**
	 * Read once per instance from the ima.mercury.tws.url system property, falling back to the
	 * built-in endpoint. The constructors that take a url overwrite it, and createTransport parses
	 * it again on every call.
	 */
	String url = System.getProperty("ima.mercury.tws.url", "https://hc.mercurydev.net/tws/transactionservice.asmx"); 
	/**
	 * In milliseconds, so 60000 is one minute; it is handed to every transport that
	 * createTransport builds.
	 */
	int timeOut = 60000;

	/**
	 * Parses url again for each call. For https, the host, port and path are passed separately to
	 * HttpsTransportSE; for any other scheme, the whole url string goes to HttpTransportSE. A
	 * URISyntaxException leaves ht null, so null is returned.
	 */
	protected Transport createTransport()
	{
		Transport ht = null;
		try
		{
			java.net.URI uri = new java.net.URI(url);
			String serviceUrl=uri.getPath();
			if(uri.getScheme().equalsIgnoreCase("https"))
			{
				ht = new HttpsTransportSE(uri.getHost(),uri.getPort(),serviceUrl,timeOut);
			}
			else
			{
				ht = new HttpTransportSE(url,timeOut);
			}
		}catch(URISyntaxException e){ }
		return ht;
	}

	/**
	 * Each operation's CreateSoapEnvelope starts from this envelope; because it is protected, a
	 * subclass may override it to configure envelopes differently.
	 */
	protected HRRExtendedSoapSerializationEnvelope createEnvelope()
	{
		HRRExtendedSoapSerializationEnvelope envelope = new HRRExtendedSoapSerializationEnvelope();
		return envelope;
	}

	/**
	 * methodName carries the full SOAP action (the service namespace followed by the operation
	 * name), and the current httpHeaders list is sent with it. execute ignores the returned list
	 * and reads the reply from the envelope, which the transport fills in.
	 */
	protected List sendRequest(String methodName, HRRExtendedSoapSerializationEnvelope envelope, Transport transport) throws Exception
	{
		return transport.call(methodName,envelope, httpHeaders);
	}

	/**
	 * Extracts resultName from a reply body and converts it to destObj through the envelope's get.
	 * A SoapPrimitive is converted only when its own name is resultName. A SoapObject is first
	 * searched for a child property of that name; failing that, it is converted whole if the
	 * object itself carries the name. Any other mismatch, or a null child, yields null. Example:
	 * for CreditSaleToken the body is searched for CreditSaleTokenResult, and that child becomes
	 * an HRRCreditResponse.
	 */
	Object getResult(Class destObj,Object source,String resultName,HRRExtendedSoapSerializationEnvelope __envelope) throws Exception
	{
		Object result=null;
		if ((source instanceof SoapPrimitive))
		{
			SoapPrimitive soap =(SoapPrimitive)source;
			if (soap.getName().equals(resultName))
			{
				result = (Object)__envelope.get(source,destObj);
			}
		}
		else
		{
			SoapObject soap =(SoapObject)source;
			if (soap.hasProperty(resultName))
			{
				Object j=soap.getProperty(resultName);
				// A property that is present but null stays null instead of being passed to the
				// converter.
				if (j!=null)
				{
					result = (Object)__envelope.get(j,destObj);
				}
			}
			else
			if (soap.getName().equals(resultName))
			{
				result = (Object) __envelope.get(source,destObj);
			}
		}
		return result;
	}


	/**
	 * Receives Starting and Completed from executeAsync. The no-argument constructor leaves it
	 * null, so such an instance suits only the synchronous methods.
	 */
	HRRIServiceEvents callback;
	/**
	 * Copied to the transport's debug flag on each execute; when true, the request and response
	 * dumps are written to the Android log.
	 */
	public boolean enableLogging;
	/**
	 * Extra HTTP headers sent with every request of this instance; null until the caller assigns a
	 * list.
	 */
	public List<HeaderProperty> httpHeaders;

	public HRRTransactionServiceSoap()
	{
	}

	public HRRTransactionServiceSoap(HRRIServiceEvents callback)
	{
		this.callback=callback;
	}

	public HRRTransactionServiceSoap(HRRIServiceEvents callback,String url)
	{
		this.callback=callback;
		this.url=url;
	}
	
	public HRRTransactionServiceSoap(HRRIServiceEvents callback,String url, int timeOut)
	{
		this.callback=callback;
		this.url=url;
		this.timeOut=timeOut;
	}

	/**
	 * Two-step contract used by execute: CreateSoapEnvelope runs before the request is sent.
	 * ProcessResult runs only when the reply is not a SOAP fault and receives that reply's body.
	 */
	interface HRRIWcfMethod
	{
		HRRExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception;
		Object ProcessResult(HRRExtendedSoapSerializationEnvelope __envelope,Object result) throws Exception;
	}

	/**
	 * Builds the CreditPreAuthToken call: the request object and password become the two
	 * properties of the operation element, and the reply's CreditPreAuthTokenResult is converted
	 * to HRRCreditResponse. The other token operations below follow this same shape with their own
	 * request type and names.
	 */
	public HRRCreditResponse CreditPreAuthToken(final HRRCreditPreAuthToken request,final String password)
		throws Exception
	{
		return (HRRCreditResponse)
			this.execute(
				new HRRIWcfMethod() {
					public HRRExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
						HRRExtendedSoapSerializationEnvelope envelope = createEnvelope();
						// Registers the request's class under the element name request in the
						// service namespace, so the envelope can serialize and read that type.
						envelope.addMapping("http://www.mercurypay.com/","request",new HRRCreditPreAuthToken ().getClass());
						SoapObject soapReq = new SoapObject("http://www.mercurypay.com/","CreditPreAuthToken");
						envelope.setOutputSoapObject(soapReq);
						PropertyInfo pi=null;
						// A null request or password is replaced by SoapPrimitive.NullSkip rather
						// than set as null. The password travels as a plain string property beside
						// the request.
						pi =new PropertyInfo();pi.namespace="http://www.mercurypay.com/";pi.name="request";pi.type=HRRCreditPreAuthToken .class;pi.setValue(request!=null? request : SoapPrimitive.NullSkip);soapReq.addProperty(pi);
						pi =new PropertyInfo();pi.namespace="http://www.mercurypay.com/";pi.name="password";pi.type=String.class;pi.setValue(password!=null? password : SoapPrimitive.NullSkip);soapReq.addProperty(pi);
						return envelope;
					}
					public Object ProcessResult(HRRExtendedSoapSerializationEnvelope __envelope,Object result) throws Exception {
						// The name looked up is the operation name followed by Result.
						return (HRRCreditResponse)getResult(HRRCreditResponse.class,result,"CreditPreAuthTokenResult",__envelope);
					}
				},
				"http://www.mercurypay.com/CreditPreAuthToken");
	}	

	/**
	 * Returns at once; the response or exception arrives in callback.Completed as an
	 * HRROperationResult, so this needs an instance built with a callback.
	 */
	public AsyncTask CreditPreAuthTokenAsync(final HRRCreditPreAuthToken request,final String password)
	{
		return executeAsync(new HRRFunctions.IFunc<HRRCreditResponse>() { public HRRCreditResponse Func() throws Exception {
			return CreditPreAuthToken(request,password);
		}});
	}
	
	/**
	 * Same shape as CreditPreAuthToken, with HRRCreditPreAuthCaptureToken as the request and
	 * CreditPreAuthCaptureTokenResult as the result name.
	 */
	public HRRCreditResponse CreditPreAuthCaptureToken(final HRRCreditPreAuthCaptureToken request,final String password)
		throws Exception
	{
		return (HRRCreditResponse)
			this.execute(
				new HRRIWcfMethod() {
					public HRRExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
						HRRExtendedSoapSerializationEnvelope envelope = createEnvelope();
						envelope.addMapping("http://www.mercurypay.com/","request",new HRRCreditPreAuthCaptureToken ().getClass());
						SoapObject soapReq = new SoapObject("http://www.mercurypay.com/","CreditPreAuthCaptureToken");
						envelope.setOutputSoapObject(soapReq);
						PropertyInfo pi=null;
						pi =new PropertyInfo();pi.namespace="http://www.mercurypay.com/";pi.name="request";pi.type=HRRCreditPreAuthCaptureToken .class;pi.setValue(request!=null? request : SoapPrimitive.NullSkip);soapReq.addProperty(pi);
						pi =new PropertyInfo();pi.namespace="http://www.mercurypay.com/";pi.name="password";pi.type=String.class;pi.setValue(password!=null? password : SoapPrimitive.NullSkip);soapReq.addProperty(pi);
						return envelope;
					}
					public Object ProcessResult(HRRExtendedSoapSerializationEnvelope __envelope,Object result) throws Exception {
						return (HRRCreditResponse)getResult(HRRCreditResponse.class,result,"CreditPreAuthCaptureTokenResult",__envelope);
					}
				},
				"http://www.mercurypay.com/CreditPreAuthCaptureToken");
	}	

	public AsyncTask CreditPreAuthCaptureTokenAsync(final HRRCreditPreAuthCaptureToken request,final String password)
	{
		return executeAsync(new HRRFunctions.IFunc<HRRCreditResponse>() { public HRRCreditResponse Func() throws Exception {
			return CreditPreAuthCaptureToken(request,password);
		}});
	}
	
	/**
	 * Sale against a stored token; MercuryCore.TokenPayment calls this synchronously on its own
	 * thread.
	 */
	public HRRCreditResponse CreditSaleToken(final HRRCreditSaleToken request,final String password)
		throws Exception
	{
		return (HRRCreditResponse)
			this.execute(
				new HRRIWcfMethod() {
					public HRRExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
						HRRExtendedSoapSerializationEnvelope envelope = createEnvelope();
						envelope.addMapping("http://www.mercurypay.com/","request",new HRRCreditSaleToken ().getClass());
						SoapObject soapReq = new SoapObject("http://www.mercurypay.com/","CreditSaleToken");
						envelope.setOutputSoapObject(soapReq);
						PropertyInfo pi=null;
						pi =new PropertyInfo();pi.namespace="http://www.mercurypay.com/";pi.name="request";pi.type=HRRCreditSaleToken .class;pi.setValue(request!=null? request : SoapPrimitive.NullSkip);soapReq.addProperty(pi);
						pi =new PropertyInfo();pi.namespace="http://www.mercurypay.com/";pi.name="password";pi.type=String.class;pi.setValue(password!=null? password : SoapPrimitive.NullSkip);soapReq.addProperty(pi);
						return envelope;
					}
					public Object ProcessResult(HRRExtendedSoapSerializationEnvelope __envelope,Object result) throws Exception {
						return (HRRCreditResponse)getResult(HRRCreditResponse.class,result,"CreditSaleTokenResult",__envelope);
					}
				},
				"http://www.mercurypay.com/CreditSaleToken");
	}	

	public AsyncTask CreditSaleTokenAsync(final HRRCreditSaleToken request,final String password)
	{
		return executeAsync(new HRRFunctions.IFunc<HRRCreditResponse>() { public HRRCreditResponse Func() throws Exception {
			return CreditSaleToken(request,password);
		}});
	}
	
	/**
	 * Same shape again, sending an HRRCreditVoidSaleToken and reading CreditVoidSaleTokenResult.
	 */
	public HRRCreditResponse CreditVoidSaleToken(final HRRCreditVoidSaleToken request,final String password)
		throws Exception
	{
		return (HRRCreditResponse)
			this.execute(
				new HRRIWcfMethod() {
					public HRRExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
						HRRExtendedSoapSerializationEnvelope envelope = createEnvelope();
						envelope.addMapping("http://www.mercurypay.com/","request",new HRRCreditVoidSaleToken ().getClass());
						SoapObject soapReq = new SoapObject("http://www.mercurypay.com/","CreditVoidSaleToken");
						envelope.setOutputSoapObject(soapReq);
						PropertyInfo pi=null;
						pi =new PropertyInfo();pi.namespace="http://www.mercurypay.com/";pi.name="request";pi.type=HRRCreditVoidSaleToken .class;pi.setValue(request!=null? request : SoapPrimitive.NullSkip);soapReq.addProperty(pi);
						pi =new PropertyInfo();pi.namespace="http://www.mercurypay.com/";pi.name="password";pi.type=String.class;pi.setValue(password!=null? password : SoapPrimitive.NullSkip);soapReq.addProperty(pi);
						return envelope;
					}
					public Object ProcessResult(HRRExtendedSoapSerializationEnvelope __envelope,Object result) throws Exception {
						return (HRRCreditResponse)getResult(HRRCreditResponse.class,result,"CreditVoidSaleTokenResult",__envelope);
					}
				},
				"http://www.mercurypay.com/CreditVoidSaleToken");
	}	

	public AsyncTask CreditVoidSaleTokenAsync(final HRRCreditVoidSaleToken request,final String password)
	{
		return executeAsync(new HRRFunctions.IFunc<HRRCreditResponse>() { public HRRCreditResponse Func() throws Exception {
			return CreditVoidSaleToken(request,password);
		}});
	}

	/**
	 * Same shape, sending an HRRCreditReturnToken and reading CreditReturnTokenResult.
	 */
	public HRRCreditResponse CreditReturnToken(final HRRCreditReturnToken request,final String password)
		throws Exception
	{
		return (HRRCreditResponse)
			this.execute(
				new HRRIWcfMethod() {
					public HRRExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
						HRRExtendedSoapSerializationEnvelope envelope = createEnvelope();
						envelope.addMapping("http://www.mercurypay.com/","request",new HRRCreditReturnToken ().getClass());
						SoapObject soapReq = new SoapObject("http://www.mercurypay.com/","CreditReturnToken");
						envelope.setOutputSoapObject(soapReq);
						PropertyInfo pi=null;
						pi =new PropertyInfo();pi.namespace="http://www.mercurypay.com/";pi.name="request";pi.type=HRRCreditReturnToken .class;pi.setValue(request!=null? request : SoapPrimitive.NullSkip);soapReq.addProperty(pi);
						pi =new PropertyInfo();pi.namespace="http://www.mercurypay.com/";pi.name="password";pi.type=String.class;pi.setValue(password!=null? password : SoapPrimitive.NullSkip);soapReq.addProperty(pi);
						return envelope;
					}
					public Object ProcessResult(HRRExtendedSoapSerializationEnvelope __envelope,Object result) throws Exception {
						return (HRRCreditResponse)getResult(HRRCreditResponse.class,result,"CreditReturnTokenResult",__envelope);
					}
				},
				"http://www.mercurypay.com/CreditReturnToken");
	}	

	public AsyncTask CreditReturnTokenAsync(final HRRCreditReturnToken request,final String password)
	{
		return executeAsync(new HRRFunctions.IFunc<HRRCreditResponse>() { public HRRCreditResponse Func() throws Exception {
			return CreditReturnToken(request,password);
		}});
	}
	
	/**
	 * Same shape, sending an HRRCreditVoidReturnToken and reading CreditVoidReturnTokenResult.
	 */
	public HRRCreditResponse CreditVoidReturnToken(final HRRCreditVoidReturnToken request,final String password)
		throws Exception
	{
		return (HRRCreditResponse)
			this.execute(
				new HRRIWcfMethod() {
					public HRRExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
						HRRExtendedSoapSerializationEnvelope envelope = createEnvelope();
						envelope.addMapping("http://www.mercurypay.com/","request",new HRRCreditVoidReturnToken ().getClass());
						SoapObject soapReq = new SoapObject("http://www.mercurypay.com/","CreditVoidReturnToken");
						envelope.setOutputSoapObject(soapReq);
						PropertyInfo pi=null;
						pi =new PropertyInfo();pi.namespace="http://www.mercurypay.com/";pi.name="request";pi.type=HRRCreditVoidReturnToken .class;pi.setValue(request!=null? request : SoapPrimitive.NullSkip);soapReq.addProperty(pi);
						pi =new PropertyInfo();pi.namespace="http://www.mercurypay.com/";pi.name="password";pi.type=String.class;pi.setValue(password!=null? password : SoapPrimitive.NullSkip);soapReq.addProperty(pi);
						return envelope;
					}
					public Object ProcessResult(HRRExtendedSoapSerializationEnvelope __envelope,Object result) throws Exception {
						return (HRRCreditResponse)getResult(HRRCreditResponse.class,result,"CreditVoidReturnTokenResult",__envelope);
					}
				},
				"http://www.mercurypay.com/CreditVoidReturnToken");
	}	

	public AsyncTask CreditVoidReturnTokenAsync(final HRRCreditVoidReturnToken request,final String password)
	{
		return executeAsync(new HRRFunctions.IFunc<HRRCreditResponse>() { public HRRCreditResponse Func() throws Exception {
			return CreditVoidReturnToken(request,password);
		}});
	}
	
	public String CreditReversalToken(final String request,final String password)
		throws Exception
	{
		return null;
	}	

	public AsyncTask CreditReversalTokenAsync(final String request,final String password)
	{
		return executeAsync(new HRRFunctions.IFunc<String>() { public String Func() throws Exception {
			return CreditReversalToken(request,password);
		}});
	}
	
	public String CreditAdjustToken(final String request,final String password)
		throws Exception
	{
		return null;
	}	

	public AsyncTask CreditAdjustTokenAsync(final String request,final String password)
	{
		return executeAsync(new HRRFunctions.IFunc<String>() { public String Func() throws Exception {
			return CreditAdjustToken(request,password);
		}});
	}
	
	public String BatchClear(final String request,final String password)
		throws Exception
	{
		return null;
	}	

	public AsyncTask BatchClearAsync(final String request,final String password)
	{
		return executeAsync(new HRRFunctions.IFunc<String>() { public String Func() throws Exception {
			return BatchClear(request,password);
		}});
	}
	
	public String BatchClose(final String request,final String password)
		throws Exception
	{
		return null;
	}	

	public AsyncTask BatchCloseAsync(final String request,final String password)
	{
		return executeAsync(new HRRFunctions.IFunc<String>() { public String Func() throws Exception {
			return BatchClose(request,password);
		}});
	}
	
	public String BatchSummary(final String request,final String password)
		throws Exception
	{
		return null;
	}	

	public AsyncTask BatchSummaryAsync(final String request,final String password)
	{
		return executeAsync(new HRRFunctions.IFunc<String>() { public String Func() throws Exception {
			return BatchSummary(request,password);
		}});
	}
	
	
	/**
	 * Runs one synchronous SOAP round trip on the calling thread: a new transport each time, debug
	 * set from enableLogging, the envelope built by wcfMethod, then the send. The reply is taken
	 * from envelope.bodyIn. A SoapFault there becomes an exception through convertToException and
	 * is thrown; anything else goes to ProcessResult. Network and parsing errors from sendRequest
	 * propagate unchanged, since there is no catch here.
	 */
	protected Object execute(HRRIWcfMethod wcfMethod,String methodName)
		throws Exception
	{
		Object retObj=null;
		Transport httpTransport = createTransport();
		httpTransport.debug=enableLogging;
		HRRExtendedSoapSerializationEnvelope envelope = wcfMethod.CreateSoapEnvelope();
		try
		{
			sendRequest(methodName,envelope,httpTransport);
		} finally {
			// Runs in finally, so the dumps are logged even when the send throws, which keeps a
			// failed exchange visible in the log.
			if (httpTransport.debug) {
				if (httpTransport.requestDump!=null)
					android.util.Log.i("requestDump",httpTransport.requestDump);
				if (httpTransport.responseDump!=null)
					android.util.Log.i("responseDump",httpTransport.responseDump);
			} }
		// The transport fills bodyIn from the response; a fault reply is checked before any result
		// conversion happens.
		retObj=envelope.bodyIn;
		if (retObj instanceof SoapFault)
		{
			SoapFault fault =(SoapFault)retObj;
			Exception ex=convertToException(fault,envelope);
			throw ex;
		}
		else
		{
			return (Object) wcfMethod.ProcessResult(envelope,retObj);
		}
	}
	
	/**
	 * Wraps func in an AsyncTask and starts it. callback.Starting runs on the UI thread before the
	 * work, func runs on a background thread, and callback.Completed receives the outcome on the
	 * UI thread. Any exception from func is printed and stored in the HRROperationResult instead
	 * of escaping, so Completed is called for both success and failure. As AsyncTask requires,
	 * this must be called from the UI thread.
	 */
	protected <T> AsyncTask executeAsync(final HRRFunctions.IFunc<T> func)
	{
		AsyncTask<Void, Void, HRROperationResult<T>> task=new AsyncTask<Void, Void, HRROperationResult<T>>() {
			@Override
			protected void onPreExecute()
			{
				callback.Starting();
			}
			@Override
			protected HRROperationResult<T> doInBackground(Void... params) {
				HRROperationResult<T> result = new HRROperationResult<T>();
				try
				{
					result.Result = func.Func();
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
					result.Exception = ex;
				}
				return result;
			}
			@Override
			protected void onPostExecute(HRROperationResult<T> result)
			{
				callback.Completed(result);
			}

		};
		// AsyncTask.execute returns the task itself, letting the caller cancel it or check its
		// status.
		return task.execute();
	}
	
	/**
	 * Only faultstring is kept; the fault code and detail are not carried into the thrown
	 * Exception's message.
	 */
	Exception convertToException(SoapFault fault,HRRExtendedSoapSerializationEnvelope envelope)
	{
		return new Exception(fault.faultstring);
	}

}
