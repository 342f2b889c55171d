/*
 * Receives the game's platform calls as public methods; here each one only logs its name and
 * argument under the lylx tag, and CreateRole and UpdatePlayerInfo also parse their text through
 * readRole into the three protected role fields for subclasses.
 */
package com.lanbevex.jyjh;

import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

/**
 * @简述: Unity游戏所在的Activity, 声明C#调用的方法
 */
public class CommonBaseActivity extends UnityPlayerActivity {
	/**
	 * Set together by readRole and null until the first CreateRole or UpdatePlayerInfo.
	 */
	protected String zoneId;
	protected String roleId;
	protected String roleName;

	public void Init() {
		Print("Init");
	}

	public void Login() {
		Print("Login");
	}

	public void Pay(String payInfo) {
		Print("Pay " + payInfo);
	}

	public void CreateRole(String roleData) {
		Print("CreateRole " + roleData);
		readRole(roleData);
	}

	public void UpdatePlayerInfo(String playerInfo) {
		Print("UpdatePlayerInfo " + playerInfo);
		readRole(playerInfo);
	}

	public void LoginOut() {
		Print("LoginOut");
	}

	public void Exit() {
		Print("Exit");
	}

	public void customerService() {
		Print("customerService");
	}

	public void lineShare() {
		Print("lineShare");
	}

	public void binDing(String msg) {
		Print("binDing " + msg);
	}

	public void getBindState() {
		Print("getBindState");
	}

	public void fbShare(String msg) {
		Print("fbShare " + msg);
	}

	public void getInvitableFriends() {
		Print("getInvitableFriends");
	}

	public void inviteFriends(String FBuserInfo) {
		Print("inviteFriends " + FBuserInfo);
	}

	public void sendDataToAppsFlyer(String money) {
		Print("sendDataToAppsFlyer " + money);
	}

	/**
	 * The game sends the role as "<zoneId> <roleId> <roleName>".
	 */
	private void readRole(String roleInfo) {
		// The limit of 3 keeps spaces in the name, so "8 r2 Ace Two" gives zone 8, role r2 and
		// name "Ace Two"; fewer than three parts throws ArrayIndexOutOfBoundsException, with the
		// earlier fields already overwritten.
		String[] strArray = roleInfo.split(" ", 3);
		zoneId = strArray[0];
		roleId = strArray[1];
		roleName = strArray[2];
	}

	protected void Print(String msg) {
		Log.i("lylx", msg);
	}
}
