/*
 * InputListener base for subclasses that only override touchUp.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/** touchDown 返回 false 时也接着收到这次按下的 touchUp。 */
public class MyInputListener extends InputListener {
	@Override
	public boolean handle(Event e) {
		boolean handled = super.handle(e);
		// scene2d only gives touch focus to a listener whose touchDown returned true. An unhandled
		// touchDown is therefore given focus here by hand, so the stage sends the matching touchUp
		// for that pointer and button back to this listener.
		if (!handled && e instanceof InputEvent && ((InputEvent) e).getType() == InputEvent.Type.touchDown) {
			InputEvent event = (InputEvent) e;
			event.getStage().addTouchFocus(this, event.getListenerActor(), event.getTarget(),
					event.getPointer(), event.getButton());
		}
		return handled;
	}
}
