/*
 * Holds the schema as a Java list of properties, where Realm keeps it in native memory;
 * getNativePtr returns a key into an in-process object registry rather than a native address, and
 * nativeAddProperties resolves such keys in Java.
 */
package io.realm.internal;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Realm's OsSchemaInfo: the class schemas of a Realm file. */
public class OsSchemaInfo {
    private final Map<String, OsObjectSchemaInfo> objectSchemaInfos = new LinkedHashMap<>();

    public OsSchemaInfo(Collection<OsObjectSchemaInfo> objectsSchemaInfo) {
        for (OsObjectSchemaInfo info : objectsSchemaInfo) {
            objectSchemaInfos.put(info.getClassName(), info);
        }
    }

    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        OsObjectSchemaInfo info = objectSchemaInfos.get(className);
        if (info == null) throw new IllegalArgumentException("Class '" + className + "' is not in the schema.");
        return info;
    }
}
