// Stands in for the flag keys of a library merged by R8 that the merged lib copy
// app.module.ModuleRecordAdapter reads (not identified among the served ones).
package flags;

public final class TypedKeys {
    public static final TypedKey<Long> longKey = new TypedKey<>("longKey");

    private TypedKeys() {
    }
}
