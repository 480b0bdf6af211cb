package com.lorlador.lorlador.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * A simple hash map to keep track of which pathway a class was presented on
 **/
public final class PathwayHelper {

    /**
     * Static map shared by the whole process, holding one pathway per class. The last set() for a
     * class wins.
     */
    private static final Map<Class<?>, String> map = new HashMap<>();

    public static String get(Class<?> fragmentClass) {
        String pathway = map.get(fragmentClass);
        // Unrecorded classes give "" rather than null.
        return pathway != null ? pathway : "";
    }

    public static void set(Class<?> fragmentClass, String pathway) {
        // Passing null clears the class's entry.
        if (pathway != null) {
            map.put(fragmentClass, pathway);
        } else {
            map.remove(fragmentClass);
        }
    }

}
