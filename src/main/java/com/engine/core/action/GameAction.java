/*
 * Base of tap actions: each holds the game and its sounds and is reachable by name through the
 * renderer.
 */
package com.engine.core.action;

import com.engine.core.Sounds;
import com.engine.core.sprite.Sprite;
import com.game.scene.Game;

/** What a tap on an entity runs; it registers under its name with the renderer when made. */
public abstract class GameAction {
	protected final Game app;
	protected final Sounds sounds;

	public GameAction(String name, Game app) {
		this.app = app;
		sounds = app.getSounds();
		// The renderer's map keeps the last action registered under a name, so a second action
		// with the same name replaces the first.
		app.getRenderer().register(name, this);
	}

	public abstract void perform(Sprite source);
}
