/*
 * Moves payment settings between the session's PaymentState and a payment settings view. setUpView
 * fills the view from state: the stored card fields, the OK label, the payment options offered by
 * type id, the saved-card lists and the current choice. savePaymentSettings works the other way.
 * It reads the view's selection and fields back into PaymentState, refreshes the parent's payment
 * selector and usually closes the view. The smaller handlers respond to single view events.
 */
package biz.welrelio.ima.view_controller;

import biz.welrelio.ima.objects.modelClasses.PaymentTypes;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.clientFacade.state.PaymentState;
import biz.welrelio.ima.service.clientFacade.state.PaymentState.PaymentHistoryType;
import biz.welrelio.ima.service.clientFacade.state.PaymentState.PaymentIntent;
import biz.welrelio.ima.service.clientFacade.state.PaymentState.PaymentTypeEnum;
import biz.welrelio.ima.service.clientFacade.state.SessionState;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.ima.service.payment.PaymentTypesEnum;
import biz.welrelio.ima.service.payment.SavedPaymentModel;
import biz.welrelio.ima.view.ConfirmOrderPaymentView;
import biz.welrelio.ima.view_interface.PaymentSettingsViewInterface;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class PaymentSettingsController {

	public void setUpView(PaymentSettingsViewInterface view, SessionState sessionState) {
		PaymentState paymentState = sessionState.getPaymentState();
		view.setCardNumber(paymentState.getCardNumber());
		view.setNameOnCard(paymentState.getNameOnCard());
		view.setCVV(paymentState.getCvv());
		view.setBillingZip(paymentState.getBillingZip());
		view.setSaveThisPayment(paymentState.isSaveMyPayment());
		view.setSavedCardName(paymentState.getCardNickName());
		
		// Inside the checkout wizard the confirm button shows the next step's label. Outside it,
		// the button reads Save.
		if(sessionState.getCheckoutWizardState().isInWizard()){
			view.setOKlabel(sessionState.getCheckoutWizardState().getWizardNextStepLabel());
		} else {
			view.setOKlabel("Save");
		}
		
		PaymentTypes[] paymentTypes  = sessionState.getPaymentState().getPaymentTypes().getValues();
		// Each type id from state enables one option: 1 enables Authorize, 2 enables the special
		// payment backed by the Mercury saved cards, and 3 enables cash. Other ids are ignored.
		// With no saved cards the list holds only the New entry, so the view never gets an empty
		// list.
		for(PaymentTypes type: paymentTypes){
			switch(type.getId()){
			
				case 1: 
					view.enableAuthorize(true, type.getTypeLabel().toString());
					if(sessionState.getPaymentState().saved_authorize_cards != null){
						ArrayList<String> theSavedCards = setUpSavedCardsArray(PaymentTypesEnum.AUTHORIZE, sessionState.getPaymentState().saved_authorize_cards);
						view.setSavedAuthorizeCards(theSavedCards);
					} else {
						ArrayList<String> theSavedCards  = new ArrayList<String>();
						theSavedCards.add("New");
						view.setSavedAuthorizeCards(theSavedCards);
					}
					break;
				
				case 2:
					view.enableSpecialPayment(true, type.getTypeLabel().toString());
					if(sessionState.getPaymentState().savedMercuryCards != null){
						ArrayList<String> theSavedCards = setUpSavedCardsArray(PaymentTypesEnum.MERCURY, sessionState.getPaymentState().savedMercuryCards);
						view.setSavedSpecialtyPaymentCards(theSavedCards);
					} else {
						ArrayList<String> theSavedCards  = new ArrayList<String>();
						theSavedCards.add("New");
						view.setSavedSpecialtyPaymentCards(theSavedCards);
					}
					break;
				
				case 3:
					view.enableCash(true, type.getTypeLabel().toString());
					break;
				
			}
		}
		
		//CHECK STATE OF APP SO VIEW CAN BE UPDATED TO THE CORRECT SELECTED PAYMENT CHECKBOX ************************
		switch(sessionState.getPaymentState().getPaymentType()){
		case AUTHORIZE: 
			view.setToAuthorize(sessionState.getPaymentState().getSelectedPaymentCard());
			break;
		case MERCURY: 
			view.setToMercury(sessionState.getPaymentState().getSelectedPaymentCard());	
			break;
		case CASH: 
			view.setToCash();
			break;
		case UNSPECIFIED:
			view.setToUnspecified();
			break;
		}
		
		
		view.setupExpirationDateSpinners();
		view.setExpirationDate(paymentState.getCardExp());
	}

	/**
	 * The branch order decides the type: Authorize is checked first, then Mercury, and anything
	 * else is handled as cash. A saved-card index of 0 or more selects that card and blanks the
	 * typed card fields. A negative index copies the typed fields into state and sets the selected
	 * card to -1. The parent is told the checkout payment is filled only when the order is past
	 * BUILDING_ORDER and no early return happened.
	 */
	public void savePaymentSettings(PaymentSettingsViewInterface view, SessionState sessionState, ConfirmOrderPaymentView parent) {
		PaymentState paymentState = sessionState.getPaymentState();
		if(view.isSetToAuthorize()){
			sessionState.getPaymentState().setPaymentType(PaymentTypeEnum.AUTHORIZE);
			paymentState.setSelectedPayment(paymentState.getPaymentTypes().getAuthorizePaymentTypeFromIOMS());
			paymentState.setHistoryType(PaymentHistoryType.USE_SAVED_PAYMENT);
			Integer savedCard = view.getSavedAuthorize();
			if (savedCard>=0){
				sessionState.getPaymentState().setSelectedPaymentCard(savedCard);
				paymentState.setNameOnCard("");
				paymentState.setCardNumber("");
				paymentState.setCVV("");
				paymentState.setBillingZip("");
				paymentState.setCardExp("");		
				parent.updatePaymentSelector(sessionState.getPaymentState().getSelectedPayment().getTypeLabel(), sessionState.getPaymentState().getCardNumber() != null ? sessionState.getPaymentState().getMaskedCardNumber() : "");
				view.dismiss();
			}
			else {
				paymentState.setHistoryType(PaymentHistoryType.USE_NEW_PAYMENT);
				// An incomplete new-card form leaves the view open and returns before the checkout
				// callback. The selector still refreshes, and it falls back to the Authorize
				// type's label when no payment has been selected yet.
				if(!view.hasAllFieldsFilled()){
					
					if(sessionState.getPaymentState().getSelectedPayment() == null){
						parent.updatePaymentSelector(sessionState.getPaymentState().getPaymentTypes().getAuthorizePaymentTypeFromIOMS().getTypeLabel(), sessionState.getPaymentState().getCardNumber() != null ? sessionState.getPaymentState().getMaskedCardNumber() : "");
						return;
					}
					parent.updatePaymentSelector(sessionState.getPaymentState().getSelectedPayment().getTypeLabel(), sessionState.getPaymentState().getCardNumber() != null ? sessionState.getPaymentState().getMaskedCardNumber() : "");
					return;
				}
				sessionState.getPaymentState().setSelectedPaymentCard(-1);
				paymentState.setNameOnCard(view.getNameOnCard());
				paymentState.setCardNumber(view.getCardNumber());
				paymentState.setCVV(view.getCVV());
				paymentState.setBillingZip(view.getBillingZip());
				paymentState.setCardExp(view.getExpirationDate());
				// Only the Authorize new-card path stores the save flag and the nickname.
				paymentState.setSaveMyPayment(view.isSaveThisPayment());
				paymentState.setNickName(view.getSavedCardName());
				parent.updatePaymentSelector(sessionState.getPaymentState().getSelectedPayment().getTypeLabel(), 
	    				sessionState.getPaymentState().getMaskedCardNumber() != null ? sessionState.getPaymentState().getMaskedCardNumber() : "");
				view.dismiss();
				
				
				
			}
		} else if(view.isSetToMercury()){
			sessionState.getPaymentState().setPaymentType(PaymentTypeEnum.MERCURY);
			paymentState.setSelectedPayment(paymentState.getPaymentTypes().getMercuryPaymentFromIOMS());
			Integer savedCard = view.getSavedMercury();
			if(savedCard >= 0){
				sessionState.getPaymentState().setSelectedPaymentCard(savedCard);
				paymentState.setHistoryType(PaymentHistoryType.USE_SAVED_PAYMENT);
				paymentState.setNameOnCard("");
				paymentState.setCardNumber("");
				paymentState.setCVV("");
				paymentState.setBillingZip("");
				paymentState.setCardExp("");			
				parent.updatePaymentSelector(sessionState.getPaymentState().getSelectedPayment().getTypeLabel(), sessionState.getPaymentState().getCardNumber() != null ? sessionState.getPaymentState().getCardNumber() : "");
			}
			else {
				// The Mercury new-card path checks no fields, and both Mercury paths close the
				// view.
				sessionState.getPaymentState().setSelectedPaymentCard(-1);
				paymentState.setHistoryType(PaymentHistoryType.USE_NEW_PAYMENT);
				paymentState.setNameOnCard(view.getNameOnCard());
				paymentState.setCardNumber(view.getCardNumber());
				paymentState.setCVV(view.getCVV());
				paymentState.setBillingZip(view.getBillingZip());
				paymentState.setCardExp(view.getExpirationDate());
				parent.updatePaymentSelector(sessionState.getPaymentState().getSelectedPayment().getTypeLabel(), !sessionState.getPaymentState().getCardNumber().isEmpty() ? sessionState.getPaymentState().getMaskedCardNumber() : "") ;
			}
			view.dismiss();		
		} else{ //cash option
			view.isSetToCash();
			// Reads the pay-at-pickup type through ClientFacade's global state. Cash is chosen
			// only when that type exists. Otherwise the type becomes UNSPECIFIED, and the view
			// closes either way.
			if(ClientFacade.getState().getPaymentState().getPaymentTypes().getPayAtPickupFromIOMS() != null){
				paymentState.setPaymentType(PaymentTypeEnum.CASH);
				paymentState.setSelectedPayment(paymentState.getPaymentTypes().getPayAtPickupFromIOMS());
				parent.updatePaymentSelector(sessionState.getPaymentState().getSelectedPayment().getTypeLabel(), !sessionState.getPaymentState().getCardNumber().isEmpty() ? sessionState.getPaymentState().getMaskedCardNumber() : "");
			} else {
				sessionState.getPaymentState().setPaymentType(PaymentTypeEnum.UNSPECIFIED);
			}
			view.dismiss();
		}
		if(sessionState.getOrderCheckoutstate() != OrderService.OrderStateEnum.BUILDING_ORDER)
			parent.onCheckoutPaymentFilled();
	}

	
	/**
	 * Builds the display list for a saved-card spinner. Index 0 is always New, so the k-th saved
	 * card sits at position k+1 in map iteration order, which for a LinkedHashMap is insertion
	 * order. An Authorize card with auth_description Work and auth_card_id 77 shows as "Work -
	 * 77". Cards of other types show only their Mercury_card_id value.
	 */
	private ArrayList<String> setUpSavedCardsArray(PaymentTypesEnum type, LinkedHashMap<String, SavedPaymentModel> savedCards) {
		ArrayList<String> savedCardsForUI = new ArrayList<String>();
		savedCardsForUI.add("New");
		StringBuilder builder = new StringBuilder();
		if(type == PaymentTypesEnum.AUTHORIZE){
			for (SavedPaymentModel card : savedCards.values()) {
				// The builder is reused across cards, so it is emptied before each one.
				builder.delete(0, builder.length());		
				builder.append(card.data.get("auth_description"));
				builder.append(" - ");
				builder.append(card.data.get("auth_card_id"));
				savedCardsForUI.add(builder.toString());
			}
		} else {
			for (SavedPaymentModel card : savedCards.values()) {		
				savedCardsForUI.add(card.data.get("Mercury_card_id"));
			}
		}
		return savedCardsForUI;
	}

	

	/**
	 * Position 0 is the New entry that setUpSavedCardsArray puts first, so only that position
	 * passes true as the first flag. The second flag is true for every position.
	 */
	public void selectAuthorizePaymentAt(int position, PaymentSettingsViewInterface view) {
		if (position == 0) {
			view.showPaymentDetails(true, true);
		} else {
			view.showPaymentDetails(false, true);
		}
		
	}

	/**
	 * The position is ignored, and both detail flags are always passed as false.
	 */
	public void setSpecialPayment(int position, PaymentSettingsViewInterface view) {
		view.showPaymentDetails(false, false);
	}

	public void checkPayment(PaymentTypeEnum payment, PaymentSettingsViewInterface view) {
		view.selectPayment(payment);
	}

	/**
	 * Writes the intent to the global state from ClientFacade rather than to a passed-in session,
	 * and shows or hides the save details to match.
	 */
	public void saveMyPayment(boolean checked, PaymentSettingsViewInterface view) {
		if(checked){
			ClientFacade.getState().getPaymentState().setPaymentIntent(PaymentIntent.SAVE_MY_PAYMENT);
			view.showSavePaymentDetails();
		} else{
			ClientFacade.getState().getPaymentState().setPaymentIntent(PaymentIntent.ONE_TIME_TRANSACTION);
			view.hideSavePaymentDetails();
		}
		
	}

	/**
	 * Closes the view without writing anything to payment state.
	 */
	public void exitWithoutSaving(PaymentSettingsViewInterface paymentSettingsView) {
		paymentSettingsView.dismiss();
		
	}

	

}
