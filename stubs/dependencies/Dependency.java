// Stands in for a dependency type of a library merged by R8 that the merged lib copy
// app.module.ModuleRecordAdapter asks for (not identified among the served ones).
package dependencies;

public interface Dependency {
}
