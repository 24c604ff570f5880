/*
 * Builds string adapters for a Spinner whose first entry is a disabled hint, and toggles the
 * services spinner held by FilterLocationsDialog. setCategories and setServices both go through
 * setAdaptor, which attaches the adapter only if spinner was assigned beforehand. filterByType
 * shows the services spinner for position 1. For any other position, it resets the spinner,
 * refilters locations with an empty string and hides it.
 */
package biz.welrelio.ima.activities.selectLocation;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;

public class CategorySpinner {

    private enum CatSpinnerType {
        SERVICE, COMUNITY, CUISINE
    };
    private Context context;
    private boolean deliveryEnabled;
    public boolean pickupEnabled;


    public CategorySpinner(Context context) {
        this.context = context;
    }

    public Spinner spinner;
    private ArrayAdapter<String> adapter;
    public int selectedPosition;

    private static final long serialVersionUID = -4149114670985756096L;

    public void setCategories(ArrayList<String> uniqueCat) {
        setAdaptor(CatSpinnerType.CUISINE, uniqueCat);
    }


    private void setAdaptor(final CatSpinnerType spinnerType, ArrayList<String> data) {

        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, data) {

            @Override
            public boolean isEnabled(int position) {
                // the first entry is a hint and cannot be selected
                if (position == 0) {
                    return false;
                }

                return super.isEnabled(position);
            }
        };


        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Without a spinner, the adapter stays in the field but is not displayed. Assigning
        // spinner later does not attach it, so spinner must be set before data arrives.
        if (spinner != null) {
            spinner.setAdapter(adapter);
        }

    }

    public void setServices(ArrayList<String> serviceArrayList) {

        setAdaptor(CatSpinnerType.COMUNITY, serviceArrayList);
    }


    /**
     * selectedPosition is cleared to -1 only when pickupEnabled is true; otherwise it keeps its
     * previous value.
     */
    public void setToPickup() {
        if (pickupEnabled) {
            selectedPosition = -1;
        }


    }


    /**
     * Position 1 resets the services selection to 0 and reveals that spinner. Any exception,
     * including one from a null services object or spinner, is caught and ignored, so later steps
     * of a failed branch are skipped without notice.
     */
    public void filterByType(int position) {

        try {

            if (position == 1) {

                FilterLocationsDialog.services.selectedPosition = 0;
                FilterLocationsDialog.services.spinner.setVisibility(View.VISIBLE);

            } else {

                FilterLocationsDialog.services.setToPickup();
                SelectLocation_Service.filterLocations("");
                FilterLocationsDialog.services.spinner.setVisibility(View.INVISIBLE);

            }
        } catch (Exception e) {

        }
    }


}
