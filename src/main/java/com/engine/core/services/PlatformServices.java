/*
 * Passes platform events between the game and its GameListener: logging, the back key and the
 * daily coin check on resume.
 */
package com.engine.core.services;

import com.badlogic.gdx.Gdx;
import com.game.app.GameListener;
import com.game.scene.Game;

/** What the game asks of the platform: events, the store's answer, the back key and resumes. */
public class PlatformServices {
	public final GameListener platform;
	private String key;

	public PlatformServices(GameListener platform) {
		this.platform = platform;
	}

	/** Keeps the services' key as given. */
	public void configure(String key) {
		this.key = key;
	}

	public void logEvent(String event, String name, String value) {
		// Logged as "event name=value" under the tag "event".
		Gdx.app.log("event", event + " " + name + "=" + value);
	}

	public boolean isUpdateAvailable() {
		return AppStore.newerVersion != null;
	}

	public void onBackPressed() {
		platform.onBackPressed();
	}

	/** Posts the daily check to the render thread: the day's first resume adds a coin and shows it. */
	public void onResume() {
		// Posted rather than run at once, so it runs on the render thread with the game's other
		// work; the coin is already saved when showDailyCoins runs.
		Gdx.app.postRunnable(() -> {
			Game game = platform.getGame();
			if (game.getPlayer().addDailyCoin()) {
				game.getController().showDailyCoins();
			}
		});
	}
}
