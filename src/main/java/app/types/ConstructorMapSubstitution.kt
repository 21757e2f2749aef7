// kotlin-reflect's substitution by a map of type constructors (an anonymous class there), as
// TypeFactory.create makes it.
package app.types

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

class ConstructorMapSubstitution(
    private val map: Map<TypeConstructor, TypeProjection>,
    private val approximateCapturedTypes: Boolean
) : TypeFactory() {
    override fun buildType(typeConstructor: TypeConstructor): TypeProjection? = map[typeConstructor]

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun approximateCapturedTypes(): Boolean = approximateCapturedTypes
}
