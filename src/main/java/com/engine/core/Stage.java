/*
 * Holds the entity list that scenes fill and the renderer draws, plus a class-name-to-id table
 * applied as entities are added.
 */
package com.engine.core;

import com.engine.core.ui.Entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What the screen holds, in the order it was added; ids are given by class name. */
public class Stage {
	public final List<Entity> entities = new ArrayList<>();
	private final Map<String, Integer> ids = new HashMap<>();

	/** Entities of the class with this simple name get this id when added. */
	public void register(String className, int id) {
		ids.put(className, id);
	}

	public void add(Entity entity) {
		// Looked up on each add, so a registration affects only entities added after it;
		// unregistered classes keep the id they already had.
		entity.id = ids.getOrDefault(entity.getClass().getSimpleName(), entity.id);
		entities.add(entity);
	}

	/**
	 * Scans in add order and returns the first match, or null.
	 */
	public Entity findById(int id) {
		for (Entity entity : entities) {
			if (entity.id == id) {
				return entity;
			}
		}
		return null;
	}
}
