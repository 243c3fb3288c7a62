/*
 * Renders the stage with a SpriteBatch made on first use and routes taps. touchDown finds the
 * topmost hit entity in draw order and runs the GameAction registered under its listener name.
 * Panels built by toggle stay listed in panel so closeDialog removes exactly them. Entities call
 * the picture and text helpers from their own draw.
 */
package com.engine.core.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Align;
import com.engine.core.action.GameAction;
import com.engine.core.sprite.Sprite;
import com.engine.core.ui.Entity;
import com.engine.core.ui.GameCamera;
import com.game.scene.Game;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Draws the stage in layer order and hands a tap to the action of the top entity under it; an
 * action name that no GameAction has goes to "-", which toggles the panel of that name.
 */
public class ScreenRenderer extends InputAdapter {
	public static final String FONT = "packedimages/arial.fnt";
	private final Game game;
	private final Map<String, GameAction> actions = new HashMap<>();
	private final Map<String, BitmapFont> fonts = new HashMap<>();
	private GameCamera camera;
	private SpriteBatch batch;
	/**
	 * With 1, every entity shares one draw slot, so order is just stage order.
	 */
	private int layers = 1;
	private boolean inputEnabled = true;
	/**
	 * Name of the open panel, null when none; panel holds its entities.
	 */
	private String open;
	private List<Entity> panel = new ArrayList<>();

	public ScreenRenderer(Game game) {
		this.game = game;
	}

	public void register(String name, GameAction action) {
		actions.put(name, action);
	}

	/** Mode 0, the only one: the whole stage is drawn each frame. */
	public void setMode(int mode) {
	}

	/** Layers from count on are drawn with the top one. */
	public void setLayerCount(int count) {
		layers = count;
	}

	public void setCamera(GameCamera camera) {
		this.camera = camera;
	}

	public void setInputEnabled(boolean enabled) {
		inputEnabled = enabled;
	}

	/** A timeline step that lets taps through again. */
	public a.a.f inputEnabler() {
		return (type, source) -> inputEnabled = true;
	}

	/** Shows the panel of the scene file with this name, or hides it when it is open. */
	public void toggle(String name) {
		// Read before closeDialog clears open. Toggling the open name closes it; toggling another
		// name closes the current panel and opens the new one.
		boolean wasOpen = name.equals(open);
		closeDialog();
		if (!wasOpen) {
			open = name;
			// Panel entities go at the end of the stage, above entities in the same clamped layer.
			panel = game.getController().build(name);
			panel.forEach(game.getScene()::add);
		}
	}

	public void closeDialog() {
		// Entity does not override equals, so only these exact objects are removed.
		game.getScene().entities.removeAll(panel);
		panel.clear();
		open = null;
	}

	private List<Entity> ordered() {
		List<Entity> entities = new ArrayList<>(game.getScene().entities);
		// Layers at or above layers - 1 share the top slot, and List.sort is stable, so ties keep
		// stage order. With 3, layers 0 and 1 stay apart and 100 sorts with 2.
		entities.sort(Comparator.comparingInt(entity -> Math.min(entity.layer, layers - 1)));
		return entities;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// With input off or no camera yet, taps are ignored and reported as unhandled.
		if (!inputEnabled || camera == null) {
			return false;
		}
		// Unprojecting turns screen pixels, y down from the top, into world coordinates.
		Vector3 at = camera.camera.unproject(new Vector3(screenX, screenY, 0));
		List<Entity> entities = ordered();
		// Walks from the last drawn, so the entity on top wins and only one action runs per tap.
		for (int i = entities.size() - 1; i >= 0; i--) {
			Entity entity = entities.get(i);
			if (entity.hit(at.x, at.y)) {
				// A listener with no registered action falls back to the "-" action, which gets
				// the tapped entity.
				actions.getOrDefault(entity.listener, actions.get("-")).perform((Sprite) entity);
				return true;
			}
		}
		return false;
	}

	public void draw() {
		// Made on the first draw, on the render thread where the GL context exists.
		if (batch == null) {
			batch = new SpriteBatch();
		}
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// setCamera must have been called before the first draw.
		camera.camera.update();
		batch.setProjectionMatrix(camera.camera.combined);
		batch.begin();
		for (Entity entity : ordered()) {
			if (entity.visible) {
				entity.draw(this);
			}
		}
		batch.end();
	}

	public TextureRegion picture(int id) {
		return game.getAtlas().get(id);
	}

	/** Draws a picture in w x h from x, y, with the entity's alpha, scale and rotation about its centre. */
	public void draw(int picture, float x, float y, float w, float h, Entity entity) {
		batch.setColor(1, 1, 1, entity.alpha);
		// Origin at w/2, h/2 so scaling and rotation keep the quad's centre.
		batch.draw(picture(picture), x, y, w / 2, h / 2, w, h, entity.scaleX, entity.scaleY, entity.rotation);
	}

	/** Draws text from its top left (or centred in width), wrapped to width. */
	public void text(String text, String font, Color color, float x, float y, float width, boolean centered,
			float scale, Entity entity) {
		BitmapFont bitmapFont = fonts.computeIfAbsent(font, name -> new BitmapFont(Gdx.files.internal(name)));
		// The scale is set on the font shared by every user of this file, so each call must set it
		// again.
		bitmapFont.getData().setScale(scale);
		// The entity's alpha fades its text with it.
		bitmapFont.setColor(color.r, color.g, color.b, color.a * entity.alpha);
		bitmapFont.draw(batch, text, x, y, width, centered ? Align.center : Align.left, true);
	}
}
