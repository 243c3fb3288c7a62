/*
 * Base of a scene that reads its scene file once and turns its sections into stage entities.
 * setAction resets the shared stage. It then lets the subclass add its own entities through
 * create, and appends the entities of the section named after the action. Subclasses supply the
 * screen-level operations that the rest of the game calls on the current scene.
 */
package com.engine.core;

import com.badlogic.gdx.Gdx;
import com.engine.core.data.Record;
import com.engine.core.ui.Button;
import com.engine.core.ui.Dialog;
import com.engine.core.ui.Entity;
import com.game.scene.Game;

import java.util.ArrayList;
import java.util.List;

/**
 * A scene: its screens and panels stand in the scene file, a section "[NAME]" each, then a line
 * an entity: "button x y w h ACTION text", "option x y w h key text value" (saves value under key)
 * or "dialog x y w h ACTION text" (ACTION - for none); texts are keys of the strings.
 */
public abstract class BaseScene {
	protected final Game game;
	public final a.a.h tweenManager = new a.a.h();
	protected String action;
	/** The scene file's text. */
	private final String sceneText;

	public BaseScene(Game game, String name, String sceneFile) {
		this.game = game;
		// Read once here; every build reparses this cached text.
		sceneText = Gdx.files.internal(sceneFile).readString("UTF-8");
	}

	/** Starts a screen: a cleared stage with the scene's own entities and those of the file. */
	public void setAction(String action) {
		this.action = action;
		tweenManager.a();
		// The open panel goes first so its entities and name don't carry into the new screen;
		// input is turned back on in case an earlier screen left it off.
		game.getRenderer().closeDialog();
		game.getRenderer().setInputEnabled(true);
		// Clearing before create puts the subclass's entities first and the file's entities after
		// them, so within one drawn layer the file's buttons draw on top and are hit first.
		game.getScene().entities.clear();
		create();
		for (Entity entity : build(action)) {
			game.getScene().add(entity);
		}
	}

	/** The entities of a section of the scene file. */
	public List<Entity> build(String section) {
		List<Entity> entities = new ArrayList<>();
		// Store.get gives the strings for any id but 1, so each text field is a key looked up in
		// the current language, and a missing key shows as the key itself.
		Record strings = game.getStore().get(3);
		boolean inSection = false;
		for (String line : sceneText.split("\n")) {
			String[] f = line.trim().split(" +");
			// A line starting with "[" switches sections: reading turns on only at the exact
			// header, such as "[MENU]" for section MENU, and off at any other header.
			if (f[0].startsWith("[")) {
				inSection = f[0].equals("[" + section + "]");
			}
			// Header, blank and short lines have fewer than seven fields and are skipped; the four
			// number fields must parse as ints or the build throws.
			if (!inSection || f.length < 7) {
				continue;
			}
			int x = Integer.parseInt(f[1]), y = Integer.parseInt(f[2]), w = Integer.parseInt(f[3]), h = Integer.parseInt(f[4]);
			String name = f[5].equals("-") ? null : f[5], text = strings.getString(f[6]);
			Entity entity;
			if (f[0].equals("dialog")) {
				Dialog dialog = new Dialog();
				dialog.setup(x, y, w, h, text);
				dialog.listener = name;
				entity = dialog;
			} else {
				// Any kind word but dialog, "button" included, lands here. An option needs an
				// eighth field, its value. For example "option 40 300 400 80 sound Sound 1" gives
				// a button with key sound, value 1, the text of Sound and the SAVE_OPTIONS action.
				Button button = new Button();
				if (f[0].equals("option")) {
					button.key = name;
					button.setValue(Integer.parseInt(f[7]));
					name = "SAVE_OPTIONS";
				}
				button.setup(name, x, y, w, h, text);
				entity = button;
			}
			// Layer 100 keeps file entities above lower-layer scene entities whenever the
			// renderer's layer count keeps them apart.
			entity.layer = 100;
			entities.add(entity);
		}
		return entities;
	}

	public abstract void create();

	public abstract void dispose();

	public abstract void onGameFinished(int score);

	public abstract boolean isMainMenu();

	public abstract void showMainMenu();

	public abstract void startNewGame();

	public abstract void showTutorial();

	public abstract void showDailyCoins();

	public abstract void showRecords();

	public abstract int getScore();
}
