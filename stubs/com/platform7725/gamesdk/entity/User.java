/*
 * Each getter reads one key of the account, giving null when the key is absent.
 */
package com.platform7725.gamesdk.entity;

import java.io.Serializable;
import java.util.Properties;

/**
 * Stand-in for the 7725 platform SDK's signed-in user, read from the run's account.
 */
public class User implements Serializable {
	private final Properties account;

	public User(Properties account) {
		this.account = account;
	}

	public String getUserid() {
		return account.getProperty("userid");
	}

	public String getFbName() {
		return account.getProperty("fbName");
	}

	public String getSign() {
		return account.getProperty("sign");
	}

	public String getOpenuid() {
		return account.getProperty("openuid");
	}

	public String getNickname() {
		return account.getProperty("nickname");
	}

	public String getSex() {
		return account.getProperty("sex");
	}

	public String getLogintime() {
		return account.getProperty("logintime");
	}

	public String getIsBind() {
		return account.getProperty("isBind");
	}
}
