/*
 * Base of everything on the stage, with public position, look and tap fields that the two
 * number-keyed accessors read and write.
 */
package com.engine.core.ui;

import com.engine.core.render.ScreenRenderer;

/**
 * Anything on the stage: where it is, how it shows and the action that a tap on it runs. Its
 * tween types: 0 alpha, 1 x, 2 y, 3 rotation, 4 scale, 5 active, 6 visible.
 */
public class Entity implements a.a.c {
	public float x, y, width, height, alpha = 1, rotation, scaleX = 1, scaleY = 1;
	public int layer, id;
	public boolean visible = true, active = true;
	/** The name of the action that a tap on it runs, or null. */
	public String listener;

	public String getName() {
		return listener;
	}

	public boolean hit(float atX, float atY) {
		// A half-open box: with x 10 and width 100, atX 10 hits and 110 misses; hidden entities
		// and those without an action never hit.
		return visible && listener != null && atX >= x && atX < x + width && atY >= y && atY < y + height;
	}

	public void draw(ScreenRenderer renderer) {
	}

	@Override
	public float a(int type) {
		switch (type) {
		case 0: return alpha;
		case 1: return x;
		case 2: return y;
		case 3: return rotation;
		// Only scaleX is reported, while setting writes both axes.
		case 4: return scaleX;
		case 5: return active ? 1 : 0;
		// Type 6 and any unknown type map to visible; booleans read as 1 or 0, and any nonzero
		// value sets them.
		default: return visible ? 1 : 0;
		}
	}

	@Override
	public void a(int type, float value) {
		switch (type) {
		case 0: alpha = value; break;
		case 1: x = value; break;
		case 2: y = value; break;
		case 3: rotation = value; break;
		case 4: scaleX = scaleY = value; break;
		case 5: active = value != 0; break;
		default: visible = value != 0;
		}
	}
}
