/*
 * Hands out a fixed pool of 108 effect sprites in order and draws those handed out since the last
 * reset.
 */
package com.engine.core.sprite;

import com.engine.core.render.ScreenRenderer;

/** A pool of effect sprites, drawn above the board. */
public class SpriteLayer extends Sprite {
	private final EffectSprite[] sprites = new EffectSprite[108];
	private int used;

	public SpriteLayer() {
		layer = 100;
		for (int i = 0; i < sprites.length; i++) {
			sprites[i] = new EffectSprite();
		}
		reset();
	}

	/** The next free sprite, hidden, at x, y; null when all are taken. */
	public EffectSprite obtain(float x, float y, float scale, int type) {
		if (used == sprites.length) {
			return null;
		}
		// used only grows until reset, so a sprite taken once is drawn every frame until then.
		// obtain leaves active false after a reset, so the sprite shows only once something sets
		// it.
		EffectSprite sprite = sprites[used++];
		sprite.x = x;
		sprite.y = y;
		sprite.scaleX = sprite.scaleY = scale;
		sprite.alpha = 1;
		return sprite;
	}

	public void reset() {
		// Every sprite is made inactive so reuse starts hidden.
		used = 0;
		for (EffectSprite sprite : sprites) {
			sprite.active = false;
		}
	}

	@Override
	public void draw(ScreenRenderer renderer) {
		for (int i = 0; i < used; i++) {
			sprites[i].draw(renderer);
		}
	}
}
