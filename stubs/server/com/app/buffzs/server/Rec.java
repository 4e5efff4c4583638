package com.app.buffzs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Backend stand-in: the app's own server can't be had; this is a small working replacement.
 * One record of its in-memory state (a JSON object of seed.json or built by a handler), with typed
 * reads. Numbers arrive as Long or Double.
 */
public class Rec extends LinkedHashMap<String, Object> {

    public Rec with(String key, Object value) {
        put(key, value);
        return this;
    }

    /** A shallow copy without the given keys. */
    public Rec copy(String... drop) {
        Rec copy = new Rec();
        copy.putAll(this);
        for (String key : drop) {
            copy.remove(key);
        }
        return copy;
    }

    public String s(String key) {
        Object value = get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public long l(String key) {
        return num(get(key));
    }

    public int i(String key) {
        return (int) l(key);
    }

    public boolean b(String key) {
        return Boolean.TRUE.equals(get(key));
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> list(String key) {
        Object value = get(key);
        return value instanceof List ? (List<T>) value : new ArrayList<T>();
    }

    /** A number, or a string holding one, as a long; anything else is 0. */
    public static long num(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return (long) Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
