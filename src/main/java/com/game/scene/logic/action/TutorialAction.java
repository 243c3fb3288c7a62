package com.game.scene.logic.action;

import com.engine.core.action.GameAction;
import com.engine.core.sprite.Sprite;
import com.game.scene.Game;

/**
 * Runs a tutorial about how to play the game.<br>
 *
 */
public class TutorialAction extends GameAction {

	/**
	 * Initializes a new Tutorial action for the given game.
	 */
	public TutorialAction(Game game) {
		super("TUTORIAL_ACTION", game);
	}

	@Override
	public void perform(Sprite source) {
		sounds.play(3);
		app.getController().showTutorial();
	}

}
