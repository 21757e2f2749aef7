// kotlin-reflect's type substitutions under the names the code uses: DoubleNode is TypeSubstitution
// (toSimpleType is its get), MapType substitutes by a map of type constructors, ArrayType is
// IndexedParametersSubstitution.
package app.types

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.IndexedParametersSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution

typealias KotlinType = kotlin.reflect.jvm.internal.impl.types.KotlinType
typealias TypeConstructor = kotlin.reflect.jvm.internal.impl.types.TypeConstructor
typealias TypeArgument = kotlin.reflect.jvm.internal.impl.types.TypeProjection

val TypeParameterDescriptor.isCaptured: Boolean get() = isCapturedFromOuterDeclaration

abstract class DoubleNode : TypeSubstitution() {
    abstract fun toSimpleType(type: KotlinType): TypeArgument?

    override fun get(key: KotlinType): TypeArgument? = toSimpleType(key)
}

class MapType(
    private val map: Map<TypeConstructor, TypeArgument>,
    private val approximateCapturedTypes: Boolean
) : TypeFactory() {
    override fun buildType(typeConstructor: TypeConstructor): TypeArgument? = map[typeConstructor]

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun approximateCapturedTypes(): Boolean = approximateCapturedTypes
}

class ArrayType(
    parameters: Array<TypeParameterDescriptor>,
    arguments: Array<TypeArgument>,
    approximateContravariantCapturedTypes: Boolean
) : DoubleNode() {
    private val substitution = IndexedParametersSubstitution(parameters, arguments, approximateContravariantCapturedTypes)

    override fun toSimpleType(type: KotlinType): TypeArgument? = substitution.get(type)

    override fun isEmpty(): Boolean = substitution.isEmpty()
}
