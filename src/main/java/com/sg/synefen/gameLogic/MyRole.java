/*
 * A role shown on the menu: a filled 50×90 rectangle with hue 200 plus 50 per id, so id 3 gives
 * 350.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.sg.synefen.core.exSprite.GShapeSprite;

/** 角色；没有角色图，先用一块按编号着色的色块代替。 */
public class MyRole extends GShapeSprite {
	public final int id, level, state;

	public MyRole(int id, int level, int state) {
		this.id = id;
		this.level = level;
		this.state = state;
		createRectangle(true, 0, 0, 50, 90);
		setColor(new Color(1, 1, 1, 1).fromHsv(200 + id * 50, 0.8f, 0.9f));
	}
}
