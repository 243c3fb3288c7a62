package com.game.scene.logic.action;

import com.engine.core.action.GameAction;
import com.engine.core.sprite.Sprite;
import com.engine.core.sprite.Tile;
import com.game.scene.Game;

/**
 * Saves an option. It is invoked when the player changes a setting in the
 * options menu.<br>
 *
 */
public class SaveOptionsAction extends GameAction {

	/**
	 * Initializes a new Save action.
	 *
	 * @param game the parent game
	 */
	public SaveOptionsAction(Game game) {
		super("SAVE_OPTIONS", game);
	}

	@Override
	public void perform(Sprite source) {
		// The source must be a Tile; any other sprite throws ClassCastException here.
		Tile option = (Tile) source;
		app.getStore().put(option.getKey(), option.getValue());

		// Changing the language reloads the stored data
		if ("Lang".equals(option.getKey())) {
			app.getStore().reload();
			// The main menu is made again, with the new strings and language button.
			app.getController().showMainMenu();
		}

		// Sound settings are reapplied before playing, so the sound below follows any sound option
		// just saved.
		sounds.applySettings();
		sounds.play(3);
		app.getRenderer().closeDialog();
	}
}
