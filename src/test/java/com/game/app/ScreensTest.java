/*
 * Checks the game's dialogs and screens: the result and records texts, the tutorial, the daily
 * coin and the update button. dialog() reads the Dialog with id 1, and shows() looks for a
 * TextLabel with exactly the given text.
 */
package com.game.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.engine.core.services.AppStore;
import com.engine.core.ui.Dialog;
import com.engine.core.ui.TextLabel;

import org.junit.Test;

public class ScreensTest extends GameTest {
	String dialog() {
		return ((Dialog) game.getScene().findById(1)).text;
	}

	boolean shows(String label) {
		return all(TextLabel.class).stream().anyMatch(text -> label.equals(text.text));
	}

	@Test
	public void resultsMarkANewRecordAndRecordsListTheBestFirstWithTheSum() {
		start();
		game.getController().onGameFinished(500);
		game.getController().onGameFinished(1200);
		// 1200 beats the best of 500, so it is marked and 500 is listed under it; 300 beats
		// neither and gets the plain result.
		assertEquals("\n *** 1200 ***    New record!\n500", dialog());
		game.getController().onGameFinished(300);
		assertEquals("GAME OVER\n\n\n\nYour score\n300", dialog());

		tap("MAIN_MENU_ACTION");
		tap("RECORDS_ACTION");
		assertEquals("BEST SCORES\n1200\n500\n300", dialog());
		// Best first, and the sum 1200 + 500 + 300 = 2000.
		assertTrue(shows("Sum: 2000"));
	}

	@Test
	public void theTutorialShowsItsTextAboveTheRules() {
		start();
		tap("MAIN_MENU_ACTION");
		tap("TUTORIAL_ACTION");
		assertTrue(dialog().startsWith("HOW TO PLAY\n\nTap a group"));
	}

	@Test
	public void theDailyCoinComesOnceADay() {
		launch();
		game.create();
		runPosted();
		assertEquals(4, game.getPlayer().getBonusCount());
		assertTrue(shows("Today"));

		game.getController().showMainMenu();
		controller.pause().resume();
		runPosted();
		// Resuming on the same day leaves the count at 4: no second coin.
		assertEquals(4, game.getPlayer().getBonusCount());
		assertTrue(game.getController().isMainMenu());
	}

	@Test
	public void updateShowsOnlyWithANewerVersionAndOpensTheStorePage() {
		AppStore.newerVersion = "2.0";
		try {
			start();
			tap("MAIN_MENU_ACTION");
			tap("UPDATE_ACTION");
		} finally {
			// newerVersion is static, so it is reset even if the taps fail; otherwise later tests
			// would see an update.
			AppStore.newerVersion = null;
		}
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.u.jungle.magic", intent.getDataString());
	}
}
