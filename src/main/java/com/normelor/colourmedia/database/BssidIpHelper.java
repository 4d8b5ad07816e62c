/*
 * Looks up and stores an IP string keyed by BSSID in the cmcc_bssid_ip table of cmcc.db. onCreate
 * creates nothing, so the table has to exist already in the file that DbCopyTask copies in. Each
 * public call opens its own handle and closes it before returning.
 */
package com.normelor.colourmedia.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 按bssid存取ip的数据库
 */
public class BssidIpHelper extends SQLiteOpenHelper{
	private SQLiteDatabase db = null;
	
	public BssidIpHelper(Context context) {
		super(context, "cmcc.db", null, 1);
	}
	
	/**
	 * Returns the cmcc_ip value of the first row the query yields, or null when no row has this
	 * bssid. The bssid is bound as a parameter.
	 */
	public String getIp(String bssid) {
		String ip = null;
		db = getReadableDatabase();
		String sql = "select * from cmcc_bssid_ip where cmcc_bssid=?";
		
		Cursor cursor = db.rawQuery(sql, new String[]{bssid});
		if(cursor.moveToFirst()) {
			ip = cursor.getString(cursor.getColumnIndex("cmcc_ip"));
		}
		cursor.close();
		db.close();
		
		return ip;
	}
	
	/**
	 * Binds both values as parameters, inserts one row and closes the handle.
	 */
	public void saveIp(String bssid, String ip) {
		db = getWritableDatabase();
		String sql = "insert into cmcc_bssid_ip (cmcc_bssid,cmcc_ip) values (?,?)";
		db.execSQL(sql, new Object[] {bssid, ip});
		db.close();
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
