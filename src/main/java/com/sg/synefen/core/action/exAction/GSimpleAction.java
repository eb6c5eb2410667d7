/*
 * Wraps a GActInterface callback as a scene2d Action made by simpleAction. The callback gets the
 * frame delta and the actor the action is attached to.
 */
package com.sg.synefen.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** 每帧调用一次 run，直到它返回 true。 */
public class GSimpleAction extends Action {
	private GActInterface act;

	public static GSimpleAction simpleAction(GActInterface act) {
		GSimpleAction action = new GSimpleAction();
		action.act = act;
		return action;
	}

	@Override
	public boolean act(float delta) {
		// A true result tells scene2d the action has finished, and the actor then drops it.
		return act.run(delta, getActor());
	}

	public interface GActInterface {
		boolean run(float delta, Actor actor);
	}
}
