package com.game.scene.logic.action;

import com.engine.core.action.GameAction;
import com.engine.core.data.Record;
import com.engine.core.sprite.Sprite;
import com.game.scene.Game;

/**
 * Shares the player's last score.<br>
 *
 */
public class ShareAction extends GameAction {

	/**
	 * Initializes a new Share action.
	 *
	 * @param game the parent game
	 */
	public ShareAction(Game game) {
		super("SHARE_ACTION", game);
	}

	@Override
	public void perform(Sprite source) {
		sounds.play(3);
		// Stays 0 when there is no record, no Lang value, or the load fails.
		int language = 0;
		try {
			Record rec = app.getStore().load(1);
			if (rec != null) {
				Long lang = rec.getLong("Lang");
				if (lang != null) {
					language = lang.intValue();
				}
			}
		} catch (Exception ex) {
			// A failed load is only logged; sharing still goes ahead with the current language
			// value.
			app.getPlatform().logError(ex);
		}
		app.getPlatform().share(app.getController().getScore(), language);
	}

}
