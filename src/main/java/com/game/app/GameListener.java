/*
 * Carries game requests to the Android activity: finishing it, opening the store page, sharing a
 * score and handling the back key against the current scene.
 */
package com.game.app;

import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.Gdx;
import com.engine.core.data.PropertyFile;
import com.engine.core.data.Store;
import com.game.scene.Game;
import com.game.scene.GameScene;

/** The platform's side of the game: leaving it, the store page, sharing and the back key. */
public class GameListener {
	private final GameActivity activity;

	public GameListener(GameActivity activity) {
		this.activity = activity;
	}

	public Game getGame() {
		return activity.game;
	}

	public void exit() {
		activity.finish();
	}

	public void update() {
		install();
	}

	/** Opens the store page of this package. */
	public void install() {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink())));
	}

	private String storeLink() {
		// A market scheme URI for this app's own package, used by install and inside the share
		// text.
		return "market://details?id=" + activity.getPackageName();
	}

	/** Sends the score as text, in the given language. */
	public void share(int score, int language) {
		// A fresh strings file is read for the language number, so 1 gives
		// data/strings1.properties. The score fills the text's first format argument and the store
		// URI its second, and a missing ShareText key shows its own name.
		String text = new PropertyFile(Store.strings(language), null).getString("ShareText");
		activity.startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_TEXT, String.format(text, score, storeLink())));
	}

	public void logError(Exception error) {
		Gdx.app.error("game", "error", error);
	}

	/** The back key: the main menu, or leaving the game from it. */
	public void onBackPressed() {
		GameScene scene = getGame().getController();
		// From the main menu the back key finishes the activity; anywhere else it returns to the
		// main menu.
		if (scene.isMainMenu()) {
			exit();
		} else {
			scene.showMainMenu();
		}
	}
}
