package com.game.scene.logic.action;

import com.engine.core.action.GameAction;
import com.engine.core.sprite.Sprite;
import com.game.scene.Game;

/**
 * Starts the update of the game.<br>
 *
 */
public class UpdateAction extends GameAction {

	/**
	 * Initializes a new Update action.
	 *
	 * @param game the parent game
	 */
	public UpdateAction(Game game) {
		super("UPDATE_ACTION", game);
	}

	@Override
	public void perform(Sprite source) {
		// The sound is played first, before control passes to the platform update call.
		sounds.play(3);
		app.getPlatform().update();
	}

}
