package com.engine.core.sprite;

import com.engine.core.ui.Entity;

/** An entity that shows something and that a tap can reach. */
public class Sprite extends Entity {
}
