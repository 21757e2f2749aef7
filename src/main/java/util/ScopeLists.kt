// kotlin-reflect's listOfNonEmptyScopes under the name the code uses: the scopes less the empty ones.
@file:JvmName("ScopeLists")
package util

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import scopes.Scope

/**
 * Drops the empty scope by identity, not equality, keeps the order, and wraps each remaining scope
 * alone in its own Scope.
 */
fun toScopeList(scopes: List<MemberScope>): List<Scope> =
    scopes.filter { it !== MemberScope.Empty.INSTANCE }.map { Scope(listOf(it)) }
