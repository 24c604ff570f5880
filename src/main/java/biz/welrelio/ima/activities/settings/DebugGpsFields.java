/*
 * Keeps two GPS radio buttons, a static manual flag and two coordinate fields in step for the
 * debug settings screen. Checking manual sets the flag, unchecks auto and shows the latitude and
 * longitude fields. Checking auto clears the flag, unchecks manual and hides them. Because the
 * flag is static, DebugSettings.loadDebugRequest can set it from stored preferences before any
 * instance exists.
 */
package biz.welrelio.ima.activities.settings;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import biz.welrelio.ima.objects.communicationClasses.GetIomsRequest;

public class DebugGpsFields
{
    private RadioButton manualGps_RadioBtn;
    private RadioButton autoGps_RadioBtn;
    private EditText latEditText;
    private EditText lonEditText;
    /**
     * Shared by every instance, and false until a listener or setManual changes it.
     */
    private static boolean manual = false;


    public DebugGpsFields(EditText manualLatitude, EditText manuelLongitude, RadioButton autoGps,  RadioButton manualGps)
    {
        this.manualGps_RadioBtn = manualGps;
        this.autoGps_RadioBtn = autoGps;
        this.latEditText = manualLatitude;
        this.lonEditText = manuelLongitude;

        //MANUAL RADIO BTN LISTENER
        manualGps_RadioBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Only the check event acts here, so the uncheck that the auto listener causes
                // returns with no change.
                if (isChecked)
                {
                    setManual(true);
                    autoGps_RadioBtn.setChecked(false);
                    latEditText.setVisibility(View.VISIBLE);
                    lonEditText.setVisibility(View.VISIBLE);
                }
            }
        });

        autoGps_RadioBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Only checking auto acts; the uncheck that picking manual causes leaves manual set.
                if (!isChecked)
                    return;
                setManual(false);
                manualGps_RadioBtn.setChecked(false);
                latEditText.setVisibility(View.GONE);
                lonEditText.setVisibility(View.GONE);
            }
        });
    }

    public void setGpsFields(GetIomsRequest getIomsRequest)
    {
        // Fills both fields from the request's stored coordinates, whether or not they are
        // visible.
        latEditText.setText(getIomsRequest.getLatitude());
        lonEditText.setText(getIomsRequest.getLongitude());
    }

    public void setToAutoGps()
    {
        // When the button was not already checked, setChecked fires its listener, which updates
        // the flag and hides the coordinate fields.
        autoGps_RadioBtn.setChecked(true);
    }

    public void setToManualGps()
    {
        // Fires the manual listener in the same way, setting the flag and showing the coordinate
        // fields.
        manualGps_RadioBtn.setChecked(true);
    }

    /**
     * Returns whatever text is in the field, even while it is hidden in auto mode.
     */
    public String getLatitude()
    {
        return latEditText.getText().toString();
    }

    public String getLongitude()
    {
        return lonEditText.getText().toString();
    }


    public static boolean isManual()
    {
        return manual;
    }

    public static void setManual(boolean manual)
    {
        DebugGpsFields.manual = manual;
    }
}
