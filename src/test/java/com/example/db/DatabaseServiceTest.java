/*
 * Runs DatabaseService on a real SQLite file under Robolectric, checking that saved logins come
 * back by row id and can be updated, counted, deleted and cleared, and that the table can be
 * dropped.
 */
package com.example.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteException;

import com.example.bean.loginus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseServiceTest {

	private static loginus login(String username, String pwd) {
		loginus info = new loginus();
		info.setUsername(username);
		info.setPwd(pwd);
		return info;
	}

	@Test
	public void savesFindsUpdatesAndCountsLogins() {
		// Ids start at 1 because each Robolectric test begins with an empty database, so the first
		// save is row 1 and row 2 does not exist.
		DatabaseService db = new DatabaseService(RuntimeEnvironment.getApplication());
		db.createWlszTable();
		db.saveConfigInfo(login("zhang", "111"));
		loginus found = db.findConfigInfo(1);
		assertEquals("zhang", found.getUsername());
		assertEquals("111", found.getPwd());
		assertNull(db.findConfigInfo(2));
		found.setPwd("222");
		db.updateConfigInfo(found);
		assertEquals("222", db.findConfigInfo(1).getPwd());
		assertEquals(1, db.getDataCount("loginus"));
	}

	@Test
	public void deletesClearsClosesAndDrops() {
		DatabaseService db = new DatabaseService(RuntimeEnvironment.getApplication());
		// With no createWlszTable call, saving relies on the loginus table already being present;
		// zhang and li take ids 1 and 2.
		db.saveConfigInfo(login("zhang", "111"));
		db.saveConfigInfo(login("li", "222"));
		db.deleteItemData("loginus", 1);
		assertNull(db.findConfigInfo(1));
		assertEquals("li", db.findConfigInfo(2).getUsername());
		db.deleteAll("loginus");
		db.closeDatabase("loginus");
		assertEquals(0, db.getDataCount("loginus"));
		db.close();
		db.dropTable("loginus");
		// Once the table is dropped, counting must throw SQLiteException; reaching fail means the
		// table survived.
		try {
			db.getDataCount("loginus");
			fail("table loginus still there");
		} catch (SQLiteException expected) {
		}
	}
}
