/*
 * Records which checkout wizard steps the user has already seen, plus the label for the next step;
 * the controller reads and writes it through the shared client state. The three viewed flags start
 * false through reset. Their getters and setters are synchronized, while reset and the label
 * accessors are not. isCheckout and isInWizard keep no field of their own and read the order
 * checkout state from the client facade instead.
 */
package biz.welrelio.ima.service.order.checkoutWizard;

import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.order.OrderService;

public class CheckoutWizardModel {
	private boolean tipViewed;
	private boolean orderTypeViewed;
	private boolean paymentViewed;
	private String nextStepLabel;

	public synchronized boolean isTipViewed() {
		return tipViewed;
	}

	public synchronized void setTipViewed(boolean tipViewed) {
		this.tipViewed = tipViewed;
	}

	public synchronized boolean isOrderTypeViewed() {
		return orderTypeViewed;
	}

	public synchronized void setOrderTypeViewed(boolean orderTypeViewed) {
		this.orderTypeViewed = orderTypeViewed;
	}

	public synchronized boolean isPaymentViewed() {
		return paymentViewed;
	}

	public synchronized void setPaymentViewed(boolean paymentViewed) {
		this.paymentViewed = paymentViewed;
	}

	/**
	 * Clears only the three viewed flags; the next-step label keeps its value.
	 */
	public void reset() {
		orderTypeViewed = false;
		paymentViewed = false;
		tipViewed = false;
	}

	public CheckoutWizardModel() {
		reset();
	}

	/**
	 * True in every checkout state other than building the order, so it is also true while in the
	 * wizard.
	 */
	public boolean isCheckout() {
		return ClientFacade.getState().getOrderCheckoutstate() != OrderService.OrderStateEnum.BUILDING_ORDER;
	}

	@Override
	public String toString() {
		return "CheckoutWizardModel [tipViewed=" + tipViewed + ", orderTypeViewed=" + orderTypeViewed
				+ ", paymentViewed=" + paymentViewed + "]";
	}

	public boolean isInWizard() {
		return ClientFacade.getState().getOrderCheckoutstate() == OrderService.OrderStateEnum.CHECKOUT_WIZARD;
	}
	
	public void setWizardNextStepLabel(String nextStep) {
		nextStepLabel = nextStep;
	}
	
	public String getWizardNextStepLabel() {
		return nextStepLabel;
	}
}
