// Stands in for a declaration descriptor of a library merged by R8 that the merged lib copy
// app.module.ModuleRecordAdapter takes (not identified among the served ones).
package descriptors;

public interface Descriptor {
}
