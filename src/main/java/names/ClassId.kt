// kotlin-reflect's ClassId under the name the code uses.
package names

typealias ClassId = kotlin.reflect.jvm.internal.impl.name.ClassId
