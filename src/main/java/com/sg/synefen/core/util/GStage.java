/*
 * Holds the single game Stage and one Group per GLayer, added in enum order so that later layers
 * draw on top. init must run before every other method, and it also makes the stage the input
 * processor. The StretchViewport keeps world coordinates at the given size whatever the screen's
 * shape, so 848×480 always spans the whole screen.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class GStage {
	private static Stage stage;
	private static Group[] layers;

	public static void init(float width, float height) {
		stage = new Stage(new StretchViewport(width, height));
		layers = new Group[GLayer.values().length];
		for (GLayer layer : GLayer.values()) {
			layers[layer.ordinal()] = new Group();
			stage.addActor(layers[layer.ordinal()]);
		}
		Gdx.input.setInputProcessor(stage);
	}

	public static Stage getStage() {
		return stage;
	}

	public static Group getLayer(GLayer layer) {
		return layers[layer.ordinal()];
	}

	public static void addToLayer(GLayer layer, Actor actor) {
		getLayer(layer).addActor(actor);
	}

	public static void removeActor(GLayer layer, Actor actor) {
		getLayer(layer).removeActor(actor);
	}

	public static void clearLayer(GLayer layer) {
		getLayer(layer).clearChildren();
	}

	public static void render() {
		// Actions and movement for this frame run before drawing, so what is drawn is up to date.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	public static void resize(int width, int height) {
		// true recentres the camera, so the world's origin stays at the bottom-left corner.
		stage.getViewport().update(width, height, true);
	}

	public static void dispose() {
		stage.dispose();
	}
}
