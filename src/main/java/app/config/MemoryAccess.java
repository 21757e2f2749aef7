/*
 * Gives access to the libcore.io.Memory class; SIZE is always 0.
 */
package app.config;

import libcore.io.Memory;

public final class MemoryAccess {
    public static final int SIZE;

    static {
        SIZE = 0;
        Class<Memory> memoryClass = Memory.class;
    }

    public static Class<?> memoryClass() {
        return Memory.class;
    }
}
