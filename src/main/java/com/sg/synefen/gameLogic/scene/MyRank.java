/*
 * Rank screen group holding one gift image. Building it stores it in me, and either purchase
 * outcome removes the gift and shows a 60-frame hint.
 */
package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.gameLogic.MyImage;

/** 排行榜界面，带一个礼包；购买的结果由 GMessage 告诉它。 */
public class MyRank extends GGroupEx {
	public static MyRank me;
	private final MyImage libao;

	public MyRank() {
		me = this;
		// This reads MyMainMenu.publicAtlas, so a main menu must already have been built.
		libao = new MyImage(MyMainMenu.publicAtlas.findRegion("qdkz"), 424, 240, 4);
		addActor(libao);
	}

	public void buyLibaoSuccess() {
		libao.remove();
		MyMainMenu.hint("购买成功", MyMainMenu.buyFont, Color.WHITE, 60);
	}

	public void buyLiBaoFail() {
		libao.remove();
		MyMainMenu.hint("购买失败", MyMainMenu.buyFont, Color.WHITE, 60);
	}
}
