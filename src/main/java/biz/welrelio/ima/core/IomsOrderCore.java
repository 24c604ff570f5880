/*
 * Places orders, saves them to local history and posts payment verification. place_order
 * serializes the request, posts it through NetworkWizard and always gives the listener a non-null
 * NewOrderResponse once the call succeeds. It also keeps the request in orderstamp, which updateDb
 * later stamps and saves, so place_order must run first on the same instance. prepareBundle copies
 * response fields into a Bundle. postPaymentDetails runs VerifyPayment and waits for its result.
 */
package biz.welrelio.ima.core;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import biz.welrelio.ima.objects.communicationClasses.NewOrderRequest;
import biz.welrelio.ima.objects.communicationClasses.NewOrderResponse;
import biz.welrelio.ima.objects.communicationClasses.PostPaymentDetailsRequest;
import biz.welrelio.ima.objects.communicationClasses.PostPaymentDetailsResponse;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.menu.iomsNotSetException;
import biz.welrelio.ima.service.network_wizard.ConnectionTask;
import biz.welrelio.ima.service.network_wizard.NetworkException;
import biz.welrelio.ima.service.network_wizard.NetworkWizard;
import biz.welrelio.ima.service.network_wizard.SuccessfulNetworkListener;
import biz.welrelio.ima.sqlDb.SQLiteDbOrderHistory;
import biz.welrelio.ima.utils.GPSTracker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

public class IomsOrderCore {

	/**
	 * Null until place_order runs. If updateDb is called before that, it fails on subOrders inside
	 * its try, and nothing is saved.
	 */
	private NewOrderRequest orderstamp;
	/**
	 * Reset in updateDb, so getDate formats the save time rather than the construction time.
	 */
	private Calendar cal = Calendar.getInstance();
	/**
	 * Static, so all instances share one formatter. It gives text such as "3:05 PM 07/14/2015".
	 */
	private static SimpleDateFormat userFullFormatter = new SimpleDateFormat("h:mm aa MM/dd/yyyy", Locale.US);

	
	public void place_order(final NewOrderRequest order, final SuccessfulOrderListener listener, Context context){

		Calendar cal = Calendar.getInstance();
		Log.v("IomsOrderCore.java","Order Placed "+ order.toString());
		final String json = MasterMenu.gson.toJson(order);
		// The JSON was built on the line above, so the posted body carries Hour as it was on
		// entry, while the kept request gets the current hour.
		order.Hour = cal.get(Calendar.HOUR_OF_DAY);
		//keep the order for the later database entry
		orderstamp = order;


		NetworkWizard wizard = new NetworkWizard();
		// The server address comes from the client state, and the posted body is the json string
		// captured above.
		wizard.attemptConnection(context, ClientFacade.getState().getLocationIoms().getServer().toString(), new ConnectionTask() {
			
			@Override
			public String run() throws NetworkException, iomsNotSetException {
				
				return MasterMenu.rest.Post_for_order(json);
			}
         }, new SuccessfulNetworkListener() {
			
			@Override
			public void onSuccessfulCall(String out) {
				
				NewOrderResponse response = null;
				try {
					response = MasterMenu.gson.fromJson(out, NewOrderResponse.class);
				} catch(Exception e) {
					e.printStackTrace();
				}
				// Null when parsing throws or the text is empty or null. The placeholder (status
				// "Connection Failure", id 0, time "N/A") means the listener never receives null.
				if (response == null){
					Log.e("IomsOrderCore.Java","Order Response is Null");
					response = new NewOrderResponse();
					response.currentStatus = "Connection Failure";
					response.orderId = 0;
					response.distributionPromisedTime = "N/A";
				} else {
					Log.v("IomsOrderCore.Java",response.toString());
				}

				listener.onSuccessfullOrderPlaced(response);
				
			}
		});
	}

	/**
	 * The time of cal, e.g. "3:05 PM 07/14/2015".
	 */
	private String getDate(){
	
		return userFullFormatter.format(cal.getTime());
		
	}

	/**
	 * Overwrites Hour and orderNumber on the stored request, then stamps every sub-order with the
	 * same date text, order number, address and current GPS position. It saves the whole request
	 * as JSON keyed with that date. Any exception means no row is written, and the database is
	 * still closed in finally.
	 */
	public void updateDb(Context context, Integer orderNumber, String address){

		SQLiteDbOrderHistory entry = new SQLiteDbOrderHistory(context);
		cal = Calendar.getInstance();

		try {

			Integer i = 0;
			GPSTracker gps = new GPSTracker(context);


			//prep work
			NewOrderRequest order = orderstamp;
			int q = order.subOrders.length;
			order.Hour = cal.get(Calendar.HOUR_OF_DAY);
			order.orderNumber = orderNumber;
			String date = getDate();

			//add timestamp, order number, address and location to each sub order
			for(i=0;i<q;i++){
				order.subOrders[i].setDate( date );
				order.subOrders[i].orderNumber = orderNumber;
				order.subOrders[i].setAddress( address );
				// The position is stored as two strings, latitude then longitude, for example
				// {"40.7", "-74.0"}.
				order.subOrders[i].locationPlace = new String[]{Double.toString(gps.getLatitude()),Double.toString(gps.getLongitude())};
			}
			
			//Convert the order to JSON (with timestamps and location)
			String json = MasterMenu.gson.toJson(order);
			
			//Save the order to the database
			entry.open();
			entry.createEntry(json,date);
	
		} catch(Exception e){

		} finally {

			entry.close();

		}
		
	}
	/**
	 * The keys are "orderNumber", "distributionPromisedTime" and "currentStatus".
	 */
	public Bundle prepareBundle(NewOrderResponse orderDetails){
		Bundle orderedItems = new Bundle();
		orderedItems.putInt("orderNumber", orderDetails.orderId);
		orderedItems.putString("distributionPromisedTime", orderDetails.distributionPromisedTime);
		orderedItems.putString("currentStatus", orderDetails.currentStatus);
		return orderedItems;
	}
	/**
	 * Blocks the calling thread until VerifyPayment finishes. It returns null if the wait is
	 * interrupted or the task fails.
	 */
	public PostPaymentDetailsResponse postPaymentDetails(PostPaymentDetailsRequest orderVerification){
		String json = MasterMenu.gson.toJson(orderVerification);
		PostPaymentDetailsResponse paymentDetails = null;
		AsyncTask<String, String, PostPaymentDetailsResponse> paymentVerificationTask = new VerifyPayment().execute(json);
		try {
			paymentDetails = paymentVerificationTask.get();
		} catch (ExecutionException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		return paymentDetails;
	}
	
	/**
	 * Posts the JSON in params[0] and parses the reply. When the post fails, out stays "" and gson
	 * returns null for it, which becomes a "Connection Failure" response.
	 */
	public class VerifyPayment extends AsyncTask<String, String, PostPaymentDetailsResponse>{

		@Override
		protected void onPostExecute(PostPaymentDetailsResponse result) {
			super.onPostExecute(result);
		}

		@Override
		protected PostPaymentDetailsResponse doInBackground(String... params) {
			String out = "";
			
			// If fromJson throws, this blank object is returned unchanged, without a status set.
			PostPaymentDetailsResponse response = new PostPaymentDetailsResponse();
			
			String Message = params[0];
			
			try {
				out = MasterMenu.rest.Post_for_payment_verification(Message);
			} catch (Exception e) {
				e.printStackTrace();
			}

			
			try {
				response = MasterMenu.gson.fromJson(out, PostPaymentDetailsResponse.class);
			} catch(Exception e) {
				e.printStackTrace();
			}
			if (response == null){
				response = new PostPaymentDetailsResponse();
				response.setCurrentStatus("Connection Failure");
			}
			
			return response;
		}
	}
	
}
