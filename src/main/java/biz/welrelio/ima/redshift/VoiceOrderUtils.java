package biz.welrelio.ima.redshift;

import android.content.Context;

import biz.welrelio.ima.utils.DisplayMessage;

/**
 * The class has utilities that will help VoiceOrdering flow to function. 
 */
public class VoiceOrderUtils {
	
	/**
	 * Static, so every caller shares the one DisplayMessage instance.
	 */
	private static DisplayMessage message = new DisplayMessage();
	
	public static void promptTimeoutError(Context context){
		message.infoMessage(context, "Voice Order timout", "The voice recording session has timed out. Please try again.");
	}
		
}
