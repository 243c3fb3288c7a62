/*
 * Checks the cold start: the ad stub got the activity, the libGDX view is the first child of the
 * root layout, and a tap on the intro opens the main menu with its eight buttons in order.
 */
package com.game.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.appbrain.AppBrain;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.engine.core.ui.Button;
import com.game.scene.Intro;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

public class StartTest extends GameTest {
	@Test
	public void launcherShowsTheIntroAndATapOnItTheMainMenu() {
		start();
		assertSame(activity, AppBrain.context);
		assertSame(((AndroidGraphics) Gdx.graphics).getView(), activity.rootLayout.getChildAt(0));

		tap(all(Intro.class).get(0));

		assertTrue(game.getController().isMainMenu());
		// PlatformTest relies on this order, reading button 0 as New Game and button 7 as the
		// language one.
		List<String> buttons = all(Button.class).stream().map(Button::getName).collect(Collectors.toList());
		assertEquals(List.of("NEW_GAME_ACTION", "TUTORIAL_ACTION", "RECORDS_ACTION", "SHARE_ACTION", "INSTALL_ACTION",
				"OPTIONS_ACTION", "EXIT_ACTION", "LANG_ACTION"), buttons);
	}
}
