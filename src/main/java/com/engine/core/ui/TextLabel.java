/*
 * A centred label drawn twice, first a shadow and then the text, each with its own font and a
 * colour parsed from hex.
 */
package com.engine.core.ui;

import com.badlogic.gdx.graphics.Color;
import com.engine.core.render.ScreenRenderer;
import com.engine.core.sprite.Label;
import com.game.scene.Game;

/** A label, centred in its width, in a colour (RRGGBBAA) over a shadow in another, each with its font. */
public class TextLabel extends Label {
	private final String font, shadowFont;
	private final Color color, shadow;

	public TextLabel(int x, int y, int width, int height, String text, String font, String shadowFont,
			String color, String shadow, Game game) {
		setup(x, y, width, height, text);
		this.font = font;
		this.shadowFont = shadowFont;
		this.color = Color.valueOf(color);
		this.shadow = Color.valueOf(shadow);
	}

	@Override
	public void draw(ScreenRenderer renderer) {
		// The shadow goes first so the text covers it; it sits 2 right and 2 down, since y grows
		// upward.
		renderer.text(text, shadowFont, shadow, x + 2, y - 2, width, true, 1.6f * scaleX, this);
		renderer.text(text, font, color, x, y, width, true, 1.6f * scaleX, this);
	}
}
