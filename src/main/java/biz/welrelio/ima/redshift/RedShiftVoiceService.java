/*
 * Captures a spoken order and applies it to the cart. startRecording opens a 16 kHz mono 16-bit
 * AudioRecord and starts a thread that writes PCM to a file until isRecording drops or 640000
 * bytes are written. That thread then posts the file to the configured voice URL, parses the reply
 * into commandResult and calls addToOrder. addToOrder finds the spoken item in the special menu,
 * or builds the default item, and merges options and kitchen notes through addOptions. It ends
 * with finalizeVoiceAction or abortVoiceOrder, which subclasses implement. isRecording, recorder
 * and commandResult are shared between the calling thread and the recording thread.
 */
package biz.welrelio.ima.redshift;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.StrictMode;

import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.objects.ioms_native_objects.Options;
import biz.welrelio.ima.objects.modelClasses.IomsMenus;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.menu.OrderSummaryItem;
import biz.welrelio.ima.service.operationalNotes.OperationalNote_Service;
import biz.welrelio.ima.service.order.OrderService;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;

@SuppressLint("SdCardPath")
public abstract class RedShiftVoiceService {

	public static HttpClient httpclient = new DefaultHttpClient();

	private static final int RECORDER_SAMPLERATE = 16000;
	private static final int RECORDER_CHANNELS = AudioFormat.CHANNEL_IN_MONO;
	private static final int RECORDER_AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;

	/**
	 * Static, so it is shared by all instances. It must be set before addToOrder meets an empty
	 * menu.
	 */
	public static RedShiftFutureListener dialogListener;

	private AudioRecord recorder = null;

	private Thread recordingThread = null;

	public boolean isRecording = false;

	public RedShiftResponse commandResult;
	/**
	 * Static and shared across instances. It ends up holding the formatted reply from the last
	 * postData call, or null if that call failed.
	 */
	private static String result;

	/**
	 * Static: every new instance refreshes it from MasterMenu.isVoiceEnabled.
	 */
	public static boolean Enabled;

	public boolean theRecordingIsShowing;

	private OrderSummaryItem pizzaSummary;

	private IomsMenus theMenu;

	public RedShiftVoiceService() {

		Enabled = MasterMenu.isVoiceEnabled();

	}

	int BufferElements2Rec = 1024; // want to play 2048 (2K) since 2 bytes we use only 1024
	int BytesPerElement = 2; // 2 bytes in 16bit format
	/**
	 * Set to 1 by lookupInMenu and buildFromScratch; nothing in this class sets it back to 0.
	 */
	public int newItems = 0;

	public void startRecording() {

		{
			// A call made while a capture is running is ignored.
			if (!isRecording) {

				// A capture that ended at the byte cap still holds its recorder: release it first.
				stopRecording();

				// The buffer is 1024 * 2 = 2048 bytes, which matches one full sData read.
				recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, RECORDER_SAMPLERATE, RECORDER_CHANNELS, RECORDER_AUDIO_ENCODING,
						BufferElements2Rec * BytesPerElement);

				recorder.startRecording();

				// This must be true before the thread starts; otherwise the writer loop exits at
				// once and an empty file is sent.
				isRecording = true;

				recordingThread = new Thread(new Runnable() {

					@Override
					public void run() {

						writeAudioDataToFile();

					}
				}, "AudioRecorder Thread");

				recordingThread.start();

			}
		}
	}

	// convert short to byte
	private byte[] short2byte(short[] sData) {

		int shortArrsize = sData.length;

		byte[] bytes = new byte[shortArrsize * 2];

		for (int i = 0; i < shortArrsize; i++) {

			// Samples are split little-endian: 0x1234 becomes the bytes 0x34 and then 0x12.
			bytes[i * 2] = (byte) (sData[i] & 0x00FF);

			bytes[(i * 2) + 1] = (byte) (sData[i] >> 8);

			// Zeroing each sample as it is converted clears sData for the next read.
			sData[i] = 0;

		}

		return bytes;

	}

	/**
	 * Written by writeAudioDataToFile and read by ProcessFile. It lies in java.io.tmpdir, which
	 * Android points at the app's cache directory, a place the app can always write.
	 */
	private File file = new File(System.getProperty("java.io.tmpdir"), "voice8K16bitmono.pcm");

	/**
	 * Runs on the recording thread. Opening the stream without append empties the file from any
	 * earlier capture.
	 */
	private void writeAudioDataToFile() {

		// Write the output audio in byte

		short sData[] = new short[BufferElements2Rec];

		FileOutputStream os = null;

		try {

			os = new FileOutputStream(file);

		} catch (FileNotFoundException e) {
			// Without a file there is nothing to send: the voice order ends here.
			e.printStackTrace();
			isRecording = false;
			abortVoiceOrder();
			return;
		}

		int maxBytes = 640000; // 20 seconds of 16-bit mono audio at 16 kHz

		int bytesWritten = 0;

		while (isRecording && (bytesWritten < maxBytes)) {

			// gets the voice output from microphone to byte format; the last read stops at the cap,
			// which the speech service enforces

			int shortsRead;
			try {
				// For example, at 639000 bytes written the read asks for min(1024, 500) = 500
				// samples, which lands exactly on 640000.
				shortsRead = recorder.read(sData, 0, Math.min(BufferElements2Rec, (maxBytes - bytesWritten) / BytesPerElement));
			} catch (RuntimeException e) {
				// stopRecording on another thread stops the recorder and sets it to null, so read
				// can throw; that ends the capture like a normal stop.
				break;
			}

			// Negative counts are AudioRecord error codes.
			if (shortsRead < 0) {
				break;
			}

			try {

				byte bData[] = short2byte(sData);

				// Only the samples actually read are written, not the whole buffer.
				os.write(bData, 0, BytesPerElement * shortsRead);

			} catch (IOException e) {
			}

			bytesWritten += (BytesPerElement * shortsRead);

		}

		// The byte cap also ends the capture, so a later hold can start a new recording.
		isRecording = false;

		try {

			// The order of these calls matters: the file must be closed before ProcessFile reads
			// it, and ProcessFile must set commandResult before addToOrder uses it.
			os.close();

			ProcessFile();

			addToOrder();

		} catch (IOException e) {
			e.printStackTrace();
			abortVoiceOrder();
		} catch (BadInputException e) {
			OperationalNote_Service.postNote(4000, "No menus at time of order");
			abortVoiceOrder();
			e.printStackTrace();
		}

	}

	public abstract void finalizeVoiceAction();

	/**
	 * Also called from the recording thread, so implementations can run off the main thread.
	 */
	public abstract void abortVoiceOrder();

	/**
	 * Returns 1 when an item was added and 0 otherwise. With an empty menu it defers to the prompt
	 * and returns 0: pullFutureTime calls addToOrder again, and abortOrder aborts the voice order.
	 */
	public int addToOrder() throws BadInputException {
		int result = 0;

		if (MasterMenu.isEmpty()) {

			 dialogListener.promptFutureOrderDialog(new FutureEventListener(){
			
			 @Override public void pullFutureTime() { try { addToOrder(); } catch (BadInputException e) { 
			 e.printStackTrace(); } }
			
			 @Override public void abortOrder() { abortVoiceOrder(); } });
			 

		} else {
			// commandResult is null when ProcessFile got no parsed reply.
			if (commandResult != null && commandResult.isUsable()) {

					// need to build options and add options to an order summary
					// item

					String name = commandResult.dm.LP.name;

					// If the client state has no menus, theMenu keeps whatever value it held
					// before.
					if (ClientFacade.getState().getMenus() != null)
						theMenu = MasterMenu.redShift_specialMenu;

					// A null menu or name aborts the voice order.
					if (theMenu != null && name != null) {

						// An empty name builds the default item with the spoken options; any other
						// name is looked up as a menu item.
						if (name.equals(""))
							result = buildFromScratch();
						else
							result = lookupInMenu(name);

						// Nothing added (a name not on the menu) ends like an unusable answer,
						// never with a review of the last cart item.
						if (result == 1)
							finalizeVoiceAction();
						else
							abortVoiceOrder();
					} else {
						abortVoiceOrder();
					}

			} else {
				abortVoiceOrder();
			}
		}

		return result;
	}

	private int lookupInMenu(String name) {

		int result = 0;

		// Any failure, such as an unknown item name, is printed and gives 0.
		try {

			pizzaSummary = MasterMenu.redShift_specialMenu.gettheMenuSortedByCategory().getByItemName(name);

			pizzaSummary = addOptions(pizzaSummary);

			// The item is added directly on the calling thread, whereas buildFromScratch posts the
			// add to uiHandler.
			OrderService.addToOrder(pizzaSummary);
			newItems = 1;
			result = 1;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	public OrderSummaryItem addOptions(OrderSummaryItem pizzaSummary) throws BadInputException {
		
		return addOptions(pizzaSummary, false);
	}

	/**
	 * Applies the reply to the item. Options the item offers are added, and "no X" values that
	 * match an item option are removed. Everything else becomes free-text kitchen notes in
	 * comments, one per line. modifyOnly stops defaults from being applied, so only spoken changes
	 * take effect. commandResult must be non-null.
	 */
	public OrderSummaryItem addOptions(OrderSummaryItem pizzaSummary, Boolean modifyOnly) throws BadInputException {

		// Build available options
		RedShiftAvailableOptionMap options = new RedShiftAvailableOptionMap(pizzaSummary);

		pizzaSummary.copyRequirments(options.requiredOptions);

		// get options to apply
		RedShiftSelectedOptionsMap redShiftOptions = commandResult.getOptionsToAdd(pizzaSummary.getOptionIds(), modifyOnly);

		if(pizzaSummary.comments == null)
			pizzaSummary.comments = "";
		
		StringBuilder notesForKitchen = new StringBuilder();
		
		notesForKitchen.append(pizzaSummary.comments);
		
		if(redShiftOptions.size()>0)
		{			
			for(String optionValue:redShiftOptions.keySet())
			{
				Options redShiftOption = redShiftOptions.get(optionValue);
				
				// An exact key or a size word that matches one of the item's options adds the
				// option.
				if(options != null && redShiftOption !=null && options.hasRedShiftOption(optionValue))
				{
					pizzaSummary.add_option(redShiftOption.getOptionId(), redShiftOption.getSelectedValueId(), null, false);
				}else if(options!=null && redShiftOption!=null && options.containsKey(optionValue.replace("no ", "")) && redShiftOption!=null)
				{
					pizzaSummary.remove_option(redShiftOption.getOptionId(), redShiftOption.getSelectedValueId());
				}else if(optionValue.contains("no "))
				{
					if(optionValue.contains("Sauce"))
					{
						removeNote(notesForKitchen, commandResult.SAUCE);
					}else if(optionValue.contains("Crust"))
					{
						removeNote(notesForKitchen, commandResult.CRUST);
					}else if(optionValue.contains("Delivery"))
					{
						OrderService.setToPickup();
					}else
					{
						removeNote(notesForKitchen, optionValue.replace("no ", ""));
					}
					
					trimOffLeadingNewLine(notesForKitchen);
					
				}			
				else if(optionValue.equals("Sauce") && !notesForKitchen.toString().contains(commandResult.SAUCE)){
					notesForKitchen.append("\n");
					notesForKitchen.append(commandResult.SAUCE);
				}
				else if(optionValue.equals("Crust") && !notesForKitchen.toString().contains(commandResult.CRUST)){
					notesForKitchen.append("\n");
					notesForKitchen.append(commandResult.CRUST);
					
				}else if(optionValue.equals("Delivery")){
					OrderService.setToDelivery();
				}
				else if(!notesForKitchen.toString().contains(optionValue)){
					
					notesForKitchen.append("\n");
					notesForKitchen.append(optionValue);
						
					
				}
			}
			
			// Drops one trailing comma. Then one leading newline or comma is removed, so "\nThin"
			// becomes "Thin".
			if(notesForKitchen.length() > 1 && notesForKitchen.charAt(notesForKitchen.length()-1) == ',')
				notesForKitchen = notesForKitchen.delete(notesForKitchen.length()-1, notesForKitchen.length());
			
			trimOffLeadingNewLine(notesForKitchen);			
			
			// comments is rewritten only when at least one option was selected.
			pizzaSummary.comments = notesForKitchen.toString();
		}
		
		return pizzaSummary;
	}

	/**
	 * Removes at most one leading character.
	 */
	private void trimOffLeadingNewLine(StringBuilder notesForKitchen) {
		if(notesForKitchen.length() > 0 && (notesForKitchen.charAt(0) == '\n' || notesForKitchen.charAt(0) == ',')){
			notesForKitchen.delete(0, 1);
		}
	}

	/**
	 * String.replace removes every occurrence, so removing "Thin" turns "Thin Crust" into "
	 * Crust". Empty notes or null text leave the buffer unchanged.
	 */
	private void removeNote(StringBuilder notesForKitchen, String text){
		
		if(notesForKitchen.length()>0 && text != null){
		
			String update = notesForKitchen.toString().replace(text, "");
	
			notesForKitchen.delete(0, notesForKitchen.length());
			notesForKitchen.append(update);	
		}
	}

	/**
	 * Returns 0 when MasterMenu supplies no default item.
	 */
	private int buildFromScratch() throws BadInputException {

		int result = 0;

		pizzaSummary = MasterMenu.getRedshift_defaultItem();

		if (pizzaSummary != null) {
			pizzaSummary = addOptions(pizzaSummary);

			// The add runs later on uiHandler and reads the pizzaSummary field at that time. The 1
			// below is returned before the posted add has run.
			MasterMenu.uiHandler.post(new Runnable() {

				@Override
				public void run() {
					OrderService.addToOrder(pizzaSummary);

				}
			});

			newItems = 1;
			result = 1;
		}

		return result;
	}

	/**
	 * Clears commandResult first, so a failed request leaves it null instead of holding the
	 * previous reply. The whole file is read into memory and then posted.
	 */
	public void ProcessFile() {

		commandResult = null;

		try {
			InputStream inputStream = new FileInputStream(file);

			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			try {

				byte[] b = new byte[8192];
				int bytesRead = 0;

				while ((bytesRead = inputStream.read(b)) != -1) {

					bos.write(b, 0, bytesRead);

				}

				byte[] byteArray = bos.toByteArray();

				result = postData(byteArray);

			} catch (IOException e) {
				e.printStackTrace();

			} finally {

				inputStream.close();
				bos.flush();
				bos.close();

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Does nothing when there is no recorder. Clearing isRecording ends the writer loop. The
	 * thread reference is dropped without a join, so the writer may still be finishing its last
	 * read.
	 */
	public void stopRecording() {
		{
			if (recorder != null) {

				isRecording = false;

				recorder.stop();

				recorder.release();

				recorder = null;

				recordingThread = null;
			}

		}
	}

	/**
	 * Relaxes StrictMode for the calling thread, so the network call is not rejected if this runs
	 * on the main thread.
	 */
	@SuppressLint("NewApi")
	public String postData(byte[] content) {
		// Create a new HttpClient and Post Header

		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

		StrictMode.setThreadPolicy(policy);

		HttpPost httppost = null;

		httppost = new HttpPost(ClientFacade.getState().customSettings.getVoiceOrderingURL());

		try {

			httppost.setHeader("Content-Type", "audio/x-pcm");
			httppost.setHeader("x-device-type", android.os.Build.DEVICE.toString());
			httppost.setHeader("x-device-model", android.os.Build.MODEL.toString());
			httppost.setHeader("x-device-product", android.os.Build.PRODUCT.toString());
			httppost.setHeader("x-device-manufacturer", android.os.Build.MANUFACTURER.toString());

			// Execute HTTP Post Request

			httppost.setEntity(new ByteArrayEntity(content));

			HttpResponse response = new DefaultHttpClient().execute(httppost);

			BufferedReader in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));

			StringBuffer sb = new StringBuffer("");
			String line = "";
			String NL = System.getProperty("line.separator");

			// Reply lines are joined back together with the platform line separator.
			while ((line = in.readLine()) != null) {
				sb.append(line + NL);
			}

			in.close();

			result = sb.toString();

			// commandResult is set before the logging below. If a missing SR, LP or hypothesis
			// makes the logging throw, commandResult stays set and this method still returns null.
			commandResult = MasterMenu.gson.fromJson(result, RedShiftResponse.class);

			String uttrence = commandResult.SpeachRecognizer.getHypotheses()[0].getUtterance();

			String confidenceScore = String.valueOf(commandResult.SpeachRecognizer.getHypotheses()[0].getConfidence()); // this is confidence

			String itemName = commandResult.dm.LP.name;

			String message = "Utterence:" + uttrence + ", ConfidenceScore:" + confidenceScore + ", AddedItemName:" + itemName;

			OperationalNote_Service.postNote(2000, message);

			// Returns the reply formatted by JsonWriter, or null after any failure.
			return JsonWriter.formatJson(sb.toString());

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
