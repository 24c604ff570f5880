/*
 * Runs the location picker screen, which acts as the view half of SelectLocation_Service: onCreate
 * registers this activity as that service's callback interface and wires the distribution service
 * to the stored preferences, and onResume starts a location search whose progress the service
 * reports back through the interface methods (spinner, progress bar, list, venue pager,
 * promotion). A promotion is picked at random from the server's specials and downloaded off the UI
 * thread, with a bundled cover photo shown when no image arrives. Several fields are static, so
 * the most recently created instance supplies the context, views and preferences seen by static
 * helpers.
 */
package biz.welrelio.ima.activities.selectLocation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import biz.welrelio.ima.activities.mainMenu.MainActivity;
import biz.welrelio.ima.activities.passcodeSettings.Passcode;
import biz.welrelio.ima.activities.settings.DebugSettings;
import biz.welrelio.ima.activities.shared.LoadingSpinner;
import biz.welrelio.ima.core.IccCore;
import biz.welrelio.ima.core.NoIomsResponseException;
import biz.welrelio.ima.objects.ioms_native_objects.Ioms;
import biz.welrelio.ima.service.clientFacade.ChooseLocationListener;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.clientFacade.state.ViewState;
import biz.welrelio.ima.service.customBuild.CustomSettings;
import biz.welrelio.ima.service.customBuild.CustomSettingsActionListener;
import biz.welrelio.ima.service.customBuild.CustomSettingsController;
import biz.welrelio.ima.service.customBuild.ProjectCodeClient;
import biz.welrelio.ima.service.distribution.DistroService;
import biz.welrelio.ima.service.distribution.DistroService_interface;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.operationalNotes.OperationalNote_Service;
import biz.welrelio.ima.utils.DisplayMessage;
import biz.welrelio.ima.utils.GPSTracker;
import biz.welrelio.iqos_swipe.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Landing screen for the Ioms Mobile Apps.
 * From here, the user can select an Ioms location to connect to, filter the locations, open the current promotion,
 * or reach the hidden debug settings through the drop-down menu.
 */
public class SelectLocation extends FragmentActivity implements PopupMenu.OnMenuItemClickListener, SelectLocation_Service.SelectLocation_ServiceInterface
{

	// ////// VARIABLES//////////////////////////////

	protected IccCore iccNear;
	public static boolean backWasPressed;
	/**
	 * Opened in onCreate as the private "MyPrefsFile" store; the distribution service reads and
	 * writes it through the interface built in setUpDistributionServiceInterface.
	 */
	public static SharedPreferences storedSettings;
	public static SharedPreferences.Editor editorForStoredSettings;
	
	/**
	 * onMenuLoadedSuccessfully checks this spinner, so whoever shows it controls whether a
	 * finished menu load opens MainActivity.
	 */
	public static LoadingSpinner loader;

	private ImageView promotion;
	private ImageView shoppingCartIcon;
	private TextView promotionTitle;
	private TextView promotionDescription;
	/**
	 * Static so that refreshFilter can be called without an instance; it is only assigned in
	 * initUiComponents, so refreshFilter needs onCreate to have run first.
	 */
	private static TextView filterText;

	private ListView locationsList;
	private ListAdapter theListAdapter;
	private Button searchAgainBtn;
	private TextView textUnderLogo;
	private TextView noFoodLocationsFound;
	private TextView itemsInOrder;
	private Button headerBackBtn;
	private Animation animationObj;

	private static SelectLocation_swiperAdapter mSectionsPagerAdapter;

	private static String appVersionName;

	/**
	 * Set to the latest created instance in onCreate; the promoter, dialogs, adapters and service
	 * callbacks all use it.
	 */
	private static Context context;
	// The default handler in place before this screen first set its own; a later start keeps it.
	private static Thread.UncaughtExceptionHandler previousHandler;
	/**
	 * Stays true for the life of the process, so later onCreate calls leave previousHandler
	 * pointing at the original handler instead of at a handler this screen installed earlier,
	 * which would chain the screen's handlers into one another.
	 */
	private static boolean previousHandlerKept;
	/**
	 * With a null listener the OK button just dismisses the dialog.
	 */
	private final static DialogInterface.OnClickListener DO_NOTHING = null;

	/**
	 * Built in initUiComponents; it looks its splash, text and progress bar views up on this
	 * activity each time it needs them.
	 */
	private static LoadingFields loadingFields;
	private static ToastManager toastManager;

	protected static boolean useDebugMode = false;

	static GPSTracker gps;
	private ViewPager mViewPager;


	/**
	 * Supplies the web-view step that SelecLocationPromotion leaves abstract; getImage sets
	 * currentPromotion, which openWebView and the promotion text setters read.
	 */
	public SelecLocationPromotion promoter = new SelecLocationPromotion()
	{

		@Override
		public void openWebView()
		{
			// Nothing happens on a tap until a promotion with a link has been chosen, for example
			// while the default cover photo is showing.
			if (currentPromotion != null && currentPromotion.promotionLink != null)
			{
				Intent webPromotion = new Intent(context, SelectLocationPromototionWebActivity.class);

				Bundle vars = new Bundle();

				// The link reaches the web activity through the static url field, not through the
				// intent extras.
				url = currentPromotion.promotionLink;

				webPromotion.putExtras(vars);

				context.startActivity(webPromotion);

			}

		}
	};

	private static ProjectCodeClient navigationManager;

	@Override
	public void onBackPressed()
	{
		// Back does not finish this screen; it hands off to the navigation manager, whose default
		// sends the user to the home screen.
		navigationManager.navigateOutOfMainActivity(context);
	}

	public static synchronized ProjectCodeClient getNavigationManager()
	{
		return navigationManager;
	}

	public static synchronized void setNavigationManager(ProjectCodeClient navigationManager)
	{
		SelectLocation.navigationManager = navigationManager;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Declared final so that the uncaught-exception handler below can reuse it to re-check the
		// custom settings.
		final CustomSettingsController controler = new CustomSettingsController(this);

		// Whatever settings the controller produces are written back into the shared client state.
		controler.checkCustomSettings(ClientFacade.getState().customSettings, new CustomSettingsActionListener()
		{
			@Override
			public void setCustomSettings(CustomSettings customSettings)
			{
				ClientFacade.getState().customSettings = customSettings;
			}
		});

		// Replaces the process-wide default handler: an uncaught exception on any thread is
		// printed, the custom settings are checked again, and the exception is then passed on to
		// the previous handler so the process terminates.
		if (!previousHandlerKept)
		{
			previousHandler = Thread.getDefaultUncaughtExceptionHandler();
			previousHandlerKept = true;
		}
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler()
		{
			@Override
			public void uncaughtException(Thread thread, Throwable ex)
			{
				ex.printStackTrace();
				// The settings check runs before the exception is passed on, while the process is
				// still alive.
				controler.checkCustomSettings(ClientFacade.getState().customSettings, new CustomSettingsActionListener()
				{
					@Override
					public void setCustomSettings(CustomSettings customSettings)
					{
						ClientFacade.getState().customSettings = customSettings;
					}
				});
				// Passing the exception on keeps the platform's normal crash handling; without a
				// previous handler it is only printed.
				if (previousHandler != null)
					previousHandler.uncaughtException(thread, ex);
			}
		});

		Log.d("SelectLocation", "OnCreate");

		setContentView(R.layout.select_location);

		PackageInfo pInfo = null;
		try
		{
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		// The version name is also read separately by setAppVersionNameToString for the About
		// dialog.
		String version = pInfo.versionName;
		OperationalNote_Service.setVersionName(version);

		context = this;

		// A manager set earlier through setNavigationManager is kept; the home-screen default is
		// only installed when none exists.
		if (navigationManager == null)
		{
			navigationManager = new ProjectCodeClient()
			{
				@Override
				public void navigateOutOfMainActivity(@SuppressWarnings("hiding") Context context)
				{
					Intent startMain = new Intent(Intent.ACTION_MAIN);
					startMain.addCategory(Intent.CATEGORY_HOME);
					startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(startMain);
				}
			};
		}

		MasterMenu.setUpScreenSize(SelectLocation.context);

		// Both static hooks must be in place before onResume calls findAvailableLocations, because
		// the services report back through them.
		setUpDistributionServiceInterface();

		setSelectLocationServiceInterface();

		storedSettings = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
		appVersionName = setAppVersionNameToString();

		// getIccNear returns this instance once it is set, so service calls share its stored
		// server response.
		iccNear = new IccCore(context);
		loader = new LoadingSpinner(context);


		initUiComponents();
		// Starts with an empty location list; updateLocationList later attaches a fresh adapter
		// directly to the list view.
		setTheListAdapter(new SelectLocationAdapter(new ArrayList<Ioms>(), context));

		setOnClickListeners();

		textUnderLogo.setTextSize(20);
		textUnderLogo.setText("Select a Restaurant");
		shoppingCartIcon.setVisibility(View.INVISIBLE);
		itemsInOrder.setVisibility(View.INVISIBLE);

		gps = new GPSTracker(context);

		// Loaded here and played by showSearchForLocations on the "no locations" text.
		animationObj = AnimationUtils.loadAnimation(this, R.anim.blubber);

	}

	private void setSelectLocationServiceInterface()
	{
		SelectLocation_Service.activityInterface = this;
	}

	@Override
	public void updateLocationList(ArrayList<Ioms> listOfIoms)
	{
		// A new adapter is built on each update rather than changing the old one.
		locationsList.setAdapter(new SelectLocationAdapter(listOfIoms, context));
	}

	@Override
	public void showLoadingSpinner()
	{
		// Hides the list while the loading fields are showing, so the two do not overlap.
		locationsList.setVisibility(View.GONE);
		loadingFields.showFields();
	}

	@Override
	public void updateProgressBar(double value)
	{
		loadingFields.updateProgressBar(value);
	}

	@Override
	public void toastDebugMode()
	{
		Toast.makeText(context, "DEBUG MODE", Toast.LENGTH_LONG).show();
	}

	@Override
	public void hideSplash()
	{
		loadingFields.hideFields();

	}

	@Override
	public Context getContext()
	{
		return context;
	}

	@Override
	public SharedPreferences getStorredSettings()
	{
		return storedSettings;
	}

	@Override
	public void onMenuLoadedSuccessfully(String server)
	{
		// Only open the menu while the loading spinner is still showing.
		if (loader.isShowing())
		{
			// Dismissing first means a second success report finds the spinner closed and opens no
			// second MainActivity.
			loader.dismiss();

			Intent MainActivityIntent = new Intent(context, MainActivity.class);

			// MainActivity receives the server that served the menu under the "server" extra.
			MainActivityIntent.putExtra("server", server);
			startActivity(MainActivityIntent);

			overridePendingTransition(R.anim.push_from_top_in, R.anim.push_from_top_out);

		}

	}

	@Override
	public void setPromotionalImage(Bitmap bitmap)
	{
		promotion.setImageBitmap(bitmap);
		// Reads the promotion chosen in getImage; it is only reached from the image callback when
		// a download succeeded.
		promotionTitle.setText(promoter.currentPromotion.title);
		promotionDescription.setText(promoter.currentPromotion.description);

	}

	@Override
	public IccCore getIccNear()
	{
		// Without a stored core a new one is returned each call and not kept.
		if (iccNear != null)
			return iccNear;
		else
			return new IccCore(context);
	}

	@Override
	public void showVenueTypes()
	{
		try
		{
			// The pager gets one page per record type in the stored server response; with no
			// response the adapter and visibility are left as they were, but the page listener
			// below is still attached.
			setmSectionsPagerAdapter(new SelectLocation_swiperAdapter(getSupportFragmentManager(), iccNear.getIomsResponse().recordTypes));
			mViewPager.setAdapter(mSectionsPagerAdapter);
			mViewPager.setVisibility(View.VISIBLE);
		}
		catch (NoIomsResponseException e)
		{
			e.printStackTrace();
		}

		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{

			@Override
			public void onPageSelected(int pageNumber)
			{
				// Each page swipe asks the service to switch to the venue type at that page index.
				SelectLocation_Service.selectNewVenuType(pageNumber);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2)
			{
				// Don't care
			}

			@Override
			public void onPageScrollStateChanged(int arg0)
			{
				// Don't care
			}

		});
	}

	@Override
	public void exitApp()
	{
		// Clears the back flag before sending the user to the home screen, so a later return
		// starts with it unset.
		backWasPressed = false;
		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(startMain);
	}

	@Override
	public void showSearchAgain()
	{
		showSearchForLocations();
		locationsList.setVisibility(View.VISIBLE);
		// The button is re-bound each time; its search passes false where onResume passes true.
		searchAgainBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				SelectLocation_Service.findAvailableLocations(false, getNoGpsListener());
			}
		});

	}

	protected ChooseLocationListener getNoGpsListener()
	{
		// A new dialog-based listener is made per search; the service calls it for location
		// choices when it needs one.
		return new ChooseLocationDialog(context);
	}

	@Override
	public void hideSearchAgain()
	{
		hideSearchForLocations();

	}

	@Override
	public void showLocationList()
	{
		locationsList.setVisibility(View.VISIBLE);
		locationsList.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, final int itemIndex, long arg3)
			{
				// The spinner is shown before the selection is reported, so
				// onMenuLoadedSuccessfully finds it showing when the menu arrives.
				SelectLocation_Service.showLoadingMenuSpinner();
				SelectLocation_Service.locationSelected(itemIndex);
			}
		});

	}

	@Override
	public void setDefaultPromotionalImage()
	{
		// CENTER_CROP fills the banner with the bundled cover photo whatever its size.
		promotion.setImageResource(R.drawable.cover_photo);
		promotion.setScaleType(ImageView.ScaleType.CENTER_CROP);

	}

	@Override
	public void setPromotionalText()
	{
		
		// The catch covers the case where no promotion has been chosen yet and currentPromotion is
		// still null.
		try
		{
			promotionTitle.setText(promoter.currentPromotion.title);
			promotionDescription.setText(promoter.currentPromotion.description);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		
	}

	@Override
	public void refreshLocation()
	{
		showLocationList();

	}

	@Override
	public void hideVenueTypes()
	{
		mViewPager.setVisibility(View.GONE);
	}

	@Override
	public void resetPromotion(ArrayList<Ioms> unfilterdIoms)
	{
		try
		{
			// Starts a background pick and download from the server's specials; a missing response
			// or a null specials list is only printed, and the old image stays.
			promoter.getImage(getIccNear().getIomsResponse().specials, new ImageUpdateListener()
			{

				@Override
				public void updateImage(Bitmap promotionImage)
				{
					// A null image, from an empty list, a blank URL or a failed download, falls
					// back to the cover photo.
					if (promotionImage != null)
						setPromotionalImage(promotionImage);
					else
						setDefaultPromotionalImage();

				}
			});
		}
		catch (NoIomsResponseException e)
		{
			e.printStackTrace();
		}
		catch (SpecialsErrorExeption e)
		{
			e.printStackTrace();
		}
	}

	private void setUpDistributionServiceInterface()
	{

		DistroService.interfaceToActivity = new DistroService_interface()
		{

			@Override
			public void storeValuesInStorredSettings(String key, String value)
			{

				// apply writes to memory at once and saves to disk in the background.
				SelectLocation.editorForStoredSettings = storedSettings.edit();
				SelectLocation.editorForStoredSettings.putString(key, value);
				SelectLocation.editorForStoredSettings.apply();
			}

			@Override
			public String getFromStoredSettings(String key, String defalut)
			{
				return storedSettings.getString(key, defalut);
			}

		};


	}

	private void setOnClickListeners()
	{
		// A tap on the banner opens the current promotion's link, if one is set.
		promotion.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				promoter.openWebView();
			}
		});
	}

	private void initUiComponents()
	{

		mViewPager = (ViewPager) findViewById(R.id.selectLocationPager);
		locationsList = (ListView) findViewById(R.id.listOfLocations);
		searchAgainBtn = (Button) findViewById(R.id.btn_search);
		textUnderLogo = (TextView) findViewById(R.id.textViewAddressUnderLogo);
		noFoodLocationsFound = (TextView) findViewById(R.id.noFoodLocationsFoundTextView);
		shoppingCartIcon = (ImageView) findViewById(R.id.shoppingCartImageView);
		itemsInOrder = (TextView) findViewById(R.id.tvNumberOfItems);
		promotionTitle = (TextView) findViewById(R.id.sel_loc_promotionTitle);
		promotionDescription = (TextView) findViewById(R.id.sel_loc_promotionDescription);
		filterText = (TextView) findViewById(R.id.selloc_filterText);
		Button filterButton = (Button) findViewById(R.id.selloc_searchText);
		// Opens a new filter dialog on each tap.
		filterButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				FilterLocationsDialog filterDialog = new FilterLocationsDialog();
				filterDialog.showFilterDialog(context);
				
			}
			
		});

		promotion = (ImageView) findViewById(R.id.selectLocationPromotion);

		// The toast view group is looked up on this activity when the manager asks for it.
		toastManager = new ToastManager(context)
		{
			@Override
			protected ViewGroup getViewGroup()
			{
				return (ViewGroup) findViewById(R.id.custom_toast_visual_indicator_id);
			}

		};

		loadingFields = new LoadingFields()
		{
			@Override
			protected ImageView getSplash()
			{
				return (ImageView) findViewById(R.id.sel_loc_coverSplash);
			}

			@Override
			protected TextView getLoadingText()
			{
				return (TextView) findViewById(R.id.sel_loc_LoadingMenu);
			}

			@Override
			protected ProgressBar getProgressBar()
			{
				return (ProgressBar) findViewById(R.id.progressBarSearchLocations);
			}

		};

	}

	protected void showSearchForLocations()
	{
		noFoodLocationsFound.setVisibility(View.VISIBLE);
		searchAgainBtn.setVisibility(View.VISIBLE);
		noFoodLocationsFound.setText("...No food locations available...");
		// The animation replays each time the "no locations" message is shown.
		noFoodLocationsFound.startAnimation(animationObj);

	}

	protected void hideSearchForLocations()
	{
		noFoodLocationsFound.setVisibility(View.GONE);
		searchAgainBtn.setVisibility(View.GONE);
		// The text is reset even while hidden, so the next show displays the same message.
		noFoodLocationsFound.setText("...No food locations available...");

	}

	@Override
	public void showNoMenusFoundDialog(String s)
	{
		// Display error, no menu available from this Near server.
		alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setTitle("Error").setMessage(s).setIcon(android.R.drawable.ic_dialog_alert).setCancelable(false).setPositiveButton("OK", DO_NOTHING).show();

	}

	/**
	 * Sets the static version name and returns it; if the package cannot be found it returns the
	 * exception text, and the static field keeps its earlier value.
	 */
	private String setAppVersionNameToString()
	{
		String appVersionName;
		PackageManager manager;
		try
		{
			manager = this.getPackageManager();
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			SelectLocation.appVersionName = info.versionName;
			appVersionName = SelectLocation.getAppVersionName();
		}
		catch (PackageManager.NameNotFoundException e)
		{
			appVersionName = e.toString();
		}

		return appVersionName;
	}

	private static AlertDialog.Builder alertDialogBuilder;
	private int advancedSettingsBtnClickCounter;
	private Passcode								passcodeObj;



	/** Bring down a menu to show settings */
	public void showDropDown(View v)
	{
		PopupMenu popup = new PopupMenu(this, v);
		popup.setOnMenuItemClickListener(this);
		MenuInflater inflater = popup.getMenuInflater();
		inflater.inflate(R.menu.drop_down, popup.getMenu());

		// set copywrite title
		MenuItem copyright = popup.getMenu().getItem(0);
		// The first menu item's title is rebuilt each time from the current year on the device
		// clock.
		int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		copyright.setTitle("Copyright " + currentYear);

		popup.show();

	}

	@Override
	public boolean onMenuItemClick(MenuItem item)
	{

		final int ADVANCED_SETTINGS_BTN_MAX_COUNT = 6;

		switch (item.getItemId())
		{
			case R.id.menu_copyright:
				advancedSettingsBtnClickCounter++;

				// The equality test fires only on the sixth tap; each passcode outcome other than
				// success resets the counter, so counting starts again from zero.
				if (advancedSettingsBtnClickCounter == ADVANCED_SETTINGS_BTN_MAX_COUNT)
				{
					/*
					 * Ask for the admin passcode that opens the debug settings screen.
					 */
					passcodeObj = new Passcode();
					// HIDE_PROMPT is passed through to the passcode pad; the callbacks below
					// decide what each entry does.
					passcodeObj.show(SelectLocation.this, "ADMIN CREDS", Passcode.HIDE_PROMPT, new Passcode.numPadInterface()
					{
						private Intent	DebugSettingsActivity;

						@Override
						public String numPadInputValue(String value)
						{
							// A matching code opens the debug settings and finishes this screen;
							// an empty entry resets the counter without a message.
							if (value.equals("082384") || value.equals("654321"))
							{
								DebugSettingsActivity = new Intent(SelectLocation.this, DebugSettings.class); // Open the secondary
								// activity
								startActivity(DebugSettingsActivity);
								SelectLocation.this.overridePendingTransition(R.anim.push_from_top_in, R.anim.push_from_top_out);
								finish();
							}
							else if (value.equals(""))
								advancedSettingsBtnClickCounter = 0;
							else
							{
								Toast.makeText(getApplicationContext(), "Access Denied", Toast.LENGTH_SHORT).show(); // Wrong passcode
								advancedSettingsBtnClickCounter = 0;                                                // Set the counter to 0
							}
							// Each callback returns null; the shown code uses no reply value.
							return null;
						}

						@Override
						public String numPadCanceled()
						{
							// Cancelling also resets the tap counter, so six new taps are needed.
							Toast.makeText(getApplicationContext(), "canceled", Toast.LENGTH_SHORT).show();       // Canceled
							advancedSettingsBtnClickCounter = 0;    // Set the counter to 0
							return null;
						}
					});
				}
				// Returns false even when the prompt opened, leaving the click unconsumed.
				return false;

			case R.id.menu_about:

				/*
				 * Show about message with version number
				 */
				DisplayMessage message = new DisplayMessage();
				// Shows the version name stored by setAppVersionNameToString in onCreate.
				message.infoMessage(context, null, "version " + SelectLocation.getAppVersionName());
				return true;

			case R.id.menu_privacy_policy:
				PrivacyPolicyDialog privacyDialog = new PrivacyPolicyDialog();
				privacyDialog.show(context);
				return true;
				
			default:
				return false;
		}

	}

	@Override
	protected void onResume() 
	{
		super.onResume();

		Log.d("SelectLocation", "OnResume");

		// Marks the client state as on this screen before the search starts.
		ClientFacade.getState().setViewState(ViewState.SELECT_LOCATION);

		// The splash and progress fields show on each resume until the service calls hideSplash.
		loadingFields.showFields();
		refreshFilter();
		// true marks the search started on resume, unlike the search-again button, which passes
		// false.
		SelectLocation_Service.findAvailableLocations(true, getNoGpsListener());
	}

	public static void refreshFilter()
	{
		// The filter text comes from the service, so call this after the filter changes.
		filterText.setText(SelectLocation_Service.getFilterText());
	}

	public static String getAppVersionName()
	{
		return appVersionName;
	}

	public static SelectLocation_swiperAdapter getmSectionsPagerAdapter()
	{
		return mSectionsPagerAdapter;
	}

	public static void setmSectionsPagerAdapter(SelectLocation_swiperAdapter mSectionsPagerAdapter)
	{
		SelectLocation.mSectionsPagerAdapter = mSectionsPagerAdapter;
	}

	public ListAdapter getTheListAdapter()
	{
		return theListAdapter;
	}

	public void setTheListAdapter(ListAdapter theListAdapter)
	{
		// Only stores the adapter; it does not attach it to the list view.
		this.theListAdapter = theListAdapter;
	}

}
