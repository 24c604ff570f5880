/*
 * Gathers one checkout's payment choice: the selected payment type, whether a saved or new card is
 * used, the saved cards of both card processors and the raw card fields the user typed. The
 * context constructor wraps the available types, tries to load saved Authorize cards, loads saved
 * Mercury cards, then restores a default selection from shared preferences. The selected
 * PaymentTypes id sets paymentType, and the is... predicates combine paymentType, paymentIntent
 * and historyType to pick a checkout path. saveLastUsedPayment stores the selected id under the
 * same key that the default selection reads.
 */
package biz.welrelio.ima.service.clientFacade.state;

import android.content.Context;
import android.content.SharedPreferences;

import biz.welrelio.ima.objects.ioms_native_objects.PaymentTypes_values;
import biz.welrelio.ima.objects.modelClasses.PaymentTypes;
import biz.welrelio.ima.payment.mercury.MercuryCore;
import biz.welrelio.ima.service.payment.AuthPaymentUtils;
import biz.welrelio.ima.service.payment.AuthorizePayment_Service;
import biz.welrelio.ima.service.payment.AvailablePaymentData;
import biz.welrelio.ima.service.payment.PaymentDataNotSetException;
import biz.welrelio.ima.service.payment.SavedPaymentModel;
import biz.welrelio.ima.service.payment.icc_backup.RemotePaymentController;

import java.util.LinkedHashMap;

public class PaymentState {
	/**
	 * Prefix of the SharedPreferences key of the last used type; getLastUsePaymentKey appends the
	 * Authorize login id.
	 */
	private static final String TYPE_KEY = "TyPe-";

	/**
	 * Until changed, the state describes a one-time payment with a new card of no specified type.
	 */
	private PaymentIntent paymentIntent = PaymentIntent.ONE_TIME_TRANSACTION;
	private PaymentTypeEnum paymentType = PaymentTypeEnum.UNSPECIFIED;
	private PaymentHistoryType historyType = PaymentHistoryType.USE_NEW_PAYMENT;
	private PaymentTypes selectedPayment = null;
	private AvailablePaymentData mPaymentTypes;
	private SavedPaymentModel savedPayment = new SavedPaymentModel();
	public LinkedHashMap<String, SavedPaymentModel> savedMercuryCards;
	public LinkedHashMap<String, SavedPaymentModel> saved_authorize_cards;
	private boolean saveMyPayment;
	/**
	 * Index last passed to setSelectedPaymentCard, kept even when negative.
	 */
	private Integer selectedPaymentCard;
	private String profileId;
	/**
	 * Raw card fields; the getters of name, number, zip and expiry turn null into an empty string,
	 * while cvv and nickname are returned as stored.
	 */
	private String cardNumber;
	private String cardExp;
	private String cvv;
	private String billingZipCode;
	private String nameOnCard;
	private String cardNickName;

	public synchronized String getCvv() {
		return cvv;
	}

	public synchronized void setCvv(String cvv) {
		this.cvv = cvv;
	}

	public synchronized String getCardNickName() {
		return cardNickName;
	}

	public synchronized void setCardNickName(String cardNickName) {
		this.cardNickName = cardNickName;
	}

	public synchronized String getNameOnCard() {
		return nameOnCard != null ? nameOnCard : "";
	}

	public synchronized String getCardNumber() {
		return cardNumber != null ? cardNumber : "";
	}

	public synchronized String getBillingZip() {
		return billingZipCode != null ? billingZipCode : "";
	}

	public synchronized String getCardExp() {
		return cardExp != null ? cardExp : "";
	}

	public synchronized boolean isSaveMyPayment() {
		return saveMyPayment;
	}

	public static enum PaymentIntent {
		SAVE_MY_PAYMENT, ONE_TIME_TRANSACTION;
	}

	public static enum PaymentTypeEnum {
		AUTHORIZE, MERCURY, CASH, UNSPECIFIED;
	}

	public static enum PaymentHistoryType {
		USE_SAVED_PAYMENT, USE_NEW_PAYMENT, USE_CASH;
	}

	/**
	 * Copies the choice and both card maps into new containers, with a null saved_authorize_cards
	 * becoming an empty map; a null savedMercuryCards makes the LinkedHashMap copy throw.
	 * mPaymentTypes, profileId, selectedPaymentCard, saveMyPayment and the raw card fields are not
	 * copied and keep their defaults.
	 */
	public PaymentState(PaymentState paymentState) {
		paymentIntent = paymentState.paymentIntent;
		paymentType = paymentState.paymentType;
		historyType = paymentState.historyType;
		selectedPayment = new PaymentTypes(paymentState.selectedPayment);
		savedPayment = new SavedPaymentModel(paymentState.savedPayment);
		savedMercuryCards = new LinkedHashMap<String, SavedPaymentModel>(
				paymentState.savedMercuryCards);
		if (paymentState.saved_authorize_cards != null) {
			saved_authorize_cards = new LinkedHashMap<String, SavedPaymentModel>(
					paymentState.saved_authorize_cards);
		} else {
			saved_authorize_cards = new LinkedHashMap<String, SavedPaymentModel>();
		}
	}

	public PaymentState(PaymentTypes[] paymentTypes, Context context) {
		setmPaymentTypes(paymentTypes);
		try {
			PaymentTypes_values auth_values = AuthorizePayment_Service
					.get_auth_Login(this);
			// With no login values, saved_authorize_cards stays null.
			if (auth_values != null) {
				this.saved_authorize_cards = RemotePaymentController
						.getAuthorizeCards(this, auth_values,
								AuthPaymentUtils.getDeviceId(context));
			}

		} catch (PaymentDataNotSetException e) {
			// Failures are only printed; construction goes on with saved_authorize_cards null.
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.savedMercuryCards = MercuryCore.getSavedMercuryCards((context));
		// Runs last, as it reads mPaymentTypes and saved_authorize_cards set above.
		performDefaultSelection(context);
	}

	private void performDefaultSelection(Context context) {
		String location = getLastUsePaymentKey();
		SharedPreferences settings = context.getSharedPreferences(
				"MyPrefsFile", Context.MODE_PRIVATE);
		// -1 is returned when nothing was stored under this key.
		int lastPayment = settings.getInt(location, -1);
		String lastSavedPayment = "";

		// One available type is selected whatever was stored; otherwise a stored id counts only if
		// that type is still offered, e.g. stored 2 with types 1 and 2 selects type 2.
		if (mPaymentTypes != null && mPaymentTypes.getValues().length == 1) {
			setSelectedPayment(mPaymentTypes.getValues()[0]);
		} else if (lastPayment != -1) {

			if (mPaymentTypes.hasPayment(lastPayment)) {
				performDefaultSavedPaymentSelection(lastSavedPayment,
						lastPayment);

				setSelectedPayment(mPaymentTypes.getFromId(lastPayment));
			}
		}
	}

	/**
	 * With login id "abc" the key is "TyPe-abc"; without an Authorize type it is the bare prefix.
	 */
	private String getLastUsePaymentKey() {
		String id = "";
		if (getPaymentTypes().getAuthorizePaymentTypeFromIOMS() != null) {
			id = getPaymentTypes().getAuthorizePaymentTypeFromIOMS()
					.getValues().auth_login_id;
		}
		return TYPE_KEY + id;
	}

	private void performDefaultSavedPaymentSelection(String lastSavedPayment,
			int lastPayment) {
		// Only id 1, the AUTHORIZE id in setSelectedPayment, looks up saved cards; every card
		// whose auth_profile_payment_id equals lastSavedPayment is set in turn, so the last match
		// wins.
		switch (lastPayment) {
		case 1:
			if (saved_authorize_cards != null) {
				for (SavedPaymentModel model : saved_authorize_cards.values()) {
					if (model.data.get("auth_profile_payment_id").equals(
							lastSavedPayment)) {
						setSavedPayment(model);
					}
				}
			}
			break;
		}
	}

	public synchronized PaymentTypes getSelectedPayment() {
		return selectedPayment;
	}

	/**
	 * Ids map 1 to AUTHORIZE, 2 to MERCURY, 3 to CASH and any other to UNSPECIFIED; null is stored
	 * but leaves paymentType as it was.
	 */
	public synchronized void setSelectedPayment(PaymentTypes selectedPayment) {
		this.selectedPayment = selectedPayment;
		if (selectedPayment != null) {
			switch (selectedPayment.getId()) {
			case 3:
				this.paymentType = PaymentState.PaymentTypeEnum.CASH;
				break;
			case 1:
				this.paymentType = PaymentState.PaymentTypeEnum.AUTHORIZE;
				break;
			case 2:
				this.paymentType = PaymentState.PaymentTypeEnum.MERCURY;
				break;
			default:
				this.paymentType = PaymentState.PaymentTypeEnum.UNSPECIFIED;
			}
		}
	}

	public synchronized void setSavedPayment(SavedPaymentModel savedPayment) {
		this.savedPayment = savedPayment;
	}

	public String toString() {
		return "PaymentState [paymentIntent=" + paymentIntent
				+ ", paymentType=" + paymentType + ", historyType="
				+ historyType + ", selectedPayment=" + selectedPayment + "]";
	}

	public synchronized PaymentIntent getPaymentIntent() {
		return paymentIntent;
	}

	public synchronized void setPaymentIntent(PaymentIntent paymentIntent) {
		this.paymentIntent = paymentIntent;
	}

	public synchronized PaymentTypeEnum getPaymentType() {
		return paymentType;
	}

	public synchronized void setPaymentType(PaymentTypeEnum paymentType) {
		this.paymentType = paymentType;
	}

	public synchronized PaymentHistoryType getHistoryType() {
		return historyType;
	}

	public synchronized void setHistoryType(PaymentHistoryType historyType) {
		this.historyType = historyType;
	}

	/**
	 * Unlike isNewMercury, this also needs ONE_TIME_TRANSACTION, so a new Authorize card with
	 * SAVE_MY_PAYMENT gives false.
	 */
	public boolean isNewAuthCard() {
		return (this.paymentType == PaymentTypeEnum.AUTHORIZE)
				&& (this.paymentIntent == PaymentIntent.ONE_TIME_TRANSACTION)
				&& (this.historyType == PaymentHistoryType.USE_NEW_PAYMENT);
	}

	public boolean isNewMercury() {
		return (this.paymentType == PaymentTypeEnum.MERCURY)
				&& (this.historyType == PaymentHistoryType.USE_NEW_PAYMENT);
	}

	/**
	 * True for AUTHORIZE, CASH and UNSPECIFIED alike.
	 */
	public boolean isAuthorizeOrCash() {
		return this.paymentType != PaymentTypeEnum.MERCURY;
	}

	public boolean isSavedMercury() {
		return (this.paymentType == PaymentTypeEnum.MERCURY)
				&& (this.historyType == PaymentHistoryType.USE_SAVED_PAYMENT);
	}

	/**
	 * True only for AUTHORIZE or MERCURY with USE_NEW_PAYMENT; e.g. MERCURY with USE_SAVED_PAYMENT
	 * gives false, as does CASH with any history.
	 */
	public boolean isPayAtCheckout() {
		boolean isCard = (this.paymentType == PaymentTypeEnum.AUTHORIZE)
				|| (this.paymentType == PaymentTypeEnum.MERCURY);
		return !isCard ? false
				: this.historyType != PaymentHistoryType.USE_NEW_PAYMENT ? false
						: true;
	}

	public boolean isSavedAuthorize() {
		return (this.historyType == PaymentHistoryType.USE_SAVED_PAYMENT)
				&& (this.paymentType == PaymentTypeEnum.AUTHORIZE);
	}

	public SavedPaymentModel getSavedPayment() {
		return this.savedPayment;
	}

	/**
	 * Copies only the five choice fields, sharing the selectedPayment and savedPayment objects,
	 * unlike the copy constructor, which builds new ones; maps and raw fields stay as they are.
	 */
	public void copyFields(PaymentState paymentTemp) {
		paymentIntent = paymentTemp.paymentIntent;
		paymentType = paymentTemp.paymentType;
		historyType = paymentTemp.historyType;
		selectedPayment = paymentTemp.selectedPayment;
		savedPayment = paymentTemp.savedPayment;
	}

	public AvailablePaymentData getPaymentTypes() {
		return mPaymentTypes;
	}

	/**
	 * Replaces the available types only; selectedPayment and paymentType are not recomputed.
	 */
	public void setmPaymentTypes(PaymentTypes[] mPaymentTypes) {
		this.mPaymentTypes = new AvailablePaymentData(mPaymentTypes);

	}

	public Integer getSelectedPaymentCard() {
		return selectedPaymentCard;
	}

	/**
	 * The index counts entries of the saved cards of the payment type (savedMercuryCards for
	 * MERCURY, else saved_authorize_cards) in insertion order. A null argument throws when
	 * unboxed, and a negative one only records the value. The map must be non-null when the index
	 * is at least 0.
	 */
	public void setSelectedPaymentCard(Integer selectedCard) {
		this.selectedPaymentCard = selectedCard;
		if (selectedCard > -1) {

			int i = 0;
			// The loop runs over every entry without stopping at the match; e.g. index 1 of three
			// Authorize cards selects the second.
			for (SavedPaymentModel model : (paymentType == PaymentTypeEnum.MERCURY ? savedMercuryCards : saved_authorize_cards).values()) {
				if (i == selectedCard) {
					setSavedPayment(model);
				}
				i++;
			}
		}

	}

	public void setNameOnCard(String nameOnCard) {
		this.nameOnCard = nameOnCard;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	/**
	 * Writes the same field as setCvv.
	 */
	public void setCVV(String cvv) {
		this.cvv = cvv;
	}

	public void setBillingZip(String zipCode) {
		this.billingZipCode = zipCode;
	}

	public void setCardExp(String expDate) {
		this.cardExp = expDate;
	}

	public void setSaveMyPayment(boolean saveThisPayment) {
		this.saveMyPayment = saveThisPayment;
	}

	public void setNickName(String savedCardName) {
		this.cardNickName = savedCardName;
	}

	public String getProfileId() {
		return profileId;
	}

	public synchronized void setProfileId(String profileId) {
		this.profileId = profileId;
	}

	/**
	 * The last four digits of the entered number are used when a new number is entered or there is
	 * no saved payment. For
	 * "4111222233334444" this gives "XXXX4444". A number shorter than 4 characters makes substring
	 * throw.
	 */
	public String getMaskedCardNumber() {
		String result;
		if (savedPayment == null || (historyType == PaymentHistoryType.USE_NEW_PAYMENT && !getCardNumber().isEmpty())) {
			String number = getCardNumber();
			int size = number.length();
			result = "XXXX" + number.substring(size - 4, size);
		} else {
			// A saved card's own masked id is used otherwise, e.g. with USE_SAVED_PAYMENT even
			// when a number was typed.
			result = savedPayment.getMaskedAuthId();
		}
		return result;

	}

	public void saveLastUsedPayment(Context context) {
		// A selection must exist here; commit writes the preference synchronously before
		// returning.
		int id = this.getSelectedPayment().getId();

		SharedPreferences settings = context.getSharedPreferences(
				"MyPrefsFile", Context.MODE_PRIVATE);
		settings.edit().putInt(getLastUsePaymentKey(), id).commit();
	}

}
