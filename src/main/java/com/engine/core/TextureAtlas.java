/*
 * Loads each numbered picture on its first request and returns the same region on every later
 * call; its callback method turns a number into a sound.
 */
package com.engine.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.IntMap;

/**
 * The pictures by id (pictures/ID.png), loaded when first drawn. As a timeline step, it plays
 * the sound of the step's number.
 */
public class TextureAtlas implements a.a.f {
	private final IntMap<TextureRegion> pictures = new IntMap<>();
	private final Sounds sounds;

	public TextureAtlas(Sounds sounds) {
		this.sounds = sounds;
	}

	public TextureRegion get(int id) {
		if (!pictures.containsKey(id)) {
			// Creating a Texture needs the GL context, so the first get of an id must run on the
			// render thread.
			pictures.put(id, new TextureRegion(new Texture(Gdx.files.internal("pictures/" + id + ".png"))));
		}
		return pictures.get(id);
	}

	@Override
	public void a(int type, a.a.a_2 source) {
		// The source is ignored; type picks the sound by its index in Sounds.
		sounds.play(type);
	}
}
