// Stands in for a typed flag key of a library merged by R8 that the merged lib copy
// app.module.ModuleRecordAdapter reads (not identified among the served ones).
package flags;

public final class TypedKey<T> {
    public final String name;

    public TypedKey(String name) {
        this.name = name;
    }
}
