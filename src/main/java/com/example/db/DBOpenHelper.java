/*
 * Opens the app's SQLite file at schema version 1 and creates the loginus table on first creation.
 */
package com.example.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBOpenHelper extends SQLiteOpenHelper {

	public DBOpenHelper(Context context) {
		super(context, "syjqzyy.db", null, 1);
	}

	/*
	 * 首次安装时创建登录信息表loginus
	 */
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS loginus (id integer primary key autoincrement, username varchar(60), pwd varchar(60))");
	}

	/**
	 * Left empty, so raising the version given to super keeps existing tables unchanged.
	 */
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
