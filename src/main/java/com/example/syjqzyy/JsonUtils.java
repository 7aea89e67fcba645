package com.example.syjqzyy;

import org.json.JSONObject;

public class JsonUtils {
	public String AkeycallJson(String jsonDate) {
		String jsnObj = null;
		try {
			JSONObject jsonObjs = new JSONObject(jsonDate);
			JSONObject jsnobj = jsonObjs.getJSONObject("userbean");

			jsnObj = jsnobj.getString("Phone");

		} catch (Exception e) {
			return jsnObj;
		}

		return jsnObj;
	}
	public String MessageJson(String jsonDate) {
		String jsnObj = null;
		try {
			JSONObject jsonObjs = new JSONObject(jsonDate);
			JSONObject jsnobj = jsonObjs.getJSONObject("userbean");

			jsnObj = jsnobj.getString("Messagetext");

		} catch (Exception e) {
			return jsnObj;
		}

		return jsnObj;
	}
	public ApkCode CodeJson(String jsonDate) {
		ApkCode jsnObj = null;
		try {
			JSONObject jsonObjs = new JSONObject(jsonDate);
			JSONObject jsnobj = jsonObjs.getJSONObject("userbean");
			jsnObj = new ApkCode();
			
			jsnObj.setCodenum(jsnobj.getString("Versioncode"));

			jsnObj.setCodeurl(jsnobj.getString("Apkurl"));
			jsnObj.setCodename(jsnobj.getString("Versionname"));

		} catch (Exception e) {
			return null;
		}

		return jsnObj;
	}

}
