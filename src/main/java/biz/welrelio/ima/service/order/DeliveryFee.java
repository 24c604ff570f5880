/*
 * Computes the delivery fee for the current order. getValue returns 0 unless DistroService reports
 * delivery as selected. Otherwise it returns either the fixed fee given at construction or a
 * dynamic fee built from the constants that updateDynamicFeeConstants takes from a TaxObject.
 * DecimalFormatter turns that value into text for display.
 */
package biz.welrelio.ima.service.order;

import biz.welrelio.ima.objects.ioms_native_objects.TaxObject;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.distribution.DistroService;
import biz.welrelio.ima.utils.DecimalFormatter;

public class DeliveryFee {

		private Double baseDynamicFee;
		private Double variableDynamicFee;


		private boolean isDynamic;

	    private DistroService deliveryService;

	    public String getDelivery_fee_string() {
	       return DecimalFormatter.format(getValue());
	    }

	    /**
	     * Any exception, for example from a null TaxObject, is printed and leaves the previous
	     * mode and constants unchanged.
	     */
	    public void updateDeliveryFee(TaxObject response) {
	        try {
	        	updateDynamicFeeConstants(response);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }

	    private Double deliveryFee;

	    public DeliveryFee(Double _deliveryFee, OrderedItemList _orderedList, DistroService _deliveryService) {
	            deliveryFee = _deliveryFee;
	            deliveryService = _deliveryService;
	    }

	    public DeliveryFee() {
	            deliveryFee = 0.0D;
	            deliveryService = null;
	    }

	    /**
	     * The dynamic fee is base plus the given percent of the order total. With base 2.0, factor
	     * 5 and an order total of 40.0, it is 2.0 + (5 × 40.0) / 100 = 4.0.
	     */
	    public double getValue() {
	    	
	    	double deliveryFeeValue = 0;
	           // The no-arg constructor leaves the service null, so one is created on first use.
	           if (deliveryService == null) {
	            deliveryService = new DistroService();
	           }
	            if(deliveryService.deliverySelected()) {
	            	
	            	if(isDynamic) {
	            		/******
	            		 * Calculate dynamic rate
	            		 ******/
	            		OrderedItemList orderedList = ClientFacade.getState().getOrderedItemState().getOrderedItems();
	            		deliveryFeeValue = baseDynamicFee  + ( (variableDynamicFee * orderedList.getTotalForOrder()) / 100);
	            		
	            	} else {
	            		/******
	            		 * Return normal fee
	            		 ******/
	            		deliveryFeeValue = deliveryFee;
	            	}
	            } 
	            
	            return deliveryFeeValue;
	    }
	    
	    /**
	     * Both values must be non-null for dynamic mode. Otherwise the fixed fee is used, and old
	     * dynamic constants are kept but ignored.
	     */
	    public void updateDynamicFeeConstants(final TaxObject taxObject) {

	    	if( taxObject.fixedDeliveryFee != null && taxObject.mealFactor != null) {
	    		isDynamic = true;
	    		baseDynamicFee = 	taxObject.fixedDeliveryFee;
	    		variableDynamicFee = taxObject.mealFactor;
	    	}else {
	    		isDynamic = false;
	    	}
	    }
}
