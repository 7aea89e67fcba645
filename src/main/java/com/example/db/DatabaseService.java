/*
 * Runs SQL for a loginus table of id, username and password rows, plus drop, row delete, clear and
 * count for any table name. Each method gets a database from the helper when it is called, and
 * close() closes the helper. createWlszTable must run before the save, update and find methods,
 * since their SQL assumes loginus exists with these columns.
 */
package com.example.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.bean.loginus;

public class DatabaseService {

	private DBOpenHelper dbOpenHelper;

	public DatabaseService(Context context) {
		dbOpenHelper = new DBOpenHelper(context);
	}

	/*
	 * 删除目录表
	 */
	public void dropTable(String tb_name) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// IF EXISTS makes dropping an absent table a no-op, not an error; the name is concatenated
		// into the SQL, so it must be a bare table identifier.
		db.execSQL("DROP TABLE IF EXISTS " + tb_name);
	}
	/*
	 * 保存到数据库loginus
	 */
	public void saveConfigInfo(loginus info) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// id is left out so SQLite's autoincrement assigns it; the first row saved into a fresh
		// table gets id 1, the row MainActivity reads for autofill.
		db.execSQL("insert into loginus (username, pwd)"
				+ " values(?,?)",
				new Object[] { info.getUsername(), info.getPwd() });
	}
  
	 public void closeDatabase(String value) {
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
			db.close();
		}
	/*
	 * 创建目录表loginus
	 */
	public void createWlszTable() {
		// IF NOT EXISTS lets this run on every start without failing once the table is there.
		String sql = "CREATE TABLE IF NOT EXISTS loginus (id integer primary key autoincrement, username varchar(60), pwd varchar(60))";
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		db.execSQL(sql);
	}
	public void updateConfigInfo(loginus info) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		db.execSQL(
						"update loginus set username=?, pwd=? where id=?",
						new Object[] { info.getUsername(),
								info.getPwd(),info.getId() });
	}

	/*
	 * 删除目录表删除条件
	 */

	public void deleteItemData(String tb_name, Integer id) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		db.execSQL("delete from " + tb_name + " where id=?",
				new Object[] { id });
	}

	/*
	 * 根据表名清空数据表
	 */

	public void deleteAll(String tb_name) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		db.execSQL("delete from " + tb_name);
	}
	/*
	 * 根据id查询登录信息
	 */
	public loginus findConfigInfo(Integer id) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery(
				"select id,username,pwd from loginus where id=?",
				new String[] { String.valueOf(id) });
		// id is the primary key, so at most one row matches; the cursor is closed on both paths,
		// and a missing row or a null id, sent as the text "null", yields null.
		if (cursor.moveToNext()) {
			loginus info = new loginus();
			info.setId(cursor.getInt(0));
			info.setUsername(cursor.getString(1));
			info.setPwd(cursor.getString(2));
			cursor.close();
			return info;
		}
		cursor.close();
		return null;

	}
	
	/*
	 * 统计数据表记录数
	 */
	public long getDataCount(String tb_name) {
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		// count(*) always yields exactly one row, so moveToFirst succeeds and an empty table gives
		// 0.
		Cursor cursor = db.rawQuery("select count(*) from " + tb_name, null);
		cursor.moveToFirst();
		long count = cursor.getLong(0);
		cursor.close();
		return count;
	}
	public void close() {
		dbOpenHelper.close();
	}
}
