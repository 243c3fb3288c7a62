package com.game.scene.logic.action;

import com.engine.core.action.GameAction;
import com.engine.core.sprite.Sprite;
import com.game.scene.Game;

/**
 * Shows the game's main menu. It is triggered by click on Main Menu button.<br>
 *
 */
public class MainMenuAction extends GameAction {

	/**
	 * Initializes a new Main Menu action.
	 *
	 * @param game the parent game
	 */
	public MainMenuAction(Game game) {
		super("MAIN_MENU_ACTION", game);
	}

	@Override
	public void perform(Sprite source) {
		// The sound is played first, then the controller is asked to show the main menu.
		sounds.play(3);
		app.getController().showMainMenu();
	}

}
