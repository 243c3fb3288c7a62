package com.game.scene.logic.action;

import com.engine.core.action.GameAction;
import com.engine.core.sprite.Sprite;
import com.game.scene.Game;

/**
 * Shows the game's highest scores.<br>
 *
 */
public class RecordsAction extends GameAction {

	/**
	 * Initializes a new Records action.
	 *
	 * @param game the parent game
	 */
	public RecordsAction(Game game) {
		super("RECORDS_ACTION", game);
	}

	@Override
	public void perform(Sprite source) {
		sounds.play(3);
		app.getController().showRecords();
	}
}
