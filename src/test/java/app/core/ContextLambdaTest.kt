package app.core

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** ContextLambda runs its block only inside a transaction, that is with a ContextElement in the coroutine context. */
class ContextLambdaTest {
    private val dispatcher = object : ContextSource, ContinuationInterceptor by Dispatchers.Unconfined {}
    private val block = object : ActionHandler {
        override fun invoke(value: Any?): Any? = "ran"
    }

    @Test
    fun theBlockRunsOnlyWithTheTransactionElementInTheContext() {
        assertEquals("ran", runBlocking(ContextElement(dispatcher)) { ContextLambda(block) })
        assertThrows(IllegalStateException::class.java) { runBlocking { ContextLambda(block) } }
    }
}
