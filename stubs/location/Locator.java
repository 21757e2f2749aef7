// Stands in for a type of a library merged by R8 that a constructor of the merged lib copy
// app.module.ModuleRecordAdapter takes and ignores (not identified among the served ones).
package location;

public interface Locator {
}
