// Stands in for the class finder of a Kotlin reflection runtime (no served library holds one that
// takes a ClassSource): finds the class of a ClassId from the given source.
package finders

import kotlin.reflect.jvm.internal.impl.name.ClassId
import sources.ClassSource

interface ClassFinder {
    fun findClass(classId: ClassId, source: ClassSource): Any?
}
