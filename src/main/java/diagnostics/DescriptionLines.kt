package diagnostics

/**
 * Builds the description lines of the captured [Diagnostics] object
 */
internal class DescriptionLines(val diagnostics: Diagnostics) : () -> Array<String> {
    override fun invoke(): Array<String> {
        // Order is fixed: primary label, then the optional migration line, then one "@tag:label"
        // per tagged entry.
        return buildList {
            add(diagnostics.primary.label)
            diagnostics.migration?.let {
                add("under-migration:" + it.label)
            }
            diagnostics.tagged.forEach { (tag, property) ->
                add("@$tag:${property.label}")
            }
        }.toTypedArray()
    }
}
