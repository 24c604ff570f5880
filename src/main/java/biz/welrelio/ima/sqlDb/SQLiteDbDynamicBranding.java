/*
 * Keeps branding checksums in Dynamic_table inside its own "Dynamic_Database" file. The private
 * nested DbHelper shadows the package DbHelper, so open() creates that separate file rather than
 * "Crud_DB". open() must precede every other call. Each createEntry inserts a row, then uses
 * cleanDataBase to find every row older than the five newest and deletes them by checksum.
 */
package biz.welrelio.ima.sqlDb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;

import java.util.ArrayList;

public class SQLiteDbDynamicBranding {

    public static final String KEY_ROWID = "_id";
    public static final String KEY_CHECKSUM = "_key_id";
    public static final String KEY_IMAGE = "image";
    private DbHelper databaseHelper;
    private SQLiteDatabase dynamicBrandingDb;
    private final Context ourContext;

    private static final String DATABASE_TABLE = "Dynamic_table";
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Dynamic_Database";

    public SQLiteDbDynamicBranding(Context c){
        ourContext = c;
    }

    public SQLiteDbDynamicBranding open(){
        databaseHelper = new DbHelper(ourContext);
        dynamicBrandingDb = databaseHelper.getWritableDatabase();
        return this;
    }

    public void close(){
        databaseHelper.close();
    }

    /**
     * Only the checksum is written, so the BLOB image column of the new row is NULL. Deletion is
     * by checksum, so any newer row that shares a checksum with a trimmed row goes as well.
     */
    public void createEntry(Bitmap image, String checkSum){

        ContentValues cv = new ContentValues();
        cv.put(SQLiteDbDynamicBranding.KEY_CHECKSUM, checkSum);
        dynamicBrandingDb.insert(SQLiteDbDynamicBranding.DATABASE_TABLE, null, cv);

        ArrayList<String> list = cleanDataBase();
        for (String key: list){
            deleteEntry(key);
        }
    }

    // Image lookup is not implemented; always returns null.
    public Bitmap getData(String checksum){
        return null;
    }

    /**
     * Walks the unordered query result from its last row back to its first and counts the rows.
     * With seven rows the counter reaches 6 and 7 at the first two rows, and their two checksums
     * are returned.
     */
    public ArrayList<String> cleanDataBase() {
        String[] columns = new String[]{SQLiteDbDynamicBranding.KEY_ROWID, SQLiteDbDynamicBranding.KEY_IMAGE, SQLiteDbDynamicBranding.KEY_CHECKSUM};
        Cursor c = dynamicBrandingDb.query(SQLiteDbDynamicBranding.DATABASE_TABLE, columns, null, null, null, null, null, null);
        ArrayList<String> checksumsToDelete = new ArrayList<String>();
        int iChecksum = c.getColumnIndex(SQLiteDbDynamicBranding.KEY_CHECKSUM);
        try {
            int counter = 0;
            // For an empty table moveToLast moves to position -1, so isBeforeFirst is already true
            // and an empty list is returned.
            c.moveToLast();

        while(!c.isBeforeFirst()) {
                // keep the five newest entries, collect the checksums of all older ones
                counter = 1 + counter;
                if(counter > 5) {
                    String checksum = c.getString(iChecksum);
                    checksumsToDelete.add(checksum);
                }
                c.moveToPrevious();
            }

        }catch (Exception e) {
            // On an exception the checksums collected so far are returned, so trimming may be
            // partial but never fails the insert.
            return checksumsToDelete;
        }
        return checksumsToDelete;
    }


    /**
     * Removes every row carrying this checksum; any failure is ignored.
     */
    public void deleteEntry(String checksum) {
        try{
            dynamicBrandingDb.delete(SQLiteDbDynamicBranding.DATABASE_TABLE, SQLiteDbDynamicBranding.KEY_CHECKSUM + "=?", new String[]{checksum});
        } catch (Exception e) {

        }
    }

    /**
     * The row id is a long, so concatenating it into the WHERE clause produces a plain number.
     */
    public void deleteEntry(long row){
        dynamicBrandingDb.delete(SQLiteDbDynamicBranding.DATABASE_TABLE, SQLiteDbDynamicBranding.KEY_ROWID + "=" + row, null);
    }


    public void clearDynamicBranding(){
        dynamicBrandingDb.delete(SQLiteDbDynamicBranding.DATABASE_TABLE, null, null);
    }


    /**
     * Creates and version-manages Dynamic_Database; onUpgrade drops Dynamic_table and rebuilds it
     * empty, discarding all stored checksums.
     */
    private static class DbHelper extends SQLiteOpenHelper{
        public DbHelper(Context context){
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db){
            String statement = "CREATE TABLE IF NOT EXISTS " + DATABASE_TABLE +
                    " (" + KEY_ROWID + " INTEGER PRIMARY KEY, " + KEY_IMAGE + " BLOB, " +
                    KEY_CHECKSUM + " TEXT NOT NULL)";

            db.execSQL(statement);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
            db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
            onCreate(db);
        }
    }
}
