/*
 * A plain scene2d Group subclass with no added behaviour, used as the type for the menu's groups
 * and panels.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.scenes.scene2d.Group;

public class GGroupEx extends Group {
}
