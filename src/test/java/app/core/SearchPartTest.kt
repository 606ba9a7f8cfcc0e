/*
 * Tests SuggestionLoader over shortcuts installed through SesameFrontend, with a provider that
 * turns each shortcut into its label. It also tests AppLinkRouteTask over a resolver that records
 * which of its methods was called, and with what. Each loader's flow is collected whole, so its
 * emissions are compared in order: first an empty list, then the results.
 */
package app.core

import android.net.Uri
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import ninja.sesame.lib.bridge.v1.SesameFrontend
import ninja.sesame.lib.bridge.v1.SesameShortcut
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sesame results in search, and the routing of app links (a path without "/app-link/" is passed whole). */
@RunWith(RobolectricTestRunner::class)
class SearchPartTest {

    private val source = object : SuggestionSource {
        // Returns nothing; the source only serves as the value each SuggestionItem carries beside
        // its item.
        override suspend fun fetchSuggestions(request: SuggestionRequest?): Any? = null
    }

    /** Stands for the app's Sesame bridge: available, and an item is the shortcut's label. */
    private val sesame = object : SesameShortcutProvider {
        override fun isAvailable() = true
        override fun resolve(shortcut: SesameShortcut): Any? = shortcut.plainLabel
    }

    @After
    fun uninstallSesame() {
        // Cleared after each test, so that the installed shortcuts do not leak into other tests.
        SesameFrontend.setInstalledShortcuts(null)
    }

    @Test
    fun sesameResultsShowInSearchAndItsOwnSuggestionsOnlyWhenPreferred() = runBlocking {
        SesameFrontend.setInstalledShortcuts(listOf(
            SesameShortcut("contact", "Margaret Hamilton", "com.android.contacts", null, null),
            SesameShortcut("suggestion", "Mars weather", null, null, null),
            SesameShortcut("contact", "Ada Lovelace", "com.android.contacts", null, null),
        ))

        val plain = SuggestionLoader(sesame, "mar", source, false).suggestions.toList()
        // Without the preference, only the contact whose label matches "mar" shows. The
        // suggestion-kind shortcut is left out, and the other contact does not match.
        assertEquals(listOf(emptyList(), listOf(SuggestionItem(source, "Margaret Hamilton"))), plain)

        // With the preference set, matching ignores case: "MAR" also finds the suggestion-kind
        // shortcut. The last emission holds both items, with the contact first.
        val all = SuggestionLoader(sesame, "MAR", source, true).suggestions.toList()
        assertEquals(listOf("Margaret Hamilton", "Mars weather"), all.last().map { it.item })

        // A blank query clears the list and asks Sesame nothing.
        assertEquals(listOf(emptyList<SuggestionItem>()), SuggestionLoader(sesame, "  ", source, true).suggestions.toList())
    }

    @Test
    fun appLinksRouteOnTheNameAfterAppLinkOrOnTheHost() = runBlocking {
        val calls = mutableListOf<String>()
        val resolver = object : AppLinkResolver {
            override suspend fun resolveHost(host: String?, uri: Uri) { calls += "host:$host" }
            override suspend fun resolveUri(uri: Uri) { calls += "uri:$uri" }
            override suspend fun resolveFallback(uri: Uri) { calls += "fallback:$uri" }
        }
        val signIn = Uri.parse("https://links.example/app-link/sign-in")
        // With mode 1, the path segment after "/app-link/" is passed as the host. The second link
        // has no such segment, so its whole path "/c/abc" is passed instead.
        AppLinkRouteTask(resolver, signIn, 1).run()
        AppLinkRouteTask(resolver, Uri.parse("https://links.example/c/abc"), 1).run()
        // As the expected calls show, mode 0 routes on the URI's host, mode 2 calls resolveUri,
        // and mode 3 calls resolveFallback.
        AppLinkRouteTask(resolver, signIn, 0).run()
        AppLinkRouteTask(resolver, signIn, 2).run()
        AppLinkRouteTask(resolver, signIn, 3).run()
        assertEquals(listOf(
            "host:sign-in", "host:/c/abc", "host:links.example",
            "uri:$signIn", "fallback:$signIn",
        ), calls)
    }
}
