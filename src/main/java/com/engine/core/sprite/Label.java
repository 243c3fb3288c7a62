/*
 * A text sprite drawn in black with the default font, sized by fontSize and scaleX.
 */
package com.engine.core.sprite;

import com.badlogic.gdx.graphics.Color;
import com.engine.core.render.ScreenRenderer;

/** A line of text; x, y is the top left of the text, as the fonts draw it. */
public class Label extends Sprite {
	public String text = "";
	public boolean centered;
	public float fontSize = 24;

	public void setup(int x, int y, int width, int height, String text) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.text = text;
	}

	@Override
	public void draw(ScreenRenderer renderer) {
		// The default fontSize 24 at scaleX 1 gives font scale 24 / 15 = 1.6.
		renderer.text(text, ScreenRenderer.FONT, Color.BLACK, x, y, width, centered, fontSize / 15 * scaleX, this);
	}
}
