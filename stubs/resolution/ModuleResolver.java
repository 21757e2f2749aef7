// Stands in for a type checker callback of a library merged by R8 that the merged lib copy
// app.module.ModuleRecordAdapter implements (not identified among the served ones).
package resolution;

import java.util.Collection;

import descriptors.Descriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public interface ModuleResolver {
    KotlinType approximate(KotlinType type);

    KotlinType createIntersection(Collection<KotlinType> types);

    void report(KotlinType type, Descriptor descriptor);
}
