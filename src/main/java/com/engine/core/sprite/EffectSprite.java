/*
 * A pooled burst that draws picture 6 only while active.
 */
package com.engine.core.sprite;

import com.engine.core.render.ScreenRenderer;

/** The burst where a tile goes: 200 x 90 at scale 100, centred at x + 100, y + 45. */
public class EffectSprite extends Sprite {
	public int depth;

	@Override
	public void draw(ScreenRenderer renderer) {
		if (active) {
			// 99 plus half of 2 and 44.55 plus half of 0.9 put the centre at x + 100, y + 45, and
			// the scale grows the quad from there.
			renderer.draw(6, x + 99, y + 44.55f, 2, 0.9f, this);
		}
	}
}
