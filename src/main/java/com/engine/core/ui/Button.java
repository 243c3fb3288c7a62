/*
 * A Tile that draws either as its tile picture or as a button picture with centred white text.
 */
package com.engine.core.ui;

import com.badlogic.gdx.graphics.Color;
import com.engine.core.render.ScreenRenderer;
import com.engine.core.sprite.Tile;

/** A button with its word; a board cell is a button that shows as its tile. */
public class Button extends Tile {
	public String text;
	private int picture;

	public void setup(String action, int x, int y, int width, int height, String text) {
		listener = action;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.text = text;
	}

	/** A button drawn with the given picture. */
	public void setup(String action, int x, int y, int width, int height, String text, String style, int picture) {
		setup(action, x, y, width, height, text);
		this.picture = picture;
	}

	@Override
	public void draw(ScreenRenderer renderer) {
		// A board cell has no key and a positive value, so it draws its tile picture. Options
		// carry a key and always look like buttons, and so does any value of 0.
		if (key == null && getValue() > 0) {
			super.draw(renderer);
			return;
		}
		// picture stays 0 unless the eight-argument setup set it; the text's top sits 10 above the
		// middle so the line lands near the centre.
		renderer.draw(picture, x, y, width, height, this);
		renderer.text(text, ScreenRenderer.FONT, Color.WHITE, x, y + height / 2 + 10, width, true, 1.3f, this);
	}
}
