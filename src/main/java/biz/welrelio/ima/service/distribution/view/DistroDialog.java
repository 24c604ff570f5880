/*
 * Runs the delivery-or-pickup settings dialog for the order confirmation screen. preDeliverySetup
 * first lets ReturningCheckController decide whether to ask about a verified saved address, then
 * calls showDeliverySetupDialog. That method builds the Dialog, creates the time, pickup, delivery
 * and radio-button helpers with callbacks into this class, fills them from saved settings and
 * shows it. On save, pickup is stored and the dialog closes at once, while delivery first forces
 * the time view, then saves and validates street addresses on a pool thread with this object as
 * the result listener. State is shared through OrderService, DistroService and ClientFacade
 * distribution data, and buildDialog must run before the helpers are created, since they look up
 * views inside the dialog.
 */
package biz.welrelio.ima.service.distribution.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import biz.welrelio.ima.activities.confirmOrder.ConfirmOrder;
import biz.welrelio.ima.activities.confirmOrder.ConfirmOrderInterface;
import biz.welrelio.ima.activities.shared.LoadingSpinner;
import biz.welrelio.ima.core.SmartyStreets_core;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.distribution.DestrobutionTypeNotSupportedException;
import biz.welrelio.ima.service.distribution.DistributionObject;
import biz.welrelio.ima.service.distribution.DistroDialogInterface;
import biz.welrelio.ima.service.distribution.DistroDialogListener;
import biz.welrelio.ima.service.distribution.DistroDialogRequiredFieldManager;
import biz.welrelio.ima.service.distribution.DistroRadioButtonView;
import biz.welrelio.ima.service.distribution.DistroService;
import biz.welrelio.ima.service.distribution.PickupFields;
import biz.welrelio.ima.service.distribution.model.DeliveryAddressModel;
import biz.welrelio.ima.service.distribution.validateAddress.ValidateAddressController;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.ima.utils.DialogUtils;
import biz.welrelio.ima.utils.threading.ThreadPoolUtils;
import biz.welrelio.ima.utils.threading.UiThreadGuard;
import biz.welrelio.iqos_swipe.R;

@SuppressLint ("DefaultLocale")
public class DistroDialog implements
	DistroDialogInterface, DistroDialogListener
{
	private final static int GONE = View.GONE;
	private final static int VISIBLE = View.VISIBLE;

	// Validation results come back through this reference, so ValidateAddressController drives the
	// spinner, errors and dismissal via the listener methods at the end of this class.
	private DistroDialogListener _view = this;
	private Dialog deliveryDialog;
	private Button editTimeBtn;
	private Button saveBtn;
	private Button cancelBtn;
	private LoadingSpinner loadingSpinner;

    // Main UI components for the Delivery Settings dialog
	private DateTimePickerFields orderTimeFields;
	private DeliveryView deliveryFields;
	private PickupFields pickupFields;
	private DistroRadioButtonView radioButtons;

	// Only updateOrderTime in the time picker sets this, and nothing here sets it back to false,
	// so on the first delivery save the time view is shown instead of saving.
	private Boolean orderTimeVisited = false;
	private ConfirmOrderInterface confirmOrderInterface;

	// Receives the delivery destination in SetDeliveryFields and checks the pickup or delivery
	// fields for empty required values when Save is pressed.
	private DistroDialogRequiredFieldManager requiredFieldManager =
            new DistroDialogRequiredFieldManager();

    // The spinner is built from the host's activity context so it can be shown before the dialog
    // exists.
    public DistroDialog(ConfirmOrderInterface activity)
    {
        this.confirmOrderInterface = activity;
        this.loadingSpinner = new LoadingSpinner(activity.getActivityContext());
    }

    //first check if there is an address to be considered
    public void preDeliverySetup( final Context ctx)
    {
         // Both branches open the same dialog and differ only in whether the saved address fields
         // are cleared first; any exception from building the dialog is only printed.
         ReturnCheckListener returnCheckListener = new ReturnCheckListener()
        {
            @Override
            public void startWithNewValues() 
            {
                // Clearing the saved address makes populateFieldsFromSettings open the delivery
                // form without the previous address.
                ClientFacade.getState().getDistroData().getAddressFields().clear();
                try
                {
                    showDeliverySetupDialog( ctx);
                } 
                catch (Exception e)
                {
                    e.printStackTrace();
                    //TODO: HANDLE ERROR
                    //is the dialog dismissed here?
                }
            }

            @Override
            public void keepOldValues()
            {
              
                try
                {
                    showDeliverySetupDialog( ctx);
                } 
                catch (Exception e1)
                {
                    e1.printStackTrace();
                    //TODO: Handle error
                    //should the dialog be dismissed?
                }
            }
        };
        
        // For an unverified address the listener runs immediately on this thread; otherwise a
        // prompt is posted to the UI thread and the listener runs from its buttons.
        ReturningCheckController.checkForExistingAddress( ctx, returnCheckListener);
    }
    
	public void showDeliverySetupDialog( Context context) throws Exception
	{
		// buildDialog must come first because initUiComponents finds buttons and fields inside
		// deliveryDialog, and setEventListeners needs the buttons it assigns.
		buildDialog(context);
		initUiComponents(context);
		
		pickupFields.populateFieldsFromSavedSettings();
		deliveryFields.populateFieldsFromSettings();
		
		setEventListeners(context);
        setUpBuildingType(context);

		// Radio availability is refreshed before loadDistributionDetails, which may then select
		// delivery or disable it.
		updateDeliveryAvailability();

		// Load and populate delivery and pickup details from settings
		try
		{
			loadDistributionDetails();
		}
		catch (DestrobutionTypeNotSupportedException e)
		{
			e.printStackTrace();
		}
		
		SetDeliveryFields();

		// performClick runs the edit-time listener synchronously, so the time view is opened and
		// the current layout hidden right away.
		if (orderTimeFields.timeIsValid())
			editTimeBtn.performClick();

		// Set the visibility of the delivery and pickup layouts
		try
		{
			// This ends with hideDateTimeSettings, so the dialog opens on the delivery or pickup
			// layout that OrderService has selected, with the time view hidden.
			showDeliveryOrPickupLayout();
		}
		catch (DestrobutionTypeNotSupportedException e)
		{
			e.printStackTrace();
		}

		deliveryDialog.show();
    }

    private void setUpBuildingType( final Context ctx)
    {
    }
    
	private void SetDeliveryFields()
	{
		DistributionObject distroData = ClientFacade.getState().getDistroData();
		// The saved delivery destination and the delivery view go to the required field manager
		// before the Save check uses it.
		requiredFieldManager.setDeliverDetails( distroData.getDeliveryDestination(),
				deliveryFields);
	}
	
	private void buildDialog(Context context)
	{
		deliveryDialog = new Dialog(context);
		deliveryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		deliveryDialog.setContentView(R.layout.delivery_details);
		deliveryDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		// Being cancelable lets a back press reach the cancel listener set in setEventListeners,
		// while touches outside the dialog are ignored.
		deliveryDialog.setCancelable(true);
		deliveryDialog.setCanceledOnTouchOutside(false);
		// Every dismiss, including save, cancel and back, calls onResume on the host and redraws
		// its totals (fee and tax may have changed), so the context must be a ConfirmOrder or the
		// cast throws.
		deliveryDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			@Override
			public void onDismiss(DialogInterface dialog)
			{ 	
				((ConfirmOrder)context).onResume();
				((ConfirmOrder)context).updateOrderTotalUI();
			}
		});
	}

	/**
	 * Update the delivery availability on the radio buttons
	 */
	private void updateDeliveryAvailability()
	{
	    OrderService.setRadioButtons( radioButtons); 
	}

	/**
	 * Set the event listeners for the Save, Cancel and Arrange Order Time buttons
	 */
	private void setEventListeners( final Context context)
	{
	    // If fieldsOK is false nothing else happens here and the dialog stays open. For delivery,
	    // the first save opens the time view and a later save stores settings and contact details,
	    // then validates. For pickup, the dialog is dismissed, which triggers the host refresh,
	    // and onDialogClose(true) leaves a verifying order state unchanged.
	    saveBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Checks for any empty required fields
				boolean fieldsOK = requiredFieldManager.checkForEmptyEditTextFields( 
				        OrderService.deliverySelected(),
				        pickupFields);
				if (fieldsOK)
				{
				    if (OrderService.deliverySelected())
					{
						if (!orderTimeVisited)
						{
							showTimeDateLayout();
							hideDeliveryOrPickupLayout();
						}
						else
						{
							saveDeliverySettings();
							saveContactInformation();
							verifyDeliveryLocation();
						}
					}
					else
					{
						saveDeliverySettings();
						deliveryDialog.dismiss();
						
						onDialogClose( true);
					}
				}
			}

			// OrderService saves first, then whichever of the delivery or pickup views matches the
			// checked radio button. A blank or null pickup name or phone is then filled from the
			// street address fields, so a pickup phone left empty takes the number typed in the
			// address form, and the profile is saved last.
			private void saveDeliverySettings()
			{
				OrderService.saveDeliverySettings();
				if( radioButtons.getDelivery_radio_btn().isChecked() )
    				deliveryFields.saveDeliverySettings();
    			else
    				pickupFields.savePickupSettings();
				
				//update the name and phone numbers for pickup
				if( DistroService.getNameForPickup() == null 
				        || DistroService.getNameForPickup().length() == 0)
	                DistroService.setNameForPickup ( deliveryFields.getAddressFields().getNameText());
	            if( DistroService.getPhoneForPickup() == null 
	                    || DistroService.getPhoneForPickup().length() == 0)
                    DistroService.setPhoneForPickup( deliveryFields.getAddressFields().getPhoneText());

	            DistroService.saveProfile();
			}
		});// save button

		// Dismissing first runs the host refresh; onDialogClose(false) then releases a verifying
		// order state, and the order falls back to pickup only when no delivery details had been
		// set before.
		cancelBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
                deliveryDialog.dismiss();
				onDialogClose(false);
				if( !OrderService.deliveryDetailsSetPreviously())
                {
				    OrderService.setToPickup();
                }
			}
		});

		// Back press or other cancellation falls back to pickup like the cancel button, and also
		// moves the radio buttons to pickup.
		deliveryDialog.setOnCancelListener( new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel( DialogInterface dialog)
            {
                deliveryDialog.dismiss();
                onDialogClose(false);
                
                // The radio buttons are moved to pickup here as well, so the view matches the
                // order state the next time the dialog is built from these helpers.
                if( !OrderService.deliveryDetailsSetPreviously())
                {
                    OrderService.setToPickup();
                    AnimationUtils.loadAnimation( context, R.anim.push_from_right_in);
                    try
                    {
                        radioButtons.setToPickup();
                    } 
                    catch (DestrobutionTypeNotSupportedException e)
                    {
                        e.printStackTrace();
                    }
                }
            }//onCancel
        });

		editTimeBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showTimeDateLayout();
				hideDeliveryOrPickupLayout();
			}
		});
	}//end setEventListeners()

	// Name and phone come from the form that matches the saved destination type: street address
	// fields, arena seat fields, or otherwise the free-form fields read straight from their text
	// views.
	protected void saveContactInformation()
	{
		DistributionObject distroData = ClientFacade.getState().getDistroData();
		if (distroData.isStreetAddress())
		{
			OrderService.saveContactInformation(deliveryFields.getAddressFields().getNameText(), deliveryFields
					.getAddressFields().getPhoneText());
		}
		else if (distroData.isArenaSeat())
		{
			OrderService.saveContactInformation(deliveryFields.getArenaFields().getArenaNameText(), deliveryFields
					.getArenaFields().getArenaPhoneText());
		}
		else
		{
			OrderService.saveContactInformation(deliveryFields.getFreeFormFields().getFreeFormName().getText().toString(),
					deliveryFields.getFreeFormFields().getFreeFormPhone().getText().toString());
		}
	}
	
	// Street addresses are validated on a pool thread, and the outcome arrives through the _view
	// callbacks. Every other destination type closes the dialog and the spinner directly.
	protected void verifyDeliveryLocation()
	{
		DistributionObject distroData = ClientFacade.getState().getDistroData();
		if (distroData.isStreetAddress())
		{
			ThreadPoolUtils.post(new Runnable()
			{
				@Override
				public void run()
				{
					ValidateAddressController.validate(ClientFacade.getState().getDistroData().getAddressFields(), _view);
				}
			});
		}
		else
		{
			_view.dismissDialog();
			_view.dismissSpinner();
		}
	}

	// Only the unsaved case changes anything: a dialog closed while the state is
	// VERIFYING_DISTRIBUTION moves the state back to BUILDING_ORDER. A saved close leaves it, and
	// any other state is left untouched.
	protected void onDialogClose(boolean saved)
	{
	    // If the dialog is closed and the Verifying Distribution state change has not been completed
        // then reset the OrderService state to allow further Distribution changes to be done without
        // locking up the system
        if (saved && OrderService.getState() == OrderService.OrderStateEnum.VERIFYING_DISTRIBUTION)
        {
            // Do nothing
        }
        else if (!saved && OrderService.getState() == OrderService.OrderStateEnum.VERIFYING_DISTRIBUTION)
        {
            OrderService.setState(OrderService.OrderStateEnum.BUILDING_ORDER);
        }
	}

	// Hides whichever layout matches the currently selected distribution type, so it pairs with
	// showTimeDateLayout when switching to the time view.
	protected void hideDeliveryOrPickupLayout()
	{
		if (OrderService.deliverySelected())
		{
			deliveryFields.hideDeliveryFields();
		}
		else
		{
			hidePickupFields();
		}
	}

	// Save and Cancel are hidden here, so the dialog can only leave the time view through the time
	// picker or radio-button callbacks that lead to hideDateTimeView.
	protected void showTimeDateLayout()
	{
		orderTimeFields.showFields();
		radioButtons.hideViews();
		saveBtn.setVisibility(GONE);
		cancelBtn.setVisibility(GONE);
	}

	protected void hidePickupFields()
	{
		pickupFields.hideAllViews();
	}
	
	protected void showPickupFields()
	{
		pickupFields.showAllFields();
	}

	// Reverses showTimeDateLayout, refreshes radio availability from OrderService, and shows the
	// layout for the selected type.
	protected void hideDateTimeView()
	{
		orderTimeFields.hideOrderFields();
		saveBtn.setVisibility(VISIBLE);
		cancelBtn.setVisibility(VISIBLE);
		radioButtons.showFields();
		OrderService.setRadioButtons( radioButtons);
		if (OrderService.deliverySelected())
		{
			deliveryFields.showDeliveryFields();
		}
		else
		{
			pickupFields.showAllFields();
		}
	}

	private void initUiComponents( Context ctx)
	{
		editTimeBtn = (Button) deliveryDialog.findViewById(R.id.distro_editTime);
		// Finishing in the time picker refreshes the layouts and notifies OrderService of the
		// change, and a chosen time is pushed to the host.
		orderTimeFields = new DateTimePickerFields( deliveryDialog, ctx)
		{
            @Override
            protected void showDeliveryOrPickup()
            {
                try
                {
                    showDeliveryOrPickupLayout();
                } 
                catch (DestrobutionTypeNotSupportedException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            protected void hideTimeSettings()
            {
                hideDateTimeSettings();
                OrderService.notifyDataSetChanged();
            }

            @Override
            protected void updateOrderTime(String pickupTimeForDisplay)
            {
    			// Every "M " becomes "M" plus a line break, so "5:00 PM Today" is displayed as
    			// "5:00 PM" over "Today".
    			confirmOrderInterface.setOrderTime( pickupTimeForDisplay.replace("M ","M\n"));
                orderTimeVisited = true;
            }
        };
		
		saveBtn = (Button) deliveryDialog.findViewById(R.id.distro_save);
		cancelBtn = (Button) deliveryDialog.findViewById(R.id.distro_cancel);

		// Pickup callbacks route back into this dialog so that showing pickup goes through
		// showPickupFields and showing pickup hides the delivery form.
		pickupFields = new PickupFields( deliveryDialog)
        {
            @Override
            protected void showPickup()
            {
                showPickupFields();
            }

            @Override
            protected void hideDelivery()
            {
                deliveryFields.hideDeliveryFields();
            }
        };
        // The delivery view receives this dialog object, and choosing a set location fills its
        // fields and disables Save.
        deliveryFields = new DeliveryView( deliveryDialog, ctx, this)
        { 
            @Override
            protected void uspsTaxLogic(){}

            @Override
            protected void dismissDialog()
            {
                deliveryDialog.dismiss();
            }

            @Override
            protected void hidePickup()
            {
                pickupFields.hideAllViews();
            }

            @Override
            protected void useSetLocation( DeliveryAddressModel value)
            {
                populateValues(value);
                disableSaveBtn();
            } 
        };
        
		// Switching the radio selection swaps the visible delivery and pickup layouts, and
		// updateValidity reapplies OrderService's availability rules to these buttons.
		radioButtons = new DistroRadioButtonView(deliveryDialog)
        {   
        
        @Override
        protected void updateValidity()
        {
            OrderService.setRadioButtons( radioButtons);
        }
        
        @Override
        protected void showPickup()
        {
            showPickupFields();
            deliveryFields.hideDeliveryFields();
        }
        
        @Override
        protected void showDelivery()
        {
            deliveryFields.showDeliveryFields();
            pickupFields.hideAllViews();
        }
            
        @Override
        protected void hideTimeView()
        {
            hideDateTimeView();
        }

        @Override
        protected void hidePickup( boolean isEvent)
        {
            hidePickupFields();
        }

        @Override
        protected void hideDelivery( boolean isEvent)
        {
            deliveryFields.hideDeliveryFields();
        }
    };
	}//end initUIComponents()

	// Only selects delivery explicitly; pickup is selected later by showDeliveryOrPickupLayout.
	// Delivery can be disabled even after it was just selected.
	private void loadDistributionDetails() throws DestrobutionTypeNotSupportedException
	{
	    deliveryFields.populateFieldsFromSettings(); 		
		if (OrderService.deliverySelected())
		{
			radioButtons.setToDelivery();
		}
		if( OrderService.deliveryIsDisabled())
		    radioButtons.disableDelivery();
		hideDateTimeView();
	}

	// hideDateTimeView already shows the selected layout; this also hides the other one, so
	// exactly one of the two forms is visible.
	protected void hideDateTimeSettings()
	{
		hideDateTimeView();
		// If the user has set the distribution to Delivery
		if (OrderService.deliverySelected())
		{
			deliveryFields.showDeliveryFields();
			hidePickupFields();
		}
		else
		{
			// If the user has set the distribution to Pickup
			showPickupFields();
			deliveryFields.hideDeliveryFields();
		}
	}

	// Declares DestrobutionTypeNotSupportedException because of setToDelivery and setToPickup, and
	// every caller here only prints it.
	protected void showDeliveryOrPickupLayout() throws DestrobutionTypeNotSupportedException
	{
		// If user has set the distribution to Delivery
		if (OrderService.deliverySelected())
		{
			radioButtons.setToDelivery();
			deliveryFields.showDeliveryFields();
			hidePickupFields();
		}
		else
		// If the user has set the distribution to Pickup
		{
			radioButtons.setToPickup();
			deliveryFields.hideDeliveryFields();
			showPickupFields();
		}
		hideDateTimeSettings();
	}	

	// Static and read only from shared ClientFacade state, so it works without a dialog instance.
	public static String createSummarizedAddress()
	{
		DistributionObject distroData = ClientFacade.getState().getDistroData();
		return distroData.getSumerizedAddress();
	}

	@Override
	public void disableSaveBtn()
	{
	    // The text colour changes together with the enabled state, and enableSaveBtn restores
	    // both.
	    saveBtn.setEnabled( false);
	    saveBtn.setTextColor( Color.parseColor("#C4C4C4"));
	}
	
	@Override
	public void enableSaveBtn()
	{
	    saveBtn.setEnabled( true);
	    saveBtn.setTextColor( Color.parseColor("#2aadd4")); 
	}

	public boolean isShowing()
	{
		// deliveryDialog stays null until showDeliverySetupDialog has run buildDialog.
		return DialogUtils.isShowing(deliveryDialog);
	}

	//EXTERNAL INTERFACE METHODS 
	@Override
	public void onDeliveryNotSupported(String message)
	{
	   deliveryFields.showDeliveryOutOfRange();
	}
	
	@Override
	public void showDeliveryOutOfRange()
	{
		deliveryFields.showDeliveryOutOfRange();
	}

	@Override
	public void clearErrorMessage()
	{
		deliveryFields.clearErrorMessage();
	}

	@Override
	public void setTextToAddresFields( final SmartyStreets_core zipCore)
	{
		// Posted to the UI thread because this can be called from the address validation running
		// on the pool thread.
		UiThreadGuard.post( new Runnable()
		{
			@Override
			public void run()
			{
				deliveryFields.setTextToAddresFields( zipCore);
			}
		});
	}

	@Override
	public void dismissDialog()
	{
		// Dismisses on the calling thread, which runs the host refresh from buildDialog's dismiss
		// listener.
		deliveryDialog.dismiss();
	}

    @Override
    public void showAddressDoesNotExistError()
    {
        deliveryFields.showAddressDoesNotExistError();
    }
    
    @Override
    public void dismissSpinner()
    {
        Runnable spinnerDismiss = new Runnable()
        {
            @Override
            public void run()
            {
                // The spinner is created in the constructor, so this check only matters if that
                // failed.
                if( loadingSpinner != null)
                    loadingSpinner.dismiss();;
            }
        };
        
        UiThreadGuard.post( spinnerDismiss);
    }
    
    @Override
    public void promptSpinner()
    {
        Runnable spinnerUi = new Runnable()
        {
            
            @Override
            public void run()
            {
                // Posted through UiThreadGuard so validation code on the pool thread can show the
                // spinner.
                loadingSpinner.toastSpinner( "Validating Address", "Please Wait as your Delivery Address is Validated");
            }
        };
        
        UiThreadGuard.post( spinnerUi);
    }
    
    @Override
    public Context getContext()
    {
        // Usable only after initUiComponents has assigned saveBtn.
        return saveBtn.getContext();
    }

}
