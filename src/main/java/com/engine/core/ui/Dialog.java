/*
 * A panel drawn as picture 7 behind its text.
 */
package com.engine.core.ui;

import com.badlogic.gdx.graphics.Color;
import com.engine.core.render.ScreenRenderer;
import com.engine.core.sprite.Label;

/** A panel with text; x, y is its bottom left corner. */
public class Dialog extends Label {
	@Override
	public void draw(ScreenRenderer renderer) {
		renderer.draw(7, x, y, width, height, this);
		// The text starts 20 in from the left and 20 below the top edge, and wraps 40 narrower
		// than the panel.
		renderer.text(text, ScreenRenderer.FONT, Color.BLACK, x + 20, y + height - 20, width - 40, false, 1.2f, this);
	}
}
