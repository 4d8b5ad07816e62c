/*
 * Keeps download records in the download_records table of download_records.db and maps each row to
 * and from an ItemInfo. onCreate builds the table the first time the file is opened. getRecord,
 * saveRecord and deleteRecord each fetch a fresh handle and match rows on the dlid column. close()
 * releases the cursor and handle last kept in the fields.
 */
package com.normelor.colourmedia.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.normelor.colourmedia.ewifi.httpapi.ItemInfo;

/** 
 * 历史下载记录表
 */
public class DownloadRecordDb extends SQLiteOpenHelper {
	
	/**
	 * Holds the most recent handle from any method, so close() can close it.
	 */
	private SQLiteDatabase db = null;
	/**
	 * Holds the cursor from the most recent getRecord call, so close() can close it as well.
	 */
	private Cursor cursor = null;
	
	public DownloadRecordDb(Context context) {
		super(context, "download_records.db", null, 1);
	}
	
	public void onCreate(SQLiteDatabase db) {
		this.db = db;
		String record_table_sql = "create table download_records("
				+ "_id integer primary key autoincrement,"
				+ "dlid integer,"
				+ "appid integer,"
				+ "tn varchar(20),"
				+ "pos varchar(50),"
				+ "apk varchar(230)"
				+ ");";
		db.execSQL(record_table_sql);
	}
	
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	/**
	 * Walks every row whose dlid matches and keeps the last one. Returns null when none match.
	 * Columns are read by position, and index 0 is _id. So indexes 1 to 5 are dlid, appid, tn, pos
	 * and apk, fed to setFileSize, setStatus, setUrl, setTitle and setName in that order.
	 */
	public ItemInfo getRecord(long dlid) {
		db = getReadableDatabase();
		ItemInfo info = null;
		cursor = db.query("download_records", 
						null, 
						"dlid=" + dlid, 
						null, 
						null, 
						null, null);
		if(cursor != null) {
			while(cursor.moveToNext()) {
				info = new ItemInfo();
				info.setFileSize(cursor.getLong(1));
				info.setStatus(cursor.getInt(2));
				info.setUrl(cursor.getString(3));
				info.setTitle(cursor.getString(4));
				info.setName(cursor.getString(5));
			}
			cursor.close();
		}
		return info;
	}
	
	/**
	 * Mirrors the column mapping in getRecord: getFileSize goes to dlid, getStatus to appid,
	 * getUrl to tn, getTitle to pos and getName to apk. A saved ItemInfo therefore reads back with
	 * the same fields. _id comes from autoincrement.
	 */
	public void saveRecord(ItemInfo info) {
		db = getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("dlid", info.getFileSize());
		values.put("appid", info.getStatus());
		values.put("tn", info.getUrl());
		values.put("pos", info.getTitle());
		values.put("apk", info.getName());
		db.insert("download_records", null, values);
	}
	
	public void deleteRecord(long dlid) {
		// Like the other calls, it asks for the handle again, so a close() before does no harm.
		db = getWritableDatabase();
		db.delete("download_records", "dlid=?", new String[]{String.valueOf(dlid)});
	}
	
	/**
	 * Both fields stay null until a query or a handle request has run, hence the checks.
	 */
	public void close() {
		if(cursor != null) cursor.close();
		if(db != null) db.close();
	}
	
}
