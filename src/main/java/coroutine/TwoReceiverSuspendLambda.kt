/*
 * Same two-state machine as ReceiverSuspendLambda, but built on ContinuationImpl with an explicit
 * completion context, which becomes the block's context. State 0 rethrows any failure and invokes
 * the block, state 1 returns the resumed result, and further resumes throw.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TwoReceiverSuspendLambda(private val capturedCompletion: Continuation<Any?>, private val capturedContext: CoroutineContext, completion: Continuation<Any?>, completionContext: CoroutineContext, private val block: suspend Any?.() -> Any?,
    private val receiver: Any?,
) : ContinuationImpl(completion, completionContext) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
            when (label) {
                0 -> {
                    label = 1
                    result.getOrThrow()
                    // If the block suspends, its return value is passed straight out, and the
                    // later result arrives in state 1.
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
