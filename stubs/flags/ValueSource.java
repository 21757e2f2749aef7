// Stands in for a flag-value source of a library merged by R8 that the merged lib copy
// app.module.ModuleRecordAdapter implements (not identified among the served ones).
package flags;

public interface ValueSource {
    Object currentValue();
}
