/*
 * Shows a debug settings screen that edits a stored request (organization, app key, ICC URL,
 * manual coordinates), together with the standard-or-debug mode and auto-or-manual GPS flags, all
 * kept in the "MyPrefsFile" shared preferences. onCreate looks up the views, then setDefaultValues
 * loads the request through loadDebugRequest and fills the fields and radio buttons. The exit
 * button copies the fields back into the request, saves it as JSON along with the flags, and
 * starts SelectLocation. The request and the GPS helper are static, so other code reads them
 * through the static getters once loadDebugRequest or this screen has run.
 */
package biz.welrelio.ima.activities.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import biz.welrelio.ima.activities.selectLocation.SelectLocation;
import biz.welrelio.ima.activities.selectLocation.SelectLocation_Service;
import biz.welrelio.ima.objects.communicationClasses.GetIomsRequest;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.iqos_swipe.R;

public class DebugSettings extends FragmentActivity
{
    /**
     * Key under which onRadioClicked stores the checked mode button's view id as an int.
     */
    public static final String PREFS_DEBUG_MODE = "currentDebugMode";
    /**
     * True means automatic GPS; every read defaults to true, so with nothing stored the screen
     * starts on auto.
     */
    public static final String DEBUG_SETTINGS_GPS_AUTO = "autoOrManualGpsCoords";

    /**
     * True means standard mode; it is read with a default of false, so with nothing stored the
     * screen opens in debug mode.
     */
    public static final String DEBUG_SETTINGS_STANDARD_MODE = "normalModeOrDebugMode";

    private TextView textViewAppKey;
    private TextView textViewOrganization;
    private TextView textViewLatitude;
    private TextView textViewLongitude;
    private TextView textViewUrl;
    private TextView currentDebugModeMessage;


    private EditText editViewAppKey;
    private EditText editViewOrganization;
    private EditText editViewLatitude;
    private EditText editViewLongitude;
    private EditText editViewUrl;

    private Button exitDebugSettingScreenBtn;

    //radio btn variables
    RadioButton standardMode_RadioBtn;
    RadioButton debugMode_RadioBtn;


    EditText iccConnectionStringEditText;
    EditText orgNameEditText;
    EditText appKeyEditText;

    Animation animationObj;


    SharedPreferences storedSettings;
    SharedPreferences.Editor editorForStoredSettings;

    String currentModeText;

    /**
     * Null until loadDebugRequest runs; setDefaultValues and the exit handler both read it after
     * that call.
     */
    private static GetIomsRequest debugRequest;

    /**
     * Preferences key for the JSON form of debugRequest; a missing value reads as an empty string.
     */
    private static final String DEBUG_REQUEST = "DebugedRequest";

    private static DebugGpsFields gpsFields;

    /**
     * Assigned only in onRadioClicked, so it stays null until a mode button is clicked.
     */
    static Boolean debugMode_On;

    public static synchronized GetIomsRequest getDebugRequest()
    {
        return debugRequest;
    }

    public static synchronized void setDebugRequest(GetIomsRequest debugRequest)
    {
        DebugSettings.debugRequest = debugRequest;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.debug_settings);

        // Keeps the keyboard hidden when the screen opens, even though it starts with edit fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        initUIComponents();
    }

    private void initUIComponents()
    {
        // The same preferences are passed to loadDebugRequest, and every key above is read from
        // and written to them.
        storedSettings = this.getSharedPreferences("MyPrefsFile", MODE_PRIVATE);


        exitDebugSettingScreenBtn = (Button) findViewById(R.id.debug_exit_btn);
        standardMode_RadioBtn = (RadioButton) findViewById(R.id.debug_standard_rbtn);
        debugMode_RadioBtn = (RadioButton) findViewById(R.id.debug_debug_rbtn);


        iccConnectionStringEditText = (EditText) findViewById(R.id.debug_icc_et);
        orgNameEditText = (EditText) findViewById(R.id.debug_orgnam_et);
        appKeyEditText = (EditText) findViewById(R.id.debug_appkey_et);

        // Built before setDefaultValues, which needs gpsFields to fill the coordinates and set the
        // GPS buttons.
        gpsFields = new DebugGpsFields(
                (EditText) findViewById(R.id.debug_mangps_lat_et)
                , (EditText) findViewById(R.id.debug_mangps_lon_et)
                , (RadioButton) findViewById(R.id.debug_autogps_rbtn)
                , (RadioButton) findViewById(R.id.debug_manugps_rbtn));




        // Must run after the views are looked up, and it replaces debugRequest with the stored or
        // default request.
        setDefaultValues();


        animationObj = AnimationUtils.loadAnimation(this, R.anim.blubber);

        exitDebugSettingScreenBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The mode and GPS flags are written here, and the edited request under DEBUG_REQUEST.
                editorForStoredSettings = storedSettings.edit();


                String orgForSettings = DebugSettings.this.orgNameEditText.getText().toString();
                if (orgForSettings != null)
                    debugRequest.setOrgName(orgForSettings);

                String appKeyForSettings = DebugSettings.this.appKeyEditText.getText().toString();
                if (appKeyForSettings != null)
                    debugRequest.setAppKey(appKeyForSettings);

                String urlForSettings = DebugSettings.this.iccConnectionStringEditText.getText().toString();
                if (urlForSettings != null)
                    debugRequest.setIccUrl(urlForSettings);


                // Coordinates are copied only in manual mode; in auto mode the request keeps the
                // latitude and longitude it already had.
                if(!gpsFields.isManual())
                    editorForStoredSettings.putBoolean(DEBUG_SETTINGS_GPS_AUTO, true);
                else
                {
                    String latForSettings = gpsFields.getLatitude();
                    if (latForSettings != null)
                        debugRequest.setLatitude(latForSettings);

                    String lonForSettings = gpsFields.getLongitude();
                    if (lonForSettings != null)
                        debugRequest.setLongitude(lonForSettings);

                    editorForStoredSettings.putBoolean(DEBUG_SETTINGS_GPS_AUTO, false);
                }
                // Serialized after the edits above so the saved JSON includes them;
                // loadDebugRequest parses it back from the same key.
                editorForStoredSettings.putString(DEBUG_REQUEST, MasterMenu.gson.toJson(debugRequest));

                // The stored flag is the inverse of the debug button: a checked debug button
                // writes false for standard mode.
                if(DebugSettings.this.debugMode_RadioBtn.isChecked())
                    editorForStoredSettings.putBoolean(DEBUG_SETTINGS_STANDARD_MODE, false);
                else
                    editorForStoredSettings.putBoolean(DEBUG_SETTINGS_STANDARD_MODE, true);

                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so SelectLocation already sees the new values.
                editorForStoredSettings.apply();


                SelectLocation_Service.settingsAccessedFromSelectLocation = false;
                Intent backToSelectLocation = new Intent(DebugSettings.this, SelectLocation.class);
                startActivity(backToSelectLocation);

                DebugSettings.this.finish();
                // Called right after finish, so the screen closes with the push-from-bottom
                // animations.
                overridePendingTransition(R.anim.push_from_bottom_in, R.anim.push_from_bottom_out);
            }
        });
    }

    private void setDefaultValues()
    {
        loadDebugRequest(storedSettings);
        gpsFields.setGpsFields(debugRequest);
        orgNameEditText.setText(debugRequest.getOrgName());
        appKeyEditText.setText(debugRequest.getAppKey());
        iccConnectionStringEditText.setText(debugRequest.getIccUrl());

        // With nothing stored, isAutoGps is true and isStandardMode is false, so the screen opens
        // on auto GPS in debug mode.
        boolean isAutoGps = storedSettings.getBoolean(DEBUG_SETTINGS_GPS_AUTO, true);

        boolean isStandardMode = storedSettings.getBoolean(DEBUG_SETTINGS_STANDARD_MODE, false);

        // Checking a GPS button fires the DebugGpsFields listener, which sets the manual flag and
        // the coordinate field visibility.
        if (isAutoGps)
            gpsFields.setToAutoGps();
        else
            gpsFields.setToManualGps();

        if (isStandardMode)
        {

            standardMode_RadioBtn.setChecked(true);
            debugMode_RadioBtn.setChecked(false);
            hideDebugFields();
        }
        else
        {
            standardMode_RadioBtn.setChecked(false);
            debugMode_RadioBtn.setChecked(true);
            showDebugFields();
        }

    }

    /**
     * Parses the stored JSON with MasterMenu.gson, or takes the request from ClientFacade's custom
     * settings when none is stored. It also restores the static manual flag as the inverse of the
     * stored auto flag, for example stored auto true gives manual false, so callers outside this
     * screen get both values without opening it.
     */
    public static void loadDebugRequest(SharedPreferences storedSettings)
    {
        String rawrequest = storedSettings.getString(DEBUG_REQUEST, "");


        if (rawrequest.equals(""))
        {
            debugRequest = ClientFacade.getState().customSettings.getIomsReqest();
        }
        else
        {

            debugRequest = MasterMenu.gson.fromJson(rawrequest, GetIomsRequest.class);

        }
        DebugGpsFields.setManual(!storedSettings.getBoolean(DEBUG_SETTINGS_GPS_AUTO, true));
    }

    /**
     * Handles the two mode buttons: a checked button unchecks the other and stores its own view id
     * under PREFS_DEBUG_MODE. That key is separate from DEBUG_SETTINGS_STANDARD_MODE, which only
     * the exit button writes and setDefaultValues reads.
     */
    public void onRadioClicked(View theClickedView)
    {
        // View is the button that called this method
        boolean checked = ((RadioButton) theClickedView).isChecked();


        int clickedViewId = theClickedView.getId();


        switch (clickedViewId)
        {

            case R.id.debug_standard_rbtn:
                if (checked)
                {
                    debugMode_RadioBtn.setChecked(false);
                    hideDebugFields();
                    debugMode_On = false;
                    saveRadioBtnDebugMode(DebugSettings.PREFS_DEBUG_MODE, R.id.debug_standard_rbtn);
                }
                break;

            case R.id.debug_debug_rbtn:
                if (checked)
                {
                    standardMode_RadioBtn.setChecked(false);
                    showDebugFields();
                    debugMode_On = true;
                    saveRadioBtnDebugMode(DebugSettings.PREFS_DEBUG_MODE, R.id.debug_debug_rbtn);

                }
                break;
        }
    }


    private void showDebugFields()
    {
    }

    private void hideDebugFields()
    {
    }


    /**
     * Applies a single int under the given key right away, apart from the exit button's batch of
     * edits.
     */
    private void saveRadioBtnDebugMode(String settingKeyNameForBool, int debugModeToSet)
    {
        editorForStoredSettings = storedSettings.edit();

        editorForStoredSettings.putInt(settingKeyNameForBool, debugModeToSet);

        editorForStoredSettings.apply();
    }



    @Override
    protected void onResume()
    {
        super.onResume();
    }

    /**
     * Null until an instance of this screen has run initUIComponents.
     */
    public static DebugGpsFields getGpsFields()
    {
        return gpsFields;
    }

    /**
     * The manual GPS choice of this screen, or the stored one that loadDebugRequest read.
     */
    public static boolean isManual()
    {
        return DebugGpsFields.isManual();
    }
}
