/*
 * Draws one atlas picture at its texture size, or stretched over the 480 by 800 screen, and can
 * mirror it.
 */
package com.engine.core.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.engine.core.render.ScreenRenderer;
import com.engine.core.sprite.Sprite;

/** A picture of the atlas, at its own size, by its bottom left corner or its centre. */
public class Picture extends Sprite {
	public final int picture;
	public boolean centered, fullScreen, flipped;

	/**
	 * width and height stay 0 here, so hit never matches unless the maker sets them, as Intro
	 * does.
	 */
	public Picture(int x, int y, int picture) {
		this(x, y, picture, false);
	}

	public Picture(int x, int y, int picture, boolean centered) {
		this.x = x;
		this.y = y;
		this.picture = picture;
		this.centered = centered;
	}

	@Override
	public void draw(ScreenRenderer renderer) {
		TextureRegion region = renderer.picture(picture);
		// fullScreen ignores x, y and the texture size. A centred 100 by 50 picture at 240, 400
		// gets left 190 and bottom 375.
		float w = fullScreen ? 480 : region.getRegionWidth(), h = fullScreen ? 800 : region.getRegionHeight();
		float left = fullScreen ? 0 : centered ? x - w / 2 : x, bottom = fullScreen ? 0 : centered ? y - h / 2 : y;
		// Mirroring starts at the right edge and draws with a negative width.
		renderer.draw(picture, flipped ? left + w : left, bottom, flipped ? -w : w, h, this);
	}
}
