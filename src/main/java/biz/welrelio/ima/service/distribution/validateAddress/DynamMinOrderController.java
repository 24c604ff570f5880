/*
 * Reads a minimum-order rule embedded in a tax entry's geofence area name and stores it in the
 * shared client state. It then re-checks that state against the current order subtotal.
 */
package biz.welrelio.ima.service.distribution.validateAddress;

import biz.welrelio.ima.objects.ioms_native_objects.TaxObject;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.clientFacade.state.MinimumOrderStatus;
import biz.welrelio.ima.service.order.OrderService;

public class DynamMinOrderController {

	
	public static void updateMinimumOrder(TaxObject taxObject){
		String rule = taxObject.geofenceAreaName;
		if(rule.contains("%DYN RULE: ")){
			// E.g. "Core%DYN RULE: 50%" gives area "Core" and minimum 50.0; a non-numeric amount
			// makes Double.valueOf throw out of this method.
			String[] subRules = rule.split("%DYN RULE: ");
			String minOrder = subRules[1].replace("%", "").trim();
			ClientFacade.getState().minimumOrderState.conditionalMinOrder = Double.valueOf(minOrder);
			ClientFacade.getState().minimumOrderState.status = MinimumOrderStatus.CONDITIONAL_VALID;
			ClientFacade.getState().minimumOrderState.conditionalGeoArea = subRules[0];
		}else{
			// Without the marker, the conditional minimum and area keep their earlier values and
			// only the status changes.
			ClientFacade.getState().minimumOrderState.status = MinimumOrderStatus.VALID_AMOUNT;
		}
		// The rule applies to the cart as it is now.
		ClientFacade.getState().minimumOrderState.updateState(OrderService.getOrderSubTotal());
	}
	
}
