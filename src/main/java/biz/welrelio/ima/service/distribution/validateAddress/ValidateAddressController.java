/*
 * Runs address validation for a distribution dialog. Address parts go into one static
 * SmartyStreets_core shared by all callers, so zipCore holds whatever setZipCoreAddress last
 * stored when getZipCode is called. validate shows a spinner and, when usps_enabled is true, asks
 * that object for tax data through a TaxRateInterface callback. Each outcome of the callback maps
 * to view calls and ends by dismissing the spinner.
 */
package biz.welrelio.ima.service.distribution.validateAddress;

import biz.welrelio.ima.core.SmartyStreets_core;
import biz.welrelio.ima.objects.TaxRateInterface;
import biz.welrelio.ima.objects.ioms_native_objects.TaxObject;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.distribution.DistroDialogListener;
import biz.welrelio.ima.service.distribution.model.DeliveryAddressModel;
import biz.welrelio.ima.service.operationalNotes.OperationalNote_Service;
import biz.welrelio.ima.service.order.DeliveryFee;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.ima.service.order.TaxException;

import java.util.ArrayList;

public class ValidateAddressController {
	private static SmartyStreets_core zipCore = new SmartyStreets_core();
	
	/**
	 * Takes "81611-9801", "816119801" or "81611", e.g. ZIP5 "81611" and ZIP4 "9801" (or "0000" for
	 * five digits, as the address check pads them); other lengths leave both unchanged from the
	 * previous call.
	 */
	public static void setZipCoreAddress(String ad1, String ad2, String city, String state, String zip){
		zipCore.setADDRESS1(ad1);
		zipCore.setADDRESS2(ad2);
		zipCore.setCITY(city);
		zipCore.setSTATE(state);
		if(zip != null){
			if(zip.length() == 10){
				zipCore.setZIP5(zip.substring(0, 5));
				if(zip.length() > 9){
					zipCore.setZIP4(zip.substring(6, 10));
				}
			}
			else if(zip.length() == 9 || zip.length() == 5){
				zipCore.setZIP5(zip.substring(0, 5));
				zipCore.setZIP4(zip.length() == 9 ? zip.substring(5) : "0000");
			}
		}
	}
	public static void validate(DeliveryAddressModel distroData, final DistroDialogListener view){
		view.promptSpinner();
		if(SmartyStreets_core.usps_enabled() )
		{
			zipCore.getZipCode(new TaxRateInterface() {
				
				@Override
				public void onOutOfRange() {
					view.showDeliveryOutOfRange();
					view.dismissSpinner();
					
				}
				
				@Override
				public void onAddressDoesntExist() {
					view.showAddressDoesNotExistError();
					view.dismissSpinner();
					
				}
				
				@Override
				public void onAddressGood(ArrayList<TaxObject> taxRate) {
					view.clearErrorMessage();
				
					DeliveryFee deliveryFee = ClientFacade.getState().getDeliveryFee();
					// Zero or one entry leaves the delivery fee and minimum order untouched. With
					// two entries, the fee comes from the first if its taxCategoryId is null and
					// otherwise from the second.
					switch(taxRate.size()){
					case 0:
							break;
					case 1:					
							break;
					case 2:
							if (taxRate.get(0).taxCategoryId == null) {
								deliveryFee.updateDeliveryFee(taxRate.get(0));
							}else{
								deliveryFee.updateDeliveryFee(taxRate.get(1));
							}
							// The minimum-order rule is always read from the second entry,
							// whichever one supplied the fee.
							DynamMinOrderController.updateMinimumOrder(taxRate.get(1));
							break;
					default:
							// More than two entries skip the minimum-order update.
							OperationalNote_Service.postNote(1000, "Unexpected number of taxRate entries returned from IOMS: " + taxRate.size());
							if (taxRate.get(0).taxCategoryId == null) {
								deliveryFee.updateDeliveryFee(taxRate.get(0));
							}else{
								deliveryFee.updateDeliveryFee(taxRate.get(1));
							}	
							break;
					}
					
					// The fields are filled before the tax map is stored, so they update even when
					// setTaxRateMap throws.
					view.setTextToAddresFields(zipCore);
					try {
						// The dialog closes only once the tax map is stored; a TaxException leaves
						// it open and shows the delivery-not-supported message.
						OrderService.setTaxRateMap(taxRate);
						view.dismissDialog();
						view.dismissSpinner();
				} catch (TaxException e) {
						OperationalNote_Service.postNote(4000, "Tax Data exception thrown :" + e.getMessage());
						view.onDeliveryNotSupported(e.getMessage());
						view.dismissSpinner();
						e.printStackTrace();
					}
				}
			}, view.getContext());
		} 
		else{
			// With validation off, no callback runs, so the dialog is left open.
			view.dismissSpinner();
		}
	}
}
