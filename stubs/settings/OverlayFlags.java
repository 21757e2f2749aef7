// Stands in for the flags of a library merged by R8 that the merged lib copy
// app.module.ModuleRecordAdapter reads (not identified among the served ones).
package settings;

public final class OverlayFlags {
}
