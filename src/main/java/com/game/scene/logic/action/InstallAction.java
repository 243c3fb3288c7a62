package com.game.scene.logic.action;

import com.engine.core.action.GameAction;
import com.engine.core.sprite.Sprite;
import com.game.scene.Game;

/**
 * Starts the installation when the Install button is clicked.<br>
 *
 */
public class InstallAction extends GameAction {

	/**
	 * Initializes a new Install action.
	 *
	 * @param game the parent game
	 */
	public InstallAction(Game game) {
		// Initializes the Install action for the given game.
		super("INSTALL_ACTION", game);
	}

	@Override
	public void perform(Sprite source) {
		// The sound is played first, before control passes to the platform install call.
		sounds.play(3);
		app.getPlatform().install();
	}
}
