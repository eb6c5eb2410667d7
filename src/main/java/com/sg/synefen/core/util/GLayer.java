/*
 * Names the stage's layers; GStage uses each ordinal as the index of that layer's group.
 */
package com.sg.synefen.core.util;

/** 舞台的层，按此顺序绘制：ui 在下，most 在最上。 */
public enum GLayer {
	ui, top, most
}
