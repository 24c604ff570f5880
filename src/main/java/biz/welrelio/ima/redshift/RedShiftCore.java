/*
 * Sends a request to the speech backend off the main thread. The request is turned into JSON once,
 * then posted through MasterMenu.rest, and each reply is parsed into a RedShiftResponse.
 */
package biz.welrelio.ima.redshift;

import android.os.AsyncTask;

import biz.welrelio.ima.service.menu.MasterMenu;

public class RedShiftCore {

	public class PlaceOrder extends AsyncTask<RedShiftRequest, String, RedShiftResponse> {

		@Override
		protected void onPostExecute(RedShiftResponse result) {
			super.onPostExecute(result);
		}

		@Override
		protected RedShiftResponse doInBackground(RedShiftRequest... params) {

			final int retries = 5;
			String out = "";
			RedShiftResponse response = new RedShiftResponse();
			RedShiftRequest requestObject = params[0];

			String Message = MasterMenu.gson.toJson(requestObject);

			// count runs from 0 to retries inclusive, so there are six attempts. A failed post
			// leaves out holding its previous value, and the loop stops at the first non-null
			// parse.
			for (int count = 0; count <= retries; count++) {
				
				try {
					try {

						out = MasterMenu.rest.post_voice_command_Red_shift(requestObject.getData().length, Message);

					} catch (Exception e) {
					}
					
					response = MasterMenu.gson.fromJson(out, RedShiftResponse.class);

				} catch (Exception e) {
				}
				
				if(response != null)
					break;
			}
			
			// Callers never receive null from this task.
			if(response == null)
				response = new RedShiftResponse();
			
			return response;

		}

	}

}
