// Stands in for the member scopes of a Kotlin reflection runtime (kotlin-reflect keeps its scope
// chains closed): a scope is the list of kotlin-reflect MemberScopes it looks through.
package scopes

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

class Scope(val memberScopes: List<MemberScope>) {
    companion object {
        val Empty = Scope(emptyList())
    }
}

fun ChainedScope(debugName: String, scopes: Array<Scope>): Scope = Scope(scopes.flatMap { it.memberScopes })

fun IntersectionScope(debugName: String, scope: Scope): Scope = Scope(scope.memberScopes)
