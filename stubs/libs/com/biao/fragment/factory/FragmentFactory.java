// A small working replacement for the com.biao fragment factory library, written for this project.
package com.biao.fragment.factory;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment creators by name. A name with no creator of its own gets the default creator.
 */
public final class FragmentFactory {
    private static final Map<String, FragmentCreator> CREATORS = new HashMap<>();
    private static FragmentCreator defaultCreator;

    private FragmentFactory() {
    }

    public static void setDefault(FragmentCreator creator) {
        defaultCreator = creator;
    }

    public static void register(String name, FragmentCreator creator) {
        synchronized (CREATORS) {
            CREATORS.put(name, creator);
        }
    }

    /**
     * Throws IllegalArgumentException when the name is unknown and no default is set.
     */
    public static FragmentCreator get(String name) {
        FragmentCreator creator;
        synchronized (CREATORS) {
            creator = CREATORS.get(name);
        }
        if (creator == null) {
            creator = defaultCreator;
        }
        if (creator == null) {
            throw new IllegalArgumentException("No fragment creator for " + name);
        }
        return creator;
    }
}
