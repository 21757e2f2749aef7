package app.types

abstract class TypeFactory : DoubleNode() {

    companion object {
        fun create(
            originalTypeVariables: Map<TypeConstructor, TypeArgument>,
            isErrorTypeAllowed: Boolean = false
        ): TypeFactory {
            return MapType(originalTypeVariables, isErrorTypeAllowed)
        }

        fun createSubstitution(
            typeConstructor: TypeConstructor,
            arguments: List<TypeArgument>,
        ): DoubleNode {
            val parameters = typeConstructor.parameters
            // When the last of the parameters is captured, arguments are matched to
            // parameters by position.
            return if (parameters.lastOrNull()?.isCaptured == true) {
                val typeParameters = typeConstructor.parameters
                val parameterMarkers = typeParameters.map { it.typeConstructor }
                val parameterTypeArguments = arguments
                // zip stops at the shorter list, so extra parameters or arguments are dropped.
                val map = parameterMarkers.zip(parameterTypeArguments).toMap()
                create(map)
            } else {
                val parameterArray = parameters.toTypedArray()
                val argumentArray = arguments.toTypedArray()
                // Parameters and arguments become parallel arrays, and their lengths are not
                // checked here.
                ArrayType(parameterArray, argumentArray, false)
            }
        }

        fun createFromType(type: KotlinType): DoubleNode =
            createSubstitution(type.constructor, type.arguments)
    }

    /**
     * Only the type's constructor is looked up, so its arguments are ignored.
     */
    override fun toSimpleType(type: KotlinType): TypeArgument? = buildType(type.constructor)

    abstract fun buildType(typeConstructor: TypeConstructor): TypeArgument?

}
