/*
 * Gives WebView JavaScript one SQL result set at a time. The constructor creates the app tables
 * through a DatabaseHelper. Script then calls Execute, which keeps the cursor in lcur and caches
 * its row and column counts in tRows and tCols. It reads cells with getData and column details
 * with getColumnName and getColumnIndex, and calls close to release the cursor. Each Execute
 * closes the previous cursor first.
 */
package com.lorvatix.dbutil;

import android.content.Context;
import android.database.Cursor;
import android.webkit.JavascriptInterface;

import com.lorvatix.novastatnews.NovastatNewsat9pm;

public class db {

	Context m_context = null;
	Cursor lcur = null;
	NovastatNewsat9pm appPtr;
	DatabaseHelper dbl = null;
	@SuppressWarnings("unused")
	boolean open = false;
	public int tRows;
	public int tCols;
	public db(Context p_context,NovastatNewsat9pm p_appPtr) {

		m_context = p_context;
		appPtr=p_appPtr;
		setupTables();
		tRows = 0;
		tCols = 0;
	}

	public void setupTables() {
		
			try {
				dbl=new DatabaseHelper(m_context,appPtr);
				// getSQL returns null on failure, so moveToFirst then throws and the catch below
				// reports it.
				Cursor cur = dbl.getSQL("select count(*) from sqlite_master");
				cur.moveToFirst();
				int i = cur.getInt(0);
				cur.close();
				// Create the app tables only while the database holds no more than two schema entries
				if (i <= 2) {
				    dbl.executeSQL("CREATE TABLE IF NOT EXISTS SPECILAIZATION_DETAILS(spec_id INTEGER PRIMARY KEY , spec_name TEXT ,actv INTEGER ,sync INTEGER,doc_id INTEGER);");
				    dbl.executeSQL("CREATE TABLE IF NOT EXISTS LOGIN_DETAILS(doc_id INTEGER PRIMARY KEY , doc_name TEXT, email_id TEXT, mobile_number TEXT ,actv INTEGER ,sync INTEGER,device_id TEXT);");
				    dbl.executeSQL("CREATE TABLE IF NOT EXISTS VIDEO_LINKS(video_id INTEGER PRIMARY KEY , title TEXT ,description TEXT, thumb_img TEXT, youTube_link TEXT, actv INTEGER ,sync INTEGER);");
				}
				else {
					System.out.println("In not table condition");
				}
				if (!dbl.dbpass) {
					System.out.println("Table setup failed: " + dbl.e_msg);
				}
				// Closes the helper's database. Later getSQL calls reopen it through
				// getWritableDatabase.
				dbl.close();
			}
			catch (Exception e) {
				System.out.println("Table setup failed: " + e.getMessage());
			}

	}
	@JavascriptInterface
	public void Execute(String sql) {
		if (dbl != null) {
			if (lcur != null) {
				lcur.close();
				lcur = null;
			}
			// If the query fails, lcur is null, so both counts become zero and every getter
			// returns its empty default.
			lcur = dbl.getSQL(sql);
			if (lcur != null) {
				tRows = lcur.getCount();
				tCols = lcur.getColumnCount();
				lcur.moveToFirst();
			} else {
				tRows = 0;
				tCols = 0;
			}
		}
	}
	@JavascriptInterface
	public void close()
	{
		// tRows and tCols keep their last values after close, so getRows still reports them while
		// getData returns "".
		if (lcur != null) {
			lcur.close();
			lcur = null;
		}
	}
	@JavascriptInterface
	public int getRows() {
		return (tRows);
	}
	@JavascriptInterface
	public int getCols() {
		return (tCols);
	}
	@JavascriptInterface
	public String getColumnName(int col) {
		String CName = "";
		if (lcur != null) {
			CName = lcur.getColumnName(col);
		}
		return (CName);
	}
	@JavascriptInterface
	public int getColumnIndex(String colname) {
		// Stays -1 when no cursor is open or the cursor has no column with that name.
		int CIndex = -1;
		if (lcur != null) {
			CIndex = lcur.getColumnIndex(colname);
		}
		return (CIndex);
	}
	@JavascriptInterface
	public String getData(int row, int col) {
		String results = "";
		if (lcur != null) {
			// A cell outside the cached counts gives "". For example, with tRows 3, getData(3, 0)
			// returns "" and does not move the cursor.
			if ((row < tRows && row >= 0) && (col < tCols && col >= 0)) {
				lcur.moveToPosition(row);
				results = lcur.getString(col);
			}
		}
		return (results);
	}

}
