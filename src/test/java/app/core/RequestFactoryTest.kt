/*
 * Subclasses RequestFactory with a rule that allows any non-empty key and a provider that wraps
 * the key in an Item. It runs the stream from getPreference to its end inside runBlocking and
 * collects every value sent to the ValueMapper.
 */
package app.core

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** A search provider answers a query through the stream that its factory makes for the key. */
class RequestFactoryTest {

    private class Item(val query: String) : ViewItem(1)

    private val provider = object : RequestFactory() {
        override fun isKeyAllowed(key: String) = key.isNotEmpty()
        override fun fetchProvider(key: String): ViewItem = Item(key)
    }

    /**
     * The ValueMapper's second argument is ignored, and the default passed to getPreference does
     * not show up in either answer.
     */
    private fun answers(key: String): List<Any?> {
        val values = ArrayList<Any?>()
        runBlocking { provider.getPreference(key, "default").invoke(ValueMapper { value, _ -> values.add(value) }) }
        return values
    }

    @Test
    fun allowedKeyGetsTheProvidersItemAndOthersAreRefused() {
        val answer = answers("mail")
        assertEquals(1, answer.size)
        assertEquals("mail", (answer[0] as Item).query)
        // An empty key fails isKeyAllowed, and single() also checks that the refusal is the only
        // value sent.
        assertSame(ErrorReasons.NOT_ALLOWED, answers("").single())
    }
}
