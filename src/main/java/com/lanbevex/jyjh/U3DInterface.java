/*
 * Forwards text to a method on the SDKManager Unity object; SendMessage takes the method name from
 * a MessageType, while Call takes it raw.
 */
package com.lanbevex.jyjh;

import com.unity3d.player.UnityPlayer;

/**
 * @简述: 发送消息到U3D
 */
public class U3DInterface {
	// 接收消息的Unity对象
	private static final String GAME_OBJECT = "SDKManager";

	public static void Call(String method, String text) {
		UnityPlayer.UnitySendMessage(GAME_OBJECT, method, text);
	}

	public static void SendMessage(MessageType messageType, String text) {
		Call(messageType.method, text);
	}
}
