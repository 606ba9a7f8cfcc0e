package dralalio.launcher.text

import app.core.MutableDialogOutput
import app.core.RemoteFontSelection
import core.FontEntry
import core.RemoteFontEntry
import core.RemoteFontsSection
import android.graphics.Typeface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The remote fonts' page of the font chooser ("See all", CollectScope/AsyncStateMachine 25, over the presenter, the
 * chooser's output and the chosen remote font): each font of the list is fetched, and the list shows on a page of its own.
 */
object FontRepository {
    @JvmStatic
    suspend fun downloadFonts(presenter: AppSettings, output: MutableDialogOutput?, chosen: RemoteFontSelection?, fonts: List<RemoteFont>) {
        // With no remote font chosen, the entry of a font that no list holds: no tile is marked.
        val selected = RemoteFontEntry(chosen?.font ?: RemoteFont("", 4), FontEntry(chosen?.preview?.typeface ?: Typeface.DEFAULT))
        // The presenter opens its screens on the main thread.
        withContext(Dispatchers.Main) { presenter.loadRemoteFonts(RemoteFontsSection(presenter.dispatcher), selected, fonts) }
    }
}
