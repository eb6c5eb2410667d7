/*
 * Abstract hook the game calls to open the platform's name-change dialog.
 */
package com.sg.synefen.gameLogic;

/** 安卓端的对话框，由 MainActivity 提供。 */
public abstract class GDialog {
	public abstract void setName();
}
