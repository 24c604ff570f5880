/*
 * Runs the main menu screen shown after a venue is picked, and acts as the listener for voice
 * ordering events. onCreate registers this activity with RedShiftVoiceService and
 * VoiceOrderFacade, stores it in the static context, and builds the views, branding images and
 * click handlers. onResume registers the listeners again, rebuilds the expandable list from the
 * static header data, refreshes the cart count and starts the menu refresh timer. Much of the
 * state is static and shared across instances: the context, the list data, the navigation client
 * and the cart view. Voice callbacks post their UI work to MasterMenu.uiHandler.
 */
package biz.welrelio.ima.activities.mainMenu;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import biz.welrelio.ima.activities.confirmOrder.ConfirmOrder;
import biz.welrelio.ima.activities.confirmOrder.HostActivity;
import biz.welrelio.ima.activities.confirmOrder.ModifyItemMode;
import biz.welrelio.ima.activities.confirmOrder.ModifyItemUtils;
import biz.welrelio.ima.activities.confirmOrder.Order_Addaptor;
import biz.welrelio.ima.activities.hoursOfOpertation.HoursOfOperationDialog;
import biz.welrelio.ima.activities.menuSwiper.MenuSwiper;
import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.activities.redShift.RedShiftRecordInterface;
import biz.welrelio.ima.activities.selectLocation.SelectLocation;
import biz.welrelio.ima.activities.selectLocation.SelectLocation_Service;
import biz.welrelio.ima.activities.shared.ExpListMenuModel;
import biz.welrelio.ima.activities.shared.ExpandableListAdapter;
import biz.welrelio.ima.activities.shared.RestaurantLocationManager;
import biz.welrelio.ima.activities.shared.ShoppingCartView;
import biz.welrelio.ima.core.SmartyStreets_core;
import biz.welrelio.ima.objects.ioms_native_objects.Menus;
import biz.welrelio.ima.redshift.FutureEventListener;
import biz.welrelio.ima.redshift.RedShiftFutureListener;
import biz.welrelio.ima.redshift.RedShiftVoiceService;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.clientFacade.RedShiftModifyListener;
import biz.welrelio.ima.service.clientFacade.VoiceOrderFacade;
import biz.welrelio.ima.service.customBuild.ProjectCodeClient;
import biz.welrelio.ima.service.distribution.DistroService;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.menu.MasterMenuActivityInterface;
import biz.welrelio.ima.service.menu.iomsNotSetException;
import biz.welrelio.ima.service.operationalNotes.OperationalNote_Service;
import biz.welrelio.ima.service.order.OrderHistoryList;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.ima.utils.DisplayMessage;
import biz.welrelio.ima.view.main_menu.RedShiftActivity;
import biz.welrelio.iqos_swipe.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Implements the voice callbacks: abort, completion, start of recording and the future order
 * prompt.
 */
public class MainActivity extends Activity implements RedShiftModifyListener, RedShiftFutureListener {
   
    private Intent SelectLocationActivity;
    private Intent SettingsActivity;
	/**
	 * Holds the most recently created instance, set in onCreate. Static click handlers, dialogs
	 * and image loads use it in place of this.
	 */
	private static Context context;
    private static Intent ConfirmOrderActivity;
    private static Intent MenuSwiperActivity;
    private Button headerBackBtn;
    private ImageButton headerOptionsBtn;
    private ImageView shoppingCartImage;
    private ImageView foodPicture;
    private ImageView companyLogo;
    private Target companyLogoTarget;
    private Target coverPhotoTarget;
    private AlertDialog.Builder alertDialogBuilder;
    /**
     * A null listener leaves the button with the dialog's default behaviour, so pressing it only
     * closes the dialog.
     */
    private static final DialogInterface.OnClickListener DO_NOTHING = null;
    private SharedPreferences storedSettings;
	  
	/**
	 * Static so that other code can reach the list; the group click handler needs its tag to be 1,
	 * which prepareListData sets.
	 */
	public static ExpandableListView expListView;
    protected RedShiftActivity recordDialog;
	
	private ExpListMenuModel headerData = new ExpListMenuModel();
	/**
	 * Both lists are cleared and refilled at index 0 on every onResume, so only entry 0 is ever
	 * read.
	 */
	public static ArrayList< ArrayList < String >> listDataHeader = new ArrayList<ArrayList<String>>();
	public static ArrayList<HashMap<String, List<String>>> listDataHeaderAndChildren = new ArrayList<HashMap<String, List <String>>>();
	/**
	 * Static, so it outlives activity instances; the placeholder suggestion is added only while
	 * the list is empty.
	 */
	private static List<String> voiceOrderingList = new ArrayList<String>();
    private static OrderHistoryList orderHistoryList = new OrderHistoryList();
    private static RestaurantLocationManager locationAddress;
    private static ShoppingCartView shoppingCart;
    private static ProjectCodeClient navigationClient;
    
    static private DisplayMessage theMenuChangedAlert;
    /**
     * menuIdIsInvalid looks menu ids up in this set.
     */
    private static HashSet<Integer> setOfInvalidMenus = new HashSet<Integer>();
    private RedShiftRecordInterface redShiftInterface;

	@Override
	protected void onStop() {
		super.onStop();
	}
  
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.main_activity);
		// These registrations must come before context is set and the UI is built, so voice events
		// reach this instance. onResume repeats the VoiceOrderFacade one in case another screen
		// took it over.
		RedShiftVoiceService.dialogListener = this;
		VoiceOrderFacade.listener = this;
        // context must be set before initUIComponents, because the location manager and the
        // Picasso loads use it.
        context = this;
        
        setupRedShiftService();
        
        // The client is created only when none exists, so one installed earlier through
        // setNavigationClient is kept. It starts the venue screen from the activity it is given,
        // not from the one that created it.
        if (navigationClient == null){ 			
			navigationClient = new ProjectCodeClient() { 
				@Override
				public void navigateOutOfMainActivity(Context mainActivity) {			
		             SelectLocationActivity = new Intent(mainActivity, SelectLocation.class);
		            mainActivity.startActivity(SelectLocationActivity);
				}
			};
		}

        // Loaded here, before onResume passes it to DistroService.loadLastUsedContactInformation
        // and to the MasterMenu interface.
        storedSettings = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
      
        OperationalNote_Service.onLaunch();
        
        // Dismisses the loading indicator left open by the venue selection screen, if there is
        // one.
        if (SelectLocation.loader!=null)
            SelectLocation.loader.dismiss();
        SmartyStreets_core.setVerification();
        
        initUIComponents();
	}
	
    /**
     * Builds the voice dialog at most once per instance, and only when voice ordering is enabled;
     * startRecording shows it.
     */
    private void setupRedShiftService() {
    	if (recordDialog == null && MasterMenu.isVoiceEnabled()) 
            recordDialog = new RedShiftActivity();
    }
   
    private void initUIComponents() {
    	// The cart view looks up its views through this instance on each call, so it always uses
    	// the current layout.
    	shoppingCart = new ShoppingCartView() {
			public ImageView getShoppingCart() {
				return (ImageView) MainActivity.this.findViewById(R.id.shoppingCartImageView);
			}
			public TextView getNumberInCart() {
				return (TextView) MainActivity.this.findViewById(R.id.tvNumberOfItems);
			}
		};
      
        // The order summary adapter wraps the shared ordered items list; its host returns this
        // activity and has no UI update to perform.
        OrderService.setOrderSummaryAdaptor(new Order_Addaptor(OrderService.getOrderedItems().getOrderedItemsList(), new HostActivity() {
			@Override
			public Activity getActivity() {
				return MainActivity.this;
			}
			@Override
            public void updateActivityUi() {
            }
            
		}));
        
        
        // When the address input is rejected, the stack trace is printed and setup goes on with
        // whatever locationAddress held before.
        try {
			locationAddress = new RestaurantLocationManager((TextView) findViewById(R.id.textViewAddressUnderLogo), MasterMenu.location, context);
		} catch (BadInputException e) {
			e.printStackTrace();
		}
        headerBackBtn = (Button) findViewById(R.id.btnBack);
        headerBackBtn.setVisibility(View.VISIBLE);
		
		headerOptionsBtn = (ImageButton) findViewById(R.id.btnOptions);
		headerOptionsBtn.setVisibility(View.INVISIBLE);
		
		shoppingCartImage = (ImageView) findViewById(R.id.shoppingCartImageView);
		foodPicture = (ImageView) findViewById(R.id.foodPicture);
		companyLogo = (ImageView) findViewById(R.id.companyLogo);
		
		// Branding images are fetched only when dynamic branding state exists; otherwise the
		// layout's default logo and cover stay.
		if (ClientFacade.getState().dynamBran != null){
			try {
				String hostPrepend = "https://"+MasterMenu.getServer().getHost();
				// Shows the bundled logo while loading and after a failure, and the fetched bitmap
				// on success.
				companyLogoTarget = new Target() {
					@Override
					public void onPrepareLoad(Drawable arg0) {
        				companyLogo.setImageResource(R.drawable.logo);
           			}
					@Override
					public void onBitmapLoaded(Bitmap arg0, Picasso.LoadedFrom arg1) {
        				companyLogo.setImageBitmap(arg0);
           			}
					@Override
					public void onBitmapFailed(Drawable arg0) {
						companyLogo.setImageResource(R.drawable.logo);
					}
        		};
          		// The Target is held by a field of this activity. The cover request below adds
          		// .error() but the logo request does not, and in both cases onBitmapFailed already
          		// restores the default image.
          		Picasso.with(context).load(Uri.parse(hostPrepend + "/ioms" + ClientFacade.getState().dynamBran.getLogohdpi().getRelativeUrl())).into(companyLogoTarget);
          		
          		
          		coverPhotoTarget = new Target() {
					@Override
					public void onPrepareLoad(Drawable arg0) {
        				foodPicture.setImageResource(R.drawable.cover_photo);
           			}
					@Override
					public void onBitmapLoaded(Bitmap arg0, Picasso.LoadedFrom arg1) {
        				foodPicture.setImageBitmap(arg0);
           			}
					@Override
					public void onBitmapFailed(Drawable arg0) {
						foodPicture.setImageResource(R.drawable.cover_photo);
					}
        		};
          		
          		Picasso
          			.with(context)
          			.load(Uri.parse(hostPrepend + "/ioms" + ClientFacade.getState().dynamBran.getCoverhdpi().getRelativeUrl()))
          			.error(R.drawable.cover_photo)
          			.into(coverPhotoTarget);
          		
			} catch (iomsNotSetException e1) {
				e1.printStackTrace();
			}
        }
	
        
        headerBackBtn.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is set before navigating, so the venue screen can tell that it was
				// reached by going back.
				SelectLocation.backWasPressed=true;
				navigationClient.navigateOutOfMainActivity(context);
			}
		});
        
        shoppingCartImage.setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
            	// With an empty order the cart icon wiggles and a toast explains why; otherwise
            	// ConfirmOrder opens with a push-from-top transition.
            	if(OrderService.getOrderedItems().getOrderedItemsList().isEmpty()) {
            		ObjectAnimator.ofFloat(v, "rotation", 0f, 35f).start();
            		ObjectAnimator.ofFloat(v, "rotation", 35f, 0f).start();
            		showCustomToast(v, "There are no items\nin your order.");
            	} else {
	                ConfirmOrderActivity = new Intent(MainActivity.this, ConfirmOrder.class);
	                startActivity(ConfirmOrderActivity);
	                overridePendingTransition(R.anim.push_from_top_in, R.anim.push_from_top_out);
            	}
           }
       });
        
        
		expListView = (ExpandableListView) findViewById(R.id.lvExp);
		// Maps group positions to actions while the tag is 1. Voice off: group 0 opens the swiper
		// and group 1 shows opening hours. Voice on: group 1 opens the swiper, group 2 shows
		// hours, and group 0, the voice suggestions, expands normally. Returning false lets
		// ExpandableListView expand or collapse the group as usual; this happens even for group 2
		// after the hours dialog.
		expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            	// Group order depends on whether voice ordering is enabled
            	boolean clickConsumed = true;
                if ((groupPosition == 0) && expListView.getTag().equals(1) && !MasterMenu.isVoiceEnabled()) {
                	openMenuSwiper(v);
                } else if ((groupPosition == 1) && expListView.getTag().equals(1)) {
                	if (MasterMenu.isVoiceEnabled())
                		openMenuSwiper(v);
                	else
                		HoursOfOperationDialog.displayHoursOfOperationDialog(MasterMenu.location, MasterMenu.menuOperatingHours, MainActivity.context, ClientFacade.getState().getLocationIoms());
                } else {
                	if ((groupPosition == 2) && expListView.getTag().equals(1) && MasterMenu.isVoiceEnabled())
                		HoursOfOperationDialog.displayHoursOfOperationDialog(MasterMenu.location, MasterMenu.menuOperatingHours, MainActivity.context, ClientFacade.getState().getLocationIoms());
                	clickConsumed = false;
                }
                return clickConsumed;
            }
        });
	}


	/**
	 * Returns true, consuming the click, only when there are no past orders; it then shows both
	 * the list's own toast and a custom one. Otherwise it returns false and the group can expand.
	 */
	protected boolean expandOrderHistory(View v) {
	    boolean clickConsumed;
	    clickConsumed = false;
	    if (!getOrderHistoryList().hasPastOrders()){
	    	getOrderHistoryList().toastPastOrderEmpty(v);
	    	showCustomToast(v, "No Past Orders");
	    	clickConsumed =  true;
	    }
		return clickConsumed;
	}
	
	 /**
	  * Opens MenuSwiper with a slide-from-right transition, and fades the tapped row from half to
	  * full opacity as feedback.
	  */
	 private void openMenuSwiper(View v) {
       	MenuSwiperActivity = new Intent(context, MenuSwiper.class);
           startActivity(MenuSwiperActivity);
           overridePendingTransition(R.anim.push_from_right_in, R.anim.push_from_right_out);
           ObjectAnimator.ofFloat(v, "alpha", 0.5f, 1f).start();
	}

	/**
	 * Places a call straight away with ACTION_CALL, which on Android needs the CALL_PHONE
	 * permission.
	 */
	public void performPhoneCall(String phoneNumToCall) {
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Whether the device can make calls is judged from its phone type, and only
		// PHONE_TYPE_NONE counts as unable.
		if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
			// No telephony radio: treat the device as unable to make calls
        	alertDialogBuilder = new AlertDialog.Builder(context);
    		alertDialogBuilder.setMessage("Your device in unable to make calls.")
    				.setCancelable(false)
    				.setPositiveButton("OK",new DialogInterface.OnClickListener() {
    					public void onClick(DialogInterface dialog, int id) {
    								dialog.cancel();
    					}
    				}).show();
		} else {
			// confirmed the device has a telephony radio.
			String phoneNum = "tel:" + phoneNumToCall;
        	// The number is prefixed with the tel scheme, so "5551234" becomes "tel:5551234".
        	Intent intentPhone = new Intent(Intent.ACTION_CALL);
       		intentPhone.setData(Uri.parse(phoneNum));
            startActivity(intentPhone);
		}
    }
	
	
	
	/**
	 * Builds a toast from a custom layout: the icon is hidden, the text is black and centred on
	 * white, and the toast sits vertically centred.
	 */
	protected void showCustomToast(View currentView, String message) {
		LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService( LAYOUT_INFLATER_SERVICE );
		View layout = inflater.inflate(R.layout.custom_toast_visual_indicator_layout,
		                               (ViewGroup) currentView.findViewById(R.id.custom_toast_visual_indicator_id));
	 	 layout.setBackgroundColor(Color.WHITE);
	 	 ImageView theIcon = (ImageView) layout.findViewById(R.id.theIconGraphic);
	 	 theIcon.setVisibility(View.GONE);
		 TextView text = (TextView) layout.findViewById(R.id.textToShow);
		 text.setGravity(Gravity.CENTER);
		 text.setText(message);
		 text.setTextColor(Color.BLACK);
		
		 final Toast toast = new Toast(getBaseContext().getApplicationContext());
		//Set the location where the custom toast shows up on the screen
		 toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		 toast.setDuration(Toast.LENGTH_SHORT);
		 toast.setView(layout);
		 toast.show();
		 // Cancels the toast after 2000 ms through the shared UI handler, whatever the platform's
		 // short duration is.
		 MasterMenu.uiHandler.postDelayed(new Runnable(){
	         	public void run() {
	             toast.cancel();
		     }
	     }, 2000);
	 }
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
	}
	
	/**
	 * Rebuilds the list model from scratch on each resume: headerData becomes group data at index
	 * 0 with an empty child map, and the tag is set to 1 so the group click handler becomes
	 * active.
	 */
	private void prepareListData() {
		listDataHeader.clear();
		listDataHeaderAndChildren.clear();
		listDataHeader.add(0, headerData);
		listDataHeaderAndChildren.add(0, new HashMap<String, List<String>>());
		
		
		// Adding child data (AKA children of the Expandable List View Groups)
        if (voiceOrderingList.size() == 0){
		voiceOrderingList.add("We've only just met. We'll add your suggestions as we get to know you better.");
		}
        prepareListDataHeaderAndChilderen();
	    
		// The adapter is stored in OrderService so that other code can reach it.
		OrderService.expListAdapter = new ExpandableListAdapter(this, listDataHeader.get(0), listDataHeaderAndChildren.get(0), expListView);
		expListView.setTag(1);
		expListView.setAdapter(OrderService.expListAdapter);
	}
	
	/**
	 * Only when voice is enabled does the first header string get voiceOrderingList as its
	 * children; otherwise no group has children.
	 */
	private void prepareListDataHeaderAndChilderen() {
		if (MasterMenu.isVoiceEnabled()) 
			listDataHeaderAndChildren.get(0).put(listDataHeader.get(0).get(0), voiceOrderingList);
	}


	/**
	 * Asks before leaving for venue selection. The "OK" label sits on the negative button and does
	 * the navigation; "Cancel" sits on the positive button and only closes the dialog.
	 * super.onBackPressed is never called, so the activity is not finished here.
	 */
	@Override
	public void onBackPressed() {
    	alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setTitle("Select new location?");
		alertDialogBuilder.setMessage("You're about to leave the current menus to select a new food location.").setIcon(android.R.drawable.ic_dialog_alert)
				.setCancelable(false)
				.setNegativeButton("OK",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
            					SelectLocation.backWasPressed=true;
								navigationClient.navigateOutOfMainActivity(context);
            					overridePendingTransition(R.anim.push_from_top_in, R.anim.push_from_top_out);
								
					}
				}).setPositiveButton("Cancel", DO_NOTHING).show();
	}
	
	/**
	 * Each resume resets the listeners and interfaces, rebuilds the list, reloads the stored
	 * contact details and refreshes the cart count from OrderService.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		VoiceOrderFacade.listener = this;
		setRedShiftInterface();
		setMasterMenuInterface();
		
		SelectLocation_Service.prepareSettingsForMainActivity();
	
         prepareListData();
         DistroService.loadLastUsedContactInformation(storedSettings);
         
         	shoppingCart.refreshCart(OrderService.getItemCount());
         	
         	// Start the menu refresh timer if it isn't running yet
         	if(!MasterMenu.timerStarted()) 
         		MasterMenu.startTimer();
	}

	/**
	 * MasterMenu calls notifyUpdatedMenu after a refresh; the cart count is always updated, but
	 * the menus-changed alert appears only when the refresh came from the menu timer expiring.
	 */
	private void setMasterMenuInterface() {
		MasterMenu.currentActivityInterface = new MasterMenuActivityInterface() {
			@Override
			public void notifyUpdatedMenu(boolean timerOfMenuHadExpired) {
				shoppingCart.refreshCart(OrderService.getItemCount());
				if (timerOfMenuHadExpired){
					theMenuChangedAlert = new DisplayMessage();
					theMenuChangedAlert.menusHaveChangedMessage(context);
				}
			}

			@Override
			public SharedPreferences getStoredSettings() {
				return storedSettings;
			}

			@Override
			public Context getViewContext() {
				return context;
			}
			
		};
	}
	
	/**
	 * Recreated on each resume; startRecording passes it to the voice dialog, so closing that
	 * dialog stops the recording.
	 */
	private void setRedShiftInterface() {
		redShiftInterface = new RedShiftRecordInterface() {
			@Override
			public void onDismiss() {
				//Stop the recording if the user cancels dialog.
				ClientFacade.getVoiceOrderService().stopRecording(); 
			}
		};
	}

	/**
	 * True when the menu's id is in setOfInvalidMenus.
	 */
	public static boolean menuIdIsInvalid(Menus theMenu) {
		return setOfInvalidMenus.contains(theMenu.menuId);
	}



	public static OrderHistoryList getOrderHistoryList() {
		return orderHistoryList;
	}

	public static void setOrderHistoryList(OrderHistoryList orderHistoryList) {
		MainActivity.orderHistoryList  = orderHistoryList;
	}

	public static ProjectCodeClient getNavigationClient() {
		return navigationClient;
	}

	/**
	 * A client installed here before onCreate survives, because onCreate builds its default client
	 * only when this field is null.
	 */
	public static void setNavigationClient(ProjectCodeClient navigationClient) {
		MainActivity.navigationClient = navigationClient;
	}

	/**
	 * The dismissal of the spinner and voice dialog is queued on uiHandler, while the
	 * unintelligible prompt is requested right away from the calling thread.
	 */
	@Override
	public void abortVoiceAction() {
		final Runnable myRunnable = new Runnable() {
	        public void run() {
	        	// If the Intelligibility Spinner is up, dismiss it.
	    		if (RedShiftActivity.spinner != null)
	    			RedShiftActivity.spinner.dismiss();
	    		RedShiftActivity.dismiss();
	        }
		};
		
	    MasterMenu.uiHandler.post(myRunnable);	
	    RedShiftUnIntelligibleDialog.promptDialog(this);
	}	

	/**
	 * On the UI handler: closes the spinner and voice dialog, opens ConfirmOrder, then opens the
	 * last ordered item for editing in ENTER_AND_EXIT mode. With three items ordered, that is
	 * index 2, the item just added by voice.
	 */
	@Override
	public void voiceActionComplete() {
		final Runnable myRunnable = new Runnable() {
	        public void run() {
	        	RedShiftActivity.spinner.dismiss();
	        	RedShiftActivity.dismiss();
	        	context.startActivity(new Intent(context, ConfirmOrder.class));
	        	ModifyItemUtils.modifyItemAt(ClientFacade.getState().getOrderedItemState().getOrderedItems().getOrderedItemsList().size()-1 , MainActivity.this, ModifyItemMode.ENTER_AND_EXIT);
	        }
		};
		
	    MasterMenu.uiHandler.post(myRunnable);	
	}	

	/**
	 * Shows the voice dialog with the interface that onResume installed.
	 */
	@Override
	public void startRecording() {
		recordDialog.show(context, redShiftInterface);
	}

	@Override
	public void stopRecordStartLoad() {
	}

    /**
     * Hands the listener to the future order dialog, which tells it either to take the chosen time
     * or to abort.
     */
    @Override
    public void promptFutureOrderDialog(FutureEventListener futureEventListener) {
        RedShiftFutureVoiceDialog.promptDialog(futureEventListener, context);
    }
}
