/*
 * A mount shown on the menu: a filled 90×50 rectangle whose hue moves 40 degrees per id, so id 2
 * gives hue 110.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.sg.synefen.core.exSprite.GShapeSprite;

/** 坐骑；没有坐骑图，先用一块按编号着色的色块代替。 */
public class MyMount extends GShapeSprite {
	public final int id, level;

	public MyMount(int id, int level) {
		this.id = id;
		this.level = level;
		createRectangle(true, 0, 0, 90, 50);
		setColor(new Color(1, 1, 1, 1).fromHsv(30 + id * 40, 0.8f, 0.9f));
	}
}
