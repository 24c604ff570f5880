/*
 * Saves payment cards as marshalled text plus an integer type code in CARDS_TABLE of the "Crud_DB"
 * database, and reads them back as SavedPaymentModel objects keyed by a card identifier.
 * insertPaymentInfo fills the model through create_authorize_entry or create_mercury_entry, then
 * PaySelect_Service.marshal_card_details turns it into the stored string. getAllMySavedCards
 * parses that string back with parseCard. removeCard deletes by exact text, so the caller must
 * pass the same string that was stored. open() must precede every other call.
 */
package biz.welrelio.ima.sqlDb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import biz.welrelio.ima.service.payment.PaySelect_Service;
import biz.welrelio.ima.service.payment.PaymentTypesEnum;
import biz.welrelio.ima.service.payment.SavedPaymentModel;

import java.util.LinkedHashMap;

public class SavedCardsDOA {

	private DbHelper databaseHelper;
	private SQLiteDatabase paymentDetailsDb;
	private final Context ourContext;

	public SavedCardsDOA(Context c){
		ourContext = c;
	}

	public SavedCardsDOA open() {
		databaseHelper = new DbHelper(ourContext);
		paymentDetailsDb = databaseHelper.getWritableDatabase();
		return this;
	}

	public void close(){
		databaseHelper.close();
	}

	/**
	 * For a type other than AUTHORIZE or MERCURY neither create method runs and the model is
	 * stored as constructed; any exception is swallowed and yields false.
	 */
	public boolean insertPaymentInfo(PaymentTypesEnum type, String userId, String profileId, String profilePaymentId,
									 String cardId, int preferedCard, String description, String authLogin) {
		boolean success = false;
		try {
			SavedPaymentModel paymentDetails = new SavedPaymentModel();
			if(type.equals(PaymentTypesEnum.AUTHORIZE)) {
				paymentDetails.create_authorize_entry(userId, profileId, profilePaymentId, cardId, preferedCard, description, authLogin);
			} else if(type.equals(PaymentTypesEnum.MERCURY)) {
				paymentDetails.create_mercury_entry(profilePaymentId, cardId);

			}
			String detailsMap = PaySelect_Service.marshal_card_details(paymentDetails);
			ContentValues cv = new ContentValues();
			cv.put(DbHelper.KEY_PAYMENT_DETAILS_MAP, detailsMap);
			cv.put(DbHelper.KEY_PAYMENT_TYPE, Integer.valueOf(type.getCode()));
			paymentDetailsDb.insert(DbHelper.CARDS_TABLE, null, cv);
			success = true;
		}catch(Exception e){
		}
		return success;
	}


	/**
	 * AUTHORIZE rows are chosen by the auth_login_id inside the parsed data, without checking the
	 * type column, and are keyed by auth_profile_payment_id. MERCURY rows are chosen by type code
	 * and keyed by Mercury_card_id. Other types return an empty map, and any exception returns
	 * null. When two rows share a key, the later card replaces the earlier one but keeps its first
	 * position in the map.
	 */
	public LinkedHashMap<String, SavedPaymentModel> getAllMySavedCards(String authLogin, PaymentTypesEnum type) {
		LinkedHashMap<String, SavedPaymentModel> result = new LinkedHashMap<>();
		try {
			String[] columns = new String[] { DbHelper.KEY_ROWID, DbHelper.KEY_PAYMENT_TYPE, DbHelper.KEY_PAYMENT_DETAILS_MAP };
			Cursor c = paymentDetailsDb.query(DbHelper.CARDS_TABLE, columns, null, null, null, null, null, null);
			int iCardData = c.getColumnIndex(DbHelper.KEY_PAYMENT_DETAILS_MAP);
			int iCardType = c.getColumnIndex(DbHelper.KEY_PAYMENT_TYPE);

			if(type.equals(PaymentTypesEnum.AUTHORIZE)){
				c.moveToFirst();
				while(!c.isAfterLast()) {

					SavedPaymentModel card = PaySelect_Service.parseCard(c.getString(iCardData));
					// Checking containsKey first skips cards saved without a login id rather than
					// failing on them.
					if(card.data.containsKey("auth_login_id") && card.data.get("auth_login_id").equals(authLogin)) {
						result.put(card.data.get("auth_profile_payment_id"), card);
					}
					c.moveToNext();
				}
			} else if(type.equals(PaymentTypesEnum.MERCURY)){
				c.moveToFirst();
				while(!c.isAfterLast()) {
					if(c.getInt(iCardType) == PaymentTypesEnum.MERCURY.getCode()) {
						SavedPaymentModel card = PaySelect_Service.parseCard(c.getString(iCardData));
						result.put(card.data.get("Mercury_card_id"), card);
					}
					c.moveToNext();
				}
			}

		}catch (Exception e) {
			result = null;


		}
		return result;
	}

	/**
	 * Returns true once the statement runs without throwing, even if no row matched the given
	 * text.
	 */
	public boolean removeCard(String parsedPayment) {

		try {
			String command = "DELETE FROM " + DbHelper.CARDS_TABLE + " WHERE " + DbHelper.KEY_PAYMENT_DETAILS_MAP + " = ?;";
			paymentDetailsDb.execSQL(command, new Object[]{parsedPayment});
			return true;
		}catch(Exception e){
		}
		return false;
	}


}
