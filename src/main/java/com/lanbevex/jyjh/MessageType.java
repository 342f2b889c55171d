/*
 * Maps each message kind to the Unity method it calls.
 */
package com.lanbevex.jyjh;

/**
 * @简述: U3D接收消息的方法
 */
public enum MessageType {
	ON_LOGIN("OnLogin");

	final String method;

	MessageType(String method) {
		this.method = method;
	}
}
