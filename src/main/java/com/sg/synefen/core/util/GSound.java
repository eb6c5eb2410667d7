/*
 * Plays sound effects by file name. Each one is loaded once into a cache, which is emptied when
 * Gdx.audio changes.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.ObjectMap;

public class GSound {
	private static final ObjectMap<String, Sound> sounds = new ObjectMap<String, Sound>();
	private static Audio audio;

	public static void playSound(String name) {
		if (audio != Gdx.audio) {
			sounds.clear();
			audio = Gdx.audio;
		}
		Sound sound = sounds.get(name);
		if (sound == null) {
			sound = Gdx.audio.newSound(GRes.openFileHandle(name));
			sounds.put(name, sound);
		}
		// Each call starts a new playback, and earlier plays of the same sound keep going.
		sound.play();
	}
}
