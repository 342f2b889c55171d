package com.platform7725.gamesdk.entity;

/**
 * Stand-in for the 7725 platform SDK's Facebook friend who can be invited.
 */
public class FbInvitableUser {
	private String id;
	private String name;
	private String picture;

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}
}
