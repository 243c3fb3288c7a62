package com.game.scene.logic.action;

import com.engine.core.action.GameAction;
import com.engine.core.sprite.Sprite;
import com.game.scene.Game;

/**
 * Exits the game when the Exit button is clicked.<br>
 *
 */
public class ExitAction extends GameAction {

	/**
	 * Initializes a new Exit action.
	 *
	 * @param game the parent game
	 */
	public ExitAction(Game game) {
		super("EXIT_ACTION", game);
	}

	@Override
	public void perform(Sprite source) {
		// The sound is started before the platform exit call, which is the last step here.
		sounds.play(3);
		app.getPlatform().exit();
	}

}
