// Stands in for the JSON readers of a library merged by R8 that the merged lib copy
// app.module.ModuleRecordAdapter implements; it reads one binary image entry (not identified among the served ones).
package tasks;

import android.util.JsonReader;

import java.io.IOException;

public interface ValueReader {
    Object readMemoryRegion(JsonReader reader) throws IOException;

    /** A continuation of Play services tasks, its result already known. */
    com.google.android.gms.tasks.Task<Boolean> immediateTrue(Void ignored);
}
