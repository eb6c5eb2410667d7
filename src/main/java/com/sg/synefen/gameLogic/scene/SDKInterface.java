/*
 * Calls from the game to the platform layer; none returns a value.
 */
package com.sg.synefen.gameLogic.scene;

/** 游戏调用安卓端 SDK 的接口，由 SDKMessage 实现。 */
public interface SDKInterface {
	void changeSwitch();

	void initSDK();

	void sendMessage(int id);

	void setName();

	void loginGUI();
}
