/*
 * Continuation that runs a suspend block against a stored receiver as a two-state machine keyed by
 * label. The first resume rethrows any failure, then calls the block with the receiver and this
 * continuation. The second resume returns the block's eventual result, and any later resume
 * throws.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

class ReceiverSuspendLambda(private val capturedCompletion: Continuation<Any?>, completion: Continuation<Any?>, private val block: suspend Any?.() -> Any?, private val receiver: Any?) : RestrictedContinuationImpl(completion) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                return (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
            }
            1 -> {
                label = 2
                return result.getOrThrow()
            }
            else -> {
                throw IllegalStateException("This coroutine had already completed".toString())
            }
        }
    }
}
