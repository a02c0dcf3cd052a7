/*
 * Runs one step of a coroutine body that binds the host's channel at a fixed index under a name,
 * gated by a shared flag in Guards. When the flag is inactive, the resume result is unwrapped or
 * an error is thrown, depending on label. After binding, the flag is flipped unless a separate
 * call returns non-null. The companion builds the error message once per class load.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jetbrains.thinclient.channel.dispatch

import com.jetbrains.thinclient.connection.Channel
import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class ReloadSuspendLambda(
    private val host: ClientHost,
    private val index: Int,
    private val name: String,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Only 0 lets an inactive run unwrap its resume result; any other value throws.
     */
    internal var label = 0

    override fun invokeSuspend(`result`: Result<Any?>): Any? {
        val boolean = Guards.isActive()

        if (!boolean) {
            when (label) {
                // getOrThrow rethrows a failure carried by the resume; a success falls through to
                // the bind.
                0 -> `result`.getOrThrow()
                else -> throw IllegalStateException(message)
            }
        }

        val channel: Channel = host.channelAt(index)
        // The callback reports this lambda's own index back to the host.
        ClientHost.bind(host, channel, name) { host.onIndexChanged(index) }
        val unit = Unit
        if (com.intellij.ide.H.U.l() != null) return unit
        // Stores the inverse of the flag read at entry.
        Guards.setActive(!boolean)
        return unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ReloadSuspendLambda(host, index, name, completion as Continuation<Any?>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as ReloadSuspendLambda).invokeSuspend(Result.success(Unit))

    companion object {
        // Message for an unexpected resume state, decoded once at class initialization.
        private val message: String = run {
            val message_char_array = "".toCharArray()
            val length = message_char_array.size
            var index = 0
            // Single-character strings go straight to decoding without a bounds check.
            var checkBounds = length > 1
            // Each pass either transforms one character and forces a bounds check next, or checks
            // index against length and stops at the end.
            while (true) {
                if (!checkBounds) {
                    // Each character is XORed with 88 xor a key that repeats every seven
                    // positions.
                    val key = when (index % 7) {
                        0 -> 69
                        1 -> 55
                        2 -> 112
                        3 -> 70
                        4 -> 14
                        5 -> 93
                        else -> 24
                    }
                    message_char_array[index] =
                        (message_char_array[index].code xor (88 xor key)).toChar()
                    index = index.inc()
                    checkBounds = true
                    continue
                }
                if (length <= index) break
                checkBounds = false
            }
            String(message_char_array).intern()
        }
    }
}
