// Stands in for the class sources of a Kotlin reflection runtime (no served library holds it).
package sources

enum class ClassSource {
    FROM_BUILTINS
}
