package com.game.scene.logic.action;

import com.engine.core.action.GameAction;
import com.engine.core.sprite.Sprite;
import com.game.scene.Game;

/**
 * Passes the clicked element on to the screen to toggle its state.<br>
 *
 */
public class ToggleAction extends GameAction {

	/**
	 * Initializes a new Toggle action.
	 *
	 * @param game the parent game
	 */
	public ToggleAction(Game game) {
		// The name passed to super is a plain dash; the element to toggle comes from
		// source.getName().
		super("-", game);
	}

	@Override
	public void perform(Sprite source) {
		sounds.play(3);
		app.getRenderer().toggle(source.getName());
	}

}
