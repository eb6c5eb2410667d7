/*
 * Cuts one strip image into ten equal digit regions and draws a number's decimal text with them
 * from left to right. setNum keeps the actor's size in step with the digit count.
 */
package com.sg.synefen.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** 用数字图（0 到 9 横排）画一个数。 */
public class GNumSprite extends Actor {
	private final TextureRegion[] digits = new TextureRegion[10];
	private final float spacing;
	private String num;

	public GNumSprite(TextureRegion strip, int num, float spacing) {
		// Integer division: a strip 305 px wide gives 30 px digits, and the last 5 px are never
		// used.
		int width = strip.getRegionWidth() / 10;
		for (int i = 0; i < 10; i++) {
			digits[i] = new TextureRegion(strip, i * width, 0, width, strip.getRegionHeight());
		}
		this.spacing = spacing;
		setNum(num);
	}

	public void setNum(int num) {
		this.num = String.valueOf(num);
		setSize(getNumImageWidth(), digits[0].getRegionHeight());
	}

	public float getNumImageWidth() {
		// This counts n digits and n-1 gaps: three 30 px digits with spacing 4 give 3*34-4 = 98.
		return num.length() * (digits[0].getRegionWidth() + spacing) - spacing;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		float x = getX();
		for (int i = 0; i < num.length(); i++) {
			// A character minus '0' is its digit index, so '7' selects digits[7].
			batch.draw(digits[num.charAt(i) - '0'], x, getY());
			x += digits[0].getRegionWidth() + spacing;
		}
		// Resets the batch tint so that later actors are not drawn in this colour.
		batch.setColor(Color.WHITE);
	}
}
