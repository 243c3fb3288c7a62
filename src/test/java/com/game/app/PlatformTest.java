/*
 * Robolectric tests of what the game hands to Android: share and store intents, finishing the
 * activity, the back key, a language kept over a restart, and muting. The helpers look at the
 * running app from outside, through the scene's buttons, the sound pool's Robolectric shadow and
 * the activity's key handler.
 */
package com.game.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.badlogic.gdx.Gdx;
import com.engine.core.ui.Button;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

public class PlatformTest extends GameTest {
	Button button(String text) {
		// First button with exactly this text, or null, so a test can also check that a button is
		// gone.
		return all(Button.class).stream().filter(button -> text.equals(button.text)).findFirst().orElse(null);
	}

	int played() {
		// Reads the played-sounds list of the pool's Robolectric shadow by reflection; tests only
		// compare counts before and after, never an absolute number.
		Object pool = ReflectionHelpers.getField(Gdx.audio, "soundPool");
		return ReflectionHelpers.<List<?>>getField(Shadow.extract(pool), "playedSounds").size();
	}

	void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		runPosted();
	}

	@Test
	public void shareSendsTheLastScore() {
		start();
		game.getController().onGameFinished(1200);
		tap("SHARE_ACTION");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals("I scored 1200 points! market://details?id=com.u.jungle.magic",
				intent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void installOpensTheStorePageAndExitFinishes() {
		start();
		tap("MAIN_MENU_ACTION");
		tap("INSTALL_ACTION");
		assertEquals("market://details?id=com.u.jungle.magic", shadowOf(activity).getNextStartedActivity().getDataString());
		tap("EXIT_ACTION");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backLeavesAGameForTheMenuAndTheMenuForGood() {
		start();
		runPosted();
		tap("MAIN_MENU_ACTION");
		tap("NEW_GAME_ACTION");
		back();
		assertTrue(game.getController().isMainMenu());
		assertFalse(activity.isFinishing());
		// The first back left the game for the menu and kept the activity; this one, from the
		// menu, finishes it.
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theLanguageChosenInItsPanelLastsARestart() {
		start();
		tap("MAIN_MENU_ACTION");
		tap("LANG_ACTION");
		tap("LANG_ACTION");
		assertEquals(null, button("DE"));
		tap("LANG_ACTION");
		tap(button("DE"));
		assertEquals(null, button("EN"));

		// Restarting keeps the choice: the eighth button (the language one in StartTest's order)
		// shows DE, and the first reads German.
		start();
		tap("MAIN_MENU_ACTION");
		assertEquals("DE", all(Button.class).get(7).text);
		assertEquals("Neues Spiel", all(Button.class).get(0).text);
	}

	@Test
	public void soundOffSilencesPlay() {
		start();
		tap("MAIN_MENU_ACTION");
		int before = played();
		tap("OPTIONS_ACTION");
		// Opening the options played one sound; with sound off, NEW_GAME_ACTION adds none.
		assertEquals(before + 1, played());
		tap(button("Off"));
		tap("NEW_GAME_ACTION");
		assertEquals(before + 1, played());
	}
}
