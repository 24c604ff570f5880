/*
 * Fetches the menu JSON from a server address and turns it into a GetMenuResponse with the shared
 * gson instance. GetIomsMenu wraps the GET in a NetworkRunnable and hands it to
 * NetworkRetryUtilities.performRepeatingTask; run accepts a body only when it mentions "menus",
 * then onSuccess parses it for the listener and abort passes an error text to it. The static
 * menuStringFromIoms carries the body from run to those callbacks and to the code after the task.
 * GetIomsMenuForFutureDate does one direct GET with a date parameter and returns or throws instead
 * of using a listener.
 */
package biz.welrelio.ima.core;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.objects.communicationClasses.GetMenuResponse;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.operationalNotes.OperationalNote_Service;
import biz.welrelio.ima.utils.network.NetworkRetryUtilities;
import biz.welrelio.ima.utils.network.NetworkRunnable;

import com.google.gson.JsonSyntaxException;

public class IomsCore {
	
	
	public enum IomsCoreStateEnum{
		LOADING, MENU_RETRIEVED,ERROR
	}
	
	private String url;
	private static String menuStringFromIoms;
	IomsCoreStateEnum state = IomsCoreStateEnum.LOADING;
	
	public void GetIomsMenu(String ioms, final GetMenuListener listener, final Context context){

		state = IomsCoreStateEnum.LOADING;

		
		if(ioms != null){
			if(ioms.endsWith("/")){
				url = ioms+"ioms/api/menu/";
			} else {
				url = ioms+"/ioms/api/menu/";
			}
		} else {
			return;
		} 
		
		NetworkRunnable task = new NetworkRunnable() {
			
			@Override
			public boolean run() {
				
				// Kept in the static field so that onSuccess and abort read the same body that run
				// checked.
				menuStringFromIoms = MasterMenu.rest.GET(url);
				if(menuIsLoadable(menuStringFromIoms)){
					return true;
				} else {
					return false;
				}
				
			}
			
			@Override
			public void onSuccess() {
				GetMenuResponse menu = MasterMenu.gson.fromJson(menuStringFromIoms, GetMenuResponse.class);
				listener.getMenuResponse(menu);
				
			}
			
			@Override
			public Context getContext() {
				return context;
			}

			@Override
			public void abort() {
				
				// Used when the body is null, empty or not valid JSON. If the body parses, its
				// error field replaces this text, even when that field is null.
				String erMessage = "UnknownError";
				try {
					GetMenuResponse error = MasterMenu.gson.fromJson(menuStringFromIoms, GetMenuResponse.class);
					if(error != null){
						erMessage=error.error;
					}
				} catch(JsonSyntaxException e){
					Log.e("Message From IOMS",(menuStringFromIoms != null)?menuStringFromIoms:"Unknown Error");
					e.printStackTrace();
				}
				listener.onError(erMessage);
				
			}
		};
		
		NetworkRetryUtilities.performRepeatingTask(task);
		if(state == IomsCoreStateEnum.ERROR){
			menuStringFromIoms  = OperationalNote_Service.postNote(2000, menuStringFromIoms);
			listener.onError(menuStringFromIoms);
		}
		
		GetMenuResponse menu;
		try{
			menu = MasterMenu.gson.fromJson(menuStringFromIoms, GetMenuResponse.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			OperationalNote_Service.postNote(4000, e.getMessage());

		}
	}
	
	/**
	 * True only for a non-null body containing "menus" anywhere. For example, {"menus":[]} passes
	 * and {"error":"x"} fails.
	 */
	private boolean menuIsLoadable(String menuString){
		if(menuString == null || !menuString.contains("menus")){
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Throws BadInputException for a null or empty base address, and a plain Exception when gson
	 * yields null, as it does for an empty body; JsonSyntaxException from bad JSON propagates.
	 */
	public GetMenuResponse GetIomsMenuForFutureDate(String ioms, String futureOrderDate) throws Exception{
		
		if(ioms == null) throw new BadInputException("Null IOMS URL");
		if(ioms.isEmpty()) throw new BadInputException("Empty IOMS URL");
		
		menuStringFromIoms = "401 Unauthorized response";
		
		String url;
		if(ioms.endsWith("/")){
			url = ioms+"ioms/api/menu/";
		} else {
			url = ioms+"/ioms/api/menu/";
		}
		
		Uri.Builder uriBuilder = Uri.parse(url).buildUpon();//Gets JSon
		uriBuilder.appendQueryParameter("futureOrderDate", futureOrderDate);
		
		String finalUrl = uriBuilder.build().toString();
		// Uri.Builder percent-encodes the query value, and these replacements undo that for slash,
		// colon and space. For example, "07/14/2015 10:30" goes from
		// futureOrderDate=07%2F14%2F2015%2010%3A30 back to futureOrderDate=07/14/2015 10:30.
		finalUrl = finalUrl.replace("%2F","/").replace("%3A",":").replace("%20", " ");
		
		menuStringFromIoms = MasterMenu.rest.GET(finalUrl);

		GetMenuResponse menu = MasterMenu.gson.fromJson(menuStringFromIoms, GetMenuResponse.class);
		
		if(menu != null){
			return menu;
		} else {
			throw new Exception("Blank Response From IOMS");
		}
	}


}
