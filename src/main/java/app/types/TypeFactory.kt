/*
 * Builds type substitutions that map a type constructor to a type projection: get on a type looks
 * up that type's constructor through buildType, which each subclass supplies. The companion picks
 * between a substitution keyed by constructor and an index-based one, depending on whether the
 * last type parameter is captured from an outer declaration.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.types.IndexedParametersSubstitution
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution

abstract class TypeFactory : TypeSubstitution() {

    companion object {
        fun create(
            originalTypeVariables: Map<TypeConstructor, TypeProjection>,
            isErrorTypeAllowed: Boolean = false
        ): TypeFactory {
            return ConstructorMapSubstitution(originalTypeVariables, isErrorTypeAllowed)
        }

        fun createSubstitution(
            typeConstructor: TypeConstructor,
            arguments: List<TypeProjection>,
        ): TypeSubstitution {
            val parameters = typeConstructor.parameters
            // When the last of the parameters is captured, arguments are matched to
            // parameters by position.
            return if (parameters.lastOrNull()?.isCapturedFromOuterDeclaration == true) {
                // zip stops at the shorter list, so with three parameters and two arguments only
                // the first two parameters get entries.
                val parameterMarkers = parameters.map { it.typeConstructor }
                val map = parameterMarkers.zip(arguments).toMap()
                create(map)
            } else {
                // Otherwise parameters and arguments are handed over as parallel arrays, paired by
                // index.
                val parameterArray = parameters.toTypedArray()
                val argumentArray = arguments.toTypedArray()
                IndexedParametersSubstitution(parameterArray, argumentArray, false)
            }
        }

        /**
         * Uses the type's own constructor and argument list.
         */
        fun createFromType(type: KotlinType): TypeSubstitution =
            createSubstitution(type.constructor, type.arguments)
    }

    /**
     * Only the constructor of type is consulted; its arguments play no part in the lookup.
     */
    override fun get(type: KotlinType): TypeProjection? = buildType(type.constructor)

    abstract fun buildType(typeConstructor: TypeConstructor): TypeProjection?

}
