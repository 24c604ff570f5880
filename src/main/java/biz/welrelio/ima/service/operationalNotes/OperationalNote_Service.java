/*
 * Sends operational notes, each a numeric type plus a message, to the server as JSON by HTTP POST,
 * and keeps failed payloads in a persisted string set so they can be resent later. postNote fills
 * the shared static fields into an OperationalNote, serializes it with MasterMenu.gson and calls
 * postOperationalNote. That method retries the POST, and on each failure it queues the JSON and
 * calls startService. startService, also run by onLaunch, reads the persisted queue and schedules
 * one delayed flush that reposts every queued payload through postNote. The enum state stops a
 * second flush from being scheduled while one is pending.
 */
package biz.welrelio.ima.service.operationalNotes;

import android.os.StrictMode;
import android.util.Log;

import biz.welrelio.ima.activities.selectLocation.SelectLocation;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.menu.iomsNotSetException;
import biz.welrelio.ima.service.orderTime.PickupTime;
import biz.welrelio.ima.utils.threading.ThreadPoolUtils;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.TimerTask;

import org.springframework.http.HttpBasicAuthentication;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public class OperationalNote_Service {

	/**
	 * Key under which the queue of unsent note JSON strings is kept in
	 * SelectLocation.storedSettings.
	 */
	private static final String OPERATIONAL_NOTE_QUEUE = "Operation_Note_Queue";
	private static TimerTask sendNotesTask;

	/**
	 * EMPTY_QUEUE means no flush is scheduled. ERROR_IN_QUEUE means a flush has been scheduled and
	 * has not yet finished running.
	 */
	public enum OperationalNoteStateEnum {
		ERROR_IN_QUEUE, EMPTY_QUEUE
	}

	;
	private static OperationalNoteStateEnum state = OperationalNoteStateEnum.EMPTY_QUEUE;
	private static String deviceOs = "Android";
	private static StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
			.permitAll().build();
	private static HttpHeaders requestHeaders = new HttpHeaders();
	private static OperationalNote noteToIoms;
	private static HashSet<String> queue;
	private static RestTemplate restTemplate = new RestTemplate();

	private static String dateOriginated;
	private static String deviceType;
	private static String imaVersion;
	private static String transactionId;

	private static String orderId;

	/**
	 * Writes its arguments into the shared static fields that postNote reads, and blanks deviceOs
	 * and deviceType.
	 */
	private OperationalNote_Service(String originationDate, String versionOfIMA,
			String transactionID, String orderID_orBlank) {
		dateOriginated = originationDate;
		deviceOs = "";
		deviceType = "";
		imaVersion = versionOfIMA;
		transactionId = transactionID;
		orderId = orderID_orBlank;
	}

	/**
	 * Returns the formatted current time when the POST succeeds, and "" for a null message, after
	 * every retry has failed, or on any exception. Every non-null message is logged at error level
	 * first, even when the post later succeeds.
	 */
	public static String postNote(int noteType, String message) {
		try {
			if (message == null) {
				return "";
			}
			Log.e("Operational Note", message);
			if (MasterMenu.transactionId != null) {
				transactionId = MasterMenu.transactionId;
			} else {
				transactionId = "";
			}
			// A blank or null orderId selects the constructor without an order id. Otherwise
			// orderId is passed just before transactionId.
			if (orderId == null || orderId.isEmpty()) {
				noteToIoms = new OperationalNote(noteType, dateOriginated, deviceOs,
						deviceType, imaVersion, transactionId, message);
			} else {
				noteToIoms = new OperationalNote(noteType, dateOriginated, deviceOs,
						deviceType, imaVersion, orderId, transactionId,
						message);
			}
			String noteJson = MasterMenu.gson.toJson(noteToIoms,
					OperationalNote.class);
			return postOperationalNote(noteJson);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Builds JSON headers with basic authentication and a Host header taken from
	 * MasterMenu.getServer(), then posts to the operationalnote path under that server.
	 */
	private static String postOperationalNote(String noteJson)
			throws iomsNotSetException {
		// Permitting everything on the calling thread keeps StrictMode from rejecting the network
		// call if this runs on the main thread.
		policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		String username = "USERNAME";
		String password = "PASSWORD";
		requestHeaders = new HttpHeaders();
		requestHeaders.setContentType(MediaType.APPLICATION_JSON);
		requestHeaders.setUserAgent("Fiddler");
		requestHeaders.add("Host", MasterMenu.getServer().getHost());
		requestHeaders.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
		HttpBasicAuthentication authHeader = new HttpBasicAuthentication(username,
				password);
		requestHeaders.setAuthorization(authHeader);
		HttpEntity<?> requestEntity = new HttpEntity<Object>(
				noteJson, requestHeaders);
		restTemplate = new RestTemplate();
		restTemplate.getMessageConverters().add(new StringHttpMessageConverter());
		String address = MasterMenu.getServer() + "ioms/api/operationalnote/";
		// count starts at 0 and is checked before each try, so there are six attempts, made at
		// counts 0 to 5. After the sixth failure count is 6, the check 6 > 5 holds, and "" is
		// returned.
		int count = 0;
		String out_string = "";
		while (out_string.equals("")) {
			if (count > 5) {
				return "";
			}
			try {
				ResponseEntity<String> out = restTemplate.exchange(address, HttpMethod.POST, requestEntity,
						String.class);
				out_string = out.getBody();
				Calendar cal = Calendar.getInstance();
				return PickupTime.userFullFormatter.format(cal.getTime());
			} catch (Exception e) {
				// The queue is a set, so the same JSON failing six times is stored once.
				addToQueue(noteJson);
				count++;
				startService();
			}
		}
		return "";
	}

	/**
	 * Reloads the queue from storage each time. Nothing is scheduled when a flush is already
	 * pending or the stored queue is empty, and any exception is swallowed.
	 */
	private static void startService() {
		try {
			queue = (HashSet<String>) SelectLocation.storedSettings.getStringSet(OPERATIONAL_NOTE_QUEUE, new HashSet<String>());
			if (state == OperationalNoteStateEnum.EMPTY_QUEUE) {
				if (queue.size() > 0) {
					state = OperationalNoteStateEnum.ERROR_IN_QUEUE;
					sendNotesTask = new TimerTask() {

						@Override
						public void run() {
							// Each queued payload is re-posted as a new note of type 4000 with the
							// payload as its message. The stored queue is emptied first; a failing
							// repost queues itself again.
							String[] queued = queue.toArray(new String[0]);
							queue.clear();
							SelectLocation.storedSettings.edit().remove(OPERATIONAL_NOTE_QUEUE).apply();
							for (String error : queued) {
								postNote(4000, error);
							}
							// State is reset only after every repost has been tried. Reposts that
							// fail inside the loop are queued, but they wait for a later
							// startService call.
							state = OperationalNoteStateEnum.EMPTY_QUEUE;
						}
					};
					// The delay is 6,000,000 ms, which is 100 minutes. The flush posts over the
					// network, so it runs on the app's thread pool, not on the UI thread.
					MasterMenu.uiHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							ThreadPoolUtils.post(sendNotesTask);
						}
					}, 6000000L);
				}
			}
		} catch (Exception e) {
		}
	}

	public static void onLaunch() {
		startService();
	}

	/**
	 * Adds to the in-memory set, creating it on first use, and writes the whole set back to
	 * storage.
	 */
	private static void addToQueue(String errorString) {
		if (queue == null) {
			queue = new LinkedHashSet<String>();
		}
		queue.add(errorString);
		SelectLocation.editorForStoredSettings = SelectLocation.storedSettings.edit();
		SelectLocation.editorForStoredSettings.putStringSet(OPERATIONAL_NOTE_QUEUE, queue);
		SelectLocation.editorForStoredSettings.apply();
	}

	/**
	 * The name is stored in a static field and is copied into every note built afterwards.
	 */
	public static void setVersionName(String name) {
		OperationalNote_Service.imaVersion = name;
	}
}
