/*
 * Carries out the app's HTTP calls. GET fetches data, several JSON POSTs place orders, check
 * payments, update locations, save cards and cancel orders, and one raw audio POST goes to a
 * speech endpoint. Most methods share one RestTemplate and one HttpHeaders object, clearing and
 * refilling the headers before each request. For that reason overlapping calls on one instance can
 * mix headers, and only GET and cancelOrder are synchronized against each other. Each method first
 * relaxes StrictMode so the blocking call may run on whichever thread calls it. Failures are
 * mostly caught and returned as a string: empty, the exception message, or a JSON error object.
 */
package biz.welrelio.ima.restoperations;

import android.os.StrictMode;
import android.util.Log;

import biz.welrelio.ima.objects.communicationClasses.NewOrderResponse;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.menu.iomsNotSetException;
import biz.welrelio.ima.service.operationalNotes.OperationalNote_Service;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.springframework.http.HttpAuthentication;
import org.springframework.http.HttpBasicAuthentication;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public class RestGateway {

	/**
	 * Endpoint used only by post_voice_command_Red_shift.
	 */
	private String redshiftAddress = "http://203.0.113.10:8080/rasr-ws/rasr/control/9034/";

	private HttpMessageConverter<?> stringMessageConverter = new StringHttpMessageConverter();

	private RestTemplate restTemplate = new RestTemplate();

	/**
	 * Shared and mutated by every method that uses it, so a request sends whatever this object
	 * holds at the moment the entity is built.
	 */
	private HttpHeaders requestHeaders = new HttpHeaders();

	/**
	 * Used by GET and Post_for_order; the other JSON methods build a fresh authentication object
	 * for each call.
	 */
	private HttpAuthentication authHeader = new HttpBasicAuthentication("<username>",
			"<password>");

	/**
	 * Static cache from full URL to response body, shared by all instances and filled only by
	 * ValidateUserAddress.
	 */
	private static HashMap<String, String> addressMap = new HashMap<String, String>();

	// GET and cancelOrder share requestHeaders and the converter list, and run at once when an order
	// is cancelled: the cancel on a pool thread, the new transaction id's menu GET on the UI thread.
	public synchronized String GET(String url) {
		this.setThreadPolicy();

		HttpEntity<?> requestEntity = this.getRequestHeader(url);

		ResponseEntity<String> response;

		// Lets the exchange read the body as a String.
		restTemplate.getMessageConverters().add(stringMessageConverter);

		String response_string = null;

		try {
			response = restTemplate.exchange(url, HttpMethod.GET,
					requestEntity, String.class);
			response_string = response.getBody();
		} catch (Exception e) {

			if (e != null) {
				// On any failure the exception message is returned in place of a body, so callers
				// get a String either way and must tell the two apart by content.
				response_string = e.getMessage();
			}
		}

		return response_string;
	}

	private HttpEntity<?> getRequestHeader(String Address) {

		requestHeaders.clear();
		String Host_string = Address.replace("http://", "").replace("https://",
				"");

		final String[] Host_array = Host_string.split("/");
		requestHeaders.add("Host", Host_array[0]);

		requestHeaders.setAuthorization(authHeader);

		requestHeaders.setAccept(Collections
				.singletonList(new MediaType("application", "json")));
		requestHeaders.setContentType(new MediaType("application", "json"));

		HttpEntity<?> requestEntity = new HttpEntity<Object>(requestHeaders);

		return requestEntity;
	}

	/**
	 * permitAll replaces the current thread's policy, so a network call made on the main thread is
	 * not rejected by StrictMode.
	 */
	private void setThreadPolicy() {
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
	}

	public String Post_for_order(String Message) throws iomsNotSetException {
		this.setThreadPolicy();

		requestHeaders.clear();

		requestHeaders.setContentType(MediaType.APPLICATION_JSON);

		requestHeaders.setUserAgent("Fiddler");

		// getServer may throw iomsNotSetException, which reaches the caller before any request is
		// made.
		requestHeaders.add("Host", MasterMenu.getServer().getHost());

		requestHeaders.setAccept(Collections
				.singletonList(MediaType.APPLICATION_JSON));

		requestHeaders.setAuthorization(authHeader);

		final HttpEntity<?> requestEntity = new HttpEntity<String>(Message,
				requestHeaders);

		restTemplate.getMessageConverters().add(stringMessageConverter);

		String out_string;

		final String address = getAddress();
		try {
			final ResponseEntity<String> out = restTemplate.exchange(address,
					HttpMethod.POST, requestEntity, String.class);

			out_string = out.getBody();
		} catch (Exception e) {

			Log.v("RestGateway.java", "Place order http error " + e.getMessage());

			// On failure a note with code 4000 and the request body is posted. The exception is
			// then wrapped in a NewOrderResponse and serialized with gson, so this method returns
			// JSON even on error.
			OperationalNote_Service.postNote(4000, requestEntity.getBody()
					.toString());

			NewOrderResponse response = new NewOrderResponse();

			response.setError(e);

			out_string = MasterMenu.gson.toJson(response);

		}
		return out_string;

	}

	private String getAddress() throws iomsNotSetException {
		return MasterMenu.getServer() + "ioms/api/order/";
	}

	public String Post_for_payment_verification(String Message)
			throws iomsNotSetException {

		this.setThreadPolicy();

		requestHeaders.clear();

		requestHeaders.setContentType(MediaType.APPLICATION_JSON);

		requestHeaders.setUserAgent("Fiddler");

		requestHeaders.add("Host", MasterMenu.getServer().getHost());

		requestHeaders.setAccept(Collections
				.singletonList(MediaType.APPLICATION_JSON));

		requestHeaders.setAuthorization(new HttpBasicAuthentication("<username>",
				"<password>"));

		final HttpEntity<?> requestEntity = new HttpEntity<Object>(Message,
				requestHeaders);

		restTemplate.getMessageConverters().add(stringMessageConverter);

		// Stays empty when the request fails, because the exception is dropped.
		String out_string = "";
		try {
			final ResponseEntity<String> out = restTemplate.exchange(
					MasterMenu.getServer() + "/ioms/api/order/payment/",
					HttpMethod.POST, requestEntity, String.class);

			out_string = out.getBody();
		} catch (Exception e) {

		}
		return out_string;

	}

	public String Post_for_update(String Message) throws iomsNotSetException {

		this.setThreadPolicy();

		requestHeaders.clear();

		requestHeaders.setContentType(MediaType.APPLICATION_JSON);

		requestHeaders.setUserAgent("Fiddler");

		requestHeaders.add("Host", MasterMenu.getServer().getHost());

		requestHeaders.setAccept(Collections
				.singletonList(MediaType.APPLICATION_JSON));

		requestHeaders.setAuthorization(new HttpBasicAuthentication("<username>",
				"<password>"));

		final HttpEntity<?> requestEntity = new HttpEntity<Object>(Message,
				requestHeaders);

		restTemplate.getMessageConverters().add(stringMessageConverter);

		String out_string = "";
		try {
			final ResponseEntity<String> out = restTemplate.exchange(
					MasterMenu.getServer() + "/ioms/api/location/",
					HttpMethod.POST, requestEntity, String.class);

			out_string = out.getBody();
		} catch (Exception e) {

		}
		return out_string;

	}

	public String post_voice_command_Red_shift(Integer contentLength,
			String message) {

		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		// The headers are not cleared first, so entries left by the previous call on this instance
		// are sent along with the audio headers.
		requestHeaders.setContentType(MediaType.valueOf("audio/x-pcm"));

		requestHeaders.setContentLength(contentLength);

		requestHeaders.setCacheControl("no-cache");

		final HttpEntity<?> requestEntity = new HttpEntity<String>(message,
				requestHeaders);

		restTemplate.getMessageConverters().add(stringMessageConverter);

		String out_string = "";
		int x = 0;
		// retry up to six times until a non-empty response is received
		while (out_string.equals("") && x < 6) {
			x++;
			try {
				final ResponseEntity<String> out = restTemplate.exchange(
						redshiftAddress, HttpMethod.POST, requestEntity,
						String.class);

				out_string = out.getBody() != null ? out.getBody() : "";
			} catch (Exception e) {

			}
		}
		return out_string;

	}

	public String GET_FOR_GET_MY_ADDRESS(String Address) {

		this.setThreadPolicy();

		requestHeaders.clear();

		requestHeaders.setAccept(Collections
				.singletonList(new MediaType("application", "json")));
		requestHeaders.setContentType(new MediaType("application", "json"));

		HttpEntity<?> requestEntity = new HttpEntity<Object>(requestHeaders);

		ResponseEntity<String> response;

		// A local template shadows the field, so the shared template's converter list is
		// untouched, while the shared requestHeaders are still used.
		RestTemplate restTemplate = new RestTemplate();
		restTemplate.getMessageConverters().add(new StringHttpMessageConverter());
		try {
			response = restTemplate.exchange(Address, HttpMethod.GET,
					requestEntity, String.class);
			return response.getBody();
		} catch (Exception _401_) {

		}

		// Returned for any failure, whatever its cause.
		return "401 Unauthorized response";
	}

	/**
	 * Uses Apache HttpClient instead of RestTemplate. Only a body that was read in full is cached,
	 * so an address whose request failed is tried again on the next call and returns "" meanwhile.
	 * A line separator is appended after every line, so a cached body ends with one.
	 */
	public String ValidateUserAddress(String Address) {

		// logic to check to make sure we don't make repeated requests to the
		// same address.

		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		HttpClient httpclient = new DefaultHttpClient();
		HttpGet httpget = new HttpGet(Address);

		String responce = "";

		if (AddressNotAttemptedBefore(Address)) {
			try {
				HttpResponse response = httpclient.execute(httpget);
				BufferedReader in = new BufferedReader(new InputStreamReader(
						response.getEntity().getContent()));
				StringBuffer sb = new StringBuffer("");
				String line = "";
				String NL = System.getProperty("line.separator");
				while ((line = in.readLine()) != null) {
					sb.append(line + NL);
				}
				in.close();

				// this Hashmap contains key pairs for urls that have been
				// attempted in the past with success

				addressMap.put(Address, sb.toString());
				responce = sb.toString();
			} catch (ClientProtocolException e) {

			} catch (IOException e) {

			} catch (Exception E) {

			}

		} else {
			// A repeated address returns the cached body with no network call.
			responce = addressMap.get(Address);
		}

		return responce;
	}

	// checks to see if the address has been attempted before
	private boolean AddressNotAttemptedBefore(String address) {

		if (addressMap.containsKey(address)) {
			return false;
		}

		return true;
	}

	/**
	 * Posts with no body to the order's cancel path and returns the response body, or "" on
	 * failure; synchronized with GET on the same instance.
	 */
	public synchronized String cancelOrder(String Order_id) throws iomsNotSetException {

		this.setThreadPolicy();

		requestHeaders.clear();

		requestHeaders.setContentType(MediaType.APPLICATION_JSON);

		requestHeaders.setUserAgent("Fiddler");

		requestHeaders.add("Host", MasterMenu.getServer().getHost());

		requestHeaders.setAccept(Collections
				.singletonList(MediaType.APPLICATION_JSON));

		requestHeaders.setAuthorization(new HttpBasicAuthentication("<username>",
				"<password>"));

		final HttpEntity<?> requestEntity = new HttpEntity<String>(null,
				requestHeaders);

		restTemplate.getMessageConverters().add(stringMessageConverter);

		String out_string = "";
		try {
			final ResponseEntity<String> out = restTemplate.exchange(
					MasterMenu.getServer() + "/ioms/api/order/" + Order_id
							+ "/cancel/", HttpMethod.POST, requestEntity,
					String.class);

			out_string = out.getBody();
		} catch (Exception e) {

		}
		return out_string;
	}

	/**
	 * new URL throws MalformedURLException before any request, and that exception reaches the
	 * caller; request failures are dropped and return "".
	 */
	public String Post_iccSavedCard(String url, String message) throws MalformedURLException {

		this.setThreadPolicy();

		requestHeaders.clear();

		requestHeaders.setContentType(MediaType.APPLICATION_JSON);

		requestHeaders.setUserAgent("Fiddler");

		URL adr = new URL(url);
		// The Host header comes from the url argument rather than from the configured server.
		requestHeaders.add("Host", adr.getHost());

		requestHeaders.setAccept(Collections
				.singletonList(MediaType.APPLICATION_JSON));

		requestHeaders.setAuthorization(new HttpBasicAuthentication("<username>",
				"<password>"));

		final HttpEntity<?> requestEntity = new HttpEntity<Object>(message,
				requestHeaders);

		restTemplate.getMessageConverters().add(stringMessageConverter);

		String out_string = "";
		try {
			final ResponseEntity<String> out = restTemplate.exchange(
					url,
					HttpMethod.POST, requestEntity, String.class);

			out_string = out.getBody();
		} catch (Exception e) {

		}
		return out_string;

	}
}
