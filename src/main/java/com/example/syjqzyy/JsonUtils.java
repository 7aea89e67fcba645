/*
 * Reads fields from JSON shaped {"userbean":{...}}: a phone text, a message text, or the version
 * code, name and download URL packed into an ApkCode. Each method returns null on a parse error or
 * missing key instead of throwing.
 */
package com.example.syjqzyy;

import org.json.JSONObject;

public class JsonUtils {
	public String AkeycallJson(String jsonData) {
		String phone = null;
		try {
			JSONObject root = new JSONObject(jsonData);
			JSONObject userbean = root.getJSONObject("userbean");

			phone = userbean.getString("Phone");

		} catch (Exception e) {
			return phone;
		}

		return phone;
	}
	public String MessageJson(String jsonData) {
		String messagetext = null;
		try {
			JSONObject root = new JSONObject(jsonData);
			JSONObject userbean = root.getJSONObject("userbean");

			messagetext = userbean.getString("Messagetext");

		} catch (Exception e) {
			return messagetext;
		}

		return messagetext;
	}
	public ApkCode CodeJson(String jsonData) {
		ApkCode apkCode = null;
		try {
			JSONObject root = new JSONObject(jsonData);
			JSONObject userbean = root.getJSONObject("userbean");
			// A missing key after this point still returns null, never a partly filled ApkCode.
			apkCode = new ApkCode();
			
			apkCode.setCodenum(userbean.getString("Versioncode"));

			apkCode.setCodeurl(userbean.getString("Apkurl"));
			apkCode.setCodename(userbean.getString("Versionname"));

		} catch (Exception e) {
			return null;
		}

		return apkCode;
	}

}
