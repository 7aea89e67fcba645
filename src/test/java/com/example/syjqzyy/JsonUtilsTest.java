/*
 * Checks that JsonUtils reads fields from the object under userbean: Phone, Messagetext, and
 * Versioncode, Apkurl and Versionname into an ApkCode's number, URL and name.
 */
package com.example.syjqzyy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class JsonUtilsTest {
	private final JsonUtils json = new JsonUtils();

	@Test
	public void readsPhoneMessageAndApkCode() {
		assertEquals("024-12345", json.AkeycallJson("{\"userbean\":{\"Phone\":\"024-12345\"}}"));
		assertEquals("明日停诊", json.MessageJson("{\"userbean\":{\"Messagetext\":\"明日停诊\"}}"));
		ApkCode code = json.CodeJson(
				"{\"userbean\":{\"Versioncode\":\"3\",\"Apkurl\":\"http://booking.example/a.apk\",\"Versionname\":\"1.2\"}}");
		assertEquals("3", code.getCodenum());
		assertEquals("http://booking.example/a.apk", code.getCodeurl());
		assertEquals("1.2", code.getCodename());
	}

	@Test
	public void malformedJsonOrMissingFieldGivesNull() {
		// A truncated document, a missing key, or an ApkCode with only one of its three fields all
		// give null rather than a partial result.
		assertNull(json.AkeycallJson("{\"userbean\":"));
		assertNull(json.MessageJson("{\"userbean\":{}}"));
		assertNull(json.CodeJson("{\"userbean\":{\"Versioncode\":\"3\"}}"));
	}
}
