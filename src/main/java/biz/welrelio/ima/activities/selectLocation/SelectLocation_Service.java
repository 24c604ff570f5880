/*
 * Finds nearby venues and drives the location-selection screen through static state that every
 * method shares. findAvailableLocations runs the search on a pool thread and then queues UI work
 * that filters the shared locationFilter, shows or hides the venue-type control, fills the filter
 * spinners and moves the progress bar toward 1. performControlLogic then picks the route: one
 * venue opens its menu, no venue shows search-again, several show the list. locationSelected
 * either shows the chosen venue's hours, when it has no connection, or loads its menu and reports
 * the outcome. Every screen effect goes through activityInterface, which must be set before any of
 * these calls.
 */
package biz.welrelio.ima.activities.selectLocation;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;

import biz.welrelio.ima.activities.hoursOfOpertation.HoursOfOperationDialog;
import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.activities.settings.DebugSettings;
import biz.welrelio.ima.core.IccCore;
import biz.welrelio.ima.core.IccResultListener;
import biz.welrelio.ima.core.NoIomsResponseException;
import biz.welrelio.ima.objects.ioms_native_objects.Ioms;
import biz.welrelio.ima.service.clientFacade.ChooseLocationListener;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.customBuild.CustomSettings;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.menu.MasterMenuInterface;
import biz.welrelio.ima.service.menu.MenuDataCorruptionException;
import biz.welrelio.ima.service.menu.iomsNotSetException;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.ima.utils.GPSTracker;
import biz.welrelio.ima.utils.threading.ThreadPoolUtils;
import biz.welrelio.ima.utils.threading.UiThreadGuard;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public class SelectLocation_Service {

	

// DATA
	
	protected static LocationList _nearestIoms ;
	
	/**
	 * Derived from mUrl at the end of searchForLocations, with the search path swapped for the
	 * click-counter path.
	 */
	public static String connection ;
	
	/**
	 * URL used for the last search; it is reset to "" at the start of each search.
	 */
	private static String mUrl ;
	
	/**
	 * Screen implementation used by every method here; a null value makes these calls throw.
	 */
	public static SelectLocation_ServiceInterface activityInterface;
	
	static Thread workerThread;
	
	/**
	 * Screen phase held in state; in this class only locationSelected changes it, to
	 * LOADING_LOCATION.
	 */
	public static enum SelectLocationStateEnum{
		LOADING, ONE_RESTAURANT, MANY_LOCATIONS, IN_THE_MENU,LOADING_LOCATION;
	}

	/**
	 * Shared filter that holds the loaded venues and the filtered list the screen displays.
	 */
	static LocationFilterManager locationFilter = new LocationFilterManager() ;

	/**
	 * Starts as LOADING until a location is chosen.
	 */
	public static  SelectLocationStateEnum state = SelectLocationStateEnum.LOADING;

	public static boolean settingsAccessedFromSelectLocation;

	public static boolean contactMenuAccessedFromSelectLocation;
	
// METHODS

	/**
	 * This method filters locations by the text we pass in .
	 * @param searchString - the text we wish to use to filter.
	 * @throws IOMSnotLoadedException 
	 */
	public static void filterLocations(CharSequence searchString) throws IOMSnotLoadedException{
		
		// Both lists come from the loaded venues; if either is empty, the search text is neither
		// stored nor applied, and the list on screen stays as it was.
		int cateorySize = getLocationFilter().getCategories().size();
		int servicesSize = getLocationFilter().getServices().size();
		
			if(cateorySize > 0 && servicesSize > 0){
				ClientFacade.getState().locationModel.setSearchString(String.valueOf(searchString));
				getLocationFilter().filter(ClientFacade.getState().locationModel);
				activityInterface.updateLocationList(getLocationFilter().getFilteredIOMS());
			}
		
	}
	

	/**
	 * This method searches for local IOMs and stores them in memory.
	 * @param storedSettings
	 */
	public static void searchForLocations(SharedPreferences storedSettings,
			GPSTracker gps, 
			IccCore iomsNear,
			boolean showSplash,
			ChooseLocationListener noGpsListener){

		if(showSplash){
			UiThreadGuard.post(new Runnable() {
				
				@Override
				public void run() {
					activityInterface.showLoadingSpinner();
					activityInterface.updateProgressBar(0.25);
				}
			});
		}
		
		mUrl = "";
	
		// A missing key counts as standard mode, because the default is true.
		boolean normalModeOrDebugMode = storedSettings.getBoolean(DebugSettings.DEBUG_SETTINGS_STANDARD_MODE,true);
		// After a restart the debug request and its manual GPS choice load before the coordinates are read.
		if (!normalModeOrDebugMode && DebugSettings.getDebugRequest() == null)
			DebugSettings.loadDebugRequest(storedSettings);
		
		String latitude = IccCore.getLatitudeFromGps(gps);
		
		String longitude = IccCore.getLongitudeFromGps(gps);
		
		Log.i("SelectLocation_Service:latitude", latitude);
		Log.i("SelectLocation_Service:longitude", longitude);
		
		if(normalModeOrDebugMode){
			try{
				// Declared final so that the callback can set mUrl from the same settings that
				// were passed to the search.
				final CustomSettings customSettings = ClientFacade.getState().customSettings;
				iomsNear.GetNearByIcc(latitude,
						longitude,
						customSettings.getmIccUrl(),
						customSettings.getmApiKey(),
						customSettings.getmOrgName(),
						 noGpsListener ,
							new IccResultListener() {		
							@Override
							public void processResponse(LocationList result) {
								// The result replaces the venues that are held and loaded into the
								// filter; in debug mode mUrl is already set before the call.
								_nearestIoms = result;
								getLocationFilter().loadIomsData(_nearestIoms);
								mUrl = customSettings.getmIccUrl();
								
							}
	
							@Override
							public Context getContext() {
								return activityInterface.getContext();
							}
							
						});
				}catch(Exception e){
					e.printStackTrace();
				}					
		}else{		
			try{
				mUrl = DebugSettings.getDebugRequest().getIccUrl();
			
				String appKey = DebugSettings.getDebugRequest().getAppKey();
				String orgName = DebugSettings.getDebugRequest().getOrgName();
				
				iomsNear.GetNearByIcc(latitude,
						longitude,
						mUrl,
						appKey,
						orgName,
						noGpsListener,
						new IccResultListener() {		
					@Override
					public void processResponse(LocationList result) {
						_nearestIoms = result;
						getLocationFilter().loadIomsData(_nearestIoms);
			
					}

					@Override
					public Context getContext() {
						return activityInterface.getContext();
					}
					
				});
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		
		// Taken from mUrl as it stands once GetNearByIcc has returned.
		connection = mUrl;
		
		// For example, a URL ending in venue/search/ ends in biz/clickcounter instead; a URL
		// without that text is copied unchanged.
		connection = connection.replace("venue/search/", "biz/clickcounter");
	}
	
	/**
	 * This method is the control logic after the location search is done executing.
	 * If there is one IOMs then it will skip to menu and if there is none or many it
	 * will go to the select locations screen.
	 */
    public static void performControlLogic() {
    	
    	// If back was pressed while only one venue exists, the app exits instead of opening that
    	// venue's menu again.
    	if(getLocationFilter().hasOneIOMS()){
    		if(SelectLocation.backWasPressed == false){
    		ThreadPoolUtils.post(new Runnable() {
				
				@Override
				public void run() {
					try {
						// Index 0 refers to the filtered list; locationSelected queues its own
						// pool task from inside this one.
						locationSelected(0);	
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
			});
    		}else{
    			activityInterface.exitApp();
    		}
		}else if(getLocationFilter().hasNoIoms()){
			MasterMenu.uiHandler.post(new Runnable() {
				
				@Override
				public void run() {
					activityInterface.updateProgressBar(0.5);
					activityInterface.hideSplash();
					activityInterface.showSearchAgain();
				}
			});
		}else{
				// With several venues, the list is filtered again with the current search model
				// before it is shown.
				MasterMenu.uiHandler.post(new Runnable(){

					@Override
					public void run() {
						activityInterface.updateProgressBar(0.5);
						activityInterface.hideSearchAgain();
						activityInterface.hideSplash();

						try {
							getLocationFilter().filter(ClientFacade.getState().locationModel);
						} catch (IOMSnotLoadedException e) {
							e.printStackTrace();
						}
						activityInterface.updateLocationList(getLocationFilter().getFilteredIOMS());
						activityInterface.showLocationList();
					}	
				});
		
		}
		
	}

    /**
     * Shows the menu-loading toast on the handler's queue, not right away.
     */
    protected static void showLoadingMenuSpinner() {
    	MasterMenu.uiHandler.post(new Runnable(){
			
			@Override
			public void run() {
				 SelectLocation.loader.toastSpinner("Loading Menu", "Please wait...");			
			}
		});
	}
    
    /**
     * This method is the central method for running the logic of the SelectLocations
     * Screen. It searches for locations and then updates the screen with the results.
     * @param showLoader 
     * 		- if this flag is true the loading spinner is shown while searching.
     * @param noLocationListener 
     */
	@SuppressWarnings("static-access")
	public static void findAvailableLocations (final boolean showLoader,
												final ChooseLocationListener noLocationListener ){
		
		// The whole sequence runs off the UI thread. Each step that touches the screen is posted,
		// in this order: clear the order, refresh the list and controls, then the posts from
		// performControlLogic and deactivateTimer.
		ThreadPoolUtils.post(new Runnable() {
			
			@Override
			public void run() {
				try{
					searchForLocations(activityInterface.getStorredSettings(), 
							SelectLocation.gps, 
							activityInterface.getIccNear(), 
							showLoader, 
							noLocationListener);
					
					UiThreadGuard.post(new Runnable() {
						
						@Override
						public void run() {
							clearOrder();
						}
					});
					
		        	// Marks that settings will be opened from this screen;
		        	// prepareSettingsForMainActivity clears the mark.
		        	prepareSettingsForSelectLocation();
		        	
					OrderService.resetDateTime();
					
					try {
						// Called before the posted step below reads recordTypes. If no response
						// exists, the error is logged and the sequence goes on.
						activityInterface.getIccNear().getIomsResponse().calculateLists();
					} catch (NoIomsResponseException e) {
						e.printStackTrace();
					}
					
					UiThreadGuard.post(new Runnable() {
						
						@Override
						public void run() {
								try {
									locationFilter.filter(ClientFacade.getState().locationModel);
								} catch (IOMSnotLoadedException e1) {
									e1.printStackTrace();
								}
								
								activityInterface.updateLocationList(getLocationFilter().getFilteredIOMS());
	
								try {
									// The venue-type control appears only with two or more record
									// types. For example, one type or a null list hides it.
									if(activityInterface.getIccNear().getIomsResponse().recordTypes != null 
										&& activityInterface.getIccNear().getIomsResponse().recordTypes.size() > 1){
										activityInterface.showVenueTypes();
									}else{
										activityInterface.hideVenueTypes();
									}
									
								} catch (NoIomsResponseException e) {
									e.printStackTrace();
								}
								
								populateSpinners();								
								activityInterface.updateProgressBar(0.70);
								
							activityInterface.refreshLocation();
							
						}
					});
					
					performControlLogic();
					deactivateTimer();
					
				}catch(Exception e){
					MasterMenu.uiHandler.post(new Runnable() {
						
						@Override
						public void run() {
							activityInterface.hideSplash();
						}
					});
					
				}
				
			}
		});
	}

	/**
	 * The lock covers only this getter and the setter; other methods here read locationModel
	 * directly, without it.
	 */
	public synchronized static LocationSearchModel getLocationModel() {
		return ClientFacade.getState().locationModel;
	}

	public synchronized static void setLocationModel(LocationSearchModel locationModel) {
		ClientFacade.getState().locationModel = locationModel;
	}

	/**
	 * The outer post sets progress to 0.75 and ignores any failure to disable the timer. The inner
	 * post is queued behind whatever the handler already holds, so its final list refresh runs
	 * after those tasks.
	 */
	static void deactivateTimer() {
		
			MasterMenu.uiHandler.post(new Runnable(){

				@Override
				public void run() {

					activityInterface.updateProgressBar(0.75);
					try{
						MasterMenu.disableTimer();
					}catch(Exception e){
						
					}

					MasterMenu.uiHandler.post(new Runnable(){

						@Override
						public void run() {
							activityInterface.updateProgressBar(1);
							activityInterface.showLocationList();
							// With no venue the search-again button and its message stay up.
							if(!getLocationFilter().hasNoIoms())
								activityInterface.hideSearchAgain();
							
							try {
								if(activityInterface.getIccNear().getIomsResponse().recordTypes != null 
										&& activityInterface.getIccNear().getIomsResponse().recordTypes.size() > 0){
									String venueType = activityInterface.getIccNear().getIomsResponse().recordTypes.get(0);
									getLocationFilter().loadIomsData(activityInterface.getIccNear().getIomsResponse().iomsSortedByRecordType.get(venueType));
								}
							} catch (NoIomsResponseException e) {
								e.printStackTrace();
							}
							
							try {
								locationFilter.filter(ClientFacade.getState().locationModel);
							} catch (IOMSnotLoadedException e) {
									e.printStackTrace();
							}
							activityInterface.updateLocationList(getLocationFilter().getFilteredIOMS());
							// Promotions are reset from the unfiltered venues, so the search text
							// does not narrow them.
							activityInterface.resetPromotion(getLocationFilter().getUnfilterdIoms());
						}	
					});
				}
			});
	}

	/**
	 * Any failure to clear the order is ignored.
	 */
	static void clearOrder() {
		try{
			OrderService.clear();
		}catch(Exception e){

		}
	}

	/**
	 * Only non-empty lists are pushed, so an empty category or service list leaves the dialog's
	 * previous values. Any exception is ignored.
	 */
	static void populateSpinners() {
		try{
			if(getLocationFilter().getCategories().size() > 0)
			FilterLocationsDialog.categories.setCategories(getLocationFilter().getCategories());

			if(getLocationFilter().getServices().size() > 0)
				FilterLocationsDialog.services.setServices(getLocationFilter().getServices());
		}catch(Exception e){

		}

	}
	
	/**
	 * position must be a valid index into recordTypes; an out-of-range index throws, because only
	 * NoIomsResponseException is caught.
	 */
	public static void selectNewVenuType(int position) {
		try {
			String venueType = activityInterface.getIccNear().getIomsResponse().recordTypes.get(position);
			getLocationFilter().loadIomsData(activityInterface.getIccNear().getIomsResponse().iomsSortedByRecordType.get(venueType));
			activityInterface.updateLocationList(getLocationFilter().getFilteredIOMS());
		} catch (NoIomsResponseException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * If we are clicking a location and from that go to the menu based on it.
	 * @param position
	 */
	public static void locationSelected(final int position){
		
		// Set before the task is queued, so the new state can be seen as soon as this method
		// returns.
		SelectLocation_Service.state = SelectLocationStateEnum.LOADING_LOCATION;
		
		ThreadPoolUtils.post(new Runnable() {
			
			@Override
			public void run() {
				
				activityInterface.updateProgressBar(.6);
				// position indexes the filtered list, so it must match the list the screen is
				// showing.
				final Ioms selectedIoms = getLocationFilter().getFilteredIOMS().get(position);
				
				ClientFacade.getState().getDistroManager().setDistroAvailability(selectedIoms);
				
				final	String connectionString = selectedIoms.getConnection();
				final	String addressString = selectedIoms.getAddress();
				// Each comma becomes a line break; for example "Mon 9-5,Tue 9-5" is shown as two
				// lines.
				final String hoursOfOperation = selectedIoms.getHoursOfOperation().replace(",", "\n");
				
				try {
					// A failure to post the statistic is logged, and the selection still goes
					// ahead.
					activityInterface.getIccNear().postStat(selectedIoms.getIomsId());
				} catch (InterruptedException e) {
					e.printStackTrace();
				} catch (ExecutionException e) {
					e.printStackTrace();
				}
				
				// No connection means no menu, so only the hours of operation are shown
				if(connectionString == null || connectionString.equals("")){
					UiThreadGuard.post(new Runnable() {
						
						@Override
						public void run() {
							SelectLocation.loader.dismiss();
							// No menu loads for this venue, so the dialog shows its name and no earlier menu's phone.
							MasterMenu.name = selectedIoms.getRestaurant();
							MasterMenu.setContactInformation(null);
							HoursOfOperationDialog.displayHoursOfOperationDialog(addressString,
									hoursOfOperation,
									activityInterface.getContext(),
									selectedIoms);	
						}
					});
				}else{
					showLoadingMenuSpinner();
					try {
						MasterMenu.loadMenu(activityInterface.getContext(),
								selectedIoms,
								activityInterface.getStorredSettings(),
								new MasterMenuInterface() {
									
									@Override
									public void onMenuLoadedSuccessfully() {
										// Queued behind the loading spinner's post, which the screen checks.
										UiThreadGuard.post(new Runnable() {
											
											@Override
											public void run() {
												activityInterface.onMenuLoadedSuccessfully(selectedIoms.getConnection());
											}
										});
									}
		
									@Override
									public void onMenuLoadFailed(final String failureMessage) {
										// The dialog is shown first, then the loader is dismissed,
										// both on the UI thread.
										UiThreadGuard.post(new Runnable() {
											
											@Override
											public void run() {
												activityInterface.showNoMenusFoundDialog(failureMessage);
												SelectLocation.loader.dismiss();
											}
										});
										
									}
								});
					} catch (iomsNotSetException e) {
						SelectLocation.loader.dismiss();
						e.printStackTrace();
					} catch (MenuDataCorruptionException e) {
						SelectLocation.loader.dismiss();
						e.printStackTrace();
					} catch (BadInputException e) {
						SelectLocation.loader.dismiss();
						e.printStackTrace();
					}
					
				}
				
			}
		});
		
	}


	public static ArrayList<String> getCategories() {
		return getLocationFilter().getCategories();
	}
	
	public static ArrayList<String> getServices() {
		return getLocationFilter().getServices();
	}
	
	public static String getFilterText() {
		return getLocationFilter().getFilterText();
	}
	
	public static void prepareSettingsForSelectLocation(){
		settingsAccessedFromSelectLocation = true;
	}
	
	public static void prepareSettingsForMainActivity(){
		settingsAccessedFromSelectLocation = false;
	}


	public static LocationFilterManager getLocationFilter() {
		return locationFilter;
	}

	public static void setLocationFilter(LocationFilterManager locationFilter) {
		SelectLocation_Service.locationFilter = locationFilter;
	}
	
	/**
	 * Implemented by the screen. getStorredSettings, getIccNear, getContext and updateProgressBar
	 * are also called from pool threads here, so implementations must tolerate calls off the UI
	 * thread.
	 */
	public interface SelectLocation_ServiceInterface{
		 
		 public abstract Context getContext();

		

		public abstract void hideSplash();

		public abstract void showNoMenusFoundDialog(String message);

		public abstract void onMenuLoadedSuccessfully(String server);

		public abstract IccCore getIccNear();

		public abstract SharedPreferences getStorredSettings();
		
		public abstract void updateLocationList(ArrayList<Ioms> filteredIOMS);

		public abstract void showLocationList();

		public abstract void showSearchAgain();

		public abstract void hideSearchAgain();

		public abstract void resetPromotion(ArrayList<Ioms> unfilterdIoms);

		public abstract void showLoadingSpinner();
		
		public abstract void updateProgressBar(double newProgress);

		public abstract void exitApp();

		public abstract void refreshLocation();

		public abstract void hideVenueTypes();

		public abstract void setDefaultPromotionalImage();

		public abstract void toastDebugMode();

		public abstract void showVenueTypes();

		public abstract void setPromotionalText();

		public abstract void setPromotionalImage(Bitmap loadedBitmap);
	}

}
