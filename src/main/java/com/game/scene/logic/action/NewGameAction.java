package com.game.scene.logic.action;

import com.engine.core.action.GameAction;
import com.engine.core.sprite.Sprite;
import com.game.scene.Game;

/**
 * Starts a new game.<br>
 *
 */
public class NewGameAction extends GameAction {

	/**
	 * Initializes a new New Game action.
	 *
	 * @param game the parent game
	 */
	public NewGameAction(Game game) {
		super("NEW_GAME_ACTION", game);
	}

	@Override
	public void perform(Sprite source) {
		sounds.play(3);
		app.getController().startNewGame();
	}
}
