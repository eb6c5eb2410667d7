/*
 * An image that swaps to a pressed picture while touched and goes back to its original drawable on
 * release. It is given a name, so scene2d's lookups by name can find it.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/** 按下时显示 down，松开时换回 up。 */
public class MyImgButton extends MyImage {
	public MyImgButton(TextureRegion up, TextureRegion down, float x, float y, String name, int anchor) {
		super(up, x, y, anchor);
		setName(name);
		// The up drawable is taken after the parent constructor has set it, so it is the Image's
		// own drawable for the up region.
		final Drawable upDrawable = getDrawable();
		final Drawable downDrawable = new TextureRegionDrawable(down);
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				setDrawable(downDrawable);
				// Returning true claims the touch, so this listener receives touchUp even if the
				// finger is released outside the button.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				setDrawable(upDrawable);
			}
		});
	}
}
