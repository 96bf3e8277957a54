// Stand-in for Minecraft 1.21.11 with NeoForge (the host of the mod), not the real class.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

/** Entries by id in the order they were registered; an unknown id gives the default entry. */
public class DefaultedRegistry<T> implements Iterable<T> {
    private final Identifier defaultKey;
    private final Map<Identifier, T> byKey = new LinkedHashMap<>();
    private final Map<T, Identifier> keys = new LinkedHashMap<>();

    public DefaultedRegistry(String defaultKey) {
        this.defaultKey = Identifier.parse(defaultKey);
    }

    public T register(String id, T value) {
        Identifier key = Identifier.parse(id);
        // A repeated id overwrites the old entry here. The game's registry throws.
        byKey.put(key, value);
        keys.put(value, key);
        return value;
    }

    public Identifier getKey(T value) { return keys.get(value); }

    public T getValue(Identifier id) {
        T value = byKey.get(id);
        return value != null ? value : byKey.get(defaultKey);
    }

    @Override
    public Iterator<T> iterator() { return byKey.values().iterator(); }
}
