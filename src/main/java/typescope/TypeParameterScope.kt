/*
 * Builds the member scope of a type parameter from its upper bounds, labelled with the parameter's
 * name. No bounds give Scope.Empty and one bound gives that bound's scope. Several bounds are
 * chained and then wrapped in an IntersectionScope.
 */
package typescope

import scopes.ChainedScope
import scopes.IntersectionScope
import scopes.Scope
import util.toScopeList

open class TypeParameterScope(private val typeParameter: TypeParameterBase.DefaultTypeComputation) : () -> Scope {

    override fun invoke(): Scope {
        val message = "Scope for type parameter ${typeParameter.typeParameter.name}"

        val upperBounds = typeParameter.outer.upperBounds
        val bound = toScopeList(upperBounds.map { it.memberScope })
        return when (bound.size) {
            0 -> Scope.Empty
            1 -> bound[0]
            else -> ChainedScope(message, bound.toTypedArray())
        }.let {
            if (bound.size > 1) IntersectionScope(message, it)
            else it
        }
    }
}
