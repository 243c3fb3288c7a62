/*
 * Owns every shared service and the stage, builds them in create and runs each frame. create makes
 * the data first, then the objects that read it, then the actions that register themselves with
 * the renderer, and starts the scene last. render advances the scene's tweenManager by the frame
 * time before drawing, so each frame shows that moment's values.
 */
package com.game.scene;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.engine.core.Player;
import com.engine.core.Records;
import com.engine.core.Sounds;
import com.engine.core.Stage;
import com.engine.core.TextureAtlas;
import com.engine.core.data.Store;
import com.engine.core.render.ScreenRenderer;
import com.engine.core.services.PlatformServices;
import com.engine.core.sprite.SpriteLayer;
import com.game.app.GameListener;
import com.game.scene.logic.action.*;

/** The game: its data, its scene and actions, run by libGDX on the render thread. */
public class Game extends ApplicationAdapter {
	private final PlatformServices services;
	private final Stage stage = new Stage();
	/**
	 * Made with the fields so actions can register with it during create; here it only stores the
	 * game.
	 */
	private final ScreenRenderer renderer = new ScreenRenderer(this);
	private Store store;
	private Player player;
	private Records records;
	private Sounds sounds;
	private TextureAtlas atlas;
	private SpriteLayer effects;
	private GameScene controller;
	private UncoverAction animations;

	public Game(PlatformServices services) {
		this.services = services;
	}

	@Override
	public void create() {
		store = new Store();
		// Player, Records and Sounds share the one settings object, so a save by any of them
		// writes what all of them changed.
		player = new Player(store.get(1));
		records = new Records(store.get(1));
		sounds = new Sounds(store.get(1));
		// The atlas takes sounds, so sounds must be made first.
		atlas = new TextureAtlas(sounds);
		effects = new SpriteLayer();
		controller = new GameScene(this);
		animations = new UncoverAction(this);
		// The results are not kept: each constructor registers its action with the renderer by
		// name, and that map holds it.
		new NewGameAction(this);
		new TutorialAction(this);
		new UpdateAction(this);
		new InstallAction(this);
		new SaveOptionsAction(this);
		new MainMenuAction(this);
		new ExitAction(this);
		new ToggleAction(this);
		new RecordsAction(this);
		new ShareAction(this);
		// Runs last so every action is registered before the first screen can be tapped.
		controller.create();
	}

	@Override
	public void render() {
		controller.tweenManager.a(Gdx.graphics.getDeltaTime());
		renderer.draw();
	}

	@Override
	public void dispose() {
		controller.dispose();
	}

	public PlatformServices getServices() {
		return services;
	}

	public GameListener getPlatform() {
		return services.platform;
	}

	public ScreenRenderer getRenderer() {
		return renderer;
	}

	public Stage getScene() {
		return stage;
	}

	public GameScene getController() {
		return controller;
	}

	public UncoverAction getAnimations() {
		return animations;
	}

	public Store getStore() {
		return store;
	}

	public Player getPlayer() {
		return player;
	}

	public Records getRecords() {
		return records;
	}

	public Sounds getSounds() {
		return sounds;
	}

	public TextureAtlas getAtlas() {
		return atlas;
	}

	public SpriteLayer getEffectLayer() {
		return effects;
	}
}
