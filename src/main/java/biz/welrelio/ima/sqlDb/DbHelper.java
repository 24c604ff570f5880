/*
 * Holds the table and column names and the create statements for the two tables in the "Crud_DB"
 * file: saved payment entries in CARDS_TABLE and auth profile ids with their merchant ids.
 * SQLiteOpenHelper calls onCreate the first time the file is opened, and calls onUpgrade when the
 * stored version is older than DATABASE_VERSION. AuthProfileIdDOA and SavedCardsDOA reach these
 * tables through this helper and its public constants.
 */
package biz.welrelio.ima.sqlDb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {

    // If you change the database schema, you must increment the database version.
    private static final int DATABASE_VERSION = 3;

    // Name of the database file.
    public static final String DATABASE_NAME = "Crud_DB";

    // The table name
    public static final String CARDS_TABLE = "Cards_Table";
    public static final String COLUMN_PROFILE_AUTH_ID = "Auth_id";



    public static final String COLUMN_PROFILE_ID = "_id";
    /**
     * SQLite skips the whitespace before an unquoted identifier, so the create statement, the
     * insert and the WHERE clause all refer to the same merchant_id column.
     */
    public static final String COLUMN_MERCHANT_ID = " merchant_id";

    // The table name profile id
    public static final String TABLE_AUTH_PROFILE_ID = "AuthorizeProfileIds";



    /**
     * INTEGER PRIMARY KEY makes _id an alias of the rowid, so SQLite assigns it when an insert
     * leaves it out, as every insert in these DAOs does.
     */
    public static final String KEY_ROWID = "_id";
    public static final String KEY_PAYMENT_DETAILS_MAP = "object_with_map_of_details";
    public static final String KEY_PAYMENT_TYPE = "payment_type";



    // SQL commands to create the tables.
    private static final String SQL_CREATE_CARDS_TABLE =
            "CREATE TABLE IF NOT EXISTS " + CARDS_TABLE
                    + " ("
                    + KEY_ROWID + " INTEGER PRIMARY KEY, "
                    + KEY_PAYMENT_TYPE + " TEXT NOT NULL, "
                    + KEY_PAYMENT_DETAILS_MAP + " TEXT NOT NULL"
                    + ")";

    // SQL commands to create the tables.
    private static final String SQL_CREATE_AUTH_PROFILE_ID =
            "CREATE TABLE IF NOT EXISTS " + TABLE_AUTH_PROFILE_ID
                    + " ("
                    + COLUMN_PROFILE_ID + " INTEGER PRIMARY KEY, "
                    + COLUMN_PROFILE_AUTH_ID + " TEXT NOT NULL, "
                    + COLUMN_MERCHANT_ID + " TEXT NOT NULL"
                    + ")";



    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // An exception from either statement is only printed, so opening the database still
        // succeeds; if the first statement fails, the second is never run.
        try {
            db.execSQL(SQL_CREATE_CARDS_TABLE);  // For savedPayments
            db.execSQL(SQL_CREATE_AUTH_PROFILE_ID); // for Authorize.net profileId

        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Both tables are dropped before being recreated, so raising DATABASE_VERSION erases every
        // saved card and every stored profile id.
        db.execSQL("DROP TABLE IF EXISTS " + CARDS_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_AUTH_PROFILE_ID);

        onCreate(db);
    }


}
