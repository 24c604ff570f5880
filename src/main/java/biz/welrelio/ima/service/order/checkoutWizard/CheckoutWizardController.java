/*
 * Picks the next checkout screen from the wizard model kept in ClientFacade's shared state and
 * from the configured wizard mode, then calls the matching method on the static listener. The
 * constructor stores the given model in that shared state, and getData reads it back on every
 * call, so the controller keeps no copy of its own. checkout calls listener without a null check,
 * so listener must be set before checkout runs.
 */
package biz.welrelio.ima.service.order.checkoutWizard;

import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.clientFacade.state.PaymentState;
import biz.welrelio.ima.service.distribution.DistroService;
import biz.welrelio.ima.service.order.OrderService;

public class CheckoutWizardController {
	/**
	 * Static, so one listener serves every controller instance.
	 */
	public static CheckoutWizardListener listener;

	public CheckoutWizardController(CheckoutWizardModel model) {
		setData(model);
	}

	private CheckoutWizardModel getData() {
		return ClientFacade.getState().getCheckoutWizardState();
	}
	
	private void setData(CheckoutWizardModel model) {
		ClientFacade.getState().setCheckoutWizardState(model);
	}

	@Override
	public String toString() {
		return "CheckoutWizardController [data=" + getClass() + "]";
	}

	public void checkout() {
		// room for every step: order type, tip, payment and completion
		String[] steps = new String[4];
		final CheckoutWizardMode state;
		Integer stepIndex = 0;
		
		if (getData().isInWizard()) {
			state = ClientFacade.getState().customSettings.getmCheckoutWizardSetting();
			switch(state) {
			case HEAVYMODE:
				if (!getData().isOrderTypeViewed()) {
					steps[stepIndex] = "Select Order Type";
					stepIndex++;
				}
				if (!getData().isTipViewed() && ClientFacade.getState().tipState.getTippingEnabled()) {
					steps[stepIndex] = "Select Tip";
					stepIndex++;
				}
				if (!getData().isPaymentViewed()) {
					steps[stepIndex] = "Payment";
					stepIndex++;
				}
				steps[stepIndex] = "Complete Order";
				stepIndex++;
				
				// The label is the list's second entry. For example, with order type unseen,
				// tipping off and payment unseen, the list is Select Order Type, Payment, Complete
				// Order, so the label becomes Payment.
				ClientFacade.getState().getCheckoutWizardState().setWizardNextStepLabel(steps[1]);

				// Prompts for the first unseen step, using the same order in which the list was
				// built.
				if (!getData().isOrderTypeViewed()) {
					listener.promptOrderType();
				} else if (!getData().isTipViewed() && ClientFacade.getState().tipState.getTippingEnabled()) {
					listener.promptTipScreen();
				} else if (!getData().isPaymentViewed()) {
					listener.promptPaymentScreen();
				}
				else {
					listener.proceedToCheckout();
				}
				break;
			case LIGHT_MODE:
				// Light mode ignores the viewed flags and checks live settings instead: invalid
				// delivery settings come first, then an unspecified payment type.
				if (!DistroService.areDeliverySettingsValid()) {
					listener.promptOrderType();
				} 
				else if (ClientFacade.getState().getPaymentState().getPaymentType() == PaymentState.PaymentTypeEnum.UNSPECIFIED) {
					// the payment is light mode's last step before the order is placed
					ClientFacade.getState().getCheckoutWizardState().setWizardNextStepLabel("Complete Order");
					listener.promptPaymentScreen();
				}
				else {
					listener.proceedToCheckout();
				}
				break;

			// NONE lands here and skips every step.
			default:
				listener.proceedToCheckout();
				break;
			}
			
		} else {
			// Outside the wizard, checkout goes ahead only once the order is no longer being
			// built; otherwise nothing happens.
			if (ClientFacade.getState().getOrderCheckoutState() != OrderService.OrderStateEnum.BUILDING_ORDER) {
				ClientFacade.getState().getCheckoutWizardState().setWizardNextStepLabel("Complete Order");
				listener.proceedToCheckout();
			}
		}
		
	}
}
