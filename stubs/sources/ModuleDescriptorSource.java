// Stands in for a component factory of a library merged by R8 that the merged lib copy
// app.module.ModuleRecordAdapter implements (not identified among the served ones).
package sources;

import components.DependencyResolver;

public interface ModuleDescriptorSource {
    Object provideDependency(DependencyResolver dependencyResolver);
}
