// Stands in for a descriptor renderer of a library merged by R8 that the merged lib copy
// app.module.ModuleRecordAdapter implements (not identified among the served ones).
package components;

import descriptors.Descriptor;

public interface TypeRenderer {
    String describeType(Descriptor descriptor);

    String renderName(Descriptor descriptor);

    Object getDefault(Descriptor descriptor);
}
