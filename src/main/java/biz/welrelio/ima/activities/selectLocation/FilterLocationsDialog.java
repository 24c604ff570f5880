package biz.welrelio.ima.activities.selectLocation;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.iqos_swipe.R;

/**
 * Lets the user narrow the location list by cuisine, service and a search text. The spinners
 * are static so SelectLocation_Service can refill them when new locations arrive.
 */
public class FilterLocationsDialog {

	/**
	 * Replaced each time the dialog opens, so both always point at the spinners of the latest
	 * dialog.
	 */
	public static CategorySpinner categories;
	public static CategorySpinner services;

	public void showFilterDialog(Context context) {
		final Dialog dialog = new Dialog(context);
		dialog.setTitle("Filter Locations");
		dialog.setContentView(R.layout.filter_location_fragment);
		// Stretches the dialog to the screen width; the height follows its content.
		dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		LocationSearchModel model = ClientFacade.getState().locationModel;
		categories = new CategorySpinner(context);
		categories.spinner = (Spinner) dialog.findViewById(R.id.CuisineSpinner);
		categories.setCategories(SelectLocation_Service.getCategories());
		// Opens on the current choices; position 0 is the hint, which the filter reads as none.
		categories.spinner.setSelection(Math.max(SelectLocation_Service.getCategories().indexOf(model.getCategory()), 0));
		services = new CategorySpinner(context);
		services.spinner = (Spinner) dialog.findViewById(R.id.servicesSpinner);
		services.setServices(SelectLocation_Service.getServices());
		// Same rule as for categories: a service not in the list gives indexOf -1, so Math.max
		// selects the hint at 0.
		services.spinner.setSelection(Math.max(SelectLocation_Service.getServices().indexOf(model.getService()), 0));
		final EditText find = (EditText) dialog.findViewById(R.id.location_find);
		find.setText(model.getSearchString());

		Button save = (Button) dialog.findViewById(R.id.filter_save);
		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Category and service go into the model before filtering, since the filter reads
				// them from there; the search text is passed in directly.
				ClientFacade.getState().locationModel.setCategory(selected(categories));
				ClientFacade.getState().locationModel.setService(selected(services));
				try {
					// Filters with the model and shows the result, once locations are loaded.
					SelectLocation_Service.filterLocations(find.getText().toString());
				} catch (IOMSnotLoadedException e) {
					// When locations are not loaded yet, the choices stay in the model and the
					// dialog still refreshes and closes.
					e.printStackTrace();
				}
				SelectLocation.refreshFilter();
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * "" (no choice) when the spinner holds nothing yet.
	 */
	private static String selected(CategorySpinner categorySpinner) {
		Object item = categorySpinner.spinner.getSelectedItem();
		return item != null ? item.toString() : "";
	}
}
