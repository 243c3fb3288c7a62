/*
 * Lays a local properties file over a bundled asset. load reads the defaults, then the overrides,
 * and save writes the merged values back to the local file.
 */
package com.engine.core.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

/** A properties file of the assets, with the values saved to a local file (if named) over it. */
public class PropertyFile extends Record {
	private final String local;

	public PropertyFile(String asset, String local) {
		this.local = local;
		load(asset);
	}

	public void load(String asset) {
		// Clearing first drops stale keys; a key in both files takes the local value because the
		// local file is read second.
		values.clear();
		read(Gdx.files.internal(asset));
		if (local != null && Gdx.files.local(local).exists()) {
			read(Gdx.files.local(local));
		}
	}

	private void read(FileHandle file) {
		try (Reader reader = file.reader("UTF-8")) {
			values.load(reader);
		} catch (IOException e) {
			// IO failures surface as the unchecked GdxRuntimeException, so callers need no catch.
			throw new GdxRuntimeException(e);
		}
	}

	public void save() {
		// false means overwrite, so the file holds the full merged set, asset defaults included.
		try (Writer writer = Gdx.files.local(local).writer(false, "UTF-8")) {
			values.store(writer, null);
		} catch (IOException e) {
			throw new GdxRuntimeException(e);
		}
	}
}
