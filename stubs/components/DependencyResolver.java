// Stands in for a component container of a library merged by R8 that the merged lib copy
// app.module.ModuleRecordAdapter asks for a dependency (not identified among the served ones).
package components;

public interface DependencyResolver {
    <T> T get(Class<T> type);
}
