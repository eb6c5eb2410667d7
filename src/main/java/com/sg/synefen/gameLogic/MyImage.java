/*
 * An image placed on creation: a 100×40 region at (424, 240) with anchor 4 spans x 374 to 474 and
 * y 220 to 260.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

public class MyImage extends Image {
	/** anchor 为 4 时图片中心在 (x, y)，否则左下角在 (x, y)。 */
	public MyImage(TextureRegion region, float x, float y, int anchor) {
		super(region);
		setPosition(x, y, anchor == 4 ? Align.center : Align.bottomLeft);
	}
}
