/*
 * libGDX entry point. It builds the fixed 848×480 stage, loads the player's data and opens the
 * main menu. Each frame clears the screen to black and then lets GStage act and draw. Resize and
 * dispose go straight through to GStage.
 */
package com.sg.synefen;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyGameData;
import com.sg.synefen.gameLogic.scene.MyMainMenu;

public class GMain implements ApplicationListener {
	public static final int WIDTH = 848, HEIGHT = 480;
	/** 支付和统计，由安卓端设置。 */
	public static PayInterface payInter;

	public interface PayInterface {
		void send(int id);

		void updateSpend(String name);
	}

	@Override
	public void create() {
		GStage.init(WIDTH, HEIGHT);
		// This must come before new MyMainMenu(), whose constructor reads MyData.gameData. A
		// missing slot-0 file gives null and so a fresh MyGameData.
		MyData.gameData = GRecord.readRecord(0, MyGameData.class);
		if (MyData.gameData == null) {
			MyData.gameData = new MyGameData();
		}
		new MyMainMenu();
	}

	@Override
	public void resize(int width, int height) {
		GStage.resize(width, height);
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		GStage.render();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		GStage.dispose();
	}
}
