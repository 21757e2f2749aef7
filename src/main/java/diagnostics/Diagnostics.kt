// kotlin-reflect's Jsr305Settings under the name the code uses: its global, migration and
// per-annotation report levels, each labelled by its description.
package diagnostics

import kotlin.reflect.jvm.internal.impl.load.java.Jsr305Settings
import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel

typealias Diagnostics = Jsr305Settings

val Jsr305Settings.primary: ReportLevel get() = globalLevel

val Jsr305Settings.migration: ReportLevel? get() = migrationLevel

val Jsr305Settings.tagged get() = userDefinedLevelForSpecificAnnotation

val ReportLevel.label: String get() = description
