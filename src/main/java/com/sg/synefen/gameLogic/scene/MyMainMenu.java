/*
 * Builds the main menu and keeps its pieces in statics, so other code can reach them through me
 * and the public fields. The menu bar, head, gift button and bought role or mount go on the ui
 * layer, panels on top and hints on most, so panels and hints draw above the menu. The constructor
 * needs MyData.gameData set beforehand.
 */
package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GDialog;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyMount;
import com.sg.synefen.gameLogic.MyRole;

/** 主菜单：菜单栏（钻石、金币、能量）、头像和昵称、微信礼包。 */
public class MyMainMenu {
	public static MyMainMenu me;
	public static GDialog dialog;
	public static TextureAtlas publicAtlas, anniuAtlas;
	public static BitmapFont zx1, buyFont;
	public static GGroupEx menuBar;
	public static GGroupEx vipEx;
	/** 角色或坐骑礼包；这里没有地方打开它。 */
	public static Actor roleOrMountgift;
	/** 正在打折的礼包，0 为没有。 */
	public static int saleID;
	/** 主菜单显示时为 1。 */
	public static int modelType;

	public GGroupEx libaoTop;
	public Actor goNotice, buyLabel, yes_WeiXinButton;
	private GGroupEx head;
	private Actor role, mount;

	public MyMainMenu() {
		me = this;
		modelType = 1;
		// The atlases and font load before the init methods because all three use them. MyRank and
		// the static helpers also read them.
		publicAtlas = new TextureAtlas(GRes.openFileHandle("public.atlas"));
		anniuAtlas = new TextureAtlas(GRes.openFileHandle("anniu.atlas"));
		// One cached font serves as both zx1 and buyFont.
		zx1 = buyFont = GAssetsManager.getBitmapFont("ting.fnt");
		initMenuBar();
		initChoiceHead();
		initWeiXin();
	}

	/** 飘字提示，frames 帧后消失。 */
	public static void hint(String text, BitmapFont font, Color color, final int frames) {
		Label label = new Label(text, new LabelStyle(font, color));
		// This is the centre of the 848×480 world.
		label.setPosition(424, 240, Align.center);
		label.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			int time = frames;

			@Override
			public boolean run(float delta, Actor actor) {
				// time counts act calls, not seconds. With frames 60, the label is removed on the
				// 60th call whatever the frame rate, and frames of 1 or less removes it on the
				// first call.
				if (--time > 0) {
					return false;
				}
				actor.remove();
				return true;
			}
		}));
		GStage.addToLayer(GLayer.most, label);
	}

	public void initMenuBar() {
		menuBar = new GGroupEx();
		// Labels sit 160 apart from x 360, so they start at 360, 520 and 680.
		menuBar.setPosition(360, 445);
		String[] names = { "钻石 ", "金币 ", "能量 " };
		// The values are read once when the bar is built; the bar does not follow later changes to
		// gameData.
		int[] values = { MyData.gameData.getDiamond(), MyData.gameData.getGold(), MyData.gameData.getPower() };
		for (int i = 0; i < names.length; i++) {
			Label label = new Label(names[i] + values[i], new LabelStyle(buyFont, Color.WHITE));
			label.setPosition(i * 160, 0);
			menuBar.addActor(label);
		}
		GStage.addToLayer(GLayer.ui, menuBar);
	}

	/** 头像和昵称；点一下改昵称。 */
	public void initChoiceHead() {
		// The old head is removed first, so calling this again leaves a single head on the layer.
		if (head != null) {
			head.remove();
		}
		head = new GGroupEx();
		head.setName("head");
		head.setBounds(10, 400, 220, 70);
		GShapeSprite face = new GShapeSprite();
		face.createRectangle(true, 0, 0, 70, 70);
		face.setColor(Color.SKY);
		Label name = new Label(MyData.gameData.getPlayerName(), new LabelStyle(buyFont, Color.WHITE));
		name.setPosition(80, 25);
		head.addActor(face);
		head.addActor(name);
		// MyInputListener delivers touchUp even though touchDown is not overridden. dialog must be
		// assigned before the first tap.
		head.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				dialog.setName();
			}
		});
		GStage.addToLayer(GLayer.ui, head);
	}

	private void initWeiXin() {
		// The up and down regions are the same, so pressing shows no visual change.
		yes_WeiXinButton = new MyImgButton(anniuAtlas.findRegion("ico_weixin"), anniuAtlas.findRegion("ico_weixin"),
				730, 20, "weixinlibao", 0);
		// Shown only while gameData says the WeiXin gift has not been taken.
		yes_WeiXinButton.setVisible(!MyData.gameData.isGetWeiXinLiBao());
		yes_WeiXinButton.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Claiming the gift is left to GMessage.
				GMessage.send(GMessage.PP_WeiXinLiBao);
			}
		});
		buyLabel = new Label("微信礼包已领取", new LabelStyle(buyFont, Color.GREEN));
		buyLabel.setPosition(700, 90);
		goNotice = new Label("请查看公告", new LabelStyle(buyFont, Color.YELLOW));
		goNotice.setPosition(700, 110);
		// Both labels start hidden, and other code reveals them through the public fields.
		buyLabel.setVisible(false);
		goNotice.setVisible(false);
		GStage.addToLayer(GLayer.ui, yes_WeiXinButton);
		GStage.addToLayer(GLayer.ui, buyLabel);
		GStage.addToLayer(GLayer.ui, goNotice);
	}

	/** 记下勋章的状态。 */
	public static void saveMedalData(int id, int state) {
		// Writes into gameData's live medal array; an id outside 0 to 23 throws
		// ArrayIndexOutOfBoundsException.
		MyData.gameData.getMedal()[id] = state;
	}

	public void buyMount(MyMount newMount) {
		mount = show(mount, newMount, 460);
	}

	public void buyRoleSuccess(MyRole newRole) {
		role = show(role, newRole, 380);
	}

	/** 在主菜单里换上新买的角色或坐骑。 */
	private static Actor show(Actor old, Actor bought, float x) {
		// Keeps at most one actor per slot: the previous one is removed before the new one goes in
		// at y 150, beside the other slot.
		if (old != null) {
			old.remove();
		}
		bought.setPosition(x, 150);
		GStage.addToLayer(GLayer.ui, bought);
		return bought;
	}

	/** 重建礼包面板，isShow 为 false 时先不显示。 */
	public void initLibao1(boolean isShow) {
		// The old panel is removed so that repeated calls do not stack panels.
		if (libaoTop != null) {
			libaoTop.remove();
		}
		// The text is GMessage.BUY_INFO's entry at PP_GIFTSoneGG.
		libaoTop = addPanel(GMessage.BUY_INFO[GMessage.PP_GIFTSoneGG]);
		libaoTop.setVisible(isShow);
	}

	/** VIP 面板，显示是否已开通。 */
	public static void initVIP() {
		// The text is chosen once, from isVIP at call time.
		vipEx = addPanel(MyData.gameData.isVIP() ? "VIP特权已开通" : "VIP特权未开通");
	}

	/** GLayer.top 上的一个面板：底图和一行字。 */
	private static GGroupEx addPanel(String text) {
		GGroupEx panel = new GGroupEx();
		// The background is centred in the 848×480 world, with its text 10 above the centre.
		panel.addActor(new MyImage(publicAtlas.findRegion("qdkz"), 424, 240, 4));
		Label label = new Label(text, new LabelStyle(zx1, Color.ORANGE));
		label.setPosition(424, 250, Align.center);
		panel.addActor(label);
		GStage.addToLayer(GLayer.top, panel);
		return panel;
	}

	public void clearSale() {
		saleID = 0;
	}
}
