/*
 * Keeps name and telephone rows in one SQLite table, which the inner helper creates the first time
 * the database is opened. Callers must call open() before any insert, delete, query or count,
 * since mDb is only assigned there, and close() when they are done.
 */
package com.jalvonia.primosoccorso;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDatabase {
	 
	// costruisce la tabella
	private static final String DB_NAME = "PrimoSoccorso";
	private static final int DB_VERSION = 1;
	/**
	 * Runs from DbHelper.onCreate. Both text columns reject null, and _id is the key column that
	 * Android cursor adapters expect.
	 */
	private static final String CONTACT_TABLE_CREATE = 
		"CREATE TABLE IF NOT EXISTS contatti " +
		"(_id integer primary key autoincrement, " +
		"name text not null, telefono text not null);";
	
	 
	Context mContext = null;
	DbHelper mDbHelper;
	SQLiteDatabase mDb;
	 
	public MyDatabase(Context ctx) {
		mContext = ctx;
		mDbHelper = new DbHelper(ctx, DB_NAME, null, DB_VERSION);
	}
	 
	public void open() {
		mDb = mDbHelper.getWritableDatabase();
	}
	 
	public void close() {
		mDb.close();
	}

	// nomi della tabella e delle colonne
	static class ContactsMetaData {
		static final String ID = "_id";
		static final String CONTACT_NAME_KEY = "name";
		static final String CONTACT_TEL_KEY = "telefono";
		
		static final String CONTACT_TABLE = "contatti";
	}
	
	// inserisci riga
	public void insertContact(String name, String telefono) {
		ContentValues cv = new ContentValues();
		cv.put(ContactsMetaData.CONTACT_NAME_KEY, name);
		cv.put(ContactsMetaData.CONTACT_TEL_KEY, telefono);
				
		// insert returns the new row id, or -1 when a constraint fails (for example, a null
		// telefono); the result is ignored here.
		mDb.insert(ContactsMetaData.CONTACT_TABLE, null, cv);
	}
	

	//cancella riga
	public void cancelContact(String name) {
		// The name is bound through the ? placeholder. Every row whose name matches exactly is
		// deleted, so duplicate names are all removed together.
		String whereClause = ContactsMetaData.CONTACT_NAME_KEY + " = ?";
		String[] whereArgs = { name };
		mDb.delete(ContactsMetaData.CONTACT_TABLE, whereClause, whereArgs);
	}
	
	 	
	// ritorna tutte le righe
	public Cursor fetchContacts() {
		// Returns all columns of all rows with no ordering; the caller owns the returned Cursor
		// and must close it.
		return mDb.query(ContactsMetaData.CONTACT_TABLE, null, null, null, null, null, null);
	}
	
	// conta le righe senza lasciare cursori aperti
	public int countContacts() {
		return (int) DatabaseUtils.queryNumEntries(mDb, ContactsMetaData.CONTACT_TABLE);
	}
	
	// crea mDb
	private class DbHelper extends SQLiteOpenHelper {
		public DbHelper(Context context, String dbname,
				SQLiteDatabase.CursorFactory factory, int version) {
			super(context, dbname, factory, version);
		}

		@Override
		public void onCreate(SQLiteDatabase _db) {
			_db.execSQL(CONTACT_TABLE_CREATE);

		}

		/**
		 * With DB_VERSION fixed at 1 this is not reached; raising the version would run it and
		 * leave the existing table as it is.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase _db, int oldVersion, int newVersion) {

		}
	}

}
