package app.core

import android.content.pm.LauncherApps
import android.os.Process
import dralalio.launcher.themes.ThemeCatalog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * A generated pack's tile in the app-icons sheet ([page], addOption), once checked: the customize sheet of the pack's
 * style (AnyconsDialogContinuation 0-2: material, outline chroma, outline) over the app-icons sheet, on the pack's own
 * options. Its Continue (ReducerTask 2-4, there only while Pro is bought: the host's DeviceInfoProvider, the manager's
 * ticker) marks the app-icons sheet's flag, so that the sheet's close action (StateDispatchAction 8, the page's close
 * action, which holds the flag, the manager and the screen) applies nothing as it goes; the edited style is applied in
 * its place, as the generated pack of its id (ThemeCatalog.anyconsId), once the shape sheet that follows has closed.
 */
class AnyconsStyleAction(private val page: PlaygroundPage, private val pack: BuiltinIconPack) : SuspendFunction3 {
    override fun invoke(receiver: Any?, view: Any?, checked: Any?): Any? {
        val label = when (pack.spec) { is MaterialSelection -> 0; is OutlineChromaSelection -> 1; is OutlineSelection -> 2; else -> return Unit }
        if (checked != true) return Unit
        val close = page.closeAction as StateDispatchAction
        val flag = close.target as ActiveFlag
        val manager = close.holder as IconPackDownloadManager
        val host = SheetDialogHost().apply {
            deviceInfo = manager.ticker
            contentRow = KoinJavaComponent.getKoin().getOrNull<ClipboardStore>()
            themeEngine = KoinJavaComponent.getKoin().getOrNull<ThemeEngine>()
            dataSource = pack
        }
        val state = SettingsState().apply { value = pack.spec }
        // The preview row draws the user's apps (their launcher activities).
        val apps = page.context.getSystemService(LauncherApps::class.java).getActivityList(null, Process.myUserHandle())
            .map { AppInfo(it.componentName, it.user) }
        CoroutineScope(Dispatchers.Main).launch {
            val answer = DialogDispatcher().awaitOver(AnyconsDialogContinuation(host, apps, state, pack.spec,
                SelectionGroup(true), SelectionGroup(true), flag, label))
            if (answer.button != ButtonType.POSITIVE) return@launch
            // Then the Anycons shape sheet (AnyconsDialogContinuation 3, the same title and flag; its Continue, ReducerTask
            // 5, follows the style sheets' 2-4): its Continue stores the picked shape as the icon shape setting.
            val shape = SettingsState().apply { value = IconCallback.currentShape() }
            val shaped = DialogDispatcher().awaitOver(AnyconsDialogContinuation(emptyList<Any>(), ShapeHost(), shape,
                KoinJavaComponent.get(IconLoader::class.java), shape.value as IconCallback, null, flag))
            if (shaped.button == ButtonType.POSITIVE) (KoinJavaComponent.get(ResourceHelper::class.java) as ReshapeState).flow.value = shape.value
            val spec = state.value as IconStyleSpec
            SelectIconPackAction(manager, BuiltinIconPack(ThemeCatalog.anyconsId(spec.style, spec.adaptiveIcons)), null, 5)
                .invoke(close.scope)
        }
        return Unit
    }
}
