/*
 * Adds two public fields to Label for other code; drawing stays Label's.
 */
package com.engine.core.ui;

import com.engine.core.sprite.Label;

/** The score label; step and running are kept as its maker sets them: it does not count by itself. */
public class TimerLabel extends Label {
	public float step;
	public boolean running;
}
