/*
 * Wraps the SQLite database "DoctorDB" at schema version 33 and runs raw SQL, queries and inserts
 * on it. executeSQL and getSQL do not throw on failure. They set dbpass to false and put a message
 * in e_msg for callers to read afterwards. Nothing sets dbpass back to true, so one failure is
 * reported to every later check. onCreate and onOpen store the open handle in dbInstance, which
 * closedb closes.
 */
package com.lorvatix.dbutil;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorvatix.novastatnews.NovastatNewsat9pm;

public class DatabaseHelper extends SQLiteOpenHelper  {
	static final String dbName = "DoctorDB";
	public long rpc = 0;
	NovastatNewsat9pm app_ptr = null;
	public boolean dbpass = true;
	public String e_msg="No message";
	SQLiteDatabase dbInstance=null;
	public DatabaseHelper(Context context,NovastatNewsat9pm p_app_ptr)  {
		super(context, dbName, null, 33);
		app_ptr = p_app_ptr;
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		dbInstance = db;
	}
	@Override
	public void onOpen(SQLiteDatabase db) {
		dbInstance = db;
	}

	/**
	 * Runs a statement without reading results. Any exception is caught, and the SQL text is saved
	 * in e_msg for diagnosis.
	 */
	public void executeSQL(String sql) {
		try {
			SQLiteDatabase db=this.getWritableDatabase();
			if (db == null) {
				this.dbpass = false;
				this.e_msg="db not created @executeSQL";
			}
			else
				db.execSQL(sql);
		}catch(SQLException se) {
			this.dbpass = false;
			this.e_msg=" Error :"+se.getMessage()+" Sql :"+sql;
		}catch(Exception e) {
			this.dbpass = false;
			this.e_msg="Error :"+e.getMessage()+" Sql :"+sql;
		}

	}
	/**
	 * Returns an open cursor that the caller must close. It returns null when the database is
	 * unavailable or the query fails.
	 */
	public Cursor getSQL(String sql) {
		Cursor cur=null;
		try {
			SQLiteDatabase db=this.getWritableDatabase();
			if (db == null) {
				this.dbpass = false;
				this.e_msg="db not created @executeSQL";
			}
			else {
				cur = db.rawQuery(sql, null);
				// getCount runs the query now, so SQL errors are raised inside this try and not
				// later in the caller.
				rpc = cur.getCount();
			}
		}catch(Exception e) {
			if (cur != null) { cur.close(); cur = null; }
			this.dbpass = false;
			this.e_msg="Error :"+e.getMessage()+" Sql :"+sql;
		}
		return(cur);
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	public void insertRecord(String p_tableName,String p_nullableCol,ContentValues p_cv){
		
		SQLiteDatabase db = this.getWritableDatabase();
		db.insert(p_tableName, p_nullableCol, p_cv);
	}
	
	/**
	 * dbInstance is null until onCreate or onOpen has run, so a database must have been opened
	 * before this call.
	 */
	public void closedb(){
		dbInstance.close();
	}
}
