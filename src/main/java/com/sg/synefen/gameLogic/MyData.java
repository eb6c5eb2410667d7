/*
 * Static holder for the current player's data, shared by the menu code.
 */
package com.sg.synefen.gameLogic;

public class MyData {
	/** 当前玩家的数据，GMain.create 时从 0 号存档读出。 */
	public static MyGameData gameData;
}
