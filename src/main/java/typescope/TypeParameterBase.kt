// kotlin-reflect's AbstractTypeParameterDescriptor as its default-type computation reaches it: the
// type parameter and the descriptor whose upper bounds give the scope.
package typescope

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

abstract class TypeParameterBase {
    /**
     * Only carries the two descriptors given at construction, both read-only, and computes nothing
     * itself.
     */
    class DefaultTypeComputation(val typeParameter: TypeParameterDescriptor, val outer: TypeParameterDescriptor)
}
