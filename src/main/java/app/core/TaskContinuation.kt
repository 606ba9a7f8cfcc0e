package app.core

import dralalio.launcher.text.AppSettings
import dralalio.launcher.text.FontLoader
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend lambdas that several callers build under this name (tile actions, font and icon pack
 * tasks, a debug toggle): what each captures, the completion (unused), then the kind; each runs as a
 * function of (receiver, continuation), as CoroutineLauncher launches it or a dialog's toggle calls
 * it. Their bodies are nowhere in the code; the vote tile's (29: opens the icon vote) and the font chooser's two (22: the theme editor's font
 * button opens it, 23: a font chosen in it) run what their captures imply, the others run nothing
 * (see the report).
 */
class TaskContinuation private constructor(private val captured: Array<out Any?>, private val kind: Int) : SuspendFunction {

    constructor(first: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(arrayOf(first), kind)

    constructor(first: Any?, second: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(arrayOf(first, second), kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, continuation: Any?): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    private suspend fun run() {
        when (kind) {
            // The font chooser (DialogActionHandler 10) over the user's font files, from the font presenter.
            22 -> {
                val presenter = captured[0] as AppSettings
                val importer = presenter.fileImporter
                val folders = listOf(importer.directories.directory, File((importer.fontDirectoryStore.index as SearchIndex).directory, "no-backup"))
                val files = folders.flatMap { it.listFiles()?.filter(File::isFile).orEmpty() }
                // The screen host's state is the main thread's.
                withContext(Dispatchers.Main.immediate) { presenter.dispatcher.openScreen(DialogActionHandler(presenter, files, captured[1], 10)) }
            }
            // The app-icons sheet's voting tile (SurveyStepAction 1): the vote's screen on the search screen, as the sheet's
            // edit tile opens the bulk editor (EditIconsAction), with the vote's store and the container's parts.
            29 -> withContext(Dispatchers.Main.immediate) {
                val koin = org.koin.core.context.GlobalContext.get()
                val screen = VotingScreen(koin.get(), koin.get<VotingRepository>(), koin.get(), koin.get(), koin.get())
                if (koin.get<SearchScreen>().switchScreen(screen)) {
                    screen.onResume()
                    screen.refreshScreenContent()
                }
            }
            // A font chosen in the chooser (FontSelectionHandler) becomes the font: a built-in one or the user's font file.
            23 -> {
                val loader = (captured[1] as AppSettings).view as FontLoader
                when (val selected = captured[0]) {
                    is BuiltInFontId -> loader.setFontType(selected.fontType)
                    is CustomFontSelection -> loader.setFontType(FontLoader.FONT_TYPE_CUSTOM)
                }
            }
        }
    }
}
