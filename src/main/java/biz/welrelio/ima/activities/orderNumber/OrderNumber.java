/*
 * Shows the order number once an order is placed. It resets checkout state and polls for order
 * status until the status is 300, then posts a notification. The customer can save a PNG of the
 * screen to external storage, and the exit button appears only after a save attempt. The exit
 * button, the corner close button and back all open MainActivity with the server extra. Only the
 * corner close button also clears OrderService.
 */
package biz.welrelio.ima.activities.orderNumber;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.welrelio.ima.activities.confirmOrder.ConfirmOrder;
import biz.welrelio.ima.activities.confirmOrder.OrderTimeoutDialog;
import biz.welrelio.ima.activities.mainMenu.MainActivity;
import biz.welrelio.ima.activities.modifyItem.ModifyItemVailMessage;
import biz.welrelio.ima.core.IomsUpdateCore;
import biz.welrelio.ima.objects.communicationClasses.UpdateResponse;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.distribution.DistroService;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.menu.iomsNotSetException;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.iqos_swipe.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class OrderNumber extends Activity {
	private static final String SCREENSHOTS_LOCATIONS = Environment.getExternalStorageDirectory().toString() + "/screenshots/";
	private final Context context = this;
	private View theScreen;
	private Button cornerCloseBtn;
	private Button exitBtn;
	private TextView orderNumber;
	private TextView showToCashier;
	private Button saveScreenshotBtn;
	private AlertDialog.Builder alertDialogBuilder;
	/**
	 * Index of the next candidate screenshot file. It advances past existing files and after each
	 * save.
	 */
	private int screenshotNum = 0;
	private SharedPreferences storedSettings;
	private String orderNumberString;
	private LinearLayout wrapperExitBtn;
	private IomsUpdateCore updateCore;
	private LinearLayout wrapperSaveScreenShotBtn;
	private Intent MainActivityIntent;
	
	/**
	 * Static, so every instance shares one scheduler. Each onCreate replaces it through
	 * startUpdate.
	 */
	private static ScheduledExecutorService locationUpdateService;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_number);
		OrderService.getCheckoutWizardModel().reset();
		ClientFacade.getState().setOrderTimeoutDialogState(OrderTimeoutDialog.OrderTimoutDialogState.DORMANT);
		storedSettings = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
		updateCore = new IomsUpdateCore(getApplicationContext());
		DistroService.saveLastUsedContactInformation(storedSettings);
		
		// On a fresh start the number comes from the "orderNumber" int extra, and a missing key
		// gives "0". After recreation it comes from the saved state instead.
		if (savedInstanceState == null) {
			Bundle extras = getIntent().getExtras();
			if(extras == null) {
				orderNumberString = null;
			} else {
				orderNumberString = String.valueOf(extras.getInt("orderNumber"));
			}
		} else {
			orderNumberString = String.valueOf((Integer)savedInstanceState.getSerializable("orderNumber"));
		}
		
		// Polling starts before the views are bound and reads the orderNumberString field, not its
		// argument.
		startUpdate(orderNumberString);
		
		try {
			// Checkout state returns to building an order. If MasterMenu is not set, the error is
			// only logged.
			ClientFacade.getState().setOrderCheckoutState(OrderService.OrderStateEnum.BUILDING_ORDER);
			MasterMenu.updateTransactionId(this);
		} catch (iomsNotSetException e1) {
			e1.printStackTrace();
		}
		
		theScreen = findViewById(R.id.orderNumberForScreenView);
		saveScreenshotBtn = (Button) findViewById(R.id.btnSaveScreenshot);
		wrapperSaveScreenShotBtn = (LinearLayout) findViewById(R.id.wrapperSaveScreenshotBtn);
		exitBtn = (Button) findViewById(R.id.btnExit);
		cornerCloseBtn =(Button) findViewById(R.id.cornerCloseBtn);
		wrapperExitBtn = (LinearLayout) findViewById(R.id.wrapperExitBtn);
		orderNumber = (TextView) findViewById(R.id.numberOrderNumber);
		showToCashier = (TextView) findViewById(R.id.showToCashierTextView);
		
		// For delivery the cashier hint is made INVISIBLE, so it still takes up its layout space.
		if(OrderService.deliverySelected()){
			showToCashier.setVisibility(View.INVISIBLE);
		}
		wrapperExitBtn.setVisibility(View.GONE);
		orderNumber.setText(orderNumberString.toString());
		
		ModifyItemVailMessage.clearSet();
		
		// The save button and corner close are hidden before the drawing cache is read. They stay
		// hidden after the save attempt.
		saveScreenshotBtn.setOnClickListener(new View.OnClickListener() {
			private File sdCard = Environment.getExternalStorageDirectory();
			private File directory = new File(sdCard.getAbsolutePath() + "/FoodOrderScreenshots/");				

			public void onClick(View v) {
				wrapperSaveScreenShotBtn.setVisibility(View.GONE); //<get rid of save screenshot btn>
				cornerCloseBtn.setVisibility(View.GONE);
				theScreen.setDrawingCacheEnabled(true);
				Bitmap bitmap = theScreen.getDrawingCache();
				
                if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    directory.mkdirs();
                    // Starts from screenshotNum and steps past existing names. For example, if
                    // order_screenshot_0.jpg and _1.jpg exist and screenshotNum is 0, it picks
                    // order_screenshot_2.jpg.
                    File yourFile = getNextFile(screenshotNum, directory);
                    
                	while(yourFile.exists()){
                    	screenshotNum++;
						yourFile = getNextFile(screenshotNum, directory);
                    }

                	if(!yourFile.exists()){
                		
						// If the directory is not writable, nothing is saved and no message is
						// shown.
						if(directory.canWrite()){
							try {
								// Writes PNG data despite the .jpg name, and PNG ignores the
								// quality value of 90. An IOException is swallowed, so no dialog
								// appears.
								FileOutputStream out = new FileOutputStream(yourFile, true);
								bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
								// clear the out stream
								out.flush();
								// close out stream
								out.close();
				
								alertDialogBuilder = new AlertDialog.Builder(context); 
								alertDialogBuilder
								.setTitle("This is where your screenshot was saved:")
								.setMessage(yourFile.getName())
								.setIcon(android.R.drawable.ic_dialog_alert)
								.setNegativeButton("OK",null).show();
								// Moves past the saved file, so the next save starts its search
								// one index higher.
								screenshotNum++;
											
							} catch (IOException e) {	}
						}
                	}
                    
                } else {
                	alertDialogBuilder = new AlertDialog.Builder(context); 
    				alertDialogBuilder
    				.setMessage("Sorry, no SD card found to save screenshot. Maybe write your order number down or something")
    				.setIcon(android.R.drawable.ic_dialog_alert)
    				.setNegativeButton("OK",null).show();
                }
				// The exit button appears whatever the outcome of the save.
				wrapperExitBtn.setVisibility(View.VISIBLE); //<show exit btn>
			}
		});
		
		exitBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Unlike openMainMenu, this resets only the date and time and does not clear
				// OrderService.
				MainActivityIntent = new Intent(OrderNumber.this, MainActivity.class);  
				try {
					MainActivityIntent.putExtra("server", MasterMenu.getServer().toString());
				} catch (iomsNotSetException e) {
					e.printStackTrace();
				}
				startActivity(MainActivityIntent);
				overridePendingTransition(R.anim.rotation, R.anim.push_from_bottom_out);
				OrderService.resetDateTime();
			}
		});

		
		cornerCloseBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				openMainMenu();
			}
		});
		
		try{
			ConfirmOrder.spinner.dismiss();
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Clears the order and resets its date and time before opening MainActivity with the server
	 * extra.
	 */
	protected void openMainMenu() {
		MainActivityIntent = new Intent(this, MainActivity.class);  
		try {
			MainActivityIntent.putExtra("server", MasterMenu.getServer().toString());
		} catch (iomsNotSetException e) {
			e.printStackTrace();
		}
		OrderService.resetDateTime();
		OrderService.clear();
		startActivity(MainActivityIntent);
		overridePendingTransition(R.anim.rotation, R.anim.push_from_bottom_out);
	}

	/**
	 * Uses the shared static MasterMenu.stringBuilder, emptying it first so earlier contents do
	 * not leak into the name order_screenshot_N.jpg.
	 */
	protected File getNextFile(int screenshotNum,File directory) {
		MasterMenu.stringBuilder.delete(0, MasterMenu.stringBuilder.length());
		MasterMenu.stringBuilder.append("order_screenshot_");
		MasterMenu.stringBuilder.append(screenshotNum);
		MasterMenu.stringBuilder.append(".jpg");
		File yourFile = new File(directory, MasterMenu.stringBuilder.toString()); // the
																	// File
																	// to
																	// save
																	// to
		return yourFile;
	}
	
	/**
	 * The command runs at once and posts the status check to the UI thread. Status 300 sends the
	 * notification and schedules nothing more. Otherwise the inner runnable is scheduled again, so
	 * later checks run on the scheduler thread, not through runOnUiThread.
	 */
	private void startUpdate(String orderNumberToUpdate) {
		locationUpdateService  = Executors.newScheduledThreadPool(1);
		final Runnable command = new TimerTask() {
			public void run() {
				try{
					runOnUiThread(new Runnable() {
						public void run() {
							UpdateResponse result =  updateCore.startUpdates(orderNumberString);
							// status 300 means the order is finished, so stop polling and tell the user
							if(result != null && result.currentStatusId != null && result.currentStatusId.equals(300)){
								notifyUser(orderNumberString);
							} else {
								if (result != null ){
									// An interval of 0 becomes one minute, so a zero never
									// reschedules at once.
									if (result.locationUpdateInterval == 0)
										result.locationUpdateInterval = 1;
									locationUpdateService.schedule(this, result.locationUpdateInterval, TimeUnit.MINUTES);
								} else {
									// A null response retries after one minute.
									locationUpdateService.schedule(this, 1, TimeUnit.MINUTES);
								}
							}
						}
					});
				}catch (Exception e){
					// This catch covers only failures from the outer command, which it reschedules
					// after one minute.
					locationUpdateService.schedule(this, 1, TimeUnit.MINUTES);
				}
			}
		};
		//this will start an event in 0 seconds
		locationUpdateService.schedule(command, 0, TimeUnit.SECONDS);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// A stored number must parse as an int, or Integer.valueOf throws NumberFormatException.
		if (orderNumberString != null) {
			outState.putSerializable("orderNumber", Integer.valueOf(orderNumberString));
		}
	}

	@Override
	public void onBackPressed() {
		// Back acts like the exit button: it opens MainActivity without clearing OrderService.
		MainActivityIntent = new Intent(OrderNumber.this, MainActivity.class);  
		try {
			MainActivityIntent.putExtra("server", MasterMenu.getServer().toString());
		} catch (iomsNotSetException e) {
			e.printStackTrace();
		}
		startActivity(MainActivityIntent);
		overridePendingTransition(R.anim.rotation, R.anim.push_from_bottom_out);
		OrderService.resetDateTime();
	}
	
	
	private void notifyUser(String orderNumberForNotification) {
		// A fixed id of 3 means a later notification from this method replaces the earlier one.
		Integer mId = 3;
		StringBuilder builder = new StringBuilder();
		NotificationCompat.Builder mBuilder =
		        new NotificationCompat.Builder(context)
				.setSmallIcon(R.drawable.ic_launcher)
				.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
		        .setContentTitle(MasterMenu.name);
		// futureOrder is always false, so the text reads, for example, "Your Order (#42) is ready
		// for pick-up" for order 42.
		boolean futureOrder = false;
		if(!futureOrder){
			builder.append("Your Order (#");
			builder.append(orderNumberForNotification);
			builder.append(") is ready for pick-up");
			mBuilder.setContentText(builder.toString());
		} else {
			
			builder.append("Your Order (#");
			builder.append(orderNumberForNotification);
			builder.append(")");
			builder.append("is on its way");
			mBuilder.setContentText(builder.toString());
		}

		// Tapping the notification fires a PendingIntent built around an Intent with no target or
		// extras.
		Intent resultIntent = new Intent();
		PendingIntent resultPendingIntent =
		    PendingIntent.getActivity(
		    context,
		    0,
		    resultIntent,
		    PendingIntent.FLAG_UPDATE_CURRENT
		);
		mBuilder.setContentIntent(resultPendingIntent);
		NotificationManager mNotificationManager =
		    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		mNotificationManager.notify(mId, mBuilder.build());
	}
}
