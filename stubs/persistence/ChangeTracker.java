// Stands in for Room's InvalidationTracker as the merged ActionRunner names it: its initialized flag
// and observed-table state are internal to the served room-runtime.
package persistence;

public class ChangeTracker {
    public boolean initialized;
    public TableState tableState;

    public static class TableState {
        public boolean[] flags;
        public boolean needsSync;
    }
}
