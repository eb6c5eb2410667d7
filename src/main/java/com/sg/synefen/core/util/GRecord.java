/*
 * Saves and loads objects as JSON with libGDX's Json, one local file per slot, so slot 0 is
 * record0.json.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;

/** 存档：每个档位一个 json 文件，放在应用自己的目录里。 */
public class GRecord {
	public static void writeRecord(int slot, Object data) {
		// false means overwrite, so each write replaces the whole slot.
		getFile(slot).writeString(new Json().toJson(data), false, "UTF-8");
	}

	/** 档位里没有存档时返回 null。 */
	public static <T> T readRecord(int slot, Class<T> type) {
		FileHandle file = getFile(slot);
		// The object comes from type's no-argument constructor, and then the file's values are set
		// on top of it.
		return file.exists() ? new Json().fromJson(type, file) : null;
	}

	private static FileHandle getFile(int slot) {
		return Gdx.files.local("record" + slot + ".json");
	}
}
