/*
 * Requests a status update for one order and returns the parsed reply. startUpdates starts
 * Update_AT with the order number and blocks on get, so it returns the UpdateResponse or null when
 * anything fails. Update_AT builds an UpdateRequest from the stored context and number, posts its
 * JSON and parses the answer. The class extends Service, but it gets its context through the
 * constructor, and onBind returns null, so it cannot be bound.
 */
package biz.welrelio.ima.core;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;

import biz.welrelio.ima.objects.communicationClasses.UpdateRequest;
import biz.welrelio.ima.objects.communicationClasses.UpdateResponse;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.menu.iomsNotSetException;

import org.springframework.http.MediaType;

@SuppressLint("Instantiatable")
public class IomsUpdateCore extends Service{

    private Context context;
    public IomsUpdateCore(Context contextIn){
        context = contextIn;
    }

    /**
     * orderNumber must be an integer string such as "42". Otherwise parsing fails in the
     * background task, get throws, and null is returned.
     */
    public UpdateResponse startUpdates(String orderNumber){

        //Update Request is Issued Here
        UpdateResponse result = null;

        try {
            AsyncTask<String, String, UpdateResponse> orderUpdateService = new Update_AT().execute(orderNumber);
            result = orderUpdateService.get();
        } catch(Exception e) {

        }

        return result;

	}

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private class Update_AT extends AsyncTask<String, String, UpdateResponse>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(UpdateResponse result) {
            super.onPostExecute(result);
        }

        @Override
        protected UpdateResponse doInBackground(String... params) {
            MediaType contentType = new MediaType("APPLICATION_JSON");

            UpdateRequest update = new UpdateRequest(context, Integer.valueOf(params[0]));

            //Update Object to String
            String json_update = MasterMenu.gson.toJson(update);

            String out = null;

            try {
                // If iomsNotSetException is thrown, out stays null and gson returns null for it,
                // so the result is null.
                out = MasterMenu.rest.Post_for_update(json_update);
            } catch (iomsNotSetException e) {
                e.printStackTrace();
            }

            //Convert to a json object now
            UpdateResponse update_response = MasterMenu.gson.fromJson(out, UpdateResponse.class);

            return update_response;
        }
    }
}
