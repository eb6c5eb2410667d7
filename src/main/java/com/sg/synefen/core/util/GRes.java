/*
 * Turns resource names into internal file handles, which are read-only and packaged with the app.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class GRes {
	public static FileHandle openFileHandle(String name) {
		return Gdx.files.internal(name);
	}
}
