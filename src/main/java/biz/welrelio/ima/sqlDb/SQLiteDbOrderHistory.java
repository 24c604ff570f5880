/*
 * Stores past orders as JSON text, together with a date string and a brand, in Order_table4 of
 * "Order_Database", and reads back only the rows for the current brand. CURRENT_BRAND is copied
 * from MasterMenu.brand when the class is initialized and then shared by writes and reads. getData
 * supplies the JSON list that getHistory parses with MasterMenu.gson into NewOrderRequest objects
 * before flattening their sub-orders into one array. open() must run before any other method.
 */
package biz.welrelio.ima.sqlDb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import biz.welrelio.ima.objects.communicationClasses.NewOrderRequest;
import biz.welrelio.ima.objects.modelClasses.SubOrders;
import biz.welrelio.ima.service.menu.MasterMenu;

import java.util.ArrayList;

public class SQLiteDbOrderHistory {

	public static final String KEY_ROWID = "_id";
	public static final String KEY_ORDER = "order_json";
	public static final String KEY_DATE = "dateOfOrder";
	public static final String KEY_BRAND = "brand";
	/**
	 * Being static final, this keeps the brand value seen at class initialization; a later change
	 * to MasterMenu.brand does not change which brand is written or matched.
	 */
	private static final String CURRENT_BRAND = MasterMenu.brand;// current brand

	private DbHelper databaseHelper;
	private SQLiteDatabase orderHistoryDb;
	private final Context ourContext;

	private static final String DATABASE_TABLE = "Order_table4";
	private static final int DATABASE_VERSION = 5;
	private static final String DATABASE_NAME = "Order_Database";

	public SQLiteDbOrderHistory(Context c){
		ourContext = c;
	}

	public SQLiteDbOrderHistory open(){
		databaseHelper = new DbHelper(ourContext);
		orderHistoryDb = databaseHelper.getWritableDatabase();

		return this;
	}


	/**
	 * Tolerates close() without a prior open() by logging instead of throwing.
	 */
	public void close(){
		if(databaseHelper !=null)
			databaseHelper.close();
		else
			Log.e("SQLiteDbOrderHistory::close()", "database helper is null");
	}

	/**
	 * The date is stored as the given text, unparsed; every row is tagged with CURRENT_BRAND.
	 */
	public void createEntry(String json, String date){
		ContentValues cv = new ContentValues();
		cv.put(SQLiteDbOrderHistory.KEY_ORDER, json);
		cv.put(SQLiteDbOrderHistory.KEY_DATE, date);
		cv.put(SQLiteDbOrderHistory.KEY_BRAND, CURRENT_BRAND);
		orderHistoryDb.insert(SQLiteDbOrderHistory.DATABASE_TABLE, null, cv);
	}

	/**
	 * Reads every row and filters by brand in Java rather than in SQL, keeping the order the query
	 * returns; rows of other brands stay in the table but are left out.
	 */
	public ArrayList<String> getData() {
		String[] columns = new String[]{SQLiteDbOrderHistory.KEY_ROWID, SQLiteDbOrderHistory.KEY_ORDER, SQLiteDbOrderHistory.KEY_DATE, SQLiteDbOrderHistory.KEY_BRAND};
		Cursor c = orderHistoryDb.query(SQLiteDbOrderHistory.DATABASE_TABLE, columns, null, null, null, null, null, null);
		ArrayList<String> result = new ArrayList<String>();
		int iOrder = c.getColumnIndex(SQLiteDbOrderHistory.KEY_ORDER);
		int iBrand = c.getColumnIndex(SQLiteDbOrderHistory.KEY_BRAND);

		for(c.moveToFirst();!c.isAfterLast(); c.moveToNext()){
			if (c.getString(iBrand).equals(CURRENT_BRAND))
				result.add(c.getString(iOrder));
		}
		return result;

	}


	/**
	 * Matches on the full JSON text, so it deletes every row whose stored order string is exactly
	 * equal, duplicates included.
	 */
	public void deleteEntry(String orderString){
		try{
			orderHistoryDb.delete(SQLiteDbOrderHistory.DATABASE_TABLE, SQLiteDbOrderHistory.KEY_ORDER + "=?", new String[]{orderString});
		} catch(Exception e){
			e.printStackTrace();
		}
	}

	public void deleteEntry(long row){
		orderHistoryDb.delete(SQLiteDbOrderHistory.DATABASE_TABLE, SQLiteDbOrderHistory.KEY_ROWID + "=" + row, null);
	}

	/**
	 * Parses each raw JSON order and appends its sub-orders in order, skipping orders whose
	 * subOrders is null; for example, two orders with three and two sub-orders yield a
	 * five-element array.
	 */
	public SubOrders [] getHistory(ArrayList<String>rawPastOrder){
		int historysize = rawPastOrder.size();
		ArrayList<SubOrders> theList = new ArrayList<SubOrders>();
		for (int i = 0; i < historysize; i++){
			NewOrderRequest temp = MasterMenu.gson.fromJson(rawPastOrder.get(i), NewOrderRequest.class);
			if (temp.subOrders != null){
				int subsize =  temp.subOrders.length;
				for (int j = 0; j < subsize; j++){
					theList.add(temp.subOrders[j]);
				}
			}

		}
		return theList.toArray(new SubOrders[historysize]);

	}

	public void clearOrderHistory(){
		orderHistoryDb.delete(SQLiteDbOrderHistory.DATABASE_TABLE, null, null);
	}


	/**
	 * Creates Order_table4 with all three data columns NOT NULL. An upgrade to version 5 or any
	 * later version drops the table and rebuilds it empty, which erases all order history.
	 */
	private static class DbHelper extends SQLiteOpenHelper{
		public DbHelper(Context context){
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db){
			StringBuilder statement = new StringBuilder();
			statement.append("CREATE TABLE IF NOT EXISTS ")
					.append(DATABASE_TABLE)
					.append(" (")
					.append(KEY_ROWID)
					.append(" INTEGER PRIMARY KEY, ")
					.append(KEY_ORDER)
					.append(" TEXT NOT NULL, ")
					.append(KEY_DATE)
					.append(" TEXT NOT NULL, ")
					.append(KEY_BRAND)
					.append(" TEXT NOT NULL)");

			db.execSQL(statement.toString());
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
			onCreate(db);
		}

	}

}
