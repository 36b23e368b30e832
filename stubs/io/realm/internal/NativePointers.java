package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the Realm stand-in: the "native pointers" the model proxies pass around are keys of the
 * Java objects they stand for.
 */
final class NativePointers {
    private static final Map<Long, Object> OBJECTS = new HashMap<>();
    private static long next = 1;

    private NativePointers() {
    }

    static synchronized long register(Object object) {
        // Pointers here count up from 1 and are not the native memory addresses Realm uses.
        long pointer = next++;
        OBJECTS.put(pointer, object);
        return pointer;
    }

    @SuppressWarnings("unchecked")
    static synchronized <T> T get(long pointer) {
        Object object = OBJECTS.get(pointer);
        if (object == null) throw new IllegalStateException("No object at pointer " + pointer);
        return (T) object;
    }

    static synchronized void release(long pointer) {
        OBJECTS.remove(pointer);
    }
}
