/*
 * Base for Robolectric tests that drive the real game. They launch the activity and create the
 * game through a fake GL surface. They then run posted work, step tweens and tap entities by hand
 * in place of a render loop. The helpers assume a 480 by 800 screen.
 */
package com.game.app;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.utils.Array;
import com.engine.core.ui.Entity;
import com.game.scene.Game;
import com.u.jungle.magic.Launcher;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/** Runs Launcher under Robolectric, the test doing the render thread's part. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	ActivityController<Launcher> controller;
	GameActivity activity;
	Game game;

	/** Starts Launcher, with no surface: the game is made but not created. */
	void launch() {
		controller = Robolectric.buildActivity(Launcher.class).setup();
		activity = controller.get();
		game = activity.game;
	}

	/** Starts Launcher; the surface gets its size and the game is created, as on the render thread. */
	void start() {
		launch();
		// Every GL10 call on this proxy returns null, which lets onSurfaceChanged run without a
		// real GPU.
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> null);
		((AndroidGraphics) Gdx.graphics).onSurfaceChanged(gl, 480, 800);
	}

	/** Runs what was posted to the render thread. */
	void runPosted() {
		Array<Runnable> posted = activity.getRunnables();
		while (posted.size > 0) {
			// Taking from the front runs work in posting order, and anything posted while it runs
			// is also run before returning.
			posted.removeIndex(0).run();
		}
	}

	/** Advances the tweens by the given seconds, a frame at a time. */
	void advance(float seconds) {
		// Steps of 1/30 s, so one second is about thirty steps.
		for (float t = 0; t < seconds; t += 1 / 30f) {
			game.getController().tweenManager.a(1 / 30f);
		}
	}

	<T extends Entity> List<T> all(Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Entity entity : game.getScene().entities) {
			if (type.isInstance(entity)) {
				found.add(type.cast(entity));
			}
		}
		return found;
	}

	/** A tap at the middle of the entity, through the input processor. */
	void tap(Entity entity) {
		// Screen y runs down from the top, so an entity at y 100 with height 50 is tapped at 800 -
		// 100 - 25 = 675.
		Gdx.input.getInputProcessor().touchDown((int) (entity.x + entity.width / 2),
				(int) (800 - entity.y - entity.height / 2), 0, 0);
	}

	/** A tap on the last entity added with this action. */
	void tap(String action) {
		List<Entity> entities = all(Entity.class);
		// Searching from the end picks the most recently added entity with this listener; if none
		// has it, the test fails.
		for (int i = entities.size() - 1; i >= 0; i--) {
			if (action.equals(entities.get(i).listener)) {
				tap(entities.get(i));
				return;
			}
		}
		throw new AssertionError("nothing to tap for " + action);
	}
}
