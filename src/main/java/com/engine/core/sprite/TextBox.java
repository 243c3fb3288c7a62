package com.engine.core.sprite;

/** A label that UncoverAction sizes and centres. */
public class TextBox extends Label {
}
