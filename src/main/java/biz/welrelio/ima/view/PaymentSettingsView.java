/*
 * Shows a full-screen dialog where the user picks one of three payment types (the authorize,
 * mercury and cash radios), may choose a saved card from a spinner, and types card details. The
 * view keeps no payment rules of its own. Every radio, checkbox and button listener passes the
 * event and this view to the PaymentSettingsController, which calls back into the enable, set,
 * select and show methods here to fill and toggle widgets. show must run first, because it
 * inflates the layout and binds every widget field the other methods touch. setExpirationDate
 * depends on currentYear, which only setupExpirationDateSpinners assigns.
 */
package biz.welrelio.ima.view;

import android.app.Dialog;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import biz.welrelio.ima.service.clientFacade.state.PaymentState;
import biz.welrelio.ima.service.clientFacade.state.SessionState;
import biz.welrelio.ima.view_controller.PaymentSettingsController;
import biz.welrelio.ima.view_interface.PaymentSettingsViewInterface;
import biz.welrelio.iqos_swipe.R;

import java.util.ArrayList;
import java.util.Calendar;

public class PaymentSettingsView implements PaymentSettingsViewInterface {

	// Controller
	private PaymentSettingsController paymentController = new PaymentSettingsController();
	
	//dialog
	private Dialog dialog;
	
	// Radio Buttons
	private RadioButton authRadio;
	private RadioButton mercRadio;
	private RadioButton cashRadio;
	
	//Spinners
	private Spinner authCardSpinner;
	private Spinner specialtyPaymentSpinner;
	private Spinner expMonthSpinner;
	private Spinner expYearSpinner;
	
	//Fields and other layout
	private EditText authNameOnCardTE;
	private EditText authCardNumberET;
	private EditText authCvv;
	private EditText authBillZip;
	
	private EditText savedCardName;
	private CheckBox saveMyPayment;
	
	//Layouts
	private LinearLayout authFieldsLayout;
	
	//Buttons
	private Button saveBtn;
	private Button cancelBtn;
	
	/**
	 * The order confirmation view that opened this dialog; it is handed to the controller when the
	 * user saves.
	 */
	private ConfirmOrderPaymentView parent; 
			
	// Expiration year logic
	private int currentYear;	
	
	/**
	 * Builds the dialog on the parent's context, binds widgets and listeners, and only then lets
	 * the controller populate it before it is shown.
	 */
	public void show(ConfirmOrderPaymentView confirmOrder, SessionState sessionState) {
		dialog = new Dialog(confirmOrder.getContext(), android.R.style.Theme_Holo_Light);

		// Hide the title bar.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// The no-title feature above must be requested before setContentView, because Android
		// rejects feature requests once content is set.
		dialog.setContentView(R.layout.payment_settings);

		parent = confirmOrder;
		
		// Find the Radio Buttons
		authRadio = (RadioButton) dialog.findViewById(R.id.paySetAuthRadio);
		mercRadio = (RadioButton) dialog.findViewById(R.id.paySetMercRadio);
		cashRadio = (RadioButton) dialog.findViewById(R.id.paySetCashRadio);

		// Authorize Spinner
		authCardSpinner = (Spinner)dialog.findViewById(R.id.paySetSavedPaymentAuth);
		authCardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The raw spinner position is passed on; any offset for a leading entry is left to
				// the controller.
				paymentController.selectAuthorizePaymentAt(position, PaymentSettingsView.this);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});	
		
		
		// Mercury spinner
		specialtyPaymentSpinner = (Spinner)dialog.findViewById(R.id.paySetSavedPaymentMerc);
			
		// If any lookup or listener registration in this block throws, the exception is only
		// printed, the later fields stay null, and setUpView and show still run.
		try {
			authFieldsLayout = (LinearLayout) dialog.findViewById(R.id.layoutPaymentCheckout);
			authNameOnCardTE = (EditText) dialog.findViewById(R.id.editTextNameOn_CheckoutCard);
			authCardNumberET = (EditText) dialog.findViewById(R.id.editTextCardNumber_CheckoutCard);
			authCvv = (EditText) dialog.findViewById(R.id.editTextCvv_CheckoutCard);
			authBillZip = (EditText) dialog.findViewById(R.id.payDetailsBillZip);
			savedCardName = (EditText) dialog.findViewById(R.id.paySetSavedCardNameET);
	
	
			// Spinners
			expMonthSpinner = (Spinner)dialog.findViewById(R.id.spinnerExpMonth_CheckoutCard);
			expYearSpinner = (Spinner)dialog.findViewById(R.id.spinnerExpYear_CheckoutCard);
			
			// Other views
			saveMyPayment = (CheckBox) dialog.findViewById(R.id.paySetSaveMyPayment);
			saveMyPayment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					paymentController.saveMyPayment(isChecked, PaymentSettingsView.this);
				}
			});
			
			saveBtn = (Button) dialog.findViewById(R.id.paySetOk);
			saveBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// sessionState is the parameter of show captured by this listener, so a save
					// uses the session the dialog was opened with.
					paymentController.savePaymentSettings(PaymentSettingsView.this, sessionState, parent);
				}
			});
			
			cancelBtn = (Button) dialog.findViewById(R.id.paySetCancel);
			cancelBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					paymentController.exitWithoutSaving(PaymentSettingsView.this);
				}
			});
		
		} catch (Exception e) {
			e.printStackTrace();
		}		
		
		//Initialize the view
		paymentController.setUpView(this, sessionState);
		dialog.show();

	}
	
	@Override
	public void showPaymentDetails(boolean showAdditionalCheckoutInfo, boolean showSavedCardChoice){
		
		authFieldsLayout.setVisibility(showAdditionalCheckoutInfo?View.VISIBLE:View.GONE);		
		authCardSpinner.setVisibility(showSavedCardChoice?View.VISIBLE:View.GONE);	
		
	}


	@Override
	public void setOKlabel(String string) {
		saveBtn.setText(string);
	}

	@Override
	public void setSaveCheckoutBtnText(String text) {
		saveBtn.setText(text);
	}
	
	
	@Override
	public void setSavedAuthorizeCards(ArrayList<String> cardLables) {		
		// Both saved-card lists and the expiration lists share one adapter builder, so they all
		// use the same spinner item layouts.
		ArrayAdapter<String> adapterForSavedCards = buildAdapterForSavedCards(this.dialog, cardLables);		
		authCardSpinner.setAdapter(adapterForSavedCards);
	}
	
	@Override
	public void setSavedSpecialtyPaymentCards(ArrayList<String> cardLables) {
		ArrayAdapter<String> adapterForSavedCards = buildAdapterForSavedCards(dialog, cardLables);		
		specialtyPaymentSpinner.setAdapter(adapterForSavedCards);
	}
	
	private ArrayAdapter<String> buildAdapterForSavedCards( Dialog checkoutDialog, ArrayList<String> theSavedCards ){
		ArrayAdapter<String> adapterForSavedCards = new ExpirationSpinnerAdapter(checkoutDialog.getContext(), 
						android.R.layout.simple_spinner_item, theSavedCards);
		
		adapterForSavedCards.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
		return adapterForSavedCards;
	}

	@Override
	public void selectPayment(PaymentState.PaymentTypeEnum paymentType){
		
		// The radios are unchecked by hand so only one stays checked. Unchecking never reaches the
		// controller, because the radio listeners act only when isChecked is true. Only AUTHORIZE
		// shows the card fields and the saved-card spinner.
		switch (paymentType) {
		case AUTHORIZE:
			mercRadio.setChecked(false);
			cashRadio.setChecked(false);			
			showPaymentDetails(true, true);	
			break;
			
		case MERCURY:
			showPaymentDetails(false, false);
			authRadio.setChecked(false);
			cashRadio.setChecked(false);
			break;

		case CASH:
			showPaymentDetails(false, false);
			authRadio.setChecked(false);
			mercRadio.setChecked(false);
			break;

		// Any other enum value leaves every widget unchanged.
		default:
			break;
		}
	}
	
	
	@Override
	public void enableAuthorize(boolean doEnable, String label) {
		if (doEnable) {
			authRadio.setVisibility(View.VISIBLE);		
			authCardSpinner.setVisibility(View.VISIBLE);	
			
			authRadio.setText(label);
	
			// Registering again on a later call replaces the earlier listener, so repeated
			// enabling does not stack callbacks.
			authRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						paymentController.checkPayment(PaymentState.PaymentTypeEnum.AUTHORIZE, PaymentSettingsView.this);
					}		
				}
			});
		
		} else {
			// Hiding the option also hides its saved-card spinner, so no stale card choice stays
			// visible.
			authRadio.setVisibility(View.GONE);		
			authCardSpinner.setVisibility(View.GONE);	
		}
	}

	@Override
	public void enableSpecialPayment(boolean doEnable, String label) {
		if (doEnable) {
			mercRadio.setVisibility(View.VISIBLE);		
			specialtyPaymentSpinner.setVisibility(View.VISIBLE);		
			
			mercRadio.setText(label);		
	
			mercRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						paymentController.checkPayment(PaymentState.PaymentTypeEnum.MERCURY, PaymentSettingsView.this);
					}		
				}
			});
		
		} else {
			mercRadio.setVisibility(View.GONE);	
			specialtyPaymentSpinner.setVisibility(View.GONE);			
		}
	}
	
	
	@Override
	public void enableCash(boolean doEnable, String label) {
		// Cash has no saved-card spinner, so only the radio is toggled.
		if (doEnable) {
			cashRadio.setVisibility(View.VISIBLE);	
			cashRadio.setText(label);
	
			cashRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						paymentController.checkPayment(PaymentState.PaymentTypeEnum.CASH, PaymentSettingsView.this);
					}		
				}
			});
		
		} else {
			cashRadio.setVisibility(View.GONE);			
		}
	}
	
	
	//*****************
	//**   Getter's  **
	//*****************
	
	@Override
	public String getNameOnCard(){
		return authNameOnCardTE.getText().toString();
	}

	@Override
	public String getCardNumber(){
		return authCardNumberET.getText().toString();
	}

	@Override
	public String getExpirationDate(){
		// The casts hold because setupExpirationDateSpinners fills both spinners with Strings.
		// Months are stored unpadded ("1" to "12"), so single digits get a leading zero. A
		// four-digit year keeps its last two digits, so month "3" and year "2031" give "03-31".
		String month = (String) expMonthSpinner.getSelectedItem();
		String year = (String) expYearSpinner.getSelectedItem();			
		if (month.length() < 2)
			month = "0"+month;
		return month + "-" + year.substring(2, 4);
	}

	@Override
	public String getCVV(){
		return authCvv.getText().toString();
	}

	@Override
	public String getBillingZip(){
		return authBillZip.getText().toString();
	}
	
	@Override
	public String getSavedCardName(){
		return savedCardName.getText().toString();
	}
	
	@Override
	public boolean isSaveThisPayment(){
		return saveMyPayment.isChecked();
	}
	
	@Override
	public boolean isSetToAuthorize(){
		return authRadio.isChecked();
	}
	
	@Override
	public boolean isSetToMercury(){
		return mercRadio.isChecked();
	}
	
	@Override
	public boolean isSetToCash(){
		return cashRadio.isChecked();
	}
	
	@Override 
	public void setToAuthorize(Integer payment){
		authRadio.setChecked(true);
		// With a null id the radio is still checked, but the spinner selection is left as it was.
		if(payment == null){
			Log.e("Payment Settings", "paymentId is null");
		}else{
			// Ids map to spinner positions one below them, so payment 1 selects position 0.
			authCardSpinner.setSelection((payment-1), true);
		}
	}
	
	@Override
	public void setToMercury(Integer payment){
		mercRadio.setChecked(true);
		specialtyPaymentSpinner.setSelection((payment-1), true);
	}
	
	@Override
	public void setToCash(){
		cashRadio.setChecked(true);
	}

	@Override
	public void setSaveThisPayment(boolean saveMyPayment){
		this.saveMyPayment.setChecked(saveMyPayment);
	}

	@Override
	public Integer getSavedAuthorize(){
		// Returns the spinner position minus one, so position 3 gives 2 and position 0 gives -1.
		// -2 means the authorize radio is not checked.
		return authRadio.isChecked() ? authCardSpinner.getSelectedItemPosition()-1 : -2;
	}

	@Override
	public Integer getSavedMercury(){
		// Uses the same encoding as getSavedAuthorize: position minus one, or -2 when the mercury
		// radio is unchecked.
		return mercRadio.isChecked() ? specialtyPaymentSpinner.getSelectedItemPosition()-1 : -2;
	}
	
	@Override
	public void setToUnspecified(){
		// Only hides the card fields and saved-card spinner; it leaves every radio as it is.
		showPaymentDetails(false, false);
	}
	
	@Override
	public void setNameOnCard(String name){
		authNameOnCardTE.setText(name);
	}

	@Override
	public void setCardNumber(String card){
		authCardNumberET.setText(card);
	}

	@Override
	public void setExpirationDate(String expDate){
		try{
			// Expects the "MM-YY" form that getExpirationDate produces. Position 0 of each spinner
			// is a placeholder, so month n sits at position n, and "03-..." selects position 3.
			// For the year, 2000 is added and currentYear subtracted, which gives an offset from
			// the first listed year. The +1 skips the placeholder: a year two after currentYear
			// gives offset 2 and position 3, the entry for currentYear+2.
			if(!expDate.isEmpty()){
				String[] date = expDate.split("-");
				Integer month = Integer.valueOf(date[0]);
				expMonthSpinner.setSelection(month);
				Integer year = Integer.valueOf(date[1]);
				year = Integer.valueOf(year+2000)-currentYear;
				expYearSpinner.setSelection(year+1);
			}
		}catch (NumberFormatException e) {
            e.printStackTrace();
		}
	}

	@Override
	public void setCVV(String cvv){
		authCvv.setText(cvv);
	}

	@Override
	public void setBillingZip(String billZip){
		authBillZip.setText(billZip);
	}
	
	@Override
	public void setSavedCardName(String savedCard){
		savedCardName.setText(savedCard);
	}

	@Override
	public void dismiss(){
		// Clearing the reference makes later calls do nothing. The widget fields still point at
		// the dismissed dialog's views.
		if(dialog != null){
			dialog.dismiss();
			dialog = null;
		}
	}
	
	@Override
	public boolean hasAllFieldsFilled(){
		// Every field is checked without stopping early, so all empty fields show their errors at
		// once. The expiration spinners and the saved card name are not checked.
		boolean allFieldsFilled = true;
		
		if (authNameOnCardTE.getText().toString().isEmpty()) {
			this.authNameOnCardTE.setError(Html.fromHtml("<font color='red'>Name is a Required Field.</font>"));
			allFieldsFilled = false;
		}
		
		if (authCardNumberET.getText().toString().isEmpty()) {
			this.authCardNumberET.setError(Html.fromHtml("<font color='red'>Card Number is a Required Field.</font>"));
			allFieldsFilled = false;
		}
		
		if (this.authBillZip.getText().toString().isEmpty()) {
			this.authBillZip.setError(Html.fromHtml("<font color='red'>Billing Zip Code is a Required Field.</html>"));
			allFieldsFilled = false;
		}
		
		if (authCvv.getText().toString().isEmpty()) {
			authCvv.setError(Html.fromHtml("<font color='red'>CVV is a Required Field.</font>"));
			allFieldsFilled = false;
		}
		return allFieldsFilled;
	}
	
	@Override
	public void setupExpirationDateSpinners(){
		
		//lets make the empty choice and the proper listing of months
		ArrayList<String> monthsArray = new ArrayList<String>();
		monthsArray.add("Month");
		ArrayList<String> yearArray = new ArrayList<String>();
		yearArray.add("Year");
		
		for (int i=1;i<13;i++) {
			monthsArray.add(String.valueOf(i));
		}
		
		// Saved in a field so setExpirationDate can turn a stored year into a spinner offset
		// against the same first year.
		currentYear = Calendar.getInstance().get(Calendar.YEAR);
		for (int i=0;i<10;i++) {
			yearArray.add(String.valueOf( currentYear+i ));
		}

		ArrayAdapter<String> adapterForMonths = buildAdapterForSavedCards(this.dialog, monthsArray);	
		ArrayAdapter<String> adapterForYears = buildAdapterForSavedCards(this.dialog, yearArray);	
	
		expMonthSpinner.setAdapter(adapterForMonths);
		expYearSpinner.setAdapter(adapterForYears);	
	}
	
	@Override
	public void showSavePaymentDetails(){
		// Only the saved-card name field is toggled; the save checkbox stays visible either way.
		savedCardName.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void hideSavePaymentDetails(){
		savedCardName.setVisibility(View.GONE);
	}
}
