/*
 * Sorts the payment types received into named slots by id: 1 is Authorize, 2 is Mercury and 3 is
 * pay at pickup. Each one also goes into a four-slot array indexed by id, which getFromId and
 * hasPayment read.
 */
package biz.welrelio.ima.service.payment;

import biz.welrelio.ima.objects.modelClasses.PaymentTypes;

public class AvailablePaymentData {

	private   PaymentTypes iomsPaymentTypes []         ;
	private   PaymentTypes authorizePaymentTypeFromIOMS ;
	private   PaymentTypes mercuryPaymentFromIOMS       ;
	private   PaymentTypes payAtPickupFromIOMS			;
	/**
	 * Four slots so that ids 1 to 3 index directly. Slot 0 stays null, other ids are ignored, and
	 * a repeated id keeps the later item.
	 */
	private PaymentTypes paymentArray [] = new PaymentTypes[4];
	
	
    public AvailablePaymentData(PaymentTypes[] payType)	{
		// A null array leaves every field except paymentArray null.
		if (null == payType) {
    	}else {
			iomsPaymentTypes  = payType;
			for(PaymentTypes item : payType){
				if (item.getId() == 1) {
					authorizePaymentTypeFromIOMS = item;
					paymentArray[authorizePaymentTypeFromIOMS.getId()] = authorizePaymentTypeFromIOMS;
				} else if (item.getId() == 2) {
					mercuryPaymentFromIOMS = item;
					paymentArray[mercuryPaymentFromIOMS.getId()]       = mercuryPaymentFromIOMS;
				} else if (item.getId() == 3) {
					payAtPickupFromIOMS = item;
					paymentArray[payAtPickupFromIOMS.getId()] = payAtPickupFromIOMS;
				}
			}
    	}
	 }
    public synchronized PaymentTypes getAuthorizePaymentTypeFromIOMS()
    {
        return authorizePaymentTypeFromIOMS;
    }

    public synchronized PaymentTypes getMercuryPaymentFromIOMS()
    {
        return mercuryPaymentFromIOMS;
    }

    public synchronized PaymentTypes getPayAtPickupFromIOMS()
    {
        return payAtPickupFromIOMS;
    }


	/**
	 * Indexed by id, not by position; 0 always gives null, and ids outside 0 to 3 throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public PaymentTypes getFromId(int paymentId) {

		return this.paymentArray[paymentId];
	}
	
	/**
	 * we ask if the payment method selected is available for use or not.
	 * @param whichPayment
	 * @return
	 */
	public boolean isAvailableForUse(int whichPayment){
		// Checks by position in the received array, not by id. Example: for items with ids [3, 1],
		// isAvailableForUse(0) is true even though id 0 never exists.
		return(
				iomsPaymentTypes.length > whichPayment && 
				whichPayment >= 0 && 
				iomsPaymentTypes[whichPayment] != null
				);
	}

    public PaymentTypes[] getIomsPaymentTypes() {
        return iomsPaymentTypes;
    }

	public boolean hasPayAtPickup() {
		return this.payAtPickupFromIOMS != null;
	}
	
	public  PaymentTypes [] getValues(){
		return this.iomsPaymentTypes;
	}

	/**
	 * Same id indexing and bounds as getFromId.
	 */
	public boolean hasPayment(int selectedPayment) {
		return(this.paymentArray[selectedPayment] != null);
	}
}
