/*
 * Wraps an OrthographicCamera in an Entity so it can sit on the stage; the renderer reads camera
 * directly.
 */
package com.engine.core.ui;

import com.badlogic.gdx.graphics.OrthographicCamera;

/** The camera, on the stage with the rest. */
public class GameCamera extends Entity {
	public final OrthographicCamera camera = new OrthographicCamera();

	public void setToOrtho(boolean yDown, float width, float height) {
		// With yDown false the origin is the bottom left, as in a 480 by 800 view.
		camera.setToOrtho(yDown, width, height);
	}
}
