// Stands in for a component of a library merged by R8 that the merged lib copy
// app.module.ModuleRecordAdapter builds from a dependency (not identified among the served ones).
package providers;

import dependencies.Dependency;

public final class DependencyProvider {
    public final Dependency dependency;

    public DependencyProvider(Dependency dependency) {
        this.dependency = dependency;
    }
}
