/*
 * Manages the address-entry part of a delivery dialog. It binds the dialog's widgets and fills
 * them from saved settings, a GPS reverse lookup, address-verification results or a picker of
 * preconfigured locations. Text watchers compare what is typed against values taken from the
 * supported-locations map, keep a flag saying whether a preset location is in the fields, and
 * switch the save button on or off through DistroDialogInterface. Setters and visibility changes
 * are posted through UiThreadGuard, so their effect shows up after the call returns. The spinners,
 * GPS tracker and location list are static and shared by all instances, and subclasses supply
 * usePresetLocation, which the picker calls.
 */
package biz.welrelio.ima.service.distribution.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import biz.welrelio.ima.core.OpenStreetsProxy;
import biz.welrelio.ima.core.SmartyStreets_core;
import biz.welrelio.ima.objects.communicationClasses.OpenStreetsResponse;
import biz.welrelio.ima.objects.smartyStreets_native_objects.LocationEntryMap;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.distribution.DistroDialogInterface;
import biz.welrelio.ima.service.distribution.DistroService;
import biz.welrelio.ima.service.distribution.model.DeliveryAddressModel;
import biz.welrelio.ima.service.distribution.specialLocation.SpecialLocation;
import biz.welrelio.ima.service.distribution.specialLocation.SpecialLocationController;
import biz.welrelio.ima.service.distribution.validateAddress.AddressViewListener;
import biz.welrelio.ima.utils.GPSTracker;
import biz.welrelio.ima.utils.threading.UiThreadGuard;
import biz.welrelio.iqos_swipe.R;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * Abstract because applying a chosen preset location to the fields is left to subclasses through
 * usePresetLocation.
 */
public abstract class AddressView implements AddressViewListener {

    private Button deliveryLocationBtn;
    private EditText nameForAddress;
    private EditText addressLine1;
    private EditText addressLine2;
    private EditText city;
    private EditText state;
    private EditText zipcode;
    private EditText addressPhone_ET;
    private TextView addressSubtitle;
    /**
     * Static, so it holds the spinner of the most recently constructed instance, and
     * getBuildingType returns that spinner.
     */
    private static Spinner buildingType;
    /**
     * Set only when the location picker is opened, so it is null until then; the text watchers
     * check for null before using it.
     */
    private static Spinner deliveryLocationSpinner;

    private TextView deliveryLocationTitle;
    private DistroDialogInterface distroDialog;
    private Button findMyLocation;
    private static GPSTracker gps;

    /**
     * Keys of the supported-locations map in the map's iteration order; a picker spinner position
     * is used directly as an index into this list.
     */
    private static ArrayList<String> locations;
    private OpenStreetsProxy openStreetsManager = new OpenStreetsProxy();
    private TreeSet<String> customFieldSet = new TreeSet<String>();
    /**
     * True while the fields hold a preset location that has not been edited; set by the picker and
     * by the watchers' match check, and cleared by the first later edit.
     */
    protected boolean presetLocationSelected;

    /**
     * The dialog must already have a content view containing all these ids. Otherwise the lookups
     * return null and the listener setup below fails.
     */
    public AddressView(Dialog deliveryDialog, Context context, DistroDialogInterface distro_Dialog) {
        gps = new GPSTracker(context);
        distroDialog = distro_Dialog;
        deliveryLocationBtn = deliveryDialog.findViewById(R.id.distro_providedLocationButton);
        nameForAddress = deliveryDialog.findViewById(R.id.distro_addressNameET);
        addressSubtitle = deliveryDialog.findViewById(R.id.distro_addressSubTitle);
        addressLine1 = deliveryDialog.findViewById(R.id.distro_address_line_1);
        addressLine2 = deliveryDialog.findViewById(R.id.distro_address_line_2);
        city = deliveryDialog.findViewById(R.id.distro_address_city);
        state = deliveryDialog.findViewById(R.id.distro_address_state);
        zipcode = deliveryDialog.findViewById(R.id.distro_address_zip);
        addressPhone_ET = deliveryDialog.findViewById(R.id.distro_addressPhoneET);
        buildingType = deliveryDialog.findViewById(R.id.distro_buildingType);
        findMyLocation = deliveryDialog.findViewById(R.id.distro_useMyLocation);

        String[] locationType = new String[]{"Single Family", "Duplex", "Complex"};

        SpinnerAdapter adapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_item, locationType);
        buildingType.setAdapter(adapter);

        buildingType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {

                    addressLine2.setText("");
                    addressLine2.setVisibility(View.GONE);
                } else {
                    addressLine2.setVisibility(View.VISIBLE);

                    addressLine2.requestFocus();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //set up list of hotels/lodges
        if (locations == null) {
            // Runs only while the static list is still null, so the first construction builds it.
            // customFieldSet is filled in the same loop, so only the instance that built the list
            // gets a populated set.
            locations = new ArrayList<>();
            LocationEntryMap preConfigLocation = ClientFacade.getState().customSettings.getmSuportedLocations();
            for (String location : preConfigLocation.keySet()) {
                locations.add(location);
                // For example, a preset with line "1 Main St", city "Town", state "ST" and zip
                // "12345" adds those four strings to the set.
                customFieldSet.add(preConfigLocation.get(location).getDelivDetailsAddressLine_1_Str());
                customFieldSet.add(preConfigLocation.get(location).getDelivDetailsCityStr());
                customFieldSet.add(preConfigLocation.get(location).getDelivDetailsStateStr());
                customFieldSet.add(preConfigLocation.get(location).getDelivDetailsZipcodeStr());
            }
        }

        // Each call creates a separate watcher, but all four share presetLocationSelected and
        // customFieldSet through the enclosing instance.
        addressLine1.addTextChangedListener(setToCustomListener());
        city.addTextChangedListener(setToCustomListener());
        state.addTextChangedListener(setToCustomListener());
        zipcode.addTextChangedListener(setToCustomListener());

        addressLine2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (String.valueOf(s).trim().length() > 0) {
                    distroDialog.enableSaveBtn();
                } else if (presetLocationSelected) {
                    distroDialog.disableSaveBtn();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        deliveryLocationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Constructing the picker shows it; no reference is kept because its listeners act
                // on this instance directly.
                new HotelsAndLodgesDialog(context);


            }
        });

        findMyLocation.setOnClickListener(new View.OnClickListener() {

            private SpecialLocation specialLocation;

            @Override
            public void onClick(View v) {
                try {
                    // Reverse-geocodes the tracker's current coordinates through OpenStreetsProxy.
                    OpenStreetsResponse result = openStreetsManager.getAddressFromGPS(gps.getLatitudeString(),gps.getLongitudeString());
                    //if open streets could not deliver the goods try the local registers
                    if (result.getPostcode().isEmpty()) {
                        SpecialLocationController controler =  new SpecialLocationController();
                        specialLocation = controler.lookUpByGps(gps.getLatitudeString(),gps.getLongitudeString());
                        zipcode.setText(specialLocation.getZipCode9Digit().substring(0,5));
                        state.setText("CO");
                        city.setText(specialLocation.getCity());

                    } else {
                        zipcode.setText(result.getPostcode());
                        state.setText(result.getState());
                        city.setText(result.getTown());
                        addressLine1.setText(result.getRoad());
                    }
                } catch (Exception e) {
                }

            }
        });

        showDelieveryLocations();
    }

    /**
     * Shows the delivery location button only if supported hotels/lodges exist
     */
    private void showDelieveryLocations() {
        // Also called from showAllAddressFields, so the button reappears only when at least one
        // supported location exists.
        if (ClientFacade.getState().customSettings.getmSuportedLocations().size() > 0) {
            deliveryLocationBtn.setVisibility(View.VISIBLE);
        } else {
            deliveryLocationBtn.setVisibility(View.GONE);
        }
    }

    public EditText getNameForAddress() {
        return nameForAddress;
    }

    public EditText getAddressLine1() {
        return addressLine1;
    }

    public EditText getAddressLine2() {
        return addressLine2;
    }

    public EditText getCity() {
        return city;
    }

    public EditText getState() {
        return state;
    }

    public EditText getZipcode() {
        return zipcode;
    }

    public EditText getAddressPhone_ET() {
        return addressPhone_ET;
    }

    public TextView getAddressSubtitle() {
        return addressSubtitle;
    }

    public static Spinner getBuildingType() {
        return buildingType;
    }

    public String getNameText() {
        return nameForAddress.getText().toString();
    }

    public String getAddress1Text() {
        return addressLine1.getText().toString();
    }

    public String getAddress2Text() {
        return addressLine2.getText().toString();
    }

    public String getCityText() {
        return city.getText().toString();
    }

    public String getStateText() {
        return state.getText().toString();
    }

    public String getZipText() {
        return zipcode.getText().toString();
    }


    /**
     * Populate the delivery address fields from previously saved settings
     */
    void populateFieldsFromSavedSettings() {
        nameForAddress.setText(DistroService.getNameForAddres());
        addressLine1.setText(DistroService.getAddress1());
        addressLine2.setText(DistroService.getAddress2().trim());
        city.setText(DistroService.getCity());
        state.setText(ClientFacade.getState().getDistroData().getAddressState());
        zipcode.setText(ClientFacade.getState().getDistroData().getAddressZipCode());
        addressPhone_ET.setText(ClientFacade.getState().getDistroData().getAddressPhone());

    }

    public void setBuildingTypeIndex(int position) {
        buildingType.setSelection(position);
    }

    /**
     * The text is set when the posted task runs, not when this method returns, and the watchers
     * fire at that point.
     */
    public void setAddressLine1(final String addressLine_1_Str) {
        Runnable task = new Runnable() {
            public void run() {
                addressLine1.setText(addressLine_1_Str);
            }
        };
        UiThreadGuard.post(task);
    }

    public void setAddressLine2(final String addressLine_2_str) {
        Runnable task = new Runnable() {
            public void run() {
                addressLine2.setText(addressLine_2_str);
            }
        };
        UiThreadGuard.post(task);
    }

    public void setCity(final String delivDetailsCityStr) {
        Runnable task = new Runnable() {
            public void run() {
                city.setText(delivDetailsCityStr);
            }
        };
        UiThreadGuard.post(task);
    }

    public void setState(final String delivDetailsStateStr) {
        Runnable task = new Runnable() {
            public void run() {
                state.setText(delivDetailsStateStr);
            }
        };
        UiThreadGuard.post(task);
    }

    public void setZipcode(final String delivDetailsZipcodeStr) {
        Runnable task = new Runnable() {
            public void run() {
                zipcode.setText(delivDetailsZipcodeStr);

            }
        };
        UiThreadGuard.post(task);
    }

    public void showAllAddressFields() {
        Runnable task = new Runnable() {
            public void run() {
                addressLine1.setVisibility(View.VISIBLE);
                buildingType.setVisibility(View.VISIBLE);
                city.setVisibility(View.VISIBLE);
                state.setVisibility(View.VISIBLE);
                zipcode.setVisibility(View.VISIBLE);
                nameForAddress.setVisibility(View.VISIBLE);
                addressSubtitle.setVisibility(View.VISIBLE);
                addressPhone_ET.setVisibility(View.VISIBLE);
                findMyLocation.setVisibility(View.VISIBLE);
                showDelieveryLocations();

            }
        };
        UiThreadGuard.post(task);
    }

    public void hideFields() {
        Runnable task = new Runnable() {
            public void run() {
                addressLine1.setVisibility(View.GONE);
                addressLine2.setVisibility(View.GONE);
                buildingType.setVisibility(View.GONE);
                city.setVisibility(View.GONE);
                state.setVisibility(View.GONE);
                zipcode.setVisibility(View.GONE);
                nameForAddress.setVisibility(View.GONE);
                addressSubtitle.setVisibility(View.GONE);
                addressPhone_ET.setVisibility(View.GONE);
                deliveryLocationBtn.setVisibility(View.GONE);
                findMyLocation.setVisibility(View.GONE);

            }
        };
        UiThreadGuard.post(task);

    }

    public boolean isFieldsFilled() {
        return getAddress1Text().length() > 0
                && getCityText().length() > 0
                && getStateText().length() > 0
                && getZipText().length() > 0;
    }

    /**
     * Applies address-verification results: a null second line becomes empty, and the zip field
     * gets the nine-digit ZIP from getZIP9. Each value is posted as its own task.
     */
    public void setTextToFields(SmartyStreets_core zipCore) {
        setAddressLine1(zipCore.getADDRESS1());

        if (zipCore.getADDRESS2() != null) {
            setAddressLine2(zipCore.getADDRESS2().trim());
        } else setAddressLine2("");
        setCity(zipCore.getCITY());
        setState(zipCore.getSTATE());
        setZipcode(zipCore.getZIP9());
    }

    /**
     * Builds a fresh watcher for each call; see the field registrations in the constructor.
     */
    private TextWatcher setToCustomListener() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //if a preset location has been selected and a change to text has been made then enable save button
                if (presetLocationSelected) {
                    presetLocationSelected = false;
                    distroDialog.enableSaveBtn();
                } else if (customFieldSet.contains(String.valueOf(s))) {
                    try {
                        if (deliveryLocationSpinner != null) {
                            // The preset is looked up by the picker spinner's current position in
                            // locations.
                            String selectedLocation = locations.get(deliveryLocationSpinner.getSelectedItemPosition());
                            DeliveryAddressModel location = ClientFacade.getState().customSettings.getmSuportedLocations().get(selectedLocation);

                            //If address fields match a preset location mark it selected; save is enabled only with an address line 1
                            if (locationMatchesPerfectly(location) || allFieldsMatchSetValues()) {
                                presetLocationSelected = true;
                                if (location.getDelivDetailsAddressLine_1_Str().equals("")) {
                                    distroDialog.disableSaveBtn();
                                } else {
                                    distroDialog.enableSaveBtn();
                                }
                            }
                        }

                    } catch (Exception e) {
                        // Errors such as a null preset for the key are printed and ignored;
                        // presetLocationSelected keeps its previous value.
                        e.printStackTrace();

                    }
                }
            }

            private boolean allFieldsMatchSetValues() {

                return customFieldSet.contains(addressLine1.getText().toString())
                        && customFieldSet.contains(city.getText().toString())
                        && customFieldSet.contains(state.getText().toString())
                        && customFieldSet.contains(zipcode.getText().toString());

            }

            private boolean locationMatchesPerfectly(DeliveryAddressModel location) {
                return location.getDelivDetailsAddressLine_1_Str().equals(addressLine1.getText().toString())
                               && location.getDelivDetailsCityStr().equals(city.getText().toString())
                               && location.getDelivDetailsStateStr().equals(state.getText().toString())
                               && location.getDelivDetailsZipcodeStr().equals(zipcode.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    public String getPhoneText() {
        return addressPhone_ET.getText().toString();
    }

    /**
     * Sets the selected location into the appropriate address fields with save button enabled
     */
    protected abstract void usePresetLocation(DeliveryAddressModel location );


    /**
     * Picker of supported locations that shows itself on construction. It cannot be cancelled by
     * the back key or an outside touch, so only the OK button closes it.
     */
    private class HotelsAndLodgesDialog  {

        public HotelsAndLodgesDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.hotels_and_lodges_layout);
            dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            // Assigns the static spinner that the text watchers read to find the chosen preset.
            deliveryLocationSpinner = dialog.findViewById(R.id.hotLogSpinner);
            setUpSpinnerAdapter(dialog.getContext());

            Button okButton = dialog.findViewById(R.id.hotLogSave);

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only dismisses, because a choice is applied as soon as the spinner item is
                    // selected.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        private void setUpSpinnerAdapter(Context context) {
            SpinnerAdapter spinnerAdapte = new ArrayAdapter<>(context, R.layout.multi_line_spinner_dropdown_item,
                                                                     locations);
            deliveryLocationSpinner.setAdapter(spinnerAdapte);

            deliveryLocationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is treated as no selection and clears the flag without touching
                    // the fields, so the first key in locations cannot be applied from here.
                    if(position > 0) {
                        String key = locations.get(position);
                        DeliveryAddressModel value =  ClientFacade.getState().customSettings.getmSuportedLocations().get(key);
                        usePresetLocation(value);
                        setBuildingTypeIndex(2);
                        presetLocationSelected = true;
                    }else {
                        presetLocationSelected = false;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }


    }
}
