/*
 * Holds one login as plain get/set fields, an integer id with username and password text, matching
 * a row of the loginus table.
 */
package com.example.bean;

public class loginus {
	private int id;
	private String username;
	private String pwd;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}
}
