/*
 * Stores pairs of an auth profile id and a merchant id in the TABLE_AUTH_PROFILE_ID table of the
 * database opened by the package DbHelper, and looks the profile id up again by merchant id.
 * open() must run before insertPaymentInfo or getAuthProfile, because both use the writable handle
 * it sets, and close() releases the helper afterwards.
 */
package biz.welrelio.ima.sqlDb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class AuthProfileIdDOA {

	private DbHelper databaseHelper;
	private SQLiteDatabase paymentDetailsDb;
	private final Context ourContext;

	public AuthProfileIdDOA(Context c){
		ourContext = c;
	}

	public AuthProfileIdDOA open(){
		databaseHelper = new DbHelper(ourContext);
		paymentDetailsDb = databaseHelper.getWritableDatabase();
		return this;
	}

	public void close(){
		databaseHelper.close();
	}

	/**
	 * SQLiteDatabase.insert reports a failed row by returning -1 rather than throwing, so this
	 * returns false only when an exception is thrown, for example when open() was never called.
	 */
	public boolean insertPaymentInfo(String authProfileId, String merchantId) {
		boolean success = false;
		try {
			ContentValues cv = new ContentValues();
			cv.put(DbHelper.COLUMN_PROFILE_AUTH_ID, authProfileId);
			cv.put(DbHelper.COLUMN_MERCHANT_ID, merchantId);
			paymentDetailsDb.insert(DbHelper.TABLE_AUTH_PROFILE_ID, null, cv);
			success = true;
		}catch(Exception e){
			e.printStackTrace();
		}
		return success;
	}


	/**
	 * Returns the profile id of the first matching row, or null when nothing matches or the query
	 * throws; the cursor is closed in finally even on the early return.
	 */
	public String getAuthProfile(String merchantId) {
		Cursor c = null;
		try {
			String sql = "SELECT " + DbHelper.COLUMN_PROFILE_AUTH_ID + " FROM " + DbHelper.TABLE_AUTH_PROFILE_ID + " WHERE  " + DbHelper.COLUMN_MERCHANT_ID +" = ?";
			c = paymentDetailsDb.rawQuery(sql, new String[]{merchantId});
			int iAuth = c.getColumnIndex(DbHelper.COLUMN_PROFILE_AUTH_ID);
			// On an empty result moveToFirst leaves the cursor after the last row, so the loop
			// body is skipped and null is returned.
			c.moveToFirst();
			// only the first matching row is returned
			while(!c.isAfterLast()) {
				return c.getString(iAuth);
			}
		}catch (Exception e) {
		} finally {
			if (c != null) c.close();
		}

		return null;
	}

}
