package com.engine.core.ui;

import com.engine.core.sprite.Label;

/** The score label: a label that could count on by step while running. */
public class TimerLabel extends Label {
	public float step;
	public boolean running;
}
