/*
 * Typed view of one key in a Preferences object's SharedPreferences. get reads the raw value
 * through getAll inside FaultBarrier.get and falls back to the default when the key is missing.
 * accept picks a writer from SETTERS by the value's runtime class, and remove deletes the key.
 * Every write uses apply, so disk persistence is asynchronous.
 */
package com.samsung.scsp.common;

import com.samsung.scsp.error.FaultBarrier;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class PreferenceItem<T> implements Supplier<T>, Consumer<T> {

    /**
     * Matching uses isInstance, so any Set implementation uses the Set entry. The six key types
     * are disjoint, so at most one entry matches and HashMap order does not matter.
     */
    private static final Map<Class<?>, BiConsumer<PreferenceItem<?>, Object>> SETTERS = new HashMap<>();

    static {
        SETTERS.put(Boolean.class, PreferenceItem::saveBoolean);
        SETTERS.put(Float.class, PreferenceItem::saveFloat);
        SETTERS.put(Integer.class, PreferenceItem::saveInt);
        SETTERS.put(Long.class, PreferenceItem::saveLong);
        SETTERS.put(String.class, PreferenceItem::saveString);
        SETTERS.put(Set.class, PreferenceItem::saveStringSet);
    }

    private final Preferences preferences;
    private final String name;
    private final T defaultValue;

    private static void saveStringSet(PreferenceItem<?> item, Object value) {
        item.preferences.sharedPreferences.edit().putStringSet(item.name, (Set<String>) value).apply();
    }

    private static void saveString(PreferenceItem<?> item, Object value) {
        item.preferences.sharedPreferences.edit().putString(item.name, (String) value).apply();
    }

    private static void saveBoolean(PreferenceItem<?> item, Object value) {
        item.preferences.sharedPreferences.edit().putBoolean(item.name, (Boolean) value).apply();
    }

    private static void saveInt(PreferenceItem<?> item, Object value) {
        item.preferences.sharedPreferences.edit().putInt(item.name, (Integer) value).apply();
    }

    private static void saveLong(PreferenceItem<?> item, Object value) {
        item.preferences.sharedPreferences.edit().putLong(item.name, (Long) value).apply();
    }

    private static void saveFloat(PreferenceItem<?> item, Object value) {
        item.preferences.sharedPreferences.edit().putFloat(item.name, (Float) value).apply();
    }

    public PreferenceItem(Preferences preferences, String name, T defaultValue) {
        this.preferences = preferences;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public void accept(T value) {
        // A null value, or one of an unsupported type such as Double, matches no entry and nothing
        // is written.
        SETTERS.entrySet().stream()
                .filter(m -> m.getKey().isInstance(value))
                .findAny()
                .ifPresent(m -> m.getValue().accept(this, value));
    }

    @Override
    public T get() {
        return FaultBarrier.get(this::lookupValue, defaultValue).obj;
    }

    @SuppressWarnings("unchecked")
    private T lookupValue() {
        // Because getAll returns the raw stored object, the cast is unchecked and the stored type
        // must match T. A mismatch shows up as ClassCastException where the caller uses the value.
        Object retVal = preferences.sharedPreferences.getAll().get(name);
        return retVal == null ? defaultValue : (T) retVal;
    }

    public void remove() {
        // After removal, get returns defaultValue again.
        preferences.sharedPreferences.edit().remove(name).apply();
    }
}
