/*
 * An actor that draws one rectangle, filled or outlined, in its actor colour times parentAlpha.
 * The rectangle is offset from the actor's position by the values passed to createRectangle. All
 * instances share one static ShapeRenderer, which is made again whenever Gdx.app changes.
 */
package com.sg.synefen.core.exSprite;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** 用自己的颜色画一个矩形。 */
public class GShapeSprite extends Actor {
	private static ShapeRenderer renderer;
	private static Application app;
	private boolean filled;
	private float rectX, rectY, rectWidth, rectHeight;

	public void createRectangle(boolean filled, float x, float y, float width, float height) {
		this.filled = filled;
		rectX = x;
		rectY = y;
		rectWidth = width;
		rectHeight = height;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// A new application instance comes with a new GL context, so the renderer built for the
		// old one is replaced.
		if (renderer == null || app != Gdx.app) {
			renderer = new ShapeRenderer();
			app = Gdx.app;
		}
		// The batch and the ShapeRenderer cannot draw at the same time, so the batch is ended here
		// and begun again at the end. Its matrices are copied so the rectangle lines up with the
		// sprites.
		batch.end();
		// Blending is on so that alpha below 1, including a faded parent, shows through.
		Gdx.gl.glEnable(GL20.GL_BLEND);
		renderer.setProjectionMatrix(batch.getProjectionMatrix());
		renderer.setTransformMatrix(batch.getTransformMatrix());
		renderer.begin(filled ? ShapeType.Filled : ShapeType.Line);
		Color color = getColor();
		renderer.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		renderer.rect(getX() + rectX, getY() + rectY, rectWidth, rectHeight);
		renderer.end();
		batch.begin();
	}
}
