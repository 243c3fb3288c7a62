/*
 * Wraps a Properties map with string, long and store helpers used by the settings and string
 * files.
 */
package com.engine.core.data;

import java.util.Properties;

/** Values by key. */
public class Record {
	protected final Properties values = new Properties();

	/** The value, or the key itself where there is none. */
	public String getString(String key) {
		// The fallback makes a missing string key show as its own name, such as "Sound".
		return values.getProperty(key, key);
	}

	public Long getLong(String key) {
		String value = values.getProperty(key);
		// Absent keys give null; a non-numeric value throws NumberFormatException.
		return value == null ? null : Long.valueOf(value);
	}

	public void put(String key, Object value) {
		values.setProperty(key, String.valueOf(value));
	}
}
