/*
 * Bumps the scope's shared atomic sequence and stores the new number on the target. Then it sends
 * the input to the sink before any event is posted.
 */
package app.core

import java.util.concurrent.atomic.AtomicInteger

/**
 * 카운터를 업데이트하는 코루틴
 */
class CounterUpdateCoroutine(
    private val target: RetryCounter,
    private val repo: CounterScope,
    private val input: Any?,
    private val notify: Boolean
) {
    suspend fun run(sink: ValueSink) {
        val value = input

        val apiClient = repo.counterState()
        val latest = (apiClient.sequence.current as AtomicInteger).incrementAndGet()
        target.count = latest
        sink.send(value)
        repo.apply {
            // Events carry the input's hash code, or 0 when the input is null.
            if (notify) events.post(
                CounterEvent(value, value?.hashCode() ?: 0, target.count)
            )
        }
    }
}
