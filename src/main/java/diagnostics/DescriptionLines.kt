/*
 * Produces a string array describing the Jsr305Settings: the global level first, then the
 * migration level only if set, then one "@tag:level" entry per annotation override in map
 * iteration order.
 */
package diagnostics

import kotlin.reflect.jvm.internal.impl.load.java.Jsr305Settings

/**
 * Builds the description lines of the captured [Jsr305Settings] object
 */
internal class DescriptionLines(val diagnostics: Jsr305Settings) : () -> Array<String> {
    override fun invoke(): Array<String> {
        return buildList {
            add(diagnostics.globalLevel.description)
            diagnostics.migrationLevel?.let {
                add("under-migration:" + it.description)
            }
            diagnostics.userDefinedLevelForSpecificAnnotation.forEach { (tag, property) ->
                add("@$tag:${property.description}")
            }
        }.toTypedArray()
    }
}
