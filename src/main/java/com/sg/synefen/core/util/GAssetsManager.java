/*
 * Caches BitmapFonts by file name, read as internal files through GRes. Repeated requests for a
 * name share one font object.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.ObjectMap;

public class GAssetsManager {
	private static final ObjectMap<String, BitmapFont> fonts = new ObjectMap<String, BitmapFont>();
	private static Application app;

	/** 每个字体只加载一次；换了一个应用实例（新的 GL 环境）就重新加载。 */
	public static BitmapFont getBitmapFont(String name) {
		// Gdx.app changes when a new application instance starts, so fonts cached for the old one
		// are dropped from the map.
		if (app != Gdx.app) {
			fonts.clear();
			app = Gdx.app;
		}
		BitmapFont font = fonts.get(name);
		if (font == null) {
			font = new BitmapFont(GRes.openFileHandle(name));
			fonts.put(name, font);
		}
		return font;
	}
}
