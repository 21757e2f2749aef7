/*
 * Wraps one fixed class id as a function object, so that any ClassFinder passed in can be queried
 * for it.
 */
package app.lookup

import finders.ClassFinder
import kotlin.reflect.jvm.internal.impl.name.ClassId
import sources.ClassSource

/**
 * 内建类查找：以 ClassSource.FROM_BUILTINS 调用 ClassFinder.findClass，查找 classId 对应的类。
 */
class BuiltinsLookup(private val classId: ClassId) : (ClassFinder) -> Any? {
    override fun invoke(finder: ClassFinder): Any? {
        // Returns the finder's result unchanged and caches nothing, so each call queries the
        // finder again.
        return finder.findClass(classId, ClassSource.FROM_BUILTINS)
    }
}
