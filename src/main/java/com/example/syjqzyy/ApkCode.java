/*
 * Carries one app version record as three strings, a version number, a download URL and a version
 * name, each read and written through plain getters and setters.
 */
package com.example.syjqzyy;

public class ApkCode {
	private String codenum;
	private String codeurl;
	private String codename;

	public String getCodenum() {
		return codenum;
	}

	public void setCodenum(String codenum) {
		this.codenum = codenum;
	}

	public String getCodeurl() {
		return codeurl;
	}

	public void setCodeurl(String codeurl) {
		this.codeurl = codeurl;
	}

	public String getCodename() {
		return codename;
	}

	public void setCodename(String codename) {
		this.codename = codename;
	}
}
